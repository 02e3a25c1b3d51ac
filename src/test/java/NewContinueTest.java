/*
 * Follows the new-or-continue menu that comes after the ship choice. Continue with no save keeps
 * the screen and its scrolling hint. Right soft returns to the menu and ends that screen's thread.
 * New game with ship 2 starts stage 1-1 with fresh lives, score and round, then the saved record
 * is read back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.ByteArrayInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

/** Job 8: continue does nothing without a save, right soft goes back, new game clears the record and starts 1-1. */
public class NewContinueTest {
    @Test
    public void continueWithoutSaveWaitsAndNewGameStartsStageOneWithTheShip() throws Exception {
        Game.start();
        Game.chooseMenuItem(0);
        Game.playFromShipChoice(2, 1);
        // scrollX changing over 300 ms shows the screen keeps repainting while continue waits.
        int scroll = (Integer) Game.get(FY.newgame, "scrollX");
        Game.pause(300);
        assertEquals(FY.newgame, Game.shown());
        assertNotEquals("hint scrolls", scroll, Game.get(FY.newgame, "scrollX"));
        Thread repaints = (Thread) Game.get(FY.newgame, "gameThread");
        Game.press(Game.SOFT_RIGHT);
        Game.waitFor("main menu", () -> Game.shown() == FY.menuCvs && Game.menuReady());
        // The thread is captured before leaving, so its end can still be checked after FY.newgame
        // is replaced.
        Game.waitFor("the dropped menu's thread ends", () -> !repaints.isAlive());

        Game.chooseMenuItem(0);
        Game.playFromShipChoice(2, 0);
        Game.waitFor("stage 1-1", () -> Game.shown() == FY.playCanvas && StageManager.stageIndex == 0 && !GameCanvas.transitioning);
        assertEquals(2, ShipController.playerType);
        assertEquals(ImageBank.images[FY.IMG_PLAYER2], ShipController.player.image);
        assertEquals(5, ShipController.lives);
        assertEquals(0L, ShipController.score);
        assertFalse(StageManager.hardMode);

        // Record 1 of this store starts with two booleans. After a new game the second one is
        // false, meaning no game is saved.
        RecordStore store = RecordStore.openRecordStore("StageControl.nowStage", false);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
        assertTrue(in.readBoolean());
        assertFalse("no saved game", in.readBoolean());
        store.closeRecordStore();
    }
}
