// Stand-in for libGDX's ShapeRenderer (libGDX 0.9.x is not served): made and disposed by the game, never used.
package com.badlogic.gdx.graphics.glutils;

public class ShapeRenderer {
	public void dispose() {
	}
}
