// Stand-in for libGDX's GL10 (libGDX 0.9.x is not served): the calls the game makes; the backend's does nothing.
package com.badlogic.gdx.graphics;

public interface GL10 {
	int GL_COLOR_BUFFER_BIT = 0x4000;

	void glClear(int mask);

	void glViewport(int x, int y, int width, int height);
}
