/*
 * Lists the key bindings on a read-only form; its back command returns to the help list rather
 * than the main menu, since this screen is opened from there.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class ScnControl extends Form implements CommandListener {

    //含变量、命令
    private RadianMIDlet midlet;
    private Command cmdBack;

    public ScnControl(RadianMIDlet midlet) {
        super("键盘控制");
        this.midlet = midlet;
        this.cmdBack = new Command("返回", Command.BACK, 1);
        // Each binding sits on its own line inside one unlabeled StringItem.
        StringItem stringItem = new StringItem(null,
                "4/6/2/8或方向键--左/右/上/下\n5或fire键--炸弹\n左软键--回主菜单\n右软键--暂停");
        this.append(stringItem);
        this.addCommand(cmdBack);
        this.setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == cmdBack) {
            midlet.showScnHelp();
        }

    }


}
