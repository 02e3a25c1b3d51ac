import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 7: LEFT/RIGHT pick a ship with flames under it; left soft confirms and the new/continue menu follows. */
public class ShipChoiceTest {
    /** Flames still near the ships all lie on one ship's half of the screen. */
    private static boolean flamesUnder(int ship) {
        boolean any = false;
        for (PlayerBullet b : PlayerBulletPool.playerBullets) {
            if (b.active && b.y > 100) {
                any = true;
                if ((b.x < FY.screen_w / 2) != (ship == 1)) {
                    return false;
                }
            }
        }
        return any;
    }

    @Test
    public void rightAndLeftPickAShipAndLeftSoftConfirms() throws Exception {
        Game.start();
        Game.chooseMenuItem(0);
        Game.waitFor("ship choice", () -> Game.shown() == FY.choiceCvs && (Boolean) Game.getStatic(MenuCanvas3.class, "menuActive"));
        assertEquals(1, FY.choiceCvs.menuSelection);
        Game.press(Game.RIGHT);
        assertEquals(2, FY.choiceCvs.menuSelection);
        Game.waitFor("flames under ship 2", () -> flamesUnder(2));
        Game.press(Game.RIGHT);
        assertEquals(2, FY.choiceCvs.menuSelection);
        Game.press(Game.LEFT);
        Game.press(Game.LEFT);
        assertEquals(1, FY.choiceCvs.menuSelection);
        Game.waitFor("flames under ship 1", () -> flamesUnder(1));
        Game.press(Game.SOFT_LEFT);
        assertTrue((Boolean) Game.getStatic(MenuCanvas3.class, "outroShowing") || Game.shown() != FY.choiceCvs);
        Game.waitFor("new or continue menu", () -> FY.newgame != null && Game.shown() == FY.newgame);
    }
}
