// Engine stand-in (stubs/): cocos2d's zoom-flip transition, written from the game's calls.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;

public class CCZoomFlipYTransition extends CCTransitionScene {
	/**
	 * Ignores orientation, unlike cocos2d.
	 */
	public static CCZoomFlipYTransition transition(float duration, CCScene scene, int orientation) {
		return new CCZoomFlipYTransition(duration, scene);
	}

	protected CCZoomFlipYTransition(float duration, CCScene scene) {
		super(duration, scene);
	}
}
