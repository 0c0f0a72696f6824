/*
 * Offers an implicit list of three help topics, opening the story, key-binding or rules form for
 * the chosen entry, or returning to the main menu on back.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class ScnHelp extends List implements CommandListener {
    //含变量、命令
    RadianMIDlet midlet;
    Command cmdBack;

    public ScnHelp(RadianMIDlet midlet) {
        super("帮助", List.IMPLICIT);
        this.midlet = midlet;
        this.append("故事简介", null);
        this.append("键盘说明", null);
        this.append("游戏规则", null);
        this.cmdBack = new Command("返回", Command.BACK, 1);

        this.addCommand(cmdBack);

        this.setCommandListener(this);
    }

    public void commandAction(Command command, Displayable displayable) {
        // In an IMPLICIT list, choosing an entry delivers List.SELECT_COMMAND, and the selected
        // index follows the append order: 0 story, 1 keys, 2 rules.
        if (command == List.SELECT_COMMAND) {
            // The cast holds because this listener is registered only on this list.
            switch (((ScnHelp) displayable).getSelectedIndex()) {
                case 0:
                    midlet.showScnStory();
                    break;
                case 1:
                    midlet.showScnControl();
                    break;
                case 2:
                    midlet.showScnRule();
                    break;
                default:
                    break;
            }
        } else if (command == cmdBack) {
            midlet.showScnMenu();
        }
    }
}
