/*
 * Drives the start screen as a user would, under Robolectric: it is launched through the package's
 * launcher intent, then the tests tap its buttons, drawer items, toolbar menu and Back key.
 * Started screens are not run by themselves; each check reads the intent the screen last started,
 * and openNext starts it only when the new screen itself must be inspected. The share, about, exit
 * and screenshot checks come from User and are the same ones PageScreenTest runs on the page
 * screens.
 */
package com.norsatec.bikinssh;

import static com.norsatec.bikinssh.User.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private Activity main;

	/** Starts the app as the launcher does: the manifest's launcher activity. */
	@Before
	public void launch() throws Exception {
		// Installed first, so that the screen, once started, can find an app that takes shared
		// text.
		installShareTarget();
		// Resolving the launcher intent makes the tests depend on the manifest naming MainActivity
		// as the launcher entry, which the first test asserts.
		main = start(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.norsatec.bikinssh"));
	}

	@Test
	public void startScreenShowsToolbarDrawerBannerAndButtons() {
		assertEquals(MainActivity.class, main.getClass());
		assertEquals("SSH MAKER", toolbar(main).getTitle());
		assertNotNull(toolbar(main).getNavigationIcon());
		assertNotNull(main.findViewById(R.id.adView));
		assertNotNull(main.findViewById(R.id.nv));
		assertEquals("servervpn", ((Button) main.findViewById(R.id.servervpn)).getText().toString());
		// The drawer menu must hold exactly four items; adding or removing one breaks this count.
		assertEquals(4, ((NavigationView) main.findViewById(R.id.nv)).getMenu().size());
	}

	@Test
	public void providerButtonsOpenTheirPages() throws Exception {
		// Only the target class is checked for servervpn and flyssh; fastssh is actually started
		// so its title and loaded page can be seen.
		main.findViewById(R.id.servervpn).performClick();
		assertEquals(Servervpn.class.getName(), nextStartedClass(main));
		main.findViewById(R.id.flyssh).performClick();
		assertEquals(Flyssh.class.getName(), nextStartedClass(main));
		main.findViewById(R.id.fastssh).performClick();
		Activity page = openNext(main);
		assertEquals(Fastssh.class, page.getClass());
		assertEquals("FASTSSH", toolbar(page).getTitle());
		assertEquals("https://www.fastssh.com", shadowOf((WebView) page.findViewById(R.id.web)).getLastLoadedUrl());
	}

	@Test
	public void drawerIconOpensAndClosesDrawerAndItemsOpenTheirScreens() throws Exception {
		DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawerlayout);
		// Each tap toggles the drawer, and because it slides, its animation must settle before its
		// open state is read.
		tapNavigationIcon(main);
		waitForAnimations(drawer);
		assertTrue(drawer.isDrawerOpen(GravityCompat.START));
		tapNavigationIcon(main);
		waitForAnimations(drawer);
		assertFalse(drawer.isDrawerOpen(GravityCompat.START));

		NavigationView nv = (NavigationView) main.findViewById(R.id.nv);
		// Performing the item on the menu directly skips opening the drawer first.
		nv.getMenu().performIdentifierAction(R.id.ssh, 0);
		assertEquals(Sshtool.class.getName(), nextStartedClass(main));
		nv.getMenu().performIdentifierAction(R.id.ip, 0);
		Activity ip = openNext(main);
		assertEquals(Iptodecimal.class, ip.getClass());
		assertEquals("IP TO DECIMAL", toolbar(ip).getTitle());
		assertEquals("https://www.fastssh.com/page/ip-to-decimal", shadowOf((WebView) ip.findViewById(R.id.web)).getLastLoadedUrl());
	}

	@Test
	public void shareCarriesTheShareText() {
		checkShare(main, "Download SSH MAKER on Google Play Store! " + STORE_PAGE + "com.example.sshmaker");
	}

	@Test
	public void aboutShowsDialogAndRateOpensStorePage() {
		checkAbout(main, "DEVELOPED BY EXAMPLE STUDIO", STORE_PAGE + "com.example.sshmaker");
	}

	@Test
	public void exitItemAsksBeforeFinishing() {
		checkExit(main);
	}

	@Test
	public void backKeyAsksBeforeFinishing() {
		// Back does not finish at once: it shows the exit dialog, No must leave the screen
		// running, and only a second Back answered with Yes finishes it.
		pressBack(main);
		assertEquals("Are you sure you want to exit?", shadowOf(dialog()).getMessage());
		tapDialogButton(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(main.isFinishing());
		pressBack(main);
		tapDialogButton(DialogInterface.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}

	@Test
	public void screenshotIsSavedScannedAndShown() {
		checkScreenshot(main);
	}
}
