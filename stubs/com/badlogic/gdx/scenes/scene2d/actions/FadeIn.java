// Stand-in for libGDX's old FadeIn (libGDX 0.9.x is not served): fades the target's alpha to 1.
package com.badlogic.gdx.scenes.scene2d.actions;

public class FadeIn extends Fade {
	private FadeIn(float duration) {
		super(duration, 1);
	}

	public static FadeIn $(float duration) {
		return new FadeIn(duration);
	}
}
