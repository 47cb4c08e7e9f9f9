/*
 * Tests the contact and actor rules in a separate zero-gravity Box2D World whose contact listener
 * is a GameContact bound to the live GameLogic, so scores and counts land in the shared BlockBreak
 * fields. Each hit puts a block and a ball in that world, steps 30 times at 1/60 s, records the
 * ball's vertical speed, then removes both bodies, so every hit starts from an empty world. The
 * last test loads the first level through StageScreen and checks its counts against the level
 * file.
 */
package kr.allatec.bb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;

import org.junit.Before;
import org.junit.Test;

import kr.allatec.actor.Ball;
import kr.allatec.actor.Block;
import kr.allatec.actor.Bullet;
import kr.allatec.actor.Edge;
import kr.allatec.actor.Paddle;
import kr.allatec.actor.PaddleBar;

/** The rules that play rests on: contacts and scoring, the paddle, the ball and the level files. */
public class RulesTest extends GameTestCase {
	GameLogic logic;
	World world;
	/**
	 * Vertical speed of the last ball hit: positive means it flew on through, negative that it
	 * bounced back.
	 */
	float flightY;

	@Before
	public void world() {
		logic = bb.logic;
		world = new World(new Vector2(0, 0), true);
		world.setContactListener(new GameContact(logic));
		// Score 0 and 100 blocks left, so each counted break shows as 99, then 98.
		bb.m_score = 0;
		bb.m_totblock = 100;
	}

	void step(int n) {
		for (int i = 0; i < n; i++)
			world.step(1 / 60f, 8, 3);
	}

	Ball ball(float x, float y, float vx, float vy, boolean bomb) {
		// A radius of 7 pixels in world units.
		Ball ball = new Ball(logic, world, x, y, 7 / 32f);
		if (bomb) ball.enableFireBall();
		ball.body.setLinearVelocity(vx, vy);
		return ball;
	}

	/** A ball or a bomb flies up into a block of the given type; answers the block. */
	Block hit(int type, boolean bomb) {
		Block block = new Block(world, 7.5f, 12f, 1.0625f, 0.53125f, type, 0);
		// Starts one unit below the block, flying up at 5 units/s with a small sideways drift of
		// 0.3.
		Ball ball = ball(7.5f, 11f, 0.3f, 5f, bomb);
		step(30);
		flightY = ball.body.getLinearVelocity().y;
		world.destroyBody(ball.body);
		world.destroyBody(block.body);
		return block;
	}

	@Test
	public void ballHitsScoreByTypeWithAComboBonus() {
		Block three = hit(3, false);
		assertTrue(three.isDead);
		// Type 3 breaks for 50 and lowers m_totblock by one.
		assertEquals(50, bb.m_score);
		assertEquals(99, bb.m_totblock);

		Block two = hit(2, false);
		assertFalse(two.isDead);
		assertEquals(3, two.blocknum);
		// Type 2 only turns into type 3, for 5 plus a combo point of 1: 50 + 5 + 1 = 56.
		assertEquals(50 + 5 + 1, bb.m_score);

		Block six = hit(6, false);
		assertTrue(six.isDead);
		// Type 6 breaks for 15 plus a combo of 2: 56 + 15 + 2 = 73, with m_bonus now 2.
		assertEquals(56 + 15 + 2, bb.m_score);
		assertEquals(2, bb.m_bonus);

		Block one = hit(1, false);
		assertFalse(one.isDead);
		// Type 1 neither breaks nor scores, and it resets the combo; only two breaks have been
		// counted, leaving 98.
		assertEquals(73, bb.m_score);
		assertEquals(0, bb.m_bonus);
		assertEquals(98, bb.m_totblock);
	}

	@Test
	public void bombsBreakEveryBlockButTypeOneAndPassThrough() {
		Block two = hit(2, true);
		assertTrue(two.isDead);
		assertEquals(50, bb.m_score);
		// A bomb breaks type 2 outright for 50 and keeps flying up.
		assertTrue(flightY > 0);

		Block three = hit(3, true);
		assertTrue(three.isDead);
		// A bomb on type 3 adds just 1 here, giving 51.
		assertEquals(50 + 1, bb.m_score);

		Block one = hit(1, true);
		assertFalse(one.isDead);
		// Type 1 stops even a bomb, which bounces back down.
		assertTrue(flightY < 0);
		assertEquals(98, bb.m_totblock);
	}

	@Test
	public void bulletsWearBlocksDown() {
		int[] types = {2, 5, 1};
		Block[] blocks = new Block[3];
		Bullet[] bullets = new Bullet[3];
		for (int i = 0; i < 3; i++) {
			blocks[i] = new Block(world, 3f + 4 * i, 12f, 1.0625f, 0.53125f, types[i], 0);
			// Each bullet starts inside its block, so a single step makes all three contacts.
			bullets[i] = new Bullet(world, 3f + 4 * i, 12f, 0.5f, 0.55f);
		}
		step(1);
		assertTrue(bullets[0].isDead && bullets[1].isDead && bullets[2].isDead);
		// Bullets wear blocks down: type 2 becomes 3, type 5 breaks, type 1 holds, and only the
		// one break is counted.
		assertEquals(3, blocks[0].blocknum);
		assertFalse(blocks[0].isDead);
		assertTrue(blocks[1].isDead);
		assertFalse(blocks[2].isDead);
		assertEquals(99, bb.m_totblock);
	}

	@Test
	public void wallsAndCeilingNudgeFlatBallsAndEndTheCombo() {
		new Edge(world, 0.25f, 12.5f, 0.5f, 25f, "lWall");
		new Edge(world, 7.5f, 21.28125f, 15f, 0.5f, "ceiling");
		bb.m_bonus = 3;
		Ball flat = ball(1.5f, 10f, -5f, 0.05f, false);
		Ball steep = ball(7.5f, 19.5f, 0.05f, 5f, false);
		step(30);
		// A near-flat ball hitting the left wall gets 1 / 0.7, about 1.43, added to its vertical
		// speed, 0.05 + 1.43 = 1.48, and bounces right.
		assertEquals(0.05f + 1 / 0.7f, flat.body.getLinearVelocity().y, 0.01f);
		assertTrue(flat.body.getLinearVelocity().x > 0);
		// A near-vertical ball hitting the ceiling is given a sideways speed of 0.88 and comes
		// back down; the wall or ceiling hit also resets m_bonus to 0.
		assertEquals(0.88f, steep.body.getLinearVelocity().x, 0.01f);
		assertTrue(steep.body.getLinearVelocity().y < 0);
		assertEquals(0, bb.m_bonus);
	}

	@Test
	public void slowBallsAndBombsBounceOffThePaddle() {
		new Paddle(world, 7.5f, 4.59375f, 110 / 32f, 0.5f, 1);
		for (boolean bomb : new boolean[] {false, true}) {
			// Falling at only 1 unit/s, a plain ball and then a bomb each bounce up off the paddle
			// within 60 steps.
			Ball ball = ball(7.5f, 5.5f, 0.5f, -1f, bomb);
			step(60);
			assertTrue(ball.body.getLinearVelocity().y > 0);
			world.destroyBody(ball.body);
		}
	}

	@Test
	public void theBarStopsBombsWhereItIsDrawnAndLetsBallsThrough() {
		PaddleBar bar = new PaddleBar(world, 7.5f, 1.4f, 143 / 32f, 44 / 32f, 99);
		// update places the bar where it is drawn, at 7.5, 1.4, which is 143 by 44 pixels in size.
		bar.update(0, 7.5f, 1.4f);
		Ball bomb = ball(9.5f, 3.5f, 0, -5f, true);
		Ball plain = ball(6f, 3.5f, 0, -5f, false);
		step(30);
		// The bomb is stopped and bounces up, while the plain ball keeps falling through the bar.
		assertTrue(bomb.body.getLinearVelocity().y > 0);
		assertTrue(plain.body.getLinearVelocity().y < 0);
	}

	@Test
	public void paddleGrowsAndShrinksWithinItsLimitsAndFiresTwelveShots() {
		Paddle paddle = new Paddle(world, 7.5f, 4.59375f, 110 / 32f, 0.5f, 1);
		float width = paddle.tempWidth;
		paddle.enableGun();
		paddle.setGrow();
		paddle.update(0, 7.5f, 4.59375f);
		// Growing multiplies the width by 1.25 and turns the gun off; a second grow leaves it
		// unchanged at its upper limit.
		assertEquals(width * 1.25f, paddle.tempWidth, 0.001f);
		assertFalse(paddle.canShoot());
		paddle.setGrow();
		paddle.update(0, 7.5f, 4.59375f);
		assertEquals(width * 1.25f, paddle.tempWidth, 0.001f);

		for (int i = 0; i < 3; i++) {
			paddle.setShrink();
			paddle.update(0, 7.5f, 4.59375f);
		}
		// Three shrinks change the width only twice, each time by 0.75, stopping at the lower
		// limit.
		assertEquals(width * 1.25f * 0.75f * 0.75f, paddle.tempWidth, 0.001f);

		paddle.enableGun();
		// Enabling the gun puts the width back to where it started.
		assertEquals(width, paddle.tempWidth, 0.001f);
		for (int i = 0; i < 6; i++)
			assertEquals(2, paddle.shoot().size());
		assertTrue(paddle.canShoot());
		// Six shots of two bullets each; canShoot stays true after the sixth, and only the empty
		// seventh shot turns it off.
		assertTrue(paddle.shoot().isEmpty());
		assertFalse(paddle.canShoot());
	}

	@Test
	public void ballNeverFliesFasterThanItsLaunch() {
		Ball ball = ball(7.5f, 10f, 3f, 4f, false);
		// prevel holds the launch velocity 3, 4, a speed of 5; the speed of 10 set below is cut
		// back to it.
		ball.prevel.set(3f, 4f);
		ball.body.setLinearVelocity(6f, 8f);
		ball.update(1 / 60f, 7.5f, 0);
		assertEquals(3f, ball.body.getLinearVelocity().x, 0.001f);
		assertEquals(4f, ball.body.getLinearVelocity().y, 0.001f);
	}

	@Test
	public void levelsCountBreakableAndFixedBlocks() {
		byte[] level = Gdx.files.internal("data/levels/nlevel1.dat").readBytes();
		int breakable = 0;
		int fixed = 0;
		for (int i = 0; i < 13 * 25; i++) {
			// A level is a 13 by 25 byte grid: 0 is empty, 1 a fixed block and any other value a
			// breakable one.
			if (level[i] == 1) fixed++;
			else if (level[i] != 0) breakable++;
		}
		bb.touchmode = 1;
		// Showing the stage screen runs its show, which loads the level at once.
		bb.setScreen(bb.stageScreen);
		assertEquals(breakable, bb.m_totblock);
		assertEquals(fixed, bb.m_nonblock);
		assertEquals(breakable + fixed, logic.blockArray.size());
	}
}
