/*
 * Animates a flag by cycling through three frame sprites. create loads and scales the frames and
 * sets a starting location, and each draw call advances a tick and renders the next frame at the
 * stored location. show sets a flag field and also the node's visibility.
 */
package com.ZALSANOR.Objects;

import com.ZALSANOR.SoccerContest.G;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Flag extends CCSprite
{
    CGPoint m_ptLocation;
    List<CCSprite> m_listSprites;
    boolean m_bShow;
    int m_tick;
    
    public final static int FLAG_FRAMES = 3;
    
    public static Flag create()
    {
        Flag sprite = new Flag();
        
        sprite.m_listSprites = new ArrayList<CCSprite>();
        
        for (int i = 0; i < FLAG_FRAMES; i++) {	//Build Scene
	    	CCSprite sprite1 = CCSprite.sprite(G._getImg(String.format("flag1-%d", i + 1)));
	    	// A bottom-left anchor makes m_ptLocation the lower-left corner of each frame.
	    	sprite1.setAnchorPoint(0, 0);
	    	G.setScale(sprite1);
	        sprite.m_listSprites.add(sprite1);
        }
        
        sprite.m_bShow = false;
        sprite.m_ptLocation = CGPoint.ccp(G._getX(100), 0.0f);
        // Starting at -1 makes the first draw show frame 0.
        sprite.m_tick = -1;
     
    	return sprite;
    }
    
    public Flag() {
    	
    }
	
    @Override
    public void draw(GL10 gl) {
    	// Advances one frame per draw call, wrapping 0, 1, 2, 0, so the animation speed follows
    	// the draw rate rather than elapsed time.
    	m_tick = (m_tick + 1) % FLAG_FRAMES;
    	CCSprite sprite = m_listSprites.get(m_tick);
    	sprite.setPosition(m_ptLocation);
    	sprite.visit(gl);
    }

    public void setLocation(CGPoint pt)
    {
        m_ptLocation = pt;
    }
    
    public void show(boolean bShow)
    {
        m_bShow = bShow;
        setVisible(bShow);
    }
    
    public boolean isShow() {
        return m_bShow;
    }
}
