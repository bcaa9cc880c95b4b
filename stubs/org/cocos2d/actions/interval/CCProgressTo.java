// Engine stand-in (stubs/): cocos2d's progress-to, written from the game's calls. It moves a
// CCProgressTimer's percentage to the given one.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.CCProgressTimer;
import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCProgressTo extends CCAction {
	private final float to_;
	private float from_;

	public static CCProgressTo action(float duration, float percent) {
		return new CCProgressTo(duration, percent);
	}

	protected CCProgressTo(float duration, float percent) {
		super(duration);
		to_ = percent;
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		from_ = ((CCProgressTimer)aTarget).getPercentage();
	}

	@Override
	public void update(float t) {
		((CCProgressTimer)target).setPercentage(from_ + (to_ - from_) * t);
	}
}
