// Stand-in for libGDX's InternalFileHandleResolver (libGDX 0.9.x is not served): the APK asset of that name.
package com.badlogic.gdx.assets.loaders.resolvers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class InternalFileHandleResolver implements FileHandleResolver {
	public FileHandle resolve(String fileName) {
		return Gdx.files.internal(fileName);
	}
}
