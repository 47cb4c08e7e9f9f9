/*
 * A second kinematic bar that follows the touch point like the paddle but never changes size or
 * shoots. The constructor builds a fixed-rotation box tagged PaddleBar, with full restitution, no
 * friction and a bar sprite. update clamps the centre inside the 0 to 15 play width before moving
 * body and sprite.
 */
package kr.allatec.actor;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import kr.allatec.bb.Assets;

public class PaddleBar extends Actor {
    public float tempWidth;
    public float tempHeight;

    private PolygonShape ps;
    private Vector2 MOVE;
    private boolean canMove;
    public boolean canShoot;


    public Sprite paddlebar;

    public boolean bstartball;
    public boolean bretry;

    public PaddleBar(World world, float x, float y, float width, float height, int skin)
    {
        super(world);

        this.tempWidth = width;
        this.tempHeight = height;

        this.width = width;
        this.height = height;
        this.position.set(x, y);

        this.xOffset = (this.tempWidth / 2.0F);
        this.yOffset = (this.height / 2.0F);

        BodyDef localBodyDef = new BodyDef();
        localBodyDef.position.set(x, y);
        localBodyDef.type = BodyDef.BodyType.KinematicBody;

        this.body = world.createBody(localBodyDef);
        this.body.setUserData(this);
        this.body.setGravityScale(0.0F);

        this.body.setFixedRotation(true);

        this.ps = new PolygonShape();
        this.ps.setAsBox(width / 2.0F, height / 2.0F);
        // Density has no effect on a kinematic body; it moves only by setTransform in update.
        this.fixture = this.body.createFixture(this.ps, 1.0F);
        this.ps.dispose();
        this.fixture.setRestitution(1.0F);
        this.fixture.setFriction(0.0F);
        this.name = "PaddleBar";
        this.fixture.setUserData("PaddleBar");


        this.canMove = false;

        this.atlas = Assets.atlas;
        this.paddlebar = this.atlas.createSprite("bar");
        this.paddlebar.setBounds(x - this.tempWidth / 2.0F, y - height / 2.0F, this.tempWidth, height);
        this.paddlebar.setOrigin(this.tempWidth / 2.0F, height / 2.0F);
        this.bretry = false;
    }

    public void setCanMove(boolean canMove)
    {
        this.canMove = canMove;
    }

    @Override
    public void update(float delta, float touchX, float touchY)
    {
        this.position.x = touchX;
        this.position.y = touchY;

        // tempWidth never changes in this class, so xOffset stays half the built width.
        this.xOffset = (this.tempWidth / 2.0F);

        // With width 3 the offset is 1.5: a touch at 0.5 puts the centre at 1.5, and a touch at
        // 14.2 puts it at 13.5.
        if(this.position.x - this.xOffset <= 0.0F)
            this.position.x = this.xOffset;

        if(this.position.x + this.xOffset >= 15.0F)
            this.position.x = 15.0F - this.xOffset;

        // The body goes to the centre and the sprite to its lower-left corner, so the collision
        // box lies over the drawn bar.
        this.body.setTransform(this.position.x, this.position.y, 0.0F);
        this.paddlebar.setPosition(this.position.x - this.xOffset, this.position.y - this.yOffset);

    }


}
