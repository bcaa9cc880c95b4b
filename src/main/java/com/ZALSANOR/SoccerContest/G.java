/*
 * Holds the shared scale factors and unit conversions that Sky and Tree rely on. _scaleX and
 * _scaleY multiply positions and node scales, and they sit beside a 480 by 320 default size. Image
 * and font names become paths under image/ and font/. Points convert to and from physics meters at
 * 32 pixels per meter.
 */
package com.ZALSANOR.SoccerContest;

import com.badlogic.gdx.math.Vector2;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.types.CGPoint;

public class G {
	public static final float DEFAULT_W = 480;
	public static final float DEFAULT_H = 320;
	/**
	 * Gives pixels per physics meter before screen scaling; toMeter and toPixel both use it.
	 */
	public static final float PTM_RATIO = 32;
	public static final float POINT_Y = 15;
	public static float WIN_W, WIN_H;
	public static float _scaleX = 1, _scaleY = 1;
	
	public static final int MAX_COINCOUNT = 30;
	public static final int COLOR_NONE = 0;
	public static final int COLOR_RED = 1;
	public static final int COLOR_YELLOW = 2;
	public static final int COLOR_BLUE = 3;
	public static final int COLOR_GREEN = 4;
	public static final int COLOR_PINK = 5;

	public static final int COIN_KIND = 5;
	
	public static final int CRASH_NO	= -1;
	public static final int CRASH_LEFT = 0;
	public static final int CRASH_RIGHT = 1;
	public static final int CRASH_TOP = 2;
	public static final int CRASH_BOTTOM = 3;
	public static final int CRASH_YES = 4;
	
	private static final String _imgDirPath = "image/";
	private static final String _fntDirPath = "font/";
	
	public static float _getX(float x){return x * _scaleX;}
	public static float _getY(float y) {return y * _scaleY;}
	/**
	 * Appends .png, so gameview becomes image/gameview.png; font names get no extension.
	 */
	public static String _getImg(String imgName){ return String.format("%s%s%s", G._imgDirPath, imgName, ".png");}
	public static String _getFont(String fntName){ return String.format("%s%s", G._fntDirPath, fntName);}
	
	public static void setScale(CCNode node){node.setScaleX(_scaleX); node.setScaleY(_scaleY);}
	public static void setScale(CCNode node, float scaleFactor){node.setScaleX(_scaleX * scaleFactor); node.setScaleY(_scaleY * scaleFactor);}
	public static void setScale(CCNode node, float scaleFactor, boolean bSmall){
		// When bSmall is true this picks the smaller axis scale, otherwise the larger, and applies
		// it to both axes. With scales 1.5 and 2, bSmall true gives 1.5 times scaleFactor.
		float scale = bSmall ? (_scaleX < _scaleY ? _scaleX : _scaleY) : (_scaleX > _scaleY ? _scaleX : _scaleY);
		node.setScale(scale * scaleFactor);
	}
	public static void setScale(CCNode node, boolean bSmall){
		node.setScale(bSmall ? (_scaleX < _scaleY ? _scaleX : _scaleY) : (_scaleX > _scaleY ? _scaleX : _scaleY));
	}
	
	/**
	 * Removes the screen scale and divides by 32, so point (128, 64) at scale 2 becomes (2, 1).
	 */
	public static Vector2 toMeter(CGPoint point) { return new Vector2(point.x / PTM_RATIO / _scaleX, point.y / PTM_RATIO / _scaleY);}
	/**
	 * Inverse of toMeter: 2 units at scale 2 become 128 pixels.
	 */
	public static CGPoint toPixel(Vector2 vec) { return CGPoint.ccpMult(CGPoint.ccp(_getX(vec.x), _getY(vec.y)), PTM_RATIO);}
}
