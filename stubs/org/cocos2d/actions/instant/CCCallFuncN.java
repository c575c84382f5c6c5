/* Stand-in for the cocos2d-android engine: calls selector(Object node) on its target, at once. */
package org.cocos2d.actions.instant;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.nodes.CCNode;

public class CCCallFuncN extends CCIntervalAction {
	protected Object callTarget;
	protected String selector;

	protected CCCallFuncN(Object target, String selector) {
		super(0);
		callTarget = target;
		this.selector = selector;
	}

	public static CCCallFuncN action(Object target, String selector) {
		return new CCCallFuncN(target, selector);
	}

	protected void update(float t) {
		CCNode.perform(callTarget, selector, Object.class, target);
	}
}
