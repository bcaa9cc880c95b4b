/*
 * Tracks one swipe gesture and plays a short fading streak along it. Callers call start at
 * touch-down and update as the touch moves. isSlicable accepts the swipe only when it spans at
 * least 80 units within 200 time units. showSliceAnim then plays a three-point line animation of
 * the streak sprite, centered between the two points and rotated and scaled to the swipe.
 * perFrameProc advances the animation and stops it at its end.
 */
package com.ZALSANOR.Engine;

import com.ZALSANOR.SoccerContest.G;

import java.util.ArrayList;
import java.util.List;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.utils.javolution.MathLib;

public class CSlice
{
	long	m_dwStartTime;
	long	m_dwLastTime;
	CGPoint	m_ptStart;
	CGPoint	m_ptLast;
	
	CCSprite m_imgSlices;
	CLineAnimation m_animSlice;
	
	boolean	m_bPlayed;
	
	public void reset()
	{
		m_dwStartTime = m_dwLastTime = 0;
		m_ptStart = CGPoint.ccp(0, 0);
		m_ptLast = CGPoint.ccp(0, 0);
	}

	public CSlice()
	{
		reset();

		
		m_imgSlices = CCSprite.sprite(G._getImg("e_01"));
		m_animSlice = new CLineAnimation();
		m_bPlayed = false;
	}

	public void start(long t, CGPoint pt)
	{
		m_dwStartTime = t;
		m_ptStart = pt;

		m_bPlayed = false;
	}
	
	public void update(long t, CGPoint pt)
	{
		m_dwLastTime = t;
		m_ptLast = pt;
	}
	public boolean isSlicable()
	{
		if( CGPoint.ccpDistance(m_ptStart, m_ptLast) < 80 )
			return false;
		if( m_dwLastTime - m_dwStartTime > 200 )
			return false;
		return true;
	}
	
	public void showSliceAnim()
	{
		CGPoint ptDraw = CGPoint.make(	(m_ptStart.x+m_ptLast.x)/2,
										(m_ptStart.y+m_ptLast.y)/2);		
		float fDistance = CGPoint.ccpDistance(m_ptStart, m_ptLast);
		// Stretches the texture width to the swipe length; for example, a 200-unit swipe over a
		// 100-wide texture gives a scale of 2.
		float fScale = fDistance / m_imgSlices.getTextureRect().size.width;	
		float fRotate = (float) (MathLib.atan2(m_ptStart.y-m_ptLast.y, m_ptLast.x-m_ptStart.x)*180/Math.PI);
		m_imgSlices.setRotation(fRotate);
		
		List<CLineAnimation.ANIM_PARAM> slicePtList = new ArrayList<CLineAnimation.ANIM_PARAM>(3);

		CLineAnimation.ANIM_PARAM slicePt = new CLineAnimation.ANIM_PARAM();
		slicePt.x = ptDraw.x;
		slicePt.y = ptDraw.y;
		slicePt.scaleX = fScale;
		slicePt.scaleY = 1.f;
		slicePt.alpha = 0;
		slicePtList.add(slicePt);
		
		slicePt = new CLineAnimation.ANIM_PARAM();
		slicePt.x = ptDraw.x+1;
		slicePt.y = ptDraw.y;
		slicePt.scaleX = fScale;
		slicePt.scaleY = 1.f;
		slicePt.alpha = 255;
		slicePtList.add(slicePt);
		
		slicePt = new CLineAnimation.ANIM_PARAM();
		slicePt.x = ptDraw.x-2;
		slicePt.y = ptDraw.y;
		slicePt.scaleX = fScale;
		slicePt.scaleY = 1.f;
		slicePt.alpha = 0;
		slicePtList.add(slicePt);
		
		m_animSlice.Stop();
		// The offsets 0, +1, -2 give squared segment lengths 1 and 9, so 9 frames split as 8 for
		// segment 1 and 1 for segment 0. Frame 0 is the invisible first point. Frames 1-8 then
		// fade from alpha 255 toward 0 while drifting left.
		m_animSlice.Create(CLineAnimation.CREATE_ANIM_LINE_UNIFORM, m_imgSlices, slicePtList, 9);
		m_animSlice.SetOwnDraw(true);
		m_animSlice.Start();
		m_bPlayed = true;
	}

	public void perFrameProc()
	{
		if( m_animSlice != null )
		{
			m_animSlice.UpdateFrame();
			if(m_animSlice.IsEnd() ) {
				m_animSlice.Stop();
			}
		}
	}
	
	public void draw()
	{
		m_animSlice.Draw();
	}
	public CCSprite getObj()
	{
		return m_animSlice;
	}
}
