/*
 * Follows the activity's lifecycle from launch: the window size and scale set in MainActivity, the
 * splash that gives way to the title after a second of frames, and pause, resume and destroy
 * reaching the director and the sound engine.
 */
package com.ZALSANOR.Layers;

import static org.junit.Assert.*;

import com.ZALSANOR.SoccerContest.G;
import com.ZALSANOR.SoccerContest.MainActivity;
import com.ZALSANOR.SoccerContest.R;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashThenTitleFollowingTheActivity() {
		ActivityController<MainActivity> activity = Play.start();
		assertEquals(480, G.WIN_W, 0);
		assertEquals(G.WIN_W / G.DEFAULT_W, G._scaleX, 0);
		assertEquals(G.WIN_H / G.DEFAULT_H, G._scaleY, 0);
		assertTrue(Play.shows(Play.find(LoadingLayer.class)));

		// Paused, the director runs no frames, so the splash stays.
		activity.pause();
		assertTrue(SoundEngine.sharedEngine().isPaused());
		Play.seconds(2);
		assertNotNull(Play.find(LoadingLayer.class));

		activity.resume();
		assertFalse(SoundEngine.sharedEngine().isPaused());
		// The 2 s spent paused do not count: 0.7 s after resuming the splash is still up, and by 1
		// s it is gone.
		Play.seconds(0.7);
		assertNotNull(Play.find(LoadingLayer.class));
		Play.seconds(0.3);
		assertTrue(Play.shows(Play.find(TitleLayer.class)));
		assertEquals(R.raw.back, SoundEngine.sharedEngine().getCurrentSound());

		activity.pause().stop().destroy();
		assertNull(CCDirector.sharedDirector().getRunningScene());
		assertEquals(-1, SoundEngine.sharedEngine().getCurrentSound());
	}
}
