// Engine stand-in (stubs/): cocos2d's transition scene, written from the game's calls. It shows the
// new scene once its duration is over; the visual effect is not drawn.
package org.cocos2d.transitions;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;

public class CCTransitionScene extends CCScene {
	private final float duration_;
	private final CCScene inScene_;
	private float elapsed_;

	protected CCTransitionScene(float duration, CCScene scene) {
		duration_ = duration;
		inScene_ = scene;
		scheduleUpdate();
	}

	@Override
	public void update(float dt) {
		elapsed_ += dt;
		if (elapsed_ >= duration_)
			CCDirector.sharedDirector().replaceScene(inScene_);
	}
}
