// Engine stand-in (stubs/): cocos2d's macros, written from the game's calls.
package org.cocos2d.config;

public class ccMacros {
	public static float CC_RADIANS_TO_DEGREES(float angle) {
		return (float)Math.toDegrees(angle);
	}
}
