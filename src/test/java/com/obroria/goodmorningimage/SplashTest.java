/*
 * Checks the two splash screens. The launcher activity is a Splash that opens Activity_Home and
 * finishes after 2.5 seconds. SplashScreen sizes its views from the screen width against a
 * 720-pixel base and animates its DottedProgressBar, but neither finishes nor starts anything by
 * itself.
 */
package com.obroria.goodmorningimage;

import static com.obroria.goodmorningimage.AppRun.idleFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.trncic.library.DottedProgressBar;
import com.worlddreamapps.loveimages.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void launcherShowsSplashThenOpensHomeAfterTwoAndAHalfSeconds() throws Exception {
        Activity splash = AppRun.launcher();
        assertTrue(splash instanceof Splash);
        assertTrue(shadowOf(splash).getContentView() != null);

        // At 2400 ms nothing has started yet. peekNextStartedActivity leaves the queue as it is,
        // so the same intent can still be taken after the last 100 ms.
        idleFor(2400);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idleFor(100);
        assertEquals(Activity_Home.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void brandedSplashScalesToTheScreenAndStaysInFront() {
        SplashScreen screen = AppRun.launch(SplashScreen.class);
        int width = screen.getResources().getDisplayMetrics().widthPixels;
        // The sizes scale linearly from a 720-pixel-wide design, with integer division. At 720
        // pixels they are 80, 50 and 300. At 360 pixels they are 40, 25 and 150. The delta of 0
        // asks for exact values.
        assertEquals(width * 80 / 720, ((TextView) screen.findViewById(R.id.tvAppName1)).getTextSize(), 0);
        assertEquals(width * 50 / 720, ((TextView) screen.findViewById(R.id.tvCompanyName)).getTextSize(), 0);
        assertEquals(300 * width / 720, screen.findViewById(R.id.ivAppIcon).getLayoutParams().height);

        DottedProgressBar progress = screen.findViewById(R.id.progress);
        // DottedProgressBar's step moves activeDot every 300 ms while inProgress is set. At most
        // four steps fit in 1000 ms, fewer than the five dots, so the dot cannot wrap back. A
        // change therefore proves the screen started the loop.
        int dot = progress.activeDot;
        idleFor(1000);
        assertNotEquals(dot, progress.activeDot);

        // Well past Splash's 2.5 seconds, this screen must still neither finish nor start another
        // activity.
        idleFor(3000);
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
