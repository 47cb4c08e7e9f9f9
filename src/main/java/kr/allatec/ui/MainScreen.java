/*
 * Shows the title picture and waits for input. show builds a fresh 480x800 scene2d Stage holding
 * the two title images and makes this screen the input processor, and render clears and draws that
 * stage each frame. A touch anywhere switches the game to its mode screen, and BACK is passed to
 * the activity's exit path. Every other Screen and input callback does nothing.
 */
package kr.allatec.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import kr.allatec.bb.Assets;
import kr.allatec.bb.BlockBreak;
import kr.allatec.bb.GameActivity;

/**
 * The title screen: a touch opens the mode screen, BACK asks whether to exit.
 */
public class MainScreen implements Screen, InputProcessor {

	/**
	 * The two halves of the title picture, atlas regions "main0" and "main1"; show creates them
	 * anew each time the screen is shown.
	 */
	Image[]					background = new Image[2];
	/**
	 * Made in show, so render depends on show having run first.
	 */
	public Stage			stage;
	BlockBreak				blockbreak;
	SpriteBatch 			batch;
	
	public MainScreen(BlockBreak _blockbreak, SpriteBatch _batch) {
		blockbreak = _blockbreak;
		batch = _batch;
	}	

	@Override
	public void render(float delta) {
		// Clears only the colour buffer, then advances the actors by delta and draws them.
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);									  
		stage.act(delta);
		stage.draw();
	}
	
	@Override
	public boolean keyDown(int keycode) {
		// The activity shows the exit dialog, then the interstitial.
		if (keycode == Keys.BACK) {
			GameActivity.nativeShowInterstitialAdExit();
		}
		// Reports the key as unhandled, BACK included.
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		// Any press, at any point and from any pointer, changes screens at once; nothing waits for
		// the release.
		blockbreak.setScreen(blockbreak.modeScreen);
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	@Override
	public boolean touchMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	@Override
	public void show() {
		// Layout points with y running up: main0 goes at y 400, the upper half, and main1 at y 0,
		// the lower half.
		float[][] bgpos = {{0, 400}, {0, 0}};

		stage = new Stage( 480, 800, true);
		for(int i=0; i<2; i++) {
			// Assets.atlas is set only after BlockBreak has finished loading, which happens before
			// the main screen is first shown.
			background[i] = new Image( Assets.atlas.findRegion("main" + i ) );
			background[i].x = bgpos[i][0];
			background[i].y = bgpos[i][1];		
			stage.addActor(background[i]);
		}
		// Set last, so touches reach this screen only once the stage exists.
		Gdx.input.setInputProcessor(this);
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
