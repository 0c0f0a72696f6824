/*
 * Plays each job of the game end to end through the emulator, with one freshly booted phone per
 * test and the frame loop running on its own thread. Tests steer the game through the same key
 * codes and commands a player would give, or by setting canvas fields directly, then poll with
 * Phone.waitFor until the expected state appears. Many tests start from Phone.quietGame, so only
 * the enemies the test places are on screen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.StringItem;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

import org.junit.After;
import org.junit.Test;
import org.microemu.MIDletBridge;

/** One test a job of the MIDlet, played through its screens as MicroEmulator runs it. */
public class JobsTest {

    // colours of the placeholder images
    static final int MENU = 0x203060, BEGIN = 0x304080, LOGO1 = 0xc03030, LOGO2 = 0x3080c0, CURSOR = 0xffd000;

    /**
     * Each test boots its own MIDlet; the field is read once, after the boot has set it.
     */
    final Phone phone = new Phone();
    final RadianMIDlet midlet = phone.midlet;

    /**
     * Runs after every test so the threads of this boot stop before the next test boots again.
     */
    @After
    public void shutDown() {
        phone.shutDown();
    }

    /**
     * A height of 0 matches any bullet from that side; otherwise only bullets whose image is that
     * tall count, as the boss volley check uses 10.
     */
    static boolean hasBullet(MyCanvas canvas, boolean fromPlane, int height) {
        List<Bullet> bullets = canvas.bulletVector;
        return bullets.stream().anyMatch(b -> b.frmPlane == fromPlane && (height == 0 || b.imgBulletH == height));
    }

    @Test
    public void launchPlaysMusicAndShowsTheSplashesThenTheMenu() {
        // Polled in this order, so each splash must still be on screen at some 10 ms poll before
        // the next replaces it.
        for (int colour : new int[] {LOGO1, LOGO2, BEGIN, MENU}) {
            Phone.waitFor("splash " + colour, () -> Phone.pixel(midlet.scnMenu, 100, 100) == colour);
        }
        phone.shows(midlet.scnMenu);
        assertEquals(Player.STARTED, midlet.playerBgd.getState());
        long t = midlet.playerBgd.getMediaTime();
        // A moving media time shows the music really plays, not only that the player reports
        // STARTED.
        Phone.waitFor("the music to play on", () -> midlet.playerBgd.getMediaTime() > t);
    }

    @Test
    public void menuCursorMovesOneRowAndWraps() {
        // Up from row 1 wraps to the last row; rows are 16 px apart from y 62, so row 7 is at 62 +
        // 16 * 6 = 158.
        phone.menuKey(Canvas.UP);
        Phone.waitFor("cursor on row 7", () -> Phone.pixel(midlet.scnMenu, 44, 62 + 16 * 6) == CURSOR);
        phone.menuKey(Canvas.DOWN);
        Phone.waitFor("cursor back on row 1", () -> Phone.pixel(midlet.scnMenu, 44, 62) == CURSOR);
        phone.menuKey(Canvas.DOWN);
        Phone.waitFor("cursor on row 2", () -> Phone.pixel(midlet.scnMenu, 44, 78) == CURSOR);
    }

    @Test
    public void newGameScrollsLevelOneWhoseEnemiesSpawnMoveTurnAndFire() {
        MyCanvas c = phone.newGame();
        phone.shows(c);
        assertEquals(1, c.curLevel);
        // Level 1's enemy table starts with NPC_PLANE2; level 2's starts with NPC_PLANE3, as the
        // later tests check.
        assertEquals(Npc.NPC_PLANE2, c.curNpcMap[0][0]);
        int y = c.map.curY;
        Phone.waitFor("the ground to scroll", () -> c.map.curY > y + 20);
        Phone.waitFor("enemies to spawn", () -> c.pointerNpc > 3);
        Phone.waitFor("an enemy to fire", () -> hasBullet(c, false, 0));
        // Direction 12 is down in the scheme RulesTest lists, so a turning enemy holding any other
        // value has turned.
        Phone.waitFor("an enemy to turn", () -> c.npcVector.stream().anyMatch(n -> ((Npc) n).canTurn && ((Npc) n).dir != 12));
    }

    @Test
    public void planeFliesFourPixelsAFrameAndItsBulletsScore() throws Exception {
        MyCanvas c = phone.quietGame();
        Plane p = c.plane;
        int x = p.getX();
        // The character '4' is the KEY_NUM4 code; the plane keeps flying left while the key is
        // held.
        c.keyPressed('4');
        Phone.waitFor("the plane to fly left", () -> p.getX() < x);
        c.keyReleased('4');
        // Lets any frame in progress finish before the distance is measured.
        Phone.sleep(50);
        // The plane only moves in whole 4 px steps, so the distance flown is a multiple of 4.
        assertEquals(0, (x - p.getX()) % 4);
        Phone.waitFor("a bullet of the plane", () -> hasBullet(c, true, 0));
        // Placed 80 px above the plane and 1 px to its right, so the plane's upward bullets run
        // into it.
        Npc npc = Phone.enemy(c, Npc.NPC_PLANE2, p.getX() + 1, p.getY() - 80);
        Phone.waitFor("the enemy to be shot", () -> !c.npcVector.contains(npc));
        // The score starts at 0 and this one enemy is worth 100.
        assertEquals(100, c.score);
    }

    @Test
    public void killedCannonDropsABonusAndABombBlastsEveryEnemy() throws Exception {
        MyCanvas c = phone.quietGame();
        Plane p = c.plane;
        Phone.enemy(c, Npc.NPC_CANNON2, p.getX() + 1, p.getY() - 80);
        // Shooting the cannon leaves exactly one bonus behind.
        Phone.waitFor("a bonus", () -> c.bonusVector.size() == 1);
        Bonus bonus = (Bonus) c.bonusVector.elementAt(0);
        p.setPosition(bonus.getX(), bonus.getY());
        Phone.waitFor("the bonus picked up", () -> c.bonusVector.isEmpty());
        // The game picks the bonus type, so either branch can run: a bomb adds one bomb, any other
        // type sets the weapon to its type plus one.
        if (bonus.bonusType == Bonus.BNS_BOMB) {
            assertEquals(1, c.numBomb);
        } else {
            assertEquals(bonus.bonusType + 1, p.curWeapon);
        }
        // Set directly so the blast check does not depend on which bonus dropped.
        c.numBomb = 1;
        Phone.enemy(c, Npc.NPC_PLANE2, 10, 40);
        Phone.enemy(c, Npc.NPC_PLANE2, 150, 40);
        // The '5' key sets off the bomb, which clears every enemy on screen and uses the bomb up.
        Phone.press(c, '5');
        Phone.waitFor("the bomb to blast them", () -> c.npcVector.isEmpty());
        assertEquals(0, c.numBomb);
    }

    @Test
    public void hitPlaneLosesHealthThenALifeAndRespawnsUntilGameOver() throws Exception {
        MyCanvas c = phone.quietGame();
        Plane p = c.plane;
        // An enemy-side B_YBALL bullet with zero speed, placed 7 px inside the plane, hits it on
        // the next hit test and takes 20 of its 100 health.
        c.bulletVector.addElement(new Bullet(c, Bullet.B_YBALL, new int[] {p.getX() + 7, p.getY() + 7}, new int[2], false));
        Phone.waitFor("the hit", () -> p.health == 80);
        // Running into an enemy then kills the plane.
        Phone.enemy(c, Npc.NPC_PLANE2, p.getX(), p.getY());
        Phone.waitFor("the plane to die", () -> p.isDead);
        // One life is used up by the death.
        assertEquals(2, p.life);
        Phone.waitFor("the plane to come back", () -> !p.isDead);
        assertEquals(100, p.health);
        // With no lives left the next death ends the game; the score of 0 is not above third
        // place, so the menu follows instead of the name prompt.
        p.life = 0;
        Phone.enemy(c, Npc.NPC_PLANE2, p.getX(), p.getY());
        Phone.waitFor("game over", () -> c.isGameOver && c.GameState == c.OVER);
        phone.shows(midlet.scnMenu);
    }

    @Test
    public void killedBossCompletesTheLevelAndTheNextLevelBegins() throws Exception {
        MyCanvas c = phone.quietGame();
        // One pixel short of the top, so the next frame brings curY to 0 and Map.scrollMap makes
        // the boss.
        c.map.curY = -1;
        Phone.waitFor("the boss", () -> c.curBoss != null);
        Boss boss = c.curBoss;
        assertEquals(Boss.BOSS1, boss.bossType);
        Phone.waitFor("the boss to come down", () -> boss.hasIn);
        int x = boss.curX;
        Phone.waitFor("the boss to sway", () -> boss.curX != x);
        // Enemy bullets 10 px tall are taken as the boss's volley.
        Phone.waitFor("a volley", () -> hasBullet(c, false, 10));
        // One health left so a single shot kills it; the plane is put 20 px left of the boss's x
        // so its upward bullets reach it.
        boss.health = 1;
        c.plane.setPosition(boss.curX - 20, c.plane.getY());
        Phone.waitFor("the boss to die", () -> boss.isDie);
        Phone.waitFor("complete", () -> c.isComplete);
        Phone.waitFor("level 2", () -> c.curLevel == 2 && c.GameState == c.RUN);
        assertEquals(2, midlet.level);
        assertEquals(Npc.NPC_PLANE3, c.curNpcMap[0][0]);
        // Exactly one MyCanvas.run frame on any thread's stack shows that moving to level 2 did
        // not start a second frame loop.
        assertEquals(1, Thread.getAllStackTraces().values().stream().flatMap(Arrays::stream)
                .filter(e -> e.getClassName().equals("MyCanvas") && e.getMethodName().equals("run")).count());
        c.map.curY = -1;
        Phone.waitFor("boss 2", () -> c.curBoss != null);
        assertEquals(Boss.BOSS2, c.curBoss.bossType);
    }

    @Test
    public void continueStartsAtTheLastLevelReached() throws Exception {
        MyCanvas c = phone.newGame();
        // Holds the frame loop, and the sleep lets the current frame finish before the level is
        // changed from this thread.
        midlet.pauseApp();
        Phone.sleep(100);
        c.gotoNextLevel();
        midlet.startApp();
        // menu(2) waits for the menu to show, so the '1' key must bring it up from the game.
        Phone.press(c, '1');
        phone.menu(2);
        // Continue builds a new canvas, so it must differ from c and reach RUN.
        Phone.waitFor("level 2 running", () -> midlet.myCanvas != c && midlet.myCanvas.GameState == c.RUN);
        assertEquals(2, midlet.myCanvas.curLevel);
        assertEquals(Npc.NPC_PLANE3, midlet.myCanvas.curNpcMap[0][0]);
    }

    @Test
    public void highScoresListTheTopThree() throws Exception {
        // With the record store kept in memory, each boot starts from a board of three anonymouse
        // entries at 0.
        midlet.billBoard.addToBoard("ace", 700);
        phone.menu(3);
        phone.shows(midlet.scnTop3);
        String text = ((StringItem) midlet.scnTop3.get(0)).getText();
        // Name and score are joined by four spaces, one entry per line, best first.
        assertEquals("ace    700\nanonymouse    0\nanonymouse    0\n", text);
        phone.command(midlet.scnTop3, "cmdBack");
        phone.shows(midlet.scnMenu);
    }

    @Test
    public void scoreAboveThirdPlaceAsksForANameAndSavesIt() throws Exception {
        MyCanvas c = phone.quietGame();
        // 300 beats the third entry of 0, so the name prompt appears instead of the menu.
        c.score = 300;
        c.plane.life = 0;
        Phone.enemy(c, Npc.NPC_PLANE2, c.plane.getX(), c.plane.getY());
        phone.shows(midlet.scnInputName);
        assertEquals("", midlet.scnInputName.getString());
        midlet.scnInputName.setString("hero");
        phone.command(midlet.scnInputName, "cmdOk");
        phone.shows(midlet.scnTop3);
        assertTrue(((StringItem) midlet.scnTop3.get(0)).getText().startsWith("hero    300\n"));
    }

    @Test
    public void soundOptionSwitchesTheMusicVolume() {
        int[] level = {50};
        // A one-element array lets the proxy's lambda record setLevel and answer getLevel; every
        // other call gives null.
        VolumeControl volume = (VolumeControl) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {VolumeControl.class}, (proxy, m, args) -> m.getName().equals("setLevel")
                        ? level[0] = (Integer) args[0] : m.getName().equals("getLevel") ? level[0] : null);
        // A fake Player that gives the fake volume control to any call whose first argument is
        // "VolumeControl", and null to all other calls.
        midlet.playerBgd = (Player) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Player.class},
                (proxy, m, args) -> "VolumeControl".equals(args == null ? null : args[0]) ? volume : null);
        // Each FIRE on the sound option flips the volume between 0 and 100; from 50 the first
        // gives 0.
        phone.menu(4);
        assertEquals(0, level[0]);
        phone.menuKey(Canvas.FIRE);
        assertEquals(100, level[0]);
        phone.menuKey(Canvas.FIRE);
        assertEquals(0, level[0]);
        phone.shows(midlet.scnMenu);
    }

    @Test
    public void helpListsStoryControlsAndRules() throws Exception {
        phone.menu(5);
        Displayable[] pages = {midlet.scnStory, midlet.scnControl, midlet.scnRule};
        for (int i = 0; i < pages.length; i++) {
            phone.shows(midlet.scnHelp);
            // Selecting the index and then giving SELECT_COMMAND does what choosing that item in
            // the implicit list does.
            midlet.scnHelp.setSelectedIndex(i, true);
            midlet.scnHelp.commandAction(javax.microedition.lcdui.List.SELECT_COMMAND, midlet.scnHelp);
            phone.shows(pages[i]);
            phone.command(pages[i], "cmdBack");
        }
        phone.command(midlet.scnHelp, "cmdBack");
        phone.shows(midlet.scnMenu);
    }

    @Test
    public void aboutGoesBackToTheMenu() throws Exception {
        phone.menu(6);
        phone.shows(midlet.scnAbout);
        phone.command(midlet.scnAbout, "cmdBack");
        phone.shows(midlet.scnMenu);
    }

    @Test
    public void exitClosesTheRecordStoreAndEndsTheMIDlet() {
        phone.shows(midlet.scnMenu);
        assertTrue(BillBoard.opened);
        // Up from option 1 wraps to the last option, Exit.
        phone.menuKey(Canvas.UP);
        phone.menuKey(Canvas.FIRE);
        assertFalse(BillBoard.opened);
        // The emulator drops the MIDlet's context once the MIDlet has been destroyed.
        Phone.waitFor("the MIDlet to end", () -> MIDletBridge.getMIDletContext(midlet) == null);
    }

    @Test
    public void pauseKeyStopsGameAndMusicAndResumesWhereItStopped() throws Exception {
        MyCanvas c = phone.quietGame();
        // Lets the music run long enough to have a position to stop at.
        Phone.sleep(300);
        Phone.press(c, '3');
        Phone.waitFor("the pause", () -> c.GameState == c.PAUSE);
        assertEquals(Player.PREFETCHED, midlet.playerBgd.getState());
        int y = c.map.curY;
        // curSndTime holds where the music stopped, and resuming is checked against it.
        long stoppedAt = c.curSndTime;
        Phone.sleep(600);
        assertEquals(y, c.map.curY);
        // -7 is the right soft key code, which resumes the paused game.
        Phone.press(c, -7);
        Phone.waitFor("the game to go on", () -> c.GameState == c.RUN && c.map.curY > y);
        assertEquals(Player.STARTED, midlet.playerBgd.getState());
        long t = midlet.playerBgd.getMediaTime();
        // Media time is in microseconds, so the music must go on less than one second after where
        // it stopped.
        assertTrue(t >= stoppedAt && t < stoppedAt + 1000000);
    }

    @Test
    public void leftSoftKeyQuitsToTheMenu() {
        MyCanvas c = phone.newGame();
        // -6 is the left soft key code.
        Phone.press(c, -6);
        phone.shows(midlet.scnMenu);
        // The frame thread must end, not just stop drawing.
        Phone.waitFor("the frame loop to end", () -> !c.mainThread.isAlive());
        assertNotEquals(Player.STARTED, midlet.playerBgd.getState());
    }

    @Test
    public void incomingCallHoldsTheGameUntilResumed() throws Exception {
        MyCanvas c = phone.newGame();
        // pauseApp is what the platform calls when a call comes in, and it holds the frame loop.
        midlet.pauseApp();
        Phone.sleep(100);
        int y = c.map.curY;
        Phone.sleep(300);
        assertEquals(y, c.map.curY);
        midlet.startApp();
        // startApp clears the flag that held the loop, before the game is shown again.
        assertFalse(midlet.inComing);
        phone.shows(c);
        Phone.waitFor("the game to go on", () -> c.map.curY > y);
    }
}
