/*
 * Runs the in-game screen of a block-breaking game and turns touch and key input into paddle moves
 * and state changes. Each frame, render resets a 15 by 25 unit world camera and calls updateGame,
 * which advances GameLogic only in playing states. It then draws the world objects through cam and
 * the bonus and HUD text through GUIcam in window pixels, adding overlays for the CLEAR, START,
 * GAMEOVER and PAUSE states. The input callbacks unproject touches into world units and store the
 * paddle target in paddlex, which updateGame passes to logic.update. show must run before the
 * first render, because it loads the atlas, fonts, life sprite and menu buttons.
 */
package kr.allatec.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;

import kr.allatec.actor.Ball;
import kr.allatec.actor.Block;
import kr.allatec.actor.Bullet;
import kr.allatec.actor.Items;
import kr.allatec.bb.Assets;
import kr.allatec.bb.BlockBreak;
import kr.allatec.bb.GameActivity;
import kr.allatec.bb.GameLogic;

/**
 * The class is both the screen and its own input processor, and show and resume register it with
 * Gdx.input.
 */
public class GameScreen implements Screen, InputProcessor{
	
	GameLogic 			logic;
	SpriteBatch 		batch;
	BitmapFont 			fnt;
	BitmapFont 			fnt2;
	GameActivity 		gameactivity;
	Rectangle 			glViewport;
	OrthographicCamera   cam;
	OrthographicCamera   GUIcam;
	Box2DDebugRenderer	boxRend;

	int parlen;
	int ballLen;
	int brexelLen;
	int bulLen;
	int tmp;
	int powLen;
	
	public  boolean 	paused;
	public  boolean 	lowerMusic;
	
	TextureAtlas  		atlas;
	Sprite 			 	lifeball = null;

    String  playerLives;
    String  playerScore;
    
    private int fps = 60;
    private  float maxSprites = 0;
    private  int rate = 30;
    private float timePassed = 0;

	Sprite backButton = null;
	Sprite restartButton = null;
	Sprite bgButton = null;
	/**
	 * World-space x the paddle is steered toward; 7.5 is the center of the 15-unit-wide view.
	 * touchDown and touchDragged write it, and updateGame reads it.
	 */
	public float paddlex = 7.5f;
	int showmenu = 0;

    public  Sprite background1;
    public  Sprite background2;

    ShapeRenderer shapeRenderer = new ShapeRenderer();  
    private BitmapFont              font;
    private BlockBreak bb = null;
    public static Stage stage;

	float saveTimer;
	Vector2 point;

	public GameScreen(BlockBreak bb, GameLogic gamelogic, SpriteBatch spritebatch, OrthographicCamera orthcam) {
		this.bb = bb;
		batch = spritebatch;
		cam = orthcam;
		// Created at the real screen size, but every GUI method resets it to the current window
		// size before drawing.
		GUIcam = new OrthographicCamera(bb.m_nRealScrWidth, bb.m_nRealScrHeight);
		logic = gamelogic;
		point = new Vector2();
		// The four touch vectors are allocated once and reused with set(), so the input callbacks
		// do not allocate. These assignments run after the null field initializers, so they are
		// the values that stay.
		touchDown = new Vector3();
		touchUp = new Vector3();
		touchDragged = new Vector3();
		touchMoved = new Vector3();
	}
	
	@Override
	public void render(float delta) {
		fps = Gdx.graphics.getFramesPerSecond();
	    Gdx.gl.glViewport(0, 0, Gdx.graphics.getWidth(),Gdx.graphics.getHeight());
	    Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	    
	    // Sets world units with the origin at the bottom-left, since the center (7.5, 12.5) is
	    // half of 15 by 25. It is reapplied every frame.
	    cam.setToOrtho(false, 15, 25);
	    cam.position.set(7.5f, 12.5f, 0);
	    cam.update();
	    
		// Update Components
		
    	updateGame(delta);	    	
    	// NEXTSTAGE draws nothing; renderClear switches to it once the clear banner has finished.
    	if(logic.gameState == logic.NEXTSTAGE)
			;
		else {
			renderBackground();
			renderBullets();
			renderPaddle();
			renderBlocks();
			renderItems();
			renderBalls();
			// Bonus and HUD text are drawn after the world objects so they sit on top of them.
			renderBonus(delta);
			renderGui(delta);
			
			if (logic.gameState == logic.CLEAR) {
				renderClear();
			}
			if (logic.gameState == logic.START) {
				renderStart();
			}

			// Game over also shows the pause buttons, so touchDown handles restart and back in
			// both states.
			if (logic.gameState == logic.GAMEOVER) {
				renderGameOver();
				showPause();
			}
			
			if(logic.gameState == logic.PAUSE) {
				showPause();
			}
		}
	}

	public void renderGameOver() {
		float width  = Gdx.graphics.getWidth();
		float height = Gdx.graphics.getHeight();
		
		GUIcam.setToOrtho(false, width, height);
		GUIcam.update();
		batch.setProjectionMatrix(GUIcam.combined);
		batch.begin();
		fnt2.setScale(bb.m_scaleDX, bb.m_scaleDY);
		fnt2.drawMultiLine(batch, "GAME", bb.swapX(60), bb.swapY(280), 0, HAlignment.LEFT);
		fnt2.drawMultiLine(batch, "OVER", bb.swapX(180), bb.swapY(350), 0, HAlignment.LEFT);
		batch.end();

	}

	public void renderClear() {
		float width  = Gdx.graphics.getWidth();
		float height = Gdx.graphics.getHeight();
		
		GUIcam.setToOrtho(false, width, height);
		GUIcam.update();
		batch.setProjectionMatrix(GUIcam.combined);
		batch.begin();
		fnt2.setScale(bb.m_scaleDX, bb.m_scaleDY);
		fnt2.drawMultiLine(batch, "CLEAR", bb.swapX(logic.clearposx), bb.swapY(350), 0, HAlignment.CENTER);
		batch.end();
		// The banner moves 10 layout units per frame. The sound plays on the frame the counter
		// becomes exactly 10, which is the first frame if it starts at 0.
		logic.clearposx = logic.clearposx + 10;
		if(logic.clearposx == 10 && bb.m_sound == 0)
			Assets.clearSound.play();

		// The banner is clamped at 240 and held there. For example, starting at 0 it passes 240
		// after 25 frames, then waits 61 more frames of cleardelay before the state becomes
		// NEXTSTAGE.
		if(logic.clearposx > 240) {			
			logic.clearposx = 240;
			logic.cleardelay++;
			if(logic.cleardelay > 60)
				logic.gameState = logic.NEXTSTAGE;				
		}
		
	}
	public void renderStart() {
		float width  = Gdx.graphics.getWidth();
		float height = Gdx.graphics.getHeight();
		
		GUIcam.setToOrtho(false, width, height);
		GUIcam.update();
		batch.setProjectionMatrix(GUIcam.combined);
		batch.begin();
		fnt2.setScale(bb.m_scaleDX, bb.m_scaleDY);
		// Stages above 100 are shown with 100 subtracted, so touchmode 2 at stage 105 reads "2-5".
		if(bb.m_stage <= 100) {
			fnt2.drawMultiLine(batch, "STAGE", bb.swapX(logic.startposx), bb.swapY(350), 0, HAlignment.CENTER);
			// The number line moves the opposite way at 480 - startposx, so at startposx 100 it
			// sits at 380, and the two lines meet at 240.
			fnt2.drawMultiLine(batch, bb.touchmode + "-" + bb.m_stage, bb.swapX(480-logic.startposx), bb.swapY(440), 0, HAlignment.CENTER);
		} else  {
			fnt2.drawMultiLine(batch, "STAGE", bb.swapX(logic.startposx), bb.swapY(350), 0, HAlignment.CENTER);
			fnt2.drawMultiLine(batch, bb.touchmode + "-" + (bb.m_stage - 100), bb.swapX(480-logic.startposx), bb.swapY(440), 0, HAlignment.CENTER);
		}
		batch.end();
		logic.startposx = logic.startposx + 10;
		if(logic.startposx > 240) {			
			logic.startposx = 240;
			logic.startdelay++;
			// After the hold delay, play starts and the drag x is reset to the center. Only
			// touchDragged.y is passed to logic.update.
			if(logic.startdelay > 60) {
				logic.gameState = logic.PLAYING;
				touchDragged.x = 7.5f;
			}				
		}
	}
	public void renderBackground() {
		// Sprites are rebuilt only when GameLogic raises setBackground, and the flag is cleared so
		// this happens once per request. touchmode 1 and 2 pick their own pair, and any other mode
		// uses the third. The flag must be set before the first call, or background1 is still
		// null.
		if(logic.setBackground){
			if(bb.touchmode == 1) {
				background1 = atlas.createSprite("bg11");
				background2 = atlas.createSprite("bg12");
			}
			else if(bb.touchmode == 2) {
				background1 = atlas.createSprite("bg21");
				background2 = atlas.createSprite("bg22");
				
			} else {
				background1 = atlas.createSprite("bg31");
				background2 = atlas.createSprite("bg32");				
			}
			logic.setBackground 	= false;

			// The two halves stack to fill the view: one covers y 12.5 to 25 and the other covers
			// 0 to 12.5.
			background1.setBounds(0, 12.5f, 15, 12.5f);
			background2.setBounds(0, 0, 15, 12.5f);		
		}
	    
		batch.setProjectionMatrix(cam.combined);
	    batch.begin();
	    

	    background1.draw(batch);
	    background2.draw(batch);
	    batch.end();

	}
	
	public void renderBalls() {
		ballLen = logic.Balls.size();
		
		batch.setProjectionMatrix(cam.combined);
	    batch.begin();
	    	
	    
			
		for(int i = 0; i < ballLen; i++)
		{
			Ball localBall = logic.Balls.get(i);
			// Dead balls stay in the list and are only skipped when drawing.
			if(!localBall.isDead) {
				localBall.mSprite.draw(batch);
			}
		}
		
		
		batch.end();
	}
	
	
	public void renderBlockShadows(){
	}
	
	public void renderBlocks() {
		int len = logic.blockArray.size();
		
		batch.setProjectionMatrix(cam.combined);
	    batch.begin();
		for(int i = 0; i < len; i++) {

			Block localBlock = logic.blockArray.get(i);
			    
		    if(!localBlock.isDead){
		        // Subtracting the offsets turns the block position into the lower-left corner that
		        // batch.draw expects.
		        batch.draw(localBlock.mAtlas, localBlock.position.x - localBlock.xOffset, localBlock.position.y - localBlock.yOffset, localBlock.width, localBlock.height);
		    }
		}
		
		batch.end();

	}

	public void renderBullets() {
		bulLen = logic.Bullets.size();
		batch.setProjectionMatrix(cam.combined);
	    batch.begin();
		    for(int i = 0; i < bulLen; i++)
			{
				Bullet localBullet = logic.Bullets.get(i);
				if(!localBullet.isDead)
					localBullet.mSprite.draw(batch);
			}
		    
	    batch.end();
	}
	
	public void renderGo(float delta) {
	
	}

	public void renderBonus(float delta) {
		if(bb.m_bonus > 0) {
			float width  = Gdx.graphics.getWidth();
			float height = Gdx.graphics.getHeight();
			
			GUIcam.setToOrtho(false, width, height);
			GUIcam.update();
			batch.setProjectionMatrix(GUIcam.combined);
			batch.begin();
			fnt.setScale(bb.m_scaleDX, bb.m_scaleDY);
			// The bonus is shown times 100, so m_bonus 3 reads "BONUS 300".
			fnt.drawMultiLine(batch, "BONUS " + (bb.m_bonus * 100), bb.swapX(240), bb.swapY(160), 0, HAlignment.CENTER);
			batch.end();
		}

	}

	public void renderGui(float delta) {
		float width  = Gdx.graphics.getWidth();
		float height = Gdx.graphics.getHeight();
		
		GUIcam.setToOrtho(false, width, height);
		GUIcam.update();
		batch.setProjectionMatrix(GUIcam.combined);
		batch.begin();

		// One sprite is repositioned for each life, 20 layout units apart from x 17, and each copy
		// is drawn before the next move inside the same batch.
		for(int i = 0; i < bb.m_life; i++) {
			lifeball.setScale(bb.m_scaleDX, bb.m_scaleDY);
			lifeball.setPosition(bb.swapX(17 + 20*i),bb.swapY(113));
			lifeball.draw(batch);
		}

		fnt.setScale(bb.m_scaleDX, bb.m_scaleDY);
		if(bb.m_stage <= 100) {
			fnt.drawMultiLine(batch, bb.touchmode + "-" + bb.m_stage, bb.swapX(200), bb.swapY(101), 84, HAlignment.CENTER);
		} else {
			fnt.drawMultiLine(batch, bb.touchmode + "-" + (bb.m_stage-100), bb.swapX(200), bb.swapY(101), 84, HAlignment.CENTER);
		}
		// The score is right-aligned in an 84-unit box.
		fnt.drawMultiLine(batch, "" + bb.m_score, bb.swapX(384), bb.swapY(101), 84, HAlignment.RIGHT);
		
		batch.end();

	}
	
	public void renderPaddle() {
		// Render paddle
		batch.setProjectionMatrix(cam.combined);
	    batch.begin();

		if(!logic.p.isDead){
			// The gun sprite is drawn first so the paddle covers it.
			if(logic.p.canShoot)
				logic.p.gunAtlas2.draw(batch);
		    logic.p.paddle.draw(batch);
			logic.pBar.paddlebar.draw(batch);
		}
		batch.end();

	}

	public void renderPaused(float delta) {
	}
	
	public void renderItems() {
		int itemLen = logic.items.size();
		
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
			
		for(int i = 0; i < itemLen; i++)
		{
			Items localitem = logic.items.get(i);
			// Items are drawn without any isDead check.
			localitem.mSprite.draw(batch);
		}
		
		batch.end();
	}
	
	public void renderRecap(float delta) {

	}
	
	public void resetPlayerStringLives() {
		playerLives  = "8";
	}
	
	public void resetPlayerStringScore() {
		playerScore  = "0";
	}

    @Override
    public void resize(int width, int height) {
	}
	
	@Override
    public void resume() {
		// Re-registers this screen for input after the app resumes.
		Gdx.input.setInputProcessor(this);
	}

	public void setPlayerStringLives(String lives) {
		playerLives = lives;
	}

	public void setPlayerStringScore(String score) {
		playerScore = score;
	}
	
    
    
	@Override
    public void show() {
		Gdx.input.setInputProcessor(this);
		// Uses the shared atlas and fonts from Assets. The lifeball sprite is created only once,
		// even across repeated calls to show.
		atlas = Assets.atlas;

		
	    fnt = Assets.gtFont;
	    fnt2 = Assets.gtFont2;
	    
		if(lifeball == null){
			lifeball                    = atlas.createSprite("ball");
		}
		backButton = atlas.createSprite("submenu");
		// Dividing region pixels by 32 converts sprite size into world units.
		backButton.setBounds(0, 0, backButton.getRegionWidth()/32f, backButton.getRegionHeight()/32f );
		backButton.setPosition(9, 8.7f);
		restartButton = atlas.createSprite("subrestart");
		restartButton.setBounds(0, 0, backButton.getRegionWidth()/32f, backButton.getRegionHeight()/32f );
		restartButton.setPosition(2, 8.7f);
		
		bgButton = atlas.createSprite("subpopup");
		bgButton.setBounds(0, 0, backButton.getRegionWidth()/32f, backButton.getRegionHeight()/32f );
		bgButton.setPosition(0, 8.5f);
	
		// Starts the shared stage fully transparent and fades it in over 1.5 seconds. The static
		// stage must be assigned before show runs.
		stage.getRoot().color.a = 0f;
		stage.getRoot().action(FadeIn.$(1.5f));

	}

	public void showPause() {
		// The menu is drawn in world coordinates, the same space touchDown unprojects into, so the
		// button rectangles can be hit-tested directly.
		batch.setProjectionMatrix(cam.combined);
	    batch.begin();

		bgButton.draw(batch);
		restartButton.draw(batch);
		backButton.draw(batch);
	    batch.end();

	}
	
	public void hidePause() {
		
	}
	
	Vector3  touchDown  = null;
	Vector3  touchUp	= null;
	Vector3  touchDragged	= null;
	Vector3  touchMoved	= null;
	
    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {

    	// Converts the window pixel, whose y runs down, into world units.
    	cam.unproject(touchDown.set(x,y,0));

    	if(logic.gameState == logic.PAUSE) {
    		if (restartButton.getBoundingRectangle().contains(touchDown.x, touchDown.y)) {
    			if(bb.m_sound == 0)
    				Assets.selectSound.play();
 			   // Restoring STEP to TIMESTEP undoes the PAUSESTEP set by keyDown. The early return
 			   // keeps the tap from also moving the paddle.
 			   logic.gameState = logic.PLAYING;
 		       logic.STEP = logic.TIMESTEP;
				return false;
    		}
    		if (backButton.getBoundingRectangle().contains(touchDown.x, touchDown.y)) {	   
    			if(bb.m_sound == 0)
    				Assets.selectSound.play();
				logic.stageFinished();
				bb.setScreen(bb.mainScreen);
				return false;
    		}
    	}
    	
    	if(logic.gameState == logic.GAMEOVER) {
    		if (restartButton.getBoundingRectangle().contains(touchDown.x, touchDown.y)) {
    			if(bb.m_sound == 0)
    				Assets.selectSound.play();
    			// Restart after game over ends the current stage and then calls nextStage.
    			logic.stageFinished();
    			logic.nextStage();
 				return false;
    		}
    		if (backButton.getBoundingRectangle().contains(touchDown.x, touchDown.y)) {
    			if(bb.m_sound == 0)
    				Assets.selectSound.play();
				logic.stageFinished();
				bb.setScreen(bb.mainScreen);
				return false;
    		}
    	}
    	
    	// The paddle follows touches only when no ball-death countdown is running.
    	if(logic.balldiecnt <=0) {
    		this.paddlex = touchDown.x;
    	}
		return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
    	

    	if(logic.balldiecnt <=0) {
	    	if(logic.gameState!= logic.START && logic.gameState != logic.GAMEOVER && logic.gameState != logic.PAUSE) {
	    		// Releasing the touch launches a ball held on the paddle and turns off sticky on
	    		// every ball, so none stays attached.
	    		if(logic.p.bstartball){
		    		logic.launchBall();
					logic.p.bstartball = false;
					for(int i = 0; i < logic.Balls.size(); i++) {
						Ball localBall = logic.Balls.get(i);
						if(localBall.getSticky())
							localBall.disableSticky();
					}
	    		}
	       		cam.unproject(touchUp.set(x,y,0));
	    	}
    	}
    	
    	return false;

    }

	public void updateGame(float delta) {
    	
    	// GameLogic advances only when the state is none of NEXTMODE, CLEAR, START, GAMEOVER or
    	// PAUSE.
    	if(logic.gameState != logic.NEXTMODE)
    		if(logic.gameState != logic.CLEAR)
    			if(logic.gameState != logic.START)
    				if(logic.gameState != logic.GAMEOVER){
    					if(logic.gameState != logic.PAUSE)
    					{
    						// While balldiecnt is nonzero, each frame spends one count instead of
    						// updating, so a count of 30 freezes play for 30 frames.
    						if(logic.balldiecnt != 0){
    							logic.balldiecnt--;
    						}
    						else
    							logic.update(delta, paddlex, touchDragged.y);
    					}
    				}
    	
    }
    
    @Override
    public void dispose() {
    	// Ends the stage before releasing the shape renderer.
    	logic.stageFinished();
    	shapeRenderer.dispose();
    }

	@Override
	public boolean keyDown(int keycode) {
		// Back pauses the game and switches STEP to PAUSESTEP, except during game over. It returns
		// false, so the event is not consumed.
		if(logic.gameState != logic.GAMEOVER) {
			 if(keycode == Keys.BACK) {
			       logic.gameState = logic.PAUSE;
			       logic.STEP = logic.PAUSESTEP;
	     }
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
	public boolean touchMoved(int screenX, int screenY) {
		cam.unproject(touchMoved.set(screenX,screenY,0));

		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
	    
		// The drag is always unprojected, because its y feeds logic.update every frame. Its x
		// steers the paddle only outside the ball-death countdown.
		cam.unproject(touchDragged.set(x,y,0));
		if(logic.balldiecnt <=0) {
    		this.paddlex = touchDragged.x;
    	}

		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}


	public void raiseMusic() {
	}

	public void lowerMusic() {
	}
}
