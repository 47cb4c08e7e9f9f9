// Stand-in for libGDX's Graphics (libGDX 0.9.x is not served): screen size and frame timing.
package com.badlogic.gdx;

public interface Graphics {
	int getWidth();

	int getHeight();

	/** Seconds between the last two frames. */
	float getDeltaTime();

	int getFramesPerSecond();
}
