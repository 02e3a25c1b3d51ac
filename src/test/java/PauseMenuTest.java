/*
 * Opens the pause menu during play and checks that the tick count freezes and the cursor wraps
 * over items 0 to 3. It then uses items 1 (return), 2 (help), 0 (save) and 3 (main menu). Continue
 * with ship 2 must bring back the lives, score and round set just before saving.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Jobs 14 and 8: the pause menu freezes play, saves, shows help and returns to the main menu; continue resumes the save. */
public class PauseMenuTest {
    @Test
    public void pauseMenuSavesAndContinueResumesStageLivesScoreAndRound() throws Exception {
        Game.play();
        Game.freeze();
        int frozen = Game.tick();
        Game.pause(300);
        assertEquals("world frozen", frozen, Game.tick());
        // UP from item 0 wraps to 3, and DOWN from 3 wraps back to 0.
        Game.press(Game.UP);
        assertEquals(3, Game.getStatic(GameCanvas.class, "menuCursor"));
        Game.press(Game.DOWN);
        assertEquals(0, Game.getStatic(GameCanvas.class, "menuCursor"));
        Game.resume();
        Game.waitFor("play steps", () -> Game.tick() > frozen);

        Game.freeze();
        Game.pauseMenu(2);
        Game.waitFor("help", () -> (Boolean) Game.get(FY.playCanvas, "helpShown"));
        Game.press(Game.SOFT_RIGHT);
        // These values are set while the menu holds the world frozen, so the save writes them and
        // not values changed by play.
        ShipController.lives = 3;
        ShipController.score = 12340;
        StageManager.hardMode = true;
        Game.pauseMenu(0);
        Game.waitFor("saved", () -> (Boolean) Game.get(FY.playCanvas, "saveDone"));
        Game.press(Game.SOFT_RIGHT);
        Game.pauseMenu(3);
        Game.waitFor("confirm", () -> (Boolean) Game.get(FY.playCanvas, "confirmShown"));
        Game.press(Game.SOFT_LEFT);
        Game.waitFor("main menu", () -> Game.shown() == FY.menuCvs && Game.menuReady());

        Game.chooseMenuItem(0);
        Game.playFromShipChoice(2, 1);
        Game.waitFor("play", () -> Game.shown() == FY.playCanvas && !(Boolean) Game.get(FY.playCanvas, "quit"));
        assertEquals(0, StageManager.stageIndex);
        assertEquals(3, ShipController.lives);
        // The check is at least 12340 because play runs again before it and may add score.
        assertTrue(ShipController.score >= 12340);
        assertTrue("round two", StageManager.hardMode);
        // The second-round save renames the first stage "STAGE 2-1".
        assertEquals("STAGE 2-1", StageManager.stageNames[0]);
        assertEquals(2, ShipController.playerType);
    }
}
