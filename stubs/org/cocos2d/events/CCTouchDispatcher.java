// Engine stand-in (stubs/): cocos2d's touch dispatcher, written from the game's calls. Delegates are
// asked in priority order (lower first); one that takes a touch gets its moves and end, and one
// that swallows keeps it from the delegates after it.
package org.cocos2d.events;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.layers.CCLayer;

public class CCTouchDispatcher {
	private static final CCTouchDispatcher sharedDispatcher_ = new CCTouchDispatcher();
	private final List<TouchHandler> handlers_ = new ArrayList<TouchHandler>();

	private static class TouchHandler {
		CCLayer delegate;
		int priority;
		boolean swallows, claimed;
	}

	public static CCTouchDispatcher sharedDispatcher() {
		return sharedDispatcher_;
	}

	public void addTargetedDelegate(CCLayer delegate, int priority, boolean swallows) {
		TouchHandler handler = new TouchHandler();
		handler.delegate = delegate;
		handler.priority = priority;
		handler.swallows = swallows;
		int i = handlers_.size();
		while (i > 0 && handlers_.get(i - 1).priority > priority)
			i--;
		handlers_.add(i, handler);
	}

	public void removeDelegate(CCLayer delegate) {
		for (TouchHandler handler : new ArrayList<TouchHandler>(handlers_))
			if (handler.delegate == delegate)
				handlers_.remove(handler);
	}

	public void onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		boolean swallowed = false;
		for (TouchHandler handler : new ArrayList<TouchHandler>(handlers_)) {
			if (!handlers_.contains(handler))
				continue;
			if (action == MotionEvent.ACTION_DOWN) {
				handler.claimed = !swallowed && handler.delegate.ccTouchesBegan(event);
				swallowed |= handler.claimed && handler.swallows;
			} else if (handler.claimed) {
				if (action == MotionEvent.ACTION_MOVE)
					handler.delegate.ccTouchesMoved(event);
				else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
					handler.claimed = false;
					if (action == MotionEvent.ACTION_UP)
						handler.delegate.ccTouchesEnded(event);
					else
						handler.delegate.ccTouchesCancelled(event);
				}
			}
		}
	}
}
