/*
 * Stand-in for the cocos2d-android engine: the sprite frame cache. It reads each frame's name and
 * rectangle from a plist in the assets: a key per frame, holding the key "frame" with "{{x,y},{w,h}}".
 */
package org.cocos2d.nodes;

import android.util.Xml;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.cocos2d.types.CGRect;
import org.xmlpull.v1.XmlPullParser;

public class CCSpriteFrameCache {
	private static final CCSpriteFrameCache shared = new CCSpriteFrameCache();
	private static final Map<String, CCSpriteFrame> frames = new HashMap<String, CCSpriteFrame>();

	public static CCSpriteFrameCache sharedSpriteFrameCache() {
		return shared;
	}

	public void addSpriteFrames(String plist) {
		try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(plist)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, null);
			String tag = "", key = "", name = "";
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG)
					tag = parser.getName();
				else if (event == XmlPullParser.TEXT && tag.equals("key")) {
					key = parser.getText().trim();
					if (!key.equals("frame"))
						name = key;
				} else if (event == XmlPullParser.TEXT && tag.equals("string") && key.equals("frame")) {
					String[] n = parser.getText().replaceAll("[{}\\s]", "").split(",");
					frames.put(name, new CCSpriteFrame(name, CGRect.make(Float.parseFloat(n[0]),
							Float.parseFloat(n[1]), Float.parseFloat(n[2]), Float.parseFloat(n[3]))));
					key = "";
				} else if (event == XmlPullParser.END_TAG)
					tag = "";
			}
		} catch (Exception e) {
			throw new IllegalArgumentException("cannot read " + plist, e);
		}
	}

	/** The frame of that name, or null. */
	public static CCSpriteFrame spriteFrameByName(String name) {
		return frames.get(name);
	}
}
