package com.quavevo.straightracefree.particles;

import org.cocos2d.particlesystem.CCParticleSystem;

/**
 * Dinosaur fire. It keeps emitting until it is removed. The right-hand dinosaur keeps this angle,
 * down and to the left; the left-hand one turns it with setAngle(310).
 */
public class FireParticles extends CCParticleSystem {

	public FireParticles() {
		super(250);
		duration = -1;
		setAngle(230);
	}
}
