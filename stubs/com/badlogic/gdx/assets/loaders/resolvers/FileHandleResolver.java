// Stand-in for libGDX's FileHandleResolver (libGDX 0.9.x is not served): turns an asset's name into its file.
package com.badlogic.gdx.assets.loaders.resolvers;

import com.badlogic.gdx.files.FileHandle;

public interface FileHandleResolver {
	FileHandle resolve(String fileName);
}
