package kr.allatec.bb;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Starts GameActivity on a 480x800 screen and drives it the way a player does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp")
public abstract class GameTestCase {
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;
	protected BlockBreak bb;

	@Before
	public void startGame() {
		// The atlas is static and outlives each test, so it is cleared to make every test load it
		// again.
		Assets.atlas = null;
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		bb = activity.bb;
		// About a second of frames, enough for the assets to load and the main screen to show.
		frames(60);
	}

	/** Lets the frame loop run for about n frames of 16 ms. */
	protected void frames(int n) {
		// frames(60) advances the looper clock by 960 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L * n));
	}

	protected void touch(int action, float x, float y) {
		MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
		activity.gameView.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A touch that goes down and up at one point of the 480x800 screen (y down). */
	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected void back() {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}
}
