/*
 * Shows a read-only form with the program's name, version and contact lines, and returns to the
 * main menu when its back command is chosen.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class ScnAbout extends Form implements CommandListener {

    //含变量、命令
    private RadianMIDlet midlet;
    private Command cmdBack;
    /**
     * 版权 版本 网址等信息
     */
    public ScnAbout(RadianMIDlet midlet) {
        super("关于");
        //赋值
        this.midlet = midlet;
        //命令
        this.cmdBack = new Command("返回", Command.BACK, 1);

        //组件
        StringItem stringItem = new StringItem(null, "自由(Freedom)\n" +
                "版权：示例开发组\n" +
                "版本：v1.0.0（Demo)\n" +
                "网址：www.studio.example\n" +
                "电话：000-00000000-0000\n" +
                "传真：000-00000000-0001\n" +
                "邮箱：contact@studio.example");
        // The whole text is one StringItem with no label, so the form holds a single item.
        append(stringItem);

        //组件管理
        this.addCommand(cmdBack);

        //监听控制
        this.setCommandListener(this);
    }

    /**
     * Going back through showScnMenu also restarts the menu animation thread.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (command == cmdBack) {
            midlet.showScnMenu();
        }
    }
}
