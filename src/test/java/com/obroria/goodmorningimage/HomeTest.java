/*
 * Checks Activity_Home under Robolectric. It checks that the home screen fills its static banner
 * list, and that its two buttons start ScrollableTabsActivity and MyImageViewer. It also checks
 * that JsonParser.requestJson gives an empty JSON object in two cases: when nothing listens on the
 * port, and when the server answers a path it does not know.
 */
package com.obroria.goodmorningimage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.worlddreamapps.loveimages.R;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeLoadsTheBannerListFromTheImageServer() throws Exception {
        // banners is static on Activity_Home, so its rows, which are maps keyed by "name" and
        // "url", are read straight off the class once the home screen has been launched.
        AppRun.home();
        assertEquals(5, Activity_Home.banners.size());
        assertEquals("banner1.png", Activity_Home.banners.get(0).get("name"));
        assertEquals("https://example.com/offers/3", Activity_Home.banners.get(2).get("url"));
    }

    @Test
    public void homeButtonsOpenTheCategoriesAndTheSavedImages() throws Exception {
        Activity_Home home = AppRun.launch(Activity_Home.class);
        home.findViewById(R.id.btn_categories).performClick();
        assertEquals(ScrollableTabsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes the intent it returns from the queue, so this second
        // check sees only the intent from the second button.
        home.findViewById(R.id.btn_my_images).performClick();
        assertEquals(MyImageViewer.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void requestJsonGivesAnEmptyObjectWhenNothingAnswers() throws Exception {
        int port;
        // Binding port 0 lets the system pick a free port. Closing the socket at once leaves that
        // port with no listener, so the request meets a refused connection.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        assertEquals(0, JsonParser.requestJson("http://localhost:" + port + "/x", "GET", new ArrayList<NameValuePair>()).length());

        AppRun.startServer();
        // ImageServer.respond matches no route for /missing.php, so it answers 404 with no body,
        // and that too must give an empty object.
        assertEquals(0, JsonParser.requestJson("http://images-server.example/missing.php", "GET", new ArrayList<NameValuePair>()).length());
    }
}
