/*
 * Walks the exit pages of one started game through the emulator. On the confirm page opened by
 * menu item 4, left soft or FIRE returns to the menu and right soft leads to the more-games page.
 * On that page FIRE returns to the menu and right soft ends the MIDlet.
 */
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Jobs 5 and 16: the exit confirm page, the "more games" page and leaving from it. */
public class ExitTest {
    @Test
    public void confirmReturnsOrGoesOnToMoreGamesWhichReturnsOrExits() throws Exception {
        Game.start();
        Game.openPage(4, "exitConfirmVisible");
        Game.press(Game.SOFT_LEFT);
        Game.waitFor("menu again", Game::menuReady);
        Game.openPage(4, "exitConfirmVisible");
        Game.press(Game.FIRE);
        Game.waitFor("menu again", Game::menuReady);

        Game.openPage(4, "exitConfirmVisible");
        Game.press(Game.SOFT_RIGHT);
        Game.waitFor("more games page", () -> (Boolean) Game.get(FY.menuCvs, "moreVisible"));
        Game.press(Game.FIRE);
        Game.waitFor("menu again", Game::menuReady);

        Game.openPage(4, "exitConfirmVisible");
        Game.press(Game.SOFT_RIGHT);
        Game.waitFor("more games page", () -> (Boolean) Game.get(FY.menuCvs, "moreVisible"));
        Game.press(Game.SOFT_RIGHT);
        // Once the MIDlet ends, FY's record store, play canvas and sprite array are all null, and
        // no displayable is shown for FY.instance.
        Game.waitFor("game torn down", () -> FY.rs == null);
        Game.waitFor("MIDlet ended", () -> Game.shown() == null);
        assertNull(FY.playCanvas);
        assertNull(SpriteManager.sprites);
    }
}
