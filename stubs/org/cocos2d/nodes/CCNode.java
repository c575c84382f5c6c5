/*
 * Stand-in for the cocos2d-android engine: a node of the scene tree, with its children in order,
 * its transform, its scheduled selectors and its actions. Nothing is drawn.
 */
package org.cocos2d.nodes;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.cocos2d.actions.interval.CCIntervalAction;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCNode {
	protected CGPoint position = CGPoint.ccp(0, 0);
	protected float scaleX = 1, scaleY = 1;
	protected boolean visible = true;
	protected CGSize contentSize = CGSize.make(0, 0);
	protected int tag;
	protected CCNode parent;
	protected final List<CCNode> children = new ArrayList<CCNode>();
	/** Layer input switches, read by the director. */
	protected boolean isKeyEnabled_, isAccelerometerEnabled_;
	/** Each scheduled selector's {interval, time since it last ran}. */
	private final Map<String, float[]> timers = new LinkedHashMap<String, float[]>();
	private final List<CCIntervalAction> actions = new ArrayList<CCIntervalAction>();

	public void addChild(CCNode child) {
		child.parent = this;
		children.add(child);
	}

	public void removeChild(CCNode child, boolean cleanup) {
		if (children.remove(child)) {
			child.parent = null;
			if (cleanup)
				child.cleanup();
		}
	}

	public void removeAllChildren(boolean cleanup) {
		for (CCNode child : new ArrayList<CCNode>(children))
			removeChild(child, cleanup);
	}

	public List<CCNode> getChildren() {
		return children;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public void setPosition(float x, float y) {
		position = CGPoint.ccp(x, y);
	}

	public void setPosition(CGPoint p) {
		setPosition(p.x, p.y);
	}

	public CGPoint getPosition() {
		return CGPoint.ccp(position.x, position.y);
	}

	public void setScale(float s) {
		scaleX = s;
		scaleY = s;
	}

	public void setScaleX(float s) {
		scaleX = s;
	}

	public void setScaleY(float s) {
		scaleY = s;
	}

	public void setVisible(boolean v) {
		visible = v;
	}

	public CGSize getContentSize() {
		return contentSize;
	}

	/** The content size times the scale, centred on the position. */
	public CGRect getBoundingBox() {
		CGSize size = getContentSize();
		float w = size.width * scaleX, h = size.height * scaleY;
		return CGRect.make(position.x - w / 2, position.y - h / 2, w, h);
	}

	/** Calls the public method {@code selector(float dt)} every frame. */
	public void schedule(String selector) {
		schedule(selector, 0);
	}

	/** Calls the public method {@code selector(float dt)} once each interval. */
	public void schedule(String selector, float interval) {
		float[] timer = timers.get(selector);
		if (timer == null)
			timers.put(selector, new float[] { interval, 0 });
		else
			timer[0] = interval;
	}

	public void unschedule(String selector) {
		timers.remove(selector);
	}

	public void runAction(CCIntervalAction action) {
		action.start(this);
		actions.add(action);
	}

	/** Stops this node's and its children's selectors and actions. */
	public void cleanup() {
		timers.clear();
		actions.clear();
		for (CCNode child : children)
			child.cleanup();
	}

	/** True while this node is in the running scene and the director is not paused. */
	protected boolean isTicking() {
		CCNode root = this;
		while (root.parent != null)
			root = root.parent;
		return CCDirector.sharedDirector().ticks(root);
	}

	/** One frame: the due selectors, then the actions, each while the node still ticks. */
	void tick(float dt) {
		for (Map.Entry<String, float[]> entry : new ArrayList<Map.Entry<String, float[]>>(timers.entrySet())) {
			float[] timer = entry.getValue();
			if (!isTicking() || timers.get(entry.getKey()) != timer)
				continue;
			timer[1] += dt;
			if (timer[1] < timer[0])
				continue;
			timer[1] = timer[1] >= 2 * timer[0] ? 0 : timer[1] - timer[0];
			perform(this, entry.getKey(), float.class, dt);
		}
		for (CCIntervalAction action : new ArrayList<CCIntervalAction>(actions)) {
			if (isTicking() && actions.contains(action) && action.step(dt))
				actions.remove(action);
		}
	}

	/** Calls the public method {@code selector(value)} on target, as the engine does by name. */
	public static void perform(Object target, String selector, Class<?> type, Object value) {
		try {
			target.getClass().getMethod(selector, type).invoke(target, value);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause()
					: new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
}
