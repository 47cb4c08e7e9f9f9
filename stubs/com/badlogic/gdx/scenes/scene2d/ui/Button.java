// Stand-in for libGDX's old scene2d Button (libGDX 0.9.x is not served): an actor the stage can click.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class Button extends Actor {
	public void setClickListener(ClickListener listener) {
		clickListener = listener;
	}
}
