package com.ZALSANOR.Layers;

import static org.junit.Assert.*;

import org.cocos2d.nodes.CCDirector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void splashThenTitle() {
		Play.start();
		Play.seconds(0.5);
		assertNotNull(Play.find(LoadingLayer.class));
		Play.seconds(0.5);
		assertNotNull(Play.find(TitleLayer.class));
	}
}
