/*
 * Hosts a remote web page in a JavaScript-enabled WebView beneath a toolbar, with a banner ad and
 * a preloaded interstitial ad. onCreate wires the views, starts both ad loads and the page load,
 * and installs ErrorWebViewClient. That client hides the progress bar when a page finishes, and on
 * a load error it blanks the page and offers a retry that restarts the activity. The options menu
 * handles sharing, refresh, an about dialog, an exit prompt, a screenshot saved to external
 * storage, and home navigation. Home goes through the interstitial when it is ready, so that
 * AdCloseListener opens MainActivity after the ad closes. Back presses walk the WebView history
 * before leaving the activity.
 */
package com.norsatec.bikinssh;

import adrt.ADRTLogCatReader;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

public class Iptodecimal extends ActionBarActivity {
	/**
	 * Set in onCreateOptionsMenu; it stays null until the menu has been created.
	 */
	private ShareActionProvider mShareActionProvider;
	private FrameLayout fl;
	/**
	 * Spinner shown while the page loads; the web client removes it from fl once a page finishes.
	 */
	private ProgressBar pb;
	/**
	 * Opens MainActivity when the interstitial is closed, finishing the home navigation that
	 * onOptionsItemSelected handed to the ad.
	 */
	class AdCloseListener extends AdListener {
		private final Iptodecimal activity = Iptodecimal.this;

		@Override public void onAdClosed() {
			Context applicationContext = activity.getApplicationContext();
			Intent intent = new Intent(applicationContext, MainActivity.class);
			activity.startActivity(intent);
		}
	}

	
	/**
	 * Loaded once per onCreate; it is shown only if it has finished loading when home is chosen.
	 */
	private InterstitialAd mInterstitialAd;

	private WebView web;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.iptodecimal);
		Toolbar toolbar = (Toolbar)this.findViewById(R.id.toolbar);
		this.setSupportActionBar(toolbar);
		this.getSupportActionBar().setTitle("IP TO DECIMAL");
		// Enabling Back navigation on Action Bar icon
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		AdView ads = (AdView)this.findViewById(R.id.adView);
		AdRequest bannerRequest = new AdRequest.Builder().build();
		ads.loadAd(bannerRequest);

		this.mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest interstitialRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(interstitialRequest);
		mInterstitialAd.setAdListener(new AdCloseListener());

		this.web = (WebView)this.findViewById(R.id.web);
		pb = (ProgressBar)this.findViewById(R.id.pb);
		fl = (FrameLayout)this.findViewById(R.id.fl);
		WebSettings settings = this.web.getSettings();
		this.web.getSettings().setBuiltInZoomControls(true);
		settings.setJavaScriptEnabled(true);
		this.web.loadUrl("https://www.fastssh.com/page/ip-to-decimal");
		// With this client in place, page-finish and error callbacks reach the activity's progress
		// bar and error dialog.
		this.web.setWebViewClient(new ErrorWebViewClient());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.getMenuInflater().inflate(R.menu.menu, menu);
		// Locate MenuItem with ShareActionProvider
		MenuItem menuItem = menu.findItem(R.id.share);
		// Fetch and store ShareActionProvider
		this.mShareActionProvider = (ShareActionProvider)MenuItemCompat.getActionProvider(menuItem);

		// Return true to display menu
		mShareActionProvider.setShareIntent(this.createShareIntent());
		return true;
	}

	/**
	 * Builds the plain-text share message with the store link; it is set on the provider each time
	 * the menu is created.
	 */
	private Intent createShareIntent() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		String msg = "Download SSH MAKER on Google Play Store! " +
		"https://play.google.com/store/apps/details?id=com.norsatec.bikinssh";
		intent.putExtra(Intent.EXTRA_TEXT, msg);
		return intent;
	}

	/* Call this method to set the share intent */
	private void changeShareIntent(Intent intent) {
		mShareActionProvider.setShareIntent(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled;
		// Handles only home: it shows the interstitial if it is loaded, otherwise it opens
		// MainActivity directly. With no return here, control always goes on to the next switch.
		switch (item.getItemId()) {
			case R.id.home:
				if (this.mInterstitialAd.isLoaded()) {
					this.mInterstitialAd.show();
				} else {
					Context applicationContext = this.getApplicationContext();
					Intent intent = new Intent(applicationContext, MainActivity.class);
					this.startActivity(intent);
				}
			default:
		}

		// Refresh reloads and returns true. Every other item, home included, reaches the default
		// branch, which runs separate switches for about, exit and screenshot and then returns the
		// superclass result.
		switch (item.getItemId()) {
			case R.id.refresh:
			this.web.reload();
			handled = true;
			break;
			default:
		switch (item.getItemId()) {
				case R.id.about: {
			AlertDialog.Builder aboutBuilder = new AlertDialog.Builder(this);
			aboutBuilder.setTitle("SSH MAKER");
			aboutBuilder.setMessage("DEVELOPED BY SAMPLE DEV");
			aboutBuilder.setNegativeButton("Close", new CloseClickListener());
			aboutBuilder.setPositiveButton("Rate!", new RateClickListener());
			aboutBuilder.show();
			// This break leaves only the inner switch, so after the dialog opens, the exit and
			// screenshot switches are still checked and super is still called.
			break;
				}
			default:
		}
        switch (item.getItemId()) {
            case R.id.exit: {
            AlertDialog.Builder exitBuilder = new AlertDialog.Builder(this);
            exitBuilder.setMessage("Are you sure you want to exit?");
            exitBuilder.setIcon(android.R.drawable.ic_dialog_alert);
            exitBuilder.setNegativeButton("No", new CancelClickListener());
            exitBuilder.setPositiveButton("Yes", new ExitClickListener());
            AlertDialog exitDialog = exitBuilder.create();
            exitDialog.show();
            break;
            }
                default:
        }
        switch (item.getItemId()) {
            case R.id.screenshot:
            takeScreenshot();
            break;
            default:
		}
		// Reached for every item except refresh, so choosing about, exit or screenshot returns
		// whatever super reports rather than true.
		handled = super.onOptionsItemSelected(item);
		break;
		}

		return handled;
	}

	private void takeScreenshot() {
		Date now = new Date();
		CharSequence stamp = DateFormat.format("yyyy-MM-dd_hh-mm-ss", now);

		// Any failure, including storage or permission errors, is printed and told to the user.
		try {
			// The file name is the formatted date, with no colons or spaces.
			String imagePath = Environment.getExternalStorageDirectory().toString() + "/Pictures/Screenshots/" + stamp + ".jpg";
			// Uses the root of the decor view, so the capture includes the toolbar and banner as
			// well as the WebView.
			View view = this.getWindow().getDecorView().getRootView();
			view.setDrawingCacheEnabled(true);
			// Builds the bitmap from the cache before the next line switches the cache off.
			Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
			view.setDrawingCacheEnabled(false);
			File imageFile = new File(imagePath);
			// Creates Pictures/Screenshots if it is missing. The result is not checked; if the
			// directory cannot be made, the stream constructor below throws and the catch reports
			// it.
			imageFile.getParentFile().mkdirs();
			FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
			try {
				int quality = 100;
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fileOutputStream);
				fileOutputStream.flush();
			} finally {
				fileOutputStream.close();
			}
			// Starts an asynchronous scan so the new file is indexed; the listener only logs the
			// outcome.
			MediaScannerConnection.scanFile(this, new String[] { imageFile.toString() }, null, new ScanCompletedListener());
			// A failure to start a viewer here also lands in the catch below.
			this.openScreenshot(imageFile);
		} catch (Throwable e) {
			e.printStackTrace();
			Toast.makeText(this, "Screenshot failed", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Asks any app that handles images to show the saved file through a file Uri.
	 */
	private void openScreenshot(File imageFile) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri uri = Uri.fromFile(imageFile);
		intent.setDataAndType(uri, "image/*");
		this.startActivity(intent);
	}

	@Override
	public boolean onSupportNavigateUp() {
		this.onBackPressed();
		return true;
	}

	@Override
	public void onBackPressed() {
		// Steps back through the WebView history first; the activity's normal back handling runs
		// only when no history is left.
		if (this.web.canGoBack()) {
			this.web.goBack();
		} else {
			super.onBackPressed();
		}

	}

	class CloseClickListener implements DialogInterface.OnClickListener {
		/**
		 * Only logs. The dialog still closes, because builder buttons dismiss it after their
		 * listener runs.
		 */
		@Override public void onClick(DialogInterface dialogInterface, int which) {
			Log.e("info", "NO");
		}
	}

	class ExitClickListener implements DialogInterface.OnClickListener {
		private final Iptodecimal activity = Iptodecimal.this;

		@Override public void onClick(DialogInterface dialogInterface, int which) {
			// Finishes this activity and any activities below it in the task that share its
			// affinity.
			this.activity.finishAffinity();
		}
	}

	class CancelClickListener implements DialogInterface.OnClickListener {
		@Override public void onClick(DialogInterface dialogInterface, int which) {
			dialogInterface.cancel();
		}
	}

	class RateClickListener implements DialogInterface.OnClickListener {
		private final Iptodecimal activity = Iptodecimal.this;

		@Override public void onClick(DialogInterface dialogInterface, int which) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.norsatec.bikinssh"));
			this.activity.startActivity(intent);
		}
	}

	/**
	 * The client installed on the WebView in onCreate.
	 */
	class ErrorWebViewClient extends WebViewClient {
		private final Iptodecimal activity = Iptodecimal.this;

		@Override public void onPageFinished(WebView view, String url) {
			// Removing pb uncovers the WebView. After the first finished page, pb is no longer a
			// child of fl.
			this.activity.fl.removeView(this.activity.pb);
		}

		@Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			try {
				// Any exception from stopLoading is swallowed, so the blank page and the dialog
				// still follow.
				this.activity.web.stopLoading();
			} catch (Exception e) {
			}

			if (this.activity.web.canGoBack()) {
				this.activity.web.goBack();
			}

			// Replaces the failed content with an empty page before the dialog appears, even after
			// the goBack above.
			this.activity.web.loadUrl("about:blank");
			AlertDialog dialog = new AlertDialog.Builder(this.activity).create();
			dialog.setTitle("Error");
			dialog.setMessage("Check your internet connection and try again.");
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Try Again", new RetryClickListener());
			dialog.show();
			// The superclass is called last, after the activity's own error handling has run.
			super.onReceivedError(this.activity.web, errorCode, description, failingUrl);
		}

		class RetryClickListener implements DialogInterface.OnClickListener {
			private final ErrorWebViewClient client = ErrorWebViewClient.this;

			@Override public void onClick(DialogInterface dialogInterface, int which) {
				// Retry finishes this activity and starts it again with its original intent, so
				// onCreate reloads the page and both ads from scratch.
				this.client.activity.finish();
				this.client.activity.startActivity(this.client.activity.getIntent());
			}
		}
	}

	class PageWebViewClient extends WebViewClient {
		private final Iptodecimal activity = Iptodecimal.this;

		@Override public void onPageFinished(WebView view, String url) {
			this.activity.fl.removeView(this.activity.pb);
		}

		@Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			try {
				this.activity.web.stopLoading();
			} catch (Exception e) {
			}

			if (this.activity.web.canGoBack()) {
				this.activity.web.goBack();
			}

			this.activity.web.loadUrl("about:blank");
			AlertDialog dialog = new AlertDialog.Builder(this.activity).create();
			dialog.setTitle("Error");
			dialog.setMessage("Check your internet connection and try again.");
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, "Try Again", new RetryClickListener());
			dialog.show();
			super.onReceivedError(this.activity.web, errorCode, description, failingUrl);
		}

		class RetryClickListener implements DialogInterface.OnClickListener {
			private final PageWebViewClient client = PageWebViewClient.this;

			@Override public void onClick(DialogInterface dialogInterface, int which) {
				this.client.activity.finish();
				this.client.activity.startActivity(this.client.activity.getIntent());
			}
		}
	}

	class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
		@Override public void onScanCompleted(String path, Uri uri) {
			// Logs the scanned path and the content Uri the scanner reported for it.
			Log.i("ExternalStorage", "Scanned " + path + ":");
			Log.i("ExternalStorage", "-> uri=" + uri);
		}
	}
}
