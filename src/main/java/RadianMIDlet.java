/*
 * Drives the application: the constructor builds every menu and help screen up front and starts
 * looping background music, while the show methods switch the Display between them. The game
 * canvas is the one screen built later, a new MyCanvas on each showScnNew call. lastState records
 * whether the menu (0) or the game (1) was last shown so startApp can return to the right screen
 * after a pause, and inComing is raised by pauseApp and cleared by startApp. destroyApp closes the
 * BillBoard record store if it is open before exiting.
 */
import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

//MIDlet为基类，状态机
public class RadianMIDlet extends MIDlet {

    protected Display display; //主要是设置当前的canvas/alert
    public ScnAbout scnAbout;
    public ScnHelp scnHelp;
    public MyCanvas myCanvas;
    public ScnTop3 scnTop3;
    public ScnMenu scnMenu;
    public ScnStory scnStory;
    public ScnControl scnControl;
    public ScnRule scnRule;
    public ScnInputName scnInputName;
    public BillBoard billBoard;


    /**
     * 0 means the menu was last shown and 1 the game canvas; startApp does nothing for any other
     * value.
     */
    public int lastState = 0;
    public int level = 1;
    /**
     * volatile, so other threads polling it see a pause signalled from the lifecycle thread.
     */
    public volatile boolean inComing = false;//来电状态

    //音乐播放
    public Player playerBgd = null;//背景音乐


    public RadianMIDlet() {
        display = Display.getDisplay(this); //要第一个定义
        scnAbout = new ScnAbout(this);
        scnHelp = new ScnHelp(this);
        scnTop3 = new ScnTop3(this);
        scnMenu = new ScnMenu(this);
        scnStory = new ScnStory(this);
        scnControl = new ScnControl(this);
        scnRule = new ScnRule(this);
        scnInputName = new ScnInputName(this);
        billBoard = new BillBoard();
        //音乐
        try {
            // If loading fails, the exception is printed and playerBgd stays null, which both
            // playBgdMusic and the menu's sound toggle check for.
            playerBgd = Manager.createPlayer(getClass().getResourceAsStream("/sound/bgd.mid"), "audio/midi");
            // Plays the tune 20 times in total and then stops.
            playerBgd.setLoopCount(20);
            playBgdMusic();
        } catch (IOException e) {
            System.out.println("1:" + e);
        } catch (MediaException e) {

            System.out.println("2:" + e);
        } catch (Exception e) {
            System.out.println("3:" + e);
        }
    }

    public void playBgdMusic() {
        try {
            if (playerBgd != null) { //这里防空
                playerBgd.start();
            }
        } catch (MediaException e) {
            e.printStackTrace();
        }
    }

    /**
     * //先处理状态 再呼出
     * //这些调用的动作，处理每个子画布之间的关系
     */
    //例行函数 启动 暂停 销毁：回到菜单 状态机定义
    protected void startApp() throws MIDletStateChangeException {

        switch (lastState) {
            case 0:
                showScnMenu();
                break;
            case 1:
                // Resumes the game in progress; myCanvas is set here because lastState only
                // becomes 1 in showScnNew.
                display.setCurrent(myCanvas);
                break;
            default:
                break;
        }
        inComing = false;
    }

    protected void pauseApp() {
        inComing = true;
    }

    //要注意的是：destroyApp(boolean)中的参数unconditional是一个boolean变量，用来区分销毁操作是否必须立刻执行，
    // 只有在该参数为true时，必须执行销毁，否则就要考虑游戏的状态了
    protected void destroyApp(boolean unconditional)
            throws MIDletStateChangeException {
        if (BillBoard.opened) {
            try {
                BillBoard.rs.closeRecordStore();
            } catch (RecordStoreNotOpenException e) {
                e.printStackTrace();
            } catch (RecordStoreException e) {
                e.printStackTrace();
            }
            // Clearing the flag keeps a repeated destroyApp from closing the store a second time.
            BillBoard.opened = false;
        }
        System.gc();
        notifyDestroyed();
    }

    //各种监听，切换状态
    protected void showScnMenu() {
        // Restarts the menu's animation thread, which ends whenever a menu choice leaves the menu.
        scnMenu.start();
        display.setCurrent(scnMenu);
        lastState = 0;
    }
    
    protected void showScnAbout() {
        display.setCurrent(scnAbout);
    }

    protected void showScnNew() {
        // Each call discards any earlier game and starts from a fresh canvas; the menu sets level
        // beforehand when needed.
        myCanvas = new MyCanvas(this); //新游戏的进入
        lastState = 1;
        display.setCurrent(myCanvas);
    }

    protected void showScnTop3() {
        //先读取本地记录，再显示记录
        billBoard.update();
        String top3 = billBoard.showListTop3();
        scnTop3.setTop3(top3);
        display.setCurrent(scnTop3);
    }

    protected void showScnHelp() {
        display.setCurrent(scnHelp);
    }

    protected void showScnStory() {
        display.setCurrent(scnStory);
    }

    protected void showScnControl() {
        display.setCurrent(scnControl);
    }

    protected void showScnRule() {
        display.setCurrent(scnRule);
    }

    protected void showScnInputName() {
        // Empties the text box so a name typed for an earlier score does not reappear.
        scnInputName.clear();
        display.setCurrent(scnInputName);
    }
}
