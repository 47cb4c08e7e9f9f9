// Stand-in for libGDX's Color (libGDX 0.9.x is not served): four components, white by default.
package com.badlogic.gdx.graphics;

public class Color {
	/**
	 * Starts white, unlike libGDX, whose Color() has all four components at 0.
	 */
	public float r = 1, g = 1, b = 1, a = 1;

	public Color() {
	}

	public Color(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}
}
