// Stand-in for libGDX's PolygonShape (libGDX 0.9.x is not served): hands each call on to jbox2d.
package com.badlogic.gdx.physics.box2d;

public class PolygonShape extends Shape {
	public PolygonShape() {
		super(new org.jbox2d.collision.shapes.PolygonShape());
	}

	public void setAsBox(float hx, float hy) {
		((org.jbox2d.collision.shapes.PolygonShape) shape).setAsBox(hx, hy);
	}
}
