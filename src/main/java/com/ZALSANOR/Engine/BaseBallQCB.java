/*
 * Box2D query callback that finds the first fixture on a dynamic body that contains a given point.
 * Pass it to a world area query, then read getFixture; it stays null if no dynamic fixture
 * contains the point.
 */
package com.ZALSANOR.Engine;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.QueryCallback;

public class BaseBallQCB implements  QueryCallback
    {
	private Fixture mFixture;      
        private Vector2 mPoint; 
               
    public BaseBallQCB(Vector2 pnt)
    {
        mPoint = pnt;
    }        
               
    @Override
    public boolean reportFixture(Fixture fixture)
    {
        Body body = fixture.getBody();       
        if(body.getType() == BodyDef.BodyType.DynamicBody)
        {          
            boolean inside = fixture.testPoint(mPoint);
            if(inside) 
            {
                mFixture = fixture;                          
                // Returning false ends the query, so only the first hit is kept.
                return false;
            }                                              
        } 
        return true;//keep going to find all fixtures in the query area
    }
               
    public Fixture getFixture(){return mFixture;} 
 	
 };
