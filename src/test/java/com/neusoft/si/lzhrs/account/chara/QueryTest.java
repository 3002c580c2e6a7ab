/*
 * Robolectric tests of the logged-in query screens: personal info, insured status, pension,
 * payment, medical and benefit lists, long-term outpatient, and card loss. customRange sets a date
 * range through CustomQueryActivity and hands its result back. The paging tests use the base
 * class's pull to load more pages of ten rows, or to start again from the first page. Some tests
 * change data on backend.passport or backend.business before opening a screen, to force the
 * no-record and empty cases.
 */
package com.neusoft.si.lzhrs.account.chara;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.neusoft.si.lzhrs.AppTestBase;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.login.LoginActivity;
import com.neusoft.si.lzhrs.funcation.social.security.SocialSecurityActivity;
import com.neusoft.si.lzhrs.main.fragment.InfoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class QueryTest extends AppTestBase {

    /**
     * Every list screen tested here keeps its pull-to-refresh list under the id listViewChar.
     */
    private static View listView(Activity a) {
        return a.findViewById(R.id.listViewChar);
    }

    /**
     * After the first preset's rows, chooses the custom range on the period spinner, sets it on the
     * custom query screen and hands that screen's result back.
     */
    private static void customRange(Activity a, int fromYear, int fromMonth, int toYear, int toMonth, int toDay)
            throws InterruptedException {
        // Waits for the first preset's rows so the range change is not mixed up with that first
        // load.
        waitFor(() -> rows(listView(a)) > 0);
        ((Spinner) a.findViewById(R.id.spinnerForQuery)).setSelection(3);
        idle(0);
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        Activity q = Robolectric.buildActivity(CustomQueryActivity.class, request).setup().get();
        ((DatePicker) q.findViewById(R.id.datePickerStart)).updateDate(fromYear, fromMonth - 1, 1);
        ((DatePicker) q.findViewById(R.id.datePickerEnd)).updateDate(toYear, toMonth - 1, toDay);
        click(q, R.id.btnComfirm);
        // Passes the query screen's result code and intent back as if it had finished, so the list
        // reloads for the new range.
        shadowOf(a).receiveResult(request, shadowOf(q).getResultCode(), shadowOf(q).getResultIntent());
    }

    private <T extends Activity> T openLoggedIn(Class<T> screen) throws InterruptedException {
        // Logs in with the seeded account. The saved login also serves screens opened later in the
        // same test.
        logIn("13800000001", "abc12345");
        return open(screen);
    }

    @Test
    public void personalInfoShowsThePersonBehindTheToken() throws Exception {
        Activity a = openLoggedIn(PersonInfoActivity.class);
        waitFor(() -> ((TextView) a.findViewById(R.id.textName)).length() > 0);
        assertEquals("张三", ((TextView) a.findViewById(R.id.textName)).getText().toString());
        assertEquals("620102198503154213", ((TextView) a.findViewById(R.id.textID)).getText().toString());
    }

    @Test
    public void aPersonWithNoRecordSeesTheServersMessage() throws Exception {
        // Pointing the account's publicid at p9, which has no records, makes the server answer
        // with its no-record message.
        backend.passport.byField("account", "zhangsan").put("publicid", "p9");
        openLoggedIn(PersonInfoActivity.class);
        waitFor(() -> "未查询到该人员的社保信息".equals(toast()));
    }

    @Test
    public void anEmptyAnswerShowsThatNothingWasFound() throws Exception {
        // Removing the A00002 entry for p1 makes that query come back empty.
        backend.business.records.get("p1").remove("A00002");
        openLoggedIn(PersonInfoActivity.class);
        waitFor(() -> "未找到结果".equals(toast()));
    }

    @Test
    public void insuredStatusListsEveryInsurance() throws Exception {
        Activity a = openLoggedIn(PersonInsuredActivity.class);
        waitFor(() -> rows(listView(a)) > 0);
        assertEquals(4, rows(listView(a)));
        assertEquals("工伤保险", cell(listView(a), 3, R.id.textCaType));
        // Pulling down refreshes. The list either hides while loading or already shows the
        // reloaded rows, and once it settles it again has 4.
        pull(listView(a), 200);
        waitFor(() -> !list(listView(a)).isShown() || rows(listView(a)) == 4);
        idle(0);
        assertEquals(4, rows(listView(a)));
    }

    @Test
    public void pensionBillsPageByPullUpAndPullDownStartsAgain() throws Exception {
        PersonPensionDetailActivity a = openLoggedIn(PersonPensionDetailActivity.class);
        // 2024-01 to 2025-12 gives 24 monthly rows, newest first, loaded in pages of ten: 10, then
        // 20, then the last 4 for 24.
        customRange(a, 2024, 1, 2025, 12, 31);
        waitFor(() -> rows(listView(a)) == 10);
        assertEquals("202512", cell(listView(a), 0, R.id.textSfyear));
        pull(listView(a), -200);
        waitFor(() -> rows(listView(a)) == 20);
        // Pulling down drops the loaded pages and reloads only the first ten.
        pull(listView(a), 200);
        waitFor(() -> rows(listView(a)) == 10);
        pull(listView(a), -200);
        waitFor(() -> rows(listView(a)) == 20);
        pull(listView(a), -200);
        waitFor(() -> rows(listView(a)) == 24);
        // Row 23, the last of the 24, is the oldest month.
        assertEquals("202401", cell(listView(a), 23, R.id.textSfyear));
    }

    /** Pulls up a second page of a wide range, then pulls down and expects the first page alone. */
    private static void pullDownStartsAgain(Activity a) throws InterruptedException {
        // A range running to 2030 has at least two full pages, so a second page of ten can load.
        customRange(a, 2024, 1, 2030, 12, 31);
        waitFor(() -> rows(listView(a)) == 10);
        pull(listView(a), -200);
        waitFor(() -> rows(listView(a)) == 20);
        pull(listView(a), 200);
        waitFor(() -> rows(listView(a)) == 10);
    }

    @Test
    public void everyPagedListStartsAgainOnPullDown() throws Exception {
        pullDownStartsAgain(openLoggedIn(PersonMedicalSettleActivity.class));
        // Later screens need no new login, because the account saved by openLoggedIn stays.
        pullDownStartsAgain(open(PersonMedicalConsumeActivity.class));
        pullDownStartsAgain(open(PersonMedicalAccountActivity.class));
        pullDownStartsAgain(open(TreamentProvideActivity.class));
        Activity types = open(PaymentInsuranceTypeActivity.class);
        // The basic insurance entry starts the payment list for that type, and follow opens it.
        click(types, R.id.linearJiben);
        pullDownStartsAgain(follow(types));
    }

    @Test
    public void paymentsAreFilteredByTheInsuranceTypeChosen() throws Exception {
        Activity types = openLoggedIn(PaymentInsuranceTypeActivity.class);
        click(types, R.id.linearJiben);
        Activity a = follow(types);
        customRange(a, 2025, 1, 2025, 3, 31);
        waitFor(() -> rows(listView(a)) == 3);
        assertEquals("31", cell(listView(a), 0, R.id.textItem));
        assertEquals("120.00", cell(listView(a), 0, R.id.textMoney));
    }

    @Test
    public void medicalSettlementsSpendingAndAccountInACustomRange() throws Exception {
        Activity settle = openLoggedIn(PersonMedicalSettleActivity.class);
        customRange(settle, 2025, 1, 2025, 12, 31);
        waitFor(() -> rows(listView(settle)) == 6);
        assertEquals("20251115", cell(listView(settle), 0, R.id.textDate));

        Activity consume = open(PersonMedicalConsumeActivity.class);
        customRange(consume, 2025, 6, 2025, 8, 31);
        waitFor(() -> rows(listView(consume)) == 3);
        assertEquals("20250820", cell(listView(consume), 0, R.id.textTime));

        Activity account = open(PersonMedicalAccountActivity.class);
        customRange(account, 2024, 1, 2024, 1, 31);
        waitFor(() -> rows(listView(account)) == 1);
        assertEquals("2200.00", cell(listView(account), 0, R.id.textYumoney));
    }

    @Test
    public void benefitsPaidInACustomRange() throws Exception {
        Activity a = openLoggedIn(TreamentProvideActivity.class);
        customRange(a, 2024, 1, 2024, 12, 31);
        waitFor(() -> rows(listView(a)) == 4);
        assertEquals("202410", cell(listView(a), 0, R.id.textSfyear));
    }

    @Test
    public void longTermOutpatientByYear() throws Exception {
        Activity a = openLoggedIn(LongTermOutPatientActivity.class);
        waitFor(() -> rows(listView(a)) > 0);
        // Typing a year and pressing buttonChar queries that year only; 2025 gives three rows.
        type(a, R.id.editTextYear, "2025");
        click(a, R.id.buttonChar);
        waitFor(() -> rows(listView(a)) == 3 && "2025".equals(cell(listView(a), 0, R.id.textSettle)));
        type(a, R.id.editTextYear, "2019");
        click(a, R.id.buttonChar);
        // A year with no data hides the list.
        idle(0);
        waitFor(() -> !list(listView(a)).isShown());
    }

    @Test
    public void aLostCardIsRecorded() throws Exception {
        Activity a = openLoggedIn(CardLostActivity.class);
        click(a, R.id.btncardlost);
        waitFor(a::isFinishing);
        // The backend records exactly one lost-card report for p1.
        assertEquals(1, backend.business.lostCards.get("p1").size());
    }

    @Test
    public void socialSecurityMenuOpensInfoAndStatusAndLoggedOutOpensLogin() throws Exception {
        Activity main = open(com.neusoft.si.lzhrs.MainActivity.class);
        android.widget.GridView info = (android.widget.GridView) main.findViewById(R.id.gview_info);
        // While logged out, cell 0 of the info grid starts LoginActivity.
        info.performItemClick(null, 0, 0);
        assertEquals(LoginActivity.class.getName(), startedBy(main));

        Activity menu = openLoggedIn(SocialSecurityActivity.class);
        click(menu, R.id.linear_social_security_personal);
        // startedBy consumes each started intent, so the next assertion sees only the screen
        // started after it.
        assertEquals(PersonInfoActivity.class.getName(), startedBy(menu));
        click(menu, R.id.linear_social_security_insured);
        assertEquals(PersonInsuredActivity.class.getName(), startedBy(menu));
    }

    @Test
    public void anEmptyRangeShowsNoRows() throws Exception {
        Activity a = openLoggedIn(PersonPensionDetailActivity.class);
        customRange(a, 2010, 1, 2010, 12, 31);
        // Waits for the loading dialog to close. With no rows in 2010, neither the list nor the
        // viewPrompt view is shown.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(list(listView(a)).isShown());
        assertFalse(a.findViewById(R.id.viewPrompt).isShown());
    }
}
