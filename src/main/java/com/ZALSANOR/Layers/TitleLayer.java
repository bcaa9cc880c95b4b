/*
 * Title screen with the logo, a start button and an options button; background music starts each
 * time it is built. Start plays the click, stops the music and zoom-flips into the game scene over
 * one second. Options fades through black to the options screen and leaves the music running.
 */
package com.ZALSANOR.Layers;

import com.ZALSANOR.Others.BsButton;
import com.ZALSANOR.SoccerContest.AppSettings;
import com.ZALSANOR.SoccerContest.G;
import com.ZALSANOR.SoccerContest.R;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.transitions.CCZoomFlipYTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;

public class TitleLayer extends CCLayer {
	
    public static CCScene scene() {
        CCScene scene = CCScene.node();
        scene.addChild(new TitleLayer());
        return scene;
    }

    public TitleLayer() {
        CCSprite bgSp = CCSprite.sprite(G._getImg("logoView"));
        G.setScale(bgSp);
        bgSp.setPosition(CGPoint.ccp(G._getX(240), G._getY(160)));
        this.addChild(bgSp);
        
        BsButton btnStartGame = BsButton.button(G._getImg("title_start_game"), G._getImg("title_start_game_down"), this, "actionPlay");
        btnStartGame.setPosition( CGPoint.ccp(G._getX(390), G._getY(150)));
        this.addChild(btnStartGame);
        
        BsButton btnOption = BsButton.button( G._getImg("title_option"), G._getImg("title_option_down"), this, "actionOptions");
        btnOption.setPosition( CGPoint.ccp(G._getX(390), G._getY(100)));
        this.addChild(btnOption);
        
        // scene() builds a new TitleLayer each time, so this runs on every return to the title
        // screen.
        AppSettings.playSound();
    }
    
    public void actionPlay(Object sender) {
		AppSettings.playEffect( R.raw.button );
		// The music is stopped before the game starts; GameOverLayer starts it again when it is
		// shown.
		AppSettings.stopSound();
		
        CCDirector.sharedDirector().replaceScene(CCZoomFlipYTransition.transition(1.0f, GameLayer.scene(), 1));	
    }
    
    
    public void actionOptions(Object sender) {
		AppSettings.playEffect( R.raw.button );
		
        // The options screen returns here through a new TitleLayer.scene(), which starts the music
        // call again.
        CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(1.0f, OptionLayer.scene(), ccColor3B.ccBLACK));
    }
}
