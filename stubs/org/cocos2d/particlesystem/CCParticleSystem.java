/*
 * Stand-in for the cocos2d-android engine: a particle emitter node. No particle is drawn; it keeps
 * its settings and emits for its duration (-1: for ever).
 */
package org.cocos2d.particlesystem;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class CCParticleSystem extends CCNode {
	protected int totalParticles;
	protected float duration = -1, elapsed;
	protected float speed, startSize, endSize, angle;
	protected CGPoint gravity = CGPoint.ccp(0, 0);
	protected boolean active = true, autoRemoveOnFinish;

	protected CCParticleSystem(int numberOfParticles) {
		totalParticles = numberOfParticles;
		schedule("update");
	}

	/** Ends the emission once a finite duration is over, and then removes it if asked to. */
	public void update(float dt) {
		elapsed += dt;
		if (duration < 0 || elapsed < duration)
			return;
		active = false;
		unschedule("update");
		if (autoRemoveOnFinish && parent != null)
			parent.removeChild(this, true);
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	public void setStartSize(float size) {
		startSize = size;
	}

	public void setEndSize(float size) {
		endSize = size;
	}

	public void setAngle(float angle) {
		this.angle = angle;
	}

	public void setGravity(CGPoint gravity) {
		this.gravity = gravity;
	}

	public void setAutoRemoveOnFinish(boolean remove) {
		autoRemoveOnFinish = remove;
	}
}
