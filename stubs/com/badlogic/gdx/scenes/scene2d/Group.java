// Stand-in for libGDX's old scene2d Group (libGDX 0.9.x is not served): an actor holding actors.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;

public class Group extends Actor {
	final ArrayList<Actor> children = new ArrayList<>();

	public void addActor(Actor actor) {
		children.add(actor);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		for (Actor child : children.toArray(new Actor[0]))
			child.act(delta);
	}
}
