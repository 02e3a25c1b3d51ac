/*
 * Checks the main menu's thread and navigation. While another canvas covers the menu, nothing is
 * carried out. Hiding and showing the menu twice leaves one running MenuCanvas2.run. DOWN and UP
 * step selectedItem over 0 to 4 with wrap, and the selected row is drawn with the highlight image.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import org.junit.Test;

/**
 * Job 2: UP/DOWN move over five items and wrap; FIRE carries out the highlighted one. A hidden menu carries out
 * nothing, and one thread runs it once it is shown again.
 */
public class MainMenuTest {
    /**
     * Counts every stack frame, across all live threads, that is MenuCanvas2.run.
     */
    private static int menuThreads() {
        int threads = 0;
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                threads += frame.getClassName().equals("MenuCanvas2") && frame.getMethodName().equals("run") ? 1 : 0;
            }
        }
        return threads;
    }

    @Test
    public void upAndDownWrapOverFiveItemsAndFireStartsTheShipChoice() throws Exception {
        Game.start();
        Canvas call = new Canvas() {
            protected void paint(Graphics g) {
            }
        };
        Game.show(call);
        Game.waitFor("other screen", () -> Game.shown() == call);
        // Spending 1.5 s on the covering canvas must leave it shown, so the hidden menu carried
        // out nothing for item 0.
        Game.pause(1500);
        assertSame("hidden on item 0", call, Game.shown());
        Game.show(FY.menuCvs);
        Game.waitFor("main menu", () -> Game.shown() == FY.menuCvs && Game.menuReady());
        Game.show(call);
        Game.waitFor("other screen", () -> Game.shown() == call);
        Game.show(FY.menuCvs);
        Game.waitFor("main menu", () -> Game.shown() == FY.menuCvs && Game.menuReady());
        Game.pause(1500);
        assertSame("hidden and shown again", FY.menuCvs, Game.shown());
        // Hiding and showing the menu must not leave a second menu thread running.
        assertEquals(1, menuThreads());

        int[] expected = {1, 2, 3, 4, 0};
        for (int item : expected) {
            Game.menuKey(Game.DOWN);
            assertEquals(item, Game.get(FY.menuCvs, "selectedItem"));
        }
        Game.menuKey(Game.UP);
        assertEquals(4, Game.get(FY.menuCvs, "selectedItem"));
        // Rows start at y 140, 30 apart, and each is sampled 15 pixels below its top. Row 4 at y
        // 275 must show the highlighted image and row 0 at y 155 the plain one.
        Game.waitFor("item 4 highlighted", () -> Game.pixel(120, 140 + 4 * 30 + 15) == Game.colourOf("/caidan1.png")
                && Game.pixel(120, 140 + 15) == Game.colourOf("/caidan0.png"));
        // DOWN wraps from 4 back to 0, so FIRE carries out item 0, which opens the ship choice.
        Game.menuKey(Game.DOWN);
        Game.menuKey(Game.FIRE);
        Game.waitFor("ship choice", () -> Game.shown() == FY.choiceCvs);
    }
}
