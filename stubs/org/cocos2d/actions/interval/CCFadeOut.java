// Engine stand-in (stubs/): cocos2d's fade-out, written from the game's calls.
package org.cocos2d.actions.interval;

import org.cocos2d.actions.base.CCAction;

public class CCFadeOut extends CCAction {
	public static CCFadeOut action(float duration) {
		return new CCFadeOut(duration);
	}

	protected CCFadeOut(float duration) {
		super(duration);
	}

	@Override
	public void update(float t) {
		target.setOpacity((int)(255 * (1 - t)));
	}
}
