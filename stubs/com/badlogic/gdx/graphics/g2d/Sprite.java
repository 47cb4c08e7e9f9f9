// Stand-in for libGDX's Sprite (libGDX 0.9.x is not served): keeps bounds, origin and scale, draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Rectangle;

public class Sprite extends TextureRegion {
	private float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1;

	/** A sprite of the region's size at 0,0. */
	public Sprite(TextureRegion region) {
		super(region);
		// The origin stays at 0,0, unlike libGDX, which puts it at the sprite's centre.
		width = region.regionWidth;
		height = region.regionHeight;
	}

	public void setBounds(float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setOrigin(float originX, float originY) {
		this.originX = originX;
		this.originY = originY;
	}

	public void setScale(float scaleX, float scaleY) {
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}

	/** The bounds, scaled about the origin. */
	public Rectangle getBoundingRectangle() {
		return new Rectangle(x + originX - originX * scaleX, y + originY - originY * scaleY, width * scaleX, height * scaleY);
	}

	public void draw(SpriteBatch batch) {
	}
}
