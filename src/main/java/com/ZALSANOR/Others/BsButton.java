package com.ZALSANOR.Others;

import android.view.MotionEvent;

import com.ZALSANOR.SoccerContest.G;

import java.lang.reflect.Method;

import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;

/**
 * Image button: a touch that starts on it shows the selected image, and lifting it on the button
 * calls the target's public method selector(Object sender) with the button as sender.
 */
public class BsButton extends CCLayer {
	CCSprite mNormalImage;
	CCSprite mSelectedImage;
	Object mReceiver;
	Method invocation;

	public static BsButton button(String normalImage, String selectedImage, Object target, String selector) {
		BsButton button = new BsButton(normalImage, selectedImage, target, selector);
		G.setScale(button);
		return button;
	}

	/**
	 * bSmall scales the button by the smaller screen factor, otherwise the larger, as
	 * G.setScale(node, bSmall).
	 */
	public static BsButton button(String normalImage, String selectedImage, Object target, String selector, boolean bSmall) {
		BsButton button = new BsButton(normalImage, selectedImage, target, selector);
		G.setScale(button, bSmall);
		return button;
	}

	protected BsButton(String normalImage, String selectedImage, Object target, String selector) {
		mNormalImage = CCSprite.sprite(normalImage);
		addChild(mNormalImage);
		mSelectedImage = CCSprite.sprite(selectedImage);
		mSelectedImage.setVisible(false);
		addChild(mSelectedImage);
		mReceiver = target;
		try {
			// Only a public method taking one Object is found; if none is, invocation stays null
			// and every activate just prints a stack trace.
			invocation = target.getClass().getMethod(selector, Object.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		isTouchEnabled_ = true;
	}

	/**
	 * Buttons come before GameLayer's own handler at priority 0, so they work during a round.
	 */
	@Override
	public void registerWithTouchDispatcher() {
		// Swallowing means a touch this button claims is not passed on to lower-priority handlers.
		CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this, -1, true);
	}

	boolean isTouchOn(MotionEvent event) {
		// A hidden button, or one with any hidden ancestor, ignores touches.
		for (CCNode node = this; node != null; node = node.getParent())
			if (!node.getVisible())
				return false;
		CGPoint location = convertToNodeSpace(CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY())));
		// The hit test always uses the normal image's bounds, even while the selected image is
		// shown.
		return CGRect.containsPoint(mNormalImage.getBoundingBox(), location);
	}

	void setSelected(boolean bSelected) {
		mNormalImage.setVisible(!bSelected);
		mSelectedImage.setVisible(bSelected);
	}

	void activate() {
		// invoke a callback
		try {
			invocation.invoke(mReceiver, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
		if (!isTouchOn(event))
			return false;
		setSelected(true);
		return true;
	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
		// Deselected before the callback; lifting off the button only deselects.
		setSelected(false);
		if (isTouchOn(event))
			activate();
		return true;
	}

	@Override
	public boolean ccTouchesCancelled(MotionEvent event) {
		setSelected(false);
		return true;
	}
}
