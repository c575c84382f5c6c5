/* Stand-in for the cocos2d-android engine: a menu layer holding menu items around its position. */
package org.cocos2d.menus;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCNode;

public class CCMenu extends CCLayer {

	public static CCMenu menu(CCMenuItem... items) {
		CCMenu menu = new CCMenu();
		for (CCMenuItem item : items)
			menu.addChild(item);
		return menu;
	}

	/** Stacks the items top to bottom in order, centred on the menu, with padding between them. */
	public void alignItemsVertically(float padding) {
		float height = -padding;
		for (CCNode item : children)
			height += item.getBoundingBox().size.height + padding;
		float y = height / 2;
		for (CCNode item : children) {
			float h = item.getBoundingBox().size.height;
			item.setPosition(0, y - h / 2);
			y -= h + padding;
		}
	}
}
