// Engine stand-in (stubs/): cocos2d's director, written from the game's calls. A frame loop on the
// Android main looper switches scenes, runs scheduled updates and actions, then visits the scene.
package org.cocos2d.nodes;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.View;

import org.cocos2d.layers.CCScene;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGSize;

public class CCDirector {
	/** About 60 frames a second. */
	private static final long FRAME_MILLIS = 16;
	private static CCDirector sharedDirector_;

	private final Handler handler_ = new Handler(Looper.getMainLooper());
	private final Runnable frame_ = new Runnable() {
		public void run() {
			handler_.postDelayed(this, FRAME_MILLIS);
			mainLoop();
		}
	};
	private Activity activity_;
	private CGSize winSize_ = CGSize.make(0, 0);
	private CCScene runningScene_, nextScene_;
	private long lastTime_;

	public static CCDirector sharedDirector() {
		if (sharedDirector_ == null)
			sharedDirector_ = new CCDirector();
		return sharedDirector_;
	}

	/** Takes the Activity and the window size from the engine's view. */
	public void attachInView(View view) {
		activity_ = (Activity)view.getContext();
		DisplayMetrics metrics = view.getResources().getDisplayMetrics();
		winSize_ = CGSize.make(metrics.widthPixels, metrics.heightPixels);
	}

	public Activity getActivity() {
		return activity_;
	}

	public CGSize winSize() {
		return winSize_;
	}

	public CCScene getRunningScene() {
		return runningScene_;
	}

	public void runWithScene(CCScene scene) {
		replaceScene(scene);
		resume();
	}

	/** The scene is switched at the start of the next frame. */
	public void replaceScene(CCScene scene) {
		nextScene_ = scene;
	}

	/** Window y grows downward, GL y upward. */
	public CGPoint convertToGL(CGPoint p) {
		return CGPoint.ccp(p.x, winSize_.height - p.y);
	}

	public void pause() {
		handler_.removeCallbacks(frame_);
	}

	public void resume() {
		pause();
		lastTime_ = SystemClock.uptimeMillis();
		handler_.post(frame_);
	}

	public void end() {
		pause();
		if (runningScene_ != null) {
			runningScene_.onExit();
			runningScene_.cleanup();
		}
		runningScene_ = nextScene_ = null;
	}

	void mainLoop() {
		long now = SystemClock.uptimeMillis();
		float dt = (now - lastTime_) / 1000.0f;
		lastTime_ = now;
		if (nextScene_ != null) {
			if (runningScene_ != null) {
				runningScene_.onExit();
				runningScene_.cleanup();
			}
			runningScene_ = nextScene_;
			nextScene_ = null;
			runningScene_.onEnter();
		}
		CCNode scene = runningScene_;
		if (scene == null)
			return;
		scene.tick(dt, false);
		scene.tick(dt, true);
		scene.visit(null);
	}
}
