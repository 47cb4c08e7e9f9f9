/*
 * A power-up that falls from a broken block: a 0.8125 by 0.28125 sensor box at the block's centre,
 * drawn from the sprite item plus the block's item number. One downward impulse sets it moving,
 * and with gravity off it keeps that speed. update keeps the sprite on the body and, once the body
 * is below y 4, clears itemtype and flags the item dead.
 */
package kr.allatec.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import kr.allatec.bb.Assets;

public class Items extends Actor {

    Block b;
    Color color;
    private int pType;
    public boolean isEat;
    public int itemtype;

    PolygonShape ps;

    public Items(World world, Block block) {
        super(world);
        this.width = 0.8125f;
        this.height = 0.28125f;
        this.position.set(block.position.x, block.position.y);

        BodyDef localBodyDef = new BodyDef();
        localBodyDef.position.set(block.position.x, block.position.y);
        localBodyDef.type = BodyDef.BodyType.DynamicBody;
        this.body = world.createBody(localBodyDef);
        this.body.setUserData(this);
        this.body.setGravityScale(0.0F);

        this.body.setFixedRotation(true);
        this.ps = new PolygonShape();
        this.ps.setAsBox(this.width / 2.0F, this.height / 2.0F);
        this.fixture = this.body.createFixture(this.ps, 1.0F);
        this.ps.dispose();
        this.fixture.setSensor(true);
        this.fixture.setUserData("Items");
        this.name = "Items";

        this.atlas = Assets.atlas;
        this.xOffset = this.width / 2.0F;
        this.yOffset = this.height / 2.0F;
        this.mSprite = this.atlas.createSprite("item" + block.item);
        // Only the size set here lasts; the next line moves the sprite so its corner is the centre
        // minus the offsets.
        this.mSprite.setBounds(block.position.x, block.position.y, this.width , this.height);
        this.mSprite.setPosition(this.position.x - this.xOffset, this.position.y - this.yOffset);

        // Mass is density 1 times 0.8125 by 0.28125, about 0.2285, so the impulse of 1.2 gives a
        // fall speed of about 5.25 per second.
        this.body.applyLinearImpulse(new Vector2(0.0F, -1.2F), this.body.getLocalCenter());
        this.isEat = false;
        this.itemtype = block.item;
    }

    @Override
    public void update(float delta, float x, float y) {

        this.position.set(this.body.getPosition());
        this.mSprite.setPosition(this.position.x - this.xOffset, this.position.y - this.yOffset);

        if (this.body.getPosition().y < 4.0f) {
            this.itemtype = 0;
            this.isDead = true;
        }
    }

}
