// Stand-in for libGDX's old scene2d ImageButton (libGDX 0.9.x is not served): a button of a region's size, draws nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ImageButton extends Button {
	private final Image image;

	public ImageButton(TextureRegion region) {
		image = new Image(region);
		width = image.width;
		height = image.height;
	}

	public Image getImage() {
		return image;
	}
}
