/*
 * Plays a round in the real game scene and checks that the ball eats a balloon it is moved onto,
 * and that after the round every balloon is coloured again.
 */
package com.ZALSANOR.Layers;

import static org.junit.Assert.*;

import com.ZALSANOR.Engine.CoinManager;
import com.ZALSANOR.Objects.Coin;
import com.ZALSANOR.SoccerContest.G;
import com.ZALSANOR.SoccerContest.R;

import java.lang.reflect.Field;
import java.util.List;

import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BalloonTest {
	@SuppressWarnings("unchecked")
	static List<Coin> balloons() throws Exception {
		Field field = CoinManager.class.getDeclaredField("_coinArray");
		field.setAccessible(true);
		return (List<Coin>)field.get(CoinManager.sharedCoinManager());
	}

	@Test
	public void theBallEatsABalloonItPassesThrough() throws Exception {
		GameLayer game = Play.game();
		List<Coin> balloons = balloons();
		assertEquals(G.MAX_COINCOUNT, balloons.size());
		RoundTest.pitch(game);

		Coin balloon = balloons.get(3);
		// The ball's body is moved onto the balloon's centre, converted from pixels to metres; one
		// 50 ms step must eat it.
		game._hero.bodyHero.setTransform(G.toMeter(CGPoint.ccp(balloon._x, balloon._y)), 0);
		Play.seconds(0.05);
		assertEquals(0, balloon._coinColor);
		assertEquals(1, game._hero.GetAteCoins());
		assertTrue(SoundEngine.sharedEngine().getLastEffects().contains(R.raw.eat));

		for (int i = 0; i < 100 && game._startGame; i++)
			Play.seconds(0.05);
		assertEquals("X" + game._hero.GetAteCoins(), game._bonusFont.getString());
		Play.seconds(0.6);
		for (Coin each : balloons)
			assertTrue(each._coinColor >= G.COLOR_RED && each._coinColor <= G.COLOR_PINK);
	}
}
