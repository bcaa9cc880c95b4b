/*
 * Builds an Obstacle in a new Box2D world and checks its ground: a chain of 67 vertices from x
 * -1000 to 10000 pixels at height 15, at 32 pixels per metre, with none at the origin.
 */
package com.ZALSANOR.Objects;

import static org.junit.Assert.*;

import com.ZALSANOR.Layers.Play;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.World;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObstacleTest {
	@Test
	public void groundChainRunsFromMinus1000To10000PixelsAtGroundHeight() {
		Play.start();
		World w = new World(new Vector2(0, -10), true);
		try {
			ChainShape c = (ChainShape)new Obstacle(w).getPlayBody().getFixtureList().get(0).getShape();
			assertEquals(67, c.getVertexCount());
			Vector2 v = new Vector2();
			c.getVertex(0, v);
			assertEquals(new Vector2(-1000 / 32f, 15 / 32f), v);
			c.getVertex(66, v);
			assertEquals(new Vector2(10000 / 32f, 15 / 32f), v);
			for (int i = 0; i < 67; i++) {
				c.getVertex(i, v);
				assertFalse(v.isZero());
			}
		} finally {
			// The world holds native memory, so it is disposed in finally even when an assertion
			// fails.
			w.dispose();
		}
	}
}
