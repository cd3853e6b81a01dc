/*
 * Runs the app's start as a program rather than as a check. After the launcher has had its 2.5
 * seconds, it takes the activity Splash started as Activity_Home and waits for the static banner
 * list. It then prints the front screen's title, the text of each shown TextView in its window and
 * the banner count.
 */
package com.obroria.goodmorningimage;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, its host here (README: mvn test -Dtest=Start): the image-server
 * stand-in comes up, the launcher activity starts as Android starts it, its 2.5 s pass, and the
 * screen in front is printed with what it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        AppRun.startServer();
        Activity splash = AppRun.launcher();
        System.out.println("Launcher: " + splash.getClass().getSimpleName());
        AppRun.idleFor(2500);
        Activity_Home home = AppRun.next(splash);
        // banners can still be null right after the launch, and its size is printed below, so it
        // is waited for first.
        AppRun.waitFor(() -> Activity_Home.banners != null);
        System.out.println("Splash finished: " + splash.isFinishing());
        System.out.println("Screen in front: " + home.getClass().getSimpleName() + " \"" + home.getTitle() + "\"");
        print(home.getWindow().getDecorView());
        System.out.println("Banners loaded from the image server: " + Activity_Home.banners.size());
    }

    private static void print(View view) {
        // isShown also looks at every ancestor, so a TextView inside a hidden group is skipped. A
        // shown TextView is printed but not walked into. Buttons and EditTexts are TextViews, so
        // their text prints too.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
