/*
 * Displays the leaderboard text handed in by the MIDlet and returns to the main menu on back.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class ScnTop3 extends Form implements CommandListener {

    //命令
    private RadianMIDlet midlet;
    private Command cmdBack;

    public ScnTop3(RadianMIDlet midlet) {
        super("  积分英雄榜");

        this.midlet = midlet;
        this.cmdBack = new Command("返回", Command.BACK, 1);
        this.addCommand(cmdBack);
        this.setCommandListener(this);
    }


    /**
     * Called by showScnTop3 each time the screen opens; drops the previously shown listing and
     * appends the new text as one string item.
     */
    public void setTop3(String top3) {
        for (int i = 0; i < size(); i++) { //清除原来的记录
            delete(i);
        }
        append(top3);

    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == cmdBack) {
            midlet.showScnMenu();
        }
    }
}
