// Engine stand-in (stubs/): cocos2d's particle system, written from the game's calls. It keeps its
// settings; with auto-remove it leaves its parent once every particle has been emitted and has lived.
package org.cocos2d.particlesystem;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.opengl.CCTexture2D;

public class CCParticleSystem extends CCNode {
	protected final int totalParticles_;
	protected float life_, lifeVar_, speed_, speedVar_, emissionRate_, elapsed_;
	protected CCTexture2D texture_;
	protected boolean autoRemoveOnFinish_;

	protected CCParticleSystem(int totalParticles) {
		totalParticles_ = totalParticles;
		scheduleUpdate();
	}

	@Override
	public void update(float dt) {
		elapsed_ += dt;
		if (autoRemoveOnFinish_ && elapsed_ >= totalParticles_ / emissionRate_ + life_ + lifeVar_)
			removeFromParentAndCleanup(true);
	}

	public void setTexture(CCTexture2D texture) {
		texture_ = texture;
	}

	public void setLife(float life) {
		life_ = life;
	}

	public void setLifeVar(float lifeVar) {
		lifeVar_ = lifeVar;
	}

	public void setSpeed(float speed) {
		speed_ = speed;
	}

	public void setSpeedVar(float speedVar) {
		speedVar_ = speedVar;
	}

	public void setEmissionRate(float emissionRate) {
		emissionRate_ = emissionRate;
	}

	public void setAutoRemoveOnFinish(boolean autoRemove) {
		autoRemoveOnFinish_ = autoRemove;
	}
}
