// Stand-in for libGDX's Files (libGDX 0.9.x is not served): opens the APK's assets.
package com.badlogic.gdx;

import com.badlogic.gdx.files.FileHandle;

public interface Files {
	/**
	 * libGDX's Files also has classpath, external, absolute and local.
	 */
	FileHandle internal(String path);
}
