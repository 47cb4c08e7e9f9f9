/*
 * Shows a mode-selection menu on a libgdx Stage and hands the chosen mode to the game. On each
 * show it builds the stage with two background images and six image buttons, and shows or hides
 * the buttons according to blockbreak.m_mode. Input goes to the stage first and then to this
 * screen, which sends BACK to the main screen. A click on one of the first three buttons fades the
 * stage out and only then sets touchmode, switches to stageScreen and posts message 0 on the
 * shared Handler.
 */
package kr.allatec.ui;

import android.os.Handler;
import android.os.Message;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

import kr.allatec.bb.Assets;
import kr.allatec.bb.BlockBreak;

public class ModeScreen implements Screen,  InputProcessor {

	public Handler 			handler;
	Button 					newGameButton;
	Image[]					background = new Image[2];
	ImageButton[]			modeButton = new ImageButton[6];
	public Stage			stage;
	Vector2					point;
	BlockBreak				blockbreak;
	SpriteBatch 			batch;
	
	/**
	 * The handler is taken from blockbreak here, so the click callbacks post to the same Handler
	 * the game object owns.
	 */
	public ModeScreen(BlockBreak _blockbreak, SpriteBatch _batch) {
		blockbreak = _blockbreak;
		batch = _batch;
		handler = blockbreak.handler;
	}	

	@Override
	public void render(float delta) {
		// Only the colour buffer is cleared, and act runs before draw so the fade actions advance
		// each frame before drawing.
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);									  
		stage.act(delta);
		stage.draw();

	}
	@Override
	public boolean keyDown(int keycode) {
		// Returning false leaves BACK unconsumed even after the screen switch.
		if (keycode == Keys.BACK) {
			blockbreak.setScreen(blockbreak.mainScreen);
		}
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
		
		Gdx.input.setInputProcessor(this);
		
		// Row 0 puts main0 at (0, 400) and row 1 puts main1 at the origin.
		float[][] bgpos = {{0, 400}, {0, 0}, {64, 518}, {64, 518}};
		// Each entry is the top-left corner of a button. Buttons 3, 4 and 5 reuse the slots of
		// buttons 0, 1 and 2.
		float[][] pos = {{125,478}, {125,389},{125,300}, {125,478}, {125,389},{125,300} };

		// This is a fixed 480x800 virtual stage, so every position below is in those units. It is
		// rebuilt on every show, and the one from the last show is disposed first.
		if (stage != null)
			stage.dispose();
		stage = new Stage( 480, 800, true);

		// Backgrounds are added before the buttons so the buttons draw on top of them.
		for(int i=0; i<2; i++) {
			background[i] = new Image( Assets.atlas.findRegion("main" + i ) );
			background[i].x = bgpos[i][0];
			background[i].y = bgpos[i][1];		
			stage.addActor(background[i]);
		}

		
		for(int i=0; i<6; i++) {
			modeButton[i] = new ImageButton( Assets.atlas.findRegion("mode" + i ) );
			modeButton[i].x = pos[i][0];
			// Stage y grows upward, so subtracting the region height turns the top edge into the
			// bottom y the actor needs. A region 60 high at 478 ends up with y = 418.
			modeButton[i].y = pos[i][1] - modeButton[i].getImage().getRegion().getRegionHeight();
			stage.addActor(modeButton[i]);
		}
		// For an m_mode outside 1 to 3 this state is kept, with buttons 1 to 3 hidden and 0, 4 and
		// 5 shown.
		modeButton[1].visible = false;
		modeButton[2].visible = false;
		modeButton[3].visible = false;
		
		// In mode 1, buttons 4 and 5 fill slots 1 and 2. Mode 2 shows button 1 in place of 4, and
		// mode 3 shows buttons 1 and 2 in place of 4 and 5. Button 3 is hidden in every mode.
		if ( blockbreak.m_mode == 1 ) {
			modeButton[0].visible = true;
			modeButton[1].visible = false;
			modeButton[2].visible = false;
			modeButton[3].visible = false;
			modeButton[4].visible = true;
			modeButton[5].visible = true;
		} 
		if ( blockbreak.m_mode == 2 ) {
			modeButton[0].visible = true;
			modeButton[1].visible = true;
			modeButton[2].visible = false;
			modeButton[3].visible = false;
			modeButton[4].visible = false;
			modeButton[5].visible = true;
		} 
		if ( blockbreak.m_mode == 3 ) {
			modeButton[0].visible = true;
			modeButton[1].visible = true;
			modeButton[2].visible = true;
			modeButton[3].visible = false;
			modeButton[4].visible = false;
			modeButton[5].visible = false;
		} 
	
		// Putting the stage first lets button clicks reach their listeners before keyDown handles
		// BACK.
		InputMultiplexer localInputMultiplexer = new InputMultiplexer();
		localInputMultiplexer.addProcessor(stage);
		localInputMultiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(localInputMultiplexer);		
		
		// Only buttons 0, 1 and 2 get listeners.
		modeButton[0].setClickListener(new ClickListener() {
			@Override
			public void click (Actor actor, float x, float y) {
				if (blockbreak.m_sound == 0) {
					Assets.selectSound.play();
				}
				// The screen change waits for the 0.5 s fade to complete, so the fade can finish
				// drawing first.
				stage.getRoot().action(
						FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {
							@Override
							public void completed (Action action) {
									blockbreak.touchmode = 1;
									blockbreak.setScreen( blockbreak.stageScreen );
									// Message.obtain binds the message to this handler with what =
									// 0 before sending it.
									Message msg = Message.obtain(handler, 0);
									handler.sendMessage(msg);							
							}
						}));	
			}
		});	
		
		
		modeButton[1].setClickListener(new ClickListener() {
			@Override
			public void click (Actor actor, float x, float y) {
				// The click acts only when m_mode is 2 or higher, which matches the visibility set
				// above.
				if ( blockbreak.m_mode >= 2 ) { 
					if (blockbreak.m_sound == 0) {
						Assets.selectSound.play();
					}
					stage.getRoot().action(
							FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {
								@Override
								public void completed (Action action) {
									blockbreak.touchmode = 2;
									blockbreak.setScreen( blockbreak.stageScreen );	
									Message msg = Message.obtain(handler, 0);
									handler.sendMessage(msg);							
								}
							}));	
				}
			}
		});	

		modeButton[2].setClickListener(new ClickListener() {
			@Override
			public void click (Actor actor, float x, float y) {
				// Mode 3 is needed here, so this button does nothing in modes 1 and 2.
				if ( blockbreak.m_mode >= 3 ) { 
					if (blockbreak.m_sound == 0) {
						Assets.selectSound.play();
					}
					stage.getRoot().action(
							FadeOut.$(0.5f).setCompletionListener(new OnActionCompleted() {
								@Override
								public void completed (Action action) {
									blockbreak.touchmode = 3;
									blockbreak.setScreen( blockbreak.stageScreen );		
									Message msg = Message.obtain(handler, 0);
									handler.sendMessage(msg);							
								}
							}));	
				}
			}
		});	

		
		// Because a new stage is built on each show, this 1.5 s fade-in is the only action on the
		// root when the screen appears.
		stage.getRoot().action(FadeIn.$(1.5f));	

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
