// Engine stand-in (stubs/): cocos2d's progress timer, written from the game's calls. It keeps its
// type and percentage; nothing is drawn.
package org.cocos2d.actions;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;

public class CCProgressTimer extends CCSprite {
	private int type_;
	private float percentage_;

	public static CCProgressTimer progress(String filepath) {
		return new CCProgressTimer(CCTextureCache.sharedTextureCache().addImage(filepath));
	}

	protected CCProgressTimer(CCTexture2D texture) {
		super(texture);
	}

	public void setType(int type) {
		type_ = type;
	}

	public void setPercentage(float percentage) {
		percentage_ = percentage;
	}

	public float getPercentage() {
		return percentage_;
	}
}
