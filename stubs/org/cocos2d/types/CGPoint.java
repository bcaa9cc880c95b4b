// Engine stand-in (stubs/): cocos2d's point type, written from the game's calls.
package org.cocos2d.types;

public class CGPoint {
	public float x, y;

	public CGPoint(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public static CGPoint ccp(float x, float y) {
		return new CGPoint(x, y);
	}

	public static CGPoint make(float x, float y) {
		return new CGPoint(x, y);
	}

	public static CGPoint ccpMult(CGPoint p, float s) {
		return new CGPoint(p.x * s, p.y * s);
	}

	public static float ccpDistance(CGPoint a, CGPoint b) {
		return (float)Math.hypot(a.x - b.x, a.y - b.y);
	}
}
