import org.junit.Test;

/** Job 3: the help and about pages open over the menu and close back to it. */
public class HelpAboutTest {
    private static final int PAGE = 0x8cbb7d;

    @Test
    public void helpClosesWithFireAndAboutWithLeftSoft() throws Exception {
        Game.start();
        Game.menuKey(Game.DOWN);
        Game.menuKey(Game.SOFT_LEFT);
        Game.waitFor("help page", () -> (Boolean) Game.get(FY.meunCvs, "helpVisible") && Game.pixel(2, 2) == PAGE);
        Game.press(Game.FIRE);
        Game.waitFor("menu again", () -> Game.menuReady() && Game.pixel(2, 2) != PAGE);

        Game.chooseMenuItem(2);
        Game.waitFor("about page", () -> (Boolean) Game.get(FY.meunCvs, "aboutVisible") && Game.pixel(2, 2) == PAGE);
        Game.press(Game.SOFT_LEFT);
        Game.waitFor("menu again", () -> Game.menuReady() && Game.pixel(2, 2) != PAGE);
    }
}
