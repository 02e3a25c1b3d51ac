import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 2: UP/DOWN move over five items and wrap; FIRE carries out the highlighted one. */
public class MainMenuTest {
    @Test
    public void upAndDownWrapOverFiveItemsAndFireStartsTheShipChoice() throws Exception {
        Game.start();
        int[] expected = {1, 2, 3, 4, 0};
        for (int item : expected) {
            Game.menuKey(Game.DOWN);
            assertEquals(item, Game.get(FY.meunCvs, "selectedItem"));
        }
        Game.menuKey(Game.UP);
        assertEquals(4, Game.get(FY.meunCvs, "selectedItem"));
        Game.waitFor("item 4 highlighted", () -> Game.pixel(120, 140 + 4 * 30 + 15) == Game.colourOf("/caidan1.png")
                && Game.pixel(120, 140 + 15) == Game.colourOf("/caidan0.png"));
        Game.menuKey(Game.DOWN);
        Game.menuKey(Game.FIRE);
        Game.waitFor("ship choice", () -> Game.shown() == FY.choiceCvs);
    }
}
