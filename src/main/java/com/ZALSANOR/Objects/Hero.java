/*
 * Drives the player's ball: a Box2D dynamic circle body paired with a randomly chosen ball sprite
 * added as this node's child. The constructor builds the body asleep, and wake activates it and
 * applies a random impulse. On each call, updateNodePosition copies the body's pixel position into
 * the node, checks coin pickups through CoinManager, and on any contact toggles between flying and
 * landed, counting steep take-offs as perfect slides. The start and stop offsets record how far
 * the ball has travelled so the view can follow it. resetHero destroys and rebuilds the body to
 * restart.
 */
package com.ZALSANOR.Objects;

import android.util.Log;

import com.ZALSANOR.Engine.CoinManager;
import com.ZALSANOR.Layers.GameLayer;
import com.ZALSANOR.SoccerContest.AppSettings;
import com.ZALSANOR.SoccerContest.G;
import com.ZALSANOR.SoccerContest.R;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.utils.Array;

import org.cocos2d.config.ccMacros;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGPoint;
import org.cocos2d.utils.javolution.MathLib;

public class Hero extends CCNode
{
	public static final int BALL_COUNT = 5;
	public static final float BALL_START_X = 510;
	public static final float BALL_OFFSET = 95;
	public static final float kPerfectTakeOffVelocityY = 8;
	public static final int MAX_VELOCITY_X = 3;
	public static final int MAX_VELOCITY_Y = 2;
	public static final int MAX_HISTORY = 3;
	
    /**
     * With startMove the result is built from the start offset, otherwise from the ball's current
     * screen x minus the stop offset; either way it is multiplied by (1 - scale), so a start
     * offset of 500 at scale 0.8 gives 100.
     */
    public float getScreenOffSet(boolean startMove, float scale){
        return (startMove ?
                (m_fStartOffset * (1.f - scale)) :
                ((G._getX(bodyHero.getWorldCenter().x * G.PTM_RATIO) - m_fStopOffSet) * (1.f - scale)));
    }

	/**
	 * Screen x where the ball started, or where setStartOffSet last sampled it; m_fStopOffSet is
	 * the distance travelled since then, as captured by getOffSet.
	 */
	float m_fStartOffset;
	float m_fStopOffSet;	
	
	public Body bodyHero;
	GameLayer _game;
	float radius;
	boolean awake;	
	int m_nAteCoins;
	boolean _flying;
	int _nPerfectSlides;
	
	public float getStopOffSetX()
	{
		return m_fStopOffSet;
	}
	
	int m_nIndexHero;
	CCSprite _ball;
	
	public static Hero hero(GameLayer game)
	{
		return new Hero(game);
	}
	
	public Hero(GameLayer game)
	{
		m_fStopOffSet = 0;
		
		_game = game;
		bodyHero = null;
		radius = 13;
		awake = false;
		m_nAteCoins = 0;
		
		// The body must exist before updateNodePosition and sleep, since both read or change
		// bodyHero.
		createBox2DBody();
		
		updateNodePosition(false);
		sleep();
		
		_flying = false;
		_nPerfectSlides = 0;
	}
	
	public void createBox2DBody()
	{
		// The start offset goes back to the fixed starting column every time the body is built or
		// rebuilt.
		m_fStartOffset = G._getX(BALL_START_X);
		
		CGPoint startPosition = CGPoint.ccp(m_fStartOffset, G.WIN_H / 2.0f);
		BodyDef bd = new BodyDef();
		bd.type = BodyDef.BodyType.DynamicBody;
		bd.position.set(G.toMeter(startPosition));
		bodyHero = _game._world.createBody(bd);
		
        // Picks a ball index between 1 and BALL_COUNT, which selects both the sprite image and the
        // value getIndex returns.
        m_nIndexHero = MathLib.random(1, BALL_COUNT);
        
        String strName = G._getImg(String.format("gameview_ball%d", m_nIndexHero));
        _ball = CCSprite.sprite(strName);
        
        G.setScale(_ball);
        addChild(_ball);
        
        bodyHero.setUserData(_ball);
        
		CircleShape dynamicCircle = new CircleShape();
		// The radius is held in pixels and converted to meters through PTM_RATIO.
		dynamicCircle.setRadius(radius / G.PTM_RATIO);
		
		FixtureDef fd = new FixtureDef();
		fd.shape = dynamicCircle;
		fd.density = 0.5f;
		fd.restitution = 0.2f;
		fd.friction = 0.5f;
			
		bodyHero.createFixture(fd);
		// Box2D copies the shape into the fixture, so the shape can be disposed once the fixture
		// exists.
		dynamicCircle.dispose();
	}
	
	public int getIndex() {
        return m_nIndexHero;
    }
	
	public void unsleep()
	{
		awake = true;
		// An inactive Box2D body takes no part in the simulation or in contacts until it is
		// activated again.
		bodyHero.setActive(awake);
	}
	
	public void sleep()
	{
		awake = false;
		bodyHero.setActive(awake);
	}

	// Shoot Ball
	public void wake()
	{
		unsleep();
			
		// The impulse has x between -1 and -MAX_VELOCITY_X (to the left) and y between 1 and
		// MAX_VELOCITY_Y (upward), for example (-2, 1).
		int nX = -MathLib.random(1, MAX_VELOCITY_X);
		int nY = MathLib.random(1, MAX_VELOCITY_Y);
		
		Log.d("KCM", String.format("(%d, %d )", nX, nY));		
		bodyHero.applyLinearImpulse( new Vector2(nX, nY), bodyHero.getWorldCenter(), true);
	}
	
    public void limitVelocity(){
        Vector2 vel = bodyHero.getLinearVelocity();
        // Only positive components are capped, x at 25 and y at 15, so a velocity of (30, -20)
        // becomes (25, -20).
        bodyHero.setLinearVelocity(MathLib.min(vel.x, 25), MathLib.min(vel.y, 15));
    }
    
    public boolean isContact(Body bodyTarget)
    {
        Array<Contact> vec = bodyHero.getWorld().getContactList();

    	// Both fixture orders are checked because a contact may list either body as A.
    	for(Contact cont : vec)
    		if(cont.getFixtureA().getBody().equals(bodyHero) && cont.getFixtureB().getBody().equals(bodyTarget) ||
    				cont.getFixtureB().getBody().equals(bodyHero) && cont.getFixtureA().getBody().equals(bodyTarget))
    			return true;
    	
    	return false;
    }
    
    public void setStartOffSet()
    {
    	m_fStartOffset = G._getX(bodyHero.getWorldCenter().x * G.PTM_RATIO);
    }
    
    public float getOffSet(boolean startMove)
    {
    	// The stop offset is recomputed only while startMove is true, otherwise the last value is
    	// returned; a start of 510 and a current x of 800 give 290.
    	if (startMove)
    	{    		   		
    		m_fStopOffSet = G._getX(bodyHero.getWorldCenter().x * G.PTM_RATIO) - m_fStartOffset; // Real Distance
    	}
    	 
    	return m_fStopOffSet;
    }
	
	public void updateNodePosition(boolean bScreenMove)
	{		
		CGPoint pnt = getRealPosition();
			
	    // While the screen is moving, the node is pinned at the start offset; otherwise it sits at
	    // the real x shifted back by the stop offset, and never below -100.
	    float x = MathLib.max(-100, bScreenMove ? m_fStartOffset : pnt.x - m_fStopOffSet);
	    // Clamps y between G._getY(radius + 15) and five sixths of the window height, so the
	    // sprite stays visible even when the body flies higher.
	    float y = MathLib.max(G._getY(radius + 15), MathLib.min(pnt.y, G.WIN_H * 5.0f / 6.0f));
	    setPosition(x, y);

		// Box2D angles are counterclockwise radians and cocos2d rotation is clockwise degrees,
		// hence the negation.
		setRotation(-ccMacros.CC_RADIANS_TO_DEGREES(bodyHero.getAngle()));
		
		CoinManager coinManager = CoinManager.sharedCoinManager();
		
		// The coin check uses the unshifted body position, and each successful check adds one coin
		// and plays the eat sound.
		if (coinManager.canEat (pnt))
		{
	    	AppSettings.playEffect(R.raw.eat);
	    	
	    	m_nAteCoins++;
		}
		
		// Any contact while flying counts as a landing, and any contact while not flying counts as
		// a take-off.
		if (isCollision())
		{
			if (_flying)
				landed();
			else
				tookOff();
		}
	}
	
	public boolean isCollision() {
		// Counts a contact with any body, unlike isContact, which needs a specific target.
		Array<Contact> vec = _game._world.getContactList();

		for(Contact cont : vec)
			if (cont.getFixtureA().getBody().equals(bodyHero) ||
				cont.getFixtureB().getBody().equals(bodyHero))
				return true;
		
		return false;
	}
	
	public void resetHero()
	{
		// The old sprite is removed so that the addChild in createBox2DBody does not leave two
		// balls under this node.
		_game._world.destroyBody(bodyHero);
	
		_ball.removeFromParentAndCleanup(true);
		
		createBox2DBody();
		
		sleep();
		
		_flying = false;
		_nPerfectSlides = 0;
		
		m_fStartOffset = G._getX(BALL_START_X);
		// A zero stop offset places the node back at the body's real x.
		m_fStopOffSet = 0;
		
		updateNodePosition(false);
	}
	
	public void landed()
	{
		_flying = false;
	}
	
	public void tookOff()
	{
        _flying = true;
        
        Vector2 vel = bodyHero.getLinearVelocity();
        // A take-off with vertical speed above 8 is perfect. The first in a row shows nothing, the
        // fourth shows frenzy, and the second, third and fifth or later show a perfect slide; any
        // slower take-off resets the streak.
        if (vel.y > kPerfectTakeOffVelocityY)
        {
            _nPerfectSlides++;

            if (_nPerfectSlides > 1)
            {
            	if (_nPerfectSlides == 4)
            		_game.showFrenzy();
            	else
            		_game.showPerfectSlide();
            }
        }
        else
        {
            _nPerfectSlides = 0;
        }
	}
	
	@Override
	public void setScale(float scale)
	{
		// Scales only the ball sprite and leaves this node's own scale untouched.
		G.setScale(_ball, scale, false);
    }

	public float getRadius() {
		return radius;
	}
	
	public float getHigh()
	{
		return G._getY(bodyHero.getWorldCenter().y * G.PTM_RATIO);
	}
	
	public CGPoint getRealPosition()
	{
		// Uses the body origin, which is also the circle's center because the shape has no offset.
		return G.toPixel(bodyHero.getPosition());
	}
	
	public Vector2 getVelocity()
    {
        return bodyHero.getLinearVelocity();
    }
	
	public int GetAteCoins() {
		return m_nAteCoins;
	}
	
	public void ResetCoins() {
		m_nAteCoins = 0;
	}
}
