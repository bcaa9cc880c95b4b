/*
 * Plays whole pitches through touches and frame time. pitch, shared by the other layer tests, taps
 * the pitch button and waits until the round starts with the ball moving left. The tests check a
 * hit and its scored landing, and an unhit pitch going out.
 */
package com.ZALSANOR.Layers;

import static org.junit.Assert.*;

import android.view.MotionEvent;

import com.ZALSANOR.SoccerContest.R;

import org.cocos2d.particlesystem.CCParticleSystem;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoundTest {
	/** Pitches, then waits until the ball is woken. */
	static void pitch(GameLayer game) {
		Play.tap(50, 45);
		assertFalse(Play.shows(game._btnPitch));
		Play.seconds(0.6);
		// By 0.6 s the life bar shows the life already lowered by the pitch, 100 to 90 in the
		// first round.
		assertEquals(game.m_nPercent, game.mProgressBar.getPercentage(), 0);
		assertTrue(Play.shows(game._inform_down));
		assertFalse(Play.shows(game._inform));
		Play.seconds(0.45);
		assertTrue(game._startGame);
		assertTrue(game._hero.getVelocity().x < 0);
	}

	@Test
	public void theBatHitsThePitchAndTheLandingScores() {
		GameLayer game = Play.game();
		pitch(game);
		assertEquals(90, game.m_nPercent);

		CGPoint ball = game._hero.getPosition();
		// A touch 20 below and left of the ball creates a mouse joint; one 50 ms step then gives
		// the hit with its sound, particles and a positive distance.
		Play.touch(MotionEvent.ACTION_DOWN, ball.x - 20, ball.y - 20);
		assertNotNull(game._mouseJoint);
		Play.seconds(0.05);
		assertTrue(game.m_bHit);
		assertTrue(SoundEngine.sharedEngine().getLastEffects().contains(R.raw.hit));
		assertNotNull(Play.find(CCParticleSystem.class));
		assertTrue(game.m_nDistance > 0);

		for (int i = 0; i < 100 && !game._flag.isShow(); i++)
			Play.seconds(0.05);
		assertTrue(Play.shows(game._flag));
		int distance = Integer.parseInt(game._distanceFont.getString().replaceAll("\\D", ""));
		assertEquals(distance * 20 + game._hero.GetAteCoins() * 100, game.m_nTotalScore);
		assertEquals(String.valueOf(game.m_nTotalScore), game._scoreFont.getString());
		// Landing past 1000 ft takes 90 up to 100, the cap; otherwise it drops to 80.
		assertEquals(distance > 1000 ? 100 : 80, game.m_nPercent);

		Play.seconds(0.6);
		assertTrue(Play.shows(game._btnPitch));
		assertFalse(game._flag.isShow());
	}

	@Test
	public void aPitchLeftAloneIsOut() {
		GameLayer game = Play.game();
		pitch(game);
		for (int i = 0; i < 100 && !game._txtOut.getVisible(); i++)
			Play.seconds(0.05);
		assertTrue(Play.shows(game._txtOut));
		assertFalse(game._startGame);
		assertEquals(80, game.m_nPercent);
		assertTrue(SoundEngine.sharedEngine().getLastEffects().contains(R.raw.disappoint));

		Play.seconds(0.6);
		assertFalse(game._txtOut.getVisible());
		assertTrue(Play.shows(game._btnPitch));
		assertFalse(game._hero.bodyHero.isActive());
	}
}
