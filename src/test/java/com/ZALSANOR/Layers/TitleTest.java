/*
 * Checks the title's buttons. Start game plays the button sound, stops the looping music and
 * reaches the game scene after a transition longer than 0.5 s. A BsButton calls its target only
 * when the touch is lifted on it.
 */
package com.ZALSANOR.Layers;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.ZALSANOR.Others.BsButton;
import com.ZALSANOR.SoccerContest.R;

import java.util.List;

import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleTest {
	@Test
	public void startGameGoesToTheGameThroughTheFlip() {
		Play.title();
		assertTrue(SoundEngine.sharedEngine().isLooping());
		Play.tap(390, 150);
		List<Integer> effects = SoundEngine.sharedEngine().getLastEffects();
		assertEquals(R.raw.button, (int)effects.get(effects.size() - 1));
		assertEquals(-1, SoundEngine.sharedEngine().getCurrentSound());
		Play.seconds(0.5);
		assertNull(Play.find(GameLayer.class));
		Play.seconds(0.7);
		assertTrue(Play.shows(Play.find(GameLayer.class)));
	}

	@Test
	public void buttonCallsOnlyWhenLiftedOnIt() {
		Play.title();
		TitleLayer title = Play.find(TitleLayer.class);
		// find returns the first BsButton in a depth-first walk of the scene, which this test
		// takes to be Start game at (390, 150).
		BsButton start = Play.find(BsButton.class);
		// Pressed: the selected image shows; lifted off the button: nothing is called.
		Play.touch(MotionEvent.ACTION_DOWN, 390, 150);
		assertFalse(start.getChildren().get(0).getVisible());
		assertTrue(start.getChildren().get(1).getVisible());
		// Lifting at y 250, off the button, brings back the normal image without calling the
		// target.
		Play.touch(MotionEvent.ACTION_UP, 390, 250);
		assertTrue(start.getChildren().get(0).getVisible());
		Play.seconds(1.5);
		assertTrue(Play.shows(title));
		// A touch beside the buttons presses none.
		Play.tap(200, 150);
		Play.seconds(1.5);
		assertTrue(Play.shows(title));
	}
}
