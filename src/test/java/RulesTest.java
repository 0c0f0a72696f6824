/*
 * Checks the single rules of scoring, movement, aiming, boss volleys, bonuses and lives by calling
 * the game's methods straight from the test thread. Before each test a quiet level is made and
 * then held through pauseApp, so no frame runs between the calls and each step happens only when
 * the test calls it.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The rules the jobs rest on. Each test starts on a level whose frame loop is held by an incoming
 * call, so the rules run only when the test calls them.
 */
public class RulesTest {

    final Phone phone = new Phone();
    MyCanvas c;
    Plane p;

    @Before
    public void heldLevel() throws Exception {
        c = phone.quietGame();
        phone.midlet.pauseApp();
        // Lets the frame in progress finish, so the loop is held before any rule is called.
        Phone.sleep(100);
        p = c.plane;
    }

    @After
    public void shutDown() {
        phone.shutDown();
    }

    /** How far each bullet in the list moves across in one step. */
    int[] bulletSpeedsX() {
        // Moves every bullet one step and returns each x change, so calling it again gives the
        // next step.
        List<Bullet> bullets = c.bulletVector;
        return bullets.stream().mapToInt(b -> {
            int x = b.curX;
            b.move();
            return b.curX - x;
        }).toArray();
    }

    @Test
    public void billBoardKeepsTheBestThreeAndTakesOnlyScoresAboveThird() {
        BillBoard board = phone.midlet.billBoard;
        board.addToBoard("a", 300);
        board.addToBoard("b", 500);
        board.addToBoard("c", 100);
        board.addToBoard("d", 200);
        // c at 100 falls off the three; the list stays best first.
        assertEquals("b    500\na    300\nd    200\n", board.showListTop3());
        // A score must be strictly above third place: 200 ties d and stays out, 201 gets in.
        assertFalse(board.canIn(200));
        assertTrue(board.canIn(201));
    }

    @Test
    public void planeStaysInsideTheScreen() {
        // Two pixels from the corner, a 4 px step is cut to 0 rather than going to -2.
        p.setPosition(2, 2);
        p.move(Plane.DIR_LEFT);
        p.move(Plane.DIR_UP);
        assertEquals(0, p.getX());
        assertEquals(0, p.getY());
        p.setPosition(c.width - p.getWidth() - 2, c.height - p.getHeight() - 2);
        p.move(Plane.DIR_RIGHT);
        p.move(Plane.DIR_DOWN);
        assertEquals(c.width - p.getWidth(), p.getX());
        assertEquals(c.height - p.getHeight(), p.getY());
    }

    @Test
    public void enemyTurnsToThePlaneInEachQuadrantAndFiresThatWay() {
        Npc npc = new Npc(Npc.NPC_PLANE1, 100, 100, 0, 0, c);
        // plane x, y, then the direction: 0 right, 4 up, 8 left, 12 down
        int[][] cases = {{60, 140, 10}, {20, 101, 9}, {99, 180, 12}, {140, 140, 14}, {140, 60, 2}, {180, 99, 1},
            {60, 60, 6}, {99, 20, 5}};
        for (int[] k : cases) {
            p.setPosition(k[0], k[1]);
            npc.turn();
            assertEquals(k[2], npc.dir);
            // Sixteen directions share eight frames, so the frame is dir / 2.
            assertEquals(k[2] / 2, npc.getFrame());
        }
        p.setPosition(60, 140);
        npc.turn();
        npc.fire(1);
        Bullet b = (Bullet) c.bulletVector.lastElement();
        b.move();
        // Aimed at direction 10, the bullet starts at 100 + 8 and moves -5 in x and +5 in y in its
        // first step.
        assertEquals(100 + 8 - 5, b.curX);
        assertEquals(100 + 8 + 5, b.curY);
    }

    @Test
    public void bossFiresVolleysOfItsOwnShapeThenRests() {
        // X speeds of the first volley of each boss type: BOSS1 fires four bullets straight down,
        // BOSS2 and BOSS3 fire fans of six, BOSS4 fires two rows of three.
        int[][] speeds = {{0, 0, 0, 0}, {-3, -2, -1, 0, 1, 2}, {6, 4, 2, 0, -2, -4}, {3, 0, -3, 3, 0, -3}};
        Boss boss = null;
        for (int type = Boss.BOSS1; type <= Boss.BOSS4; type++) {
            c.bulletVector.removeAllElements();
            // Every type is built with imgBoss1, so all four fire from the same size and place.
            boss = new Boss(type, Boss.imgBoss1, c);
            boss.curY = 30;
            boss.fire();
            assertArrayEquals(speeds[type - 1], bulletSpeedsX());
        }
        boss.fire();
        assertEquals(6, c.bulletVector.size());
        // Clearing lastSubTime lets the next volley fire at once, yet five calls give only 4 × 6 =
        // 24 bullets, so the fifth call falls in the rest.
        for (int volley = 2; volley <= 5; volley++) {
            boss.lastSubTime = 0;
            boss.fire();
        }
        assertEquals(6 * 4, c.bulletVector.size());
    }

    @Test
    public void bonusTypesGiveSpreadMissilesOrABomb() {
        // B_SANDAN fires a spread of three; the missile weapon fires two bullets straight up.
        int[][] shots = {{-3, 0, 3}, {0, 0}};
        for (int type = Bonus.BNS_SANDAN; type <= Bonus.BNS_DAODAN; type++) {
            c.bonusVector.addElement(new Bonus(type, p.getX(), p.getY(), 0, 0, c));
            c.hitTest();
            assertEquals(type + 1, p.curWeapon);
            c.bulletVector.removeAllElements();
            p.fire();
            assertArrayEquals(shots[type - 1], bulletSpeedsX());
        }
        // The last missile starts at the plane's right edge.
        assertEquals(p.getX() + p.getWidth(), ((Bullet) c.bulletVector.lastElement()).curX);
        c.bonusVector.addElement(new Bonus(Bonus.BNS_BOMB, p.getX(), p.getY(), 0, 0, c));
        c.hitTest();
        assertEquals(1, c.numBomb);
        // Picking up a bomb adds one bomb and leaves the weapon as it was.
        assertEquals(Plane.B_DAODAN, p.curWeapon);
    }

    void explodePlane() {
        p.isDead = true;
        // Frame loop is held, so the test steps the blast itself, which removes itself from
        // explodeVector when done and then handles the plane's death.
        Explode blast = new Explode(c.imgExplode, p.getX(), p.getY(), true, c);
        c.explodeVector.addElement(blast);
        Phone.waitFor("the blast to end", () -> {
            blast.playAni();
            return !c.explodeVector.contains(blast);
        });
    }

    @Test
    public void lastLifeRespawnsAndTheNextOneEndsTheGame() {
        // Life 0 still respawns: health goes back to 100 and the weapon back to B_LONG.
        p.life = 0;
        p.health = -20;
        p.curWeapon = Plane.B_SANDAN;
        explodePlane();
        assertFalse(p.isDead);
        assertEquals(100, p.health);
        assertEquals(Plane.B_LONG, p.curWeapon);
        assertEquals(c.RUN, c.GameState);
        // Only a life below 0 ends the game.
        p.life = -1;
        explodePlane();
        assertTrue(c.isGameOver);
        assertEquals(c.OVER, c.GameState);
    }

    @Test
    public void lastLevelBossLeadsToTheScoreCheck() throws Exception {
        c.curLevel = c.totalLevel;
        c.map.curY = -1;
        // Releases the held loop so the frames that make the boss and play the fight can run.
        phone.midlet.startApp();
        Phone.waitFor("the boss", () -> c.curBoss != null);
        Boss boss = c.curBoss;
        assertEquals(Boss.BOSS4, boss.bossType);
        Phone.waitFor("the boss to come down", () -> boss.hasIn);
        boss.health = 1;
        p.setPosition(boss.curX - 20, p.getY());
        Phone.waitFor("the boss to die", () -> boss.isDie);
        phone.shows(phone.midlet.scnInputName);
        assertEquals(c.totalLevel, c.curLevel);
    }
}
