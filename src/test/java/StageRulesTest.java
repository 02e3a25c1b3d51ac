/*
 * Calls StageManager.updateStage directly and counts updates to check when spawn rows fill enemy
 * slots, when the stage banner clears, and how stages end. The rows quoted in the messages begin
 * with a tick and a slot in SpriteManager.sprites. A row with tick 50 fills its slot only on
 * update 51.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** StageManager: spawn rows fire at their ticks, the banner time, and stage 1-1's end by time. */
public class StageRulesTest {
    @BeforeClass
    public static void startGame() {
        Game.start();
    }

    private static void update(int times) {
        for (int i = 0; i < times; i++) {
            StageManager.updateStage();
        }
    }

    @Test
    public void rowsFireOnTheUpdateAfterTheirTick() {
        // Stage index 0 is 1-1. Starting it sets stageActive, and that flag is clear again after
        // 51 updates.
        StageManager.startStage(0);
        assertTrue(StageManager.stageActive);
        update(50);
        assertFalse("row {50, 32, ...} waits", SpriteManager.sprites[32].active);
        update(1);
        Enemy first = SpriteManager.sprites[32];
        assertTrue(first.active);
        assertEquals(1, first.type);
        // The first enemy is type 1 at x 56 shifted by FY.offX, and it starts above the top edge
        // at y -10.
        assertEquals(56 + FY.offX, first.x);
        assertEquals(-10, first.y);
        assertFalse("banner gone after 51 updates", StageManager.stageActive);
        update(4);
        assertFalse("row {55, 33, ...} waits", SpriteManager.sprites[33].active);
        update(1);
        assertTrue(SpriteManager.sprites[33].active);
    }

    @Test
    public void stageOneEndsAfter500UpdatesAndOthersDoNot() {
        // The flag is cleared first, so a true value afterwards can only come from the stage
        // ending.
        GameCanvas.transitioning = false;
        StageManager.startStage(0);
        update(500);
        assertFalse(GameCanvas.transitioning);
        update(1);
        assertTrue(GameCanvas.transitioning);

        GameCanvas.transitioning = false;
        // Stage index 1 runs 1700 updates without ending, and by then its type-14 boss occupies
        // slot 20.
        StageManager.startStage(1);
        update(1700);
        assertFalse("boss stages end only by the boss", GameCanvas.transitioning);
        assertTrue("boss row {1150, 20, 14, ...}", SpriteManager.sprites[20].active && SpriteManager.sprites[20].type == 14);
    }
}
