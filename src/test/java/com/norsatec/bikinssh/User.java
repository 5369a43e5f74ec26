/*
 * Helpers the screen tests call in place of a finger: each acts through the real views, then idles
 * the main looper so that the dialogs, log lines and started intents it causes are there to check.
 * Robolectric only records started activities; openNext and nextStartedClass take the next
 * recorded intent, so each intent is read once, in order. The check methods hold whole scenarios
 * shared by MainActivityTest and PageScreenTest, and checkShare needs installShareTarget to have
 * run before the screen was created.
 */
package com.norsatec.bikinssh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.SubMenu;
import android.view.View;
import android.widget.ImageButton;

import java.io.File;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;

/** What a user does on the app's screens: taps on the toolbar, its menu, dialogs and the Back key. */
class User {
	/**
	 * Store links are this prefix followed by a package id.
	 */
	static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=";

	static void idle() {
		// Runs every task queued on the main looper, so what an action posted has happened before
		// the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets a second of frames pass, so that sliding views such as the drawer come to rest. */
	static void waitForAnimations(View view) {
		// Sixty frames of 16 ms is 960 ms; computeScroll after each lets the view step its
		// settling scroll.
		for (int frame = 0; frame < 60; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			view.computeScroll();
		}
	}

	/** Starts the activity that the given one last started, with the intent it was given. */
	static Activity openNext(Activity from) throws Exception {
		// getNextStartedActivity removes the intent it returns; if nothing was started it is null
		// and start fails.
		return start(shadowOf(from).getNextStartedActivity());
	}

	/** Starts the activity that the intent names, as Android does. */
	static Activity start(Intent intent) throws Exception {
		// The intent must name its component, so an implicit one fails here, and a class that is
		// not an Activity throws ClassCastException.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup runs create, start, postCreate and resume and makes the window visible; idle then
		// runs what those steps posted.
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	static String nextStartedClass(Activity from) {
		// Reads and consumes the next intent, so the following call sees the one after it.
		return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
	}

	static Toolbar toolbar(Activity activity) {
		return (Toolbar) activity.findViewById(R.id.toolbar);
	}

	static void tapMenuItem(Activity activity, int id) {
		// Idling on both sides keeps the tap in order with work already queued and runs what the
		// tap posts.
		idle();
		toolbar(activity).getMenu().performIdentifierAction(id, 0);
		idle();
	}

	/** Taps the toolbar's navigation icon: the drawer toggle, or the up arrow. */
	static void tapNavigationIcon(Activity activity) {
		Toolbar toolbar = toolbar(activity);
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			View child = toolbar.getChildAt(i);
			// Compared by identity: the button drawing the very navigation drawable is clicked,
			// and the first match wins.
			if (child instanceof ImageButton && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
				child.performClick();
				idle();
				return;
			}
		}
		throw new AssertionError("no navigation icon");
	}

	static void pressBack(Activity activity) {
		// Down then up, as a real key press; Back handling commonly acts on the up event.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
	}

	static AlertDialog dialog() {
		// Gives the last dialog shown even once dismissed, which lets checkExit assert it is no
		// longer showing.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void tapDialogButton(int which) {
		AlertDialog dialog = dialog();
		// getButton gives null for a button the dialog lacks, which fails here with
		// NullPointerException.
		dialog.getButton(which).performClick();
		idle();
	}

	/**
	 * Only the tests install this component, so it is the one app that can take shared text.
	 */
	static final ComponentName SHARE_TARGET = new ComponentName("share.target", "share.target.Send");

	/** Installs an app that takes shared text; done before a screen starts, as on a phone. */
	static void installShareTarget() throws Exception {
		// Both the activity and its ACTION_SEND text/plain filter are needed for a query for text
		// senders to match it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(SHARE_TARGET);
		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addDataType("text/plain");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(SHARE_TARGET, filter);
	}

	/** The share action's menu lists the app that takes text; choosing it sends the app's share text. */
	static void checkShare(Activity activity, String sharedText) {
		tapMenuItem(activity, R.id.share);
		// Item 0 is the share target, as it is the only installed app that matches.
		SubMenu apps = toolbar(activity).getMenu().findItem(R.id.share).getSubMenu();
		apps.performIdentifierAction(apps.getItem(0).getItemId(), 0);
		Intent sent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("text/plain", sent.getType());
		assertEquals(sharedText, sent.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(SHARE_TARGET, sent.getComponent());
	}

	/** About shows the dialog; Close only logs, Rate! opens the store page. */
	static void checkAbout(Activity activity, String message, String storePage) {
		tapMenuItem(activity, R.id.about);
		assertEquals("SSH MAKER", shadowOf(dialog()).getTitle());
		assertEquals(message, shadowOf(dialog()).getMessage());
		// Counting before Close shows that Close adds exactly one info log, NO, and starts
		// nothing.
		int logged = ShadowLog.getLogsForTag("info").size();
		tapDialogButton(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(logged + 1, ShadowLog.getLogsForTag("info").size());
		assertEquals("NO", ShadowLog.getLogsForTag("info").get(logged).msg);
		assertNull(shadowOf(activity).getNextStartedActivity());
		// About is opened again because Close dismissed the first dialog.
		tapMenuItem(activity, R.id.about);
		tapDialogButton(DialogInterface.BUTTON_POSITIVE);
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse(storePage), rate.getData());
	}

	/** Exit asks first: No keeps the screen, Yes finishes it. */
	static void checkExit(Activity activity) {
		tapMenuItem(activity, R.id.exit);
		assertEquals("Are you sure you want to exit?", shadowOf(dialog()).getMessage());
		tapDialogButton(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(dialog().isShowing());
		assertFalse(activity.isFinishing());
		tapMenuItem(activity, R.id.exit);
		tapDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
	}

	/**
	 * The window is saved as a dated .jpg under Pictures/Screenshots, which is made when missing,
	 * then scanned and shown in an image viewer.
	 */
	static void checkScreenshot(Activity activity) {
		// The folder and its files are removed so that exactly one file exists afterwards and the
		// app must create the folder itself.
		File folder = new File(Environment.getExternalStorageDirectory(), "Pictures/Screenshots");
		if (folder.isDirectory()) {
			for (File old : folder.listFiles()) {
				assertTrue(old.delete());
			}
			assertTrue(folder.delete());
		}
		tapMenuItem(activity, R.id.screenshot);
		File[] saved = folder.listFiles();
		assertEquals(1, saved.length);
		// The name must be the date and time in digits, four for the year and two for each other
		// field, joined by dashes with an underscore between date and time; the name itself is the
		// failure message.
		assertTrue(saved[0].getName(), saved[0].getName().matches("\\d{4}-\\d\\d-\\d\\d_\\d\\d-\\d\\d-\\d\\d\\.jpg"));
		assertTrue(saved[0].length() > 0);
		// The scanner must have been asked for this exact path.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].toString()));
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("image/*", view.getType());
		assertEquals(Uri.fromFile(saved[0]), view.getData());
	}
}
