package com.ZALSANOR.Others;

import android.view.MotionEvent;

import com.ZALSANOR.SoccerContest.G;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;
import org.cocos2d.utils.javolution.MathLib;

/**
 * Slider: a thumb dragged along a bar gives a value from 0 at the bar's left end to 1 at its right
 * end, and calls the target's selector(Object) with the thumb as sender, on every move with live
 * dragging, otherwise on release.
 */
public class CCSlider extends CCLayer {
	public CCSprite _barImage;
	CCSliderThumb mThumb;
	boolean mLiveDragging;

	public static class CCSliderThumb extends BsButton {
		float mValue;

		protected CCSliderThumb(String thumbImage, String thumbDownImage, Object target, String selector) {
			super(thumbImage, thumbDownImage, target, selector);
			// The slider drags its thumb, so the thumb takes no touches of its own.
			isTouchEnabled_ = false;
		}

		public float getValue() {
			return mValue;
		}
	}

	public static CCSlider slider(String barImage, String thumbImage, String thumbDownImage, Object target, String selector) {
		CCSlider slider = new CCSlider(barImage, thumbImage, thumbDownImage, target, selector);
		G.setScale(slider);
		return slider;
	}

	protected CCSlider(String barImage, String thumbImage, String thumbDownImage, Object target, String selector) {
		_barImage = CCSprite.sprite(barImage);
		// The bar is centred on the slider and clipped from its left end.
		_barImage.setAnchorPoint(0, 0.5f);
		// Example: a bar 200 wide has its left end at -100, so value 0.5 puts the thumb at 0.
		_barImage.setPosition(-_barImage.getTexture().getWidth() / 2, 0);
		addChild(_barImage);
		mThumb = new CCSliderThumb(thumbImage, thumbDownImage, target, selector);
		addChild(mThumb);
		setValue(0);
		isTouchEnabled_ = true;
	}

	public void setLiveDragging(boolean bLive) {
		mLiveDragging = bLive;
	}

	public CCSliderThumb getThumb() {
		return mThumb;
	}

	/**
	 * Places the thumb along the bar; nothing is called back.
	 */
	public void setValue(float value) {
		mThumb.mValue = value;
		// Uses the full texture width, so clipping the bar does not change where a value lands.
		mThumb.setPosition(_barImage.getPosition().x + value * _barImage.getTexture().getWidth(), 0);
	}

	/**
	 * Shows only the left part of the bar, of that size.
	 */
	public void clippingBar(CGSize size) {
		// Only the visible part changes; the texture width used for values stays the same.
		_barImage.setTextureRect(CGRect.make(0, 0, size.width, size.height));
	}

	@Override
	public void registerWithTouchDispatcher() {
		CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this, -1, true);
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		// A drag must begin on the thumb; touching elsewhere on the bar is not claimed.
		if (!mThumb.isTouchOn(event))
			return false;
		mThumb.setSelected(true);
		return true;
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event) {
		CGPoint location = convertToNodeSpace(CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY())));
		float value = (location.x - _barImage.getPosition().x) / _barImage.getTexture().getWidth();
		// Clamped to 0..1, so dragging past either end pins the thumb there.
		setValue(MathLib.max(0, MathLib.min(value, 1)));
		if (mLiveDragging)
			mThumb.activate();
		return true;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		mThumb.setSelected(false);
		if (!mLiveDragging)
			mThumb.activate();
		return true;
	}

	@Override
	public boolean ccTouchesCancelled(MotionEvent event) {
		// A cancelled drag is treated as a release, so a non-live slider still reports its value.
		return ccTouchesEnded(event);
	}
}
