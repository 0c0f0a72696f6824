/*
 * Shows the game's background story as a single unlabeled text item and returns to the help list
 * when back is chosen.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

public class ScnStory extends Form implements CommandListener {
    //变量和命令
    private RadianMIDlet midlet;
    private Command cmdBack;
    /**
     * Kept as a field, while the other help forms hold their StringItem only in a local variable.
     */
    private StringItem stringItem;

    //初始化数据
    public ScnStory(RadianMIDlet midlet) {
        super("故事简介");
        this.midlet = midlet;
        //命令设置
        this.cmdBack = new Command("返回", Command.BACK, 1);

        //内容
        stringItem = new StringItem(null,
                "    在一个和平的星球上人们过着安逸的生活，但是一群恶名昭著的宇宙海盗袭击了这个星球，并占领了那里，作为他们的藏身之地，以便躲避宇宙警察的追捕和方便他们抢掠资源。在这个星球上有一位勇敢的飞行员（Ken），他为了保卫自己的家园，让这个星球回复到以前那样安逸的生活，并且驱逐这些无耻的海盗，他义无返顾的加入了宇宙警察的队伍，协助警察与海盗在这个星球上的陆地上和宇宙空间中进行了一场殊死的搏斗。");

        //显示
        append(stringItem);
        this.addCommand(cmdBack);
        this.setCommandListener(this);
    }


    /**
     * Back returns to help rather than the menu, matching the other help sub-screens.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (command == cmdBack) {
            midlet.showScnHelp();
        }
    }

}
