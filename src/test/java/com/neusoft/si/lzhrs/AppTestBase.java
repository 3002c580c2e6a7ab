package com.neusoft.si.lzhrs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.lzhrs.account.login.LoginActivity;
import com.neusoft.sibase4.ui.view.pull2fresh.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Starts the backend stand-in on a free loopback port and points the app's own settings at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected Backend backend;
    protected Context context;

    @Before
    public void startBackend() throws Exception {
        // The device trusts the stand-in's https key, as it would a real server's.
        System.setProperty("javax.net.ssl.trustStore", Backend.class.getResource("/passport-trust.p12").getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", Backend.KEYSTORE_PASSWORD);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        backend = new Backend(0, 0);
        context = RuntimeEnvironment.getApplication();
        String address = "127.0.0.1:" + backend.port();
        HttpHelper.saveBaseHttpUrl(context, address);
        HttpHelper.savePassportHttpUrl(context, address);
        HttpHelper.savePassportHttpsUrl(context, "127.0.0.1:" + backend.httpsPort());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds, as replies arrive from the server. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }

    protected static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /** The list inside a pull-to-refresh view. */
    protected static ListView list(View ptr) {
        return ((PullToRefreshListView) ptr).getRefreshableView();
    }

    /** The rows shown, less the list's header. */
    protected static int rows(View ptr) {
        return list(ptr).getAdapter() == null ? 0 : list(ptr).getAdapter().getCount() - 1;
    }

    /** The text of a view in the shown row at the position. */
    protected static String cell(View ptr, int position, int id) {
        View row = list(ptr).getAdapter().getView(position + 1, null, list(ptr));
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end (dy < 0) or start, then drags it on by dy pixels. */
    protected static void pull(View ptr, float dy) {
        ListView l = list(ptr);
        for (int i = 0; i < 20 && l.canScrollVertically(dy < 0 ? 1 : -1); i++) {
            l.scrollListBy(dy < 0 ? 1000 : -1000);
            idle(100);
        }
        long t = SystemClock.uptimeMillis();
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 300 + dy, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 300 + dy, 0));
    }

    /** Opens the picker the field starts, lets the choice be made there, and hands its result back. */
    protected static Activity pick(Activity form, int field) {
        click(form, field);
        return follow(form);
    }

    protected static void handBack(Activity form, Activity picker) {
        Intent request = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The intent that startedBy took, and from which screen, until follow opens it. */
    private static Intent started;
    private static Activity startedFrom;

    /** Opens the screen that the activity started, with the intent it was given. */
    protected static Activity follow(Activity from) {
        Intent intent = started != null && startedFrom == from ? started : shadowOf(from).getNextStartedActivity();
        started = null;
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the activity has started another screen, takes that intent, and returns its class name. */
    protected static String startedBy(Activity from) throws InterruptedException {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        started = shadowOf(from).getNextStartedActivity();
        startedFrom = from;
        return started.getComponent().getClassName();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast whose text differs from the one shown before, and returns it. */
    protected static String nextToast(Runnable action) throws InterruptedException {
        int shown = ShadowToast.shownToastCount();
        action.run();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return toast();
    }

    /** Logs in through the login screen with a seeded account. */
    protected void logIn(String phone, String password) throws InterruptedException {
        Activity login = open(LoginActivity.class);
        type(login, R.id.editTextUserName, phone);
        type(login, R.id.editTextPasswd, password);
        click(login, R.id.buttonLogin);
        startedBy(login);
        started = null;
    }
}
