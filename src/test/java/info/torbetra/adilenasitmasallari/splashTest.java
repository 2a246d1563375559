/*
 * Starts the app from the class its launch intent names and follows the splash to the story list.
 * The splash waits on its own thread, not the looper, so the tests wait in real time. One test
 * polls until the splash finishes and checks the fullscreen flag, the timing, and the masallar
 * intent it started. The other presses back and checks that no story list is started after the
 * wait.
 */
package info.torbetra.adilenasitmasallari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does and follows it from the splash to the story list. */
@RunWith(RobolectricTestRunner.class)
public class splashTest {

    @Test
    public void launcherShowsTheSplashThenTheStoryList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // This is null when no launcher activity is declared, and the next steps then fail.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Read before the build, so the 8000 ms bound counts from before the splash thread starts.
        long start = System.currentTimeMillis();
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Nonzero means the fullscreen bit is set.
        assertNotEquals(0, splash.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_FULLSCREEN);
        assertTrue(splash.findViewById(android.R.id.content).isShown());

        // The splash's own thread waits about eight seconds, starts the story list, then finishes.
        while (!splash.isFinishing() && System.currentTimeMillis() - start < 15000) {
            // Polls every 100 ms, up to 15000 ms, well past the roughly eight-second wait.
            Thread.sleep(100);
        }
        assertTrue(splash.isFinishing());
        // Fails if the splash finished before its wait elapsed.
        assertTrue(System.currentTimeMillis() - start >= 8000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(masallar.class.getName(), next.getComponent().getClassName());

        masallar list = Robolectric.buildActivity(masallar.class, next).setup().get();
        assertTrue(list.findViewById(R.id.minikayiyavrusuDinle).isShown());
    }

    @Test
    public void backDuringTheSplashOpensNoStoryList() throws Exception {
        Activity splash = Robolectric.buildActivity(splash.class).setup().get();
        splash.onBackPressed();
        // 9000 ms outlasts the wait, so any late start would already be recorded.
        Thread.sleep(9000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
