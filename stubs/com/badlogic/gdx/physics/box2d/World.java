// Stand-in for libGDX's World (libGDX 0.9.x is not served): hands each call on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Settings;
import org.jbox2d.common.Vec2;

import com.badlogic.gdx.math.Vector2;

public class World {
	final org.jbox2d.dynamics.World world;
	private final Vec2 force = new Vec2();

	public World(Vector2 gravity, boolean doSleep) {
		world = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y), doSleep);
	}

	public static void setVelocityThreshold(float threshold) {
		Settings.velocityThreshold = threshold;
	}

	/** jbox2d 2.1 has no gravity scale, so gravity * (scale - 1) is added as a force first. */
	public void step(float timeStep, int velocityIterations, int positionIterations) {
		Vec2 g = world.getGravity();
		if (g.x != 0 || g.y != 0) {
			for (org.jbox2d.dynamics.Body b = world.getBodyList(); b != null; b = b.getNext()) {
				float scale = ((Body) b.getUserData()).gravityScale;
				// For example, with gravity (0, -10), scale 0 and mass 2, the force is (0, -10) *
				// (-1 * 2) = (0, 20), which cancels gravity. Box2D clears forces after each step,
				// so it is applied anew every step.
				if (scale != 1 && b.isAwake()) b.applyForce(force.set(g).mulLocal((scale - 1) * b.getMass()), b.getWorldCenter());
			}
		}
		world.step(timeStep, velocityIterations, positionIterations);
	}

	public Body createBody(BodyDef def) {
		org.jbox2d.dynamics.BodyDef d = new org.jbox2d.dynamics.BodyDef();
		d.type = def.type.type;
		d.position.set(def.position.x, def.position.y);
		return new Body(world.createBody(d));
	}

	public void destroyBody(Body body) {
		world.destroyBody(body.body);
	}

	public void setContactListener(final ContactListener listener) {
		final Contact contact = new Contact();
		final Manifold manifold = new Manifold();
		final ContactImpulse impulse = new ContactImpulse();
		world.setContactListener(new org.jbox2d.callbacks.ContactListener() {
			public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
				contact.contact = c;
				listener.beginContact(contact);
			}

			public void endContact(org.jbox2d.dynamics.contacts.Contact c) {
				contact.contact = c;
				listener.endContact(contact);
			}

			public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold m) {
				contact.contact = c;
				manifold.manifold = m;
				listener.preSolve(contact, manifold);
			}

			public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) {
				contact.contact = c;
				impulse.impulse = i;
				listener.postSolve(contact, impulse);
			}
		});
	}
}
