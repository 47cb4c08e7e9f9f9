// Stand-in for libGDX's old scene2d Actor (libGDX 0.9.x is not served): a box on the stage that runs actions, draws nothing.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

import java.util.ArrayList;

public class Actor {
	public float x, y, width, height;
	public boolean visible = true;
	public final Color color = new Color();
	/** Set by Button; the stage calls it for a click. */
	protected ClickListener clickListener;
	private final ArrayList<Action> actions = new ArrayList<>();

	public void action(Action action) {
		action.target = this;
		actions.add(action);
	}

	/** Runs the actions; a finished one is removed, then its completion listener is told. */
	public void act(float delta) {
		for (Action action : actions.toArray(new Action[0])) {
			if (action.act(delta)) {
				actions.remove(action);
				if (action.listener != null) action.listener.completed(action);
			}
		}
	}
}
