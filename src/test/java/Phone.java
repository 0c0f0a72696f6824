/*
 * Boots the game with no window and gives tests blocking helpers that poll the game's state, press
 * keys and give commands from outside the frame loop. Tests reach the game's fields directly,
 * which the boot options make possible, and call shutDown after each test so the threads end.
 */
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/** Boots RadianMIDlet in MicroEmulator with no window and plays it through its keys and commands. */
public class Phone {

    public final RadianMIDlet midlet;

    public Phone() {
        // The record store is kept in memory so no scores carry over between boots, and the system
        // class loader makes the game's classes the same ones the tests compile against.
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "RadianMIDlet"});
        midlet = (RadianMIDlet) MIDletBridge.getCurrentMIDlet();
    }

    public static void waitFor(String what, BooleanSupplier condition) {
        // Polls every 10 ms for up to 20 s and fails the test with the description when time runs
        // out.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            sleep(10);
        }
    }

    public static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Rethrown unchecked so the helpers and the lambdas calling them need not declare
            // InterruptedException.
            throw new RuntimeException(e);
        }
    }

    public void shows(Displayable screen) {
        waitFor(screen.getClass().getName(), () -> midlet.display.getCurrent() == screen);
    }

    public void menuKey(int gameAction) {
        shows(midlet.scnMenu);
        // Waits for the menu first, then turns the game action into this canvas's key code.
        midlet.scnMenu.keyPressed(midlet.scnMenu.getKeyCode(gameAction));
    }

    /** Moves the cursor down from option 1 to the option and presses FIRE. */
    public void menu(int option) {
        // Option 1 needs no DOWN press; option 3 needs two.
        for (int i = 1; i < option; i++) {
            menuKey(Canvas.DOWN);
        }
        menuKey(Canvas.FIRE);
    }

    /** Colour of one pixel of what the menu paints now. */
    public static int pixel(ScnMenu screen, int x, int y) {
        // Paints into an offscreen image rather than reading the display, so the colour is what
        // paint draws right now.
        Image image = Image.createImage(screen.getWidth(), screen.getHeight());
        screen.paint(image.getGraphics());
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Drops the alpha byte so the colour compares with 0xRRGGBB constants.
        return rgb[0] & 0xFFFFFF;
    }

    /** Menu option 1, up to the running level. */
    public MyCanvas newGame() {
        menu(1);
        MyCanvas canvas = midlet.myCanvas;
        waitFor("level 1 running", () -> canvas.GameState == canvas.RUN);
        return canvas;
    }

    /** A running level whose table spawns no more enemies, so a test places its own. */
    public MyCanvas quietGame() throws Exception {
        MyCanvas canvas = newGame();
        // Holds the frame loop and lets its current frame finish, so the table and vectors are not
        // changed in the middle of a frame.
        midlet.pauseApp();
        sleep(100);
        canvas.curNpcMap = new int[0][];
        canvas.npcVector.removeAllElements();
        canvas.bulletVector.removeAllElements();
        midlet.startApp();
        return canvas;
    }

    public static void press(MyCanvas canvas, int keyCode) {
        canvas.keyPressed(keyCode);
        // The 50 ms between press and release lets at least one frame see the key held.
        sleep(50);
        canvas.keyReleased(keyCode);
    }

    public static Npc enemy(MyCanvas canvas, int type, int x, int y) {
        Npc npc = new Npc(type, x, y, 0, 0, canvas);
        canvas.npcVector.addElement(npc);
        return npc;
    }

    /** Gives the screen's own command, named by its field, to the screen. */
    public void command(Displayable screen, String field) throws Exception {
        // getDeclaredField looks only at the screen's own class, so the command field must be
        // declared there.
        Field f = screen.getClass().getDeclaredField(field);
        f.setAccessible(true);
        ((CommandListener) screen).commandAction((Command) f.get(screen), screen);
    }

    /** Ends the loops this MIDlet started, so the next boot plays alone. */
    public void shutDown() {
        if (midlet.myCanvas != null) {
            // Clearing these flags ends the frame loop, the menu loop and the call hold.
            midlet.myCanvas.running = false;
        }
        midlet.scnMenu.inMenu = false;
        midlet.inComing = false;
    }
}
