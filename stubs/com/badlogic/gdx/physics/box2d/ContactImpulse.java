// Stand-in for libGDX's ContactImpulse (libGDX 0.9.x is not served): wraps jbox2d's contact impulse.
package com.badlogic.gdx.physics.box2d;

public class ContactImpulse {
	org.jbox2d.callbacks.ContactImpulse impulse;
}
