/*
 * Stand-in for the ads SDK, which is not served here: the callback an interstitial calls when
 * it closes.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
