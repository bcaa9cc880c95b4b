/*
 * Runs a round on the last life and checks the game-over screen's score, distance and music. Retry
 * must then restore full life and the pitch button, and Main Menu must return to the title.
 */
package com.ZALSANOR.Layers;

import static org.junit.Assert.*;

import com.ZALSANOR.SoccerContest.R;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCBitmapFontAtlas;
import org.cocos2d.sound.SoundEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
	@Test
	public void noLifeLeftShowsTheScoreThenRetryOrMainMenu() {
		GameLayer game = Play.game();
		// With 20 life, the pitch costs 10 and the unhit ball going out another 10, which leaves 0
		// and brings up game over.
		game.m_nPercent = 20;
		game.m_nTotalScore = 1234;
		game.m_nMaxDistance = 567;
		RoundTest.pitch(game);
		for (int i = 0; i < 100 && Play.find(GameOverLayer.class) == null; i++)
			Play.seconds(0.05);
		GameOverLayer over = Play.find(GameOverLayer.class);
		assertTrue(Play.shows(over));
		List<String> texts = new ArrayList<String>();
		for (CCNode child : over.getChildren())
			if (child instanceof CCBitmapFontAtlas)
				texts.add(((CCBitmapFontAtlas)child).getString());
		assertTrue(texts.toString(), texts.contains("1234") && texts.contains("567 FT"));
		assertEquals(R.raw.back, SoundEngine.sharedEngine().getCurrentSound());

		// The tap at (305, 80) is Retry: the layer goes, and the life, score, distance and balloon
		// count start again.
		Play.tap(305, 80);
		assertNull(over.getParent());
		assertEquals(100, game.m_nPercent);
		assertEquals(0, game.m_nTotalScore);
		assertEquals(0, game.m_nMaxDistance);
		assertEquals("X0", game._bonusFont.getString());
		Play.seconds(1.1);
		assertEquals(100, game.mProgressBar.getPercentage(), 0);
		assertTrue(Play.shows(game._btnPitch));

		game.m_nPercent = 0;
		game.InitGame();
		Play.tap(175, 80);
		Play.seconds(1.2);
		assertTrue(Play.shows(Play.find(TitleLayer.class)));
	}
}
