/* Stand-in for the cocos2d-android engine: a menu item shown as a label, as large as its label. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGSize;

public class CCMenuItemLabel extends CCMenuItem {
	protected CCNode label;

	protected CCMenuItemLabel(CCNode label, Object target, String selector) {
		super(target, selector);
		this.label = label;
	}

	public static CCMenuItemLabel item(CCNode label, Object target, String selector) {
		return new CCMenuItemLabel(label, target, selector);
	}

	public CGSize getContentSize() {
		return label.getContentSize();
	}
}
