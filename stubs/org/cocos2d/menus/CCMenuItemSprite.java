/* Stand-in for the cocos2d-android engine: a menu item shown as a sprite, as large as its normal sprite. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

public class CCMenuItemSprite extends CCMenuItem {
	protected CCSprite normalImage, selectedImage;

	protected CCMenuItemSprite(CCSprite normal, CCSprite selected, Object target, String selector) {
		super(target, selector);
		normalImage = normal;
		selectedImage = selected;
	}

	public static CCMenuItemSprite item(CCSprite normal, CCSprite selected, Object target, String selector) {
		return new CCMenuItemSprite(normal, selected, target, selector);
	}

	public CGSize getContentSize() {
		return normalImage.getContentSize();
	}
}
