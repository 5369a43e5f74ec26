/*
 * Stand-in for the ads SDK, which is not served here: a banner's place in the layout. No ad is
 * fetched; the view shows only its layout's background.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
