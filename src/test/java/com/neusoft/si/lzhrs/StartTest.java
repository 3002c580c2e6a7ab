/*
 * Robolectric tests of start-up: which screen the splash opens on a first and on a later launch,
 * the splash that loads code tables from raw data, and the main screen's five bottom pages kept in
 * step with the main pager.
 */
package com.neusoft.si.lzhrs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.neusoft.si.global.Globals;
import com.neusoft.si.lzhrs.Welcome.InitialActivity;
import com.neusoft.si.lzhrs.Welcome.WelcomeActivity;
import com.neusoft.si.lzhrs.account.UnLogin.UnLoginActivity;
import com.neusoft.si.lzhrs.main.adapter.PagerAdapger;
import com.neusoft.si.lzhrs.main.fragment.FirstPageFragment;
import com.neusoft.si.lzhrs.main.fragment.InfoFragment;
import com.neusoft.si.lzhrs.main.fragment.InitActivity;
import com.neusoft.si.lzhrs.main.fragment.MoreFragment;
import com.neusoft.si.lzhrs.main.fragment.QueryFragment;
import com.neusoft.si.lzhrs.main.fragment.TransactFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StartTest extends AppTestBase {

    /**
     * Builds the splash and lets 100 ms of main-looper time pass so a delayed start can fire. It
     * returns the class of the next started activity, or null when none was started or its intent
     * has no component.
     */
    private Class<?> launch() {
        InitialActivity splash = Robolectric.buildActivity(InitialActivity.class).setup().get();
        idle(100);
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null ? null : next.getComponent() == null ? null : classOf(next);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void firstLaunchWelcomesThenTheNextGoesToTheMainScreen() throws Exception {
        // A fresh install goes to the welcome pages first.
        assertEquals(WelcomeActivity.class, launch());
        WelcomeActivity welcome = open(WelcomeActivity.class);
        ((ViewPager) welcome.findViewById(R.id.viewPager_welcome)).setCurrentItem(2);
        idle(0);
        click(welcome, R.id.btn_welcome);
        assertEquals(MainActivity.class.getName(), startedBy(welcome));
        // Once the welcome flow has been completed, the same splash goes straight to MainActivity
        // instead.
        assertEquals(MainActivity.class, launch());
    }

    @Test
    public void theRawDataSplashLoadsTheCodeFilesThenOpensTheMainScreen() throws Exception {
        InitActivity splash = Robolectric.buildActivity(InitActivity.class).setup().get();
        // Reads the first label under key 620000 in the loaded city table. This shows the raw file
        // was parsed into Globals before the splash moved on.
        assertEquals("兰州市", Globals.cityJSONObject.getJSONArray("620000").getJSONObject(0).getString("label"));
        assertEquals(MainActivity.class.getName(), startedBy(splash));
    }

    @Test
    public void mainScreenHasFivePagesInStepAndTheAccountItemOpensUnLogin() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity checks for an update on start. Against the test backend the toast says the
        // app is already the newest version.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());

        PagerAdapger pages = (PagerAdapger) main.viewPagerBottom.getAdapter();
        // Expected page order. Index 2, the home page, is the one shown first.
        Class<?>[] expected = { MoreFragment.class, QueryFragment.class, FirstPageFragment.class, InfoFragment.class, TransactFragment.class };
        assertEquals(expected.length, pages.getCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], pages.getItem(i).getClass());
        }
        assertEquals(2, main.viewPagerBottom.getCurrentItem());
        GridView home = (GridView) main.findViewById(R.id.gview_first_page);
        // The home grid has seven cells.
        assertEquals(7, home.getAdapter().getCount());

        // Moving either pager moves the other. Setting the main pager to 1 moves the bottom one,
        // and setting the bottom pager to 4 moves the main one through
        // PagerAdapger.onPageSelected.
        main.viewPagerMain.setCurrentItem(1);
        assertEquals(1, main.viewPagerBottom.getCurrentItem());
        main.viewPagerBottom.setCurrentItem(4);
        assertEquals(4, main.viewPagerMain.getCurrentItem());

        // With no account saved, the account menu item leads to UnLoginActivity.
        shadowOf(main).clickMenuItem(R.id.action_account);
        assertEquals(UnLoginActivity.class, classOf(shadowOf(main).getNextStartedActivity()));
    }
}
