/*
 * Tiles thirteen trees images into a row that callers scroll with setOffsetX and zoom with
 * setScale; both setters skip repeated values.
 */
package com.ZALSANOR.Objects;

import com.ZALSANOR.SoccerContest.G;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;

public class Tree extends CCNode{

	float _offsetX, _scale;
	CCSprite _sprite;
	public Tree(){
		for(int i = 0; i < 13; i++) {
			CCSprite sprite = CCSprite.sprite(G._getImg("trees"));
			G.setScale(sprite);
			sprite.setAnchorPoint(0, 0);
			// With scaled width w, tiles i = 0..12 run from x = -2w up to x = 10w.
			sprite.setPosition((i - 2)*G._getX(sprite.getTexture().getWidth()), 0);
			addChild(sprite);
		}
	}
	
	public void setOffsetX(float offsetX) {
		if(_offsetX != offsetX) {
			_offsetX = offsetX;
			setPosition(-_offsetX, 0);
		}
	}
	public void setScale(float fscale) {
		if(_scale != fscale) {
			_scale = fscale;
			setScaleX(_scale);
			setScaleY(_scale);
		}
	}
}
