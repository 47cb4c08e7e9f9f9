// Stand-in for libGDX's old FadeOut (libGDX 0.9.x is not served): fades the target's alpha to 0.
package com.badlogic.gdx.scenes.scene2d.actions;

public class FadeOut extends Fade {
	private FadeOut(float duration) {
		super(duration, 0);
	}

	public static FadeOut $(float duration) {
		return new FadeOut(duration);
	}
}
