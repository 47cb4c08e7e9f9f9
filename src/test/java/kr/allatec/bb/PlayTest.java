/*
 * Plays stages through real input and the real frame loop. Each test seeds MathUtils.random,
 * starts a stage with play as the mode screen would, then sends touches and BACK to the game view
 * and advances the main looper in 16 ms frames. Where waiting on physics would take long, helpers
 * move the ball or mark blocks dead directly. Assertions read GameLogic state, the shared
 * BlockBreak fields and the saved preferences. The world is 15 by 25 units at 32 screen pixels a
 * unit.
 */
package kr.allatec.bb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;

import kr.allatec.actor.Ball;
import kr.allatec.actor.Block;
import kr.allatec.actor.Items;

/** A stage played as a player plays it: touches and BACK on the game view, frames from the looper. */
public class PlayTest extends GameTestCase {
	// Screen points (y down) of the restart and back buttons of the pause and game-over popups.
	static final float RESTART_X = 128;
	static final float BACK_X = 352;
	static final float POPUP_Y = 490;

	GameLogic logic;

	@Before
	public void seed() {
		// A fixed seed makes anything the game draws from MathUtils.random repeat from run to run.
		MathUtils.random = new Random(7);
		logic = bb.logic;
	}

	/** Starts a stage of a mode as the mode screen does, and waits out the STAGE intro. */
	void play(int mode, int stage) {
		// StageScreen keeps m_stage when it lies inside the chosen mode's hundred stages, so
		// play(1, 100) really starts stage 100.
		bb.m_stage = stage;
		bb.touchmode = mode;
		bb.setScreen(bb.stageScreen);
		// 100 frames, about 1.6 s, wait out the intro, after which play must have begun.
		frames(100);
		assertEquals(GameLogic.PLAYING, logic.gameState);
	}

	/** Lifts a finger on the paddle's row, which launches a stuck ball. */
	void launch() {
		// Screen y 700 is 100 pixels above the bottom edge; the release is what launches the ball.
		tap(240, 700);
		assertFalse(logic.Balls.get(0).getSticky());
	}

	/** The ball falls out below the paddle. */
	void loseBall() {
		// y 3 lies below the paddle row at 4.59375; two frames let the logic handle the loss.
		logic.Balls.get(0).body.setTransform(7.5f, 3f, 0);
		frames(2);
	}

	/** Breaks every breakable block, as the ball would. */
	void breakBlocks() {
		for (Block block : logic.blockArray)
			if (block.blocknum != 1) block.isDead = true;
		frames(10);
	}

	int saved(String key) {
		// Reads 0 for a key that was never saved.
		return activity.getSharedPreferences(BlockBreak.PREFS, Context.MODE_PRIVATE).getInt(key, 0);
	}

	@Test
	public void theBallBreaksBlocks() {
		play(1, 1);
		touch(MotionEvent.ACTION_DOWN, 100, 700);
		frames(1);
		// x 100 pixels is 100 / 32 = 3.125 units, where the paddle centre should follow.
		assertEquals(100 / 32f, logic.p.body.getPosition().x, 0.01f);
		touch(MotionEvent.ACTION_MOVE, 5, 700);
		frames(1);
		// A drag to x 5 would put the paddle partly off screen, so its centre stops at half its
		// width from the left edge.
		assertEquals(logic.p.tempWidth / 2, logic.p.body.getPosition().x, 0.01f);
		touch(MotionEvent.ACTION_UP, 5, 700);
		assertFalse(logic.Balls.get(0).getSticky());

		int blocks = logic.blockArray.size();
		List<Block> twos = new ArrayList<Block>();
		for (Block block : logic.blockArray)
			if (block.blocknum == 2) twos.add(block);
		// The player keeps the paddle under the ball until a type-2 block has been hit.
		for (int i = 0; i < 6000 && twos.stream().noneMatch(b -> b.blocknum == 3); i++) {
			Ball ball = logic.Balls.get(0);
			touch(MotionEvent.ACTION_MOVE, ball.position.x * 32, 700);
			frames(1);
		}
		assertTrue(twos.stream().anyMatch(b -> b.blocknum == 3));
		assertTrue(bb.m_score > 0);
		assertTrue(bb.m_localscore > 0);
		assertTrue(logic.blockArray.size() < blocks);
	}

	Items drop(int type, float x, float y) {
		// A type-2 block carrying the item type, 34 by 17 pixels, is made only to create its item,
		// then its body is removed so that just the item stays in play.
		Block block = new Block(logic.getWorld(), x, y, 1.0625f, 0.53125f, 2, type);
		Items item = block.createItems();
		logic.getWorld().destroyBody(block.body);
		logic.items.add(item);
		return item;
	}

	void catchItem(int type) {
		// Dropped at the paddle's x and height, so two frames are enough for the catch.
		Items item = drop(type, logic.p.body.getPosition().x, 4.59375f);
		frames(2);
		assertFalse(logic.items.contains(item));
	}

	@Test
	public void caughtItemsTakeEffect() {
		play(1, 1);
		catchItem(1);
		assertEquals("Ball Bomb", logic.Balls.get(0).name);

		catchItem(2);
		assertEquals("Ball", logic.Balls.get(0).name);
		assertTrue(logic.p.canShoot());
		// After 30 frames the gun has fired; after 150 more its shots are used up.
		frames(30);
		assertFalse(logic.Bullets.isEmpty());
		frames(150);
		assertFalse(logic.p.canShoot());

		catchItem(3);
		assertTrue(logic.canBallStick);

		int balls = logic.Balls.size();
		catchItem(4);
		assertEquals(balls + 1, logic.Balls.size());

		float width = logic.p.tempWidth;
		catchItem(5);
		// Item 5 grows the width by a quarter and item 6 then takes it to three quarters of that.
		assertEquals(width * 1.25f, logic.p.tempWidth, 0.001f);
		catchItem(6);
		assertEquals(width * 1.25f * 0.75f, logic.p.tempWidth, 0.001f);

		catchItem(7);
		assertEquals(logic.SLOWSTEP, logic.STEP, 0);
		// 960 frames, about 15.4 s, bring the step back to normal.
		frames(960);
		assertEquals(logic.TIMESTEP, logic.STEP, 0);

		// Dropped at x 13, away from the paddle; a missed item also leaves the list within 40
		// frames.
		Items missed = drop(5, 13f, 6f);
		frames(40);
		assertFalse(logic.items.contains(missed));
	}

	@Test
	public void lostBallsCostLivesThenTheGame() {
		play(1, 1);
		launch();
		loseBall();
		// The stage starts with 2 lives; a lost ball costs one and a new stuck ball takes its
		// place.
		assertEquals(1, bb.m_life);
		assertEquals(1, logic.Balls.size());
		assertTrue(logic.Balls.get(0).getSticky());

		// With no lives left, the next loss ends the game.
		bb.m_life = 0;
		frames(12);
		launch();
		loseBall();
		assertEquals(GameLogic.GAMEOVER, logic.gameState);

		tap(RESTART_X, POPUP_Y);
		// Restart goes back to START at stage 1 with the lives reset to 2.
		assertEquals(GameLogic.START, logic.gameState);
		assertEquals(1, bb.m_stage);
		assertEquals(2, bb.m_life);
		frames(100);
		launch();
		bb.m_life = 0;
		loseBall();
		assertEquals(GameLogic.GAMEOVER, logic.gameState);
		tap(BACK_X, POPUP_Y);
		assertSame(bb.mainScreen, bb.getScreen());
	}

	@Test
	public void backPausesThePlay() {
		play(1, 1);
		back();
		frames(5);
		assertEquals(GameLogic.PAUSE, logic.gameState);
		// Pausing sets STEP to 0, so the physics stands still; restart resumes at TIMESTEP.
		assertEquals(0f, logic.STEP, 0);
		tap(RESTART_X, POPUP_Y);
		assertEquals(GameLogic.PLAYING, logic.gameState);
		assertEquals(logic.TIMESTEP, logic.STEP, 0);

		back();
		tap(BACK_X, POPUP_Y);
		assertSame(bb.mainScreen, bb.getScreen());
	}

	@Test
	public void aClearedStageLeadsToTheNext() {
		play(1, 1);
		breakBlocks();
		assertEquals(GameLogic.CLEAR, logic.gameState);
		frames(100);
		// After the clear, 100 frames lead to stage 2, which is also saved, and the new level's
		// block count equals m_totblock plus m_nonblock.
		assertEquals(2, bb.m_stage);
		assertEquals(2, saved("m_stage"));
		assertEquals(GameLogic.START, logic.gameState);
		assertEquals(logic.blockArray.size(), bb.m_totblock + bb.m_nonblock);
	}

	@Test
	public void clearingStage3HidesTheBanner() {
		GameActivity.nativeShowBanner();
		play(1, 3);
		assertEquals(View.VISIBLE, activity.mAdViewBanner.getVisibility());
		breakBlocks();
		frames(100);
		assertEquals(4, bb.m_stage);
		assertEquals(View.GONE, activity.mAdViewBanner.getVisibility());
	}

	@Test
	public void clearingStage100UnlocksModeTwo() {
		play(1, 100);
		breakBlocks();
		frames(100);
		// Clearing stage 100 unlocks and saves mode 2 and returns to the mode screen; a tap on its
		// second button then starts stage 101, the first of mode 2, since 100 lies outside that
		// mode's range.
		assertEquals(2, bb.m_mode);
		assertEquals(2, saved("m_mode"));
		assertSame(bb.modeScreen, bb.getScreen());

		frames(100);
		tap(240, 451);
		frames(60);
		assertSame(bb.gameScreen, bb.getScreen());
		assertEquals(101, bb.m_stage);
	}
}
