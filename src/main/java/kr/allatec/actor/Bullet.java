/*
 * A shot from the paddle: a dynamic, fixed-rotation sensor box with no gravity, so it reports
 * contacts without bouncing off them. Each update adds a small upward impulse, so the shot speeds
 * up on every call. It also moves the sprite onto the body and flags the shot dead once its y
 * reaches 21.03125.
 */
package kr.allatec.actor;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class Bullet extends Actor {
    PolygonShape ps;
    Vector2 vel;

    public Bullet(World world, float x, float y, float width, float height) {
        super(world);
        this.width = width;
        this.height = height;
        // Offsets are half of the sprite size: Paddle's 0.5 by 0.55 gives a 0.125 by about 0.367
        // sprite, with offsets 0.0625 and about 0.183.
        this.xOffset = (width / 4.0F / 2.0F);
        this.yOffset = (height / 1.5F / 2.0F);
        this.position.set(x, y);
        BodyDef localBodyDef = new BodyDef();
        localBodyDef.position.set(x, y);
        localBodyDef.type = BodyDef.BodyType.DynamicBody;
        this.body = world.createBody(localBodyDef);
        this.body.setUserData(this);
        this.body.setGravityScale(0.0F);
        // Bullet mode keeps the fast shot from passing through blocks between steps.
        this.body.setBullet(true);
        this.body.setFixedRotation(true);
        this.ps = new PolygonShape();
        // Collision box is the sprite's size, a quarter of the width by the height divided by
        // 1.5, not the width and height passed in; setAsBox takes half of each.
        this.ps.setAsBox(this.xOffset, this.yOffset);
        this.fixture = this.body.createFixture(this.ps, 1.0F);
        this.ps.dispose();
        this.fixture.setSensor(true);
        this.fixture.setUserData("Bullet");
        this.name = "Bullet";
        this.mSprite = this.atlas.createSprite("bullet");
        this.mSprite.setBounds(x, y, width / 4.0F, height / 1.5F);
        this.mSprite.setPosition(this.position.x - this.xOffset, this.position.y - this.yOffset);
    }

    @Override
    public void update(float delta, float x, float y) {
        this.body.applyLinearImpulse(new Vector2(0.0F, 0.15F), this.body.getLocalCenter());
        this.position.set(this.body.getPosition());
        this.mSprite.setPosition(this.position.x - this.xOffset, this.position.y - this.yOffset);
        if (this.body.getPosition().y >= 21.03125F)
            this.isDead = true;
    }
}
