/*
 * Starts the game on Android. The activity hands a GL surface to the cocos2d director, records the
 * window size and its scale against the design size in G, loads the saved settings and runs the
 * loading scene. Pause, resume and destroy are passed on to the director and the sound.
 */
package com.ZALSANOR.SoccerContest;

import android.app.Activity;
import android.os.Bundle;

import com.ZALSANOR.Layers.LoadingLayer;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGSize;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CCGLSurfaceView view = new CCGLSurfaceView(this);
		setContentView(view);
		CCDirector.sharedDirector().attachInView(view);

		CGSize winSize = CCDirector.sharedDirector().winSize();
		G.WIN_W = winSize.width;
		G.WIN_H = winSize.height;
		G._scaleX = G.WIN_W / G.DEFAULT_W;
		G._scaleY = G.WIN_H / G.DEFAULT_H;

		// Settings load before the first scene runs, so later screens start with the saved
		// volumes.
		AppSettings.loadSetting();
		CCDirector.sharedDirector().runWithScene(LoadingLayer.scene());
	}

	@Override
	protected void onPause() {
		super.onPause();
		CCDirector.sharedDirector().pause();
		AppSettings.pauseSound();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CCDirector.sharedDirector().resume();
		AppSettings.resumeSound();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CCDirector.sharedDirector().end();
		AppSettings.stopSound();
	}
}
