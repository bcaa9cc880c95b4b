/*
 * Stores game progress and audio settings in the private BaseBall preferences file, and wraps the
 * cocos2d sound engine behind static calls. Each preference call reaches the file through the
 * shared director's activity, so the director must already hold one. Stage flags live under stage
 * plus the level number, and the mypc total and currentplayer index are stored as integers.
 * Volumes live in the sound engine and move to and from the file only through saveSetting and
 * loadSetting.
 */
package com.ZALSANOR.SoccerContest;

import android.content.Context;
import android.content.SharedPreferences;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.sound.SoundEngine;

public class AppSettings {
	public static final int STAGE_1 = 1;
	public static final int STAGE_2 = 2;
	public static final int STAGE_3 = 3;
	public static final int STAGE_4 = 4;
	public static final int STAGE_5 = 5;
	public static final int STAGE_6 = 6;
	public static final int GAME_QUICK = 0;
	
	public static final int kPitchAndEye = R.raw.pitchandeye;
	public static final int kEat = R.raw.eat; // eat ball
	public static final int kEButton = R.raw.button;
	public static final int kHit = R.raw.hit; //hit ball
	public static final int kCheerUp_H = R.raw.cheerup_heavy;
	public static final int kCheerUp_S = R.raw.cheerup_simple;
	public static final int kDisappoint = R.raw.disappoint;
	public static final int kRedRamp = R.raw.redramp;
	public static final int kPutGround = R.raw.put_ground;
	
	public static final int[] DistanceForStage = new int[]{300, 600, 900, 1200, 1500, 2000};
	public static final int[] GoldForCompleteStage = new int[]{20, 40, 60, 80, 100, 150};

	/**
	 * Stores the flag under the level's key, so level 3 writes stage3, and commit writes it
	 * synchronously before returning.
	 */
	public static void setStageFlag(int level, boolean bCompleted){
		SharedPreferences preferences = CCDirector.sharedDirector().getActivity().getSharedPreferences("BaseBall", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean(String.format("stage%d", level), bCompleted);
		editor.commit();
	}
	
	/**
	 * Reads the key that setStageFlag writes; a level never saved reads as false.
	 */
	public static boolean getStageFlag(int level){
		SharedPreferences preSetting = CCDirector.sharedDirector().getActivity().getSharedPreferences("BaseBall", Context.MODE_PRIVATE);
		return preSetting.getBoolean(String.format("stage%d", level), false);
	}
	
	public static int getMyPC(){
		return CCDirector.sharedDirector().getActivity().getSharedPreferences("BaseBall", Context.MODE_PRIVATE)
		.getInt("mypc", 0);
	}
	
	public static void setMyPC(int nPC){
		SharedPreferences.Editor editor = CCDirector.sharedDirector().getActivity().
				getSharedPreferences("BaseBall", Context.MODE_PRIVATE).edit();
		editor.putInt("mypc", nPC);
		editor.commit();
	}
	
	/**
	 * Reads then writes, so a stored 40 with nPC 20 becomes 60, and a negative nPC lowers the
	 * total.
	 */
	public static void addMyPC(int nPC){
		int nCurrentPC = getMyPC();
		setMyPC(nCurrentPC + nPC);
	}
	
	/**
	 * Returns index 0 when no player has been saved.
	 */
	public static int getCurrentPlayer(){
		return CCDirector.sharedDirector().getActivity().getSharedPreferences("BaseBall", Context.MODE_PRIVATE)
				.getInt("currentplayer", 0);
	}
	
	public static void setCurrentPlayer(int playerIndex){
		SharedPreferences.Editor editor = CCDirector.sharedDirector().getActivity().
				getSharedPreferences("BaseBall", Context.MODE_PRIVATE).edit();
		editor.putInt("currentplayer", playerIndex);
		editor.commit();
	}
	
	/**
	 * Persists the volumes the engine holds now; the volume setters change only the engine, not
	 * the file.
	 */
	public static void saveSetting(){
		SharedPreferences.Editor editor = CCDirector.sharedDirector().getActivity().
				getSharedPreferences("BaseBall", Context.MODE_PRIVATE).edit();
		editor.putFloat("SoundVolume", getSoundVolume());
		editor.putFloat("EffectVolume", getEffectVolume());
		editor.commit();
	}
	
	/**
	 * Pushes the saved volumes into the engine, using 0.5 for either value that was never saved.
	 */
	public static void loadSetting(){
		SharedPreferences preSetting = CCDirector.sharedDirector().getActivity().getSharedPreferences("BaseBall", Context.MODE_PRIVATE);
		setSoundVolume(preSetting.getFloat("SoundVolume", 0.5f));
		setEffectVolume(preSetting.getFloat("EffectVolume", 0.5f));
	}
	
	public static void playSound(){
		// Starts the back track with looping requested.
		SoundEngine.sharedEngine().playSound(CCDirector.sharedDirector().getActivity(), R.raw.back, true);
	}
	
	public static void playEffect(int effID){
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), effID);
	}
	
	/**
	 * Releases all sounds through realesAllSounds, unlike pauseSound, whose playback resumeSound
	 * can continue.
	 */
	public static void stopSound(){
		SoundEngine.sharedEngine().realesAllSounds();
	}
	
	public static void pauseSound(){
		SoundEngine.sharedEngine().pauseSound();
	}
	
	public static void resumeSound(){
		SoundEngine.sharedEngine().resumeSound();
	}

	public static void setSoundVolume(float sndVolume){
		SoundEngine.sharedEngine().setSoundVolume(sndVolume);
	}
	
	public static void setEffectVolume(float effVolume){
		SoundEngine.sharedEngine().setEffectsVolume(effVolume);
	}
	
	public static float getEffectVolume(){
		return SoundEngine.sharedEngine().getEffectsVolume();
	}
	
	public static float getSoundVolume(){
		return SoundEngine.sharedEngine().getSoundsVolume();
	}
}
