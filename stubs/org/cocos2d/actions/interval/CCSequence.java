// Engine stand-in (stubs/): cocos2d's sequence, written from the game's calls. It runs its actions
// one after another.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;
import org.cocos2d.nodes.CCNode;

public class CCSequence extends CCAction {
	private final CCAction[] actions_;
	private int current_;

	public static CCSequence actions(CCAction... actions) {
		return new CCSequence(actions);
	}

	protected CCSequence(CCAction[] actions) {
		super(0);
		actions_ = actions;
	}

	@Override
	public void start(CCNode aTarget) {
		super.start(aTarget);
		current_ = 0;
		actions_[0].start(aTarget);
	}

	@Override
	public void step(float dt) {
		while (current_ < actions_.length) {
			actions_[current_].step(dt);
			if (!actions_[current_].isDone())
				return;
			if (++current_ < actions_.length)
				actions_[current_].start(target);
			// Leftover frame time is dropped here; cocos2d instead carries elapsed time across the
			// actions.
			dt = 0;
		}
	}

	@Override
	public boolean isDone() {
		return current_ == actions_.length;
	}
}
