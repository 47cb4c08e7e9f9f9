// Stand-in for libGDX's Shape (libGDX 0.9.x is not served): holds the jbox2d shape.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
	final org.jbox2d.collision.shapes.Shape shape;

	Shape(org.jbox2d.collision.shapes.Shape shape) {
		this.shape = shape;
	}

	/** The jbox2d shape is a plain Java object, so there is no native memory to free. */
	public void dispose() {
	}
}
