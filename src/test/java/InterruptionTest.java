/*
 * Covers the game with another canvas and then switches back, which should pause play. The stage
 * tick count must hold, a notice must appear, and key 7 must resume ticking and clear
 * GameCanvas.gamePaused.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import org.junit.Test;

/** Job 15: hiding the game screen pauses play behind the pause notice; any key resumes it. */
public class InterruptionTest {
    /** Light text under the middle of a black screen. */
    private static boolean noticeShown() {
        // Scans 20 rows from the middle of the screen, x 60 to 179, for a pixel whose three colour
        // channels all have their high bit set. It then requires pixel (2, 2) to be black, which
        // means light text on a black screen.
        for (int y = FY.screen_h / 2; y < FY.screen_h / 2 + 20; y++) {
            for (int x = 60; x < 180; x++) {
                if ((Game.pixel(x, y) & 0x808080) == 0x808080) {
                    return Game.pixel(2, 2) == 0;
                }
            }
        }
        return false;
    }

    @Test
    public void hiddenGamePausesUntilAKeyIsPressed() throws Exception {
        Game.play();
        Canvas call = new Canvas() {
            protected void paint(Graphics g) {
            }
        };
        Game.show(call);
        Game.waitFor("other screen", () -> Game.shown() == call);
        Game.show(FY.playCanvas);
        Game.waitFor("game screen", () -> Game.shown() == FY.playCanvas);
        // The 100 ms pause lets a tick already under way finish before held is read.
        Game.pause(100);
        int held = Game.tick();
        Game.pause(300);
        assertEquals("paused", held, Game.tick());
        Game.waitFor("pause notice", InterruptionTest::noticeShown);
        Game.press(Game.KEY_7);
        Game.waitFor("play resumes", () -> Game.tick() > held);
        assertTrue(!(Boolean) Game.getStatic(GameCanvas.class, "gamePaused"));
    }
}
