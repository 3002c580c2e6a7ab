package com.neusoft.si.lzhrs;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.neusoft.si.base.http.helper.HttpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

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
        backend = new Backend(0);
        context = RuntimeEnvironment.getApplication();
        String address = "127.0.0.1:" + backend.port();
        HttpHelper.saveBaseHttpUrl(context, address);
        HttpHelper.savePassportHttpUrl(context, address);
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
}
