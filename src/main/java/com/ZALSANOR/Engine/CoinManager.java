/*
 * Keeps one fixed pool of G.MAX_COINCOUNT Coin objects behind a shared instance that is made on
 * first use. Each reset gives every coin a fresh random colour, callers place coins by index,
 * canEat tests a pointer against them and draw renders the whole pool. A coin that is eaten stays
 * in the list with its colour set to COLOR_NONE, and its position is kept for GetLocation.
 */
package com.ZALSANOR.Engine;

import com.ZALSANOR.Objects.Coin;
import com.ZALSANOR.SoccerContest.G;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.types.CGPoint;
import org.cocos2d.utils.javolution.MathLib;

public class CoinManager {
	/**
	 * Made on the first sharedCoinManager call; the public constructor can still make other
	 * instances.
	 */
	static CoinManager _sharedCoinManager = null;

	/**
	 * The list never grows or shrinks after the constructor, so indexes stay valid for
	 * setCoinPosition.
	 */
	List<Coin> _coinArray = new ArrayList<Coin>();
	int _eatenCoinCount;
	
	int _eatenSpeedCoinCount;
	int _eatenBigCoinCount;
	
	CGPoint m_ptCoin;
	public static CoinManager sharedCoinManager() {
		if(_sharedCoinManager == null)
			_sharedCoinManager = new CoinManager();
		return _sharedCoinManager;
	}
	
	public CoinManager() {
		for(int i = 0; i < G.MAX_COINCOUNT; i++)
			_coinArray.add(new Coin());
		
		// This must run after the list is filled, because generateCoins only colours coins that
		// are already in it.
		reset();
	}
	
	public void reset() {
		_eatenCoinCount = 0;
		_eatenSpeedCoinCount = 0;
		_eatenBigCoinCount = 0;
		
		generateCoins();
	}
	
	public void generateCoins() {		
		for(Coin coin : _coinArray) {
			// 0 means no coin; kind 1 is twice as likely as the others
			int kind = G.COLOR_NONE;
			switch(MathLib.random(0, 5)) {
			case 0:
			case 1:kind = G.COLOR_RED;break;
			case 2:kind = G.COLOR_YELLOW;break;
			case 3:kind = G.COLOR_BLUE;break;
			case 4:kind = G.COLOR_GREEN;break;
			case 5:kind = G.COLOR_PINK;break;
			}
			coin._coinColor = kind;

		}
	}
	
	public void setCoinPosition(int index, float x, float y) {
		// An out-of-range index is ignored with no error; for example, index G.MAX_COINCOUNT
		// changes nothing.
		if(index >= 0 && index < G.MAX_COINCOUNT) {
			Coin coin = _coinArray.get(index);
			coin._x = x;
			coin._y = y;
		}
	}
	
	public boolean canEat(CGPoint ptMouse) {
		for (Coin coin : _coinArray) {
			// Skipping cleared coins means the same coin can't be eaten twice.
			if(coin._coinColor == G.COLOR_NONE)
				continue;
			int ret = CrashDetectUtils.DetectCircleAndCircle(ptMouse, G._getY(15), CGPoint.ccp(coin._x, coin._y), G._getY(15));
			// Only CRASH_YES from the circle test counts as a hit; both radii are G._getY(15).
			if(ret == G.CRASH_YES) {
				// The position is stored before the coin is cleared, and the return right after
				// means at most one coin is eaten per call.
				SetLocation(CGPoint.ccp(coin._x, coin._y));
				coin._coinColor = G.COLOR_NONE;
				return true;
			}
		}
		
		return false;
	}
	
	public void magnetAction(CGPoint ptMouse) {
		
	}
	
	public void draw(GL10 gl) {
		for (Coin coin : _coinArray) {
			coin.draw(gl);
		}
	}
	
	/**
	 * This is null until canEat first succeeds.
	 */
	public CGPoint GetLocation() {
		return m_ptCoin;
	}
	
	public void SetLocation(CGPoint ptCoin) {
	    m_ptCoin = ptCoin;
	}
}
