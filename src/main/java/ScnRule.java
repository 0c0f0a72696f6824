/*
 * Displays the game rules on a read-only form and returns to the help list on back.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class ScnRule extends Form implements CommandListener {

    private RadianMIDlet midlet;
    private Command cmdBack;

    public ScnRule(RadianMIDlet midlet) {
        super("游戏规则");
        this.midlet = midlet;
        this.cmdBack = new Command("返回", Command.BACK, 1);

        // The leading newline and two-space indents are part of the shown text, giving a blank
        // first line and indented rules.
        StringItem stringItem01 = new StringItem(null, "\n" +
                "  1.S/F/B--散弹/导弹/炸弹\n" +
                "  2.打倒boss方可使通关\n" +
                "  3.每关结束后可保存进度");
        this.append(stringItem01);
        this.addCommand(cmdBack);
        this.setCommandListener(this);
    }

    /**
     * Back goes to help, the screen this form is opened from.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (command == cmdBack) {
            midlet.showScnHelp();
        }
    }
}
