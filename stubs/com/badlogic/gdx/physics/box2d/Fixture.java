// Stand-in for libGDX's Fixture (libGDX 0.9.x is not served): hands each call on to jbox2d.
package com.badlogic.gdx.physics.box2d;

public class Fixture {
	final org.jbox2d.dynamics.Fixture fixture;
	private final Body body;
	private Object userData;

	Fixture(org.jbox2d.dynamics.Fixture fixture, Body body) {
		this.fixture = fixture;
		this.body = body;
		fixture.setUserData(this);
	}

	public void setRestitution(float restitution) {
		fixture.setRestitution(restitution);
	}

	public void setFriction(float friction) {
		fixture.setFriction(friction);
	}

	public void setSensor(boolean sensor) {
		fixture.setSensor(sensor);
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	public Body getBody() {
		return body;
	}
}
