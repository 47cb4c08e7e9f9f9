// Stand-in for libGDX's Contact (libGDX 0.9.x is not served): wraps the jbox2d contact of the current callback.
package com.badlogic.gdx.physics.box2d;

public class Contact {
	org.jbox2d.dynamics.contacts.Contact contact;

	public Fixture getFixtureA() {
		return (Fixture) contact.getFixtureA().getUserData();
	}

	public Fixture getFixtureB() {
		return (Fixture) contact.getFixtureB().getUserData();
	}

	public void setEnabled(boolean enabled) {
		contact.setEnabled(enabled);
	}
}
