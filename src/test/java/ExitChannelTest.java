import org.junit.Test;

/** Jobs 5 and 16: left soft on the "more games" page opens the channel and ends the game. */
public class ExitChannelTest {
    @Test
    public void moreGamesLeftSoftOpensTheChannelAndExits() throws Exception {
        Game.start();
        Game.openPage(4, "exitConfirmVisible");
        Game.press(Game.SOFT_RIGHT);
        Game.waitFor("more games page", () -> (Boolean) Game.get(FY.menuCvs, "moreVisible"));
        Game.press(Game.SOFT_LEFT);
        Game.waitFor("channel requested", () -> Game.requests.indexOf("http://games.portal.example/gamecms/go/jpgd") >= 0);
        Game.waitFor("game torn down", () -> FY.rs == null && FY.menuCvs == null);
    }
}
