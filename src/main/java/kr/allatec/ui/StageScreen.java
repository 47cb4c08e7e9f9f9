package kr.allatec.ui;

import com.badlogic.gdx.Screen;

import kr.allatec.bb.BlockBreak;
import kr.allatec.bb.GameLogic;

/**
 * Starts play in the mode chosen on the mode screen, then hands over to the game screen.
 */
public class StageScreen implements Screen {

	BlockBreak				blockbreak;
	GameLogic				logic;
	
	public StageScreen(BlockBreak _blockbreak, GameLogic _logic) {
		blockbreak = _blockbreak;
		logic = _logic;
	}

	@Override
	public void show() {
		// Each mode holds a hundred stages: mode 1 stages 1 to 100, mode 2 101 to 200, mode 3 201
		// to 300. Play goes on from m_stage inside the chosen mode, else from its first stage.
		int first = (blockbreak.touchmode - 1) * 100 + 1;
		// Saved stage 57 in mode 2 gives first 101, so play starts at 101. A touchmode of 0 would
		// give first -99.
		if (blockbreak.m_stage < first || blockbreak.m_stage >= first + 100) {
			blockbreak.m_stage = first;
		}
		logic.init();
		// This screen hands over before any frame renders it.
		blockbreak.setScreen(blockbreak.gameScreen);
	}

	@Override
	public void render(float delta) {
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}
}
