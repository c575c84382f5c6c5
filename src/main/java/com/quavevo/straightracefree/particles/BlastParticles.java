package com.quavevo.straightracefree.particles;

import org.cocos2d.particlesystem.CCParticleSystem;

/**
 * Blast where an enemy car is destroyed: a short burst that ends, so setAutoRemoveOnFinish(true)
 * takes it away.
 */
public class BlastParticles extends CCParticleSystem {

	public BlastParticles() {
		super(300);
		duration = 0.5f;
		setAngle(90);
	}
}
