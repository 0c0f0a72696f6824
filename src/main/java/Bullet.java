/*
 * Plain data object for one projectile, not a Sprite, holding its own position, velocity, damage
 * and image. The constructor picks power, image and a fixed hit size from the shape code, so
 * loadPic must have run first. move advances the bullet and drops it from the canvas's
 * bulletVector once it leaves the canvas size taken at construction.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;

public class Bullet {

	public int curX, curY; // 子弹的当前位置
	private int bndWidth, bndHeight; // 子弹的边界

	private int speedX, speedY; // 子弹的运动方向和速度
	public boolean frmPlane; // 子弹是否从plane发射出来的
	public int power; // 子弹的威力
	public Image imgBullet = null; // 子弹的图片
	public int imgBulletW, imgBulletH; // 子弹的宽、高

	public static final int B_LONG = 1, B_YBALL = 2, B_RBALL = 3, B_DAODAN = 4,
			B_POWER = 5, B_BOSS_1 = 6;
	public int bShape; // 子弹的类型
	public MyCanvas myCanvas;

	public static Image orgLong, orgYBall, orgRBall, orgDaodan, orgPower,
			orgBoss1;

	public static void loadPic() {
		try {
			orgLong = Image.createImage("/bLong.png");
			orgYBall = Image.createImage("/bYellowBall.png");
			orgRBall = Image.createImage("/bRedBall.png");
			orgDaodan = Image.createImage("/bDaodan.png");
			orgPower = Image.createImage("/bPower.png");
			orgBoss1 = Image.createImage("/bBoss1.png");
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	public Bullet(MyCanvas canvas, int blt, int[] start, int[] speed,
			boolean frmPlane) {
		this.myCanvas = canvas;
		bndWidth = canvas.getWidth();
		bndHeight = canvas.getHeight();

		// The start and speed arrays are {x, y} pairs, copied into ints here.
		this.curX = start[0];
		this.curY = start[1];
		speedX = speed[0];
		speedY = speed[1];

		this.frmPlane = frmPlane;

		// An unknown shape code leaves imgBullet null and power 0.
		switch (blt) {
		case B_LONG:
			power = 20;
			imgBullet = Image.createImage(orgLong);
			// Sizes are set by hand for each shape, not read from the image.
			imgBulletW = 3;
			imgBulletH = 5;
			break;
		case B_YBALL:
			power = 20;
			imgBullet = Image.createImage(orgYBall);
			imgBulletW = 6;
			imgBulletH = 6;
			break;
		case B_RBALL:
			power = 20;
			imgBullet = Image.createImage(orgRBall);
			imgBulletW = 6;
			imgBulletH = 6;
			break;
		case B_DAODAN:
			power = 30;
			imgBullet = Image.createImage(orgDaodan);
			imgBulletW = 6;
			imgBulletH = 5;
			break;
		case B_POWER:
			power = 20;
			imgBullet = Image.createImage(orgPower);
			imgBulletW = 7;
			imgBulletH = 13;
			break;
		case B_BOSS_1:
			power = 20;
			imgBullet = Image.createImage(orgBoss1);
			imgBulletW = 6;
			imgBulletH = 10;
			break;
		}
	}

	public void move() {
		curX += speedX;
		// Each axis is checked after its own step, so one move may call remove twice;
		// Vector.removeElement does nothing when the element is already gone.
		if (curX > bndWidth || curX < 0)
			remove();
		curY += speedY;
		if (curY < 0 || curY > bndHeight)
			remove();
	}

	public void remove() {
		myCanvas.bulletVector.removeElement(this);
	}
}
