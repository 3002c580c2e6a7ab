/*
 * Drives the app's extras through Robolectric: the in-app update check, the feedback form, the
 * about and agreement pages, the latest-notice screen and the contribution calculator. Each test
 * opens screens with the AppTestBase helpers and acts on their views. It then checks dialogs,
 * toasts, started intents or what the fake backend recorded. The update tests call publish first,
 * because the update dialog is expected only once a release sits in backend.apps.
 */
package com.neusoft.si.lzhrs.addons;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.neusoft.si.lzhrs.AppTestBase;
import com.neusoft.si.lzhrs.MainActivity;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.account.UnLogin.UnLoginActivity;
import com.neusoft.si.lzhrs.addons.aboutus.AboutusActivity;
import com.neusoft.si.lzhrs.addons.agreement.AgreementActivity;
import com.neusoft.si.lzhrs.addons.feedback.FeedBackActivity;
import com.neusoft.si.lzhrs.funcation.calculater.SimulateCalculate;
import com.neusoft.si.lzhrs.funcation.newnotice.NewNoticeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class AddonsTest extends AppTestBase {

    /**
     * Adds one release record to backend.apps. Its "file" text is what the download later yields,
     * and necessary decides whether the dialog's left button cancels the update or quits the app.
     */
    private void publish(int versionCode, boolean necessary) {
        Map<String, Object> app = new LinkedHashMap<String, Object>();
        app.put("appId", "com.neusoft.si.lzhrs");
        app.put("versionCode", versionCode);
        app.put("necessary", necessary);
        app.put("comment", "修复已知问题");
        app.put("aiid", "lzhrs-" + versionCode);
        app.put("file", "lzhrs package " + versionCode);
        backend.apps.add(app);
    }

    /**
     * Reads the text of a view inside a dialog; the id must name a TextView that the dialog
     * contains, or the cast or the call fails.
     */
    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        publish(2, false);
        Activity menu = open(UnLoginActivity.class);
        click(menu, R.id.relatUpdate);
        // The dialog appears only after the check answers, so the test waits for it rather than
        // asserting at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("应用更新", text(ask, R.id.textViewUpdateDialogTitle));
        assertEquals("修复已知问题", text(ask, R.id.textViewUpdateDialogContent));
        assertEquals("取消更新", text(ask, R.id.buttonUpdateDialogLeft));

        // Accepting starts the download, and the installer intent appears only later, so the test
        // waits for it.
        ask.findViewById(R.id.buttonUpdateDialogRight).performClick();
        waitFor(() -> shadowOf(menu).peekNextStartedActivity() != null);
        Intent install = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent points at the downloaded file, whose bytes must equal the UTF-8 text
        // published as "file", so the download is written whole and unchanged.
        assertArrayEquals("lzhrs package 2".getBytes("UTF-8"), Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void aFailedDownloadIsReportedAndTheOfferShownAgain() throws Exception {
        publish(2, false);
        Activity menu = open(UnLoginActivity.class);
        click(menu, R.id.relatUpdate);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        // Removing the release after the offer is shown makes the accepted download fail while the
        // server still runs.
        backend.apps.clear();
        ask.findViewById(R.id.buttonUpdateDialogRight).performClick();
        // After that failure the same dialog is showing again, and no installer was started.
        waitFor(ask::isShowing);
        assertNull(shadowOf(menu).peekNextStartedActivity());
        // With the server stopped, the second attempt first hides the dialog and then shows it
        // again together with the network error toast.
        backend.stop();
        ask.findViewById(R.id.buttonUpdateDialogRight).performClick();
        assertEquals(false, ask.isShowing());
        waitFor(ask::isShowing);
        assertEquals("更新失败，请检查您的网络连接", toast());
    }

    @Test
    public void aNecessaryUpdateOffersToLeaveAndLeavingClosesEveryScreen() throws Exception {
        Activity main = open(MainActivity.class);
        // With nothing published yet, the start-up check on MainActivity reports the current
        // version as latest; waiting for that toast makes sure the check is done before a release
        // exists.
        waitFor(() -> "已经是最新版本".equals(toast()));
        Activity about = open(AboutusActivity.class);
        // Published only after that check, so the offer comes from the menu click alone.
        publish(3, true);
        Activity menu = open(UnLoginActivity.class);
        click(menu, R.id.relatUpdate);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        android.app.Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("退出应用", text(ask, R.id.buttonUpdateDialogLeft));
        // For a necessary update the left button quits, and every activity opened before it, three
        // here, must end up finishing.
        ask.findViewById(R.id.buttonUpdateDialogLeft).performClick();
        idle(0);
        assertTrue(menu.isFinishing());
        assertTrue(about.isFinishing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void feedbackIsRefusedEmptyAndSentLoggedOutThenWithTheLoginCookie() throws Exception {
        Activity a = open(FeedBackActivity.class);
        // Submitting with no text is refused with the feedback-empty error and does not close the
        // form.
        shadowOf(a).clickMenuItem(R.id.menu_submit);
        assertEquals(a.getString(R.string.error_feedback_null), toast());

        type(a, R.id.editTextContent, "查询太慢");
        shadowOf(a).clickMenuItem(R.id.menu_submit);
        waitFor(a::isFinishing);
        assertEquals("查询太慢", backend.feedback.get(0).get("content"));
        // Sent while logged out, the stored record has the content but no account.
        assertNull(backend.feedback.get(0).get("account"));

        // After logging in with a phone number, the next feedback carries the account name
        // zhangsan, which the form never typed.
        logIn("13800000001", "abc12345");
        Activity b = open(FeedBackActivity.class);
        type(b, R.id.editTextContent, "界面清楚");
        shadowOf(b).clickMenuItem(R.id.menu_submit);
        waitFor(b::isFinishing);
        assertEquals("zhangsan", backend.feedback.get(1).get("account"));
    }

    @Test
    public void aboutShowsVersionAndContactAndOpensTheAgreement() throws Exception {
        Activity a = open(AboutusActivity.class);
        // The first row of linearLayoutMore0 shows the version and the second shows the service
        // number, each in its textViewValue.
        ViewGroup rows = (ViewGroup) a.findViewById(R.id.linearLayoutMore0);
        assertEquals("1.0.0", ((TextView) rows.getChildAt(0).findViewById(R.id.textViewValue)).getText().toString());
        assertEquals("12333", ((TextView) rows.getChildAt(1).findViewById(R.id.textViewValue)).getText().toString());
        ((ViewGroup) a.findViewById(R.id.linearLayoutMore1)).getChildAt(0).performClick();
        assertEquals(AgreementActivity.class.getName(), startedBy(a));

        // follow launches the agreement activity the about page started, so that its WebView can
        // be checked for the bundled asset page.
        Activity agreement = follow(a);
        WebView page = (WebView) agreement.findViewById(R.id.webViewAgreement);
        assertEquals("file:///android_asset/agreement/agreement_normal.htm", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void latestNoticeOpensUnderItsLabel() {
        Activity a = open(NewNoticeActivity.class);
        // The notice screen takes its title from the mf_newest_post string.
        assertEquals(a.getString(R.string.mf_newest_post), a.getTitle().toString());
    }

    @Test
    public void calculatorRefusesEmptyFieldsAndKeepsTheFractions() {
        Activity a = open(SimulateCalculate.class);
        // With both fields empty, the calculate button only shows the empty-field toast.
        click(a, R.id.calculate);
        assertEquals("工资和比例不能为空！", toast());
        type(a, R.id.salaryEdit, "1234");
        type(a, R.id.proportionEdit, "3");
        click(a, R.id.calculate);
        AlertDialog result = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // For salary 1234 and proportion 3 the amount is 7.404, keeping three decimals rather than
        // cutting to whole units.
        assertEquals("应缴金额：7.404元", shadowOf(result).getMessage().toString());
        assertTrue(result.isShowing());
    }
}
