/*
 * Sets up the home screen's two navigation buttons and, on every creation, starts a background
 * fetch of the banner list. The fetch goes through JsonParser and turns each entry of the reply's
 * banners array into a name/url map. onPostExecute then publishes that list into the shared static
 * banners on the main thread. The static imageOptions, with banner1 as placeholder and memory and
 * disk caching, are also what ImagePagerAdapter passes to the image loader.
 */
package com.obroria.goodmorningimage;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.worlddreamapps.loveimages.R;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The home screen: loads the banner list in the background and opens the category browser or the
 * saved images.
 */
public class Activity_Home extends AppCompatActivity {

    // loaded banners, each with "name" and "url"; null until the first list arrives
    public static ArrayList<HashMap<String, String>> banners;
    public static String bannerImageUrl = "http://images-server.example/loveimagescategory/banner/";
    private static String bannersUrl = "http://images-server.example/loveimagescategory/get_all_banners.php";
    public static DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.banner1)
            .showImageForEmptyUri(R.drawable.banner1)
            .showImageOnFail(R.drawable.banner1)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(R.layout.activity_home);

        findViewById(R.id.btn_categories).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Activity_Home.this, ScrollableTabsActivity.class));
            }
        });
        findViewById(R.id.btn_my_images).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Activity_Home.this, MyImageViewer.class));
            }
        });

        // Runs on every onCreate, so a recreated screen fetches again and overwrites banners with
        // the newer result.
        new LoadBannersTask().execute();
    }

    /**
     * Touches only static fields, so it holds no reference to the activity that started it.
     */
    static final class LoadBannersTask extends AsyncTask<Void, Void, ArrayList<HashMap<String, String>>> {

        @Override
        protected ArrayList<HashMap<String, String>> doInBackground(Void... none) {
            JSONObject json = JsonParser.requestJson(bannersUrl, "GET", new ArrayList<NameValuePair>());
            ArrayList<HashMap<String, String>> loaded = new ArrayList<HashMap<String, String>>();
            try {
                // An empty object from a failed request has no success key, so getInt throws here
                // and the empty list is returned; a success other than 1 also yields an empty
                // list.
                if (json.getInt("success") == 1) {
                    JSONArray array = json.getJSONArray("banners");
                    for (int i = 0; i < array.length(); i++) {
                        HashMap<String, String> banner = new HashMap<String, String>();
                        // If entry 2 of 5 lacks name or url, the exception ends the loop with
                        // entries 0 and 1 already kept.
                        banner.put("name", array.getJSONObject(i).getString("name"));
                        banner.put("url", array.getJSONObject(i).getString("url"));
                        loaded.add(banner);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return loaded;
        }

        @Override
        protected void onPostExecute(ArrayList<HashMap<String, String>> loaded) {
            // Runs on the main thread, so banners changes only there; after the first fetch it is
            // never null, though it may be empty.
            banners = loaded;
        }
    }
}
