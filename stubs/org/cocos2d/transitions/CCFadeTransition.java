// Engine stand-in (stubs/): cocos2d's fade transition, written from the game's calls.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.ccColor3B;

public class CCFadeTransition extends CCTransitionScene {
	public static CCFadeTransition transition(float duration, CCScene scene, ccColor3B color) {
		// Ignores the colour; cocos2d fades through it.
		return new CCFadeTransition(duration, scene);
	}

	protected CCFadeTransition(float duration, CCScene scene) {
		super(duration, scene);
	}
}
