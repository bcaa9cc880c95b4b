/*
 * Runs a launch-and-fly round as a cocos2d layer over a Box2D world. Pressing pitch starts a chain
 * of delayed callbacks, actionPitch then GameActive then GameStart, which wakes the hero; touches
 * then drag a hand-ball body with a mouse joint to strike it. update steps the physics each frame
 * and detects the hit, an out and the landing. It scores distance, zooms and shifts the background
 * layers by the hero's height and offset, and schedules GameReset, which rebuilds the ball. A life
 * percentage falls on every pitch and on poor results, and InitGame opens the game-over dialog
 * once it reaches zero. The pause and game-over dialogs call back through the flags m_bPaused,
 * m_bNewGame and _startGame, which update also reads.
 */
package com.ZALSANOR.Layers;

import android.util.Log;
import android.view.MotionEvent;

import com.ZALSANOR.Engine.BaseBallQCB;
import com.ZALSANOR.Engine.CSlice;
import com.ZALSANOR.Engine.CoinManager;
import com.ZALSANOR.Objects.Flag;
import com.ZALSANOR.Objects.Hero;
import com.ZALSANOR.Objects.Obstacle;
import com.ZALSANOR.Objects.Sky;
import com.ZALSANOR.Objects.Tree;
import com.ZALSANOR.Others.BsButton;
import com.ZALSANOR.SoccerContest.AppSettings;
import com.ZALSANOR.SoccerContest.G;
import com.ZALSANOR.SoccerContest.R;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.badlogic.gdx.utils.Array;

import org.cocos2d.actions.CCProgressTimer;
import org.cocos2d.actions.instant.CCCallFuncND;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCProgressTo;
import org.cocos2d.actions.interval.CCScaleTo;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.events.CCTouchDispatcher;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCBitmapFontAtlas;
import org.cocos2d.particlesystem.CCParticleFlower;
import org.cocos2d.particlesystem.CCParticleSystem;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.ccColor4B;
import org.cocos2d.utils.javolution.MathLib;

/**
 * Owns the Box2D world and every node of the play screen. Buttons and delayed actions call its
 * methods by their string names, so renaming any of those methods breaks the callbacks.
 */
public class GameLayer extends CCColorLayer {

	public final static float  REAL_GAME_TIME    =  0.3f;
	public final static float  LIMIT_ADD_FORCE_TIME =  0.3f;
	/**
	 * HANDBALL_X and HANDBALL_Y are passed through G._getX and G._getY to place a freshly built
	 * ball.
	 */
	public final static float  HANDBALL_X         = 30.0f;
	public final static float  HANDBALL_Y         = 45.0f;
	public final static int    HANDBALL_RADIUS    = 30;
	public final static int    MAX_TIME           = 60;
	public final static float  MAX_DISTANCE       = 9000.0f;
	/**
	 * Score per distance unit on each scoring: total += distance * 20 + coins * BONUS. For
	 * example, 800 with 3 coins adds 16000 + 300 = 16300.
	 */
	public final static int    PER_MARK           = 20;
	/**
	 * Landing thresholds: above GOOD_DISTANCE cheers and restores 20 life; below BAD_DISTANCE
	 * plays disappoint; any landing not above GOOD_DISTANCE costs 10 life.
	 */
	public final static int    BAD_DISTANCE       = 600;
	public final static int    GOOD_DISTANCE      = 1000;
	public final static int    BONUS              = 100;       // 보너스아이템을 먹었을때 보너스점수
	/**
	 * Subtracted from the raw distance before it is floored at 0, so for example a raw 750 shows
	 * as 650.
	 */
	public final static int    OUT_DISTANCE       = 100;
	CCBitmapFontAtlas          _perfectSlide      = null; 
	CCBitmapFontAtlas          _frenzy            = null;
	public World               _world; 
	Sky                        _sky;
	Tree                       _tree;
	Obstacle                   _obstacle;
	Flag                       _flag;
	Hero                       _hero;
	Body                       _handBallBody;
	
	BsButton 	               _btnPause;
	BsButton 	               _btnPitch;
	
	CCSprite                   _inform;
	CCSprite                   _inform_down;
	CCSprite                   _txtOut;   
	CCSprite                   _prevHero;  
	CCProgressTimer            mProgressBar;
	CCSprite                   _lifeBar;
	
	int                        mGameType;
	long                       _startPos;
	long                       mPauseGameTime; 
	long                       mStartGameTime;
	long                       _finishDistance;
	long                       _goldForComplete;  
	int                        m_nTotalScore;
	int                        m_nMaxDistance;
	/**
	 * Recomputed at the end of every update, so scoring code earlier in the next frame reads the
	 * previous frame's value.
	 */
	int                        m_nDistance;
	boolean                    m_bEmitParticle;
	/**
	 * Life bar percentage, kept within 0..100 by the max and min clamps used wherever it changes.
	 */
	int                        m_nPercent;
	/**
	 * Set when the hero touches the ball; until then the distance stays 0 and touching the ground
	 * counts as an out.
	 */
	boolean                    m_bHit;
	CCBitmapFontAtlas          _scoreFont;
	CCBitmapFontAtlas          _distanceFont;
	CCBitmapFontAtlas          _bonusFont;
	/**
	 * Null when no drag is active. Its body A is a ground body created just for this joint and
	 * destroyed together with it.
	 */
	MouseJoint                 _mouseJoint;
	float                      m_fAddForceTime;
	boolean                    m_bPaused;
	int                        mScore;
	/**
	 * Set by a reset resume; the next update consumes it, clears the score and skips the physics
	 * step for that frame.
	 */
	boolean                    m_bNewGame;
	boolean                    _startGame;
	boolean                    _startGameBeforePause;
	/**
	 * True from the hit until the landing. It selects the flight offsets used by the camera and
	 * gates the force-time accumulation.
	 */
	boolean                    bScreenMove;
	Vector2                    _mouseWorld;
	
	CSlice                     m_slice;
	
	public GameLayer() 
	{
      super(ccColor4B.ccc4(0, 0, 0xff,0xff));
      setGameType(0);
      // The world must exist before Obstacle and createHandBallObj, because both build bodies in
      // it.
      createBox2DWorld();
      _sky = new Sky();
      addChild(_sky);
      _tree = new Tree();
      addChild(_tree);
      _obstacle = new Obstacle(_world);
      addChild(_obstacle);
      _flag = Flag.create();
      addChild(_flag);
      _flag.show(false);     
      // The hero gets this layer; it must exist before drawPrevHero and the contact listener,
      // which both read it.
      _hero = Hero.hero(this);
      addChild(_hero); 
      _btnPause = BsButton.button(G._getImg("gameview_pause"), G._getImg("gameview_pause_down"), this, "actionPause", false);
      _btnPause.setPosition(G._getX(450), G._getY(45));
      addChild(_btnPause);
    
      _btnPitch = BsButton.button(G._getImg("pitch"), G._getImg("pitch") , this, "actionPitch", false);
      _btnPitch.setPosition(G._getX(50), G._getY(45));
      addChild(_btnPitch);
      
      _inform = CCSprite.sprite(G._getImg("inform"));
      G.setScale(_inform,false);
      _inform.setPosition(G._getX(450), G._getY(250));  
      addChild(_inform);
      _inform_down = CCSprite.sprite(G._getImg("inform_down")); 
      G.setScale(_inform_down,false);
      _inform_down.setPosition(_inform.getPosition());
      addChild(_inform_down);    
      _inform_down.setVisible(false);
      _txtOut = CCSprite.sprite(G._getImg("out"));
      G.setScale(_txtOut);
      _txtOut.setPosition(G.WIN_W/2, G.WIN_H/2);
      addChild(_txtOut);
      _txtOut.setVisible(false);
      CCSprite sp = CCSprite.sprite(G._getImg("life_back"));
      G.setScale(sp);
      sp.setPosition(0, G.WIN_H - G._getY(11));
      sp.setAnchorPoint( 0, 0);
      sp.setOpacity(90);
      addChild(sp);    
      
      mProgressBar = CCProgressTimer.progress(G._getImg("life"));
      G.setScale(mProgressBar);
      mProgressBar.setPosition(sp.getPosition());
      mProgressBar.setAnchorPoint( 0, 0);
      mProgressBar.setType(2);
      addChild(mProgressBar, 1);
      sp = CCSprite.sprite(G._getImg("balloon01"));
      G.setScale(sp, 0.55f);
      sp.setPosition(G._getX(85), 0);
      sp.setAnchorPoint( 0, 0);
      addChild(sp);
      // Fills the bar to 100 over one second, matching the starting m_nPercent.
      CCProgressTo progressTo = CCProgressTo.action(1.0f, 100);
      mProgressBar.runAction(progressTo);
      m_nTotalScore             = 0;
      m_nMaxDistance            = 0;
      m_nDistance               = 0;
      m_bEmitParticle           = true;
      m_nPercent                = 100;
      m_bHit                    = false;
      _scoreFont      = CCBitmapFontAtlas.bitmapFontAtlas("0",G._getFont("shadowFont.fnt"));
      G.setScale(_scoreFont);
      _scoreFont.setPosition(G.WIN_W / 2, G.WIN_H - G._getY(40));
      addChild(_scoreFont);
      
      _distanceFont   = CCBitmapFontAtlas.bitmapFontAtlas("DISTANCE : 0 FT", G._getFont("shadowFont.fnt"));
      G.setScale(_distanceFont);
      _distanceFont.setAnchorPoint(0, 0);
      _distanceFont.setPosition(G._getX(200), 0);
      addChild(_distanceFont);
      
      _bonusFont = CCBitmapFontAtlas.bitmapFontAtlas("X"+0,G._getFont("shadowFont.fnt"));
      G.setScale(_bonusFont);
      _bonusFont.setAnchorPoint(0, 0);
      _bonusFont.setPosition(G._getX(105),0);
      addChild(_bonusFont);  
      
      m_fAddForceTime   = 0.0f;
      isTouchEnabled_   = true;
      m_bPaused         = false;
      mScore            = 0;
      m_bNewGame        = false;
      _startPos         = 700;
      _startGame        = false;
      bScreenMove       = false;
      _mouseWorld       = new Vector2();
      // From here update(dt) runs every frame.
      scheduleUpdate(); 
	  createHandBallObj();
      drawPrevHero();
      m_slice = new CSlice();
      addChild(m_slice.getObj());
      // Contacts between the hero and the ball return early and any other contact is only logged.
      // The hit itself is found by polling _hero.isContact in update.
      _world.setContactListener(new ContactListener(){

		@Override
		public void beginContact(Contact contact) {
			if(contact.getFixtureA().getBody().equals(_hero.bodyHero) && contact.getFixtureB().getBody().equals(_handBallBody) ||
				contact.getFixtureA().getBody().equals(_handBallBody) && contact.getFixtureB().getBody().equals(_hero.bodyHero))
				return;
			
			Log.d("KCM", "ContactListener");
		}

		@Override
		public void endContact(Contact contact) {
		}

		@Override
		public void postSolve(Contact contact, ContactImpulse impulse) {
		}

		@Override
		public void preSolve(Contact contact, Manifold oldManifold) {
		}});
      
	}
	
	/**
	 * Wraps a new layer in a scene for the director.
	 */
	public static CCScene scene()
	{
	    CCScene scene = CCScene.node();
	    CCColorLayer gameLayer = new GameLayer();
	    scene.addChild(gameLayer);
	    return scene;
	}
	
	/**
	 * Looks up the stage distance and gold by index, so gameType must be a valid index into both
	 * AppSettings arrays.
	 */
	public void setGameType(int gameType)
	{
		mGameType            = gameType;
		_finishDistance   = AppSettings.DistanceForStage[mGameType];
		_goldForComplete     = AppSettings.GoldForCompleteStage[mGameType];
	}
	
	/**
	 * Registers at priority 0 with swallowing on, so touches this layer claims are not passed to
	 * lower delegates.
	 */
	public void registerWithTouchDispatcher()
	{
    CCTouchDispatcher.sharedDispatcher().addTargetedDelegate(this, 0, true);
	}

	/**
	 * Hides the pitch button so it cannot start a second round; m_fAddForceTime restarts from 0
	 * for the new round.
	 */
	public void actionPitch(Object sender)
	{
		AppSettings.playEffect(R.raw.pitchandeye);	
		m_fAddForceTime = 0;
		_btnPitch.setVisible(false);
		runAction(CCSequence.actions(
				  CCDelayTime.action(0.5f),
			CCCallFuncND.action(this, "GameActive")));
	}
	
	/**
	 * Each pitch costs 10 life before anything is hit. It swaps to the pressed info sprite, drops
	 * the preview ball and starts play 0.5 s later, about one second after the press.
	 */
	public void GameActive(Object sender)
	{
		m_nPercent -= 10;
		mProgressBar.setPercentage(m_nPercent);
		_inform.setVisible(false);
		_inform_down.setVisible(true);
		AppSettings.playEffect(R.raw.redramp);
		if(_prevHero != null)
		{
			_prevHero.removeFromParentAndCleanup(true);
			_prevHero = null;
		}
		
		runAction(CCSequence.actions(
				  CCDelayTime.action(0.5f),
			CCCallFuncND.action(this, "GameStart")));
	}

	/**
	 * Setting _startGame here is what lets the touch handlers and the hit test in update act.
	 */
	public void GameStart(Object sender)
	{    
		_inform_down.setVisible(false);
		_hero.wake();
		_startGame = true;
		bScreenMove = false;
	}
	
	/**
	 * Target of the delayed CCCallFuncND resets, which pass a sender that is not used.
	 */
	public void GameReset(Object sender)
	{
		InitGame();
	}
	
	/**
	 * At zero life this opens game over instead of resetting. Otherwise it restores the state
	 * before the pitch and rebuilds the ball, so the ball returns to its spawn point inactive.
	 */
	public void InitGame()
	{
		if(m_nPercent<=0)
		{
           actionGameOver();
		}
		else
		{
		    m_bHit = false;
			_startGame = false;
			_flag.show(false);
			_btnPitch.setVisible(true);
			_inform.setVisible(true);
			_hero.resetHero();
			// _startGame was just cleared, so drawPrevHero does draw the preview.
			drawPrevHero();
	    	// Any drag still held is released here, because ccTouchesEnded leaves it in place
	    	// while a round runs.
	    	if(_mouseJoint != null)
			{
				Body groundBody = _mouseJoint.getBodyA();
				_world.destroyJoint(_mouseJoint);
				_world.destroyBody(groundBody);
				_mouseJoint = null;
			}
		
			_world.destroyBody(_handBallBody);
			createHandBallObj();	
			CoinManager.sharedCoinManager().reset();
			m_bEmitParticle = true;
			_txtOut.setVisible(false);
		}
	}
	
	/**
	 * GamePause saves _startGame before it is cleared, so actionResume can restore it.
	 */
	public void actionPause(Object sender)
	{
		AppSettings.playEffect(R.raw.button);
	    GamePause();
		_startGame    = false;
		
	}
	
	public void GamePause()
	{
		// The guard keeps repeated taps to a single dialog and one recorded pause time.
		if(!m_bPaused)
		{
			m_bPaused = true;
			mPauseGameTime = getCurrentTime();
			_startGameBeforePause = _startGame;
			PauseLayer dialog = PauseLayer.node();
            dialog.setTarget(this, "actionResume");
            addChild(dialog);
		}
	}
	
	public void actionGameOver()
	{
		_startGame    = false;
		// m_bPaused halts update until the dialog calls back.
		m_bPaused     = true;	
        GameOverLayer dialog = GameOverLayer.node();
        dialog.setTarget(this, "actionResumeForOverDialog");
        dialog.set(m_nTotalScore, m_nMaxDistance);
        addChild(dialog);
    }
   
    /**
     * Life goes back to 100 before InitGame, so InitGame takes the reset branch instead of
     * reopening game over. m_bPaused stays true during the reset and is cleared after it.
     */
    public void actionResumeForOverDialog(Object sender)
	{
		_startPos = 700;
		mStartGameTime = getCurrentTime();
		m_bNewGame     = true;
		CCProgressTo progressTo = CCProgressTo.action(1.0f, 100);
        mProgressBar.runAction(progressTo);
        m_nPercent = 100;
	    InitGame();
		m_bPaused     = false;
		m_nDistance         = 0;
		m_nMaxDistance      = 0;
		m_nTotalScore       = 0;
		drawScore();
		// drawScore above showed the coin count before this reset, so the bonus label is written
		// again afterwards.
		_hero.ResetCoins();
		_bonusFont.setString(String.format("X%d",_hero.GetAteCoins()));
	}
	
	public void actionResume(Object sender)
	{
	    PauseLayer dialog = (PauseLayer)sender;

		_finishDistance   = AppSettings.DistanceForStage[mGameType];
		// Shifts the start by the paused span. For example, start 10000, pause at 25000 and resume
		// at 40000 give a start of 25000, so the 15000 ms elapsed is kept.
		mStartGameTime = getCurrentTime() - (mPauseGameTime - mStartGameTime);
		if(dialog.getResetGame())
			 m_bNewGame  = true;
		// Only a round that ran before the pause, or that GameStart began during it, runs again.
        _startGame    = _startGame || _startGameBeforePause;
		m_bPaused     = false;
	}
	
	@Override
	public boolean ccTouchesBegan(MotionEvent event) {
	
		if(_startGame)
    	{
			final CGPoint location               = convertToNodeSpace(CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY())));
			m_slice.start(getCurrentTime(), location);
			float fypos=MathLib.max((location.y/G.PTM_RATIO)/G._scaleY,1.40625f);
			final Vector2 vec                    = new Vector2((location.x/G.PTM_RATIO)/G._scaleX, fypos);
			_handBallBody.setTransform(vec, 0);
			_handBallBody.setActive(true);
			_mouseWorld.set(G.toMeter(location));
					
			// One joint at a time; a second touch while a drag exists only moves the ball.
			if(_mouseJoint == null)
			{
				Vector2 d            =new Vector2(0.001f, 0.001f);	
				Vector2 lowerBound   = _mouseWorld.cpy().sub(d);
				Vector2 upperBound   = _mouseWorld.cpy().add(d);
				BaseBallQCB callback = new BaseBallQCB(_mouseWorld);
				_world.QueryAABB(callback, lowerBound.x, lowerBound.y, upperBound.x, upperBound.y);
		
				if(callback.getFixture()!=null)
				 {
					final BodyDef bodyDef = new BodyDef();
		            Body groundBody = _world.createBody(bodyDef);
		            Body body =callback.getFixture().getBody();
		            body.setAwake(true);
		            MouseJointDef md = new MouseJointDef();
		    		md.bodyA = groundBody;
		    		md.bodyB = body;
		    		md.target.set(_mouseWorld);
		    		md.maxForce = 10000 * body.getMass();
		    		_mouseJoint = (MouseJoint)_world.createJoint(md);
				}	
			}
			
	    	 return true;
	      }
		
	     return true;
	}

	@Override
	public boolean ccTouchesMoved(MotionEvent event) {

		if(!_startGame)  return false;
		
		final CGPoint location = convertToNodeSpace(CCDirector.sharedDirector().convertToGL(CGPoint.ccp(event.getX(), event.getY())));
		m_slice.update(getCurrentTime(), location);
		if(m_slice.isSlicable())
			m_slice.showSliceAnim();
		
		_mouseWorld.set(G.toMeter(location));
		
		if(_mouseJoint != null)
		{
			_mouseJoint.setTarget(_mouseWorld);
		}
		
		return true;
	}

	@Override
	public boolean ccTouchesCancelled(MotionEvent event) {

		return ccTouchesEnded(event);

	}

	@Override
	public boolean ccTouchesEnded(MotionEvent event) {
	
		if(_startGame)
		{
		  return false;
	    }
		
		if(_mouseJoint != null)
		{
			Body groundBody = _mouseJoint.getBodyA();
			_world.destroyJoint(_mouseJoint);
			_world.destroyBody(groundBody);
			_mouseJoint = null;
	    }
		
		_handBallBody.setActive(false);
		return true;
	}
	
	/**
	 * Wall-clock milliseconds, used for the pause arithmetic and slice timing.
	 */
	public long getCurrentTime()
	{
		return System.currentTimeMillis();
	}
	
	/**
	 * Order per frame: step physics, check for an invalid hero, hit test, out or landing, then the
	 * zoom, the parallax and the distance.
	 */
	public void update(float dt)
	{
		if(m_bPaused)
	     return;
		
		if(m_bNewGame)
		{
			m_bPaused     = false;
			m_bNewGame    = false;
			mScore        = 0;
			_startPos     = 700;
		}
		else
		{	
			// Box2D step with 8 velocity and 3 position iterations.
			_world.step(dt, 8, 3);
			m_slice.perFrameProc();
   		    CGPoint pnt = _hero.getRealPosition();
   		    // A NaN hero position ends the round and resets it without scoring or a life change.
   		    if(Float.isNaN(pnt.x) || Float.isNaN(pnt.y))
   		    {
   		    _startGame = false;
			bScreenMove = false;
			_sky.setOffsetX(0);
			_sky.setScale(1);
   		    runAction(CCCallFuncND.action(this, "GameReset"));
   		    }

			if(bScreenMove)
				m_fAddForceTime += dt;
		   
		    // A hit needs a running round, contact with the ball, no flight already under way and
		    // no flag shown, so it fires once per round.
		    if(_startGame && _hero.isContact(_handBallBody) && !bScreenMove && !_flag.isShow())
		    {
				AppSettings.playEffect(R.raw.hit);
				emitterParticle(pnt.x - _hero.getOffSet(bScreenMove), pnt.y);
	        	bScreenMove = true;
	        	m_bHit = true;            
	        	_hero.setStartOffSet();
			}
		      
			_hero.limitVelocity();
		
			// An out is the hero leaving past x < 0 at any time, or reaching ground height (radius
			// + 20, scaled) before any hit.
			if(_startGame && 
		    (_hero.getPosition().x < 0 ||
	         !m_bHit && _hero.getPosition().y <= G._getY(_hero.getRadius() + 15 + 5))
		    )
			{
				AppSettings.playEffect(R.raw.put_ground);
				AppSettings.playEffect(R.raw.disappoint);
				// Distance is zeroed first, so an out scores only the coins × BONUS term.
				m_nDistance = 0;
				_startGame = false;
				_txtOut.setVisible(true);
				// Together with the pitch, a failed attempt costs 20 life, floored at 0.
				m_nPercent = MathLib.max(m_nPercent - 10,0);
				mProgressBar.setPercentage(m_nPercent);
				m_nTotalScore = m_nTotalScore + m_nDistance * PER_MARK + _hero.GetAteCoins() * BONUS;
				drawScore();
				m_bHit = false;
			  	runAction(CCSequence.actions(
						  CCDelayTime.action(0.5f),
				    CCCallFuncND.action(this, "GameReset")));
		    } 
		    else if(m_bHit && bScreenMove && !_flag.isShow())
		    { 
		    	// A particle burst appears only at the first obstacle contact of a round; InitGame
		    	// re-arms it.
		    	if(m_bEmitParticle)
		    	{ 
		            if(_hero.isContact(_obstacle.getPlayBody()))
		            {
		            	m_bEmitParticle = false;
		            	emitterParticle(pnt.x - _hero.getOffSet(bScreenMove), pnt.y);
		            }
		    	}
				
		    	if(_hero.getPosition().y <= G._getY((_hero.getRadius() + 15 + 5)))
		    	{
		    		AppSettings.playEffect(R.raw.put_ground);
					bScreenMove = false;
					_startGame = false;
					// Examples: 1200 cheers and takes life from 90 to 100 (capped); 800 cheers but
					// costs 10; 500 plays disappoint and costs 10.
					if(m_nDistance > GOOD_DISTANCE)
					{
						AppSettings.playEffect(R.raw.cheerup_heavy);
		  				m_nPercent = MathLib.min(m_nPercent + 20, 100);
					}
					else
					{
						if(m_nDistance < BAD_DISTANCE)
							AppSettings.playEffect(R.raw.disappoint);
						else
							AppSettings.playEffect(R.raw.cheerup_heavy);
						m_nPercent = MathLib.max(m_nPercent - 10,0);
					}
					mProgressBar.setPercentage(m_nPercent);
					m_nTotalScore = m_nTotalScore + m_nDistance * PER_MARK + _hero.GetAteCoins() * BONUS;
					drawScore();
					// A shown flag blocks both the hit and the flight branches until InitGame
					// hides it.
					_flag.setLocation(CGPoint.ccp(_hero.getPosition().x,0));
	                _flag.show(true);
	                runAction(CCSequence.actions(CCDelayTime.action(0.5f),
	      		    CCCallFuncND.action(this, "GameReset")));	
		    	}
			}
			
			// Zoom: height is raised to at least 5/6 of the window and fScale = (5/6 H) / height,
			// so fScale ≤ 1. With WIN_H 480 and height 800, fScale is 400 / 800 = 0.5.
			float  height = _hero.getHigh();
			height = MathLib.max(height, G.WIN_H*5/6);
			float  fScale = G.WIN_H*5/6 / height;
			
			if(bScreenMove)
				_hero.limitVelocity();
			
            _hero.setScale(fScale);
            _hero.updateNodePosition(bScreenMove);
            // Parallax depth: the sky shrinks by 5% of (1 - fScale), the trees by a quarter and
            // the obstacles fully. At fScale 0.5 that gives 0.975, 0.875 and 0.5.
            float fdeltaScale = (1.0f - fScale)*0.05f;
            float fStartOffset = _hero.getOffSet(bScreenMove) * 0.05f;
            _sky.setOffsetX(fStartOffset);
            _sky.setScale(1.0f - fdeltaScale);
            
            fdeltaScale = (1.0f - fScale)*(1.0f/4);
            fStartOffset = _hero.getStopOffSetX() * fScale - _hero.getScreenOffSet(bScreenMove,fScale);
            _tree.setOffsetX(fStartOffset);
            _tree.setScale(1.0f - fdeltaScale);
            
            fdeltaScale = (1.0f - fScale)*1;
            fStartOffset = _hero.getStopOffSetX() * fScale - _hero.getScreenOffSet(bScreenMove,fScale);
            _obstacle.setOffsetX(fStartOffset);
            _obstacle.setScale(1.0f - fdeltaScale);
            CGPoint pt = _hero.getRealPosition();
            // Before a hit the distance is 0. After it, the real x is used when positive,
            // otherwise the node x, divided by _scaleX.
            m_nDistance = m_bHit ? (int)(pt.x > 0 ? pt.x / G._scaleX : _hero.getPosition().x / G._scaleX):0;
            m_nDistance -= OUT_DISTANCE; 
            m_nDistance = MathLib.max(m_nDistance,0);
    	    // m_nMaxDistance keeps the best distance since the last game-over reset and is passed
    	    // to the game-over dialog.
    	    m_nMaxDistance = MathLib.max(m_nDistance,m_nMaxDistance);
	    }
	}
	
	/**
	 * Refreshes all three labels from the current fields.
	 */
	public void drawScore()
	{
		_scoreFont.setString(String.valueOf(m_nTotalScore));
		_distanceFont.setString(String.format("DISTANCE : %d FT",m_nDistance));
        _bonusFont.setString(String.format("X%d", _hero.GetAteCoins()));
	}
	
	public void createBox2DWorld()
	{
		// Gravity is -10 on y and bodies are allowed to sleep.
		_world = new World(new Vector2(0.0f, -10.0f), true);
		
	}
	
	/**
	 * Scale-up and fade run together over one second, and the label removes itself when the fade
	 * ends.
	 */
	public void showPerfectSlide()
	{
		_perfectSlide = CCBitmapFontAtlas.bitmapFontAtlas("perfect slide", G._getFont("shadowFont.fnt"));
		G.setScale(_perfectSlide);
		_perfectSlide.setPosition(G.WIN_W/2f, G.WIN_H/16f);
		_perfectSlide.runAction(CCScaleTo.action(1.0f, 1.2f));
		_perfectSlide.runAction(CCSequence.actions(CCFadeOut.action(1.0f),
		CCCallFuncND.action(this, "removePerfectSlide")));
		addChild(_perfectSlide);
	}
	
	public void removePerfectSlide(Object o)
	{
		_perfectSlide.removeFromParentAndCleanup(true);
	}
	

	public void removeFrezy(Object o)
	{
		_frenzy.removeFromParentAndCleanup(true);
	}
	
	/**
	 * Same as showPerfectSlide but over two seconds, scaling to 1.4.
	 */
	public void showFrenzy()
	{
		_frenzy = CCBitmapFontAtlas.bitmapFontAtlas("FRENZY!", G._getFont("shadowFont.fnt"));
		G.setScale(_frenzy);
		_frenzy.setPosition(G.WIN_W/2f, G.WIN_H/16f);
		_frenzy.runAction(CCScaleTo.action(2.0f, 1.4f));
		_frenzy.runAction(CCSequence.actions(CCFadeOut.action(2.0f),
		CCCallFuncND.action(this, "removeFrezy")));
		addChild(_frenzy);
	}
	
	/**
	 * Dynamic circle with density 10, friction 0.3 and restitution 0.15. It stays inactive until a
	 * touch places it.
	 */
	public void createHandBallObj()
	{
		final BodyDef ballBodyDef = new BodyDef();
		final FixtureDef ballFixtureDef = new FixtureDef();
		ballBodyDef.type = BodyDef.BodyType.DynamicBody;
		ballBodyDef.position.set(G._getX(HANDBALL_X), G._getY(HANDBALL_Y));			
		CircleShape circle=new CircleShape();
		circle.setRadius(G._getX(HANDBALL_RADIUS/G.PTM_RATIO));
		ballFixtureDef.shape=circle;
		ballFixtureDef.density=10;
		ballFixtureDef.friction=0.3f;
		ballFixtureDef.restitution=0.15f;
		
		_handBallBody=_world.createBody(ballBodyDef);
		_handBallBody.createFixture(ballFixtureDef);
		// Box2D copies the shape into the fixture, so the shape can be disposed once the fixture
		// exists.
		circle.dispose();
		_handBallBody.setActive(false);
	}

	
	public void emitterParticle(float dfX, float dfY)
	{
		// Flower system with 35 particles. Life 1 s and an emission rate of 10000 release them
		// almost at once; z-order 4 draws it above the other children, and it removes itself when
		// done.
		CCParticleSystem emitter = CCParticleFlower.node(35);
		emitter.setTexture(CCTextureCache.sharedTextureCache().addImage(G._getImg("particle1")));		
		G.setScale(emitter);
		emitter.setLifeVar(0);
		emitter.setLife(1);
		emitter.setSpeed(200);
		emitter.setSpeedVar(0);
		emitter.setEmissionRate(10000);
		emitter.setPosition(dfX, dfY);
        emitter.setAutoRemoveOnFinish(true);
		addChild(emitter, 4);	
		
	}
	
	@Override
	public void onExit()
	{
		// Every body is destroyed, then the world, before the layer's nodes and schedules are
		// released.
		Array<Body> bodies = new Array<Body>();
		_world.getBodies(bodies);
		for(Body bo : bodies)
			_world.destroyBody(bo);
		_world.dispose();
		removeAllChildren(true);
		unscheduleUpdate();
		unscheduleAllSelectors();
		// Runs after the children are removed, so textures only this layer used count as unused
		// and are freed from the shared cache.
		CCTextureCache.sharedTextureCache().removeUnusedTextures();		
		super.onExit();
	}	
	
	/**
	 * Draws only while no round runs. The sprite name comes from the hero index, and GameActive
	 * removes it.
	 */
	public void drawPrevHero()
	{
		if(!_startGame)
		{
			String strName = String.format("gameview_ball%d", _hero.getIndex());
			_prevHero = CCSprite.sprite(G._getImg(strName));
			G.setScale(_prevHero, false);
			_prevHero.setPosition(G._getX(90), G._getY(90));
			addChild(_prevHero);
		}
		
	}
}
