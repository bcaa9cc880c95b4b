// Engine stand-in (stubs/): cocos2d's scale-to, written from the game's calls.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCScaleTo extends CCAction {
	private final float endScale_;
	private float startScaleX_, startScaleY_;

	public static CCScaleTo action(float duration, float scale) {
		return new CCScaleTo(duration, scale);
	}

	protected CCScaleTo(float duration, float scale) {
		super(duration);
		endScale_ = scale;
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		startScaleX_ = aTarget.getScaleX();
		startScaleY_ = aTarget.getScaleY();
	}

	@Override
	public void update(float t) {
		target.setScaleX(startScaleX_ + (endScale_ - startScaleX_) * t);
		target.setScaleY(startScaleY_ + (endScale_ - startScaleY_) * t);
	}
}
