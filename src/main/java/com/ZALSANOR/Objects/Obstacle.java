/*
 * Builds the level ground and its scenery. The constructor creates one sprite per obstacle type,
 * then createPlayboard joins a fixed polyline over a bar, two cars, a bus and four flats into one
 * static Box2D chain body and lays coins on a sine curve through CoinManager; after that the
 * constructor calls reset on the shared CoinManager. draw renders every obstacle sprite at fixed
 * positions that match its collision outline, then draws the coins. setOffsetX and setScale move
 * and scale the node, which scrolls and zooms everything it draws.
 */
package com.ZALSANOR.Objects;

import com.ZALSANOR.Engine.CoinManager;
import com.ZALSANOR.SoccerContest.G;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ChainShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.World;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.utils.javolution.MathLib;

public class Obstacle extends CCNode
	{
		// Obs.
	    public final int CAR1_COUNT = 1;
	    /**
	     * Each VER_COUNT must equal the number of rows in the matching outline table in
	     * createPlayboard, since the loops index the table and fill the fixed-size vertex array.
	     */
	    public final int CAR1_VER_COUNT = 9;

	    public final int CAR2_COUNT = 1;
	    public final int CAR2_VER_COUNT = 8;

	    public final int BUS_COUNT = 1;
	    public final int BUS_VER_COUNT = 4;

	    public final int FLAT1_COUNT = 1;
	    public final int FLAT1_VER_COUNT = 6;

	    public final int FLAT2_COUNT = 1;
	    public final int FLAT2_VER_COUNT = 8;

	    public final int FLAT3_COUNT = 1;
	    public final int FLAT3_VER_COUNT = 9;

	    public final int BAR_VER_COUNT = 12;

	    public final int NORMAL_DISTANCE = 1000;

	    /**
	     * Equals 1 leading point + 12 bar + 9 car1 + 8 car2 + 4 bus + 6 flat1 + 8 flat2 + 9 flat3
	     * + 9 flat4 + 1 end point = 67; a change to any outline must change this too.
	     */
	    public final int TOTAL_VER_COUNT = 67;

	     //Data for Objs.
	    private  final int[] g_car1ABDist = {1315, 3100, 3900};
	    /**
	     * Entry j is the design-pixel x where copy j of the obstacle starts; both the vertex loops
	     * and obstacleDraw read only the entries below the matching COUNT.
	     */
	    private final int[] g_car2ABDist ={1550, 3700, 4100};
	    private final int[] g_busABDist ={1760, 3300, 4250};
	    private final int[] g_flat1ABDist ={ 2049, 3700, 4400};
	    private final int[] g_flat2ABDist ={ 2400, 4600};
	    private final int[] g_flat3ABDist ={ 2700, 4900};
	    private final int[] g_flat4ABDist ={ 2900, 5100};

		CCSprite mBar, mCar1, mCar2, mBus, mFlat1, mFlat2, mFlat3, mFlat4;	//For Scenes
		/**
		 * The cached values let the setters skip node updates when nothing changed.
		 */
		float mOffsetX = 0, mScale = 1;	//For Scaleing

	    @Override
	    public void setScale(float fscale){
	    	if (mScale == fscale)
	    		return;
	    	mScale = fscale;
	        setScaleX(mScale);
	        setScaleY(mScale);
	    }

	    public void setOffsetX(float offsetX){
	    	if (mOffsetX == offsetX)
	    		return;
	        mOffsetX = offsetX;
	        // A negative x shifts the whole node left as the offset grows, which scrolls the level
	        // past the ball.
	        this.setPosition(-mOffsetX, 0);
	    }

		Body mPlayBody; 	//PlayBoard Objects
		int textureSize;	//Not Used
		World mWorld;		//box2d world

		List<Body> mBodyList;

		public Obstacle(World w) {
			mWorld = w;

			CreateObstacleSprite();
			
			createPlayboard();
			
			CoinManager.sharedCoinManager().reset();

		}

		public void createPlayboard() {	    		
		    //Pointer to vertices
		    int verIndex = 0;

		    //Create vertices array
		    Vector2[] vertices = new Vector2[TOTAL_VER_COUNT];
		    
		    // Each slot gets its own Vector2 so that the set calls below fill separate objects.
		    for(int i=0; i<TOTAL_VER_COUNT; i++)
		    {
		    	vertices[i] = new Vector2();
		    }
		    
		    // Create Bar Data
		    
		    int[][] g_bar=new int[][]{
		    {0, 0},
		    {0, 56},
		    {45, 98},
		    {45, 126},
		    {63, 137},
		    {63, 165},
		    {94, 166},
		    {94, 301},
		    {105, 301},
		    {105, 165},
		    {136, 165},
		    {136, 0},
		    };
		    
		    //Bar positions	  
	        vertices[verIndex++].set((g_bar[0][0] - NORMAL_DISTANCE) / G.PTM_RATIO, (15.0f + g_bar[0][1]) / G.PTM_RATIO);
	        // The point before this loop is the bar's first vertex moved 1000 to the left instead
	        // of the right, giving flat ground from x -1000 up to the bar at x 1000. Every vertex
	        // is raised 15 pixels and divided by PTM_RATIO to get meters, and each obstacle's
	        // outline is added at its ABDist start in left-to-right order, so the chain never runs
	        // backwards.
	        for (int i = 0; i < BAR_VER_COUNT; i++)
	            vertices[verIndex++].set((g_bar[i][0] + NORMAL_DISTANCE) / G.PTM_RATIO, (15.0f + g_bar[i][1]) / G.PTM_RATIO);

	    	// Create Car1 Data
		    int[][] g_car1=new int[][]{
		    {0, 0},
		    {0, 19},
		    {16, 26},
		    {34, 29},
		    {50, 37},
		    {74, 37},
		    {89, 30},
		    {111, 30},
		    {111, 0},
		    };
		    
		    //Car1 positions
		    for (int j = 0; j < CAR1_COUNT; j++)
		        for (int i = 0; i < CAR1_VER_COUNT; i++)
		            vertices[verIndex++].set((g_car1ABDist[j] + g_car1[i][0]) / G.PTM_RATIO, (15.0f + g_car1[i][1]) / G.PTM_RATIO);

		    // Create Car2 Data
		    int[][] g_car2=new int[][]{
		    {0, 0},
		    {0, 25},
		    {15, 34},
		    {31, 38},
		    {64, 37},
		    {80, 27},
		    {87, 19},
		    {87, 0},
		    };
		    
		    //Car2 positions
		    for (int j = 0; j < CAR2_COUNT; j++)
		        for (int i = 0; i < CAR2_VER_COUNT; i++)
		            vertices[verIndex++].set((g_car2ABDist[j] + g_car2[i][0]) / G.PTM_RATIO, (15.0f + g_car2[i][1]) / G.PTM_RATIO);

		    // Create Bus Data
		    int[][] g_bus=new int[][]{
		    {4, 0},
		    {5, 81},
		    {74, 81},
		    {74, 0},
		    };
		    
		    //Bus positions
		    for (int j = 0; j < BUS_COUNT; j++)
		        for (int i = 0; i < BUS_VER_COUNT; i++)
		            vertices[verIndex++].set((g_busABDist[j] + g_bus[i][0]) / G.PTM_RATIO, (15.0f + g_bus[i][1]) / G.PTM_RATIO);

		    // Create Flat 1 Data
		    int[][] g_flat1=new int[][]{
		    {0, 0},
		    {0, 151},
		    {19, 151},
		    {19, 174},
		    {274, 174},
		    {274, 0},
		    };
		    
		    //Flat1 positions
		    for (int j = 0; j < FLAT1_COUNT; j++)
		        for (int i = 0; i < FLAT1_VER_COUNT; i++)
		            vertices[verIndex++].set((g_flat1ABDist[j] + g_flat1[i][0]) / G.PTM_RATIO, (15.0f + g_flat1[i][1]) / G.PTM_RATIO);

		    // Create Flat2 Data
		    int[][] g_flat2=new int[][]{
		    {7, 0},
		    {7, 176},
		    {2, 182},
		    {31, 220},
		    {105, 220},
		    {135, 180},
		    {134, 176},
		    {134, 0},
		    };
		    
		    //Flat2 positions
		    for (int j = 0; j < FLAT2_COUNT; j++)
		        for (int i = 0; i < FLAT2_VER_COUNT; i++)
		            vertices[verIndex++].set((g_flat2ABDist[j] + g_flat2[i][0]) / G.PTM_RATIO, (15.0f + g_flat2[i][1]) / G.PTM_RATIO);

		    // Create Flat3 Data
		    int[][] g_flat3=new int[][]{
		    {12, 0},
		    {12, 135},
		    {3, 130},
		    {1, 135},
		    {61, 168},
		    {123, 135},
		    {121, 130},
		    {111, 135},
		    {111, 0},
		    };
		    
		    //Flat3 positions
		    for (int j = 0; j < FLAT3_COUNT; j++)
		        for (int i = 0; i < FLAT3_VER_COUNT; i++)
		            vertices[verIndex++].set((g_flat3ABDist[j] + g_flat3[i][0]) / G.PTM_RATIO, (15.0f + g_flat3[i][1]) / G.PTM_RATIO);

		    // Create Flat4 Data
		    //Flat4 positions
		    for (int j = 0; j < FLAT3_COUNT; j++)
		        for (int i = 0; i < FLAT3_VER_COUNT; i++)
		            vertices[verIndex++].set((g_flat4ABDist[j] + g_flat3[i][0]) / G.PTM_RATIO, (15.0f + g_flat3[i][1]) / G.PTM_RATIO);

		    // The flat4 outline above reuses the flat3 table and counts, shifted to x 2900; this
		    // final point carries flat ground out to x 10000 at height 15.
		    vertices[verIndex++].set(10000.f / G.PTM_RATIO, 15.0f / G.PTM_RATIO);
		    
		    // Create body, which is used to add fixture.
		    BodyDef bd = new BodyDef ();
		    // With the body at the origin, vertex coordinates are world coordinates, and the
		    // default BodyDef type makes the ground static.
		    bd.position.set(0.0f, 0.0f);		    
		    mPlayBody = mWorld.createBody(bd);
	
		    // Create fixture with chain shape.
			ChainShape chainShape = new ChainShape();
			// createChain builds an open polyline, so the ground is just these connected edges
			// with no closing segment back to the start.
			chainShape.createChain(vertices);

			FixtureDef fd = new FixtureDef();
			fd.shape = chainShape;
			fd.density = 0.5f;
			fd.restitution = 0.2f;
			fd.friction = 1f;
			mPlayBody.createFixture(fd);
			// The shape has been copied into the fixture, so it can be disposed here.
			chainShape.dispose();
			
			//Instantiate coins
			 CoinManager.sharedCoinManager().generateCoins();
			 
			 //Set coin positions
			 float offsetx = G._getX(100);
			 float offsety = G._getY(20);
			 
			// Coin i sits at x = (i + 1) * G._getX(100), with y = G._getY(400) plus G._getY(20)
			// times the sine of x read as degrees; at x 100 the sine of 100 degrees is about 0.98,
			// so y is about 20 above 400.
			for (int i=0; i<G.MAX_COINCOUNT; i++)
			{
				float fx = (i + 1) * offsetx;
				float fy = (float)(offsety * MathLib.sin(fx * Math.PI / 180) + G._getY(400));
				 // generateCoins is called first, then each of the G.MAX_COINCOUNT coins gets its
				 // position by index.
				 CoinManager.sharedCoinManager().setCoinPosition(i, fx, fy);
			}
			
	        // Only a hint, and the JVM may ignore it.
	        System.gc();
		}

		@Override
		public void draw(GL10 gl)
		{
			 // Obstacles are drawn first so that the coins appear on top of them.
			 obstacleDraw(gl);	
			 
			 CoinManager.sharedCoinManager().draw(gl);
		}
		
		  public void CreateObstacleSprite(){
		        CreateObject();
		    }

		    public void CreateObject(){
		    	
		        // Each sprite is created once here and repositioned on every draw.
		        mBar = CCSprite.sprite(G._getImg("bar"));
		        G.setScale(mBar);
		   
		        mCar1 = CCSprite.sprite(G._getImg("car1"));
		        G.setScale(mCar1);

		        mCar2 = CCSprite.sprite(G._getImg("car2"));
		        G.setScale(mCar2);

		        mBus = CCSprite.sprite(G._getImg("bus"));
		        G.setScale(mBus);

		        mFlat1 = CCSprite.sprite(G._getImg("flat1"));
		        G.setScale(mFlat1);

		        mFlat2 = CCSprite.sprite(G._getImg("flat2"));
		        G.setScale(mFlat2);

		        mFlat3 = CCSprite.sprite(G._getImg("flat3"));
		        G.setScale(mFlat3);

		        mFlat4 = CCSprite.sprite(G._getImg("flat4"));
		        G.setScale(mFlat4);
		        
		        
		    }

		    public void obstacleDraw(GL10 gl){
		                   	
		        // Each x is the obstacle's ABDist start plus a fixed adjustment, passed through
		        // G._getX/_getY so the image lines up with its collision outline; car1, for
		        // example, is placed at 64 - 8 + 1315 = 1371.
		        mBar.setPosition (G._getX(1068), G._getY(158));
		        mBar.visit(gl);
		        
		        for (int i = 0; i < CAR1_COUNT; i++) {
		            mCar1.setPosition(G._getX(64 - 8 + g_car1ABDist[ i ]), G._getY(36));
		            mCar1.visit(gl);
		       }

		       for (int i = 0; i < CAR2_COUNT; i++) {
		            mCar2.setPosition(G._getX(54 - 10 + g_car2ABDist[i]), G._getY(35));
		            mCar2.visit(gl);
		       }

		       for (int i = 0; i < BUS_COUNT; i++) {
		            mBus.setPosition(G._getX(84 - 42 + g_busABDist[i]), G._getY(56));
		            mBus.visit(gl);
		       }

		       for (int i = 0; i < FLAT1_COUNT; i++) {
		            mFlat1.setPosition(G._getX(32 + 105 + g_flat1ABDist[i]), G._getY(102));
		            mFlat1.visit(gl);
		       }

		       for (int i = 0; i < FLAT2_COUNT; i++) {
		            mFlat2.setPosition(G._getX(50 + 19 + g_flat2ABDist[i]), G._getY(125));
		            mFlat2.visit(gl);
		       }

		       for (int i = 0; i < FLAT3_COUNT; i++) {
		    	    // Unlike the other obstacles, the flat3 sprite is created again on every draw
		    	    // before it is positioned.
		    	    mFlat3 = CCSprite.sprite(G._getImg("flat3"));
			        G.setScale(mFlat3);
		            mFlat3.setPosition(G._getX(20 + 42 + g_flat3ABDist[i]), G._getY(99));
		            mFlat3.visit(gl);
		       }

		       for (int i = 0; i < FLAT3_COUNT; i++) {
		            // Flat4 is drawn with FLAT3_COUNT and the flat3 adjustment of 20 + 42,
		            // matching its reuse of the flat3 outline in createPlayboard.
		            mFlat4.setPosition(G._getX(20 + 42 + g_flat4ABDist[i]), G._getY(99));
		            mFlat4.visit(gl);
		       }
		}
		
		/**
		 * Returns the ground chain body that createPlayboard builds during construction.
		 */
		public Body getPlayBody() {
			return mPlayBody;
		}
	}
