/* Stand-in for the cocos2d-android engine: runs its actions one after the other. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCIntervalAction {
	protected CCIntervalAction[] actions;
	protected int current;

	protected CCSequence(CCIntervalAction[] actions) {
		// Duration stays 0 here; cocos2d's CCSequence takes the sum of its actions' durations.
		super(0);
		this.actions = actions;
	}

	public static CCSequence actions(CCIntervalAction... actions) {
		return new CCSequence(actions);
	}

	public void start(CCNode node) {
		super.start(node);
		current = 0;
		actions[0].start(node);
	}

	public boolean step(float dt) {
		while (actions[current].step(dt)) {
			if (++current == actions.length)
				return true;
			actions[current].start(target);
			dt = 0;
		}
		return false;
	}

	protected void update(float t) {
	}
}
