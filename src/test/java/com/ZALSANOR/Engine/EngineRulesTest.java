/*
 * Unit checks of two engine pieces outside the game screen: CoinManager's eating rule against
 * hand-placed coins, and CSlice's rule for which swipes slice, plus the flash it plays.
 */
package com.ZALSANOR.Engine;

import static org.junit.Assert.*;

import com.ZALSANOR.Layers.Play;
import com.ZALSANOR.Objects.Coin;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EngineRulesTest {
	@Test
	public void overlappingPointEatsOneUneatenCoinPerCall() {
		CoinManager m = new CoinManager();
		// The coins are first spread far apart, so only coins 0 and 1, one unit apart, can overlap
		// the test point.
		for (int i = 0; i < 30; i++)
			m.setCoinPosition(i, 1000 + 100 * i, 1000);
		m.setCoinPosition(0, 100, 100);
		m.setCoinPosition(1, 100, 101);
		Coin a = m._coinArray.get(0), b = m._coinArray.get(1);
		assertFalse(m.canEat(CGPoint.ccp(130, 100))); // touching: distance 30 == 15 + 15
		// At 29 units both coins overlap, but one call eats only the first uneaten coin, index 0,
		// leaving coin 1 coloured.
		assertTrue(m.canEat(CGPoint.ccp(129, 100)));
		assertEquals(0, a._coinColor);
		assertNotEquals(0, b._coinColor);
		assertTrue(m.canEat(CGPoint.ccp(129, 100)));
		assertEquals(0, b._coinColor);
		// GetLocation gives the coin eaten last, coin 1 at y 101; with both eaten, the same point
		// eats nothing.
		assertEquals(101, m.GetLocation().y, 0);
		assertFalse(m.canEat(CGPoint.ccp(129, 100)));

		m._eatenCoinCount = 7;
		m.reset();
		assertEquals(0, m._eatenCoinCount);
		for (Coin c : m._coinArray)
			assertTrue(c._coinColor >= 1 && c._coinColor <= 5);
	}

	@Test
	public void fastLongSwipeSlicesAndFlashesAlongIt() {
		Play.start();
		CSlice s = new CSlice();
		s.start(1000, CGPoint.ccp(100, 200));
		s.update(1200, CGPoint.ccp(148, 136)); // 80 long, 200 ms
		assertTrue(s.isSlicable());
		s.update(1100, CGPoint.ccp(147, 136));
		assertFalse(s.isSlicable());
		// Neither the earlier timestamp nor this longer swipe at 201 ms counts as slicable.
		s.update(1201, CGPoint.ccp(4, 72)); // 160 long, down-left
		assertFalse(s.isSlicable());

		// The flash is sized and turned by the last swipe, from (100,200) to (4,72), and centred
		// on its midpoint, so y is (200+72)/2 = 136.
		s.showSliceAnim();
		CAnimation anim = (CAnimation)s.getObj();
		CCSprite img = s.m_imgSlices;
		assertEquals(0, anim.GetCurFrameNum());
		int prev = img.getOpacity(), calls = 0;
		boolean peaked = false;
		assertEquals(0, prev);
		// Capping the loop at 60 calls makes a flash that never ends fail the test instead of
		// hanging it.
		while (anim.GetCurFrameNum() >= 0 && calls++ < 60) {
			s.perFrameProc();
			int o = img.getOpacity();
			assertTrue(peaked ? o <= prev : o >= prev);
			peaked |= o == 255;
			prev = o;
			assertEquals(160 / 128f, img.getScaleX(), 1e-5);
			assertEquals(126.87, img.getRotation(), 0.01); // clockwise degrees from +x
			assertEquals(136, img.getPosition().y, 0);
		}
		assertTrue(peaked && prev < 64);
		assertTrue(anim.IsEnd() && anim.GetCurFrameNum() < 0 && calls <= 60);
	}
}
