import java.lang.reflect.Field;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.ui.Message;
import org.microemu.device.DeviceFactory;

/**
 * Test helper: starts FY in MicroEmulator without a display, as a player starts it, and drives it
 * with key events through the emulator's display.
 */
final class Game {
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6, SOFT_RIGHT = -7;
    static final int KEY_2 = 50, KEY_7 = 55, KEY_9 = 57;

    interface Condition {
        boolean holds() throws Exception;
    }

    /** URLs the MIDlet asked the platform to open. */
    static final StringBuffer requests = new StringBuffer();

    /** Starts the MIDlet as MicroEmulator does, on a 240x320 device without a display. */
    static void launch() {
        Message.addListener((level, title, text, e) -> requests.append(text));
        Headless.main(new String[]{"--resizableDevice", "240", "320", "--appclassloader", "system", "FY"});
    }

    /** Starts the MIDlet and waits for the main menu. */
    static void start() {
        launch();
        waitFor("main menu", () -> FY.menuCvs != null && shown() == FY.menuCvs && menuReady());
    }

    /** The colour of a pixel of the last frame the device displayed. */
    static int pixel(int x, int y) {
        return rgb(DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage(), x, y);
    }

    /** The flat colour of a placeholder image. */
    static int colourOf(String png) throws Exception {
        return rgb(Image.createImage(png), 0, 0);
    }

    static int rgb(Image image, int x, int y) {
        int[] argb = new int[1];
        image.getRGB(argb, 0, 1, x, y, 1, 1);
        return argb[0] & 0xffffff;
    }

    /** The displayable FY shows, null once the MIDlet has ended. */
    static Displayable shown() {
        MIDletAccess midlet = MIDletBridge.getMIDletAccess();
        boolean running = midlet != null && midlet.midlet == FY.instance && midlet.getDisplayAccess() != null;
        return running ? midlet.getDisplayAccess().getCurrent() : null;
    }

    static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    static void show(Displayable d) {
        Display.getDisplay(FY.instance).setCurrent(d);
    }

    static void press(int key) {
        display().keyPressed(key);
        display().keyReleased(key);
        pause(60);
    }

    /** A key on the main menu, once its thread takes moves again. */
    static void menuKey(int key) {
        waitFor("main menu ready", Game::menuReady);
        press(key);
        waitFor("main menu move taken", () -> !(Boolean) get(FY.menuCvs, "inputPending") && !(Boolean) get(FY.menuCvs, "moveProcessed"));
    }

    static boolean menuReady() throws Exception {
        return (Boolean) get(FY.menuCvs, "menuActive") && !(Boolean) get(FY.menuCvs, "transitionIn")
                && !(Boolean) get(FY.menuCvs, "inputPending") && !(Boolean) get(FY.menuCvs, "moveProcessed");
    }

    /** Moves the main menu highlight to item and carries it out with FIRE. */
    static void chooseMenuItem(int item) throws Exception {
        while ((Integer) get(FY.menuCvs, "selectedItem") != item) {
            menuKey(DOWN);
        }
        menuKey(FIRE);
    }

    /** Carries out a main menu item and waits for the page it opens (a flag of MenuCanvas2). */
    static void openPage(int item, String page) throws Exception {
        chooseMenuItem(item);
        waitFor(page, () -> (Boolean) get(FY.menuCvs, page));
    }

    /** From the main menu to play: ship choice, then the new-game item. */
    static void newGame(int ship) throws Exception {
        chooseMenuItem(0);
        playFromShipChoice(ship, 0);
        waitFor("stage 1-1", () -> shown() == FY.playCanvas && StageManager.stageIndex == 0 && !GameCanvas.transitioning);
    }

    /** Picks the ship, then item 0 (new game) or 1 (continue) of the new-or-continue menu. */
    static void playFromShipChoice(int ship, int item) throws Exception {
        waitFor("ship choice", () -> shown() == FY.choiceCvs && (Boolean) getStatic(MenuCanvas3.class, "menuActive"));
        press(ship == 2 ? RIGHT : LEFT);
        press(FIRE);
        waitFor("new or continue menu", () -> FY.newgame != null && shown() == FY.newgame);
        while ((Integer) get(FY.newgame, "menuIndex") != item) {
            press(DOWN);
        }
        press(SOFT_LEFT);
    }

    /** Starts the MIDlet and a new game with ship 1, past the tip. */
    static void play() throws Exception {
        start();
        newGame(1);
        dismissTip();
    }

    /** Dismisses the tip, after which the world steps. */
    static void dismissTip() throws Exception {
        press(SOFT_LEFT);
        waitFor("play steps", () -> !(Boolean) get(FY.playCanvas, "idle"));
    }

    /** Opens the pause menu, which freezes the world. */
    static void freeze() throws Exception {
        press(SOFT_RIGHT);
        waitFor("pause menu", () -> (Boolean) get(FY.playCanvas, "menuVisible"));
    }

    /** Moves the pause menu cursor to item and presses FIRE. */
    static void pauseMenu(int item) throws Exception {
        while ((Integer) getStatic(GameCanvas.class, "menuCursor") != item) {
            press(DOWN);
        }
        press(FIRE);
    }

    /** "Return to game" on the pause menu. */
    static void resume() throws Exception {
        pauseMenu(1);
        waitFor("play resumes", () -> !(Boolean) get(FY.playCanvas, "inGamePause"));
    }

    static int tick() throws Exception {
        return (Integer) getStatic(StageManager.class, "tickCount");
    }

    static void waitFor(String what, Condition condition) {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            try {
                if (condition.holds()) {
                    return;
                }
            } catch (Exception e) {
                throw new AssertionError(what, e);
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            pause(20);
        }
    }

    static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    static Object get(Object owner, String name) throws Exception {
        return field(owner.getClass(), name).get(owner);
    }

    static Object getStatic(Class<?> owner, String name) throws Exception {
        return field(owner, name).get(null);
    }

    static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        field(owner, name).set(null, value);
    }

    private static Field field(Class<?> owner, String name) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }
}
