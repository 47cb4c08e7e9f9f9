// Stand-in for libGDX's old scene2d ClickListener (libGDX 0.9.x is not served): told of a click, in the actor's coordinates.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface ClickListener {
	void click(Actor actor, float x, float y);
}
