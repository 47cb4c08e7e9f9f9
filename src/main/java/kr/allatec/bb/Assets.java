/*
 * Loads the game's fonts, texture atlases and sounds through one libGDX AssetManager and exposes
 * them as static fields. create() builds the manager and queues every file, and setAtlas() copies
 * the loaded assets into the fields once progress reaches 1. dispose() releases those assets and
 * the manager, so it belongs after setAtlas() has filled the fields.
 */
package kr.allatec.bb;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver;
import com.badlogic.gdx.assets.loaders.resolvers.ResolutionFileResolver.Resolution;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class Assets {
	public static AssetManager manager;
	public static TextureAtlas atlas;
	public static TextureAtlas atlas2;
	public static TextureAtlas atlasAds;
	
	public static BitmapFont gtFont;
	public static BitmapFont gtFont2;
	
	/**
	 * Indexed by sound file number: slots 1 to 11 hold s1.ogg to s11.ogg, and slot 0 stays null.
	 */
	public static Sound[] blockSound = new Sound[12];
	public static Sound selectSound;
	public static Sound edgeSound;
	public static Sound gameoverSound;
	public static Sound clearSound;
	public static Sound dieSound;
	public static Sound startSound;
	public static Sound paddleSound;
	
	public void load(){
		manager.load("data/gt.fnt", BitmapFont.class);
		manager.load("data/gt2.fnt", BitmapFont.class);
		manager.load("data/pack", TextureAtlas.class);
		manager.load("data/pack2", TextureAtlas.class);
		manager.load("data/in.pack", TextureAtlas.class);
		
		int i;
		// Queues s1.ogg through s11.ogg. setAtlas() reads back the same 1-to-11 range and
		// dispose() releases it.
		for(i=1; i<=11; i++){
			manager.load("data/s"+i+".ogg", Sound.class);
		}
		manager.load("data/select.ogg", Sound.class);
		manager.load("data/edge.ogg", Sound.class);
		manager.load("data/gameover.ogg", Sound.class);
		manager.load("data/clear.ogg", Sound.class);
		manager.load("data/die.ogg", Sound.class);
		manager.load("data/start.ogg", Sound.class);
		manager.load("data/paddle.ogg", Sound.class);
	}
	
	public void create(){
		Resolution resolutions[];
		ResolutionFileResolver resolver;
		
		resolutions = new Resolution[1];
		// With a single 480x800 entry, the resolver always picks this entry, so atlas paths are
		// looked up under the .480x800 variant whatever the screen size.
		resolutions[0] = new Resolution(480, 800, ".480x800");
		resolver = new ResolutionFileResolver(new InternalFileHandleResolver(), resolutions);
		manager = new AssetManager();
		// Only TextureAtlas loads go through the resolver; fonts and sounds keep the manager's
		// default loaders. The loader has to be set before load() queues anything.
		manager.setLoader(TextureAtlas.class, new TextureAtlasLoader(resolver));
		
		load();
	}
	
	public void dispose(){
		atlas.dispose();
		atlas2.dispose();
		gtFont.dispose();
		gtFont2.dispose();
		for(int i=1; i<=11; i++){
			blockSound[i].dispose();
		}
		selectSound.dispose();
		gameoverSound.dispose();
		clearSound.dispose();
		dieSound.dispose();
		startSound.dispose();
		edgeSound.dispose();
		paddleSound.dispose();
		
		manager.dispose();
	}
	
	public void setAtlas(){
		
		// Progress is 1 only when every queued asset has finished loading. Called earlier, the
		// method does nothing and the fields keep their previous values, which are null before the
		// first success.
		if(manager.getProgress() >= 1){
			gtFont = manager.get("data/gt.fnt", BitmapFont.class);
			gtFont2 = manager.get("data/gt2.fnt", BitmapFont.class);
			atlas = manager.get("data/pack", TextureAtlas.class);
			atlas2 = manager.get("data/pack2", TextureAtlas.class);
			atlasAds = manager.get("data/in.pack", TextureAtlas.class);
			
			int i;
			for(i=1; i<=11; i++){
				blockSound[i] = manager.get("data/s"+i+".ogg", Sound.class);
			}
			selectSound = manager.get("data/select.ogg", Sound.class);
			edgeSound = manager.get("data/edge.ogg", Sound.class);
			gameoverSound = manager.get("data/gameover.ogg", Sound.class);
			clearSound = manager.get("data/clear.ogg", Sound.class);
			dieSound = manager.get("data/die.ogg", Sound.class);
			startSound = manager.get("data/start.ogg", Sound.class);
			paddleSound = manager.get("data/paddle.ogg", Sound.class);
		}
	}
}
