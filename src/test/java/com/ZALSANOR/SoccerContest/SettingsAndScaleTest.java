/*
 * Checks two pieces of game code under Robolectric: G's pixel-metre conversion and node scaling as
 * the screen scale changes, and AppSettings' storage of progress and volumes. The first test sets
 * the shared static G._scaleX and G._scaleY and puts them back afterwards. The second test reads
 * the "BaseBall" preferences file directly and uses the shared SoundEngine to check what
 * AppSettings writes and loads.
 */
package com.ZALSANOR.SoccerContest;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import com.ZALSANOR.Layers.Play;
import com.badlogic.gdx.math.Vector2;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsAndScaleTest {
	@Test
	public void metresPixelsAndUniformScaleFollowScreenScale() {
		// The scale fields are static and shared with other tests, so their values are saved here
		// and restored in finally.
		float sx = G._scaleX, sy = G._scaleY;
		try {
			G._scaleX = G._scaleY = 1;
			// At scale 1 the test expects 32 pixels per metre on each axis: 64 / 32 = 2 and 96 /
			// 32 = 3.
			assertEquals(new Vector2(2, 3), G.toMeter(CGPoint.ccp(64, 96)));
			G._scaleX = 2;
			G._scaleY = 1.5f;
			// Each axis takes its own screen scale: 2 × 32 × 2 = 128 and 2 × 32 × 1.5 = 96.
			CGPoint p = G.toPixel(new Vector2(2, 2));
			assertEquals(128, p.x, 0);
			assertEquals(96, p.y, 0);
			assertEquals(new Vector2(2, 2), G.toMeter(p));
			CCNode n = new CCNode();
			// The test expects true to use the smaller screen scale (2 × 1.5 = 3) and false the
			// larger one (2 × 2 = 4), whichever axis holds it.
			G.setScale(n, 2, true);
			assertEquals(3, n.getScaleX(), 0);
			assertEquals(3, n.getScaleY(), 0);
			G.setScale(n, 2, false);
			assertEquals(4, n.getScaleY(), 0);
			// With the two scales swapped, the same results show the choice depends on the values
			// and not on the axis.
			G._scaleX = 1.5f;
			G._scaleY = 2;
			G.setScale(n, 2, true);
			assertEquals(3, n.getScaleX(), 0);
			G.setScale(n, 2, false);
			assertEquals(4, n.getScaleX(), 0);
		} finally {
			G._scaleX = sx;
			G._scaleY = sy;
		}
	}

	@Test
	public void progressAndVolumesPersistInBaseBallPreferences() {
		Play.start();
		// Mode 0 is MODE_PRIVATE; the keys checked below are stage3, mypc and currentplayer.
		SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("BaseBall", 0);
		assertFalse(AppSettings.getStageFlag(3));
		assertEquals(0, AppSettings.getMyPC());
		assertEquals(0, AppSettings.getCurrentPlayer());
		AppSettings.setStageFlag(3, true);
		AppSettings.setMyPC(40);
		AppSettings.addMyPC(2);
		AppSettings.setCurrentPlayer(2);
		assertTrue(p.getBoolean("stage3", false) && AppSettings.getStageFlag(3));
		assertFalse(AppSettings.getStageFlag(4));
		// 40 from setMyPC plus 2 from addMyPC gives 42.
		assertEquals(42, p.getInt("mypc", 0));
		assertEquals(42, AppSettings.getMyPC());
		assertEquals(2, p.getInt("currentplayer", 0));
		assertEquals(2, AppSettings.getCurrentPlayer());

		SoundEngine e = SoundEngine.sharedEngine();
		e.setSoundVolume(0.1f);
		e.setEffectsVolume(0.1f);
		// With no volumes saved yet, both volumes are expected to load as 0.5, replacing the 0.1
		// set just above.
		AppSettings.loadSetting();
		assertEquals(0.5f, e.getSoundsVolume(), 0);
		assertEquals(0.5f, e.getEffectsVolume(), 0);
		e.setSoundVolume(0.25f);
		e.setEffectsVolume(0.75f);
		AppSettings.saveSetting();
		assertEquals(0.25f, p.getFloat("SoundVolume", 0), 0);
		assertEquals(0.75f, p.getFloat("EffectVolume", 0), 0);
		e.setSoundVolume(1);
		e.setEffectsVolume(1);
		AppSettings.loadSetting();
		assertEquals(0.25f, e.getSoundsVolume(), 0);
		assertEquals(0.75f, e.getEffectsVolume(), 0);
	}
}
