/*
 * Represents the player's aircraft as a sprite that moves in 4-pixel steps inside the canvas and
 * fires bullets into the canvas's shared bulletVector. The constructor reads the canvas size once
 * and derives the movement edges from it and the sprite size, so each later move only needs
 * clamping. fire() builds Bullet objects according to curWeapon, appends them to
 * myCanvas.bulletVector and stamps myCanvas.startTime with the firing moment.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * 飞机类
 * 运动定义及范围、武器种类及指标、火力、生命、
 */
public class Plane extends Sprite {

    //基本参数
    public int health; //生命值
    /**
     * Remaining lives, kept apart from health; the constructor starts it at 3.
     */
    public int life; //生命数：初始三颗
    public boolean isDead;

    public MyCanvas myCanvas;
    public int scnW;
    public int scnH;

    //飞机运动边界
    public int edgeTop;
    /**
     * edgeBottom and edgeRight are the largest top-left y and x the sprite may reach, so the whole
     * image stays on screen.
     */
    public int edgeBottom;
    public int edgeLeft;
    public int edgeRight;

    //武器系统
    public int curWeapon; //当前武器种类

    /**
     * Direction codes for move(); any other value, DIR_NONE included, leaves the plane where it
     * is.
     */
    public static final int DIR_NONE = 0; //静止
    public static final int DIR_LEFT = 1; //左
    public static final int DIR_RIGHT = 2; //右
    public static final int DIR_UP = 3; //上
    public static final int DIR_DOWN = 4; //下
    public static final long TICKER_SHOT = 500; //射击周期
    /**
     * Weapon codes for curWeapon; fire() handles the first three and adds no bullet for B_BOMB or
     * any other value.
     */
    public static final int B_LONG = 1;
    public static final int B_SANDAN = 0x2; //散弹：多弹道
    public static final int B_DAODAN = 0x3; //导弹
    public static final int B_BOMB = 0x4; //炸弹

    //构造函数 图形对象 所在画布
    public Plane(Image img, MyCanvas myCanvas) {
        super(img);

        //设置所在的游戏画布的引用
        this.myCanvas = myCanvas;

        //画布尺寸：
        scnW = myCanvas.getWidth();
        scnH = myCanvas.getHeight();

        //飞机的属性：生命/武器等
        health = 100;
        life = 3;
        isDead = false;
        // A new plane starts with the single straight shot.
        curWeapon = B_LONG;

        //设置移动范围
        this.edgeTop = 0;
        // Example: on a 208-pixel-tall canvas with a 24-pixel-high sprite, edgeBottom is 184, so
        // the sprite's bottom row lands on the last screen row.
        this.edgeBottom = scnH - this.getHeight();

        this.edgeLeft = 0;
        this.edgeRight = scnW - this.getWidth();

    }

    //上下左右运动，每次4像素，不超过边界
    public void move(int dir) {
        switch (dir) {
            case DIR_LEFT:
                // Clamping instead of refusing the step means a plane 2 pixels from the left edge
                // stops at x = 0 rather than at -2.
                this.setPosition(Math.max(edgeLeft, this.getX() - 4), this.getY());
                break;
            case DIR_RIGHT:
                this.setPosition(Math.min(edgeRight, this.getX() + 4), this.getY());
                break;
            case DIR_UP:
                this.setPosition(this.getX(), Math.max(edgeTop, this.getY() - 4));
                break;
            case DIR_DOWN:
                this.setPosition(this.getX(), Math.min(edgeBottom, this.getY() + 4));
                break;
            default:
        }

    }

    //发射：按当前武器把子弹加入myCanvas的bulletVector
    protected void fire() {
        //记录发射时间
        myCanvas.startTime = System.currentTimeMillis();
        //初始位置
        int[] pos = new int[2];
        // Shots start horizontally centred on the plane and 4 pixels above its top edge.
        pos[0] = this.getX() + this.getWidth() / 2;
        pos[1] = this.getY() - 4;

        switch (curWeapon) {
            case B_LONG:
                int[] velocity = new int[2];
                velocity[0] = 0;
                velocity[1] = -8;
                Bullet b1 = new Bullet(myCanvas, Bullet.B_LONG, pos, velocity, true);
                myCanvas.bulletVector.addElement(b1);
                break;
            case B_SANDAN: //3颗散射子弹
                for (int i = 1; i <= 3; i++) {
                    int[]
                            velocity2 = new int[2];
                    // i = 1, 2, 3 gives horizontal speeds -3, 0 and 3, a left, straight and right
                    // shot, each with vertical speed -8.
                    velocity2[0] = 3 * (i - 2);
                    velocity2[1] = -8;
                    Bullet b2 = new Bullet(myCanvas, Bullet.B_POWER, pos, velocity2, true);
                    myCanvas.bulletVector.addElement(b2);
                }
                break;
            case B_DAODAN:
                //左右两侧各一颗
                for (int i = 0; i <= 1; i++) {
                    // i = 0 places the missile at the plane's left edge and i = 1 at its right
                    // edge (x plus width).
                    pos[0] = this.getX() + this.getWidth() * i;
                    int[] velocity3 = new int[2];
                    velocity3[0] = 0;
                    velocity3[1] = -8;
                    Bullet b3 = new Bullet(myCanvas, Bullet.B_DAODAN, pos, velocity3, true);
                    myCanvas.bulletVector.addElement(b3);
                }
                break;
            default:
        }
    }

}
