// Stand-in for libGDX's Body (libGDX 0.9.x is not served): hands each call on to jbox2d.
package com.badlogic.gdx.physics.box2d;

import org.jbox2d.common.Vec2;

import com.badlogic.gdx.math.Vector2;

public class Body {
	final org.jbox2d.dynamics.Body body;
	float gravityScale = 1;
	private Object userData;
	private final Vec2 tmp = new Vec2(), tmp2 = new Vec2();
	private final Vector2 position = new Vector2(), velocity = new Vector2(), localCenter = new Vector2();

	Body(org.jbox2d.dynamics.Body body) {
		this.body = body;
		body.setUserData(this);
	}

	public void applyLinearImpulse(Vector2 impulse, Vector2 point) {
		body.applyLinearImpulse(tmp.set(impulse.x, impulse.y), tmp2.set(point.x, point.y));
	}

	public Vector2 getLocalCenter() {
		Vec2 v = body.getLocalCenter();
		return localCenter.set(v.x, v.y);
	}

	public Vector2 getLinearVelocity() {
		Vec2 v = body.getLinearVelocity();
		return velocity.set(v.x, v.y);
	}

	public void setLinearVelocity(float vx, float vy) {
		body.setLinearVelocity(tmp.set(vx, vy));
	}

	public Vector2 getPosition() {
		Vec2 v = body.getPosition();
		return position.set(v.x, v.y);
	}

	public void setTransform(float x, float y, float angle) {
		body.setTransform(tmp.set(x, y), angle);
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}

	public Object getUserData() {
		return userData;
	}

	/**
	 * This is only stored, and World.step turns it into an extra force, whereas in libGDX Box2D
	 * scales the body's gravity itself.
	 */
	public void setGravityScale(float scale) {
		gravityScale = scale;
	}

	public void setBullet(boolean bullet) {
		body.setBullet(bullet);
	}

	public void setFixedRotation(boolean fixedRotation) {
		body.setFixedRotation(fixedRotation);
	}

	public Fixture createFixture(Shape shape, float density) {
		return new Fixture(body.createFixture(shape.shape, density), this);
	}

	public void destroyFixture(Fixture fixture) {
		body.destroyFixture(fixture.fixture);
	}
}
