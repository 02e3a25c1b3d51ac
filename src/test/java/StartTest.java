/*
 * Launches the MIDlet and follows its screens from the main canvas, through the loading canvas
 * with its progress bar, to the main menu. It then checks that the play and choice canvases exist
 * and that the power bar starts at 76. It also checks that every public IMG_ index on FY except
 * IMG_ENEMY6 has a loaded image.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 1: FY starts on the black main canvas, loads with the progress bar and opens the main menu. */
public class StartTest {
    @Test
    public void startLoadsEveryImageWithTheBarAndShowsTheMainMenu() throws Exception {
        Game.launch();
        Game.waitFor("main canvas", () -> Game.shown() == FY.canvas);
        Game.waitFor("loading canvas", () -> Game.shown() == FY.logo);
        int bar = Game.colourOf("/eng.png");
        boolean barSeen = false;
        // One pixel is sampled between short pauses for as long as loading lasts, since the bar
        // may be on screen only briefly.
        while (Game.shown() == FY.logo && !barSeen) {
            barSeen = Game.pixel(83, 242) == bar;
            Game.pause(5);
        }
        assertTrue("progress bar drawn while loading", barSeen);
        Game.waitFor("main menu", () -> FY.menuCvs != null && Game.shown() == FY.menuCvs);
        assertNotNull(FY.playCanvas);
        assertNotNull(FY.choiceCvs);
        assertEquals(76, PowerBar.fillWidth);
        // The IMG_ fields are read by reflection as indices into ImageBank.images.
        for (java.lang.reflect.Field slot : FY.class.getFields()) {
            if (slot.getName().startsWith("IMG_") && !slot.getName().equals("IMG_ENEMY6")) {
                assertNotNull(slot.getName(), ImageBank.images[slot.getInt(null)]);
            }
        }
        Game.waitFor("menu background", () -> Game.pixel(5, 5) == Game.colourOf("/meun1.png"));
    }
}
