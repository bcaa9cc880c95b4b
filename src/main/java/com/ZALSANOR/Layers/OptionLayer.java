/*
 * Options screen with a back button and two sliders, for music volume and for effect volume. Each
 * slider starts at the value stored in AppSettings. As the thumb moves, its callback writes the
 * new volume back and clips the green bar to match. The callbacks find their slider by tag, so
 * each slider must be tagged and added before its callback first runs. Settings are saved when the
 * layer leaves the stage.
 */
package com.ZALSANOR.Layers;

import com.ZALSANOR.Others.BsButton;
import com.ZALSANOR.Others.CCSlider;
import com.ZALSANOR.SoccerContest.AppSettings;
import com.ZALSANOR.SoccerContest.G;
import com.ZALSANOR.SoccerContest.R;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.transitions.CCFadeTransition;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class OptionLayer extends CCLayer {
    /**
     * The callbacks use these tags with getChildByTag to find their slider, so the two values must
     * differ.
     */
    public static final int kTagSoundSlider = 100;
    public static final int kTagEffectSlider = 101;
    
    public static CCScene scene() {
        CCScene scene = CCScene.node();
        scene.addChild(node());
        return scene;
    }

    public static OptionLayer node() {
    	OptionLayer self = new OptionLayer();
    	
        CCSprite bgSp1 = CCSprite.sprite(G._getImg("logoView"));
        G.setScale(bgSp1);
        bgSp1.setPosition(CGPoint.ccp(G._getX(240), G._getY(160)));
        self.addChild(bgSp1);
        
        CCSprite bgSp2 = CCSprite.sprite(G._getImg("option"));
        G.setScale(bgSp2);
        bgSp2.setPosition(CGPoint.ccp(G._getX(240), G._getY(160)));
        self.addChild(bgSp2);
        
        BsButton btnBack = BsButton.button(G._getImg("option_back"), G._getImg("option_back_down"), self, "actionBack");
        btnBack.setPosition(CGPoint.ccp(G._getX(50), G._getY(280)));
        self.addChild(btnBack);
        
        // The back bars use the same positions as the sliders, (241,160) and (241,110), so each
        // green bar lies over its back bar.
        CCSprite slideback1 = CCSprite.sprite(G._getImg("option_slide_backbar"));
        G.setScale(slideback1);
        slideback1.setPosition(CGPoint.ccp(G._getX(241), G._getY(160)));
        self.addChild(slideback1);
        
        CCSprite slideback2 = CCSprite.sprite(G._getImg("option_slide_backbar"));
        G.setScale(slideback2);
        slideback2.setPosition(CGPoint.ccp(G._getX(241), G._getY(110)));
        self.addChild(slideback2);
        
        // The sliders are added after the background sprites, so at the same z-order they are
        // drawn on top of them.
        self.createSoundSlider();
        self.createEffectSlider();

    	return self;
    }
    
    public void soundSliderMessage(Object sender) {
		CCSlider.CCSliderThumb thumb = (CCSlider.CCSliderThumb)sender;
		
		AppSettings.setSoundVolume(thumb.getValue());
		
		CCSlider slider = (CCSlider)this.getChildByTag(kTagSoundSlider);
		// The bar width is the value times the full texture width, at full height; for example, a
		// value of 0.5 on a 200-wide texture shows 100 pixels.
		slider.clippingBar(CGSize.make(thumb.getValue() * slider._barImage.getTexture().getWidth(), slider._barImage.getTexture().getHeight()));
    }
    
    public void createSoundSlider() {	
		CCSlider slider = CCSlider.slider( G._getImg("option_slide_greenbar"), G._getImg("option_vol_ctrl"), G._getImg("option_vol_ctrl_down"), this, "soundSliderMessage");
		slider.setPosition(CGPoint.ccp(G._getX(241), G._getY(160)));
		
		slider.setLiveDragging(true);
		// The tag and the addChild below must come before the direct call on the last line, or
		// getChildByTag in the callback won't find this slider.
		slider.setTag(kTagSoundSlider);
		slider.setValue(AppSettings.getSoundVolume());
		this.addChild(slider);
		
		// A direct call so the bar clipping matches the stored volume as soon as the screen opens;
		// it also writes the same volume back once.
		soundSliderMessage(slider.getThumb());
    }
    
    public void effectSliderMessage(Object sender) {
		CCSlider.CCSliderThumb thumb = (CCSlider.CCSliderThumb)sender;
		
		AppSettings.setEffectVolume(thumb.getValue());
		
		CCSlider slider = (CCSlider)this.getChildByTag(kTagEffectSlider);
		// The width is taken from the slider's own thumb; in the direct call from
		// createEffectSlider, that is the same object as sender.
		slider.clippingBar(CGSize.make(slider.getThumb().getValue() * slider._barImage.getTexture().getWidth(), slider._barImage.getTexture().getHeight()));
    }
    
    public void createEffectSlider() {
		CCSlider slider = CCSlider.slider( G._getImg("option_slide_greenbar"), G._getImg("option_vol_ctrl"), G._getImg("option_vol_ctrl_down"), this, "effectSliderMessage");
		slider.setPosition(CGPoint.ccp(G._getX(241), G._getY(110)));
		
		slider.setLiveDragging(true);
		slider.setTag(kTagEffectSlider);
		slider.setValue(AppSettings.getEffectVolume());
		this.addChild(slider);
		
		// As for the sound slider, this sets the effect bar's starting clip from the stored
		// volume.
		effectSliderMessage(slider.getThumb());
    }
	
	public void actionBack(Object sender) {
		AppSettings.playEffect( R.raw.button );
		
        // A one-second fade through black back to a new title scene.
        CCDirector.sharedDirector().replaceScene(CCFadeTransition.transition(1.0f, TitleLayer.scene(), ccColor3B.ccBLACK));
    }
	
    @Override
    public void onExit() {
        super.onExit();
        
        // Saving here stores both volumes once per visit instead of in every slider callback.
        AppSettings.saveSetting();
    }

}
