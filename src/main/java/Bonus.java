/*
 * Sprite for a power-up pickup that bounces around the canvas and expires. Its frame is the type
 * minus one from the 8x8 strip in imgBonus, so loadPic must run before any Bonus is built. move
 * reflects the velocity at the edges and, after 10 seconds, drops the pickup from the canvas's
 * bonusVector.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Bonus extends Sprite {

	// 加油包的类型
	public static final int BNS_SANDAN = 1;
	public static final int BNS_DAODAN = 2;
	public static final int BNS_BOMB = 3;
	public int bonusType;
	public static Image imgBonus; // 加油包的图片

	public int speedX, speedY; // 加油包的运动速度
	public int curX, curY; // 加油包的当前位置
	public long baseTime; // 产生加油包的时间
	public MyCanvas myCanvas; // MyCanvas指针

	public Bonus(int bonusType, int x, int y, int speedX, int speedY, MyCanvas canvas) {
		super(imgBonus, 8, 8);
		this.bonusType = bonusType;
		setFrame(bonusType - 1);
		setPosition(x, y);
		this.speedX = speedX;
		this.speedY = speedY;
		this.curX = x;
		this.curY = y;
		this.myCanvas = canvas;
		baseTime = System.currentTimeMillis();
	}

	public static void loadPic() {
		try {
			imgBonus = Image.createImage("/bonus.png");
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	public void move() {
		// The next position is tested, so the speed flips before the pickup passes -5 or width+5;
		// the vertical limits are 0 and height, with no margin.
		if (curX + speedX < -5 || curX + speedX > myCanvas.width + 5)
			speedX = speedX * -1;
		if (curY + speedY < 0 || curY + speedY > myCanvas.height)
			speedY = speedY * -1;

		curX += speedX;
		curY += speedY;

		setPosition(curX, curY);

		if (System.currentTimeMillis() - baseTime > 10000) {
			remove();
		}
	}

	public void remove() {
		myCanvas.bonusVector.removeElement(this);
	}
}
