package com.ZALSANOR.Engine;

import com.ZALSANOR.SoccerContest.G;

import org.cocos2d.types.CGPoint;

public class CrashDetectUtils {
	/**
	 * Two circles crash when the distance between their centres is less than the sum of their
	 * radii.
	 */
	public static int DetectCircleAndCircle(CGPoint pt1, float radius1, CGPoint pt2, float radius2) {
		// Circles that exactly touch, with distance equal to the radius sum, count as no crash.
		if (CGPoint.ccpDistance(pt1, pt2) < radius1 + radius2)
			return G.CRASH_YES;
		return G.CRASH_NO;
	}
}
