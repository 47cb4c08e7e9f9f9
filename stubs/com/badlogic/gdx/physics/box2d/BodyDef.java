// Stand-in for libGDX's BodyDef (libGDX 0.9.x is not served): read by World.createBody.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class BodyDef {
	public enum BodyType {
		StaticBody(org.jbox2d.dynamics.BodyType.STATIC),
		KinematicBody(org.jbox2d.dynamics.BodyType.KINEMATIC),
		DynamicBody(org.jbox2d.dynamics.BodyType.DYNAMIC);

		final org.jbox2d.dynamics.BodyType type;

		BodyType(org.jbox2d.dynamics.BodyType type) {
			this.type = type;
		}
	}

	public Vector2 position = new Vector2();
	public BodyType type = BodyType.StaticBody;
}
