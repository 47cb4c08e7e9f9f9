// Stand-in for libGDX's AndroidApplicationConfiguration (libGDX 0.9.x is not served): kept, not read.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	public boolean useAccelerometer;
	public boolean useCompass;
	public boolean useWakelock;
	public boolean useGL20;
}
