/*
 * Every test opens both page screens through openPages and runs the same steps on each, so one
 * loop covers the provider path and the separate Iptodecimal path. Taps, Back, dialogs and the
 * shared share, about, exit and screenshot checks come from User. Web callbacks are called by hand
 * through Robolectric's ShadowWebView, since no page really loads under it.
 */
package com.norsatec.bikinssh;

import static com.norsatec.bikinssh.User.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * What the page screens do, each run on a provider page (Fastssh, through Servervpn's code) and on
 * Iptodecimal, whose code is separate; both are opened from the start screen as a user opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class PageScreenTest {
	/**
	 * Share text expected on both page screens; the store link ends with the app's package id.
	 */
	private static final String SHARE_TEXT = "Download SSH MAKER on Google Play Store! " + STORE_PAGE + "com.norsatec.bikinssh";

	/**
	 * Returns the Fastssh screen first and Iptodecimal second, and tests that treat one page
	 * differently rely on this order. Both are started from one MainActivity, whose recorded
	 * intents openNext takes in turn.
	 */
	private static List<Activity> openPages() throws Exception {
		installShareTarget();
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.fastssh).performClick();
		Activity provider = openNext(main);
		((NavigationView) main.findViewById(R.id.nv)).getMenu().performIdentifierAction(R.id.ip, 0);
		return Arrays.asList(provider, openNext(main));
	}

	private static WebView web(Activity page) {
		return (WebView) page.findViewById(R.id.web);
	}

	@Test
	public void pageOpensWithTitleUpArrowBannerAndItsSite() throws Exception {
		List<Activity> pages = openPages();
		// Only the provider page's title and site are fixed; the loop checks what both pages
		// share.
		assertEquals("FASTSSH", toolbar(pages.get(0)).getTitle());
		assertEquals("https://www.fastssh.com", shadowOf(web(pages.get(0))).getLastLoadedUrl());
		for (Activity page : pages) {
			assertNotNull(toolbar(page).getNavigationIcon());
			assertNotNull(page.findViewById(R.id.adView));
			assertTrue(web(page).getSettings().getJavaScriptEnabled());
			assertTrue(web(page).getSettings().getBuiltInZoomControls());
			ShadowWebView web = shadowOf(web(page));
			// The progress bar is in the view tree until the page finishes; onPageFinished, called
			// by hand here, must remove it, so findViewById no longer finds it.
			assertNotNull(page.findViewById(R.id.pb).getParent());
			web.getWebViewClient().onPageFinished(web(page), web.getLastLoadedUrl());
			assertNull(page.findViewById(R.id.pb));
		}
	}

	@Test
	public void homeOpensStartScreenAfterInterstitialAndWithoutIt() throws Exception {
		// Home is tapped twice to cover both ways it leaves: the stub InterstitialAd's show clears
		// loaded and calls onAdClosed at once, so one tap can go through the closed ad and another
		// finds none loaded; both must start MainActivity.
		for (Activity page : openPages()) {
			tapMenuItem(page, R.id.home);
			assertEquals(MainActivity.class.getName(), nextStartedClass(page));
			tapMenuItem(page, R.id.home);
			assertEquals(MainActivity.class.getName(), nextStartedClass(page));
		}
	}

	@Test
	public void refreshReloadsThePage() throws Exception {
		for (Activity page : openPages()) {
			tapMenuItem(page, R.id.refresh);
			// Each page is a fresh activity, so exactly one reload is expected.
			assertEquals(1, shadowOf(web(page)).getReloadInvocations());
		}
	}

	@Test
	public void backAndUpGoThroughHistoryThenLeave() throws Exception {
		for (Activity page : openPages()) {
			ShadowWebView web = shadowOf(web(page));
			// Three entries with the loaded site first leave two steps back: Back and the up arrow
			// each use one, so the third Back finds no history and finishes the screen.
			web.pushEntryToHistory(web.getLastLoadedUrl());
			web.pushEntryToHistory("https://example.org/one");
			web.pushEntryToHistory("https://example.org/two");
			pressBack(page);
			tapNavigationIcon(page);
			assertEquals(2, web.getGoBackInvocations());
			assertFalse(page.isFinishing());
			pressBack(page);
			assertTrue(page.isFinishing());
		}
	}

	@Test
	public void loadErrorBlanksPageAndTryAgainRestartsScreen() throws Exception {
		for (Activity page : openPages()) {
			// The error is reported by hand; the page must then load about:blank and show an Error
			// dialog whose positive button finishes and restarts the screen.
			shadowOf(web(page)).getWebViewClient().onReceivedError(web(page), -2, "offline", "https://down.example");
			assertEquals("about:blank", shadowOf(web(page)).getLastLoadedUrl());
			assertEquals("Error", shadowOf(dialog()).getTitle());
			tapDialogButton(DialogInterface.BUTTON_POSITIVE);
			assertTrue(page.isFinishing());
			Intent restart = shadowOf(page).getNextStartedActivity();
			// filterEquals compares action, data, type, class and categories but not extras, so
			// only the same screen and target are proven.
			assertTrue(restart.filterEquals(page.getIntent()));
		}
	}

	@Test
	public void shareCarriesTheShareText() throws Exception {
		for (Activity page : openPages()) {
			checkShare(page, SHARE_TEXT);
		}
	}

	@Test
	public void aboutShowsDialogAndRateOpensStorePage() throws Exception {
		for (Activity page : openPages()) {
			// Iptodecimal has its own About text, so its expected message differs from the
			// provider page's.
			String message = page instanceof Iptodecimal ? "DEVELOPED BY SAMPLE DEV" : "DEVELOPED BY SAMPLEWORKS";
			checkAbout(page, message, STORE_PAGE + "com.norsatec.bikinssh");
		}
	}

	@Test
	public void exitItemAsksBeforeFinishing() throws Exception {
		for (Activity page : openPages()) {
			checkExit(page);
		}
	}

	@Test
	public void screenshotIsSavedScannedAndShown() throws Exception {
		for (Activity page : openPages()) {
			checkScreenshot(page);
		}
	}
}
