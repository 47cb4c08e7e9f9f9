// Stand-in for libGDX's CircleShape (libGDX 0.9.x is not served): hands each call on to jbox2d.
package com.badlogic.gdx.physics.box2d;

public class CircleShape extends Shape {
	public CircleShape() {
		super(new org.jbox2d.collision.shapes.CircleShape());
	}

	public void setRadius(float radius) {
		shape.m_radius = radius;
	}
}
