/*
 * Checks the state right after GameTestCase starts the activity: the game view sits in the
 * activity's layout, both ad views are hidden inside separate containers, subStageList is
 * invisible, the atlas has loaded and the main screen is current.
 */
package kr.allatec.bb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.view.View;

import org.junit.Test;

/** The start: the game runs in its activity and shows its main screen. */
public class StartTest extends GameTestCase {

	@Test
	public void startsOnTheMainScreenWithTheAdsHidden() {
		assertSame(activity.layout, activity.gameView.getParent());
		assertEquals(View.GONE, activity.mAdViewBanner.getVisibility());
		assertEquals(View.GONE, activity.mAdViewHalf.getVisibility());
		assertSame(activity.mLayoutBanner, activity.mAdViewBanner.getParent());
		assertSame(activity.mLayoutHalf, activity.mAdViewHalf.getParent());
		assertNotSame(activity.mLayoutBanner, activity.mLayoutHalf);
		assertEquals(View.INVISIBLE, activity.subStageList.getVisibility());
		// The setup sets the atlas to null first, so a value here means it was loaded during this
		// start.
		assertNotNull(Assets.atlas);
		assertSame(bb.mainScreen, bb.getScreen());
	}
}
