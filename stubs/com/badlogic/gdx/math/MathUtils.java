// Stand-in for libGDX's MathUtils (libGDX 0.9.x is not served): only the members the game calls.
package com.badlogic.gdx.math;

import java.util.Random;

public class MathUtils {
	public static Random random = new Random();

	/** A random number between start and end. */
	public static float random(float start, float end) {
		return start + random.nextFloat() * (end - start);
	}
}
