// Stand-in for libGDX's old scene2d Image (libGDX 0.9.x is not served): an actor of a region's size, draws nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Image extends Actor {
	private final TextureRegion region;

	public Image(TextureRegion region) {
		this.region = region;
		width = region.getRegionWidth();
		height = region.getRegionHeight();
	}

	public TextureRegion getRegion() {
		return region;
	}
}
