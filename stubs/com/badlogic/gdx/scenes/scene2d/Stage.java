// Stand-in for libGDX's old scene2d Stage (libGDX 0.9.x is not served): runs its actors' actions and clicks, draws nothing.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;

import java.util.HashMap;

public class Stage implements InputProcessor {
	private final float width, height;
	private final Group root = new Group();
	/** The actor each pointer went down on. */
	private final HashMap<Integer, Actor> pressed = new HashMap<>();

	/** Maps the whole window onto width x height, y up. */
	public Stage(float width, float height, boolean stretch) {
		// stretch is ignored here, whereas libGDX's Stage keeps the aspect ratio when it is false.
		this.width = width;
		this.height = height;
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
	}

	/** Holds no GPU resources here, so there is nothing to free. */
	public void dispose() {
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public Group getRoot() {
		return root;
	}

	private float stageX(int x) {
		return x * width / Gdx.graphics.getWidth();
	}

	private float stageY(int y) {
		return (Gdx.graphics.getHeight() - y) * height / Gdx.graphics.getHeight();
	}

	/** The topmost (last added) visible actor with a click listener at that stage point, or null. */
	private Actor hit(float x, float y) {
		// Only the root's direct children are tested, while libGDX's Stage also searches actors
		// inside nested groups.
		for (int i = root.children.size() - 1; i >= 0; i--) {
			Actor a = root.children.get(i);
			if (a.visible && a.clickListener != null && x >= a.x && x <= a.x + a.width && y >= a.y && y <= a.y + a.height) return a;
		}
		return null;
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		Actor actor = hit(stageX(x), stageY(y));
		if (actor == null) return false;
		pressed.put(pointer, actor);
		return true;
	}

	/** A touch that went down and comes up on the same actor clicks it. */
	public boolean touchUp(int x, int y, int pointer, int button) {
		Actor actor = pressed.remove(pointer);
		if (actor == null) return false;
		float stageX = stageX(x), stageY = stageY(y);
		if (hit(stageX, stageY) == actor) actor.clickListener.click(actor, stageX - actor.x, stageY - actor.y);
		return true;
	}

	public boolean touchDragged(int x, int y, int pointer) {
		return pressed.containsKey(pointer);
	}

	public boolean keyDown(int keycode) {
		return false;
	}

	public boolean keyUp(int keycode) {
		return false;
	}

	public boolean keyTyped(char character) {
		return false;
	}

	public boolean touchMoved(int x, int y) {
		return false;
	}

	public boolean scrolled(int amount) {
		return false;
	}
}
