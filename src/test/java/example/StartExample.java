/*
 * Starts the app's launcher activity under Robolectric against a local Backend, then follows the
 * activity it launches and prints that screen's class name and each visible, non-empty text in its
 * view tree.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.si.base.http.helper.HttpHelper;
import com.neusoft.si.lzhrs.Welcome.InitialActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import backend.Backend;

/** The host's part of a start: the backend stand-in, the launcher, its jump, and what then shows. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Port 0 for both sides lets the system pick free ports, and port() reads the one actually
        // bound.
        Backend backend = new Backend(0, 0);
        // Saved before the launcher is built, so the address is in place when the activity is
        // created.
        HttpHelper.saveBaseHttpUrl(RuntimeEnvironment.getApplication(), "127.0.0.1:" + backend.port());
        Activity splash = Robolectric.buildActivity(InitialActivity.class).setup().get();
        // Advances Robolectric's main-looper clock by 100 ms and runs what falls due, so a start
        // posted with a delay up to that long has happened.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        // Null if nothing was started, in which case the next statement throws.
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The screen is built with the launcher's own intent, so it receives the same extras.
        Activity screen = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
        // Skipped if any earlier step throws.
        backend.stop();
    }

    private static void print(View view) {
        // A view that is not visible ends the walk for its whole subtree, because the check comes
        // before the children are visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
