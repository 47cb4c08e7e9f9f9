// Stand-in for libGDX's SpriteBatch (libGDX 0.9.x is not served): draws nothing, as no renderer is rebuilt.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

public class SpriteBatch {
	public void setProjectionMatrix(Matrix4 projection) {
	}

	public void begin() {
	}

	public void end() {
	}

	public void draw(TextureRegion region, float x, float y, float width, float height) {
	}

	public void dispose() {
	}
}
