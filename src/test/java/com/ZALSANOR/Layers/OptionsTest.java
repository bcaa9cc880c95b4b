/*
 * Opens the options screen from the title with saved volumes of 0.25 and 0.75. Both sliders must
 * start there, dragging the sound slider must set the music volume and the width of its filled
 * bar, and leaving must save the new volumes under the same keys.
 */
package com.ZALSANOR.Layers;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;

import com.ZALSANOR.Others.CCSlider;

import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
	@Test
	public void slidersShowDragAndSaveTheVolumes() {
		SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("BaseBall", Context.MODE_PRIVATE);
		saved.edit().putFloat("SoundVolume", 0.25f).putFloat("EffectVolume", 0.75f).commit();
		Play.title();
		Play.tap(390, 100);
		Play.seconds(1.2);
		OptionLayer options = Play.find(OptionLayer.class);
		assertTrue(Play.shows(options));
		CCSlider sound = (CCSlider)options.getChildByTag(OptionLayer.kTagSoundSlider);
		CCSlider effect = (CCSlider)options.getChildByTag(OptionLayer.kTagEffectSlider);
		assertEquals(0.25f, sound.getThumb().getValue(), 1e-6);
		assertEquals(0.75f, effect.getThumb().getValue(), 1e-6);
		// The bar shows the value as a clipped width: 0.75 of a 200-wide bar is 150.
		assertEquals(150, effect._barImage.getTextureRect().size.width, 1e-3);

		// The sound bar runs from x 141 to 341 at y 160; its thumb starts at a quarter.
		Play.touch(MotionEvent.ACTION_DOWN, 191, 160);
		// Dragging 100 of the bar's 200 moves the thumb from 0.25 to 0.75. The volume changes
		// before the touch ends, so the slider reports every move.
		Play.touch(MotionEvent.ACTION_MOVE, 291, 160);
		assertEquals(0.75f, SoundEngine.sharedEngine().getSoundsVolume(), 1e-4);
		assertEquals(150, sound._barImage.getTextureRect().size.width, 1e-2);
		// Drags past either end of the bar clamp the value to 0 or 1.
		Play.touch(MotionEvent.ACTION_MOVE, 20, 160);
		assertEquals(0, SoundEngine.sharedEngine().getSoundsVolume(), 0);
		Play.touch(MotionEvent.ACTION_MOVE, 470, 160);
		Play.touch(MotionEvent.ACTION_UP, 470, 160);
		assertEquals(1, SoundEngine.sharedEngine().getSoundsVolume(), 0);
		assertEquals(200, sound._barImage.getTextureRect().size.width, 0);

		Play.tap(50, 280);
		Play.seconds(1.2);
		assertTrue(Play.shows(Play.find(TitleLayer.class)));
		assertEquals(1, saved.getFloat("SoundVolume", 0), 0);
		assertEquals(0.75f, saved.getFloat("EffectVolume", 0), 0);
	}
}
