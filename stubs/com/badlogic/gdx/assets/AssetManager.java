// Stand-in for libGDX's AssetManager (libGDX 0.9.x is not served): loads queued assets one per update, on the calling thread.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

/** Atlases need a loader given with setLoader; fonts and sounds are read from Gdx.files.internal. */
public class AssetManager {
	private final Map<Class<?>, Function<String, ?>> loaders = new HashMap<>();
	private final LinkedHashMap<String, Class<?>> queue = new LinkedHashMap<>();
	private final Map<String, Object> assets = new HashMap<>();

	public AssetManager() {
		setLoader(BitmapFont.class, fileName -> new BitmapFont(Gdx.files.internal(fileName)));
		setLoader(Sound.class, fileName -> {
			Gdx.files.internal(fileName).readBytes();
			return new Sound() {
				public void play() {
				}

				public void dispose() {
				}
			};
		});
	}

	public <T> void setLoader(Class<T> type, Function<String, T> loader) {
		loaders.put(type, loader);
	}

	public <T> void load(String fileName, Class<T> type) {
		if (!assets.containsKey(fileName)) queue.put(fileName, type);
	}

	/** Loads the next queued asset; answers true once all are loaded. */
	public boolean update() {
		if (!queue.isEmpty()) {
			String fileName = queue.keySet().iterator().next();
			Class<?> type = queue.remove(fileName);
			assets.put(fileName, loaders.get(type).apply(fileName));
		}
		return queue.isEmpty();
	}

	public float getProgress() {
		return queue.isEmpty() ? 1 : assets.size() / (float) (assets.size() + queue.size());
	}

	public <T> T get(String fileName, Class<T> type) {
		Object asset = assets.get(fileName);
		if (asset == null) throw new RuntimeException("Asset not loaded: " + fileName);
		return type.cast(asset);
	}

	public void dispose() {
		// Drops the assets without calling their dispose, unlike libGDX, which unloads and
		// disposes each one.
		queue.clear();
		assets.clear();
	}
}
