/*
 * Draws the full-screen main menu on a Nokia FullCanvas, first playing a short splash sequence and
 * then showing the background with a pointer beside the selected entry. A background thread
 * increments index and repaints every 20 ms while inMenu is true, and paint picks the splash image
 * from index, so the splash plays only once because index is never reset. Up and down keys move
 * curSel through seven entries with wrap-around, and fire dispatches the choice through jumpScn,
 * which clears inMenu for any entry that leaves the menu so the thread ends.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.control.VolumeControl;
import javax.microedition.midlet.MIDletStateChangeException;

public class ScnMenu extends FullCanvas
        implements Runnable {

    private RadianMIDlet midlet;
    private Image menuBgd;
    private Image btnPoint;
    private Image logo01;
    private Image logo02;
    private Image beginimg;
    /**
     * Splash frame counter; grows by one per 20 ms tick and is never reset after construction.
     */
    private int index;

    /**
     * Selected entry, 1 to 7; jumpScn maps 1 new game at level 1, 2 new game keeping midlet.level,
     * 3 scores, 4 sound toggle, 5 help, 6 about, 7 exit.
     */
    private int curSel = 1; //当前选项索引
    private int btnHeight;
    private int btnOrgX = 36;
    private int btnOrgY = 62;
    private int btnX;
    private int btnY;//初始坐标

    private Thread t;
    public boolean inMenu;

    private VolumeControl volumecontrol;//声音接口

    public ScnMenu(RadianMIDlet midlet) {
        try {
            menuBgd = Image.createImage("/bgdMenu.png");
            btnPoint = Image.createImage("/pointMenu.png");
            logo01 = Image.createImage("/logo01.png");
            logo02 = Image.createImage("/logo02.png");
            beginimg = Image.createImage("/beginimg.png");
            btnHeight = btnPoint.getHeight();
        } catch (IOException e) {
            e.printStackTrace();
        }
        this.midlet = midlet;
        inMenu = true;
        curSel = 1;
        btnX = btnOrgX;
        btnY = btnOrgY;
        index = 0;

    }

    public void start() {
        inMenu = true;
        // A new thread on each call, since a Java thread that has finished cannot be started
        // again.
        t = new Thread(this);
        t.start();
    }

    protected void paint(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(0, 0, 176, 208);
        // About 30 ticks (roughly 0.6 s at 20 ms) each for the two logos and the start image, then
        // the menu from index 90 on.
        if (index > 0 && index < 30) {
            g.drawImage(logo01, 40, 60, Graphics.TOP | Graphics.LEFT);
        } else if (index > 30 && index < 60) {
            g.drawImage(logo02, 40, 60, Graphics.TOP | Graphics.LEFT);
        } else if (index > 60 && index < 90) {
            g.drawImage(beginimg, 0, 0, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(menuBgd, 0, 0, Graphics.TOP | Graphics.LEFT);
            g.drawImage(btnPoint, btnX, btnY, Graphics.TOP | Graphics.LEFT);
        }
    }

    //光标按键循环切换
    public void keyPressed(int keyCode) {
        // 矢量方向键事件处理
        switch (getGameAction(keyCode)) {
            case UP: // 用户按了上方向键
                //光标上移
                if (this.curSel > 1) {
                    this.curSel--;
                } else {
                    // Up from the first entry wraps to the last.
                    this.curSel = 7;
                }
                // Pointer y moves one button height per entry below the first; with a 20-pixel
                // pointer image, entry 3 sits at 62 + 2 * 20 = 102.
                btnY = btnOrgY + btnHeight * (curSel - 1);
                break;
            case DOWN: // 用户按了下方向键
                //光标下移
                if (this.curSel < 7) {
                    this.curSel++;
                } else {
                    this.curSel = 1;
                }
                btnY = btnOrgY + btnHeight * (curSel - 1);
                break;
            case FIRE: // 用户按下确定键（中央）或者游戏（Game）键
                //程序跳转
                jumpScn();
        }

    }

    public void jumpScn() {
        if (inMenu) {
            // Keeps the animation thread alive only for the sound toggle, which stays on this
            // screen; every other choice ends the loop in run().
            inMenu = (curSel == 4);
            switch (curSel) {
                case 1:
                    inMenu = false;
                    midlet.level = 1;
                    midlet.showScnNew();
                    inMenu = false;
                    break;
                case 2:
                    inMenu = false;
                    midlet.showScnNew();
                    break;
                case 3:
                    midlet.showScnTop3();
                    break;
                case 4:
                    // The sound toggle stays on the menu, so inMenu stays true.
                    inMenu = true;
                    //背景音乐可能未能创建
                    if (midlet.playerBgd == null) {
                        break;
                    }
                    volumecontrol = (VolumeControl) midlet.playerBgd.getControl("VolumeControl");
                    if (volumecontrol == null) {
                        break;
                    }
                    // Toggles between mute and full volume: level 0 goes to 100, any other level
                    // to 0.
                    if (volumecontrol.getLevel() == 0) {
                        volumecontrol.setLevel(100);
                    } else {
                        volumecontrol.setLevel(0);
                    }
                    break;
                case 5:
                    midlet.showScnHelp();
                    break;
                case 6:
                    midlet.showScnAbout();
                    break;
                case 7:
                    try {
                        // Exits through the MIDlet's own destroyApp so the record store is closed
                        // before notifyDestroyed.
                        midlet.destroyApp(true);
                    } catch (MIDletStateChangeException e) {
                        e.printStackTrace();
                    }
            }

        }

    }

    public void run() {
        while (inMenu) {
            index++;
            repaint();
            try {
                Thread.sleep(20);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
