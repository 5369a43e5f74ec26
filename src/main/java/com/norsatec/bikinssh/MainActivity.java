/*
 * Builds the home screen: a toolbar with a navigation drawer, a banner ad and a set of buttons,
 * where each button starts one activity of the package through its own inner listener class.
 * Drawer items open four tool screens, and the options menu offers a text share, an about dialog,
 * an exit prompt and a screenshot. The screenshot path draws the window's root view into a bitmap,
 * writes it as a JPEG under the external Pictures/Screenshots folder, asks the media scanner to
 * index it and then opens it in an image viewer. Both the exit menu item and the back key show a
 * Yes/No dialog whose Yes finishes the task's activities. The only state shared between callbacks
 * is mShareActionProvider, which onCreateOptionsMenu sets and changeShareIntent needs.
 */
package com.norsatec.bikinssh;

import adrt.ADRTLogCatReader;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.ShareActionProvider;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;

/**
 * Implements the drawer's item listener itself, so onCreate can register this activity directly on
 * the NavigationView.
 */
public class MainActivity extends ActionBarActivity implements NavigationView.OnNavigationItemSelectedListener {
	NavigationView nv;
	DrawerLayout drawerLayout;
	ActionBarDrawerToggle actionBarDrawerToggle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ADRTLogCatReader.onContext(this, "com.aide.ui");
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById below; otherwise each lookup returns null
		// and the first call on a found view throws.
		setContentView(R.layout.main);
		nv = (NavigationView) findViewById(R.id.nv);
		nv.setNavigationItemSelectedListener(this);
		Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
		// Passing the toolbar lets the toggle draw its drawer icon there; the two string resources
		// are the accessibility descriptions for opening and closing.
		actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
		// As a drawer listener the toggle animates its icon while the drawer slides, and syncState
		// then sets the icon to the drawer's current open or closed state.
		drawerLayout.addDrawerListener(actionBarDrawerToggle);
		actionBarDrawerToggle.syncState();
		AdView mAdView = (AdView) findViewById(R.id.adView);
		// The request carries no targeting options, and loadAd runs asynchronously, so onCreate
		// does not wait for the ad.
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		mAdView.loadAd(adRequest);
		// Every button below follows one pattern: a layout id, a lookup and a fresh instance of a
		// matching listener class that starts one activity. Adding a button therefore needs all
		// three.
		Button fastssh = (Button)findViewById(R.id.fastssh);
		fastssh.setOnClickListener(new FastsshClickListener());
		Button mytunneling = (Button)findViewById(R.id.mytunneling);
		mytunneling.setOnClickListener(new MytunnelingClickListener());
		Button bestvpnssh = (Button)findViewById(R.id.bestvpnssh);
		bestvpnssh.setOnClickListener(new BestvpnsshClickListener());
		Button skyssh = (Button)findViewById(R.id.skyssh);
		skyssh.setOnClickListener(new SkysshClickListener());
		Button speedssh = (Button)findViewById(R.id.speedssh);
		speedssh.setOnClickListener(new SpeedsshClickListener());
		Button jetssh = (Button)findViewById(R.id.jetssh);
		jetssh.setOnClickListener(new JetsshClickListener());
		Button googlessh = (Button)findViewById(R.id.googlessh);
		googlessh.setOnClickListener(new GooglesshClickListener());
		Button tcpvpn = (Button)findViewById(R.id.tcpvpn);
		tcpvpn.setOnClickListener(new TcpvpnClickListener());
		Button portssh = (Button)findViewById(R.id.portssh);
		portssh.setOnClickListener(new PortsshClickListener());
		Button sshdropbear = (Button)findViewById(R.id.sshdropbear);
		sshdropbear.setOnClickListener(new SshdropbearClickListener());
		Button sshudp = (Button)findViewById(R.id.sshudp);
		sshudp.setOnClickListener(new SshudpClickListener());
		Button sshagan = (Button)findViewById(R.id.sshagan);
		sshagan.setOnClickListener(new SshaganClickListener());
		Button brssh = (Button)findViewById(R.id.brssh);
		brssh.setOnClickListener(new BrsshClickListener());
		Button goodssh = (Button)findViewById(R.id.goodssh);
		goodssh.setOnClickListener(new GoodsshClickListener());
		Button sshservers = (Button)findViewById(R.id.sshservers);
		sshservers.setOnClickListener(new SshserversClickListener());
		Button freevpn = (Button)findViewById(R.id.freevpn);
		freevpn.setOnClickListener(new FreevpnClickListener());
		Button globalssh = (Button)findViewById(R.id.globalssh);
		globalssh.setOnClickListener(new GlobalsshClickListener());
		Button akashiro = (Button)findViewById(R.id.akashiro);
		akashiro.setOnClickListener(new AkashiroClickListener());
		Button servervpn = (Button)findViewById(R.id.servervpn);
		servervpn.setOnClickListener(new ServervpnClickListener());
		Button contassh = (Button)findViewById(R.id.contassh);
		contassh.setOnClickListener(new ContasshClickListener());
		Button cloudssh = (Button)findViewById(R.id.cloudssh);
		cloudssh.setOnClickListener(new CloudsshClickListener());
		Button fullssh = (Button)findViewById(R.id.fullssh);
		fullssh.setOnClickListener(new FullsshClickListener());
		Button lowframe = (Button)findViewById(R.id.lowframe);
		lowframe.setOnClickListener(new LowframeClickListener());
		Button maxssh = (Button)findViewById(R.id.maxssh);
		maxssh.setOnClickListener(new MaxsshClickListener());
		Button buatssh = (Button)findViewById(R.id.buatssh);
		buatssh.setOnClickListener(new BuatsshClickListener());
		Button boostvpn = (Button)findViewById(R.id.boostvpn);
		boostvpn.setOnClickListener(new BoostvpnClickListener());
		Button vpnbook = (Button)findViewById(R.id.vpnbook);
		vpnbook.setOnClickListener(new VpnbookClickListener());
		Button vpnjantit = (Button)findViewById(R.id.vpnjantit);
		vpnjantit.setOnClickListener(new VpnjantitClickListener());
		Button sshkit = (Button)findViewById(R.id.sshkit);
		sshkit.setOnClickListener(new SshkitClickListener());
		Button flyssh = (Button)findViewById(R.id.flyssh);
		flyssh.setOnClickListener(new FlysshClickListener());
	}

	@Override
	public boolean onNavigationItemSelected(MenuItem item) {
		// Four separate switch statements each test the same id. Since the ids differ, at most one
		// startActivity runs per call.
		switch (item.getItemId()) {
			case R.id.ssh:
				startActivity(new Intent(this, Sshtool.class));
				break;
		}
		switch (item.getItemId()) {
			case R.id.ip:
				startActivity(new Intent(this, Iptodecimal.class));
				break;
		}
		switch (item.getItemId()) {
			case R.id.speed:
				startActivity(new Intent(this, Speedtest.class));
				break;
		}
		switch (item.getItemId()) {
			case R.id.host:
				startActivity(new Intent(this, Hostchecker.class));
				break;
		}
		// Returning false tells NavigationView not to show the tapped item as selected; the drawer
		// is not closed here either.
		return false;
	}

	private ShareActionProvider mShareActionProvider;
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		// The menu resource must declare a share item backed by a ShareActionProvider. If the item
		// is missing or uses another provider, the cast or the setShareIntent call below throws.
		final MenuItem item = menu.findItem(R.id.share);
		mShareActionProvider = (ShareActionProvider) MenuItemCompat.getActionProvider(item); 

		// The share intent is built once per menu creation, so the shared text stays fixed until
		// the menu is created again.
		mShareActionProvider.setShareIntent(createShareIntent());
		return true;
	}

	/**
	 * Builds an ACTION_SEND intent with the text/plain type and a fixed promotional text, which
	 * any app that accepts shared plain text can receive.
	 */
	private Intent createShareIntent() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_TEXT, "Download SSH MAKER on Google Play Store! https://play.google.com/store/apps/details?id=com.example.sshmaker");

		return shareIntent;    
	}

	/**
	 * Works only after onCreateOptionsMenu has set mShareActionProvider; before that the field is
	 * null.
	 */
	private void changeShareIntent(Intent shareIntent) {
		mShareActionProvider.setShareIntent(shareIntent);
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Three separate switch statements each test the item id, so at most one branch runs.
		// Control always reaches the super call, and its result is returned even for items handled
		// here.
		switch (item.getItemId()) {
			case R.id.about:
				// MainActivity.this and plain this refer to the same activity here; the dialog
				// needs an activity context to show.
				AlertDialog.Builder aboutDialog = new AlertDialog.Builder(MainActivity.this);
				aboutDialog.setTitle("SSH MAKER");
				aboutDialog.setMessage("DEVELOPED BY EXAMPLE STUDIO");
				// With both buttons set, the dialog closes itself after either button is clicked,
				// and only then do the listeners' extra actions run.
				aboutDialog.setNegativeButton("Close", new AboutCloseListener());
				aboutDialog.setPositiveButton("Rate!", new RateClickListener());
				aboutDialog.show();
				break;
		}
		switch (item.getItemId()) {
			case R.id.exit:
				AlertDialog.Builder quit = new AlertDialog.Builder(this);
				quit.setMessage("Are you sure you want to exit?"); 
				quit.setIcon(android.R.drawable.ic_dialog_alert);
				quit.setNegativeButton("No", new ExitCancelListener());
				quit.setPositiveButton("Yes",  new ExitConfirmListener());
				// The dialog is created and shown immediately, so the exit only happens later if
				// the user clicks Yes.
				AlertDialog alertQuit = quit.create();
				alertQuit.show();
				break;
		}
		switch (item.getItemId()) {
			case R.id.screenshot:
				takeScreenshot();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Renders whatever the window currently shows into a JPEG file and then hands it to the media
	 * scanner and to a viewer. Any failure on the way, including one from the viewer launch, ends
	 * up in a single catch.
	 */
	private void takeScreenshot() {
		Date now = new Date();
		// In this pattern "hh" is the 12-hour clock with no AM/PM marker. For example, a shot at
		// 14:05:09 gets the time part "02-05-09".
		CharSequence stamp = android.text.format.DateFormat.format("yyyy-MM-dd_hh-mm-ss", now);
		// Any failure below, such as no app to view images, is caught, printed and told to the user.
		try {
			// The file name is the formatted date plus ".jpg", with no colons or spaces.
			String mPath = Environment.getExternalStorageDirectory().toString() + "/Pictures/Screenshots/" + stamp + ".jpg";
			// The decor view's root covers the whole window, including the toolbar and the drawer
			// if it is open.
			View rootView = getWindow().getDecorView().getRootView();
			rootView.setDrawingCacheEnabled(true);
			// The bitmap is taken while the drawing cache is enabled, and the cache is turned off
			// again right after, so it does not stay allocated.
			Bitmap bitmap = Bitmap.createBitmap(rootView.getDrawingCache());
			rootView.setDrawingCacheEnabled(false);
			File imageFile = new File(mPath);
			// Creates Pictures/Screenshots if it is missing. The return value is ignored; if the
			// folder cannot be made, the FileOutputStream constructor throws and the outer catch
			// reports it.
			imageFile.getParentFile().mkdirs();
			FileOutputStream outputStream = new FileOutputStream(imageFile);
			// The inner try/finally closes the stream even when compress or flush throws. That
			// exception still reaches the outer catch.
			try {
				// JPEG quality runs from 0 to 100, so 100 asks for the least compression.
				int quality = 100;
				bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
				outputStream.flush();
			} finally {
				outputStream.close();
			}
			// A null MIME type array makes the scanner infer the type from the ".jpg" extension.
			// The scan runs asynchronously and reports back through ScanCompletedListener.
			MediaScannerConnection.scanFile(this,
				new String[] { imageFile.toString() }, null,
				new ScanCompletedListener());
			// The viewer is launched right after the scan is requested, not after it completes. If
			// no app can view the image, the toast says the screenshot failed even though the file
			// was written.
			openScreenshot(imageFile);
		} catch (Throwable e) {
			e.printStackTrace();
			Toast.makeText(this, "Screenshot failed", Toast.LENGTH_SHORT).show();
		}
	}

	private void openScreenshot(File imageFile) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri uri = Uri.fromFile(imageFile);
		intent.setDataAndType(uri, "image/*");
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		AlertDialog.Builder quit = new AlertDialog.Builder(this);
		quit.setMessage("Are you sure you want to exit?"); 
		quit.setIcon(android.R.drawable.ic_dialog_alert);
		quit.setNegativeButton("No", new  BackCancelListener());
		quit.setPositiveButton("Yes",  new BackExitListener());
		AlertDialog alertQuit = quit.create();
		alertQuit.show();
	}
	/**
	 * The application context only supplies the package for the explicit component. The activity's
	 * own startActivity launches it, so the new screen joins the current task without extra flags.
	 */
	class FastsshClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Fastssh.class);
			startActivity(intent);
		}
	}

	class MytunnelingClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Mytunneling.class);
			startActivity(intent);
		}
	}
	class BestvpnsshClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Bestvpnssh.class);
			startActivity(intent);
		}
	}
	class SkysshClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Skyssh.class);
			startActivity(intent);
		}
	}
	class SpeedsshClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Speedssh.class);
			startActivity(intent);
		}
	}
	class JetsshClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Jetssh.class);
			startActivity(intent);
		}
	}
	class GooglesshClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Googlessh.class);
			startActivity(intent);
		}
	}
	class TcpvpnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Tcpvpn.class);
			startActivity(intent);
		}
	}
	class PortsshClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Portssh.class);
			startActivity(intent);
		}
	}
	class SshdropbearClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Sshdropbear.class);
			startActivity(intent);
		}
	}
	class SshudpClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Sshudp.class);
			startActivity(intent);
		}
	}
	class SshaganClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Sshagan.class);
			startActivity(intent);
		}
	}
	class BrsshClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Brssh.class);
			startActivity(intent);
		}
	}
	class GoodsshClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Goodssh.class);
			startActivity(intent);
		}
	}
	class SshserversClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Sshservers.class);
			startActivity(intent);
		}
	}
	class FreevpnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Freevpn.class);
			startActivity(intent);
		}
	}
	class GlobalsshClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Globalssh.class);
			startActivity(intent);
		}
	}
	class AkashiroClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Akashiro.class);
			startActivity(intent);
		}
	}
	class ServervpnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Servervpn.class);
			startActivity(intent);
		}
	}
	class ContasshClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Contassh.class);
			startActivity(intent);
		}
	}
	class CloudsshClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Cloudssh.class);
			startActivity(intent);
		}
	}
	class FullsshClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Fullssh.class);
			startActivity(intent);
		}
	}
	class LowframeClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Lowframe.class);
			startActivity(intent);
		}
	}
	class MaxsshClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Maxssh.class);
			startActivity(intent);
		}
	}
	class BuatsshClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Buatssh.class);
			startActivity(intent);
		}
	}
	class BoostvpnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Boostvpn.class);
			startActivity(intent);
		}
	}
	class VpnbookClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Vpnbook.class);
			startActivity(intent);
		}
	}
	class VpnjantitClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Vpnjantit.class);
			startActivity(intent);
		}
	}
	class SshkitClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Sshkit.class);
			startActivity(intent);
		}
	}
	/**
	 * Last of the button listeners. Each one differs from the others only in the target class.
	 */
	class FlysshClickListener implements View.OnClickListener {
		@Override
		public void onClick(View view) {
			Context context = getApplicationContext();
			Intent intent = new Intent(context, com.norsatec.bikinssh.Flyssh.class);
			startActivity(intent);
		}
	}
	/**
	 * Used by the about dialog's Close button. The dialog already dismisses itself, so this only
	 * writes a log line at error level.
	 */
	class AboutCloseListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			Log.e("info", "NO");
		}
	}

	/**
	 * Opens the app's store page through an ACTION_VIEW intent on a fixed URI. Unlike the
	 * screenshot path, no catch surrounds this startActivity.
	 */
	class RateClickListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.sshmaker")));
		}
	}

	/**
	 * Used by the exit menu dialog's No button. cancel dismisses the dialog and fires its cancel
	 * callback, and none is set.
	 */
	class ExitCancelListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.cancel();
		}
	}

	/**
	 * finishAffinity finishes this activity and every activity below it in the current task that
	 * shares its affinity, instead of only the top screen.
	 */
	class ExitConfirmListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			finishAffinity();
		}
	}
	private Configuration newConfig;
	/**
	 * Logs the scanned path and the content URI the scanner assigned. Per MediaScannerConnection,
	 * the URI is null when the scan failed, so the second line then logs "null".
	 */
	class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
		@Override
		public void onScanCompleted(String path, Uri uri) {
			Log.i("ExternalStorage", "Scanned " + path + ":");
			Log.i("ExternalStorage", "-> uri=" + uri);
		}
	}
	/**
	 * Same behaviour as ExitCancelListener, but wired to the back-key dialog.
	 */
	class BackCancelListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			dialog.cancel();
		}
	}

	/**
	 * Same behaviour as ExitConfirmListener for the back-key dialog: Yes ends the task's
	 * activities through finishAffinity.
	 */
	class BackExitListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			finishAffinity();
		}
	}
}
