// Stand-in for libGDX's old scene2d Action (libGDX 0.9.x is not served): something an actor does over time.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
	/** The actor running this action, set by Actor.action. */
	protected Actor target;
	OnActionCompleted listener;

	public Action setCompletionListener(OnActionCompleted listener) {
		this.listener = listener;
		return this;
	}

	/** Runs delta more seconds of the action; answers true once it is done. */
	protected abstract boolean act(float delta);
}
