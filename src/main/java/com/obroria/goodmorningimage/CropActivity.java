/*
 * Lets the user pick a rectangle of ScreenCapture.image and save just that region. CropView draws
 * the bitmap unscaled at the origin, so touch coordinates are bitmap pixels. Its selection can
 * therefore go straight to Bitmap.createBitmap when Crop is pressed. The result is written as a
 * PNG into ImageListProvider's folder, and ShareActivitySingle then receives its absolute path.
 * ScreenCapture.image must be set before launch, because the view reads its size at once.
 */
package com.obroria.goodmorningimage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.obroria.goodmorningimage.commonclasses.ShareActivitySingle;
import com.obroria.goodmorningimage.mywork.ImageListProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shows ScreenCapture.image; the user drags a rectangle over it, and Crop saves that part as a PNG
 * beside ShowImage's captures and opens ShareActivitySingle with it.
 */
public class CropActivity extends AppCompatActivity {
    CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        cropView = new CropView(this, ScreenCapture.image);
        // Height 0 with weight 1 gives the crop view all the space the button leaves.
        layout.addView(cropView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        Button crop = new Button(this);
        crop.setText("Crop");
        crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
        layout.addView(crop);
        setContentView(layout);
    }

    private void crop() {
        Rect area = cropView.selection;
        // Until a drag happens the selection is the whole image, so Crop alone saves a full copy.
        Bitmap part = Bitmap.createBitmap(ScreenCapture.image, area.left, area.top, area.width(), area.height());
        File dir = ImageListProvider.imageFolder(this);
        dir.mkdirs();
        // The millisecond timestamp keeps names apart between crops and makes them sort by
        // creation in the folder listing.
        File file = new File(dir, "crop" + System.currentTimeMillis() + ".png");
        try {
            OutputStream out = new FileOutputStream(file);
            part.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            // On a failed write the share screen is not opened.
            Toast.makeText(this, "Could not save the image", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(new Intent(this, ShareActivitySingle.class).putExtra("SELECTED_PHOTO", file.getAbsolutePath()));
    }

    /** The capture at its own size, with the dragged selection (at first all of it) outlined. */
    static final class CropView extends View {
        private final Bitmap image;
        /**
         * Mutated in place and never replaced, so crop reads the latest drag through this
         * reference.
         */
        final Rect selection;
        private final Paint outline = new Paint();
        private int startX, startY;

        CropView(Context context, Bitmap image) {
            super(context);
            this.image = image;
            selection = new Rect(0, 0, image.getWidth(), image.getHeight());
            outline.setStyle(Paint.Style.STROKE);
            outline.setStrokeWidth(4);
            outline.setColor(Color.YELLOW);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(image, 0, 0, null);
            canvas.drawRect(selection, outline);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int x = (int) event.getX(), y = (int) event.getY();
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // A touch-down only sets the anchor; the selection stays as it was until the
                // finger moves.
                startX = x;
                startY = y;
            } else {
                // Each move or lift spans anchor and finger in either direction: down at (300, 50)
                // then up at (100, 400) on a 200 by 300 image gives (100, 50, 300, 400), clipped
                // below to (100, 50, 200, 300).
                Rect dragged = new Rect(Math.min(startX, x), Math.min(startY, y), Math.max(startX, x), Math.max(startY, y));
                // only a rectangle with some area inside the image replaces the selection
                if (dragged.intersect(0, 0, image.getWidth(), image.getHeight())) {
                    selection.set(dragged);
                    invalidate();
                }
            }
            // Returning true for the down event is what makes the view receive the rest of the
            // gesture.
            return true;
        }
    }
}
