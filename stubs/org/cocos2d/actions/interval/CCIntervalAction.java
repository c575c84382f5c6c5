/* Stand-in for the cocos2d-android engine: an action that runs on its node over a duration. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;

public abstract class CCIntervalAction {
	protected float duration, elapsed;
	protected CCNode target;

	protected CCIntervalAction(float duration) {
		this.duration = duration;
	}

	public void start(CCNode node) {
		target = node;
		elapsed = 0;
	}

	/** Moves the action on by dt; true once it is done. */
	public boolean step(float dt) {
		elapsed += dt;
		update(duration <= 0 ? 1 : Math.min(1, elapsed / duration));
		return elapsed >= duration;
	}

	/** Applies the action at t, from 0 (start) to 1 (done). */
	protected abstract void update(float t);
}
