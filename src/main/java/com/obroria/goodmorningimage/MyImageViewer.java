/*
 * Shows a three-column grid of image paths from ImageListProvider and opens FullScreenViewActivity
 * for the tapped cell. onCreate first tries to show an interstitial, then requests the banner ad
 * only when a network is active, and then builds the grid. InitilizeGridLayout must run before the
 * adapter is created, because it sets columnWidth, which is passed to ImageGridAdapter.
 */
package com.obroria.goodmorningimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.obroria.goodmorningimage.commonclasses.AdConfig;
import com.obroria.goodmorningimage.mywork.FullScreenViewActivity;
import com.obroria.goodmorningimage.mywork.ImageGridAdapter;
import com.obroria.goodmorningimage.mywork.ImageListProvider;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.worlddreamapps.loveimages.R;

import java.util.ArrayList;

public class MyImageViewer extends Activity {
	private ImageListProvider imageProvider;
	private GridView gridView;
	private ImageGridAdapter gridAdapter;
	private AdView adView;
	public InterstitialAd interstitialAd;
	private ArrayList<String> imagePaths = new ArrayList<String>();
	private int columnWidth;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_imageview);
		adView = (AdView) findViewById(R.id.ad_view);

        AdConfig.configure("1111111");

		// A static AdManager.interstitialAd that is already loaded is shown at once. If it exists
		// but is not loaded, or does not exist, a new interstitial is created and shown from its
		// own onAdLoaded callback, so it appears whenever loading finishes.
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

		ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
		// Without a connected or connecting network the banner is not requested. GONE also removes
		// its space from the layout.
		if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {

			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} else {
			adView.setVisibility(View.GONE);

		}

		try {

			gridView = (GridView) findViewById(R.id.grid_view);

			// The provider must exist before InitilizeGridLayout runs, because the column width
			// comes from imageProvider.getScreenWidth().
			imageProvider = new ImageListProvider(this);

			// initilizing grid view
			InitilizeGridLayout();

			// loading all image paths
			imagePaths = imageProvider.getImagePaths();

			// Gridview adapter
			gridAdapter = new ImageGridAdapter(MyImageViewer.this, imagePaths,
					columnWidth);

			// setting grid view adapter
			gridView.setAdapter(gridAdapter);

			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {

					Intent i = new Intent(MyImageViewer.this,
							FullScreenViewActivity.class);
					// The clicked cell's adapter position is sent as the int extra "position".
					i.putExtra("position", position);
					DebugLog.log("my....porio = " + position);
					startActivity(i);
				}

			});

		} catch (Exception e) {
			// Any exception while building the grid is only printed, and the activity stays open
			// with whatever views were already set up.
			e.printStackTrace();
		}

	}

	private void InitilizeGridLayout() {
		Resources r = getResources();
		// Eight dp converted to pixels is used as the outer padding and as both spacings. Three
		// columns leave four gaps, so columnWidth = (width - 4*padding) / 3, truncated. For
		// example, at density 2.0 the padding is 16 px, and a width of 1080 gives (1080 - 64) / 3
		// = 338.
		float padding = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				8, r.getDisplayMetrics());

		// three columns with padding on both sides and between them
		columnWidth = (int) ((imageProvider.getScreenWidth() - ((4)* padding)) / 3);

		gridView.setNumColumns(3);
		gridView.setColumnWidth(columnWidth);
		// NO_STRETCH keeps every column exactly columnWidth wide, instead of letting the GridView
		// spread leftover space into the columns.
		gridView.setStretchMode(GridView.NO_STRETCH);
		gridView.setPadding((int) padding, (int) padding, (int) padding,
				(int) padding);
		gridView.setHorizontalSpacing((int) padding);
		gridView.setVerticalSpacing((int) padding);
	}

}
