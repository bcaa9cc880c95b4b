// Engine stand-in (stubs/): cocos2d's call-function action, written from the game's calls. It calls
// the target's public method selector(Object), passing the node that runs the action.
package org.cocos2d.actions.instant;

import org.cocos2d.actions.base.CCAction;

public class CCCallFuncND extends CCAction {
	private final Object callTarget_;
	private final String selector_;

	public static CCCallFuncND action(Object target, String selector) {
		return new CCCallFuncND(target, selector);
	}

	protected CCCallFuncND(Object target, String selector) {
		super(0);
		callTarget_ = target;
		selector_ = selector;
	}

	@Override
	public void update(float t) {
		try {
			callTarget_.getClass().getMethod(selector_, Object.class).invoke(callTarget_, target);
		} catch (Exception e) {
			throw new RuntimeException(selector_, e);
		}
	}
}
