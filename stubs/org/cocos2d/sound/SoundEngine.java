// Engine stand-in (stubs/): cocos2d's sound engine, written from the game's calls. It keeps the two
// volumes, the background sound and whether it is paused, and the last effects played; no audio.
package org.cocos2d.sound;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SoundEngine {
	private static final int EFFECT_HISTORY = 16;
	private static final SoundEngine sharedEngine_ = new SoundEngine();

	private float soundsVolume_ = 1, effectsVolume_ = 1;
	private int sound_ = -1;
	private boolean looping_, paused_;
	private final List<Integer> effects_ = new ArrayList<Integer>();

	public static SoundEngine sharedEngine() {
		return sharedEngine_;
	}

	public void playSound(Context context, int resId, boolean loop) {
		sound_ = resId;
		looping_ = loop;
		paused_ = false;
	}

	public void playEffect(Context context, int resId) {
		if (effects_.size() == EFFECT_HISTORY)
			effects_.remove(0);
		effects_.add(resId);
	}

	/**
	 * Forgets only the background sound; cocos2d also releases every loaded effect.
	 */
	public void realesAllSounds() {
		sound_ = -1;
		paused_ = false;
	}

	public void pauseSound() {
		paused_ = true;
	}

	public void resumeSound() {
		paused_ = false;
	}

	/** The background sound's resource id, or -1 once released. */
	public int getCurrentSound() {
		return sound_;
	}

	public boolean isLooping() {
		return looping_;
	}

	public boolean isPaused() {
		return paused_;
	}

	public List<Integer> getLastEffects() {
		return effects_;
	}

	public void setSoundVolume(float volume) {
		soundsVolume_ = volume;
	}

	public void setEffectsVolume(float volume) {
		effectsVolume_ = volume;
	}

	public float getSoundsVolume() {
		return soundsVolume_;
	}

	public float getEffectsVolume() {
		return effectsVolume_;
	}
}
