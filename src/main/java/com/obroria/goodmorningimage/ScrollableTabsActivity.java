/*
 * Main browsing screen: it fetches a product list from a server in a background task, then
 * shuffles it into a grid and builds ten category tabs on a ViewPager. onCreate also shows two
 * banners taken from Activity_Home.banners. It raises launch and rate counters in
 * PhotoEditorApplication, which decide when a rating dialog appears, and may show a full-screen
 * promotion for one of two other packages that is not installed. The static products list is
 * created in onCreate, filled by LoadProductsTask.fetchProducts on a worker thread, and read by
 * ProductGridAdapter only after onPostExecute. onResume tries an interstitial once each time
 * ShowImage.shown has been set.
 */
package com.obroria.goodmorningimage;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import com.obroria.goodmorningimage.app.PhotoEditorApplication;
import com.obroria.goodmorningimage.commonclasses.AdConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.worlddreamapps.loveimages.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity screen for product's display
 */
public class ScrollableTabsActivity extends AppCompatActivity {

    // loaded products
    public static ArrayList<HashMap<String, String>> products;
    ViewPager viewPager;
    private ProgressDialog progressDialog;
    // url to get all products list
    private static String productsUrl = "http://images-server.example/loveimagescategory/get_all_products.php";
    // product JSONArray
    JSONArray productArray = null;
    TabLayout tabLayout;
    private Toolbar toolbar;
    /**
     * Each grid image URL is this prefix followed by the item's "name" value; the adapter builds
     * it separately for every cell.
     */
    public static String imageBaseUrl = "http://images-server.example/loveimagescategory/image/";
    // Creating JSON Parser object
    JsonParser jsonParser = new JsonParser();
    ProductGridAdapter productAdapter;
    ImageView interImage, bannerOne, bannerThree;
    FrameLayout interAdFrame;
    public InterstitialAd interstitialAd;
    /**
     * Static and replaced on every onCreate. Its callback handles no message and returns false for
     * every what value.
     */
    public static Handler handler;
    Dialog ratingDialog;
    GridView gridView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrollable_tabs);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A fresh list on every onCreate means each load starts empty. The grid adapter later
        // holds this same list object.
        products = new ArrayList<HashMap<String, String>>();

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        gridView = (GridView) findViewById(R.id.gridview);

        tabLayout = (TabLayout) findViewById(R.id.tabs);


        bannerThree = (ImageView) findViewById(R.id.bannr3);
        bannerOne = (ImageView) findViewById(R.id.bannr1);

        // The banners load only when the list has more than three entries; entries 0 and 1 feed
        // bannerOne and bannerThree. Each banner is GONE while loading and becomes VISIBLE only
        // when its image completes, so a failed or cancelled load leaves no empty slot.
        if (Activity_Home.banners != null && Activity_Home.banners.size() > 3) {

            ImageLoader.getInstance().displayImage(
                    Activity_Home.bannerImageUrl + Activity_Home.banners.get(0).get("name").toString(),
                    bannerOne, Activity_Home.imageOptions,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            super.onLoadingCancelled(imageUri, view);
                            bannerOne.setVisibility(View.GONE);

                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view,
                                      Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                            bannerOne.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view,
                                      FailReason failReason) {
                            super.onLoadingFailed(imageUri, view, failReason);
                            bannerOne.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            super.onLoadingStarted(imageUri, view);

                            bannerOne.setVisibility(View.GONE);
                        }

                    });

            ImageLoader.getInstance().displayImage(
                    Activity_Home.bannerImageUrl + Activity_Home.banners.get(1).get("name").toString(),
                    bannerThree, Activity_Home.imageOptions,
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                            super.onLoadingCancelled(imageUri, view);
                            bannerThree.setVisibility(View.GONE);

                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view,
                                      Bitmap loadedImage) {
                            super.onLoadingComplete(imageUri, view, loadedImage);
                            bannerThree.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view,
                                      FailReason failReason) {
                            super.onLoadingFailed(imageUri, view, failReason);
                            bannerThree.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            super.onLoadingStarted(imageUri, view);

                            bannerThree.setVisibility(View.GONE);
                        }

                    });
        }

        // The click handlers are attached whether or not the images loaded. A click reads the
        // entry's "url" when tapped and opens it with ACTION_VIEW: index 1 for bannerThree and
        // index 0 for bannerOne.
        bannerThree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                Intent browse = new Intent(Intent.ACTION_VIEW, Uri
                        .parse(Activity_Home.banners.get(1).get("url").toString()));
                startActivity(browse);
            }
        });


        bannerOne.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                Intent browse = new Intent(Intent.ACTION_VIEW, Uri
                        .parse(Activity_Home.banners.get(0).get("url").toString()));
                startActivity(browse);
            }
        });


        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = conMgr.getActiveNetworkInfo();

        // Any non-null active NetworkInfo counts as connected here, without checking its state.
        // Only then is the product load started; otherwise the grid and tabs are never filled.
        boolean isConnected = false;

        if (networkInfo != null) {
            isConnected = true;

        }
        if (isConnected) {

            new LoadProductsTask().execute();

        }
        
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                }
                return false;
            }
        });

        // Both counters rise by one on every onCreate. The rating dialog shows when the rate count
        // is 2 to 4 and odd, or 9 to 19 with remainder 1 modulo 3. Traced through, that means
        // counts 3, 10, 13, 16 and 19, and never after 19.
        PhotoEditorApplication.setLaunchCount(PhotoEditorApplication.getLaunchCount() + 1);

        PhotoEditorApplication.setRateCount(PhotoEditorApplication.getRateCount() + 1);

        if (PhotoEditorApplication.getRateCount() > 1 && PhotoEditorApplication.getRateCount() < 5) {
            if (PhotoEditorApplication.getRateCount() % 2 == 1) {

                createRatingDialog().show();

            }

        } else if (PhotoEditorApplication.getRateCount() > 8 && PhotoEditorApplication.getRateCount() < 20) {
            if (PhotoEditorApplication.getRateCount() % 3 == 1) {
                createRatingDialog().show();

            }
        }

        // promote one of the two other apps that is not installed yet
        Random rand = new Random();
        // nextInt(2) picks 0 or 1 as the preferred promotion. If that package is installed, the
        // other one is tried and promoIndex is rewritten to match it, because showInterAd picks
        // its image from promoIndex. If both are installed, nothing is shown.
        promoIndex = rand.nextInt(2);

        if (promoIndex == 0) {

            if (!isPackageInstalled("com.WriteNameOnLetter.WriteNameOnLetterphotoeditor")) {
                promoUrl = "https://play.google.com/store/apps/details?id=com.WriteNameOnLetter.WriteNameOnLetterphotoeditor";
                showInterAd();
            } else if (!isPackageInstalled("com.obroria.goodmorningimage")) {
                promoIndex = 1;
                promoUrl = "https://play.google.com/store/apps/details?id=com.obroria.goodmorningimage&hl=en";
                showInterAd();
            }

        } else {

            if (!isPackageInstalled("com.obroria.goodmorningimage")) {
                promoIndex = 1;
                promoUrl = "https://play.google.com/store/apps/details?id=com.obroria.goodmorningimage&hl=en";
                showInterAd();
            } else if (!isPackageInstalled("com.WriteNameOnLetter.WriteNameOnLetterphotoeditor")) {
                promoIndex = 0;
                promoUrl = "https://play.google.com/store/apps/details?id=com.WriteNameOnLetter.WriteNameOnLetterphotoeditor";
                showInterAd();
            }
        }

    }

    /**
     * Both are set in onCreate before showInterAd is called; the frame's click listener reads
     * promoUrl only at click time.
     */
    String promoUrl ="";
    int promoIndex = 0;

    /**
     * Makes the promotion frame visible, with the image chosen by promoIndex. A click opens
     * promoUrl with flags that keep the viewer out of the history stack and launch it as a
     * separate document task. If no activity accepts that intent, it retries with a plain
     * ACTION_VIEW intent, then hides the frame.
     */
    private void showInterAd() {

        interAdFrame = (FrameLayout) findViewById(R.id.interAdFrame);
        interAdFrame.setVisibility(View.VISIBLE);

        interImage = (ImageView) findViewById(R.id.Interimage);

        if (promoIndex == 0)
            interImage.setImageResource(R.drawable.photopeshayari);
        else
            interImage.setImageResource(R.drawable.good_mornign_imagers);

        interImage.setVisibility(View.VISIBLE);

        interAdFrame.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(promoUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
                        | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(promoUrl)));
                }

                interAdFrame.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Hides the promotion frame. The single View parameter is the signature Android requires for a
     * method named in a layout's onClick attribute. interAdFrame is assigned only in showInterAd.
     */
    public void closeinterad(View v) {

        interAdFrame.setVisibility(View.GONE);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which maps
     * to false; any returned info counts as installed.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        boolean installed = false;
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * Finishes the activity directly instead of calling the superclass handler.
     */
    @Override
    public void onBackPressed() {

        finish();
    }

    @Override
    protected void onResume() {

        super.onResume();

        // The flag is cleared before the ad logic, so each time it is set the interstitial is
        // tried once rather than on every later resume. A loaded AdManager.interstitialAd is shown
        // at once; otherwise a new interstitial is loaded and shown from onAdLoaded.
        if (ShowImage.shown) {
            ShowImage.shown = false;

            AdConfig.configure("1111111");

            if (AdManager.interstitialAd != null) {
                if (AdManager.interstitialAd.isLoaded()) {
                    AdManager.interstitialAd.show();
                } else {
                    interstitialAd = new InterstitialAd(this);
                    interstitialAd.setAdUnitId(getResources().getString(R.string.inter_ad));
                    AdRequest inter_As = new AdRequest.Builder().build();
                    interstitialAd.loadAd(inter_As);
                    interstitialAd.setAdListener(new InterstitialAdListener(this) {

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                            interstitialAd.show();
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            super.onAdFailedToLoad(errorCode);
                        }

                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                        }
                    });
                }

            } else {
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(getResources().getString(R.string.inter_ad));
                AdRequest inter_As = new AdRequest.Builder().build();
                interstitialAd.loadAd(inter_As);
                interstitialAd.setAdListener(new InterstitialAdListener(this) {

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        interstitialAd.show();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        super.onAdFailedToLoad(errorCode);
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                    }
                });
            }
        }

    }

    /**
     * Raw AsyncTask with three steps. onPreExecute covers the screen with a non-cancelable
     * progress dialog, and doInBackground runs fetchProducts off the UI thread. onPostExecute
     * dismisses the dialog and builds the grid and tabs from products. The result passed along is
     * always null.
     */
    final class LoadProductsTask extends AsyncTask {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ScrollableTabsActivity.this);
            progressDialog.setMessage("Loading Images. Please wait...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
            System.out.println("kk-->All Products:kkkkkkkkkkkkkkkkkk ");
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return fetchProducts();
        }

        @Override
        protected void onPostExecute(Object result) {
            PhotoEditorApplication.dismissDialog(progressDialog);

            // The launch count was already raised in onCreate, so onRepeatLaunch runs on every
            // recorded launch after the first.
            if (PhotoEditorApplication.getLaunchCount() > 1) {
                PhotoEditorApplication.onRepeatLaunch();
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // updating UI

                    Collections.shuffle(products);

                    // products was shuffled in place just above, so the grid order changes on each
                    // load. The adapter receives that same list object.
                    productAdapter = new ProductGridAdapter(ScrollableTabsActivity.this, products);
                    gridView.setAdapter(productAdapter);
                    // Tabs appear in the order their fragments are added, and each title sits at
                    // the same index as its fragment. All ten must be added before setAdapter,
                    // because the pager reads the count at that point.
                    TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
                    adapter.addFragment(new RomanticFragment(), "Romantic");
                    adapter.addFragment(new HeartFragment(), "Heart");
                    adapter.addFragment(new SadFragment(), "Sad");
                    adapter.addFragment(new WallpaperFragment(), "Wallpaper");
                    adapter.addFragment(new QuotesFragment(), "Quotes");
                    adapter.addFragment(new CoupleFragment(), "Couple");
                    adapter.addFragment(new ForeverFragment(), "Forever");
                    adapter.addFragment(new SweetFragment(), "Sweet");
                    adapter.addFragment(new HappyFragment(), "Happey");
                    adapter.addFragment(new MessageFragment(), "Message");
                    viewPager.setAdapter(adapter);
                    tabLayout.setupWithViewPager(viewPager);
                }
            });

        }

        /**
         * Getting All Products from url
         */
        private String fetchProducts() {
            // Building Parameters
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // getting JSON from url
            JSONObject productJson = JsonParser.requestJson(productsUrl,
                    "GET", params);
            // The response must hold "success" equal to 1 and a "products" array whose objects
            // each have "pid", "name" and "uid". Each object becomes a HashMap appended to
            // products. Any other success value starts Activity_Home with CLEAR_TOP. A missing key
            // makes getString throw JSONException, which is printed, and items appended before it
            // stay in the list.
            try {
                // products found
                // Getting Array of Products
                if (productJson.getInt("success") == 1) {
                    productArray = productJson
                            .getJSONArray("products");
                    // looping through All Products
                    for (int i = 0; i < productArray.length(); i++) {
                        JSONObject c = productArray.getJSONObject(i);
                        // Storing each json item in variable
                        String id = c.getString("pid");
                        String name = c.getString("name");
                        String uid = c.getString("uid");
                        // creating new HashMap
                        HashMap<String, String> map = new HashMap<String, String>();
                        // adding each child node to HashMap key =>
                        // value
                        map.put("pid", id);
                        map.put("name", name);
                        map.put("uid", uid);
                        // adding HashList to ArrayList
                        products.add(map);
                    }

                } else {
                    // no product found
                    Intent i = new Intent(getApplicationContext(),
                            Activity_Home.class);
                    // Closing all previous activities
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(i);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * This class is the main grid adapter
     */
    public final class ProductGridAdapter extends BaseAdapter {
        private Context context;
        ArrayList<HashMap<String, String>> products;
        LayoutInflater inflater;

        /**
         * Keeps the given list by reference and inflates rows through the context's layout
         * inflater service.
         */
        public ProductGridAdapter(Context context,
                                  ArrayList<HashMap<String, String>> products) {
            super();
            this.context = context;
            this.products = products;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {

            return products.size();

        }

        @Override
        public Object getItem(int position) {
            return products.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are recycled. Only when convertView is null is a new row inflated, with its
            // image and progress views cached in a ViewHolder stored as the tag. A reused row gets
            // that holder back from the tag, so findViewById is not repeated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.list_item, null);
                holder.image = (ImageView) convertView
                        .findViewById(R.id.image);
                holder.loading = (ProgressBar) convertView.findViewById(R.id.loading);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The holder is copied into a final local so the anonymous listener can reach the
            // row's progress bar. The spinner shows when loading starts and is hidden on
            // completion, failure or cancellation, so it does not stay on once a request ends. The
            // URL is imageBaseUrl followed by the item's "name"; for example, "a.jpg" is appended
            // directly to that prefix.
            final ViewHolder current = holder;
            ImageLoader.getInstance()
                    .displayImage(imageBaseUrl
                                    + products.get(position).get("name")
                            .toString(), holder.image,
                            Activity_Home.imageOptions, new SimpleImageLoadingListener() {
                                @Override
                                public void onLoadingCancelled(String imageUri, View view) {
                                    super.onLoadingCancelled(imageUri, view);
                                    current.loading.setVisibility(View.GONE);
                                }

                                @Override
                                public void onLoadingComplete(String imageUri, View view,
                                              Bitmap loadedImage) {
                                    super.onLoadingComplete(imageUri, view, loadedImage);
                                    current.loading.setVisibility(View.GONE);
                                }

                                @Override
                                public void onLoadingFailed(String imageUri, View view,
                                              FailReason failReason) {
                                    super.onLoadingFailed(imageUri, view, failReason);
                                    current.loading.setVisibility(View.GONE);
                                }

                                @Override
                                public void onLoadingStarted(String imageUri, View view) {
                                    super.onLoadingStarted(imageUri, view);
                                    current.loading.setVisibility(View.VISIBLE);
                                }

                            }

                    );

            holder.image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                }
            });

            return convertView;
        }

    }

    /**
     * Per-row cache of the image and progress views, kept as the row view's tag so recycled rows
     * skip lookups.
     */
    public final class ViewHolder {
        ImageView image;
        ProgressBar loading;
    }

    /**
     * Builds a titleless, centered dialog from popup_rate, with a transparent background and
     * full-width, content-high layout. It closes on back or on a touch outside. Exceptions raised
     * while setting up the window or content are printed.
     */
    private Dialog createRatingDialog() {

        try {
            ratingDialog = new Dialog(ScrollableTabsActivity.this);
            ratingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            WindowManager.LayoutParams localLayoutParams = ratingDialog
                    .getWindow().getAttributes();
            localLayoutParams.gravity = Gravity.CENTER;
            ratingDialog.getWindow().setAttributes(localLayoutParams);
            ratingDialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            ratingDialog.getWindow().setGravity(Gravity.CENTER);
            ratingDialog.setCanceledOnTouchOutside(true);
            try {
                ratingDialog.setContentView(R.layout.popup_rate);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ratingDialog.setCancelable(true);
            ratingDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final RatingBar ratingBar = (RatingBar) ratingDialog
                .findViewById(R.id.ratingBar);
        // In a RatingBar progress drawable, layer 0 is the background and layers 1 and 2 are
        // secondary and primary progress. Filled stars therefore take colorAccent, and empty stars
        // take notselected.
        LayerDrawable localLayerDrawable = (LayerDrawable) ratingBar
                .getProgressDrawable();
        localLayerDrawable.getDrawable(2).setColorFilter(
                getResources().getColor(R.color.colorAccent),
                PorterDuff.Mode.SRC_ATOP);
        localLayerDrawable.getDrawable(1).setColorFilter(
                getResources().getColor(R.color.colorAccent),
                PorterDuff.Mode.SRC_ATOP);
        localLayerDrawable.getDrawable(0).setColorFilter(
                getResources().getColor(R.color.notselected),
                PorterDuff.Mode.SRC_ATOP);

        Button button1 = (Button) ratingDialog.findViewById(R.id.button);

        final Dialog dialog = ratingDialog;
        // Any rating change, whatever its value, cancels the dialog and opens the store listing.
        // The button does the same two steps in the opposite order.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar,
                                        float rating, boolean fromUser) {

                dialog.cancel();
                openPlayStore();
            }
        });
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPlayStore();
                dialog.cancel();
            }
        });

        return ratingDialog;
    }

    /**
     * Opens this app's own store listing through the market scheme. If no activity handles that
     * scheme, the same listing opens as a web page instead.
     */
    protected final void openPlayStore() {
        String packageName = getPackageName();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName));
            startActivity(intent);
            return;
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + packageName)));
        }

    }

    /**
     * Pager adapter over two parallel lists, fragments and titles. Both are filled only through
     * addFragment, so index i of each always describes the same tab.
     */
    final class TabPagerAdapter
            extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<Fragment>();
        private final List<String> titles = new ArrayList<String>();

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }
}
