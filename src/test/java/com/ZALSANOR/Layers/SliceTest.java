/*
 * A swipe 100 right and 50 up within 50 ms must start the slice flash, a child of the game layer,
 * move it through its frames and have it stopped a second later.
 */
package com.ZALSANOR.Layers;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.ZALSANOR.Engine.CAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SliceTest {
	@Test
	public void aFastSwipePlaysTheFlashOnce() {
		GameLayer game = Play.game();
		RoundTest.pitch(game);
		CAnimation flash = (CAnimation)game.m_slice.getObj();
		assertSame(game, flash.getParent());
		assertTrue(flash.GetCurFrameNum() < 0);

		Play.touch(MotionEvent.ACTION_DOWN, 100, 200);
		Play.seconds(0.05);
		Play.touch(MotionEvent.ACTION_MOVE, 200, 250);
		assertTrue(flash.GetCurFrameNum() >= 0);
		Play.seconds(0.1);
		assertTrue(flash.GetCurFrameNum() > 0);
		Play.seconds(1);
		assertTrue(flash.GetCurFrameNum() < 0);
	}
}
