/*
 * Pause overlay on a translucent blue background with Resume and Main Menu buttons. The owner
 * registers a callback with setTarget. Resume, and the new-game path, detach the layer and call
 * back with it, and the receiver reads getResetGame to choose between continuing and restarting.
 * Main Menu replaces the scene directly and makes no callback.
 */
package com.ZALSANOR.Layers;

import com.ZALSANOR.Others.BsButton;
import com.ZALSANOR.SoccerContest.AppSettings;
import com.ZALSANOR.SoccerContest.G;
import com.ZALSANOR.SoccerContest.R;

import java.lang.reflect.Method;

import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor4B;

public class PauseLayer extends CCColorLayer {
    
    Object          mReceiver;
	String          mSelector;
	/**
	 * Set to false for resume and true for new game, just before the callback, which reads it.
	 */
	boolean     resetGame;
    Method  invocation;

	
    public static CCScene scene() {
        CCScene scene = CCScene.node();
        scene.addChild(node());
        return scene;
    }

    public static PauseLayer node() {        
        return new PauseLayer(ccColor4B.ccc4(0, 0, 128, 128));
    }
    
    protected PauseLayer(ccColor4B color) {
    	super(color);

    	BsButton btnResume = BsButton.button(G._getImg("pauseview_resume"), G._getImg("pauseview_resume_down"), this, "actionResume");
        btnResume.setPosition(CGPoint.ccp(G._getX(240), G._getY(120)));
        this.addChild(btnResume);
        
        BsButton btnMain = BsButton.button(G._getImg("pauseview_main"), G._getImg("pauseview_main_down"), this, "actionMainMenu");
        btnMain.setPosition(CGPoint.ccp(G._getX(240), G._getY(190)));
        this.addChild(btnMain);
      
        resetGame = false;
    }
    
    public void setTarget(Object rec, String cb) {
    	mReceiver = rec;
    	mSelector = cb;
    	try {
        	// Needs a public method named cb that takes one Object; if the lookup fails,
        	// invocation stays unset, and the catch blocks below only print the failure.
        	invocation = rec.getClass().getMethod(cb, Object.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
	public void actionResume(Object sender) {
		AppSettings.playEffect( R.raw.button );

		// This is set before the detach and the callback, so the receiver always sees the current
		// choice.
		resetGame = false;
		removeFromParentAndCleanup( true );
		// invoke a callback
		try {
			invocation.invoke(mReceiver, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
	/**
	 * Same as actionResume except that it flags a restart and plays no click sound.
	 */
	public void actionNewGame(Object sender) {
		resetGame = true;
		removeFromParentAndCleanup( true );
		// invoke a callback
		try {
			invocation.invoke(mReceiver, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void actionMainMenu(Object sender) {
		AppSettings.playEffect( R.raw.button );
		
        // Unlike the other screens, this switches at once with no transition.
        CCDirector.sharedDirector().replaceScene(TitleLayer.scene());
    }
	
	
	public boolean getResetGame() {return resetGame;}
}
