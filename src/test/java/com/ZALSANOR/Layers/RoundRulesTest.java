package com.ZALSANOR.Layers;

import static org.junit.Assert.*;

import com.ZALSANOR.SoccerContest.G;

import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RoundRulesTest {
	/** One update of a hit ball that is down on the ground, after a flight of that distance. */
	static void land(GameLayer game, int distance, int life) {
		// The flag is hidden first so that the check below cannot pass on a flag left from an
		// earlier landing.
		game._flag.show(false);
		game._startGame = game.m_bHit = game.bScreenMove = true;
		game.m_nDistance = distance;
		game.m_nPercent = life;
		// The ball is placed near the ground so that this single update counts as the landing.
		game._hero.setPosition(G._getX(300), G._getY(20));
		game.update(0.016f);
	}

	@Test
	public void landingScoresDistanceAndBalloonsAndMovesLife() {
		GameLayer game = Play.game();
		game._hero.bodyHero.setTransform(G.toMeter(CGPoint.ccp(G._getX(300), G._getY(28))), 0);
		int coins = game._hero.GetAteCoins();

		// Past 1000 ft: life +20, up to 100.
		land(game, 1001, 90);
		assertEquals(100, game.m_nPercent);
		// Worked: 1001 ft at 20 points a foot is 20020, plus 100 for each coin the ball has eaten.
		assertEquals(1001 * 20 + coins * 100, game.m_nTotalScore);
		assertTrue(game._flag.isShow());
		assertFalse(game._startGame);

		// 1000 ft or less: life -10, down to 0, whether the sound cheers (600 and more) or not.
		land(game, 1000, 50);
		assertEquals(40, game.m_nPercent);
		land(game, 100, 5);
		assertEquals(0, game.m_nPercent);
		// The score adds up over the three landings: 2101 ft gives 42020, plus the coin bonus once
		// per landing.
		assertEquals((1001 + 1000 + 100) * 20 + 3 * coins * 100, game.m_nTotalScore);
	}

	@Test
	public void leavingTheLeftEdgeIsOutAndScoresOnlyBalloons() {
		GameLayer game = Play.game();
		game._startGame = true;
		game.m_bHit = true;
		game.m_nPercent = 50;
		game._hero.setPosition(-1, G._getY(100));
		game.update(0.016f);
		assertTrue(game._txtOut.getVisible());
		assertEquals(40, game.m_nPercent);
		assertEquals(game._hero.GetAteCoins() * 100, game.m_nTotalScore);
		assertEquals("DISTANCE : 0 FT", game._distanceFont.getString());
	}
}
