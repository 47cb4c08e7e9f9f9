// Stand-in for libGDX's ResolutionFileResolver (libGDX 0.9.x is not served): prefers the file made for the nearest screen size.
package com.badlogic.gdx.assets.loaders.resolvers;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

public class ResolutionFileResolver implements FileHandleResolver {
	private final FileHandleResolver baseResolver;
	private final Resolution[] resolutions;

	public ResolutionFileResolver(FileHandleResolver baseResolver, Resolution... resolutions) {
		this.baseResolver = baseResolver;
		this.resolutions = resolutions;
	}

	/** dir/suffix/name for the resolution nearest the screen, if that file exists; else the base resolver's file. */
	public FileHandle resolve(String fileName) {
		int width = Math.min(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()), height = Math.max(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		Resolution best = null;
		for (Resolution r : resolutions)
			if (best == null || r.distance(width, height) < best.distance(width, height)) best = r;
		if (best != null) {
			int slash = fileName.lastIndexOf('/') + 1;
			FileHandle file = baseResolver.resolve(fileName.substring(0, slash) + best.suffix + "/" + fileName.substring(slash));
			if (file.exists()) return file;
		}
		return baseResolver.resolve(fileName);
	}

	public static class Resolution {
		final int portraitWidth, portraitHeight;
		final String suffix;

		public Resolution(int portraitWidth, int portraitHeight, String suffix) {
			this.portraitWidth = portraitWidth;
			this.portraitHeight = portraitHeight;
			this.suffix = suffix;
		}

		int distance(int width, int height) {
			return Math.abs(portraitWidth - width) + Math.abs(portraitHeight - height);
		}
	}
}
