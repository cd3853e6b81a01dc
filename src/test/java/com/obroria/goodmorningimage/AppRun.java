/*
 * Gives the tests Robolectric helpers that launch activities through full setup, follow the intent
 * an activity started, and drive the main looper. ImageServer is started at most once per test
 * JVM, guarded by a static flag. waitFor polls for up to 15 seconds and idles the looper each
 * round, so results posted to it, such as the banner task's onPostExecute, get delivered. home and
 * tabs chain these helpers into the usual path from the home screen to the category browser.
 */
package com.obroria.goodmorningimage;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;
import java.util.concurrent.Callable;

import imageserver.ImageServer;

/** What the tests and the start share: the image-server stand-in, launches as Android makes them, waiting. */
final class AppRun {
    private static boolean serverRunning;

    static void startServer() throws IOException {
        if (!serverRunning) {
            ImageServer.start();
            serverRunning = true;
        }
    }

    static <T extends Activity> T launch(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, as a real launch would.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The launcher activity named by the manifest, started as Android starts it. */
    static Activity launcher() throws ClassNotFoundException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Returns null if the manifest declares no launcher activity for this package, and the
        // next line then throws.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        return launch(main.setClassName(info.activityInfo.packageName, info.activityInfo.name));
    }

    static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Starts the activity that from asked for last, as Android would. */
    static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // Each call consumes the intent, so a second call for the same activity finds the next one
        // queued, or none.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity was started", intent);
        return launch(intent);
    }

    static <T extends Activity> T click(Activity activity, int viewId) throws ClassNotFoundException {
        activity.findViewById(viewId).performClick();
        // Lets work posted by the click run before the started intent is read.
        idle();
        return next(activity);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, as background work (server, image loads) ends. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The condition is checked right after each idle, every 20 ms, until 15 seconds pass.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            if (condition.call()) {
                return;
            }
        }
        fail("timed out waiting");
    }

    static boolean shown(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    static void disconnect() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /** The home screen, started directly, once its banner list has loaded from the stand-in. */
    static Activity_Home home() throws Exception {
        startServer();
        // Cleared first so a list left by an earlier test cannot satisfy the wait; an empty list
        // from a failed fetch keeps it waiting until the timeout.
        Activity_Home.banners = null;
        Activity_Home home = launch(Activity_Home.class);
        waitFor(() -> Activity_Home.banners != null && !Activity_Home.banners.isEmpty());
        return home;
    }

    /** The category browser opened from the home, with the products loaded and the tabs set up. */
    static ScrollableTabsActivity tabs() throws Exception {
        ScrollableTabsActivity tabs = click(home(), com.worlddreamapps.loveimages.R.id.btn_categories);
        waitFor(() -> tabs.viewPager.getAdapter() != null);
        return tabs;
    }
}
