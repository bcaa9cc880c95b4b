/*
 * Holds a coin's position and color and draws it: draw picks one of five balloon images by the
 * color code, then builds a scaled sprite at (_x, _y) and renders it straight to the GL context.
 */
package com.ZALSANOR.Objects;

import com.ZALSANOR.SoccerContest.G;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class Coin
{
	public float _x;
	public float _y;
	
	public int _coinColor = G.COLOR_NONE;
	
	public void draw(GL10 gl) 
	{
		String strImage;
		switch(_coinColor)
		{
		case G.COLOR_RED:
			strImage = G._getImg("balloon01");
			break;
		case G.COLOR_YELLOW:
			strImage = G._getImg("balloon02");
			break;
		case G.COLOR_BLUE:
			strImage = G._getImg("balloon03");
			break;
		case G.COLOR_GREEN:
			strImage = G._getImg("balloon04");
			break;
		case G.COLOR_PINK:
			strImage = G._getImg("balloon05");
			break;
		// Any color outside the five cases, including the initial G.COLOR_NONE, leaves the coin
		// undrawn.
		default:
			return;
		}
		
		// A fresh sprite is built on every draw call, so nothing is kept between frames.
		CCSprite sprite = CCSprite.sprite(strImage);
		G.setScale(sprite);
		sprite.setPosition(CGPoint.ccp(_x, _y));
		sprite.visit(gl);	
	}
	
	public void setY(float y)
	{
		_y = y;
	}
}
