package com.quavevo.straightracefree.particles;

import org.cocos2d.particlesystem.CCParticleSystem;

/**
 * Exhaust smoke behind the player car. It keeps emitting until it is removed.
 */
public class SmokeParticles extends CCParticleSystem {

	public SmokeParticles() {
		super(100);
		duration = -1;
		// Downwards, behind the car.
		setAngle(270);
	}
}
