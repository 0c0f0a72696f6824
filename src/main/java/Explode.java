/*
 * Animated explosion sprite that steps through five frames, one every 120 ms, then removes itself
 * from the canvas's explodeVector and layer manager. For a plane explosion the last frame also
 * drives the game: a bomb blast destroys every enemy and clears all bullets, a normal one respawns
 * the plane, and a negative life count ends the game.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Explode extends Sprite {

	public int curFrame = 0; // 记录爆炸图片的下标

	public static final int NUM_FRAME = 5; // 爆炸总帧数
	public static final int TICKER_ANI = 120; // 爆炸间的间隔
	public static final int FRM_W = 24; // 爆炸图片的宽、高
	public static final int FRM_H = 24;

	// hit boss 爆炸图片的宽、高
	public static final int FRM_BW = 160;
	public static final int FRM_BH = 160;

	private long lastTime = 0; // 上一帧爆炸的时间
	private boolean isPlane; // 是否飞机的爆炸
	private boolean isBomb; // 是否是加油包的子弹爆炸
	public MyCanvas myCanvas; // MyCanvas的指针

	public Explode(Image img, int x, int y, boolean isPlane, MyCanvas canvas) {
		super(img, FRM_W, FRM_H);
		setFrame(curFrame);
		setPosition(x, y);
		this.isPlane = isPlane;
		myCanvas = canvas;
	}

	/**
	 * Large 160x160 variant, shifted by 80 on both axes so that x and y mark the centre of the
	 * frame.
	 */
	public Explode(Image img, int x, int y, boolean isPlane, boolean isBomb,
			MyCanvas canvas) {
		super(img, FRM_BW, FRM_BH);
		this.isBomb = isBomb;
		setFrame(curFrame);
		setPosition(x - 80, y - 80); // 得到boss爆炸的中心位置
		this.isPlane = isPlane;
		myCanvas = canvas;
	}

	public void playAni() {
		// lastTime starts at 0, so the first call moves straight to frame 1.
		if (System.currentTimeMillis() - lastTime > TICKER_ANI) {
			curFrame++;

			// When curFrame reaches 5, past the last frame 4, the ending branch runs.
			if (curFrame < NUM_FRAME) {
				setFrame(curFrame);
			} else {

				if (isPlane) {
					// Life 0 still respawns. Only a negative life ends the game, through OVER.
					if (myCanvas.plane.life >= 0) { // 判断如果飞机还有生命,直接作复活处理.
						if (isBomb) {
							Npc npc;
							// 炸弹的效果，爆炸屏幕上的所有敌机,并清空子弹表
							for (int i = 0; i < myCanvas.npcVector.size(); i++) {
								npc = (Npc) myCanvas.npcVector.elementAt(i);
								myCanvas.doExplode(npc, false);
							}
							// 清空所有的敌机和子弹
							myCanvas.npcVector.removeAllElements();
							myCanvas.bulletVector.removeAllElements();
						} else {
							// 飞机爆炸 复活
							myCanvas.plane.setPosition(myCanvas.width / 2,
									myCanvas.height - 16);
							myCanvas.plane.health = 100;
							myCanvas.plane.curWeapon = Plane.B_LONG;
							myCanvas.plane.isDead = false;
						}
					} else {
						remove();
						myCanvas.GameState = myCanvas.OVER;
						myCanvas.isGameOver = true;
					}
				}
				// Every explosion, plane or not, is removed after its last frame.
				remove();
			}
			lastTime = System.currentTimeMillis();
		}
	}

	private void remove() {
		// 在建立一个explode之后，就把它放到了Vector中了
		myCanvas.explodeVector.removeElement(this);
		myCanvas.layerManager.remove(this);
	}
}
