// Stand-in for libGDX's ApplicationListener (libGDX 0.9.x is not served): what the backend runs.
package com.badlogic.gdx;

public interface ApplicationListener {
	void create();

	void resize(int width, int height);

	void render();

	void pause();

	void resume();

	void dispose();
}
