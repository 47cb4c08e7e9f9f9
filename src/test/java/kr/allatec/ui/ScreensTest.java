/*
 * Drives the title, mode and stage screens through taps and BACK, and checks that saved progress
 * is read back by a new activity. Tap points are screen pixels with y running down.
 */
package kr.allatec.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import kr.allatec.bb.BlockBreak;
import kr.allatec.bb.GameActivity;
import kr.allatec.bb.GameTestCase;

/** The main, mode and stage screens, and the saved progress they rest on. */
public class ScreensTest extends GameTestCase {
	// Screen points (y down) at the middle of the three mode buttons.
	static final float MODE_X = 240;
	static final float MODE1_Y = 362;
	static final float MODE2_Y = 451;
	static final float MODE3_Y = 540;

	/** A tap on a mode button, then the frames of its half-second fade. */
	void chooseMode(float y) {
		tap(MODE_X, y);
		// 60 frames, about 0.96 s, outlast the fade.
		frames(60);
	}

	int blocksInLevel(int level) {
		int count = 0;
		byte[] b = Gdx.files.internal("data/levels/nlevel" + level + ".dat").readBytes();
		// Counts every nonzero cell of the 13 by 25 grid, fixed and breakable blocks alike.
		for (int i = 0; i < 13 * 25; i++)
			if (b[i] != 0) count++;
		return count;
	}

	@Test
	public void mainScreenOpensModesAndAsksBeforeExit() {
		tap(240, 400);
		assertSame(bb.modeScreen, bb.getScreen());
		back();
		// BACK on the mode screen returns to the title; a second BACK there brings up the exit
		// dialog.
		assertSame(bb.mainScreen, bb.getScreen());

		back();
		frames(2);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		frames(2);
		assertFalse(dialog.isShowing());
		// The negative button only closes the dialog; the activity keeps running.
		assertFalse(activity.isFinishing());
	}

	@Test
	public void modeOneStartsItsFirstStage() {
		bb.m_mode = 1;
		tap(240, 400);
		ModeScreen mode = bb.modeScreen;
		assertTrue(mode.modeButton[0].visible);
		// With m_mode 1 only the first mode button is visible, and a tap where the second one
		// would be leaves the screen unchanged.
		assertFalse(mode.modeButton[1].visible);
		assertFalse(mode.modeButton[2].visible);

		chooseMode(MODE2_Y);
		assertSame(mode, bb.getScreen());

		chooseMode(MODE1_Y);
		assertSame(bb.gameScreen, bb.getScreen());
		assertEquals(1, bb.m_stage);
		assertEquals(1, bb.touchmode);
		assertEquals(blocksInLevel(1), bb.logic.blockArray.size());
	}

	@Test
	public void modeThreeStartsAtStage201() {
		bb.m_mode = 3;
		tap(240, 400);
		chooseMode(MODE3_Y);
		assertSame(bb.gameScreen, bb.getScreen());
		// The stage read from the preferences lies outside 201 to 300, so StageScreen starts mode
		// 3 at its first stage.
		assertEquals(201, bb.m_stage);
		assertEquals(3, bb.touchmode);
	}

	@Test
	public void progressIsSavedAndReadBack() {
		bb.m_stage = 57;
		bb.m_mode = 2;
		bb.SaveData();
		// The first activity is torn down before the second is built, so the values can only come
		// back through the saved preferences.
		controller.pause().stop().destroy();

		GameActivity next = Robolectric.buildActivity(GameActivity.class).setup().get();
		frames(60);
		BlockBreak game = next.bb;
		assertEquals(57, game.m_stage);
		assertEquals(2, game.m_mode);
	}
}
