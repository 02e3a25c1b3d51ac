/*
 * Drives the running game through the emulator. Nine menu keys enter the third sequence, then a
 * new game with ship 1 checks two things in play: key 2 toggles playerType between 1 and 2, and
 * the score is forced back to 0 and not drawn.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 6: the third key sequence on the main menu lets key 2 swap the ship; the score is hidden and held at 0. */
public class CheatCodeTest {
    @Test
    public void thirdSequenceSwapsTheShipWithKey2AndHidesTheScore() throws Exception {
        Game.start();
        // These keys spell UP, RIGHT, DOWN, LEFT twice and then FIRE, which is SEQUENCES[2] in
        // CheatCodeRulesTest.
        int[] keys = {Game.UP, Game.RIGHT, Game.DOWN, Game.LEFT, Game.UP, Game.RIGHT, Game.DOWN, Game.LEFT, Game.FIRE};
        for (int key : keys) {
            Game.menuKey(key);
        }
        assertTrue(CheatCode.matched[2]);
        assertTrue(CheatCode.unlocked);
        Game.playFromShipChoice(1, 0);
        Game.waitFor("stage 1-1", () -> Game.shown() == FY.playCanvas && StageManager.stageIndex == 0 && !GameCanvas.transitioning);
        Game.dismissTip();

        Game.press(Game.KEY_2);
        Game.waitFor("ship 2", () -> ShipController.playerType == 2);
        assertEquals(ImageBank.images[FY.IMG_PLAYER2], ShipController.player.image);
        Game.press(Game.KEY_2);
        Game.waitFor("ship 1", () -> ShipController.playerType == 1);

        // Setting 300 checks that the game actively writes the score back to 0, not just that the
        // score starts at 0.
        ShipController.score = 300;
        Game.waitFor("score held at 0", () -> ShipController.score == 0);
        int font = Game.colourOf("/front.png");
        Game.pause(200);
        // PlayTest finds a score digit in the font colour at (13, 5). Here that pixel must show
        // some other colour.
        assertNotEquals("no score digit drawn", font, Game.pixel(13, 5));
    }
}
