// Stand-in for the AdMob InterstitialAd (play-services-ads is not served, and there is no ad
// server here): loadAd keeps the request and nothing loads, so show() shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	Context context;
	String adUnitId;
	AdListener adListener;
	AdRequest adRequest;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String id) {
		adUnitId = id;
	}

	public void setAdListener(AdListener listener) {
		adListener = listener;
	}

	public void loadAd(AdRequest request) {
		adRequest = request;
	}

	public void show() {
	}
}
