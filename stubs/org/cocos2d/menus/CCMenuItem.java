/* Stand-in for the cocos2d-android engine: a menu item that calls selector(Object sender) on its target. */
package org.cocos2d.menus;

import org.cocos2d.nodes.CCNode;

public class CCMenuItem extends CCNode {
	protected Object target;
	protected String selector;
	protected boolean isEnabled = true;

	protected CCMenuItem(Object target, String selector) {
		this.target = target;
		this.selector = selector;
	}

	public void setIsEnabled(boolean enabled) {
		isEnabled = enabled;
	}

	public boolean isEnabled() {
		return isEnabled;
	}

	/** What a tap on the item does. */
	public void activate() {
		if (isEnabled && selector != null)
			perform(target, selector, Object.class, this);
	}
}
