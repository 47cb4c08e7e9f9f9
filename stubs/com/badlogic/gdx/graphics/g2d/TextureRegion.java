// Stand-in for libGDX's TextureRegion (libGDX 0.9.x is not served): a region's size on its page.
package com.badlogic.gdx.graphics.g2d;

public class TextureRegion {
	int regionWidth, regionHeight;

	TextureRegion() {
	}

	TextureRegion(TextureRegion region) {
		regionWidth = region.regionWidth;
		regionHeight = region.regionHeight;
	}

	public int getRegionWidth() {
		return regionWidth;
	}

	public int getRegionHeight() {
		return regionHeight;
	}
}
