/*
 * Sprite for a boss that drops into view, then wobbles around a point near the top centre while
 * firing volleys into the canvas's bulletVector. fire sends a burst when 500 ms have passed since
 * the last one, and after four bursts waits 3 seconds, tracked through lastSubTime, lastTime and
 * numFired. move lowers curY until it passes centerY, then keeps curX and curY bouncing close to
 * the centre point. loadPic must fill the static images before a Boss is built from one.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Boss extends Sprite {

	// boss的类型
	public static final int BOSS1 = 1, BOSS2 = 2, BOSS3 = 3, BOSS4 = 4;

	public static Image imgBoss1; // 所有的Boss图片
	public static Image imgBoss2;
	public static Image imgBoss3;
	public static Image imgBoss4;

	public boolean hasIn; // 标志boss是否已经进入界面
	public boolean isDie; // 标志boss是否死亡

	public int numFired;
	protected static final int TICKER_FIRE = 3000; // 两轮发射之间的间隔
	protected static final int TICKER_SUBFIRE = 500;

	protected int curX, curY; // Boss的当前位置

	protected int bulletType; // 发射的子弹类型
	protected int centerX, centerY; // Boss的重心点
	protected int speedX, speedY; // Boss的运动速度
	protected int health = 1000; // Boss的生命力
	protected int scnW, scnH; // 界面的宽、高
	protected int bossType;
	protected long lastTime = 0; // 上一次发射子弹的时间
	protected long lastSubTime = 0;

	protected Image img = null; // 纪录每次刷新时，boss的图片
	protected MyCanvas myCanvas; // MyCanvas指针

	public Boss(int bossType, Image img, MyCanvas canvas) {
		super(img);
		this.bossType = bossType;
		this.myCanvas = canvas;
		isDie = false;
		hasIn = false;
		scnW = canvas.width;
		scnH = canvas.height;
		curX = (scnW - img.getWidth()) / 2;
		curY = -60;
		speedX = 1;
		speedY = 1;
		numFired = 0;
		centerX = scnW / 2; // Boss在界面中的重心点
		centerY = getHeight() / 2 + 10;
		setPosition(curX, curY);
	}

	public static void loadPic() {
		try {
			imgBoss1 = Image.createImage("/boss1.png");
			imgBoss2 = Image.createImage("/boss2.png");
			imgBoss3 = Image.createImage("/boss3.png");
			imgBoss4 = Image.createImage("/boss4.png");
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	public void fire() {
		if (System.currentTimeMillis() - lastTime > TICKER_FIRE)
			if (System.currentTimeMillis() - lastSubTime > TICKER_SUBFIRE) {
				int offsetX = curX;
				int offsetY = curY + getHeight() / 2;
				int numBullet = 6;
				if (bossType == BOSS1)
					numBullet = 4;

				for (int i = 0; i < numBullet; i++) {
					int[] bstartpt = new int[2];
					// Spreads bullets evenly from curX to curX plus the width; with width 60 and 6
					// bullets, (i*60)/5 gives offsets 0, 12, 24, 36, 48, 60.
					bstartpt[0] = offsetX + i * getWidth() / (numBullet - 1);
					bstartpt[1] = offsetY + 5;

					int[] bVelocity = new int[2];
					switch (bossType) {
					case BOSS1:
						bVelocity[0] = 0;
						bVelocity[1] = 3;
						this.bulletType = Bullet.B_BOSS_1;
						break;
					case BOSS2:
						// Horizontal speeds -3 to 2 make a fan leaning slightly left.
						bVelocity[0] = i - 3;
						bVelocity[1] = 3;
						this.bulletType = Bullet.B_YBALL;
						break;
					case BOSS3:
						// Start heights rise by 25, 15, 5, 5, 15, 25, so the middle bullets start
						// lower in an arc, while x speeds run 6, 4, 2, 0, -2, -4.
						bstartpt[1] = offsetY - Math.abs(i * 10 - 25) + 5;
						bVelocity[0] = (3 - i) * 2;
						bVelocity[1] = 3;
						this.bulletType = Bullet.B_YBALL;
						break;
					case BOSS4:
						// i%3 cycles 0, 1, 2, giving x speeds 3, 0, -3 twice, so three streams.
						bVelocity[0] = ((i % 3) - 1) * -3;
						bVelocity[1] = 3;
						this.bulletType = Bullet.B_YBALL;
						break;
					}
					Bullet bullet = new Bullet(myCanvas, this.bulletType, bstartpt, bVelocity, false);
					myCanvas.bulletVector.addElement(bullet);
				}
				lastSubTime = System.currentTimeMillis();
				numFired++;

				// After the fourth burst the round ends and the 3 second wait starts.
				if (numFired > 3) {
					lastTime = System.currentTimeMillis();
					numFired = 0;
				}
			}
	}

	public int getLeft() {
		return curX;
	}

	public void move() {
		if (!hasIn) {
			curY += speedY;
			// Once the top edge passes centerY the boss counts as entered and switches to
			// wobbling.
			if (curY > centerY)
				hasIn = true;
		} else {
			// The boss's horizontal centre is compared with centerX, so it swings about 10 px
			// either side.
			if (Math.abs(curX + getWidth() / 2 - centerX) > 10)
				speedX = speedX * -1;
			if (Math.abs(curY - centerY) > 6)
				speedY = speedY * -1;

			curY += speedY;
			curX += speedX;
		}
	}

	public void remove() {
		myCanvas.npcVector.removeElement(this);
		myCanvas.layerManager.remove(this);
	}
}
