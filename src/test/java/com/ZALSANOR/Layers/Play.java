package com.ZALSANOR.Layers;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.ZALSANOR.SoccerContest.G;
import com.ZALSANOR.SoccerContest.MainActivity;

import java.time.Duration;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Drives the game as a player would: starts the Activity, runs frames, touches the engine's view. */
public class Play {
	public static ActivityController<MainActivity> start() {
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	public static void seconds(double s) {
		// Idling the main looper advances the test clock, so scheduled frames and actions run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long)(s * 1000)));
	}

	/** The title scene, entered after the splash. */
	public static ActivityController<MainActivity> title() {
		ActivityController<MainActivity> game = start();
		seconds(1);
		return game;
	}

	/** The game scene through the title's Start game button, once its life bar has filled. */
	public static GameLayer game() {
		title();
		tap(390, 150);
		seconds(2.1);
		return find(GameLayer.class);
	}

	/** Sends a touch at design coordinates (480x320, y up) to the engine's view. */
	public static void touch(int action, float x, float y) {
		ViewGroup content = CCDirector.sharedDirector().getActivity().findViewById(android.R.id.content);
		long now = SystemClock.uptimeMillis();
		// Design coordinates are scaled to the window and y is flipped, since screen y grows
		// downwards.
		MotionEvent event = MotionEvent.obtain(now, now, action, G._getX(x), G.WIN_H - G._getY(y), 0);
		// The first child of the content view is the view MainActivity set.
		content.getChildAt(0).dispatchTouchEvent(event);
		event.recycle();
	}

	public static void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	public static <T> T find(Class<T> type) {
		return find(CCDirector.sharedDirector().getRunningScene(), type);
	}

	static <T> T find(CCNode node, Class<T> type) {
		// Depth-first in child order, the node itself first; null when nothing matches.
		if (type.isInstance(node))
			return type.cast(node);
		for (CCNode child : node.getChildren()) {
			T found = find(child, type);
			if (found != null)
				return found;
		}
		return null;
	}

	/** In the running scene and visible. */
	public static boolean shows(CCNode node) {
		// A node detached from the running scene, or under any hidden node, counts as not shown.
		for (; node != null; node = node.getParent()) {
			if (!node.getVisible())
				return false;
			if (node == CCDirector.sharedDirector().getRunningScene())
				return true;
		}
		return false;
	}
}
