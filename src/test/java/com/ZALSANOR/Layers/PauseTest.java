package com.ZALSANOR.Layers;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {
	@Test
	public void pauseStopsTheRoundUntilResumeAndMainMenuLeaves() throws Exception {
		GameLayer game = Play.game();
		RoundTest.pitch(game);
		// The start is set three seconds back so some play time has already passed.
		long start = game.mStartGameTime = game.getCurrentTime() - 3000;
		Play.tap(450, 45);
		PauseLayer pause = Play.find(PauseLayer.class);
		assertTrue(Play.shows(pause));
		float x = game._hero.getRealPosition().x;
		Play.seconds(2);
		// The hero does not move while paused.
		assertEquals(x, game._hero.getRealPosition().x, 0);

		// Resume: the paused span (the game's clock is the real one) does not count as played.
		Thread.sleep(500);
		Play.tap(240, 120);
		assertNull(pause.getParent());
		// Allows 100 ms for the time between the taps.
		assertEquals(game.mPauseGameTime - start, game.getCurrentTime() - game.mStartGameTime, 100);
		assertTrue(game._startGame);
		Play.seconds(0.1);
		assertNotEquals(x, game._hero.getRealPosition().x, 0);

		Play.tap(450, 45);
		Play.tap(240, 190);
		Play.seconds(0.05);
		assertTrue(Play.shows(Play.find(TitleLayer.class)));
	}

	@Test
	public void pausingBeforeThePitchStartsNoRound() {
		GameLayer game = Play.game();
		// Pause and resume before the pitch do not start a round.
		Play.tap(450, 45);
		Play.tap(240, 120);
		assertFalse(game._startGame);

		// A pause during the pitch: the round that GameStart begins meanwhile runs on.
		Play.tap(50, 45);
		Play.tap(450, 45);
		Play.seconds(1.1);
		Play.tap(240, 120);
		assertTrue(game._startGame);
	}
}
