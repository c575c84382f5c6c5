/*
 * Stand-in for the cocos2d-android engine: a text label. No font file is read: each character
 * takes a fixed cell, so the content size follows the text.
 */
package org.cocos2d.opengl;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;

public class CCBitmapFontAtlas extends CCNode {
	static final float CHAR_WIDTH = 12, CHAR_HEIGHT = 24;
	protected String string;

	public static CCBitmapFontAtlas bitmapFontAtlas(String text, String fntFile) {
		CCBitmapFontAtlas label = new CCBitmapFontAtlas();
		label.setString(text);
		return label;
	}

	public void setString(String text) {
		string = text;
		contentSize = CGSize.make(text.length() * CHAR_WIDTH, CHAR_HEIGHT);
	}
}
