// Engine stand-in (stubs/): cocos2d's sprite, written from the game's calls. It keeps its texture's
// size and rectangle; nothing is drawn.
package org.cocos2d.nodes;

import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGRect;

public class CCSprite extends CCNode {
	protected CCTexture2D texture_;
	protected CGRect rect_ = CGRect.make(0, 0, 0, 0);

	public static CCSprite sprite(String filepath) {
		return new CCSprite(CCTextureCache.sharedTextureCache().addImage(filepath));
	}

	public CCSprite() {
		anchorPoint_.x = anchorPoint_.y = 0.5f;
	}

	protected CCSprite(CCTexture2D texture) {
		this();
		texture_ = texture;
		rect_ = CGRect.make(0, 0, texture.getWidth(), texture.getHeight());
		contentSize_ = rect_.size;
	}

	public CCTexture2D getTexture() {
		return texture_;
	}

	public CGRect getTextureRect() {
		return rect_;
	}

	/** Shows only that part of the texture. */
	public void setTextureRect(CGRect rect) {
		rect_ = rect;
		contentSize_ = rect.size;
	}
}
