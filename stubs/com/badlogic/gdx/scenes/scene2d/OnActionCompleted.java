// Stand-in for libGDX's old scene2d OnActionCompleted (libGDX 0.9.x is not served): told once when an action ends.
package com.badlogic.gdx.scenes.scene2d;

public interface OnActionCompleted {
	void completed(Action action);
}
