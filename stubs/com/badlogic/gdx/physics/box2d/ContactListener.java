// Stand-in for libGDX's ContactListener (libGDX 0.9.x is not served): called from jbox2d's callbacks.
package com.badlogic.gdx.physics.box2d;

public interface ContactListener {
	void beginContact(Contact contact);

	void endContact(Contact contact);

	void preSolve(Contact contact, Manifold oldManifold);

	void postSolve(Contact contact, ContactImpulse impulse);
}
