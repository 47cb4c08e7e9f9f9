/*
 * A static, invisible wall: a box body centred at x and y with the given width and height, zero
 * density, full restitution and no friction. The caller's tag becomes both the fixture's user data
 * and the name, so one class can stand for several differently labelled walls.
 */
package kr.allatec.actor;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

public class Edge extends Actor {
    private PolygonShape ps;

    public Edge(World world, float x, float y, float width, float height, String tag) {
        super(world);

        this.position.set(x, y);

        BodyDef localBodyDef = new BodyDef();
        localBodyDef.position.set(x, y);
        localBodyDef.type = BodyDef.BodyType.StaticBody;
        this.body = world.createBody(localBodyDef);
        this.body.setUserData(this);
        this.body.setGravityScale(0.0F);

        this.ps = new PolygonShape();
        this.ps.setAsBox(width / 2.0F, height / 2.0F);
        this.fixture = this.body.createFixture(this.ps, 0.0F);
        this.ps.dispose();
        this.fixture.setRestitution(1.0F);
        this.fixture.setFriction(0.0F);
        this.fixture.setUserData(tag);
        this.name = tag;
    }
}
