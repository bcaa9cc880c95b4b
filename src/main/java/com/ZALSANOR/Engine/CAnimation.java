package com.ZALSANOR.Engine;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.nodes.CCSprite;

/**
 * Frame player: UpdateFrame, called once a game update, moves through the frames at the set speed
 * and calls SetFrame for each new frame. While it is not playing the current frame is -1.
 */
public class CAnimation extends CCSprite {
	// SetSpeed counts sixteenths of a frame per update, so speed 8 shows each frame for two updates.
	static final int SPEED_UNIT = 16;

	int m_nStartFrame;
	int m_nAnimFrames;
	boolean m_bLoop;
	boolean m_bHoldLast;
	int m_nSpeed = SPEED_UNIT;
	int m_nTick;
	int m_nCurFrame = -1;
	boolean m_bEnd;
	boolean m_bOwnDraw;
	GL10 m_gl;

	/**
	 * Without loop the animation ends after its last frame; bHoldLast keeps that frame until Stop,
	 * otherwise nothing is shown after the end.
	 */
	public void Create(int nStartFrame, int nFrameCount, boolean bLoop, boolean bHoldLast) {
		m_nStartFrame = nStartFrame;
		m_nAnimFrames = nFrameCount;
		m_bLoop = bLoop;
		m_bHoldLast = bHoldLast;
		// A new animation stays stopped, with no frame shown, until Start is called.
		Stop();
	}

	public void SetSpeed(int nSpeed) {
		m_nSpeed = nSpeed;
	}

	public int GetCurFrameNum() {
		return m_nCurFrame;
	}

	public void Start() {
		m_nCurFrame = m_nStartFrame;
		m_nTick = 0;
		m_bEnd = false;
		// The first frame is applied at once, before any UpdateFrame.
		SetFrame(m_nCurFrame);
	}

	public void Stop() {
		m_nCurFrame = -1;
	}

	public boolean IsEnd() {
		return m_bEnd;
	}

	public void UpdateFrame() {
		if (m_nCurFrame < 0 || m_bEnd)
			return;
		// Only one frame is advanced per update even at speeds above 16; the surplus stays in
		// m_nTick.
		m_nTick += m_nSpeed;
		if (m_nTick < SPEED_UNIT)
			return;
		m_nTick -= SPEED_UNIT;
		if (m_nCurFrame + 1 < m_nStartFrame + m_nAnimFrames)
			m_nCurFrame++;
		else if (m_bLoop)
			m_nCurFrame = m_nStartFrame;
		else {
			// Once set, UpdateFrame does nothing until Start clears it again; Stop leaves it set.
			m_bEnd = true;
			if (!m_bHoldLast)
				m_nCurFrame = -1;
			return;
		}
		SetFrame(m_nCurFrame);
	}

	public void SetOwnDraw(boolean bOwnDraw) {
		m_bOwnDraw = bOwnDraw;
	}

	public void SetFrame(int nFrame) {
	}

	public void DrawProc(GL10 gl) {
	}

	/** For an owner that draws the animation itself. */
	public void Draw() {
		if (m_nCurFrame >= 0)
			DrawProc(m_gl);
	}

	@Override
	public void draw(GL10 gl) {
		// Draw uses the last gl passed in here, so an owner calling Draw needs draw to have run at
		// least once.
		m_gl = gl;
		if (m_bOwnDraw)
			Draw();
	}
}
