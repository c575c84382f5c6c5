/* Stand-in for the cocos2d-android engine: moves its node to a point in a straight line over a duration. */
package org.cocos2d.actions.interval;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCMoveTo extends CCIntervalAction {
	protected CGPoint from, to;

	protected CCMoveTo(float duration, CGPoint to) {
		super(duration);
		this.to = to;
	}

	public static CCMoveTo action(float duration, CGPoint position) {
		return new CCMoveTo(duration, position);
	}

	public void start(CCNode node) {
		super.start(node);
		from = node.getPosition();
	}

	protected void update(float t) {
		target.setPosition(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t);
	}
}
