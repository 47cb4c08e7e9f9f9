/*
 * The player's kinematic paddle, with a plain sprite and a gun overlay sprite. Each update moves
 * it to the touch point clamped to the 0 to 15 play width, then applies any grow or shrink
 * requested through setGrow and setShrink. growPaddle, shrinkPaddle and resetPaddle rebuild the
 * fixture and sprite bounds from tempWidth, while width keeps the built size. While canShoot is
 * set, update raises shootTimer once every 0.25 seconds, and each shoot call returns two new
 * Bullets until twelve have been made.
 */
package kr.allatec.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import java.util.ArrayList;

import kr.allatec.bb.Assets;

public class Paddle extends Actor {
    private Box2DDebugRenderer debugRenderer = new Box2DDebugRenderer();
    /**
     * tempWidth is the current width after grow or shrink; width stays the size the paddle was
     * built with and is what resetPaddle returns to.
     */
    public float tempWidth;
    public float tempHeight;

    private PolygonShape ps;
    /**
     * shoot returns this same list and clears it at the start of the next call, so callers need to
     * take the bullets out first.
     */
    private ArrayList<Bullet> bullets;
    private Vector2 MOVE;
    private boolean canMove;
    public boolean canShoot;
    public int shootCnt;
    private boolean shrink;
    private boolean grow;
    public boolean resetPaddle;


    public Sprite paddle;
    public Sprite gunAtlas2;

    FixtureDef fd;
    float bulletTimer;
    public boolean shootTimer;
    public boolean bretry;
    Color color;


    public boolean bstartball;
    public boolean btouchBall;

    public Paddle(World world, float x, float y, float width, float height, int skin) {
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
        // A kinematic body is moved only by setTransform in update and is not pushed back by the
        // ball.
        localBodyDef.type = BodyDef.BodyType.KinematicBody;

        this.body = world.createBody(localBodyDef);
        this.body.setUserData(this);
        this.body.setGravityScale(0.0F);

        this.body.setFixedRotation(true);

        this.ps = new PolygonShape();
        this.ps.setAsBox(width / 2.0F, height / 2.0F);
        // Density has no effect on a kinematic body, so the 0 here and the 1 used when the fixture
        // is rebuilt behave the same.
        this.fixture = this.body.createFixture(this.ps, 0.0F);
        this.ps.dispose();

        this.fixture.setRestitution(1.0F);
        this.fixture.setFriction(0.0F);
        this.fixture.setUserData("Paddle");
        this.name = "Paddle";

        this.bullets = new ArrayList<Bullet>();
        this.MOVE = new Vector2();
        this.canMove = false;
        this.canShoot = false;
        this.shootCnt = 0;
        this.shrink = false;
        this.grow = false;
        this.resetPaddle = false;

            this.atlas = Assets.atlas;
            this.paddle = this.atlas.createSprite("paddle");
            this.paddle.setBounds(x - this.tempWidth / 2.0F, y - height / 2.0F, this.tempWidth, height);
            this.paddle.setOrigin(this.tempWidth / 2.0F, height / 2.0F);

            this.gunAtlas2 = this.atlas.createSprite("gunpaddle2");
            // The gun overlay keeps its own 3.4375 by 0.5 size, starting centred at x 7.5, half
            // the play width, until update moves it onto the paddle.
            this.gunAtlas2.setBounds(5.78125F, 4.34375F, 3.4375F, 0.5f);
            this.gunAtlas2.setOrigin(this.tempWidth / 2.0f, height / 2.0f);


        this.bulletTimer = 0.0F;
        this.shootTimer = false;
        this.bretry = false;

        this.btouchBall = false;

    }

    /**
     * Does nothing once tempWidth is 4 or more; otherwise it widens by a quarter and turns the gun
     * off, so 3.0 becomes 3.75, then 4.6875, and stops.
     */
    private void growPaddle() {
        if (this.tempWidth >= 4.0F)
            return;

        if (this.canShoot)
            this.canShoot = false;

        this.body.destroyFixture(this.fixture);
        this.tempWidth *= 1.25F;


        this.ps = new PolygonShape();
        this.ps.setAsBox(this.tempWidth / 2.0F, this.height / 2.0F);
        this.fixture = this.body.createFixture(this.ps, 1.0F);
        this.ps.dispose();
        this.fixture.setRestitution(1.0F);
        this.fixture.setUserData("Paddle");

        this.paddle.setBounds(this.position.x - this.tempWidth / 2.0F, this.position.y - this.height / 2.0F, this.tempWidth, this.height);
        this.paddle.setOrigin(this.tempWidth / 2.0F, this.height / 2.0F);

        // 1.71875 is half the overlay's 3.4375 width, so the gun stays centred on the paddle at
        // its fixed size whatever tempWidth is.
        this.gunAtlas2.setBounds(this.position.x-1.71875F, this.position.y-0.25F, 3.4375f, 0.5f);
        this.gunAtlas2.setOrigin(this.tempWidth / 2.0F, this.height / 2.0F);


        this.name = "Paddle";


    }

    /**
     * Does nothing once tempWidth is 2.7 or less; otherwise it narrows by a quarter, so 4.0
     * becomes 3.0, then 2.25, and stops.
     */
    private void shrinkPaddle() {
        if (this.tempWidth <= 2.7F)
            return;

        if (this.canShoot)
            this.canShoot = false;

        this.body.destroyFixture(this.fixture);
        this.tempWidth *= 0.75F;
        if (this.tempWidth < 0.2f)
            this.isDead = true;


        this.ps = new PolygonShape();
        this.ps.setAsBox(this.tempWidth / 2.0F, this.height / 2.0F);
        this.fixture = this.body.createFixture(this.ps, 1.0F);
        this.ps.dispose();
        this.fixture.setRestitution(1.0F);
        this.fixture.setUserData("Paddle");

        this.paddle.setBounds(this.position.x - this.tempWidth / 2.0F, this.position.y - this.height / 2.0F, this.tempWidth, this.height);
        this.paddle.setOrigin(this.tempWidth / 2.0F, this.height / 2.0F);

        this.gunAtlas2.setBounds(this.position.x-1.71875F, this.position.y-0.25F, 3.4375f, 0.5f);
        this.gunAtlas2.setOrigin(this.tempWidth / 2.0F, this.height / 2.0F);

        this.name = "Paddle";

    }

    public boolean canShoot() {
        return this.canShoot;
    }

    public void disableGun() {
        this.canShoot=false;
    }

    /**
     * resetPaddle clears canShoot, so it has to run before canShoot is set; the gun always starts
     * on the original width.
     */
    public void enableGun() {
        resetPaddle();
        this.canShoot=true;
        }

    public void resetPaddle() {
        this.tempWidth = this.width;
        this.canShoot = false;
        this.body.destroyFixture(this.fixture);

        this.ps = new PolygonShape();
        this.ps.setAsBox(this.width / 2.0F, this.height / 2.0F);
        this.fixture = this.body.createFixture(this.ps, 1.0F);
        this.ps.dispose();
        this.fixture.setRestitution(1.0F);
        this.fixture.setUserData("Paddle");

        this.paddle.setBounds(this.position.x - this.tempWidth / 2.0F, this.position.y - this.height / 2.0F, this.tempWidth, this.height);
        this.paddle.setOrigin(this.tempWidth / 2.0F, this.height / 2.0F);

        this.gunAtlas2.setBounds(this.position.x-1.71875F, this.position.y-0.25F, 3.4375f, 0.5f);
        this.gunAtlas2.setOrigin(this.tempWidth / 2.0F, this.height / 2.0F);

        this.name = "Paddle";
    }


    public void setCanMove(boolean canMove) {
        this.canMove = canMove;
    }

    /**
     * The request is applied at the end of the next update, once, and then cleared.
     */
    public void setGrow() {
        this.grow = true;
    }

    public void setShrink() {
        this.shrink = true;
    }

    public ArrayList<Bullet> shoot() {
        this.bullets.clear();

        // Six calls give twelve bullets; the seventh resets the count, turns the gun off and
        // returns the list empty.
        if (this.shootCnt >= 12) {
            this.shootCnt = 0;
            disableGun();
        } else {
            // A paddle at (7.5, 4.5) with height 0.5 fires from (8.325, 5.4) and (6.58, 5.4), one
            // on each side of the centre.
            this.bullets.add(new Bullet(world, this.position.x + 0.825f , this.position.y + this.height + 0.4f, 0.5f, 0.55f));
            this.bullets.add(new Bullet(world, this.position.x - 0.92f, this.position.y + this.height + 0.4f, 0.5f, 0.55f));
            this.shootCnt += 2;
        }
        return this.bullets;

    }

    @Override
    public void update(float delta, float touchX, float touchY) {
        this.position.x = touchX;       //터치 좌표를 x축 좌표로 삼는다.
        this.position.y = touchY;       //터치 좌표를 y축 좌표로 삼는다.
        // xOffset is recomputed from tempWidth; a size change made at the end of this update
        // reaches the clamp and sprite placement only on the next call.
        this.xOffset = (this.tempWidth / 2.0F);

        float x = this.position.x;

        // Keeps the paddle within the 0 to 15 play width; position.x takes the clamped x too, so
        // bullets and the ball's bounce zones follow the paddle as drawn.
        if (x - this.xOffset <= 0.0F)      //패들을 화면 밖으로 못나가게 하기 위함
            x = this.xOffset;

        if (x + this.xOffset >= 15.0F)     //패들을 화면 밖으로 못나가게 하기 위함
            x = 15.0F - this.xOffset;
        this.position.x = x;

        this.body.setTransform(x, this.position.y, 0.0F);
        this.paddle.setPosition(x - this.xOffset, this.position.y - this.yOffset);
        // The gun overlay is drawn 0.5 above the paddle's lower-left corner.
        this.gunAtlas2.setPosition(x - this.xOffset, this.position.y - this.yOffset + 0.5f);

        this.shootTimer = false;
        // bulletTimer keeps counting while the gun is off, so the first shootTimer after enableGun
        // can come on the very next update.
        this.bulletTimer += delta;

        if ((this.canShoot) && (this.bulletTimer >= 0.25F)) {
            this.shootTimer = true;
            this.bulletTimer = 0.0F;
        }

        // If both are requested together, shrink runs before grow.
        if (this.shrink) {
            shrinkPaddle();
            this.shrink = false;
        }

        if (this.grow) {
            growPaddle();
            this.grow = false;
        }



    }

}
