/*
 * Collects a player name of at most 6 characters and, on save, passes it to the current game
 * canvas's updateScore.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

public class ScnInputName extends TextBox implements CommandListener {

    private RadianMIDlet midlet;
    private Command cmdOk;


    public ScnInputName(RadianMIDlet midlet) {
        // Starts with a single space; showScnInputName empties it through clear() before display.
        super("英雄请留名", " ", 6, TextField.ANY);
        this.midlet = midlet;
        cmdOk = new Command("保存", Command.OK, 1);
        this.addCommand(cmdOk);
        this.setCommandListener(this);
    }

    public void clear() {
        delete(0, size());
    }

    public void commandAction(Command command, Displayable displayable) {
        if (command == cmdOk) {
            String name = ((TextBox) displayable).getString();
            // Needs midlet.myCanvas to exist, which holds once showScnNew has started a game.
            midlet.myCanvas.updateScore(name);

        }
    }


}
