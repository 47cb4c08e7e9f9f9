// Stand-in for libGDX's FileHandle (libGDX 0.9.x is not served): an APK asset, read through Android's AssetManager.
package com.badlogic.gdx.files;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
	private final String path;
	private final AssetManager assets;

	public FileHandle(String path, AssetManager assets) {
		this.path = path;
		this.assets = assets;
	}

	public String path() {
		return path;
	}

	/** Fails with a RuntimeException when the file is missing. */
	public byte[] readBytes() {
		try (InputStream in = assets.open(path)) {
			return in.readAllBytes();
		} catch (IOException e) {
			throw new RuntimeException("Couldn't read file: " + path, e);
		}
	}

	public boolean exists() {
		try {
			assets.open(path).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/** The file of that name in this file's folder. */
	public FileHandle sibling(String name) {
		return new FileHandle(path.substring(0, path.lastIndexOf('/') + 1) + name, assets);
	}
}
