/*
 * Robolectric tests of the account screens against the test backend: login and its error toasts,
 * auto-login across a restart, logout, phone registration in three steps, password change and
 * recovery, and token refresh. toStep3 and submit drive the registration steps. They read the
 * verification code from backend.passport, which the tests also query to check what the server
 * stored.
 */
package com.neusoft.si.lzhrs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.neusoft.si.base.account.helper.AccountHelper;
import com.neusoft.si.lzhrs.AppTestBase;
import com.neusoft.si.lzhrs.MainActivity;
import com.neusoft.si.lzhrs.R;
import com.neusoft.si.lzhrs.Welcome.InitialActivity;
import com.neusoft.si.lzhrs.account.UnLogin.UnLoginActivity;
import com.neusoft.si.lzhrs.account.login.LoginActivity;
import com.neusoft.si.lzhrs.account.login.LoginedActivity;
import com.neusoft.si.lzhrs.account.pwd.change.PwdChangeStep1Activity;
import com.neusoft.si.lzhrs.account.pwd.change.PwdChangeStep2Activity;
import com.neusoft.si.lzhrs.account.pwd.find.PwdFindStep1Activity;
import com.neusoft.si.lzhrs.account.reg.PhoneRegStep1Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class AccountTest extends AppTestBase {

    /**
     * Phone and password of an account the backend is seeded with. Logging in with them saves p1
     * as the account user name, as asserted below.
     */
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "abc12345";

    /** Confirms the "send the code to this number" dialog. */
    private static void confirmDialog() {
        // The negative button is pressed as the confirm choice. The caller then waits for the
        // screen to start its next step.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
    }

    @Test
    public void logInRefusesAnEmptyFieldAndAWrongPasswordThenSavesTheAccount() throws Exception {
        Activity login = open(LoginActivity.class);
        type(login, R.id.editTextUserName, PHONE);
        click(login, R.id.buttonLogin);
        // With only a phone typed, the refusal toast is already there right after the click, with
        // no wait.
        assertEquals(login.getString(R.string.error_account_no_pwd), toast());

        type(login, R.id.editTextPasswd, "wrong-pass");
        // nextToast waits for a new toast, because the server's refusal arrives asynchronously.
        assertEquals("用户名或密码错误", nextToast(() -> click(login, R.id.buttonLogin)));
        assertFalse(AccountHelper.isLogin(context));

        type(login, R.id.editTextPasswd, PASSWORD);
        click(login, R.id.buttonLogin);
        assertEquals(MainActivity.class.getName(), startedBy(login));
        assertTrue(AccountHelper.isLogin(context));
        assertEquals("p1", AccountHelper.readAccountUserName(context));
    }

    @Test
    public void aStartKeepsTheLoginOnlyWithAutoLogin() throws Exception {
        // A plain login lasts only until the next start: running the splash again drops it.
        logIn(PHONE, PASSWORD);
        Robolectric.buildActivity(InitialActivity.class).setup();
        assertFalse(AccountHelper.isLogin(context));

        Activity login = open(LoginActivity.class);
        type(login, R.id.editTextUserName, PHONE);
        type(login, R.id.editTextPasswd, PASSWORD);
        ((CheckBox) login.findViewById(R.id.checkBoxAutoLogin)).setChecked(true);
        click(login, R.id.buttonLogin);
        startedBy(login);
        Robolectric.buildActivity(InitialActivity.class).setup();
        assertTrue(AccountHelper.isLogin(context));
    }

    @Test
    public void logOutClearsTheAccount() throws Exception {
        logIn(PHONE, PASSWORD);
        Activity menu = open(LoginedActivity.class);
        click(menu, R.id.buttonExit);
        assertFalse(AccountHelper.isLogin(context));
        // Logging out also closes the account menu.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void registerByPhoneInThreeSteps() throws Exception {
        Activity step1 = open(PhoneRegStep1Activity.class);
        // The agreement link opens a WebView on a bundled asset page, and agreeing closes that
        // screen.
        click(step1, R.id.textViewAgreement);
        Activity agreement = follow(step1);
        assertEquals("file:///android_asset/agreement/agreement_reg.htm",
                shadowOf((WebView) agreement.findViewById(R.id.webViewAgreement)).getLastLoadedUrl());
        click(agreement, R.id.buttonAgree);
        assertTrue(agreement.isFinishing());

        Activity step3 = toStep3(step1, "13900000002");
        submit(step3, "lisi", "620102199002023411");
        assertEquals(Activity.RESULT_OK, shadowOf(step3).getResultCode());
        // The backend record for the new account holds aac006 = 19900202, the same eight digits
        // found at positions 7 to 14 of the id number that was sent.
        assertEquals("19900202", backend.passport.byField("account", "lisi").get("aac006"));

        // The password typed in submit works for logging in with the new phone.
        logIn("13900000002", "lisi2024");
        assertTrue(AccountHelper.isLogin(context));
    }

    /** Takes the phone through the first two registration steps and opens the third. */
    private Activity toStep3(Activity step1, String phone) throws InterruptedException {
        // Ticks the agreement box, asks for a code and confirms the dialog. startedBy waits for
        // step 2 and keeps its intent, which follow then opens.
        type(step1, R.id.editTextUserName, phone);
        click(step1, R.id.checkBoxAgreement);
        click(step1, R.id.buttonGetVerify);
        confirmDialog();
        startedBy(step1);
        Activity step2 = follow(step1);

        // The code is read back from the backend's record of what it sent to this phone.
        type(step2, R.id.editTextVerifyCode, backend.passport.code(phone));
        click(step2, R.id.buttonVolidate);
        startedBy(step2);
        return follow(step2);
    }

    /** Fills the third step for the account with the id number, submits it and waits for it to close. */
    private static void submit(Activity step3, String account, String idNo) throws InterruptedException {
        type(step3, R.id.editTextUserName, account);
        type(step3, R.id.editTextName, "李四");
        type(step3, R.id.editTextIDNum, idNo);
        type(step3, R.id.editTextMail, account + "@example.com");
        type(step3, R.id.editTextPasswd, "lisi2024");
        type(step3, R.id.editTextRePasswd, "lisi2024");
        type(step3, R.id.editTextMedicalNum, "6201000002");
        type(step3, R.id.editTextMedicalPw, "123456");
        click(step3, R.id.buttonSubmit);
        // Step 3 closes itself once the server accepts the registration; the caller then checks
        // its result code.
        waitFor(step3::isFinishing);
    }

    @Test
    public void aPassportHolderRegistersWithTheSexChosen() throws Exception {
        Activity step3 = toStep3(open(PhoneRegStep1Activity.class), "13900000003");
        ((Spinner) step3.findViewById(R.id.spinnerIDType)).setSelection(1, false);
        ((Spinner) step3.findViewById(R.id.spinnerSex)).setSelection(2, false);
        submit(step3, "wangwu", "E12345678");
        assertEquals(2, backend.passport.byField("account", "wangwu").get("aac004"));
    }

    @Test
    public void changePasswordInTwoStepsWithTheLoginCookie() throws Exception {
        // Changing the password needs the login cookie, so the test logs in first. Step 1 checks
        // the old password with the server.
        logIn(PHONE, PASSWORD);
        Activity step1 = open(PwdChangeStep1Activity.class);
        type(step1, R.id.editTextOrginalPasswd, PASSWORD);
        click(step1, R.id.buttonVolidate);
        assertEquals(PwdChangeStep2Activity.class.getName(), startedBy(step1));
        Activity step2 = follow(step1);

        type(step2, R.id.editTextPasswd, "newpass99");
        type(step2, R.id.editTextRePasswd, "newpass99");
        click(step2, R.id.buttonSubmit);
        // After the change the app logs out and opens LoginActivity, and the backend holds the new
        // password.
        assertEquals(LoginActivity.class.getName(), startedBy(step2));
        assertFalse(AccountHelper.isLogin(context));
        assertEquals("newpass99", backend.passport.byField("phone", PHONE).get("password"));
    }

    @Test
    public void findPasswordInThreeSteps() throws Exception {
        // Recovery needs no login: a code is sent to the phone, the code is checked, then a new
        // password is set. The flow ends on UnLoginActivity.
        Activity step1 = open(PwdFindStep1Activity.class);
        type(step1, R.id.editTextUserName, PHONE);
        click(step1, R.id.buttonGetVerify);
        confirmDialog();
        startedBy(step1);
        Activity step2 = follow(step1);

        type(step2, R.id.editTextVerifyCode, backend.passport.code(PHONE));
        click(step2, R.id.buttonVolidate);
        startedBy(step2);
        Activity step3 = follow(step2);

        type(step3, R.id.editTextPasswd, "reset2024");
        type(step3, R.id.editTextRePasswd, "reset2024");
        click(step3, R.id.buttonSubmit);
        assertEquals(UnLoginActivity.class.getName(), startedBy(step3));
        assertEquals("reset2024", backend.passport.byField("phone", PHONE).get("password"));
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheCallRetriedWithTheNewCookie() throws Exception {
        logIn(PHONE, PASSWORD);
        String oldToken = AccountHelper.readAccountInfo(context).getToken();
        // Every issued token is made invalid, so the first call is refused and the app must obtain
        // a new token and retry.
        backend.passport.expireTokens();

        Activity step1 = open(PwdChangeStep1Activity.class);
        type(step1, R.id.editTextOrginalPasswd, PASSWORD);
        click(step1, R.id.buttonVolidate);
        assertEquals(PwdChangeStep2Activity.class.getName(), startedBy(step1));
        // The stored token differs afterwards, which shows the refreshed token was saved.
        assertNotEquals(oldToken, AccountHelper.readAccountInfo(context).getToken());
    }

    @Test
    public void aCallWithNoStoredCookieGetsTheRefusalNotACrash() throws Exception {
        // Without a login no cookie is stored. The server's "token invalid" message comes back as
        // a toast rather than a crash.
        Activity step1 = open(PwdChangeStep1Activity.class);
        type(step1, R.id.editTextOrginalPasswd, PASSWORD);
        assertEquals("token invalid", nextToast(() -> click(step1, R.id.buttonVolidate)));
    }
}
