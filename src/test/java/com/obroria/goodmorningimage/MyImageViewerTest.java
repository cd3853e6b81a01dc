/*
 * Checks MyImageViewer, the grid of images saved in ImageListProvider's folder. It checks that the
 * grid lists only the image files there, and that a tap starts a full-screen pager on the tapped
 * position. It also checks that with nothing saved and no network the grid is empty and the ad
 * view gone, while the activity stays open.
 */
package com.obroria.goodmorningimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.obroria.goodmorningimage.mywork.ImageListProvider;
import com.worlddreamapps.loveimages.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import imageserver.ImageServer;

@RunWith(RobolectricTestRunner.class)
public class MyImageViewerTest {

    @Test
    public void gridHoldsTheSavedImagesAndATapOpensTheFullScreenViewerThere() throws Exception {
        File folder = ImageListProvider.imageFolder(RuntimeEnvironment.getApplication());
        folder.mkdirs();
        // Four files are written but the grid is expected to hold 3, so notes.txt, the one name
        // without an image extension, must be left out.
        for (String name : new String[] {"image1.png", "crop2.png", "image3.jpg", "notes.txt"}) {
            // Files.copy without options throws if the target already exists, so the folder must
            // not hold these names beforehand.
            Files.copy(new File(ImageServer.DATA, "images/1_rose.png").toPath(), new File(folder, name).toPath());
        }
        MyImageViewer viewer = AppRun.launch(MyImageViewer.class);
        GridView grid = viewer.findViewById(R.id.grid_view);
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.ad_view).getVisibility());

        // Position 2 and id 2 stand for a tap on the third cell. The view passed only fills the
        // listener's view argument.
        grid.performItemClick(grid.getAdapter().getView(2, null, grid), 2, 2);
        Intent intent = shadowOf(viewer).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("position", -1));
        // The grid's intent is launched for real, to check that the pager built from it holds all
        // 3 saved images and starts on page 2, the position the grid passed.
        ViewPager pages = (ViewPager) shadowOf(AppRun.<Activity>launch(intent)).getContentView();
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(2, pages.getCurrentItem());
    }

    @Test
    public void withNothingSavedAndNoNetworkTheGridIsEmptyAndTheAdViewGone() {
        AppRun.disconnect();
        MyImageViewer viewer = AppRun.launch(MyImageViewer.class);
        assertEquals(0, ((GridView) viewer.findViewById(R.id.grid_view)).getAdapter().getCount());
        assertEquals(View.GONE, viewer.findViewById(R.id.ad_view).getVisibility());
        // Having nothing to show must not close the screen.
        assertFalse(viewer.isFinishing());
    }
}
