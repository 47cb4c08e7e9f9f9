/*
 * Base for every physics object in the game. It holds a Box2D body and fixture, size, drawing
 * offsets, a sprite or atlas region, a position and a dead flag. The constructor only stores the
 * world, makes an empty position and takes the shared atlas from Assets, and each subclass builds
 * its own body.
 */
package kr.allatec.actor;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.World;

import kr.allatec.bb.Assets;

public abstract class Actor {
    public BodyDef bodydef = null;
    public Body body = null;
    public Fixture fixture;
    public float height;
    public float width;
    public float xOffset;
    public float yOffset;
    public TextureAtlas atlas;
    public Animation mAnim;
    public TextureAtlas.AtlasRegion mAtlas;
    public Sprite mSprite;
    public boolean isDead = false;
    public String name;
    public Vector2 position;
    public boolean sound;
    public World world;

    public Actor(World mWorld) {
        this.world = mWorld;
        this.position = new Vector2();
        this.atlas = Assets.atlas;
        this.sound = false;
    }

    /**
     * Does nothing here; Ball reads x as the paddle's x, while Paddle and PaddleBar read x and y
     * as the touch point.
     */
    public void update(float delta, float x, float y) {
    }
}
