// Stand-in for the AdMob AdView (play-services-ads is not served, and there is no ad server here):
// a plain empty view; loadAd keeps the request and nothing loads, so no listener is ever called.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
	AdSize adSize;
	String adUnitId;
	AdListener adListener;
	AdRequest adRequest;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
		adSize = size;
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

	public void destroy() {
		adRequest = null;
	}
}
