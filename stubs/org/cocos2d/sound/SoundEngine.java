/*
 * Stand-in for the cocos2d-android engine: the sound engine. There is no audio device here: it
 * keeps the music, pause, mute and volume state and plays nothing.
 */
package org.cocos2d.sound;

import android.content.Context;

public class SoundEngine {
	private static SoundEngine shared;

	protected int sound = -1;
	protected boolean soundPaused, muted;
	protected float soundsVolume = 1, effectsVolume = 1;

	public static SoundEngine sharedEngine() {
		if (shared == null)
			shared = new SoundEngine();
		return shared;
	}

	public void playSound(Context context, int resId, boolean loop) {
		sound = resId;
		soundPaused = false;
	}

	public void playEffect(Context context, int resId) {
	}

	public void preloadEffect(Context context, int resId) {
	}

	public void pauseSound() {
		soundPaused = true;
	}

	public void resumeSound() {
		soundPaused = false;
	}

	public void mute() {
		muted = true;
	}

	public void unmute() {
		muted = false;
	}

	public void setSoundVolume(float volume) {
		soundsVolume = volume;
	}

	public void setEffectsVolume(float volume) {
		effectsVolume = volume;
	}

	public float getSoundsVolume() {
		return soundsVolume;
	}

	public float getEffectsVolume() {
		return effectsVolume;
	}
}
