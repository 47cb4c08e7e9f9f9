// Stand-in for libGDX's BitmapFont (libGDX 0.9.x is not served): checks a BMFont text file's page images, draws nothing.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BitmapFont {
	/** Fails when the font file or one of its page images (beside it) is missing. */
	public BitmapFont(FileHandle fontFile) {
		Matcher page = Pattern.compile("(?m)^page .*file=\"([^\"]*)\"").matcher(new String(fontFile.readBytes(), StandardCharsets.UTF_8));
		int pages = 0;
		for (; page.find(); pages++)
			if (!fontFile.sibling(page.group(1)).exists()) throw new RuntimeException(fontFile.path() + ": missing page image " + page.group(1));
		if (pages == 0) throw new RuntimeException(fontFile.path() + ": no page");
	}

	/**
	 * Ignored, unlike libGDX, which keeps the scale for drawing.
	 */
	public void setScale(float scaleX, float scaleY) {
	}

	public void drawMultiLine(SpriteBatch batch, CharSequence text, float x, float y, float alignmentWidth, HAlignment alignment) {
	}

	public void dispose() {
	}

	public enum HAlignment {
		LEFT, CENTER, RIGHT
	}
}
