/*
 * Runs the rules of a block-breaking stage on a Box2D world with zero gravity. init builds the
 * world, walls and first stage; nextStage loads a level file into blocks and places a paddle, bar
 * and sticky ball; update runs each frame, firing the gun and then calling updateLogic.
 * updateLogic steps physics by STEP, updates balls, items, blocks and bullets, destroys the bodies
 * of dead ones and sets gameState to GAMEOVER or CLEAR. Lives, stage and mode live on the shared
 * BlockBreak object. When gameState is NEXTSTAGE, the stage counter advances and either the next
 * stage loads or the mode screen is shown.
 */
package kr.allatec.bb;

import android.os.Message;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.WeldJoint;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.ArrayList;
import java.util.Iterator;

import kr.allatec.actor.Ball;
import kr.allatec.actor.Block;
import kr.allatec.actor.Bullet;
import kr.allatec.actor.Edge;
import kr.allatec.actor.Items;
import kr.allatec.actor.Paddle;
import kr.allatec.actor.PaddleBar;
import kr.allatec.ui.GameScreen;

public class GameLogic {
	/**
	 * Zeroed by nextStage at the start of each stage.
	 */
	public float cleardelay;
	public float clearposx;
	public float startposx;
	public float startdelay;
	
	public int MULTIPLIER = 1;
	public int balldiecnt;
	public float multiAccum;
	
	/**
	 * Values stored in gameState.
	 */
	public static int START = 1;
	public static int PLAYING = 2;
	public static int PAUSE = 3;
	public static int CLEAR = 4;
	public static int GAMEOVER = 5;
	public static int NEXTMODE = 6;
	public static int NEXTSTAGE = 7;
	
	public Ball b;
	public Paddle p;
	Vector2 worldGravity;
	World world;
	
	Edge floor;
	Edge rWall;
	Edge lWall;
	Edge ceiling;
	
	/**
	 * Each entry owns a body in world, so every removal from these lists is paired with
	 * world.destroyBody.
	 */
	public ArrayList <Ball> Balls;
	public ArrayList <Items> items;
	public ArrayList <Block> blockArray;
	public ArrayList <Bullet> Bullets;
	
	public PaddleBar pBar;
	public WeldJoint wj;
	public int gameStageLevel;
	
	
	int FIVEMULTI = 5;
	int MULTI = 1;
	int TWOMULTI = 2;
	int MAXLEVEL = 4;
	private int MINLEVEL = 0;
	
	/**
	 * A level grid is 13 columns by 25 rows, so each grid in a level file holds 325 bytes.
	 */
	private static int BLOCK_X = 13;
	private static int BLOCK_Y = 25;
	
	
	
	/**
	 * STEP is the value passed to world.step: TIMESTEP is about 1/60 s, SLOWSTEP about 1/90 s for
	 * slow motion, and PAUSESTEP and STOPSTEP are 0, which freezes physics.
	 */
	public float TIMESTEP = 0.01666667f;
	public float PAUSESTEP = 0.0f;
	public float SLOWSTEP = 0.011111112f;
	public float FASTSTEP = 1.0f/40.0f;
	public float STOPSTEP = 0.0f;
	public float STEP = TIMESTEP;
	
	float ballX;
	float ballY;
	float delta;
	Edge gameOverLine;
	public float speedTimer;
	Iterator<Body> BodyIt;
	int retrydelay;
	public int gameState;
	
	GameActivity gameactivity;
	
	public int stage =0;
	public boolean bNext = false;
	
	public int tempScore;
	public int tempLives;
	public int tempTotalScore;
	float accum;
	float bulletTimer;
	public boolean firstRun ;
	public boolean extraBalls;
	public boolean canBallStick;
	public boolean submittedScore;
	public boolean setBackground;
	public boolean resumed;
	public boolean score;
	public boolean lives;
	public boolean bomb;
	
	BlockBreak blockBreak;

	
	/**
	 * Starts with empty lists; world is only created in init, so the clear and setup methods need
	 * init to have run first.
	 */
	public GameLogic(BlockBreak g){
		blockBreak = g;
		tempScore = 0;
		tempLives = 0;
		tempTotalScore =0;
		accum = 0f;
		bulletTimer = 0f;
		firstRun = true;
		extraBalls = false;
		canBallStick = false;
		
		submittedScore = false;
		setBackground = false;
		resumed = false;
		score = false;
		lives = false;
		bomb = false;
		
		items = new ArrayList<Items>();
		Balls = new ArrayList<Ball>();
		Bullets = new ArrayList<Bullet>();
		blockArray = new ArrayList<Block>();

		
		
	}
	
	/**
	 * Destroys each ball body before emptying the list, so no body is left in world without an
	 * owner.
	 */
	public void clearBall(){
		for(int i=0;i<Balls.size();i++){
			Ball tempObj = Balls.get(i);
			world.destroyBody(tempObj.body);
		}
		Balls.clear();
	}
	
	public void clearBlock(){
		for(int i=0;i<blockArray.size();i++){
			Block tempObj = blockArray.get(i);
			world.destroyBody(tempObj.body);
		}
		blockArray.clear();
	}
	
	public void clearBullets(){
		for (int i = 0; i < Bullets.size(); i++) {
			Bullet tempObj = Bullets.get(i);
			world.destroyBody(tempObj.body);
		}
		
		Bullets.clear();
	}
	
	/**
	 * The null check lets this run twice in a row; pBar is cleared together with p.
	 */
	public void clearPaddle(){
		if(p!=null){
			world.destroyBody(p.body);
			world.destroyBody(pBar.body);
			p = null;
			pBar = null;
		}

	}
	
	public void clearItems(){
		for(int i=0;i<items.size();i++){
			Items tempObj = items.get(i);
			world.destroyBody(tempObj.body);
		}
		
		items.clear();
	}
	
	/**
	 * Needs at least one ball, since it reads the last one. The new ball spawns at that ball's
	 * position with radius 11/32 if it has bombEnabled, else 7/32. Its impulse has x in [-1.5, -1]
	 * and y in [1, 1.5], scaled by 3 for bomb balls, so it leaves up and to the left. prevel keeps
	 * the velocity right after the impulse.
	 */
	public void createExtraBalls() {
		ballX = 0;
		ballY = 0;
		int index = Balls.size() - 1;
		Ball temp = Balls.get(index);
		ballY = temp.position.y;
		ballX = temp.position.x;
		
		Ball b;
		if(temp.bombEnabled)
			b = new Ball(this, world, ballX, ballY, 0.34375f);
		else
			b = new Ball(this, world, ballX, ballY, 0.21875f);

		if(MathUtils.random(0f,1f) > 0f){
			if(b.bombEnabled)
				b.body.applyLinearImpulse(new Vector2(MathUtils.random(-1f, -1.5f)*3f, MathUtils.random(1f, 1.5f)*3f), temp.body.getLocalCenter());	
			else
				b.body.applyLinearImpulse(new Vector2(MathUtils.random(-1f, -1.5f), MathUtils.random(1f, 1.5f)), temp.body.getLocalCenter());	
			b.prevel.x = b.body.getLinearVelocity().x;
			b.prevel.y = b.body.getLinearVelocity().y;
		}
		else {

			if(b.bombEnabled)
				b.body.applyLinearImpulse(new Vector2(MathUtils.random(-1f, -1.5f)*3f, MathUtils.random(1f, 1.5f)*3f), temp.body.getLocalCenter());	
			else
				b.body.applyLinearImpulse(new Vector2(MathUtils.random(-1f, -1.5f), MathUtils.random(1f, 1.5f)), temp.body.getLocalCenter());	
			b.prevel = b.body.getLinearVelocity();
			b.prevel.x = b.body.getLinearVelocity().x;
			b.prevel.y = b.body.getLinearVelocity().y;
		}

		
		Balls.add(b);
		
	}
	public World getWorld(){
		return world;
	}
	
	/**
	 * STEP starts at 0 and the state at START. stageFinished runs on empty lists here; nextStage
	 * then loads blockBreak.m_stage.
	 */
	public void init(){
		gameState = START;
		STEP = STOPSTEP;
		GameScreen.stage = new Stage(480,800,true);
		setupWorld();
		setupEdge();
		stageFinished();
		nextStage();
		setBackground = true;
	}
	
	/**
	 * Only sticky balls launch. The direction is set by the paddle side: at x >= 7.5 (centre or
	 * right) the impulse is (-0.7, 1.2), up and to the left, otherwise (0.7, 1.2); bomb balls get
	 * six times the impulse.
	 */
	public void launchBall(){
		for (int i =0; i < Balls.size();i++){
			if(Balls.get(i).getSticky()){
				if(p.position.x >= 7.5){
					if(Balls.get(i).bombEnabled){
						Balls.get(i).body.applyLinearImpulse(new Vector2(-0.7f*6f, 1.2f*6f), Balls.get(i).body.getLocalCenter());
					}
					else
						Balls.get(i).body.applyLinearImpulse(new Vector2(-0.7f, 1.2f), Balls.get(i).body.getLocalCenter());
					
					Balls.get(i).prevel.x = Balls.get(i).body.getLinearVelocity().x;
					Balls.get(i).prevel.y = Balls.get(i).body.getLinearVelocity().y;
				}
				else {
					if(Balls.get(i).bombEnabled){
						Balls.get(i).body.applyLinearImpulse(new Vector2(0.7f*6f, 1.2f*6f), Balls.get(i).body.getLocalCenter());
					}
					else
						Balls.get(i).body.applyLinearImpulse(new Vector2(0.7f, 1.2f), Balls.get(i).body.getLocalCenter());
					
					Balls.get(i).prevel.x = Balls.get(i).body.getLinearVelocity().x;
					Balls.get(i).prevel.y = Balls.get(i).body.getLinearVelocity().y;
				}
			}
			
		}
	}
	
	/**
	 * Reads data/levels/nlevel<level>.dat. The first 325 bytes give each cell's block value and
	 * the next 325 give a second value for the same cell. For example, x=2, y=3 reads index 41 and
	 * index 366 and places the block at (3.325, 19.203125).
	 */
	public void loadLevel(int level){
		FileHandle file = Gdx.files.internal("data/levels/nlevel"+level+".dat");
				
		 byte[] b = file.readBytes();
		 blockArray.clear();
		 // the block types come first, followed by a second grid of the same size
		 for(int y=0; y< BLOCK_Y; y++){
			 for(int x= 0; x<BLOCK_X; x++){
				 // A zero byte leaves the cell empty. A value of 1 adds to m_nonblock but not to
				 // m_totblock.
				 if(b[x + (y * BLOCK_X)] != 0){
					blockBreak.m_totblock++;
					 if(b[x + (y * BLOCK_X)]== 1){
						 blockBreak.m_nonblock++;
						 blockBreak.m_totblock--;
					 }
					 blockArray.add(new Block(world,	x * 1.0625f + 1.2f,
					 		20.796875f - y * 0.53125f,
					 		1.0625f, 0.53125f,
					 						b[x + (y * BLOCK_X)], b[(BLOCK_X * BLOCK_Y) + x + (y * BLOCK_X)]));			 
					 
					 
				 }
			 }
		 }
	}

	public void pause(){
		STEP = PAUSESTEP;
	}
	
	/**
	 * Resets the stage counters and sets lives to 2, so the game ends on the third lost ball (2,
	 * 1, 0, then -1). It reloads blockBreak.m_stage, adds a paddle and a sticky ball, centres the
	 * paddle at 7.5 and restarts physics.
	 */
	public void nextStage(){
		balldiecnt = 0;
		gameState = START;
		startposx = 0;
		startdelay =0;
		clearposx =0;
		cleardelay =0;
		
		retrydelay = 0;
	
		blockBreak.m_life = 2;

		
			blockBreak.m_totblock = 0;
			blockBreak.m_nonblock = 0;
			loadLevel(blockBreak.m_stage);
		
		setupPaddle();
		p.bstartball = true;
		canBallStick = true;
		setupBall();
		
		blockBreak.gameScreen.paddlex = 480/2f/32f;
		
		blockBreak.m_bonus = 0;
		blockBreak.m_localscore = 0;
		
			if(bomb)
				bomb = false;
		
		STEP =TIMESTEP;
		accum = 0;
	}
	
	public void resume(){
		
		STEP =TIMESTEP;
	}
	
	/**
	 * Rebuilds the paddle and a sticky ball after a lost life, but leaves the blocks as they are.
	 */
	public void retry(){
		
		clearPaddle();
		clearBall();
		clearBullets();
		clearItems();
		setupPaddle();
		canBallStick = true;
		setupBall();
		
		blockBreak.gameScreen.paddlex = 480/2f/32f;
		
			if(bomb)
				bomb = false;
		STEP =TIMESTEP;

		p.bstartball = true;
	}
	
	public void setExtraBalls(){
		extraBalls = true;
	}
	
	/**
	 * updateLogic counts speedTimer down from 15 by each frame's delta.
	 */
	public void setSlowMo(){
		speedTimer = 15;
		STEP = SLOWSTEP;
	}
	
	public void setSpeedUp(){
	}
	
	/**
	 * The ball starts at (7.5, 5) with radius 7/32. When canBallStick is set, every ball in the
	 * list is made sticky and the flag is cleared.
	 */
	public void setupBall(){
		Balls.add(new Ball(this,world,480/2f/32f,5f,7/32f));
		if(canBallStick){
			for(int i=0;i<Balls.size();i++){
				Balls.get(i).enableSticky();
				canBallStick = false;
			}	
		}
	}
		
	public void setupPaddle(){
		// Sizes are in pixels divided by 32. The paddle sits at y 4.59375, above gameOverLine at
		// 3.625, and the bar sits at y 1.4.
		p = new Paddle(world,480/2f/32f,4.59375f,110/32f,16/32f,1);
		p.setCanMove(true);
		pBar = new PaddleBar(world,480/2f/32f,1.4f,143/32f,44/32f,99);
		pBar.setCanMove(true);
	}
		
	public void setupEdge(){
		floor = new Edge(world,480/2f/32f,0.5f,480/32f,16/32f,"floor");
		lWall = new Edge(world,0.25f,12.5f,16/32f,25f,"lWall");
		rWall = new Edge(world,14.75f,12.5f,16/32f,25f,"rWall");
		ceiling= new Edge(world, 480/2f/32f,21.28125f,480/32f,16/32f,"ceiling");
		gameOverLine = new Edge(world, 480/2f/32f,3.625f,480/32f,16/32f,"gameOverLine");
	}
	
	/**
	 * Zero gravity keeps balls moving only by impulse and contact. GameContact gets this object to
	 * report collisions.
	 */
	public void setupWorld(){
		worldGravity = new Vector2(0,0);
		world = new World(worldGravity,true);
		World.setVelocityThreshold(0.007f);
		world.setContactListener(new GameContact(this));
	}
	
	public void shoot(){
		if(p.canShoot()){
			if(p.shootTimer)
			  Bullets.addAll(p.shoot());
		}
	}
	
	/**
	 * Empties every list and removes the paddle; init and the stage change call it before loading
	 * a new stage.
	 */
	public void stageFinished(){
		clearBall();
		clearBullets();
		clearPaddle();
		clearItems();
		clearBlock();
	}
	
	
	public void update(float delta, float paddleX, float touchY){
		
		// Fire automatically while the gun is ready
		if (p.canShoot()) {

			if (p.shootTimer) {
				shoot();
			}
		}
		
		updateLogic(delta, paddleX, touchY);
	}
	
	
	public void updateLogic(float delta, float paddleX, float touchY){
		if(gameState != NEXTSTAGE){
			
			// Physics stops when STEP is 0, but objects in the lists still get update calls.
			world.step(STEP, 8, 3);
		
			// Slow-motion item timer
			if (speedTimer > 0)
				speedTimer -= delta;
			
			// Once the slow-motion time runs out, STEP is set back to TIMESTEP on every frame.
			if(speedTimer <= 0){
				STEP = TIMESTEP;
			}
			
			int i;
			
			// Update balls and drop dead ones
			for (i=0; i < Balls.size(); i++) {
				Ball tempObj = Balls.get(i);
				tempObj.update(delta, paddleX,0);
				if (tempObj.isDead == true) {
					Balls.remove(tempObj);
					world.destroyBody(tempObj.body);
					}
				}
			
			
				// When no ball is left, a life is lost and the bonus resets. Below zero lives the
				// state becomes GAMEOVER and the frame ends at once; otherwise the device vibrates
				// and retry places a new ball.
				if (Balls.size() == 0) {
						
							blockBreak.m_life --;
						
							blockBreak.m_bonus = 0;
					    	balldiecnt = 10;
							if (blockBreak.m_life < 0) {
								gameState = GAMEOVER;
								if (blockBreak.m_sound == 0)
									Assets.gameoverSound.play();
								return;
							} else {
								blockBreak.Vibration(30);
								if (blockBreak.m_sound == 0)
									Assets.dieSound.play();
								retry();
							}
				}
			
	  
	     
			// Update items and apply the ones the paddle caught
			for (i=0; i < items.size(); i++) {
				Items tempObj = items.get(i);
				tempObj.update(delta, 0,0);
				if (tempObj.isEat == true) {

					// Catching any item other than type 1 turns bomb balls back into normal balls
					// before the item's effect is applied.
					if(tempObj.itemtype != 1){
						for(int y=0; y<Balls.size();y++){
							Ball b = Balls.get(y);
							if(b.bombEnabled){
								b.bombEnabled = false;
								b.enableNormalBall();
							}
						}
					}
					
					// Type 1 makes every ball a fire ball, 2 gives the paddle a gun, 3 makes the
					// next setupBall sticky, 4 adds a ball, 5 and 6 grow or shrink the paddle, and
					// 7 starts slow motion.
					switch(tempObj.itemtype){
					case 1:
						for(int y=0; y<Balls.size();y++){
							Ball b = Balls.get(y);
							b.enableFireBall();
						}
						break;
					case 2:
						p.enableGun();
						break;
					case 3:
						canBallStick = true;
						break;
					case 4:
						createExtraBalls();
						break;
					case 5:
						p.setGrow();
						break;
					case 6:
						p.setShrink();
						break;
					case 7:
						setSlowMo();
						break;		
					}
					
					items.remove(tempObj);
					world.destroyBody(tempObj.body);
				}
				else if (tempObj.isDead) {
					items.remove(tempObj);
					world.destroyBody(tempObj.body);
				}
			}
			
			// A dead block may drop an item into items before its body is destroyed.
			for (i = 0; i < blockArray.size(); i++) {
				Block block = blockArray.get(i);
				block.update(delta, 0,0);
				if (block.isDead) {
					if (block.getItems()) items.add(block.createItems());
					blockArray.remove(block);
					world.destroyBody(block.body);
				} else
					block.update(delta, 0,0);
			}
			
			for (i=0; i < Bullets.size(); i++) {
				Bullet tempObj = Bullets.get(i);
				if (tempObj.isDead == true) {
					Bullets.remove(tempObj);
					world.destroyBody(tempObj.body);
				} else
					tempObj.update(delta, 0,0);
				}
			
			// While the stage waits to start, the paddle is held at the centre whatever the touch
			// input.
			if(gameState == START)
				paddleX = 480/2f/32f;
			
			p.update(delta, paddleX, 4.59375f);
			pBar.update(delta, paddleX, 1.4f);
			
			// The stage is cleared once the number of blocks left is no more than the count of
			// value-1 cells loaded. STEP 0 then freezes play, and the check on CLEAR stops this
			// from running again.
			int numnewblock = blockArray.size();
			
			if(blockBreak.m_nonblock >= numnewblock){
				if(gameState != CLEAR){
							STEP = STOPSTEP;
							gameState = CLEAR;
				}
			}
			
		}else {
			
			// Every third stage the activity's handler gets ADMOB_HIDEBANNER before the next stage
			// loads.
			if(blockBreak.m_stage%3==0) {

				bNext = true;
				blockBreak.gameActivity.bNext = false;
				// Notify the activity's handler between stages
				Message msg = Message.obtain(blockBreak.handler, GameActivity.ADMOB_HIDEBANNER);
				blockBreak.handler.sendMessage(msg);
			}
			bNext = false;
			
			
			
			// Reaching stage 101, 201 or 301 sets m_mode, saves, clears the stage and shows the
			// mode screen instead of loading a stage. Any other number saves and loads the next
			// stage straight away.
			blockBreak.m_stage++;
			if(blockBreak.m_stage == 101){
				blockBreak.m_mode = 2;
				blockBreak.SaveData();
				stageFinished();
				blockBreak.setScreen(blockBreak.modeScreen);	
			}
			else if(blockBreak.m_stage == 201){
				blockBreak.m_mode = 3;
				blockBreak.SaveData();
				stageFinished();
				blockBreak.setScreen(blockBreak.modeScreen);				
			}
			else if(blockBreak.m_stage == 301){
				blockBreak.m_mode = 3;
				blockBreak.SaveData();
				stageFinished();
				blockBreak.setScreen(blockBreak.modeScreen);				
			}
			else {
				blockBreak.SaveData();
				stageFinished();
				nextStage();
			}
			
		}
	}
}
