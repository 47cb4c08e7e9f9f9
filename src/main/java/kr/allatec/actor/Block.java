/*
 * A static brick: a box body of the given width and height with full restitution and no friction,
 * tagged Block and drawn from the atlas region b plus the block type. The constructor also derives
 * points from the type and keeps the item type, which createItems passes on to a new Items drop at
 * the block's position.
 */
package kr.allatec.actor;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.World;

import kr.allatec.bb.Assets;

public class Block extends Actor {
    public float accum = 0.0F;
    public TextureAtlas atlas;
    public int blocknum;
    /**
     * HP is not set in the constructor, so it reads 0 until other code assigns it.
     */
    public int HP;

    public boolean isItem;
    public boolean last;

    public int item;
    public PolygonShape ps;
    public boolean subHp;
    public int points;

    public Block(World world, float x, float y, float width, float height, int btype, int itype) {
        super(world);
        this.width = width;
        this.height = height;

        this.position.set(x, y);

        BodyDef localBodyDef = new BodyDef();    //블럭의 위치지정
        localBodyDef.position.set(x, y);
        localBodyDef.type = BodyDef.BodyType.StaticBody;
        this.body = world.createBody(localBodyDef);
        this.body.setUserData(this);
        this.body.setGravityScale(0.0F);

        this.ps = new PolygonShape();  //블럭의 충돌 박스 설정
        this.ps.setAsBox(width / 2.0F, height / 2.0F);
        this.fixture = this.body.createFixture(this.ps, 1.0F);
        this.ps.dispose();
        this.fixture.setRestitution(1.0F);
        this.fixture.setFriction(0.0F);
        this.fixture.setUserData("Block");
        this.name = "Block";
        this.subHp = false;
        this.isItem = false;
        this.last = false;

        this.xOffset = (width / 2.0F);
        this.yOffset = (height / 2.0F);

        this.blocknum = btype;
        this.item = itype;

        // Points grow by 10 per type above 1: type 1 scores 0 and type 4 scores 30.
        this.points = ((btype - 1) * 10);
        this.atlas = Assets.atlas;
        // Type 3 looks up region b3; Block keeps a region in mAtlas and leaves mSprite unset.
        this.mAtlas = this.atlas.findRegion("b" + this.blocknum);

    }

    public Items createItems() {
        return new Items(world, this);
    }

    public int getHp() {
        return this.HP;
    }

    public boolean getItems() {
        return this.isItem;
    }

    @Override
    public void update(float delta, float x, float y) {
    }

}
