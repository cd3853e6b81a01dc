/*
 * Decodes the file named by the extra SELECTED_PHOTO once in onCreate and keeps both the file and
 * the bitmap. The share button sends the file through a FileProvider content URI. The wallpaper
 * button hands the decoded bitmap to WallpaperManager.
 */
package com.obroria.goodmorningimage.commonclasses;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.worlddreamapps.loveimages.R;

import java.io.File;
import java.io.IOException;

/** Shows the saved image at extra "SELECTED_PHOTO" and shares it or sets it as the wallpaper. */
public class ShareActivitySingle extends AppCompatActivity {
    private File photo;
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_single);
        // The extra must be present; a null path makes the File constructor throw.
        photo = new File(getIntent().getStringExtra("SELECTED_PHOTO"));
        bitmap = BitmapFactory.decodeFile(photo.getAbsolutePath());
        ((ImageView) findViewById(R.id.photo)).setImageBitmap(bitmap);

        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The authority must match a FileProvider declared for this package, or
                // getUriForFile throws IllegalArgumentException.
                Uri uri = FileProvider.getUriForFile(ShareActivitySingle.this, getPackageName() + ".fileprovider", photo);
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("image/png");
                send.putExtra(Intent.EXTRA_STREAM, uri);
                // The read grant lets the chosen app open the content URI without storage
                // permission of its own.
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(Intent.createChooser(send, "Share image"));
            }
        });
        findViewById(R.id.btn_wallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Reuses the bitmap decoded in onCreate rather than reading the file again;
                    // this runs on the main thread.
                    WallpaperManager.getInstance(ShareActivitySingle.this).setBitmap(bitmap);
                    Toast.makeText(ShareActivitySingle.this, "Wallpaper set", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(ShareActivitySingle.this, "Could not set the wallpaper", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
