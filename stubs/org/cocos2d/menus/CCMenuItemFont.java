/* Stand-in for the cocos2d-android engine: a label menu item; CCMenuItemFont.item builds one. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItemFont extends CCMenuItemLabel {

	protected CCMenuItemFont(CCNode label, Object target, String selector) {
		super(label, target, selector);
	}
}
