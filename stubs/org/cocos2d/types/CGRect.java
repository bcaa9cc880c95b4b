// Engine stand-in (stubs/): cocos2d's rectangle type, written from the game's calls.
package org.cocos2d.types;

public class CGRect {
	public CGPoint origin;
	public CGSize size;

	public static CGRect make(float x, float y, float w, float h) {
		CGRect rect = new CGRect();
		rect.origin = CGPoint.ccp(x, y);
		rect.size = CGSize.make(w, h);
		return rect;
	}

	public static boolean containsPoint(CGRect rect, CGPoint p) {
		return p.x >= rect.origin.x && p.x <= rect.origin.x + rect.size.width
				&& p.y >= rect.origin.y && p.y <= rect.origin.y + rect.size.height;
	}
}
