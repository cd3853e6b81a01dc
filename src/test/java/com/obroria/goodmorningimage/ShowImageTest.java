/*
 * Checks ShowImage as opened by a tap in the first category tab. It covers paging through that
 * category, when the promo frame shows, the two banners, and the text dialog with its colour
 * picker. It also covers the share, wallpaper and crop flows that write PNGs into
 * ImageListProvider's folder. showImage reaches the screen through
 * ScrollableTabsActivityTest.tabGrid and AppRun.next, and grantStorage grants the STORAGE pair on
 * the Robolectric application so that saving can go ahead.
 */
package com.obroria.goodmorningimage;

import static com.obroria.goodmorningimage.AppRun.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.SeekBar;

import com.obroria.goodmorningimage.app.PhotoEditorApplication;
import com.obroria.goodmorningimage.commonclasses.ShareActivitySingle;
import com.obroria.goodmorningimage.mywork.ImageListProvider;
import com.worlddreamapps.loveimages.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ShowImageTest {
    /**
     * The share test checks that the permission request holds both of these, and grantStorage
     * grants this same pair.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** ShowImage as a tap on the image at position of the first tab (uid 1) opens it. */
    static ShowImage showImage(int position) throws Exception {
        ScrollableTabsActivity tabs = AppRun.tabs();
        GridView grid = ScrollableTabsActivityTest.tabGrid(tabs, 0);
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.image).performClick();
        return AppRun.next(tabs);
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
    }

    @Test
    public void pagesThroughItsCategoryFromTheTappedImage() throws Exception {
        ShowImage show = showImage(1);
        // Category 1 holds 3 images and the tapped one sits at position 1. Next moves to 2, and
        // two taps on prev return to 0, so each button moves exactly one page.
        assertEquals(3, show.viewPager.getAdapter().getCount());
        assertEquals(1, show.viewPager.getCurrentItem());
        // ImageStore.images is static, and after the tap it must hold only images of the tapped
        // category, uid 1.
        assertTrue(ImageStore.images.stream().allMatch(image -> image.get("uid").equals("1")));
        show.next.performClick();
        assertEquals(2, show.viewPager.getCurrentItem());
        show.prev.performClick();
        show.prev.performClick();
        assertEquals(0, show.viewPager.getCurrentItem());
    }

    @Test
    public void promoShowsOnTheFourthPageChangeAndTheCountRestartsAfterTheSixth() throws Exception {
        ShowImage show = showImage(0);
        // Odd changes tap next and even ones tap prev, so the pager swings between pages 0 and 1.
        // The frame must show only after changes 4 and 10. The count shows the promo at 4,
        // restarts after 6, and reaches 4 again at change 10 (6 + 4).
        for (int change = 1; change <= 10; change++) {
            (change % 2 == 1 ? show.next : show.prev).performClick();
            assertEquals("after change " + change, change == 4 || change == 10, shown(show.interAdFrame));
            // Hiding the frame after every check makes each step show only whether that change
            // itself brought the frame up.
            show.interAdFrame.setVisibility(android.view.View.GONE);
        }
    }

    @Test
    public void bannersTwoAndThreeShowAndOpenTheirUrl() throws Exception {
        ShowImage show = showImage(0);
        // On this screen banner1 and banner2 are expected to open the urls of
        // Activity_Home.banners at index 2 and 3, the third and fourth banners.
        AppRun.waitFor(() -> shown(show.banner1) && shown(show.banner2));
        show.banner1.performClick();
        assertEquals(Activity_Home.banners.get(2).get("url"), shadowOf(show).getNextStartedActivity().getDataString());
        show.banner2.performClick();
        assertEquals(Activity_Home.banners.get(3).get("url"), shadowOf(show).getNextStartedActivity().getDataString());
    }

    @Test
    public void textDialogAppliesColourFontAndTextAndRefusesEmptyText() throws Exception {
        ShowImage show = showImage(0);
        show.more.performClick();
        Dialog textDialog = ShadowDialog.getLatestDialog();
        textDialog.findViewById(R.id.ibtn_color_text).performClick();
        // The colour button opens a second dialog. The first child of its content holds three
        // SeekBars at index 0 to 2 and an OK view at index 3. Progress 200, 10 and 30 must become
        // Color.rgb(200, 10, 30), so the bars are red, green and blue in that order.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((SeekBar) picker.getChildAt(0)).setProgress(200);
        ((SeekBar) picker.getChildAt(1)).setProgress(10);
        ((SeekBar) picker.getChildAt(2)).setProgress(30);
        picker.getChildAt(3).performClick();
        assertEquals(Color.rgb(200, 10, 30), ((PhotoEditorApplication) show.getApplication()).selectedColor);

        EditText input = textDialog.findViewById(R.id.et_view);
        // Text of spaces only counts as empty: a toast appears and the dialog stays open, so the
        // text must be trimmed before the check.
        input.setText("  ");
        textDialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("Add Some Text...", ShadowToast.getTextOfLatestToast());
        assertTrue(textDialog.isShowing());

        // Both the accepted text and the colour picked earlier must land on overlayText.
        input.setText("Love you");
        textDialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(textDialog.isShowing());
        assertEquals("Love you", show.overlayText.getText().toString());
        assertEquals(Color.rgb(200, 10, 30), show.overlayText.getCurrentTextColor());
    }

    @Test
    public void shareAsksForStorageThenSavesAPngAndOpensTheShareScreen() throws Exception {
        ShowImage show = showImage(0);
        show.share.performClick();
        // Without storage granted, share asks for both permissions under request code 10001.
        // Robolectric records that request as a started REQUEST_PERMISSIONS activity.
        assertEquals(10001, shadowOf(show).getLastRequestedPermission().requestCode);
        assertTrue(Arrays.asList(shadowOf(show).getLastRequestedPermission().requestedPermissions).containsAll(Arrays.asList(STORAGE)));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(show).getNextStartedActivity().getAction());
        // A null here shows nothing else, such as the share screen, was started before the grant.
        assertNull(shadowOf(show).getNextStartedActivity());

        grantStorage();
        // A grant does not call back on its own, so the test calls onRequestPermissionsResult
        // itself with code 10001 and two results of 0, which is PackageManager.PERMISSION_GRANTED.
        show.onRequestPermissionsResult(10001, STORAGE, new int[] {0, 0});
        Intent intent = shadowOf(show).getNextStartedActivity();
        assertEquals(ShareActivitySingle.class.getName(), intent.getComponent().getClassName());
        // The saved path arrives in the SELECTED_PHOTO extra.
        File saved = new File(intent.getStringExtra("SELECTED_PHOTO"));
        assertEquals(ImageListProvider.imageFolder(show).getAbsolutePath(), saved.getParent());
        assertTrue(saved.getName().matches("image\\d+\\.png"));
        // The PNG must be exactly as wide as mainLayout, as a capture of that layout at its own
        // size would be.
        assertEquals(show.mainLayout.getWidth(), ImageIO.read(saved).getWidth());
    }

    @Test
    public void shareScreenSendsThePngThroughTheFileProviderAndSetsTheWallpaper() throws Exception {
        // Storage is granted before the screen opens, so the R.id.wallpape tap leads straight to
        // ShareActivitySingle with no permission request in between.
        grantStorage();
        ShowImage show = showImage(0);
        ShareActivitySingle share = AppRun.click(show, R.id.wallpape);
        share.findViewById(R.id.btn_share).performClick();
        // Sharing must wrap an ACTION_SEND of image/png in a chooser, and pass the file as a
        // content URI under the app's FileProvider authority, not as a file path.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertEquals("com.worlddreamapps.loveimages.fileprovider", stream.getAuthority());

        share.findViewById(R.id.btn_wallpaper).performClick();
        WallpaperManager wallpapers = WallpaperManager.getInstance(share);
        // The system wallpaper must be as wide as mainLayout, the same capture that is shared.
        assertEquals(show.mainLayout.getWidth(), shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    }

    @Test
    public void cropSavesTheDraggedRectangleAsAPng() throws Exception {
        ShowImage show = showImage(0);
        CropActivity crop = AppRun.click(show, R.id.rate);
        // Down at (10,10), move to (40,30) and up at (60,40) must give 50 by 30 pixels. That is
        // the span from the down point to the up point (60−10 by 40−10), so the move point does
        // not set the final rectangle. The view at index 1 in cropView's parent is then tapped to
        // save.
        long now = SystemClock.uptimeMillis();
        crop.cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        crop.cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 40, 30, 0));
        crop.cropView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 60, 40, 0));
        ((ViewGroup) crop.cropView.getParent()).getChildAt(1).performClick();

        File saved = new File(shadowOf(crop).getNextStartedActivity().getStringExtra("SELECTED_PHOTO"));
        assertEquals(ImageListProvider.imageFolder(crop).getAbsolutePath(), saved.getParent());
        BufferedImage image = ImageIO.read(saved);
        assertEquals(50, image.getWidth());
        assertEquals(30, image.getHeight());
    }
}
