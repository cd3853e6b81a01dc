/*
 * Drives ScrollableTabsActivity under Robolectric. It covers the main grid and the per-category
 * tabs filled from the products list, and a tap in a tab that opens ShowImage. It also covers the
 * return home on a reply whose success is 0, banner taps, the rating dialog on the third opening,
 * the promo frame and the offline case. tabGrid selects a tab and waits until its fragment has a
 * view; these tests and ShowImageTest reach tab grids through it. The checks lean on static state
 * shared between activities: products, Activity_Home.banners and ShowImage.shown.
 */
package com.obroria.goodmorningimage;

import static com.obroria.goodmorningimage.AppRun.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.GridView;

import com.worlddreamapps.loveimages.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ScrollableTabsActivityTest {

    /** The grid of the tab at position, once the pager has made its fragment. */
    static GridView tabGrid(ScrollableTabsActivity tabs, int position) throws Exception {
        // Selecting the page first is what makes the pager create that tab's fragment. The cast
        // below assumes the fragment's root view is the grid itself.
        tabs.viewPager.setCurrentItem(position);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) tabs.viewPager.getAdapter();
        AppRun.waitFor(() -> adapter.getItem(position).getView() != null);
        return (GridView) adapter.getItem(position).getView();
    }

    @Test
    public void productsArriveShuffledInTheGridAndEachTabHoldsItsCategoryInOrder() throws Exception {
        ScrollableTabsActivity tabs = AppRun.tabs();
        // ImageServer.products makes one product per file in stubs/server-data/images, in sorted
        // name order. Each gets a pid counted from 1 and a uid taken from the part of the file
        // name before '_'.
        assertEquals(6, ScrollableTabsActivity.products.size());
        assertEquals(6, tabs.gridView.getAdapter().getCount());
        assertEquals(10, tabs.tabLayout.getTabCount());
        assertEquals("Romantic", tabs.tabLayout.getTabAt(0).getText());
        assertEquals("Message", tabs.tabLayout.getTabAt(9).getText());

        // Products with uid "2" are collected in the order of the static list. The second tab,
        // position 1, must show exactly these names in that same order.
        ArrayList<String> hearts = new ArrayList<>();
        for (HashMap<String, String> product : ScrollableTabsActivity.products) {
            if (product.get("uid").equals("2")) {
                hearts.add(product.get("name"));
            }
        }
        GridView grid = tabGrid(tabs, 1);
        assertEquals(hearts.size(), grid.getAdapter().getCount());
        for (int i = 0; i < hearts.size(); i++) {
            assertEquals(hearts.get(i), ((HashMap<?, ?>) grid.getAdapter().getItem(i)).get("name"));
        }
    }

    @Test
    public void tappingATabImageOpensShowImageThereAndTheReturnTriesAnAd() throws Exception {
        // The controller is built before the server starts and set up only afterwards, so the
        // server is up before onCreate runs. Keeping the controller lets the test pause and resume
        // this same activity later.
        ActivityController<ScrollableTabsActivity> controller = Robolectric.buildActivity(ScrollableTabsActivity.class);
        AppRun.startServer();
        ScrollableTabsActivity tabs = controller.setup().get();
        AppRun.waitFor(() -> tabs.viewPager.getAdapter() != null);
        GridView grid = tabGrid(tabs, 0);
        // The click goes to the R.id.image child of a freshly made cell for position 2, not to the
        // grid's item-click listener.
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.image).performClick();

        Intent intent = shadowOf(tabs).getNextStartedActivity();
        assertEquals(ShowImage.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("Key"));
        assertEquals("1", intent.getStringExtra("Index"));

        AppRun.launch(intent);
        assertTrue(ShowImage.shown);
        // Pausing and resuming the tabs activity plays the return from ShowImage. AppRun.idle runs
        // what is posted on the main looper, which is also where InterstitialAd.loadAd delivers
        // its no-fill callback, so the reset of ShowImage.shown is only checked after it.
        controller.pause().resume();
        AppRun.idle();
        assertFalse(ShowImage.shown);
    }

    @Test
    public void aServerReplyWithoutSuccessGoesBackHome() throws Exception {
        AppRun.startServer();
        // A second server, on a free loopback port, answers every path with a success of 0.
        HttpServer failing = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        failing.createContext("/", exchange -> {
            byte[] body = "{\"success\":0}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        failing.start();
        // Only the proxy port is swapped, so the proxy host set by AppRun.startServer stays and
        // requests now reach the failing server. The old port is kept so it can be put back.
        String port = System.getProperty("http.proxyPort");
        System.setProperty("http.proxyPort", String.valueOf(failing.getAddress().getPort()));
        try {
            ScrollableTabsActivity tabs = AppRun.launch(ScrollableTabsActivity.class);
            AppRun.waitFor(() -> tabs.viewPager.getAdapter() != null);
            // A reply without success is expected to start Activity_Home.
            assertEquals(Activity_Home.class.getName(), shadowOf(tabs).getNextStartedActivity().getComponent().getClassName());
        } finally {
            // The old port is restored so later tests in this JVM reach ImageServer again.
            // System.setProperty throws NullPointerException on a null value, so this relies on
            // startServer having set the port.
            System.setProperty("http.proxyPort", port);
            failing.stop(0);
        }
    }

    @Test
    public void loadedBannersShowAndATapOpensTheirUrl() throws Exception {
        ScrollableTabsActivity tabs = AppRun.tabs();
        // bannerThree is expected to open the url of Activity_Home.banners.get(1), the second
        // banner and not the third.
        AppRun.waitFor(() -> shown(tabs.bannerOne) && shown(tabs.bannerThree));
        tabs.bannerThree.performClick();
        Intent browse = shadowOf(tabs).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(Activity_Home.banners.get(1).get("url"), browse.getDataString());
    }

    @Test
    public void ratingDialogShowsOnTheThirdOpeningAndOpensTheStorePage() throws Exception {
        // Each launch makes a separate instance, so the count of openings that brings the dialog
        // on the third must be kept outside any one activity.
        AppRun.disconnect();
        AppRun.launch(ScrollableTabsActivity.class);
        AppRun.launch(ScrollableTabsActivity.class);
        assertNull(ShadowDialog.getLatestDialog());

        ScrollableTabsActivity third = AppRun.launch(ScrollableTabsActivity.class);
        Dialog rating = ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        rating.findViewById(R.id.button).performClick();
        // The store link carries the package com.worlddreamapps.loveimages, the same package the R
        // class comes from.
        assertEquals("market://details?id=com.worlddreamapps.loveimages", shadowOf(third).getNextStartedActivity().getDataString());
        assertFalse(rating.isShowing());
    }

    @Test
    public void promoFrameShowsOpensTheOtherAppsStorePageAndCloses() throws Exception {
        ScrollableTabsActivity tabs = AppRun.launch(ScrollableTabsActivity.class);
        assertTrue(shown(tabs.interAdFrame));
        tabs.findViewById(R.id.close_inter_ad).performClick();
        assertFalse(shown(tabs.interAdFrame));

        // The frame is made visible by hand so that the second half tests a tap on it, without
        // depending on when the activity would show it again.
        tabs.interAdFrame.setVisibility(android.view.View.VISIBLE);
        tabs.interAdFrame.performClick();
        // promoUrl must be a Play Store details link, and that same string must be the data of the
        // intent the tap starts.
        assertTrue(tabs.promoUrl.startsWith("https://play.google.com/store/apps/details?id="));
        assertEquals(tabs.promoUrl, shadowOf(tabs).getNextStartedActivity().getDataString());
        assertFalse(shown(tabs.interAdFrame));
    }

    @Test
    public void withoutANetworkNothingLoads() throws Exception {
        AppRun.disconnect();
        AppRun.startServer();
        ScrollableTabsActivity tabs = AppRun.launch(ScrollableTabsActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        // The sleep and the looper run give any background load time to finish. With the network
        // cut, the pager must still have no adapter afterwards.
        Thread.sleep(500);
        AppRun.idle();
        assertNull(tabs.viewPager.getAdapter());
    }
}
