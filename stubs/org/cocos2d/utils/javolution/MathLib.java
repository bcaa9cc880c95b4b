// Engine stand-in (stubs/): the engine's MathLib, written from the game's calls.
package org.cocos2d.utils.javolution;

import java.util.Random;

public class MathLib {
	private static final Random RANDOM = new Random();

	/** A whole number from min to max, both included. */
	public static int random(int min, int max) {
		return min + RANDOM.nextInt(max - min + 1);
	}

	public static int min(int a, int b) {
		return Math.min(a, b);
	}

	public static int max(int a, int b) {
		return Math.max(a, b);
	}

	public static float min(float a, float b) {
		return Math.min(a, b);
	}

	public static float max(float a, float b) {
		return Math.max(a, b);
	}

	public static double sin(double radians) {
		return Math.sin(radians);
	}

	public static double atan2(double y, double x) {
		return Math.atan2(y, x);
	}
}
