// Stand-in for libGDX's InputMultiplexer (libGDX 0.9.x is not served): hands each event to its processors in order until one takes it.
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.function.Predicate;

public class InputMultiplexer implements InputProcessor {
	private final ArrayList<InputProcessor> processors = new ArrayList<>();

	public void addProcessor(InputProcessor processor) {
		processors.add(processor);
	}

	private boolean hand(Predicate<InputProcessor> event) {
		for (InputProcessor processor : processors.toArray(new InputProcessor[0]))
			if (event.test(processor)) return true;
		return false;
	}

	public boolean keyDown(int keycode) {
		return hand(p -> p.keyDown(keycode));
	}

	public boolean keyUp(int keycode) {
		return hand(p -> p.keyUp(keycode));
	}

	public boolean keyTyped(char character) {
		return hand(p -> p.keyTyped(character));
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		return hand(p -> p.touchDown(x, y, pointer, button));
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		return hand(p -> p.touchUp(x, y, pointer, button));
	}

	public boolean touchDragged(int x, int y, int pointer) {
		return hand(p -> p.touchDragged(x, y, pointer));
	}

	public boolean touchMoved(int x, int y) {
		return hand(p -> p.touchMoved(x, y));
	}

	public boolean scrolled(int amount) {
		return hand(p -> p.scrolled(amount));
	}
}
