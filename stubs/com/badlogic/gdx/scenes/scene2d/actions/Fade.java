// Stand-in for the fading of libGDX's old FadeIn/FadeOut (libGDX 0.9.x is not served): moves the target's alpha linearly.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

class Fade extends Action {
	private final float duration, toAlpha;
	private float fromAlpha, time;
	private boolean started;

	Fade(float duration, float toAlpha) {
		this.duration = duration;
		this.toAlpha = toAlpha;
	}

	/** Starts from the target's alpha at its first run. */
	@Override
	protected boolean act(float delta) {
		if (!started) {
			started = true;
			fromAlpha = target.color.a;
		}
		time = Math.min(time + delta, duration);
		target.color.a = time >= duration ? toAlpha : fromAlpha + (toAlpha - fromAlpha) * time / duration;
		return time >= duration;
	}
}
