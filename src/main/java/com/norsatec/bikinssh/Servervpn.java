/*
 * Shows one website in a WebView under a toolbar, with a banner ad, an interstitial ad and an
 * options menu for share, screenshot, refresh, exit and about. onCreate sets the toolbar title
 * from title(), starts both ad requests, turns on JavaScript and zoom, loads url() and installs
 * MainWebViewClient. That client hides the loading bar when a page finishes, and on a load error
 * it shows a dialog whose retry restarts the activity. The home item shows the interstitial if it
 * has loaded, and AdClosedListener then opens MainActivity. Otherwise MainActivity opens at once.
 */
package com.norsatec.bikinssh;

import adrt.ADRTLogCatReader;

import android.app.AlertDialog;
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

public class Servervpn extends ActionBarActivity
{
	/**
	 * Requested once in onCreate and never reloaded. Home shows it only if isLoaded() is true at
	 * the moment of the tap.
	 */
	private InterstitialAd mInterstitialAd;
	/**
	 * Set in onCreateOptionsMenu, so changeShareIntent must not run before the menu exists or it
	 * throws NullPointerException.
	 */
	private ShareActionProvider mShareActionProvider;
	private WebView web;
	/**
	 * Lives inside loadingContainer. onPageFinished removes it and nothing adds it back, so it
	 * shows only until the first page finishes.
	 */
	private ProgressBar loadingBar;
	private FrameLayout loadingContainer;

	protected void onCreate(Bundle savedInstanceState)
	{
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.servervpn);
		Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setTitle(title());
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Requested up front so it may be ready by the time home is tapped. If it is not,
		// onOptionsItemSelected goes to MainActivity without it.
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		AdRequest interstitialRequest = new AdRequest.Builder()
			.build();
		mInterstitialAd.loadAd(interstitialRequest);
		mInterstitialAd.setAdListener(new AdClosedListener());

		web = (WebView) findViewById(R.id.web);
		loadingBar = (ProgressBar) findViewById(R.id.pb);
		loadingContainer = (FrameLayout) findViewById(R.id.fl);
		WebSettings ws = web.getSettings();
		web.getSettings().setBuiltInZoomControls(true);
		ws.setJavaScriptEnabled(true);
		web.loadUrl(url());
		web.setWebViewClient(new MainWebViewClient());

	}
	/**
	 * The toolbar title and the site that this page screen shows; each provider page overrides both.
	 */
	protected String title()
	{
		return "SERVERVPN";
	}

	/**
	 * Paired with title(). onCreate loads this address once, and the error dialog's retry loads it
	 * again by restarting the activity.
	 */
	protected String url()
	{
		return "https://servervpn.net";
	}

	/**
	 * Runs when the user dismisses the interstitial shown from the home item. It does here, after
	 * the ad, the same MainActivity launch that the no-ad branch does at once.
	 */
	class AdClosedListener extends AdListener
	{
		private final Servervpn activity = Servervpn.this;

		public void onAdClosed()
		{

			Intent i = new Intent(activity.getApplicationContext(),MainActivity.class);
			activity.startActivity(i);
		}

	}

	public boolean onCreateOptionsMenu(Menu menu)
	{

		getMenuInflater().inflate(R.menu.menu, menu);
		
		MenuItem item = menu.findItem(R.id.share);

		// The share item must declare a ShareActionProvider. Otherwise the cast fails, or a null
		// provider makes the next call throw.
		mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item);

		// Set a share intent
		mShareActionProvider.setShareIntent(createShareIntent());

		return true;
	}

	private Intent createShareIntent()
	{
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, "Download SSH MAKER on Google Play Store! https://play.google.com/store/apps/details?id=com.norsatec.bikinssh");
		return shareIntent;

	}

	/**
	 * Swaps the intent offered by the share button. This is only valid after onCreateOptionsMenu
	 * has stored the provider.
	 */
	private void changeShareIntent(Intent intent)
	{
		mShareActionProvider.setShareIntent(intent);
	}

	public boolean onOptionsItemSelected(MenuItem item)
	{
		// The four switches all test the same id, so at most one case acts. Only refresh returns
		// early; every other path, including home, screenshot, exit and about, still returns
		// whatever super.onOptionsItemSelected returns.
		switch (item.getItemId())
		{
			case R.id.home:

				// With an ad ready, navigation waits for AdClosedListener. Otherwise MainActivity
				// starts immediately.
				if (mInterstitialAd.isLoaded())
				{
					mInterstitialAd.show();
				}
				else
				{
					Intent i = new Intent(Servervpn.this.getApplicationContext(), MainActivity.class);
					startActivity(i);
				}
				break;
		}
		switch (item.getItemId())
		{
			case R.id.screenshot:
				takeScreenshot();

				break;

	 		case R.id.refresh:
				web.reload();
				 // Reloads the page currently shown, which after an error may be about:blank
				 // rather than url().
				 return true;			
		}
		switch (item.getItemId())
		{
			case R.id.exit: 
				AlertDialog.Builder exitaltDialog = new AlertDialog.Builder(Servervpn.this);
				exitaltDialog.setMessage("Are you sure you want to exit?");
				exitaltDialog.setIcon(android.R.drawable.ic_dialog_alert);
				exitaltDialog.setNegativeButton("No", new CancelClickListener());
				// Yes calls finishAffinity, closing this activity and those below it in the task.
				// No only cancels the dialog.
				exitaltDialog.setPositiveButton("Yes", new ExitClickListener());
				exitaltDialog.create().show();
				break;

		}
		switch (item.getItemId())
		{
			case R.id.about:

				AlertDialog.Builder altDialog = new AlertDialog.Builder(Servervpn.this);
				altDialog.setTitle("SSH MAKER");
				altDialog.setMessage("DEVELOPED BY SAMPLEWORKS");
				// The close button only logs. The AlertDialog dismisses itself after any button
				// click.
				altDialog.setNegativeButton("Close", new NoClickListener());
				altDialog.setPositiveButton("Rate!", new RateClickListener());
				altDialog.show();
				break;

		}
		return super.onOptionsItemSelected(item);
	}
	class CancelClickListener implements DialogInterface.OnClickListener
	{
		public void onClick(DialogInterface dialog, int which)
		{
			dialog.cancel();
		}
	}
	class ExitClickListener implements DialogInterface.OnClickListener
	{

		private final Servervpn activity = Servervpn.this;

		public void onClick(DialogInterface dialog, int which)
		{
			activity.finishAffinity();
		}

	}
	/**
	 * Captures the whole window, including toolbar and ads, saves it as a JPEG under the
	 * Pictures/Screenshots folder of external storage, registers it with the media scanner and
	 * opens it in a viewer.
	 */
	private void takeScreenshot()
	{
		Date now = new Date();
		// hh is the 12-hour hour with no am/pm marker, so 3:05:09 in the morning and in the
		// afternoon both give a name ending _03-05-09. FileOutputStream then replaces an existing
		// file of that name.
		CharSequence stamp = DateFormat.format("yyyy-MM-dd_hh-mm-ss", now);

		try
		{
			String mPath = Environment.getExternalStorageDirectory().toString() + "/Pictures/Screenshots/" + stamp + ".jpg";


			View v1 = getWindow().getDecorView().getRootView();
			// The drawing cache is turned on only for the copy into bmp and turned off again right
			// after.
			v1.setDrawingCacheEnabled(true);
			Bitmap bmp = Bitmap.createBitmap(v1.getDrawingCache());
			v1.setDrawingCacheEnabled(false);
			File imageFile = new File(mPath);
			// The mkdirs result is ignored. If the folder still cannot be made, FileOutputStream
			// throws and the catch below shows the toast.
			imageFile.getParentFile().mkdirs();

			FileOutputStream outputStream = new FileOutputStream(imageFile);
			// The finally block closes the stream even if compress or flush throws. The exception
			// then still reaches the outer catch.
			try
			{
				int quality = 100;
				bmp.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
				outputStream.flush();
			}
			finally
			{
				outputStream.close();
			}
			
			// Scanning makes the file visible to gallery apps. It runs asynchronously, so
			// openScreenshot does not wait for it.
			MediaScannerConnection.scanFile(this,
											new String[] {imageFile.toString()},null, new ScanCompletedListener());
			openScreenshot(imageFile);
		}
		catch (Throwable e)
		{
			// Because Throwable is caught, every failure here ends the same way: a stack trace and
			// one short toast, from a missing storage permission to running out of memory while
			// copying the bitmap.
			e.printStackTrace();
			Toast.makeText(this, "Screenshot failed", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Only logs the scanned path and its content URI; nothing waits on it.
	 */
	class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener
	{
		public void onScanCompleted(String path, Uri uri)
		{
			Log.i("ExternalStorage", "Scanned " + path + ":");
			Log.i("ExternalStorage", "-> uri=" + uri);
		}
		
	 }
	private void openScreenshot(File imageFile)
	{
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri uri = Uri.fromFile(imageFile);
		intent.setDataAndType(uri, "image/*");
		startActivity(intent);
	}
	@Override
	public boolean onSupportNavigateUp()
	{
		// The toolbar up arrow acts like back, so it steps through WebView history before leaving
		// the screen.
		onBackPressed();
		return true;
	}

	public void onBackPressed()
	{
		// Back walks the WebView's own history first. Only when there is no earlier page does the
		// activity's default back handling run.
		if (web.canGoBack())
			web.goBack();
		else
			super.onBackPressed();
	}



	class NoClickListener implements DialogInterface.OnClickListener
	{
		public void onClick(DialogInterface dialog, int which)
		{
			Log.e("info", "NO");
		}

	}
	class ErrorWebViewClient extends WebViewClient
	{
		private final Servervpn activity = Servervpn.this;


		public void onPageFinished(WebView view, String url)
		{
			activity.loadingContainer.removeView(activity.loadingBar);
		}
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
		{
			try
			{
				activity.web.stopLoading();
			}
			catch (Exception e)
			{}

			if (activity.web.canGoBack())
			{
				activity.web.goBack();
			}
			activity.web.loadUrl("about:blank");
			AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
			alertDialog.setTitle("Error");
			alertDialog.setMessage("Check your internet connection and try again.");
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Try Again", new ErrorRetryListener());
			alertDialog.show();
			super.onReceivedError(activity.web, errorCode, description, failingUrl);
		}
		class ErrorRetryListener implements DialogInterface.OnClickListener
		{
			private final ErrorWebViewClient client = ErrorWebViewClient.this; 

			public void onClick(DialogInterface dialog, int which)
			{
				client.activity.finish();
				client.activity.startActivity(client.activity.getIntent());
			}
		}
	}
	/**
	 * The client installed in onCreate. It hides the loading indicator and turns load errors into
	 * a retry dialog.
	 */
	class MainWebViewClient extends WebViewClient
	{
		private final Servervpn activity = Servervpn.this;


		public void onPageFinished(WebView view, String url)
		{
			// Called for every finished page. After the first, the bar is no longer a child and
			// removeView has nothing to remove.
			activity.loadingContainer.removeView(activity.loadingBar);
		}
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
		{
			// stopLoading is wrapped so an exception there cannot keep the error dialog from
			// appearing.
			try
			{
				activity.web.stopLoading();
			}
			catch (Exception e)
			{}

			if (activity.web.canGoBack())
			{
				activity.web.goBack();
			}
			// The WebView ends on about:blank, so the WebView's own error page is not left showing
			// behind the dialog.
			activity.web.loadUrl("about:blank");
			AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
			alertDialog.setTitle("Error");
			alertDialog.setMessage("Check your internet connection and try again.");
			// The dialog has only this button. Dismissing it with back leaves the blank page,
			// which refresh can reload.
			alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Try Again", new MainRetryListener());
			alertDialog.show();
			super.onReceivedError(activity.web, errorCode, description, failingUrl);
		}
		class MainRetryListener implements DialogInterface.OnClickListener
		{
			private final MainWebViewClient client = MainWebViewClient.this; 

			public void onClick(DialogInterface dialog, int which)
			{
				// finish runs first, then the same intent is started again. The new instance
				// reruns onCreate, which loads url() and requests both ads anew.
				client.activity.finish();
				client.activity.startActivity(client.activity.getIntent());
			}
		}
	}
	/**
	 * Opens the app's store listing in whichever app handles that link.
	 */
	class RateClickListener implements DialogInterface.OnClickListener
	{

		private final Servervpn activity = Servervpn.this;

		public void onClick(DialogInterface dialog, int which)
		{
			Intent i = new Intent(Intent.ACTION_VIEW,
								  Uri.parse("https://play.google.com/store/apps/details?id=com.norsatec.bikinssh"));
			activity.startActivity(i);

		}
	}

}
