// Stand-in for libGDX's TextureAtlas (libGDX 0.9.x is not served): reads the regions of a pack file, loads no image.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class TextureAtlas {
	private final ArrayList<AtlasRegion> regions = new ArrayList<>();

	/**
	 * A page is its image's name (the image must be beside the pack), its "key: value" lines, then its regions: a
	 * name and indented "key: value" lines, of which "size: w, h" is kept. A blank line starts a new page.
	 */
	public TextureAtlas(FileHandle packFile) {
		boolean page = true;
		AtlasRegion region = null;
		for (String line : new String(packFile.readBytes(), StandardCharsets.UTF_8).split("\r?\n")) {
			int colon = line.indexOf(':');
			if (line.trim().isEmpty()) {
				page = true;
				region = null;
			} else if (page) {
				page = false;
				if (!packFile.sibling(line.trim()).exists()) throw new RuntimeException(packFile.path() + ": missing page image " + line.trim());
			} else if (colon < 0) {
				regions.add(region = new AtlasRegion(line.trim()));
			} else if (region != null && line.trim().startsWith("size:")) {
				String[] size = line.substring(colon + 1).split(",");
				region.regionWidth = Integer.parseInt(size[0].trim());
				region.regionHeight = Integer.parseInt(size[1].trim());
			}
		}
	}

	/** The region of that name, or null. */
	public AtlasRegion findRegion(String name) {
		for (AtlasRegion region : regions)
			if (region.name.equals(name)) return region;
		return null;
	}

	/** A new sprite of the region of that name, or null. */
	public Sprite createSprite(String name) {
		AtlasRegion region = findRegion(name);
		return region == null ? null : new Sprite(region);
	}

	public void dispose() {
	}

	public static class AtlasRegion extends TextureRegion {
		public String name;

		AtlasRegion(String name) {
			this.name = name;
		}
	}
}
