// Stand-in for the AdMob AdSize (play-services-ads is not served): the two sizes the game asks for.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
	public static final AdSize MEDIUM_RECTANGLE = new AdSize();
}
