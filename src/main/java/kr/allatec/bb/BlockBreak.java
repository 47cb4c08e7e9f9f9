package kr.allatec.bb;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Vibrator;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import kr.allatec.ui.GameScreen;
import kr.allatec.ui.MainScreen;
import kr.allatec.ui.ModeScreen;
import kr.allatec.ui.StageScreen;

/**
 * The libGDX game: holds the play state that the screens and the logic share, loads the assets and
 * switches between the main, mode, stage and game screens.
 */
public class BlockBreak extends Game {
	/** The SharedPreferences file that holds m_stage and m_mode. */
	static final String PREFS = "BlockBreak";
	
	public int m_totblock;
	public int m_nonblock;
	public int m_life;
	/**
	 * create replaces this default with the saved stage.
	 */
	public int m_stage = 1;
	public int m_bonus;
	public int m_localscore;
	public int m_score;
	public int m_sound = 0;
	public int m_mode = 1;
	public int touchmode;
	
	public int m_nRealScrWidth;
	public int m_nRealScrHeight;
	public float m_scaleDX;
	public float m_scaleDY;
	
	public GameActivity gameActivity;
	public Handler handler;
	public GameLogic logic;
	public MainScreen mainScreen;
	public ModeScreen modeScreen;
	public StageScreen stageScreen;
	public GameScreen gameScreen;
	
	Context context;
	Assets assets;
	SpriteBatch batch;
	OrthographicCamera cam;
	boolean loaded = false;
	
	public BlockBreak(GameActivity activity){
		gameActivity = activity;
	}
	
	public void setActivity(Context c){
		context = c;
	}
	
	@Override
	public void create(){
		m_nRealScrWidth = Gdx.graphics.getWidth();
		m_nRealScrHeight = Gdx.graphics.getHeight();
		// The layout is 480x800, so a 720x1200 screen gives scales of 1.5 in both directions.
		m_scaleDX = m_nRealScrWidth / 480f;
		m_scaleDY = m_nRealScrHeight / 800f;
		// The activity assigns its handler after this object is made, so it is read here.
		handler = GameActivity.mHandler;
		
		assets = new Assets();
		assets.create();
		
		// context comes from setActivity, which must have run before create.
		SharedPreferences pref = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		m_stage = pref.getInt("m_stage", 1);
		m_mode = pref.getInt("m_mode", 1);
		
		batch = new SpriteBatch();
		// 15x25 world units cover the 480x800 layout at 32 layout pixels per unit.
		cam = new OrthographicCamera(15, 25);
		logic = new GameLogic(this);
		mainScreen = new MainScreen(this, batch);
		modeScreen = new ModeScreen(this, batch);
		stageScreen = new StageScreen(this, logic);
		gameScreen = new GameScreen(this, logic, batch, cam);
	}
	
	@Override
	public void render(){
		// Nothing is shown until every asset is loaded.
		if(!loaded){
			if(!Assets.manager.update())
				return;
			// The atlas is taken only once the manager reports every asset loaded.
			assets.setAtlas();
			loaded = true;
			setScreen(mainScreen);
		}
		super.render();
	}
	
	@Override
	public void dispose(){
		super.dispose();
		// Assets are disposed only if loading finished.
		if(loaded)
			assets.dispose();
	}
	
	/** Turns an x of the 480x800 layout into screen pixels. */
	public float swapX(float x){
		return x * m_scaleDX;
	}
	
	/** Turns a y of the 480x800 layout, which runs down, into screen pixels running up. */
	public float swapY(float y){
		// On an 800-high screen, y 700 gives (800 - 700) * 1 = 100.
		return (800 - y) * m_scaleDY;
	}
	
	public void SaveData(){
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
		editor.putInt("m_stage", m_stage);
		editor.putInt("m_mode", m_mode);
		// commit writes before it returns, so progress survives the process ending right after.
		editor.commit();
	}
	
	public void Vibration(int ms){
		Vibrator vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(ms);
	}
}
