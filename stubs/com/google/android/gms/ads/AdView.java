/*
 * Stand-in for the ad service's banner view, which is not rebuilt here: a plain View, so layouts
 * inflate it, with only the member the app calls. It loads and shows no ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	/**
	 * attrs reach only View, so the adSize and adUnitId attributes the public AdView reads are
	 * ignored.
	 */
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
	}
}
