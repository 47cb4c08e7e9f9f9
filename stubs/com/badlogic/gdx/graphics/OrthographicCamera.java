// Stand-in for libGDX's OrthographicCamera (libGDX 0.9.x is not served): keeps the view and turns window pixels into world units.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
	public final Vector3 position = new Vector3();
	public final Matrix4 combined = new Matrix4();
	public float viewportWidth;
	public float viewportHeight;

	public OrthographicCamera() {
	}

	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
	}

	/** Sets the viewport and centres the camera on it; y always points up here. */
	public void setToOrtho(boolean yDown, float viewportWidth, float viewportHeight) {
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
		position.set(viewportWidth / 2, viewportHeight / 2, 0);
	}

	/**
	 * Leaves combined as it is; libGDX rebuilds it from position and viewport here.
	 */
	public void update() {
	}

	/** Turns window pixels (y down, of the whole screen) into world units. */
	public void unproject(Vector3 v) {
		float width = Gdx.graphics.getWidth(), height = Gdx.graphics.getHeight();
		v.set((2 * v.x / width - 1) * viewportWidth / 2 + position.x, (2 * (height - v.y) / height - 1) * viewportHeight / 2 + position.y, v.z);
	}
}
