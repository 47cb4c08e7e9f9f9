// Stand-in for libGDX's Vector2 (libGDX 0.9.x is not served): only the members the game calls.
package com.badlogic.gdx.math;

public class Vector2 {
	public float x;
	public float y;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2 set(Vector2 v) {
		return set(v.x, v.y);
	}

	/** The angle to the x axis in degrees, in [0, 360). */
	public float angle() {
		float angle = (float) Math.toDegrees(StrictMath.atan2(y, x));
		if (angle < 0) angle += 360;
		return angle;
	}
}
