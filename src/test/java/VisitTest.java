/*
 * Opens the visit page from menu item 3 three times. Right soft and FIRE each return to the menu.
 * Left soft tears the game down, requests the channel, nulls the canvases and image bank, and
 * finally leaves no screen shown.
 */
import static org.junit.Assert.assertNull;

import org.junit.Test;

/** Jobs 4 and 16: the visit page returns on right soft or FIRE; left soft opens the channel and leaves. */
public class VisitTest {
    @Test
    public void visitPageReturnsOrOpensTheChannelAndEndsTheGame() throws Exception {
        Game.start();
        Game.openPage(3, "visitVisible");
        Game.press(Game.SOFT_RIGHT);
        Game.waitFor("menu again", Game::menuReady);
        Game.openPage(3, "visitVisible");
        Game.press(Game.FIRE);
        Game.waitFor("menu again", Game::menuReady);

        Game.openPage(3, "visitVisible");
        Game.press(Game.SOFT_LEFT);
        Game.waitFor("game torn down", () -> FY.rs == null);
        Game.waitFor("channel requested", () -> Game.requests.indexOf("http://games.portal.example/gamecms/go/jpgd") >= 0);
        assertNull(FY.playCanvas);
        assertNull(FY.menuCvs);
        assertNull(ImageBank.images);
        Game.waitFor("MIDlet ended", () -> Game.shown() == null);
    }
}
