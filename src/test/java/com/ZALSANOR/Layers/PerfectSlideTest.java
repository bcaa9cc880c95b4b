/*
 * Calls the hero's take-off and landing directly to check the streak messages. The first fast
 * take-off shows nothing, the next two show perfect slide, the fourth FRENZY! and the fifth
 * perfect slide again. Each message grows, fades and is removed.
 */
package com.ZALSANOR.Layers;

import static org.junit.Assert.*;

import com.ZALSANOR.Objects.Hero;

import org.cocos2d.opengl.CCBitmapFontAtlas;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PerfectSlideTest {
	@Test
	public void fastTakeOffsInARowShowPerfectSlideAndFrenzy() {
		GameLayer game = Play.game();
		Hero hero = game._hero;
		String[] shown = {null, "perfect slide", "perfect slide", "FRENZY!", "perfect slide"};
		for (String text : shown) {
			CCBitmapFontAtlas perfect = game._perfectSlide, frenzy = game._frenzy;
			hero.bodyHero.setLinearVelocity(0, 9);
			hero.tookOff();
			hero.landed();
			// A new message shows as the game's label field pointing to a different object than
			// before the take-off; null means none was made.
			CCBitmapFontAtlas label = game._perfectSlide != perfect ? game._perfectSlide : game._frenzy != frenzy ? game._frenzy : null;
			if (text == null) {
				assertNull(label);
				continue;
			}
			assertEquals(text, label.getString());
			assertTrue(Play.shows(label));
			Play.seconds(0.5);
			assertTrue(label.getScaleX() > 1);
			assertTrue(label.getOpacity() < 255);
			Play.seconds(1.6);
			assertNull(label.getParent());
		}
		// A slower take-off breaks the streak.
		hero.bodyHero.setLinearVelocity(0, 7);
		hero.tookOff();
		hero.landed();
		hero.bodyHero.setLinearVelocity(0, 9);
		hero.tookOff();
		assertNull(game._perfectSlide.getParent());
	}
}
