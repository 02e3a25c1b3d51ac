/*
 * Opens help and about from the main menu. It tells whether a page covers the menu by comparing
 * the pixel at (2, 2) with PAGE.
 */
import org.junit.Test;

/** Job 3: the help and about pages open over the menu and close back to it. */
public class HelpAboutTest {
    private static final int PAGE = 0x8cbb7d;

    @Test
    public void helpClosesWithFireAndAboutWithLeftSoft() throws Exception {
        Game.start();
        Game.menuKey(Game.DOWN);
        Game.menuKey(Game.SOFT_LEFT);
        Game.waitFor("help page", () -> (Boolean) Game.get(FY.menuCvs, "helpVisible") && Game.pixel(2, 2) == PAGE);
        // FIRE is sent only after the intro transition ends. The DOWN pressed while help closes
        // must not bring the page back.
        Game.waitFor("help page past the intro", () -> !(Boolean) Game.get(FY.menuCvs, "transitionIn"));
        Game.press(Game.FIRE);
        Game.press(Game.DOWN);
        Game.waitFor("menu past the outro, help still closed after a key in it",
                () -> Game.menuReady() && !(Boolean) Game.get(FY.menuCvs, "transitionOut") && Game.pixel(2, 2) != PAGE);

        // chooseMenuItem moves the highlight down from wherever it stands to item 2, which opens
        // about.
        Game.chooseMenuItem(2);
        Game.waitFor("about page", () -> (Boolean) Game.get(FY.menuCvs, "aboutVisible") && Game.pixel(2, 2) == PAGE);
        Game.press(Game.SOFT_LEFT);
        Game.waitFor("menu again", () -> Game.menuReady() && Game.pixel(2, 2) != PAGE);
    }
}
