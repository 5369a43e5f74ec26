/*
 * Stand-in for the ads SDK, which is not served here. loadAd marks the ad loaded without
 * fetching one, and show closes it at once: it clears loaded and tells the listener.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String adUnitId;
	private boolean loaded;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void show() {
		// In the SDK, show returns before the ad is dismissed; here onAdClosed runs inside show.
		loaded = false;
		if (listener != null) {
			listener.onAdClosed();
		}
	}
}
