// Stand-in for libGDX's Gdx (libGDX 0.9.x is not served): the backend's services, set by AndroidApplication.
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;

public class Gdx {
	public static Graphics graphics;
	public static Input input;
	public static Files files;
	public static GL10 gl;
}
