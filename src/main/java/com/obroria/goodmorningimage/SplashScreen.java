/*
 * Sizes the splash texts, margins and icon in proportion to the display and records the display
 * size in the shared ScreenSize instance. It then starts loading an interstitial ad and the dotted
 * progress animation, and after three seconds shows the ad if it has loaded.
 */
package com.obroria.goodmorningimage;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.trncic.library.DottedProgressBar;
import com.worlddreamapps.loveimages.R;

public class SplashScreen extends AppCompatActivity {
    int screenWidth, screenHeight;

    private ScreenSize screenSize;
    private TextView appNameText, appNameSubtitle, companyNameText;
    private Typeface typeface;
    private final int SPLASH_DISPLAY_LENGTH = 3000;
    DottedProgressBar progressBar;


    /**
     * Creates the shared ScreenSize on first use, so every instance and any other reader see the
     * same object.
     */
    public SplashScreen() {
        if (ScreenSize.instance == null) {
            ScreenSize.instance = new ScreenSize();
        }
        screenSize = ScreenSize.instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);


        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // Values are in pixels and overwrite whatever an earlier screen stored.
        screenSize.height = displaymetrics.heightPixels;
        screenSize.width = displaymetrics.widthPixels;

        screenWidth = screenSize.width;
        screenHeight = screenSize.height;

        typeface = Typeface.createFromAsset(getAssets(), "fonts/CHLORINR.TTF");

        appNameText = (TextView) findViewById(R.id.tvAppName1);
        appNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(80));
        appNameText.setTypeface(typeface);

        appNameSubtitle = (TextView) findViewById(R.id.tvAppName2);
        appNameSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(50));
        appNameSubtitle.setTypeface(typeface);

        companyNameText = (TextView) findViewById(R.id.tvCompanyName);
        companyNameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(50));
        companyNameText.setTypeface(Typeface.SANS_SERIF, Typeface.BOLD);

        LinearLayout.LayoutParams textMarginParams;

        textMarginParams = (LinearLayout.LayoutParams) appNameSubtitle.getLayoutParams();
        // Margins assume a 1280-pixel reference height: on a 1920-pixel screen, 80 becomes
        // 80*1920/1280 = 120. Changing the params object in onCreate takes effect at the first
        // layout pass.
        textMarginParams.bottomMargin = 80 * screenHeight / 1280;

        textMarginParams = (LinearLayout.LayoutParams) companyNameText.getLayoutParams();
        textMarginParams.bottomMargin = 40 * screenHeight / 1280;

        LinearLayout.LayoutParams iconLayoutParams = (LinearLayout.LayoutParams) findViewById(R.id.ivAppIcon).getLayoutParams();
        iconLayoutParams.width = iconLayoutParams.height = 300 * screenWidth / 720;


        AdManager.loadAd(getResources().getString(R.string.inter_ad),this);
        progressBar = (DottedProgressBar) findViewById(R.id.progress);
        progressBar.inProgress = true;
        progressBar.activeDotColor = Color.WHITE;
        // Removing queued step callbacks before posting keeps the same runnable from being queued
        // twice.
        progressBar.handler.removeCallbacks(progressBar.step);
        progressBar.handler.post(progressBar.step);

        new Handler().postDelayed(new Runnable() {
            public void run() {

                // Runs on the main thread, where the Handler was made, 3000 ms after onCreate.
                if (AdManager.interstitialAd.isLoaded()) {
                    AdManager.interstitialAd.show();
                }
            }
        }, SPLASH_DISPLAY_LENGTH);
    }

    /**
     * Scales a size designed for a 720-pixel-wide screen: at 1080 pixels, 80 gives 120. Integer
     * division truncates, so at 480 pixels, 80 gives 53.
     */
    private int scaleWidth(int original) {
        return screenWidth * original / 720;
    }


}
