/* Stand-in for the cocos2d-android engine: a sprite, as large as its image or frame; nothing is drawn. */
package org.cocos2d.nodes;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.cocos2d.types.CGSize;

public class CCSprite extends CCNode {
	/** The image file or frame name it shows. */
	protected String image;
	protected int opacity = 255;

	/** Opens the image from the assets and takes its size. */
	public static CCSprite sprite(String file) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = CCDirector.sharedDirector().getActivity().getAssets().open(file)) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			throw new IllegalArgumentException("no image " + file, e);
		}
		CCSprite sprite = new CCSprite();
		sprite.image = file;
		sprite.contentSize = CGSize.make(options.outWidth, options.outHeight);
		return sprite;
	}

	public static CCSprite sprite(CCSpriteFrame frame) {
		CCSprite sprite = new CCSprite();
		sprite.setDisplayFrame(frame);
		return sprite;
	}

	public void setDisplayFrame(CCSpriteFrame frame) {
		image = frame.name;
		contentSize = CGSize.make(frame.rect.size.width, frame.rect.size.height);
	}

	public void setOpacity(int opacity) {
		this.opacity = opacity;
	}
}
