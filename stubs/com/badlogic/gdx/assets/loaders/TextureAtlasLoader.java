// Stand-in for libGDX's TextureAtlasLoader (libGDX 0.9.x is not served): makes an atlas of the file its resolver finds.
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.assets.loaders.resolvers.FileHandleResolver;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.function.Function;

public class TextureAtlasLoader implements Function<String, TextureAtlas> {
	private final FileHandleResolver resolver;

	public TextureAtlasLoader(FileHandleResolver resolver) {
		this.resolver = resolver;
	}

	public TextureAtlas apply(String fileName) {
		return new TextureAtlas(resolver.resolve(fileName));
	}
}
