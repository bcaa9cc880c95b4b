/*
 * Shows the translucent game-over panel with SCORE and MAX DISTANCE titles, a main-menu button and
 * a retry button. Callers build it with node(), register a callback with setTarget, then call set
 * to add the value labels under the titles. Retry stops the music, detaches the layer and then
 * calls the registered method through reflection, passing the layer. Main menu skips the callback
 * and fades the whole scene into the title screen.
 */
package com.ZALSANOR.Layers;

import com.ZALSANOR.Others.BsButton;
import com.ZALSANOR.SoccerContest.AppSettings;
import com.ZALSANOR.SoccerContest.G;
import com.ZALSANOR.SoccerContest.R;

import java.lang.reflect.Method;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.opengl.CCBitmapFontAtlas;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor3B;
import org.cocos2d.types.ccColor4B;

public class GameOverLayer extends CCColorLayer {
	int mScore; 
	int mMaxDistance;

	String mSelector;
    Method  invocation;
    Object mReceiver;
    
	public static GameOverLayer node() {
		// The colour values are red, green, blue, alpha, so this gives a blue tint at about half
		// opacity (128 of 255).
		return new GameOverLayer(ccColor4B.ccc4(0, 0, 128, 128));
	}

	protected GameOverLayer(ccColor4B color) {
		super(color);
		
        CCSprite bgSp = CCSprite.sprite(G._getImg("gamescoreview"));
        G.setScale(bgSp);
        bgSp.setPosition( CGPoint.ccp( G.WIN_W/2, G.WIN_H/2 ) );
        this.addChild(bgSp);
                
        // The last argument matches the name of the handler method below, so keep the two in step
        // if either is renamed.
        BsButton btnMain = BsButton.button(G._getImg("gamescoreview_main"), G._getImg("gamescoreview_main_down"), this,"actionMainMenu");
        btnMain.setPosition(CGPoint.ccp(G._getX(175), G._getY(80)));
        this.addChild(btnMain);

        BsButton btnRetry = BsButton.button(G._getImg("gamescoreview_retry"), G._getImg("gamescoreview_retry_down"), this,"actionTryAgain");
        btnRetry.setPosition(CGPoint.ccp(G._getX(305), G._getY(80)));
        this.addChild(btnRetry);
        
        CCBitmapFontAtlas title = CCBitmapFontAtlas.bitmapFontAtlas("SCORE", G._getFont("shadowFont.fnt"));
        G.setScale(title);
        title.setPosition( CGPoint.ccp(G.WIN_W /2, G._getY(200)));
        this.addChild(title);
        
        title = CCBitmapFontAtlas.bitmapFontAtlas("MAX DISTANCE", G._getFont("shadowFont.fnt"));
        G.setScale(title);
        title.setPosition( CGPoint.ccp(G.WIN_W /2, G._getY(150)));
        this.addChild(title);
        
        AppSettings.playSound();
	}
	
	public void actionTryAgain( Object sender ) {
		AppSettings.playEffect( R.raw.button );
		AppSettings.stopSound();
		
		// The layer is detached before the callback runs, so the receiver gets a layer that is no
		// longer on screen.
		removeFromParentAndCleanup(true);
		
	       // invoke a callback
		try {
			// Any failure is caught and only printed. This includes a null invocation when
			// setTarget was never called or its lookup failed.
			invocation.invoke(mReceiver, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	  
	public void actionMainMenu(Object sender) {
		AppSettings.playEffect( R.raw.button );
		
		CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(1.0f, TitleLayer.scene(), ccColor3B.ccBLACK));
	}
	
	
	public void set(int score, float fMaxDistance) {
		mScore = score;
		// The cast drops the fraction toward zero; for example, 123.9f is shown as 123 FT.
		mMaxDistance = (int)fMaxDistance;
		// Each call adds two new labels and removes none, so call it only once per layer.
		drawScore();		
	}
	
	public void setTarget(Object rec, String cb) {
    	mReceiver = rec;
    	mSelector = cb;
    	try {
        	// getMethod finds only public methods, so the receiver needs a public method with this
        	// name that takes a single Object. If the lookup fails, invocation stays unset.
        	invocation = rec.getClass().getMethod(cb, Object.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void drawScore() {
		// Heights 180 and 130 put each value just below its title at 200 and 150.
		String strMark = String.format("%d",mScore);
		CCBitmapFontAtlas scoreLabel = CCBitmapFontAtlas.bitmapFontAtlas( strMark, G._getFont("shadowFont.fnt") );
		G.setScale(scoreLabel);
		scoreLabel.setPosition( CGPoint.ccp(G.WIN_W/2, G._getY(180)));
		this.addChild(scoreLabel);

		strMark = String.format("%d FT",mMaxDistance);
		scoreLabel = CCBitmapFontAtlas.bitmapFontAtlas( strMark, G._getFont("shadowFont.fnt") );
		G.setScale(scoreLabel);
		scoreLabel.setPosition( CGPoint.ccp(G.WIN_W/2, G._getY(130)));
		this.addChild(scoreLabel);
	}
}
