/*
 * Defines an enemy sprite whose type sets its image, frame size, health and whether its y follows
 * map scrolling. loadPic() must run before any constructor call, because the constructor reads the
 * static images; the constructor then caches the canvas's plane, width and height. move() shifts
 * the sprite by its speeds and detaches it from the canvas's npcVector and layerManager once it
 * leaves the screen. turn() aims it at the plane through getDir(), and fire() appends a bullet
 * along the current dir to bulletVector, at most once per TICKER_FIRE milliseconds.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Npc extends Sprite{

	public static final int NPC_TANK1 = 1;
	public static final int NPC_CANNON1 = 2;
	public static final int NPC_CANNON2 = 3;
	public static final int NPC_CANNON3 = 4;
	public static final int NPC_PLANE1 = 5;
	public static final int NPC_PLANE2 = 6;
	public static final int NPC_PLANE3 = 7;
	public static final int NPC_PLANE4 = 8;
	public static final int NPC_BONUS = 9;
	
	public static final int TAN0 = 0;
	/**
	 * Scaled by 1000 to match getDir()'s gradient, which is also a ratio times 1000, so the
	 * 22.5-degree sector edges compare in integers.
	 */
	public static final int TAN22 = 414;  // 1000 * tan 22.5
	public static final int TAN45 = 1000; // 1000 * tan 45
	public static final int TAN67 = 2414; // 1000 * tan 67.5

	public static final int SIN0 = 0;
	/**
	 * fire() multiplies speed by these and divides by 1000 with truncation, so 8 * 383 / 1000
	 * gives 3.
	 */
	public static final int SIN22 = 383;  // 1000 * sin 22.5
	public static final int SIN45 = 707;  // 1000 * sin 45
	public static final int SIN67 = 924;  // 1000 * sin 67.5

	public static final int COS0 = 1000;
	public static final int COS22 = 924;  // 1000 * cos 22.5
	public static final int COS45 = 707;  // 1000 * cos 45
	public static final int COS67 = 383;  // 1000 * cos 67.5

	/**
	 * Maps the 16 directions (22.5-degree steps, with 0 right, 4 up, 8 left and 12 down, as fire()
	 * uses them) onto 8 sprite frames, two directions per frame; dir 12 shows frame 6.
	 */
	private static final int[] DIR_FRAME = { 0, 0, 1, 1, 2, 2, 
		3, 3, 4, 4, 5, 5, 6, 6, 7, 7 };

	public static final int FRM_W = 16;
	public static final int FRM_H = 16;

	public static Image imgTank1 = null;
	public static Image imgCannon1 = null;
	public static Image imgCannon2 = null;
	public static Image imgCannon3 = null;
	public static Image imgPlane1  = null;
	public static Image imgPlane2  = null;
	public static Image imgPlane3  = null;
	public static Image imgPlane4  = null;
	public static Image imgBonus = null;
	
	protected static final int B_SINGLE = 1;  //单点开火

	/**
	 * Minimum milliseconds between shots; lastTime starts at 0, so the first fire() call passes
	 * the check at once.
	 */
	protected static final int TICKER_FIRE = 2500;  

	protected int curX;
	protected int curY;
	protected int speedX;
	protected int speedY;
	protected int speed;
	protected int health;
	protected int dir;
	protected Image img = null;
	protected int curFrame;
	protected int npcType;
	protected int scnW;
	protected int scnH;
	/**
	 * When true, move() changes curY only while map.curY is negative; horizontal movement applies
	 * either way.
	 */
	protected boolean fixed;
	protected boolean canTurn;
	/**
	 * Quadrant from the previous getDir() call, reused when the plane sits exactly on this NPC's
	 * position.
	 */
	protected int curQuad;
	protected Plane plane;
	protected MyCanvas myCanvas;
	protected long lastTime = 0;

	public Npc(int type, int x, int y,
			int spX, int spY,
			MyCanvas cvs
			) {
		// The superclass needs an image at once; setImage below swaps in the type's own image and
		// frame size.
		super(imgTank1, FRM_W, FRM_H);
		this.npcType = type;
		switch(npcType) {
		case NPC_TANK1:
			img = imgTank1;
			this.fixed = true;
			this.health = 20;
			this.canTurn = false;
			break;
		case NPC_CANNON1:
			img = imgCannon1;
			this.fixed = true;
			this.health = 20;
			this.canTurn = true;
			break;
		case NPC_CANNON2:
			img = imgCannon2;
			this.fixed = false;
			this.health = 60;
			this.canTurn = false;
			break;
		case NPC_CANNON3:
			img = imgCannon3;
			this.fixed = true;
			this.health = 20;
			this.canTurn = true;
			break;
		case NPC_PLANE1:
			img = imgPlane1;
			this.fixed = false;
			this.health = 20;
			this.canTurn = true;
			break;
		case NPC_PLANE2:
			img = imgPlane2;
			this.fixed = false;
			this.health = 20;
			this.canTurn = false;
			break;
		case NPC_PLANE3:
			img = imgPlane3;
			this.fixed = false;
			this.health = 20;
			this.canTurn = true;
			break;
		case NPC_PLANE4:
			img = imgPlane4;
			this.fixed = false;
			this.health = 20;
			this.canTurn = false;
			break;
		}
		if (type == NPC_CANNON2) {  
			setImage(img,25,25);
		}
		else if(type == NPC_CANNON1 || type == NPC_CANNON3) {
			setImage(img,20,20);
		}
		else {
			setImage(img, FRM_W, FRM_H);
		}

		this.curX = x;
		this.curY = y;
		this.speedX = spX;
		this.speedY = spY;
		dir = 12;
		setPosition(curX, curY);
		// NPC_CANNON2 keeps frame 0, while the others start on frame 6, the frame for dir 12,
		// facing down.
		if (type != NPC_CANNON2) { 
			setFrame(DIR_FRAME[dir]);
		}
		else {
			setFrame(0);
		}
		this.myCanvas = cvs;
		this.plane = myCanvas.plane;
		scnW = myCanvas.width;
		scnH = myCanvas.height;
	}

	public static void loadPic() {
		try {
			imgTank1  = Image.createImage("/npcTank1.png");
			imgCannon1 = Image.createImage("/npcCannon1.png");
			imgCannon2 = Image.createImage("/npcCannon2.png");
			imgCannon3 = Image.createImage("/npcCannon3.png");
			imgPlane1 = Image.createImage("/npcPlane1.png");
			imgPlane2 = Image.createImage("/npcPlane2.png");
			imgPlane3 = Image.createImage("/npcPlane3.png");
			imgPlane4 = Image.createImage("/npcPlane4.png");
			imgBonus = Image.createImage("/bonus.png");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * If getDir() throws, the exception is printed and dir and the frame keep their previous
	 * values.
	 */
	public void turn() {
		try {
			dir = getDir();
			this.setFrame(DIR_FRAME[dir]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void fire(int wpnType) {
		// NPC_CANNON2 never fires.
		if(npcType == NPC_CANNON2) { return; }
		// Cooldown check; a wpnType other than B_SINGLE matches no case, so nothing fires and
		// lastTime is not reset.
		if (System.currentTimeMillis() - lastTime > TICKER_FIRE) {
			Bullet bullet;
			int[] startPoint = new int[2];
			// Offsets by half of the 16-pixel frame, so for 16x16 types the bullet starts at the
			// sprite's centre.
			startPoint[0] = getX() + 8;
			startPoint[1] = getY() + 8;
			switch (wpnType) {
			case B_SINGLE:
				int[] vel = new int[2];
				speed = 8;
				// Turns dir into a velocity of length about speed, negating y for upward
				// directions because screen y grows downward. For dir 2, 8 * 707 / 1000 = 5 and
				// -5656 / 1000 = -5, giving (5, -5), up and to the right.
				switch (dir) {
				case 0:
					vel[0] = speed;
					vel[1] = 0;
					break;
				case 1:
					vel[0] = speed * COS22 / 1000;
					vel[1] = -speed * SIN22 / 1000;
					break;
				case 2:
					vel[0] = speed * COS45 / 1000;
					vel[1] = -speed * SIN45 / 1000;
					break;
				case 3:
					vel[0] = speed * COS67 / 1000;
					vel[1] = -speed * SIN67 / 1000;
					break;
				case 4:
					vel[0] = 0;
					vel[1] = -speed;
					break;
				case 5:
					vel[0] = -speed * COS67 / 1000;
					vel[1] = -speed * SIN67 / 1000;
					break;
				case 6:
					vel[0] = -speed * COS45 / 1000;
					vel[1] = -speed * SIN45 / 1000;
					break;
				case 7:
					vel[0] = -speed * COS22 / 1000;
					vel[1] = -speed * SIN22 / 1000;
					break;
				case 8:
					vel[0] = -speed;
					vel[1] = 0;
					break;
				case 9:
					vel[0] = -speed * COS22 / 1000;
					vel[1] = speed * SIN22 / 1000;
					break;
				case 10:
					vel[0] = -speed * COS45 / 1000;
					vel[1] = speed * SIN45 / 1000;
					break;
				case 11:
					vel[0] = -speed * COS67 / 1000;
					vel[1] = speed * SIN67 / 1000;
					break;
				case 12:
					vel[0] = 0;
					vel[1] = speed;
					break;
				case 13:
					vel[0] = speed * COS67 / 1000;
					vel[1] = speed * SIN67 / 1000;
					break;
				case 14:
					vel[0] = speed * COS45 / 1000;
					vel[1] = speed * SIN45 / 1000;
					break;
				case 15:
					vel[0] = speed * COS22 / 1000;
					vel[1] = speed * SIN22 / 1000;
					break;
				}
				bullet = new Bullet(myCanvas, Bullet.B_YBALL, 
				 startPoint, vel, false);
				myCanvas.bulletVector.addElement(bullet);
				lastTime = System.currentTimeMillis();
				break;
			}
		}
	}

	public void move() {
		curX += speedX;
		if (curX > scnW || curX < 0) {
			this.remove();
		}
		// Same as map.curY < 0 or not fixed: fixed types move vertically only in that phase,
		// others on every call.
		if(myCanvas.map.curY < 0 || (myCanvas.map.curY >= 0
				&& !this.fixed)) {
			curY += speedY;
		}
		// Only the bottom edge is tested, so entries starting above the top (negative y) stay
		// while they come in.
		if (curY > scnH) {
			this.remove();
		}
	}

	/**
	 * Both removals are needed: one drops the sprite from npcVector, the other from the layers the
	 * LayerManager draws.
	 */
	public void remove() {
		myCanvas.npcVector.removeElement(this);
		myCanvas.layerManager.remove(this);
	}

	/**
	 * Picks the direction from this NPC towards the plane, using the top-left positions of both.
	 * Quadrant 1 means the plane is down-left, 2 down-right, 3 up-right and 4 up-left; a plane
	 * straight left, below, right or above falls in quadrant 1, 2, 3 or 4 with gradient 0. Every
	 * divisor comes from a strict comparison, so it is never zero.
	 */
	private int getDir() { 
		int tx;
		int ty;
		int gradient = 0;
		int quad = 0;
		int p_X = plane.getX();
		int p_Y = plane.getY();
		tx = curX; 
		ty = curY;
		if (ty <= p_Y && tx > p_X) {   
			quad = 1;
			// Example: NPC at (100, 50), plane at (60, 70) gives quad 1 and gradient 1000 * 20 /
			// 40 = 500, which lies between TAN22 and TAN45, so angle = (1 + 1) * 4 + 2 = 10,
			// down-left.
			gradient = 1000 * (p_Y - ty) / (tx - p_X);
		} else if (p_X >= tx && p_Y > ty) {
			quad = 2;
			gradient = 1000 * (p_X - tx) / (p_Y - ty);
		} else if (ty >= p_Y && p_X > tx) {
			quad = 3;
			gradient = 1000 * (ty - p_Y) / (p_X - tx);
		} else if (tx >= p_X && ty > p_Y) {
			quad = 4;
			gradient = 1000 * (tx - p_X) / (ty - p_Y);
		} else if (tx == p_X || ty == p_Y) {
			quad = curQuad;
		}

		curQuad = quad;
		int angle = 0;
		// Gradient 0 puts the plane on an axis: quad 1 gives 8 (left), 2 gives 12 (down), 3 gives
		// 0 (right), 4 gives 4 (up). Each quadrant then counts up through its three sectors from
		// that base.
		if (gradient == 0) {
			if (curQuad == 1 || curQuad == 2) {
				angle = (curQuad + 1) * 4;
			} else {
				angle = (curQuad - 3) * 4;
			}
		} else if (gradient > 0 && gradient <= TAN22) {
			if (curQuad == 1 || curQuad == 2) {
				angle = (curQuad + 1) * 4 + 1;
			} else {
				angle = (curQuad - 3) * 4 + 1;
			}
		} else if (gradient > TAN22 && gradient <= TAN45) {
			if (curQuad == 1 || curQuad == 2) {
				angle = (curQuad + 1) * 4 + 2;
			} else {
				angle = (curQuad - 3) * 4 + 2;
			}
		} else if (gradient > TAN45 && gradient <= TAN67) {
			if (curQuad == 1 || curQuad == 2) {
				angle = (curQuad + 1) * 4 + 3;
			} else {
				angle = (curQuad - 3) * 4 + 3;
			}
		} else if (curQuad == 1) {
			angle = 12;
		} else if (curQuad == 2) {
			angle = 0;
		} else if (curQuad == 3) {
			angle = 4;
		} else {
			angle = 8;
		}
		// curQuad stays 0 while the plane has only been on the NPC's own spot. In that case the angle
		// is (0 - 3) * 4 = -12, and abs turns it into 12, facing down.
		return Math.abs(angle);
	}

}
