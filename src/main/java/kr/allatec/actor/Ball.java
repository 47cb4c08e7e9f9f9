/*
 * A dynamic circular ball that either rests on the paddle or bounces freely, and can switch
 * between a normal size and a larger fire ball. Both switch methods destroy the current fixture
 * and build a new circle, sprite, name and tempRadius, so the body carries one fixture at a time.
 * update copies the body position, then either pins a sticky ball to the paddle or pulls its speed
 * back down to prevel's. It then places the sprite around the centre and flags the ball dead at y
 * 3.625 or below.
 */
package kr.allatec.actor;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;

import kr.allatec.bb.GameLogic;

public class Ball extends Actor {
    float angle;

    Color bombColor;
    public boolean bombEnabled;
    Fixture bomb;
    public BodyDef localBodyDef;
    Sound death;
    float fireballTimer;
    public Vector2 pVel;
    float radius;
    Color slowColor;
    public float tempRadius;

    boolean shrink;
    boolean grow;
    boolean sticky;

    public int damage;
    GameLogic logic;

    float MAX_VEL = 12.0F;
    float MIN_VEL = 8.0F;
    public Vector2 prevel = new Vector2();
    float linerY = 0.0F;
    float preposY = 5.0F;
    Vector2 DEFAULT_VEL;
    Color color;

    public Ball(GameLogic logic, World world, float x, float y, float radius) {
        super(world);
        this.logic = logic;
        this.position.set(x, y);
        this.radius = radius;
        this.tempRadius = this.radius;

        this.localBodyDef = new BodyDef();
        this.localBodyDef.position.set(x, y);
        this.localBodyDef.type = BodyDef.BodyType.DynamicBody;
        this.body = world.createBody(this.localBodyDef);
        this.body.setUserData(this);
        this.body.setGravityScale(0.001F);	 //공의 중력값 세팅
        // Bullet mode gives the fast ball continuous collision, so it does not pass through thin
        // blocks or walls between steps.
        this.body.setBullet(true);

        CircleShape cs = new CircleShape();    //공의 충돌 박스 세팅

        cs.setRadius(radius);
        this.fixture = this.body.createFixture(cs, 1.0F);	//밀도
        cs.dispose();
        this.name = "Ball";
        this.fixture.setUserData("Ball");
        this.fixture.setRestitution(1.0F);			//탄성
        this.fixture.setFriction(0.0F);
        this.shrink = false;
        this.grow = false;
        this.sticky = false;
        this.damage = 2;

        this.mSprite = this.atlas.createSprite("ball");
        // radius * 2 / 2 is the radius, so the sprite's corner is the centre minus the radius and
        // its size is the diameter; radius 0.21875 gives a 0.4375 square.
        this.mSprite.setBounds(x - radius * 2.0F / 2.0F, y - radius * 2.0F / 2.0F, radius * 2.0F, radius * 2.0F);
        this.mSprite.setOrigin(radius * 2.0F / 2.0F, radius * 2.0F / 2.0F);
    }

    public void disableSticky() {
        this.sticky = false;
    }

    /**
     * The 0.21875 radius matches the 0.4375 square set below; the user data goes back to Ball and
     * bombEnabled is cleared, which lowers the sticky rest height in update.
     */
    public void enableNormalBall() {
        this.tempRadius = 0.21875F;
        this.body.destroyFixture(this.fixture);

        CircleShape cs = new CircleShape();
        cs.setRadius(0.21875F);
        this.fixture = this.body.createFixture(cs, 1.0F);
        cs.dispose();
        this.fixture.setUserData("Ball");
        this.name = "Ball";

        this.fixture.setRestitution(1.0F);
        this.fixture.setFriction(0.0F);
        this.mSprite = this.atlas.createSprite("ball");
        this.mSprite.setBounds(this.position.x - 0.21875f, this.position.y - 0.21875f, 0.4375f, 0.4375f);
        this.mSprite.setOrigin(0.21875f, 0.21875f);
        this.bombEnabled = false;
    }

    /**
     * The fire ball circle is 0.34375 with density 0, tagged Ball Bomb in both fixture user data
     * and name; bombEnabled raises the sticky rest height in update, and fireballTimer is set to
     * 5.
     */
    public void enableFireBall() {
        this.tempRadius = 0.34375F;
        this.body.destroyFixture(this.fixture);
        CircleShape cs = new CircleShape();

        cs.setRadius(0.34375F);
        this.fixture = this.body.createFixture(cs, 0.0F);
        cs.dispose();
        this.fixture.setUserData("Ball Bomb");
        this.fixture.setRestitution(1.0F);
        this.fixture.setFriction(0.0F);
        this.mSprite = this.atlas.createSprite("fireball");
        this.mSprite.setBounds(this.position.x - 0.34375F, this.position.y - 0.34375F, 0.6875f, 0.6875f);
        this.mSprite.setOrigin(0.34375F, 0.34375F);

        this.name = "Ball Bomb";
        this.fireballTimer = 5.0F;
        this.bombEnabled = true;
    }

    public void enableSticky() {
        this.sticky = true;
    }

    public boolean getSticky() {
        return this.sticky;
    }

    /**
     * DEFAULT_VEL.x becomes the maximum speed and DEFAULT_VEL.y the minimum, so DEFAULT_VEL has to
     * be set before this is called.
     */
    public void resetVel() {
        this.MAX_VEL = this.DEFAULT_VEL.x;
        this.MIN_VEL = this.DEFAULT_VEL.y;
    }

    @Override
    public void update(float delta, float paddleX, float y){
        this.preposY = this.position.y;
        this.xOffset = 2.0F * this.tempRadius / 2.0F;
        this.yOffset = 2.0F * this.tempRadius / 2.0F;

        this.position.set(this.body.getPosition());

        // A sticky ball is stopped and held at the paddle's x, clamped to 0.78125 through
        // 14.21875, then the body is moved there so physics and drawing agree.
        if (this.sticky) {
            this.body.setLinearVelocity(0.0f, 0.0f);
            this.position.x = paddleX;   //패들의 x 좌표

            if (0.78125f > this.position.x)
                this.position.x = 0.78125f;
            if (14.21875f < this.position.x)
                this.position.x = 14.21875f;

            // The fire ball rests 0.0625 higher than the normal ball.
            if (this.bombEnabled) {
                this.position.y = 5.171875f;    //폭탄 공인 경우 패들과 공의 위치 세팅
            }else{
                this.position.y = 5.109375f;    //일반 공인 경우 패들과 공의 위치 세팅
            }
            this.body.setTransform(this.position.x, this.position.y, 0);

        } else {
            float curVelx = body.getLinearVelocity().x;
            float curVelY = body.getLinearVelocity().y;

            pVel = body.getLinearVelocity();

            float curSpeed = curVelx * curVelx + curVelY * curVelY;
            float preSpeed = this.prevel.x * this.prevel.x + this.prevel.y * this.prevel.y;

            // 이전 속도보다 빨라지면 이전 속도로 되돌린다
            if (curSpeed > preSpeed) {
                curSpeed = (float) Math.sqrt(curSpeed);
                preSpeed = (float) Math.sqrt(preSpeed);

                // Dividing both components by ratio keeps the direction and restores the previous
                // speed: velocity (6, 8) has speed 10, and a previous speed of 5 gives ratio 2 and
                // velocity (3, 4).
                float ratio = curSpeed / preSpeed;

                body.setLinearVelocity(curVelx / ratio, curVelY / ratio);

                this.position.set(this.body.getPosition());
                // Both branches set the angle to 0, so the ball's body never keeps a rotation.
                this.body.setTransform(this.position.x, this.position.y, 0);

            } else {
                this.body.setTransform(this.position.x, this.position.y, 0);
            }
        }
        this.mSprite.setOrigin(2.0F * this.tempRadius / 2.0F, 2.0F * this.tempRadius / 2.0F);
        // xOffset and yOffset equal tempRadius, so the sprite's lower-left corner sits one radius
        // left of and below the body centre.
        this.mSprite.setPosition(this.position.x - this.xOffset, this.position.y - this.yOffset);
        if ((this.position.y <= 3.625f))
            this.isDead = true;
    }
}
