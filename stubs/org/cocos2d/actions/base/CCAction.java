// Engine stand-in (stubs/): cocos2d's action, written from the game's calls. An action runs on a
// node and advances with the frame time until its duration is over; instant ones last no time.
package org.cocos2d.actions.base;

import org.cocos2d.nodes.CCNode;

public abstract class CCAction {
	protected final float duration;
	protected float elapsed;
	protected CCNode target;

	protected CCAction(float duration) {
		this.duration = duration;
	}

	public void start(CCNode aTarget) {
		target = aTarget;
		elapsed = 0;
	}

	public void step(float dt) {
		elapsed += dt;
		update(duration > 0 ? Math.min(1, elapsed / duration) : 1);
	}

	public boolean isDone() {
		return elapsed >= duration;
	}

	/** t runs from 0 to 1 over the duration. */
	public void update(float t) {
	}
}
