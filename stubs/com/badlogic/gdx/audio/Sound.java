// Stand-in for libGDX's Sound (libGDX 0.9.x is not served): AssetManager's sounds play nothing.
package com.badlogic.gdx.audio;

public interface Sound {
	void play();

	void dispose();
}
