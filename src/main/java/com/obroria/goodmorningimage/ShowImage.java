/*
 * Shows one category's images in a swipeable pager with a draggable text overlay, and turns the
 * current screen into a saved picture for sharing or cropping. onCreate fills ImageStore.images
 * from the shared products list using the category uid from the intent. It then opens the pager at
 * the given position and counts page changes to decide when a promo frame and an interstitial ad
 * appear. The text dialog stores font and colour choices on the application object and applies
 * them to overlayText. saveScreenshot renders the pager container, overlay included, into a PNG.
 * The share and wallpaper buttons pass that PNG on once storage permission is held, and the rate
 * button passes it to cropping.
 */
package com.obroria.goodmorningimage;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.c.a.DragTouchListener;
import com.obroria.goodmorningimage.app.PhotoEditorApplication;
import com.obroria.goodmorningimage.commonclasses.ShareActivitySingle;
import com.obroria.goodmorningimage.dialog.ColorPickerDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.worlddreamapps.loveimages.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONArray;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class ShowImage extends AppCompatActivity implements OnClickListener, OnTouchListener {
	ImageView image, banner1,banner2;
	FrameLayout mainLayout,viewPagerContainer,interAdFrame;
	/**
	 * Set to true on every onCreate; nothing in this class sets it back.
	 */
	public static boolean shown = false;
	Button wallpaper, rate, more, share, next, prev;
	/**
	 * Static, and replaced with a new empty list on every onCreate, so earlier contents are
	 * dropped.
	 */
	public static ArrayList<HashMap<String, String>> items;
	/**
	 * index holds the category uid compared with each product's "uid", and key holds the starting
	 * pager position; both arrive as strings in the intent extras.
	 */
	String index, key;
	int screenWidth, screenHeight;
	ViewPager viewPager;
	ImagePagerAdapter pagerAdapter;
	ImageLoader imageLoader;



	/**
	 * Counts page changes reported through onPageSelected. The promo frame comes on the 4th change and a loaded
	 * interstitial on the 6th, after which the count restarts at 0.
	 */
	int adCounter = 0;

	/**
	 * Both next and prev step it 0, 1, 2, 3, 4, 5 and then wrap from 5 back to 0, giving six
	 * values.
	 */
	int styleIndex=0;
	OverlayTextView overlayText;
	JsonParser store=new JsonParser();
	JSONArray jsonItems = null;
    DisplayImageOptions imageOptions;

    private final int permissionRequestCode = 10001;

	/*--------Font selection related variables--------*/
	Spinner styleSpinner;
	ImageButton colorButton;
	EditText textInput;
	PhotoEditorApplication app;
	/**
	 * Asset file names for Typeface.createFromAsset. A spinner position is stored in
	 * app.selectedFont and later used as an index here, so the adapter and the OK handler must
	 * read the same array.
	 */
	String fontNames[] = {"font1.ttf","font2.ttf","font3.ttf","font4.ttf","font5.ttf","font6.ttf","font7.ttf","font8.ttf"};
	int selectedIndex=0;
	ImageView interstitialImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showimage);

		shown=true;
		image = (ImageView) findViewById(R.id.image);

		items = new ArrayList<HashMap<String, String>>();
		app=(PhotoEditorApplication)getApplicationContext();


		// The overlay joins the same container that mainLayout later points to, so saved
		// screenshots include the text.
		overlayText=new OverlayTextView(getApplicationContext());
		viewPagerContainer=(FrameLayout)findViewById(R.id.mainlayout_viewpager);
		viewPagerContainer.addView(overlayText);


		// The first banner drawable fills a banner while it loads, when its URI is empty and when
		// loading fails; loaded results are cached in memory and on disk.
		DisplayImageOptions.Builder opsBuilder=new DisplayImageOptions.Builder();
		opsBuilder.showImageForEmptyUri(R.drawable.banner1);
		opsBuilder.showImageOnFail(R.drawable.banner1);
		opsBuilder.showImageOnLoading(R.drawable.banner1);
		opsBuilder.cacheInMemory(true);
		opsBuilder.cacheOnDisk(true);
		imageOptions=opsBuilder.build();

		wallpaper = (Button) findViewById(R.id.wallpape);
		rate = (Button) findViewById(R.id.rate);
		more = (Button) findViewById(R.id.More);
		share = (Button) findViewById(R.id.share);
		next = (Button) findViewById(R.id.next);
		prev = (Button) findViewById(R.id.prives);

		screenWidth=getResources().getDisplayMetrics().widthPixels;
		screenHeight=getResources().getDisplayMetrics().heightPixels;

		banner1=(ImageView)findViewById(R.id.banner1);

		interAdFrame=(FrameLayout)findViewById(R.id.interAdFrame);
		interstitialImage=(ImageView)findViewById(R.id.Interimage);


		banner2=(ImageView)findViewById(R.id.banner2);
		banner1.setOnClickListener(this);
		banner2.setOnClickListener(this);


		// Same id as viewPagerContainer, so both fields hold one FrameLayout; saveScreenshot draws
		// this view.
		mainLayout=(FrameLayout)findViewById(R.id.mainlayout_viewpager);
		wallpaper.setOnClickListener(this);
		share.setOnClickListener(this);

		rate.setOnClickListener(this);
		more.setOnClickListener(this);

		next.setOnClickListener(this);
		prev.setOnClickListener(this);


		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		// init Intent
		Bundle extras = getIntent().getExtras();
		System.out.println("kkkkkkkkkkkkkkkkkkkk");
		if (extras != null) {

			// Key must parse as an integer because it becomes the starting page; Index selects the
			// category whose products fill the pager.
			key = extras.getString("Key");
			index = extras.getString("Index");
			System.out.println("llllll------->>>>>" + key+"--------ll------"+index);

			// Must run before the adapter is built, because the adapter is handed
			// ImageStore.images as it stands after filtering.
			loadIndexedImages();
			System.out.println("llllllkkk------->>>>>" + key+"--------ll------"+ImageStore.images.size());


			viewPager=(ViewPager)findViewById(R.id.myfivepanelpager);
			pagerAdapter=new ImagePagerAdapter(this, ImageStore.images);
			viewPager.setAdapter(pagerAdapter);
			// Set before the page listener is attached, so opening at this page does not count
			// toward adCounter.
			viewPager.setCurrentItem(Integer.parseInt(key));

			viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
				@Override
				public void onPageScrolled(int i, float v, int i1) {

				}

				@Override
				public void onPageScrollStateChanged(int i) {


				}

				// Also fires for next and prev clicks, because setCurrentItem reports a change; at
				// either end the position is clamped and nothing is reported.
				@Override
				public void onPageSelected(int i) {
					System.out.println("fdfdfdfdfdffddfd");
					// A value of 3 means three changes were already counted. The promo appears
					// only when the package checked here is not installed, and the counter still
					// advances below.
					if (adCounter==3) {

						if (!isPackageInstalled("com.HindiShayari.HindiShayariImageForWhatsapps")){
							interAdFrame.setVisibility(View.VISIBLE);
							interstitialImage=(ImageView)findViewById(R.id.Interimage);
							interstitialImage.setImageResource(R.drawable.hindi_loce_shayari);
							interstitialImage.setVisibility(View.VISIBLE);
							interAdFrame.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									final String appUrl = "https://play.google.com/store/apps/details?id=com.HindiShayari.HindiShayariImageForWhatsapps&hl=en";
									Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl));
									storeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
									// If starting the flagged intent throws
									// ActivityNotFoundException, a plain view intent for the same
									// URL is tried.
									try {
										startActivity(storeIntent);
									} catch (ActivityNotFoundException anfe) {
										startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)));
									}
									// Hiding the frame after the click keeps the promo from
									// staying over the pager.
									interAdFrame.setVisibility(View.GONE);
								}
							});
						}

					}




					// An ad that has not loaded is skipped, but the counter still resets to 0, so
					// the next chance comes six changes later.
					if (adCounter==5){

						if (AdManager.interstitialAd != null && AdManager.interstitialAd.isLoaded()){
							AdManager.interstitialAd.show();
						}

						adCounter=0;
					}else {
						adCounter++;
					}
					
				}
			});



			ConnectivityManager cn = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo nf = cn.getActiveNetworkInfo();

			// only load the banners when a network is available
			boolean connected = nf != null;
			if (connected){
				// Home banner entries 2 and 3 feed banner1 and banner2, and onClick reads the
				// "url" of those same entries.
				if (Activity_Home.banners != null) {
					if(Activity_Home.banners.size() > 3){
						ImageLoader.getInstance().displayImage(Activity_Home.bannerImageUrl + Activity_Home.banners.get(2).get("name").toString(), banner1, imageOptions,new SimpleImageLoadingListener(){
							@Override
							public void onLoadingCancelled(String imageUri, View view) {
								super.onLoadingCancelled(imageUri, view);
								banner1.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingStarted(String imageUri, View view) {
								super.onLoadingStarted(imageUri, view);
								// Each banner stays hidden from start until a load succeeds, so a
								// placeholder is never left showing after a failure or a cancel.
								banner1.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
								super.onLoadingComplete(imageUri, view, loadedImage);
								banner1.setVisibility(View.VISIBLE);
							}

							@Override
							public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

								super.onLoadingFailed(imageUri, view, failReason);
								banner1.setVisibility(View.GONE);
							}
						});
					}
					// Entry 3 exists only when the list holds at least four items.
					if(Activity_Home.banners.size() > 3){
						ImageLoader.getInstance().displayImage(Activity_Home.bannerImageUrl + Activity_Home.banners.get(3).get("name").toString(), banner2, imageOptions,new SimpleImageLoadingListener(){
							@Override
							public void onLoadingCancelled(String imageUri, View view) {
								super.onLoadingCancelled(imageUri, view);
								banner2.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingStarted(String imageUri, View view) {
								super.onLoadingStarted(imageUri, view);
								banner2.setVisibility(View.GONE);
							}

							@Override
							public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
								super.onLoadingComplete(imageUri, view, loadedImage);
								banner2.setVisibility(View.VISIBLE);
							}

							@Override
							public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

								super.onLoadingFailed(imageUri, view, failReason);
								banner2.setVisibility(View.GONE);
							}
						});
					}
				}
			}
		}
	}

	/**
	 * The annotation lets EasyPermissions call this method again after a grant reported under
	 * permissionRequestCode.
	 */
	@AfterPermissionGranted(permissionRequestCode)
	private void checkPermissionAndShare() {
		String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

// Check for permissions
		if (EasyPermissions.hasPermissions(this, permissions)) {
// Already have permissions, do the thing

			File file = saveScreenshot();
			// ShareActivitySingle receives the absolute path of the PNG under SELECTED_PHOTO.
			Bundle extras = new Bundle();
			extras.putString("SELECTED_PHOTO", file.getAbsolutePath());
			Intent intent = new Intent(ShowImage.this, ShareActivitySingle.class);
			intent.putExtras(extras);
			startActivity(intent);



		} else {
// Do not have permissions, request them now
			EasyPermissions.requestPermissions(this, "Give storage permission to share or download image",
					permissions);
		}
	}


	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Results must reach EasyPermissions, which checks the grant and runs methods annotated
		// with the matching request code.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

// Forward results to EasyPermissions
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}


	/**
	 * Refills the static ImageStore.images in place with each product whose "uid" equals index, in
	 * products order; the pager adapter reads this same list. A non-numeric uid throws at that row
	 * and ends the scan, keeping only matches found before it. A non-numeric index leaves the list
	 * empty, and so does a null products list.
	 */
	private void loadIndexedImages() {
		try {
			if (ImageStore.images != null) {
				ImageStore.images.clear();
			}
			if (ScrollableTabsActivity.products != null) {
				for (int i = 0; i < ScrollableTabsActivity.products.size(); i++) {
					if (Integer.parseInt(ScrollableTabsActivity.products.get(i).get("uid")) == Integer
							.parseInt(index)) {
						ImageStore.images.add(ScrollableTabsActivity.products
								.get(i));
					}
				}
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Returning false leaves the touch unconsumed, so other handlers still receive it.
		return false;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	/**
	 * Renders mainLayout at its current size into an ARGB_8888 bitmap, so it must run after
	 * layout; a zero width or height makes createBitmap throw. The bitmap is kept in
	 * ScreenCapture.image for CropActivity and written as a PNG into a folder named after app_name
	 * on external storage.
	 */
	private File saveScreenshot() {
		Calendar calender = Calendar.getInstance();

		Bitmap bitmap=Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(),Bitmap.Config.ARGB_8888);
		Canvas canvas=new Canvas(bitmap);
		mainLayout.draw(canvas);

		ScreenCapture.image = null;
		ScreenCapture.image = bitmap;

		String dirname = ShowImage.this.getResources().getString(R.string.app_name);

		String rootPath = Environment.getExternalStorageDirectory().toString();
		File dir = new File(rootPath + "/" + dirname);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// Names differ per millisecond, so repeated saves do not overwrite each other unless two
		// fall in the same millisecond.
		String strMyImagePath =  "image" + calender.getTimeInMillis() + ".png";

		File f = new File(dir, strMyImagePath);

		try {
			OutputStream outputStream = new FileOutputStream(f);
			// PNG is lossless, so the quality value 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

			outputStream.flush();
			outputStream.close();

			// Scanning registers the new file with the media store so galleries can list it; the
			// completion callback does nothing.
			MediaScannerConnection.scanFile(ShowImage.this,
					new String[]{f.getPath()}, null,
					new MediaScannerConnection.OnScanCompletedListener() {
						public void onScanCompleted(String path, Uri uri) {

						}
					});

			toast("Image Saved to SD Card");

		} catch (Exception e) {
			// Write errors are printed and not rethrown, and the same File is returned either way;
			// the file is then neither scanned nor reported as saved.
			e.printStackTrace();
		}
		return f;
	}

    /**
     * Hides the promo frame without opening the store page; its public View-parameter form is the
     * one layout onClick attributes call.
     */
    public void closeinterad(View view){
        interAdFrame.setVisibility(View.GONE);
    }

    private void toast(String string) {
		Toast.makeText(ShowImage.this, string, Toast.LENGTH_SHORT).show();

	}


	/**
	 * Looking up the package throws NameNotFoundException when it is absent, and that is turned
	 * into false.
	 */
	private boolean isPackageInstalled(String packagename) {
		PackageManager pm = getPackageManager();
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {

			return false;
		}
	}

@Override
	public void onClick(View v) {


	// prev and next advance styleIndex the same way and differ only in page direction; at page 0
	// the pager keeps its place.
	if (v==prev){
		if (styleIndex==5){
			styleIndex=0;
		
		}else {
			styleIndex++;
		}
		viewPager.setCurrentItem(viewPager.getCurrentItem()-1);
	}
	else if (v == banner1) {

		// Opens entry 2's "url", the entry whose image fills banner1.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Activity_Home.banners.get(2).get("url").toString())));
	}else if (v == banner2) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Activity_Home.banners.get(3).get("url").toString())));
	}
		else if (v == more) {
		// Not cancelable, so only Cancel and OK close it; the input is prefilled with the current
		// overlay text.
		final Dialog dialog = new Dialog(ShowImage.this);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.text_custom_dialog);
		dialog.setCancelable(false);
		/*--------Edit Text to input picture overlay text--------*/
		textInput = (EditText)dialog.findViewById(R.id.et_view);
		textInput.setText(overlayText.getText().toString().trim());

		dialog.setTitle("Text Appearance");


		dialog.show();

		styleSpinner = (Spinner) dialog.findViewById(R.id.spinner_text_style);
		colorButton = (ImageButton) dialog.findViewById(R.id.ibtn_color_text);

		/*--------Setting adapter to spinner--------*/
		WatermarkFontAdapter watermarkFontAdapter = new WatermarkFontAdapter(this, fontNames);

		styleSpinner.setAdapter(watermarkFontAdapter);
		// app.selectedFont and app.selectedColor live on the application object, so choices carry
		// over to later dialogs and screens.
		styleSpinner.setSelection(app.selectedFont);
		styleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				app.selectedFont = position;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		colorButton.setBackgroundColor(app.selectedColor);
		colorButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				int initialColor = app.selectedColor;
				// The picker starts from the stored colour and writes the chosen one to both the
				// button and app.selectedColor before OK is pressed.
				ColorPickerDialog dialog = new ColorPickerDialog(ShowImage.this, initialColor, new ColorPickerDialog.ColorPickerListener() {
					@Override
					public void onColorSelected(int color) {
						colorButton.setBackgroundColor(color);
						app.selectedColor = color;
					}
				});

				dialog.show();
			}
		});

		Button btnCancel=(Button)dialog.findViewById(R.id.btn_cancel);
		Button btnOk=(Button)dialog.findViewById(R.id.btn_ok);
		btnCancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		btnOk.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {

				// A loaded interstitial shows on every OK press, including presses refused for
				// empty text.
				if (AdManager.interstitialAd != null && AdManager.interstitialAd.isLoaded()){
					AdManager.interstitialAd.show();
				}

				
				// Colour and font are applied even when the text is blank; only the text change
				// and the dismissal need non-blank input.
				overlayText.setTextColor(app.selectedColor);
				Typeface type = Typeface.createFromAsset(getAssets(), fontNames[app.selectedFont]); // create a font object.
				overlayText.setTypeface(type);
				final String text = textInput.getText().toString().trim();
				if (text.length() > 0) {
					overlayText.setText(text);
					dialog.dismiss();
				} else {
					Toast.makeText(ShowImage.this,"Add Some Text...",Toast.LENGTH_SHORT).show();
				}
			}
		});
		// Size and drag handling are set when the dialog opens, not on OK, so the overlay becomes
		// draggable even if Cancel is pressed.
		overlayText.setTextSize(58);
		overlayText.setOnTouchListener(new DragTouchListener());

	}
		else if (v == rate) {

				// saveScreenshot sets ScreenCapture.image before writing the file, so CropActivity
				// gets the bitmap even when the write fails.
				saveScreenshot();
				if (ScreenCapture.image != null) {
					startActivity(new Intent(this, CropActivity.class));
				}

		
	}
		else if (v == next) {
		if (styleIndex==5){
			styleIndex=0;
		
		}else {
			styleIndex++;
		}
			System.out.println("=========");
			viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
	}
		else if (v == share) {


			checkPermissionAndShare();


			}
		else if (v == wallpaper) {
			// Same save-and-share flow as checkPermissionAndShare, sending the PNG path to
			// ShareActivitySingle.
			String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
			if (EasyPermissions.hasPermissions(this, permissions)) {

				File file = saveScreenshot();
				Bundle extras = new Bundle();
				extras.putString("SELECTED_PHOTO", file.getAbsolutePath());

				Intent intent = new Intent(ShowImage.this, ShareActivitySingle.class);
				intent.putExtras(extras);
				startActivity(intent);


		}
		else {
				// Do not have permissions, request them now
				EasyPermissions.requestPermissions(this, "Give storage permission to share or download image",
						permissions);
			}
	}
	}

	/*---------- Font Adapter ----------*/
	public final class WatermarkFontAdapter extends ArrayAdapter<String>{

		/**
		 * Rows use R.layout.spinner_row, and the items are the font asset names.
		 */
		public WatermarkFontAdapter(Context context, String[] fontNames) {
			super(context, R.layout.spinner_row,fontNames);
		}

		@Override
		public View getDropDownView(int position, View convertView, ViewGroup parent) {
			return createItemView(position,parent);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return createItemView(position,parent);
		}

		/**
		 * Inflates a new row on every call, ignoring convertView. The row shows a fixed sample
		 * word in the font at that position, so the spinner previews each font rather than its
		 * file name.
		 */
		private View createItemView(int position,ViewGroup parent){
			final LayoutInflater inflater = getLayoutInflater();
			View view = inflater.inflate(R.layout.spinner_row,parent,false);
			TextView preview = (TextView)view.findViewById(R.id.textView1);
			preview.setText("WaterMark");
			Typeface typeface = Typeface.createFromAsset(getAssets(), fontNames[position]);
			preview.setTypeface(typeface);
			return view;
		}
	}

}
