/*
 * Precomputes position, scale and opacity for each frame of a sprite moving along a polyline, then
 * replays them one frame at a time through the CAnimation base class. Create fills one
 * ANIM_ELEMENT per frame via CreateAnimElements. It then overwrites the moving frames with
 * interpolated values, splitting frames among segments either by squared length (uniform) or
 * evenly (accelerated), and finally hands the frame count to the base class. SetFrame pushes the
 * current element onto the sprite and DrawProc draws it; both do nothing for ANIM_OBJ_GAME
 * elements or an out-of-range frame.
 */
package com.ZALSANOR.Engine;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;

public class CLineAnimation extends CAnimation {

	/**
	 * Key-point or per-frame state: position, scale, 0-255 alpha, two integer extras and an object
	 * that is carried along unchanged.
	 */
	public static class ANIM_PARAM
    {
		public float x;
		public float y;
		public float z;
		public float scaleX;
		public float scaleY;
		public int alpha;
		public int nParam1;
		public int nParam2;
		public Object objParam;
		
		public ANIM_PARAM()
		{
			Reset();
		}
		
		public void Reset()
		{
			objParam =null;
			x = y = z = 0.0f;
			scaleX = scaleY = 1.0f;
			alpha = 255;
			nParam1 = nParam2 = 0;
		}
		
		public void copy(ANIM_PARAM sender)
		{
			if(sender != null) {		
				x = sender.x; y = sender.y; z = sender.z;
				scaleX = sender.scaleX; scaleY = sender.scaleY;
				nParam1 = sender.nParam1; nParam2 = sender.nParam2; alpha = sender.alpha;
				objParam = sender.objParam;
			}
		}

		/**
		 * Stores dest minus src field by field, but objParam is taken from dest rather than
		 * differenced. Does nothing if either argument is null.
		 */
		public void getDiff(ANIM_PARAM dest, ANIM_PARAM src)
		{
			if( src == null || dest == null ) return;
			
			x = dest.x - src.x;
			y = dest.y - src.y;
			z = dest.z - src.z;
			scaleX = dest.scaleX - src.scaleX;
			scaleY = dest.scaleY - src.scaleY;
			alpha = dest.alpha - src.alpha;
			nParam1 = dest.nParam1 - src.nParam1;
			nParam2 = dest.nParam2 - src.nParam2;
			objParam = dest.objParam;
		}
		
		/**
		 * Linear blend src + (dest-src)*weight/total. Float fields keep fractions, but alpha and
		 * the int params use integer division. For example, src alpha 255, dest alpha 0, weight 3,
		 * total 8 gives 255 + (-765/8) = 255 - 95 = 160. The line loops only call this with total
		 * > 0.
		 */
		public void getByWeight(ANIM_PARAM dest, ANIM_PARAM src, int weight, int total)
		{	
			x = src.x + (dest.x - src.x)*weight/total;
			y = src.y + (dest.y - src.y)*weight/total;
			z = src.z + (dest.z - src.z)*weight/total;
			scaleX = src.scaleX + (dest.scaleX - src.scaleX)*weight/total;
			scaleY = src.scaleY + (dest.scaleY - src.scaleY)*weight/total;
			alpha = src.alpha + (dest.alpha - src.alpha)*weight/total;
			nParam1 = src.nParam1 + (dest.nParam1 - src.nParam1)*weight/total;
			nParam2 = src.nParam2 + (dest.nParam2 - src.nParam2)*weight/total;
			objParam = dest.objParam;
		}
    };
	
    public static class ANIM_ELEMENT extends ANIM_PARAM
    {
		/**
		 * copy never touches these, so they are set separately for every element.
		 */
		CCSprite pAnimObj;
		int animObjType;
    	
    	public ANIM_ELEMENT() { Reset(); }
    	
    	@Override
    	public void Reset()
    	{
    		pAnimObj = null;
    		animObjType = CLineAnimation.ANIM_OBJ_GAME;
    		super.Reset();
    	}
    };
    
	private List<ANIM_ELEMENT> m_pAnimation;

	/**
	 * SetFrame and DrawProc ignore any current frame outside 0..m_nFrameCount-1.
	 */
	private int m_nFrameCount;

	//flags

	public static final int CREATE_ANIM_LINE_UNIFORM = 0;
	public static final int CREATE_ANIM_LINE_ACCELER = 1;

    /**
     * Upper bound on key points for the List overload of Create. It also sizes the per-segment
     * arrays in SetLineAnimProps_Uniform.
     */
    public static final int ANIM_PARAM_MAX = 10;

	public static final int ANIM_OBJ_GAME = 0;
	public static final int ANIM_OBJ_SPRITE = 1;

	public CLineAnimation() {
		m_pAnimation = new ArrayList<ANIM_ELEMENT>();
		m_nFrameCount = 0;
		
		this.ResetAnimation();

		SetSpeed(8);
	}

	public void ResetAnimation() {
	}

	@Override
	public void SetFrame(int nFrame) {
		int nCurFrame = GetCurFrameNum();
		if( nCurFrame < 0 || nCurFrame >= m_nFrameCount )
			return;
		ANIM_ELEMENT pAnimEl = m_pAnimation.get(nCurFrame);
		CCSprite pObj = pAnimEl.pAnimObj;
		float x = pAnimEl.x, y = pAnimEl.y, scaleX = pAnimEl.scaleX, scaleY = pAnimEl.scaleY;
		int alpha = pAnimEl.alpha;
		if( pObj == null )
			return;

		switch( pAnimEl.animObjType ) {
		case ANIM_OBJ_GAME:
			break;
		case ANIM_OBJ_SPRITE:
			pObj.setPosition(CGPoint.ccp(x,y));
			pObj.setScaleX(scaleX);
			pObj.setScaleY(scaleY);
			pObj.setOpacity(alpha);
			break;
		}
	};

	@Override
	public void DrawProc(GL10 gl) {
		int nCurFrame = GetCurFrameNum();
		if( nCurFrame < 0 || nCurFrame >= m_nFrameCount )
			return;
		ANIM_ELEMENT pAnimEl = m_pAnimation.get(nCurFrame);
		CCSprite pObj = pAnimEl.pAnimObj;
		if( pObj == null )
			return;

		switch( pAnimEl.animObjType ) {
		case ANIM_OBJ_GAME:
			break;
		case ANIM_OBJ_SPRITE:
			pObj.visit(gl);
			break;
		}
	}

//======================================================================
	public void Create( int animType, CCSprite img, CGPoint [] ptList, int ptCount, int nFrames )
	{
		// Wraps bare points as ANIM_PARAMs with scale 1 and alpha 255; ptList must hold at least
		// ptCount points.
		List<ANIM_PARAM> pt = new ArrayList<ANIM_PARAM>(ptCount);
		for( int i = 0; i < ptCount; i++ ) {
			ANIM_PARAM e = new ANIM_PARAM();
			e.x = ptList[i].x;
			e.y = ptList[i].y;
			pt.add(e);
		}
		Create(animType, img, pt, nFrames);
	}
	
	public void Create( int animType, CCSprite img, List<ANIM_PARAM> pt, int nFrames )
	{
		// A null list or one longer than ANIM_PARAM_MAX is ignored, and any previous animation
		// stays in place.
		if( pt == null || pt.size() > ANIM_PARAM_MAX )
		{
			return;
		}
		Create( animType, img, ANIM_OBJ_SPRITE, pt, nFrames );
	}

	public void Create( int animType, CCSprite animObj, int animObjType, List<ANIM_PARAM> ptList, int nFrames )
	{
		ResetAnimation();
		// With no gap frames, the frame count equals nFrames and every frame starts as a copy of
		// the first point. The switch below then overwrites those frames; an unknown animType
		// leaves all frames at the first point.
		CreateAnimElements( animType, animObj, animObjType, ptList, 0, nFrames, 0 );
		
		switch( animType )
		{
	        case CREATE_ANIM_LINE_UNIFORM:
	            SetLineAnimProps_Uniform( m_pAnimation, 0, ptList, nFrames );
	        	break;
	        	
	        case CREATE_ANIM_LINE_ACCELER:
	            SetLineAnimProps_Accelerated( m_pAnimation, 0, ptList, nFrames );
	        	break;
		}
		super.Create( 0, m_nFrameCount, false, true );

	}
	
//======================================================================
	public void CreateAnimElements( int animType, CCSprite animObj, int animObjType, List<ANIM_PARAM> ptList,
			int startGapFrms, int nFrames, int endGapFrms )
	{
		// allocate animation data
		m_nFrameCount = startGapFrms + nFrames + endGapFrms;
		if (m_pAnimation != null) {
			m_pAnimation.clear();
		}
		m_pAnimation = new ArrayList<ANIM_ELEMENT>(m_nFrameCount);
		for( int i = 0; i < m_nFrameCount; i++ ) {
			ANIM_ELEMENT pt = new ANIM_ELEMENT();
			m_pAnimation.add(pt);
		}
		// Lead-gap and moving frames start at the first point, and trailing-gap frames at the last
		// point, so ptList must not be empty.
		int i;
		for( i = 0; i < startGapFrms; i++ )
		{
			ANIM_ELEMENT pAnimData =  m_pAnimation.get(i);
			if( pAnimData != null )
			{
				pAnimData.pAnimObj = animObj;
				pAnimData.animObjType = animObjType;
				pAnimData.copy(ptList.get(0));
			}
		}
		for( i = startGapFrms; i < nFrames + startGapFrms; i++ )
		{
			ANIM_ELEMENT pAnimData = m_pAnimation.get(i);
			if( pAnimData != null ) {
				pAnimData.pAnimObj = animObj;
				pAnimData.animObjType = animObjType;
				pAnimData.copy(ptList.get(0));
			}
		}
        int nPtCount = ptList.size();
		for( i = nFrames + startGapFrms; i < m_nFrameCount; i++ )
		{
			ANIM_ELEMENT pAnimData = m_pAnimation.get(i);
			if( pAnimData != null ) {
				pAnimData.pAnimObj = animObj;
				pAnimData.animObjType = animObjType;
				pAnimData.copy(ptList.get(nPtCount-1));
			}
		}
	}

//======================================================================
	public void SetLineAnimProps_Uniform( List<ANIM_ELEMENT> animDatas, int startIndex, List<ANIM_PARAM> ptList, int nFrames )
	{
		if( ptList == null )
			return;
		int nPtCount = ptList.size();
		float distances[] = new float[ANIM_PARAM_MAX];
		int segFrames[] = new int[ANIM_PARAM_MAX];
		ANIM_PARAM offset = new ANIM_PARAM();
		float totalDistance = 0.0f;
		int i;
		// frames are shared among segments in proportion to their squared length
		for( i = 0; i < nPtCount - 1; i++ )
		{
			offset.getDiff(ptList.get(i + 1), ptList.get(i));
			distances[i] = offset.x*offset.x + offset.y*offset.y + offset.z*offset.z;
			totalDistance += distances[i];
		}
		int frameSum = 0;
		// Segments after the first get the floor of their share of nFrames. For example, points
		// (0,0),(3,0),(4,0) with 10 frames give squared lengths 9 and 1, so segment 1 gets 1 frame
		// and segment 0 the remaining 9. If all points coincide, every frame goes to segment 0.
		for( i = nPtCount - 2; i > 0; i-- )
		{
			if( totalDistance == 0.0f )
				segFrames[i] = 0;
			else
				segFrames[i] = (int)(distances[i] * nFrames / totalDistance);
			frameSum += segFrames[i];
		}
		// the first segment takes whatever is left
		segFrames[0] = nFrames - frameSum;
		frameSum = 0;
		for( i = 0; i < nPtCount - 1; i++ )
		{
			// Weights run 0..segFrames-1, so a segment begins exactly at its start point and never
			// reaches its end within that segment. The final point is never written by this loop,
			// and segments with zero frames are skipped.
			for( int j = 0; j < segFrames[i]; j++ )
			{
				if( frameSum < nFrames )
				{
					ANIM_ELEMENT pAnimData = animDatas.get(startIndex + frameSum);
					if( pAnimData != null ) {
						pAnimData.getByWeight(ptList.get(i + 1), ptList.get(i), j, segFrames[i]);
						frameSum++;
					}
				}
			}
		}
	}

//======================================================================
	public void SetLineAnimProps_Accelerated( List<ANIM_ELEMENT> animDatas, int startIndex, List<ANIM_PARAM> ptList, int nFrames )
	{
		if( ptList == null )
			return;
		int nPtCount = ptList.size();
		int nSegCount = nPtCount - 1;
		int segFrames[] = new int[nSegCount];
		int frameSum = 0;
		int i;
		// Segment lengths are not used: frames are split as evenly as integer division allows, so
		// longer segments are crossed faster. For example, 3 points and 9 frames give segment 1
		// 9*1/2 - 0 = 4 frames and segment 0 the remaining 5.
		for( i = nSegCount - 1; i > 0; i-- )
		{
			int startFrame = (i - 1) * nFrames / nSegCount;
			segFrames[i] = nFrames * i / nSegCount - startFrame;
			frameSum += segFrames[i];
		}
		// the first segment takes whatever is left
		segFrames[0] = nFrames - frameSum;
		frameSum = 0;
		for( i = 0; i < nPtCount - 1; i++ )
		{
			for( int j = 0; j < segFrames[i]; j++ )
			{
				if( frameSum < nFrames )
				{
					ANIM_ELEMENT pAnimData = animDatas.get(startIndex + frameSum);
					if( pAnimData != null ) {
						pAnimData.getByWeight(ptList.get(i + 1), ptList.get(i), j, segFrames[i]);
						frameSum++;
					}
				}
			}
		}
	}
}
