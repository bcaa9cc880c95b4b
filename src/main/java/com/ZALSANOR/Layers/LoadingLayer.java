/*
 * Splash screen that shows the logo and moves to the title screen after a fixed number of frames.
 * The draw override counts its own calls in tck and asks the director for the title scene once the
 * count passes 50.
 */
package com.ZALSANOR.Layers;

import com.ZALSANOR.SoccerContest.G;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class LoadingLayer extends CCLayer {
	private long tck = 0;
	
    public static CCScene scene() {
        CCScene scene = CCScene.node();
        scene.addChild(node());
        return scene;
    }

    public static LoadingLayer node() {
    	LoadingLayer self = new LoadingLayer();
        CCSprite bgSp = CCSprite.sprite(G._getImg("logoView"));
        G.setScale(bgSp);
        bgSp.setPosition(CGPoint.ccp(G._getX(240), G._getY(160)));
        self.addChild(bgSp);
    
        return self;
    }
    
    @Override
    public void draw(GL10 gl) {
    	// The post-increment compares the old value, so the switch is first requested on draw 52
    	// (tck 51 > 50). It is asked for again on each later draw until the scene changes.
    	if(tck++ > 50) {
    		CCDirector.sharedDirector().replaceScene( TitleLayer.scene() );
    	}
    }
}
