// Engine stand-in (stubs/): cocos2d's flower particle system, written from the game's calls.
package org.cocos2d.particlesystem;

public class CCParticleFlower extends CCParticleSystem {
	public static CCParticleFlower node(int totalParticles) {
		return new CCParticleFlower(totalParticles);
	}

	protected CCParticleFlower(int totalParticles) {
		super(totalParticles);
		life_ = 4;
		emissionRate_ = totalParticles / life_;
	}
}
