/*
 * Runs one scrolling shooter session on a full-screen canvas. A background thread applies the held
 * keys, asks for a repaint and sleeps so that each frame lasts about timeStep milliseconds. paint
 * does the game work as a state machine: BEGIN loads images, INIT builds the sprites, map and npc
 * list, and RUN tests hits, scrolls, spawns, moves and draws everything. The bullet, npc,
 * explosion and bonus Vectors are shared with the sprites, each of which is given this canvas.
 * OVER plays the game-over or level-complete message, then starts the next level or passes the
 * score to the billboard.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

public class MyCanvas  extends FullCanvas implements Runnable
{
	public RadianMIDlet midlet;
	public Image imgExplode,imgExplodeBomb,imgGameOver,imgComplete,imgScore,imgHealthBar,imgPlane,imgLifeBar,imgLifeIcon,imgBombIcon,imgLoading,imgBoss,imgDemo;
	/**
	 * Live objects for the current level; paint walks each list every RUN frame and hitTest
	 * removes entries when they collide.
	 */
	public Vector bulletVector,npcVector,explodeVector,bonusVector;
	public int width,height;
	public Plane plane;
	public Map map;
	/**
	 * One row per npc still to spawn: column 2 is its vertical position, which scrolls with the
	 * map, and columns 0, 1, 3 and 4 go unchanged to the Npc constructor.
	 */
	public int curNpcMap[][];
	public LayerManager layerManager;
	/**
	 * layerBullets is one sprite reused to paint every bullet, msgScore is a strip of 6x6 digit
	 * frames, and msgLifeBar is a strip of 10x3 segment frames.
	 */
	public Sprite layerBullets,bonus,msgGameOver,msgComplete,msgScore,msgHealthBar,msgLifeIcon,msgBombIcon,msgLifeBar ,Demo;
	public Boss curBoss;
	/**
	 * Target frame length in milliseconds; run sleeps off whatever part of it a frame did not use.
	 */
	public int timeStep = 20;	
	public byte softKey;
	public boolean isPause;
	public StringBuffer sbScore;
	public long startTime;
	public long startBigBomb = 0;
	public long btnPauseStart;
	public long curSndTime;
	public TiledLayer layerMap;
	/**
	 * Index of the next curNpcMap row to spawn; rows before it have already become Npc objects.
	 */
	public int pointerNpc = 0;
	public int score = 0;
	public boolean running,isGameOver,isComplete;
	public int curWeapon = 1;
	public int numBomb = 0;
	public int totalLevel = 4;
	public int curLevel;
	public Thread mainThread;
	public BillBoard billBoard;
	public boolean loaded = false;
	boolean dropping = true;
	public int byteLoaded = 0;
	/**
	 * Starts the frame thread at once, before any image is loaded; the first paint in BEGIN state
	 * does the loading.
	 */
	public MyCanvas(RadianMIDlet midlet )
	{
			this.midlet = midlet;
			running = true;
			isPause = false;
			width = getWidth();
			height = getHeight();
			isGameOver = false;
			isComplete = false;
			billBoard = midlet.billBoard;
			sbScore = new StringBuffer();
			sbScore.append(score);
			bulletVector = new Vector();
			npcVector = new Vector();
			explodeVector = new Vector();
			bonusVector = new Vector();
			curLevel = midlet.level;
			mainThread = new Thread(this);
			mainThread.start();			

	}
	/**
	 * If any image fails to load, the images after it in the try stay null, but GameState still
	 * moves to INIT.
	 */
	public void init()
	{
			Bullet.loadPic();
			Npc.loadPic();
			Bonus.loadPic();
			Boss.loadPic();	
			try {
												
				imgPlane = Image.createImage("/plane.png");
				imgExplode = Image.createImage("/explode.png");
				imgExplodeBomb = Image.createImage("/explodeBomb2.png");
				imgGameOver = Image.createImage("/gameOver.png");
				imgComplete = Image.createImage("/complete.png");
				imgScore = Image.createImage("/number.png");
				imgHealthBar = Image.createImage("/HealthBar.png");
				imgLifeIcon = Image.createImage("/planeIcon.png");
				imgBombIcon = Image.createImage("/bombIcon.png");	
				imgLifeBar = Image.createImage("/LifeBar.png");
				imgBoss = Image.createImage("/boss1.png");
				imgLoading = Image.createImage("/loading.png");
				imgDemo = Image.createImage("/imgDemo.png");
				
			} catch (IOException e) {
				
				e.printStackTrace();
			}
			// The next paint calls show because of this state.
			GameState = INIT;
	}	
	
	/**
	 * Runs on the painting thread when paint sees INIT; it needs the images from init and leaves
	 * GameState at RUN.
	 */
	protected void show() {
		
		midlet.playBgdMusic();
		plane = new Plane(imgPlane,this);
		plane.setPosition(width/2,height-16);
		layerBullets = new Sprite(Bullet.orgRBall,6,6);
		map = new Map(this, curLevel);
		// the npc map is handed to this canvas by NpcMap itself
		new NpcMap(this,curLevel);
		msgScore = new Sprite(imgScore,6,6);
		msgScore.setFrame(0);
		msgScore.setPosition(10, 10);
		msgHealthBar = new Sprite(imgHealthBar);
		msgHealthBar.setPosition(0, 0);
		msgLifeIcon = new Sprite(imgLifeIcon);
		msgBombIcon = new Sprite(imgBombIcon);
		msgLifeBar = new Sprite(imgLifeBar,50,3);
		// Recuts the life bar image into 10x3 frames so that drawLifeBar can show one segment per
		// frame.
		msgLifeBar .setImage(imgLifeBar, 10, 3);
		msgLifeBar .setPosition(0, 0);
		// Placed off screen at (-10,-10).
		bonus = new Bonus(Bonus.BNS_SANDAN,-10,-10,0,0,this);
		msgGameOver = new Sprite(imgGameOver);
		// Centred across the width and parked just above the top edge, so the OVER state can drop
		// it into view 10 px per frame.
		msgGameOver.setPosition((width - msgGameOver.getWidth())/2,-2-msgGameOver.getHeight());
		msgComplete = new Sprite(imgComplete);
		msgComplete.setPosition((width - msgComplete.getWidth())/2, -2 - msgComplete.getHeight());
		Demo = new Sprite(imgDemo);
		Demo.setPosition(60, 90);
		
		layerManager = new LayerManager();			
		layerManager.append(msgScore);
		layerManager.append(msgHealthBar);
		layerManager.append(msgLifeIcon);
		layerManager.append(msgBombIcon);
		layerManager.append(plane);
		layerManager.append(layerBullets);
		layerManager.append(bonus);
		// layerMap is expected to be set by the time show runs, since map and npc map building
		// happen just before this.
		layerManager.append(layerMap);		
		layerManager.append(Demo);
		GameState = RUN;
		start(); 		
		
	}
	
	public void start()
	{
	
	}
	
	/**
	 * Picks the boss for levels 1 to 4; any other level leaves curBoss unchanged.
	 */
	public void makeBoss()
	{
		switch( curLevel )
		{
		case 1:
			curBoss = new Boss(Boss.BOSS1, Boss.imgBoss1,this);
			break;
		case 2:
			curBoss = new Boss(Boss.BOSS2, Boss.imgBoss2,this);
			break;
		case 3:
			curBoss = new Boss(Boss.BOSS3, Boss.imgBoss3,this);
			break;
		case 4:
			curBoss = new Boss(Boss.BOSS4, Boss.imgBoss4,this);
			break;
		}
	}
	public void gotoNextLevel()
	{
		System.gc();
		curLevel++;
		// Clears every list and revives the plane; the frame thread already running plays the level.
		if( curLevel <= totalLevel )
		{
			midlet.level = curLevel;
			map.setMap(curLevel);
			// Cleared so that a boss can be made again on the new map.
			map.bossMaked = false;
			// Spawning restarts from the first row of the npc map built on the next line.
			pointerNpc = 0;
			new NpcMap(this,curLevel);
			bulletVector.removeAllElements();
			npcVector.removeAllElements();	
			explodeVector.removeAllElements();
			bonusVector.removeAllElements();
			plane.isDead = false;
			plane.setPosition(width/2,height-16);
			GameState = RUN;
		}
	}
	/**
	 * Digits are drawn right to left, 6 px apart. For score 1250, '0' (char 48) becomes frame 0 at
	 * x = width-56, and '1' is drawn last at width-50-4*6 = width-74.
	 */
	public void drawScore(Graphics g)
	{
		sbScore.delete(0,sbScore.length());
		sbScore.append(score);
		int i,ch;

		for( i = sbScore.length()-1; i >= 0; i-- )
		{
			ch = sbScore.charAt(i);
			ch = ch-48;
			msgScore.setFrame(ch);
			msgScore.setPosition(width-50-(sbScore.length()-i)*6,8);
			msgScore.paint(g);
		}	
		Demo.paint(g);
	}
	
	
	public void drawHealthBar(Graphics g)
	{
		msgHealthBar.paint(g);
	}
	
	/**
	 * Called once per RUN frame before anything moves, so the hits it finds use the positions
	 * drawn in the previous frame.
	 */
	public void hitTest()
	{
		Bullet bullet;
		int i,ii;
		Npc npc;
		Bonus bs;
		Explode explod;
		// Walks backwards so that removing the current bullet does not shift entries that are
		// still to be checked.
		for( i = bulletVector.size()-1; i >= 0; i-- )
		{
				bullet = (Bullet)bulletVector.elementAt(i);
				// An enemy bullet hits when it lies within 12 px of the point 7 px right and down
				// from the plane's corner. With the plane at (100,200) and a bullet at (110,210),
				// 3*3+3*3 = 18 < 144, so it hits.
				if( !plane.isDead && !bullet.frmPlane && (bullet.curX-plane.getX()-7)*(bullet.curX-plane.getX()-7)+(bullet.curY-plane.getY()-7)*(bullet.curY-plane.getY()-7)<12*12 )
				{
						plane.health -= bullet.power;
						// The plane is destroyed only when health goes strictly below zero; an npc
						// dies as soon as its health reaches zero.
						if( plane.health < 0 )
						{
							doExplode(plane,true);
							planeDead();	
						}
						bulletVector.removeElement(bullet);
				}
				if( bullet.frmPlane )
				{	
				
					for( ii =0; ii < npcVector.size(); ii++ )
					{
							npc = (Npc)npcVector.elementAt(ii);
							if( (bullet.curX-npc.getX()-7)*(bullet.curX-npc.getX()-7) +	(bullet.curY-npc.getY()-7)*(bullet.curY-npc.getY()-7) < 12*12 )
							{
									bulletVector.removeElement(bullet);						
									npc.health -= bullet.power;
									// Each npc hit scores 100, whether or not it kills.
									score += 100;
									if( npc.health <= 0 )
									{
											doExplode(npc,false);
											// this npc type drops a bonus
											if( npc.npcType == Npc.NPC_CANNON2 )
											{
												Random ra = new Random();
												// Bonus type 1 to 3. On levels 1 and 2 a first roll
												// of 1 is rolled again once, which makes type 1
												// rarer there; the two drift speeds are each -1, 0
												// or 1.
												int rd = Math.abs(ra.nextInt()%3)+1 ;
												if( rd == 1 &&  curLevel < 3 )
													rd = Math.abs(ra.nextInt()%3)+1 ;
												
												bonusVector.addElement(new Bonus(rd, npc.getX(), npc.getY(), Math.abs(ra.nextInt()%3)-1, Math.abs(ra.nextInt()%3)-1,this));
											}
											npc.remove();									
									}		
									// A bullet is used up on the first npc it touches.
									break;
							}
					}
					
					// The contains check skips a bullet that an npc already used up in this pass.
					// The boss box is open at the top: any bullet above the boss's lower
					// half-height line and inside its width counts as a hit.
					if( curBoss != null && curBoss.hasIn && bullet.curY < curBoss.curY+curBoss.getHeight()/2 && bullet.curX > curBoss.curX-curBoss.getWidth()/2 && bullet.curX < curBoss.curX+curBoss.getWidth()/2 && bulletVector.contains(bullet) )
					{
						curBoss.health -= bullet.power;
						
						// isDie makes the eight-explosion burst happen once; later hits still take
						// health and score 100 each.
						if(!curBoss.isDie && curBoss.health <= 0 )
						{
							Random random = new Random();
							for( ii = 0; ii < 8; ii++ )
							{
								// The eight explosions are spread horizontally from -80 to +60 px
								// around the boss centre, with a random vertical offset of -39 to
								// +39 px.
								explod = new Explode(imgExplode,curBoss.curX+(ii-4)*20,curBoss.curY+Math.abs(random.nextInt()%80)-40,false,this);
								explodeVector.addElement(explod);	
								layerManager.insert(explod,layerManager.getSize()-1);
							}
							curBoss.isDie = true ;							
						}
						score += 100;
						bulletVector.removeElement(bullet);
					}
												
				}
		}
		if( !plane.isDead && curBoss != null && plane.collidesWith(curBoss, false) )
		{
			doExplode(plane,true);
			planeDead();								
		}
		if( !plane.isDead )
		{
			for( ii = 0; ii < npcVector.size(); ii++ )
			{
					npc = (Npc)npcVector.elementAt(ii);
					// Ramming counts only for npcs that are not fixed, when the top-left corners
					// are within a squared distance of 200 (about 14 px); both sides explode.
					if( !plane.isDead && !npc.fixed && ((plane.getX()-npc.getX())*(plane.getX()-npc.getX())+(plane.getY()-npc.getY())*(plane.getY()-npc.getY()))<200 )
					{
						doExplode(plane,true);
						doExplode(npc,false);
						npc.remove();
						planeDead();
					}
			}
		}
		if( !plane.isDead )
		{
			for( ii = 0; ii < bonusVector.size(); ii++ )
			{
					bs = (Bonus)bonusVector.elementAt(ii);
					// A bonus is picked up within a squared distance of 196 (14 px). Its type plus
					// one is either the bomb code, which adds a bomb, or the new weapon number.
					if( (plane.getX()-bs.getX())*(plane.getX()-bs.getX())+(plane.getY()-bs.getY())*(plane.getY()-bs.getY())<196 ) 
					{
						bonusVector.removeElement(bs);
						if( bs.bonusType+1 == Plane.B_BOMB )
						{
							numBomb ++ ;
						}
						else
							plane.curWeapon = bs.bonusType+1;
					}
			}			
		}
		


	}
	


	
	
	public  void  run ()
	{
		while( running )
		{	
			// While midlet.inComing is set, the loop skips input, repainting and sleeping.
			if( !midlet.inComing )
			{
				long curTime = System.currentTimeMillis();
				keyInput();
				repaint();
				// Adds a life on every frame in which the score is between 10000 and 10119, until
				// the plane has 3 lives.
				if( score >= 10000 && score < 10120 && plane.life < 3)
				{
					plane.life ++;
				}
				int interval = (int)(System.currentTimeMillis() - curTime);
				
				// If a frame took 5 ms, the thread sleeps 15 ms; a frame longer than timeStep is
				// followed by no sleep.
				if (interval < timeStep) 
				{
				    try
				    {
				        Thread.sleep(timeStep - interval);
				    } catch (InterruptedException ex)
				    {
				        ex.printStackTrace();
				    }
				}
			}
		}
	}
	
	public final int BEGIN = 0;
	public final int INIT = 10;
	public final int RUN = 20;
	public final int PAUSE = 30;
	public final int OVER = 40;	
	/**
	 * Read and written from both the frame thread (keyInput) and the painting thread (paint).
	 */
	public int GameState = BEGIN;
	public void paint(Graphics g) 
	{
		switch(GameState)
		{
		case BEGIN:					
			// Image loading happens inside paint, so the loading picture appears only after init
			// has finished.
			this.init();
			g.drawImage( imgLoading, width/2 - 20,height/2-10, Graphics.TOP|Graphics.HCENTER);			
			break;		
		case INIT:
			show();		
			break;
		case RUN:
		    hitTest();
		    // The level ends only after the dead boss's explosions have all left explodeVector.
		    if(  curBoss != null && explodeVector.size() <= 0)
		    {
		    	if(curBoss.isDie)
		    	{
		    		layerManager.remove(curBoss);
		    		curBoss = null;
		    		GameState = OVER;
		    		isComplete = true;
		    	}
		    }
		    
			map.scrollMap();			
			layerMap.paint(g);				
			int ii;
			// Keeps the rows still waiting to spawn moving with the terrain, so each npc appears
			// where the map places it.
			for(  ii = 0; ii < curNpcMap.length; ii++ )
			{
				curNpcMap[ii][2] += map.scrollSpeed;
			}
			if( curBoss != null )
			{
				curBoss.move();
				curBoss.setPosition(curBoss.curX, curBoss.curY);
				if( curBoss.hasIn )
					curBoss.fire();
				curBoss.paint(g);
			}
			Npc npc ;
			   // spawn the next npc once it has scrolled close to the screen
			   if( pointerNpc < curNpcMap.length && curNpcMap[pointerNpc][2] > -20 )
			   {					   
				   // Only one npc spawns per frame, even when several rows have passed -20.
				   npc = new Npc(curNpcMap[pointerNpc][0],curNpcMap[pointerNpc][1],curNpcMap[pointerNpc][2], curNpcMap[pointerNpc][3],curNpcMap[pointerNpc][4], this);
				   npcVector.addElement(npc);
					  
				   pointerNpc ++;
				   // Inserted at getSize()-1, which places it just above the last layer in the
				   // manager.
				   layerManager.insert(npc,layerManager.getSize()-1);
			   }
				for( ii =0; ii < npcVector.size(); ii++ )
				{
						npc = (Npc)npcVector.elementAt(ii);						
											
						npc.move();	
												
						npc.setPosition(npc.curX, npc.curY);
						if( npc.canTurn )
						{
							npc.turn();
						}
											
						npc.fire(Npc.B_SINGLE);
						                  						
						npc.paint(g);  
		
				}


				// Lets the plane fire on every frame once more than 500 ms have passed since
				// startTime.
				if( System.currentTimeMillis() - startTime > 500 )
				{
					plane.fire();
				}			
		

				if( !plane.isDead )
				{					
					plane.paint(g);				
				}
							
				Explode explod;
				if( explodeVector.size() > 0 )
				{
					for( ii = 0; ii < explodeVector.size(); ii++ )
					{
						explod = (Explode)explodeVector.elementAt(ii);
						explod.playAni();
						explod.paint(g);
						
					}
				}
				Bullet bullet;
				for( int i=bulletVector.size()-1; i >= 0; i-- )
				{
						bullet = (Bullet)bulletVector.elementAt(i);	
						bullet.move();
						// The single shared sprite is moved and given each bullet's image in turn,
						// so drawing N bullets costs one sprite.
						layerBullets.setPosition(bullet.curX,bullet.curY);
						layerBullets.setImage(bullet.imgBullet, bullet.imgBulletW, bullet.imgBulletH);
						layerBullets.paint(g);
				}	
				
				Bonus bs ;
				for( ii = 0; ii < bonusVector.size(); ii++ )
				{
						bs = (Bonus)bonusVector.elementAt(ii);				
						bs.move();
						bs.paint(g);
				}			
				
				drawHealthBar(g);
				drawScore(g);
				drawLifeBar(g);
				drawLifeIcon(g);
				drawBombIcon(g);				
			break;
		case PAUSE:
			
			break;
		case OVER:			
			if( isGameOver )
			{
				
				try {
					midlet.playerBgd.stop();
				} catch (Exception e) {
					
					e.printStackTrace();
				}	
				
				// The game-over image falls 10 px per frame from above the screen. After its top
				// passes mid-height, checkScore hands control to the name-entry or menu screen.
				layerManager.insert(msgGameOver,0);
				dropping = true;
				layerMap.paint(g);
				msgScore.paint(g);
				msgGameOver.setPosition(msgGameOver.getX(), msgGameOver.getY()+10);
				msgGameOver.paint(g);
				if(msgGameOver.getY() > height/2 )
					dropping = false;
				if(!dropping)
					checkScore();
				
			}
			else
			if( isComplete )
			{
					layerManager.insert(msgComplete,0);
					// dropping is reset each frame, so it only records whether the message reached
					// its resting line in this frame.
					dropping = true;
					layerMap.paint(g);
					msgComplete.setPosition(msgComplete.getX(), msgComplete.getY()+10);
					msgComplete.paint(g);
					if(msgComplete.getY() > height/2 - 20)
						dropping = false;
					try {
						// Slows the falling message with an extra 40 ms on the painting thread.
						Thread.sleep(40);
					} catch (Exception e) {
					
						e.printStackTrace();
					}
					if(!dropping)
					{
						// hold the message on screen for two seconds
						long ct = System.currentTimeMillis();
						while(System.currentTimeMillis() - ct < 2000)
						{
							try {
								Thread.sleep(40);
							} catch (Exception e) {
							
								e.printStackTrace();
							}							
						}
						
						// Levels below totalLevel go on to the next one; finishing the last level
						// ends the game through checkScore.
						if( curLevel < totalLevel )
						{
							isComplete = false;
							gotoNextLevel();	
						}
						else
							checkScore();		
						
						
					}
				
			}	
			
			break;
			
		default:
			break;
		}
		

	}
	
	private void drawLifeBar(Graphics g) 
	{
		// One segment for every full 20 health points: health 100 draws frames 0 to 4 at x = 5,
		// 15, 25, 35 and 45.
		for( int i = 0; i < plane.health/20; i++ )
		{
			msgLifeBar.setFrame(i);
			msgLifeBar.setPosition(5+i*10,8);
			msgLifeBar.paint(g);
		}
	}
	
	private void drawBombIcon(Graphics g) {
		
		for( int i = 0; i < numBomb; i++ )
		{
			// Icons run rightward from width-40, 6 px apart.
			msgBombIcon.setPosition(width-40+i*6, 8);
			msgBombIcon.paint(g);
		}
	}
	
	
	private void drawLifeIcon(Graphics g) {
			
			for( int i = 0; i < plane.life; i++ )
			{
				// Life icons are stacked 5 px apart down the right edge.
				msgLifeIcon.setPosition(width-5, i*5);
				msgLifeIcon.paint(g);
			}
	}
	
	public void doExplode(Sprite sp,boolean isPlane)	
	{
		// The explosion starts at the sprite's top-left corner; isPlane is passed on to Explode.
		Explode explod = new Explode(imgExplode,sp.getX(),sp.getY(),isPlane,this);
		explodeVector.addElement(explod);
		layerManager.insert(explod,layerManager.getSize()-1);
	}
	
	/**
	 * Only marks the plane dead and takes a life; in this class only gotoNextLevel revives it.
	 */
	private void planeDead()
	{	
		plane.isDead = true;			
		plane.life --;
	}
	
	public void checkScore()
	{	
		// A score that qualifies for the billboard goes to name entry, where updateScore is
		// expected to finish the job; any other score returns to the menu.
		if( billBoard.canIn(score) )
		{
			midlet.showScnInputName();			
		}
		else
		{
			midlet.showScnMenu();			
		}
	}
	
	public void updateScore(String name)
	{
		billBoard.addToBoard(name, score);
		midlet.scnTop3.setTop3(billBoard.showListTop3());
		midlet.showScnTop3();
	}
	
	// bit set of the keys currently held down
	public int keyStates = 0;
	/**
	 * The key code is cast to a byte before matching, so codes outside -128..127 wrap into that
	 * range. Each key sets the same bit that GameCanvas uses, so keyInput can test held keys as
	 * GameCanvas key states are tested.
	 */
	protected void keyPressed(int keyCode) 
	{
		softKey = (byte)keyCode;
		switch (softKey) 
		{			
		case -1:
		case KEY_NUM2:
			keyStates |= GameCanvas.UP_PRESSED;
			break; 						
		case -2:
		case KEY_NUM8:
			keyStates |= GameCanvas.DOWN_PRESSED;
			break;
		case -3:
		case KEY_NUM4:
			keyStates |= GameCanvas.LEFT_PRESSED;
			break;
		case -4:
		case KEY_NUM6:
			keyStates |= GameCanvas.RIGHT_PRESSED;
			break;
		case -5:
		case KEY_NUM5:
			keyStates |= GameCanvas.FIRE_PRESSED;
			break;
		case -6://LeftSoftKey
		case 21:
		case KEY_NUM1:
			keyStates |= GameCanvas.GAME_A_PRESSED;
			break;
		case -7://RightSoftKey
		case 22:
		case KEY_NUM3:
			keyStates |= GameCanvas.GAME_B_PRESSED;
			break;						
		}
		}		
		/**
		 * Clears the bit that keyPressed set, so a key counts as held from its press to its
		 * release.
		 */
		protected void keyReleased(int keyCode) {
			softKey = (byte)keyCode;
			switch (softKey) 
			{				
			case -1:
			case KEY_NUM2:
				keyStates &= ~GameCanvas.UP_PRESSED;
				break;					
			case -2:
			case KEY_NUM8:
				keyStates &= ~GameCanvas.DOWN_PRESSED;
				break;
			case -3:
			case KEY_NUM4:
				keyStates &= ~GameCanvas.LEFT_PRESSED;
				break;
			case -4:
			case KEY_NUM6:
				keyStates &= ~GameCanvas.RIGHT_PRESSED;
				break;
			case -5:
			case KEY_NUM5:
				keyStates &= ~GameCanvas.FIRE_PRESSED;
				break;
			case -6://LeftSoftKey
			case 21:
			case KEY_NUM1:
				keyStates &= ~GameCanvas.GAME_A_PRESSED;
				break;
			case -7://RightSoftKey
			case 22:
			case KEY_NUM3:
				keyStates &= ~GameCanvas.GAME_B_PRESSED;
				break;
			}
			}			
			
		
	protected void keyInput() 
	{
			// The four directions are checked on their own, so two held keys move the plane
			// diagonally.
			if ((keyStates & GameCanvas.LEFT_PRESSED) != 0) 
			{
			    plane.move(Plane.DIR_LEFT);
			}
			if ((keyStates & GameCanvas.RIGHT_PRESSED) != 0) 
			{
			    plane.move(Plane.DIR_RIGHT);
			}
			if ((keyStates & GameCanvas.UP_PRESSED) != 0) 
			{
			    plane.move(Plane.DIR_UP);
			}
			if ((keyStates & GameCanvas.DOWN_PRESSED) != 0) 
			{
			    plane.move(Plane.DIR_DOWN);
			}
			// right soft key toggles pause
			if( System.currentTimeMillis() - btnPauseStart > 500)
			{
				if ((keyStates & GameCanvas.GAME_B_PRESSED) != 0) 
				{
					btnPauseStart = System.currentTimeMillis();
				    if( !isPause )
				    {
				    	isPause = true;	
				    	GameState = PAUSE;
				    	// The music position is saved so that resuming restarts the track where it
				    	// stopped.
				    	curSndTime = midlet.playerBgd.getMediaTime();
				    	try {
				    		midlet.playerBgd.stop(); 						
						} catch (Exception e) {
							
							e.printStackTrace();
						}	
				    }
				    else
				    {
				    	isPause = false;
				    	GameState = RUN;
						
						try {
							midlet.playerBgd.setMediaTime(curSndTime);								
						} catch (Exception e) {
							
							e.printStackTrace();
						}
				    	try {
					    	midlet.playerBgd.start(); 
						} catch (Exception e) {
							
							e.printStackTrace();
						}

				    }
				    
				}
			}
			// fire key drops a bomb
			if ((keyStates & GameCanvas.FIRE_PRESSED) != 0 && numBomb > 0 && System.currentTimeMillis() - startBigBomb > 1000)
			{
				
				Explode explod = new Explode(imgExplodeBomb,plane.getX(),plane.getY(),true,true,this);
				explodeVector.addElement(explod);
				numBomb --;
				
				startBigBomb = System.currentTimeMillis(); 						
			}
			
			// left soft key quits to the menu
			if( ((keyStates & GameCanvas.GAME_A_PRESSED) != 0) )
			{
				// Ends the frame loop after this pass. The images are released before the menu is
				// shown.
				running = false;
				 
				try {
					midlet.playerBgd.stop(); 						
				} catch (Exception e) {
					
					e.printStackTrace();
				}	
				imgExplode = null;
				imgExplodeBomb = null;
				imgGameOver = null;
				imgComplete = null;
				imgScore = null;
				imgHealthBar = null;
				imgPlane = null;
				imgLifeBar = null;
				imgLifeIcon = null;
				imgBombIcon = null;
				

				midlet.showScnMenu();	
				System.gc();
									
			} 	
	}	
	
	
}
