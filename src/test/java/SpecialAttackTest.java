/*
 * Checks key 9's special attack for both ships. Ship 1 launches homing missiles and ship 2 brings
 * up four beam cannons, and each costs the top tier from a full bar of 76. Between the two halves,
 * the test leaves through pause menu item 3 and starts a new game as ship 2.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

/** Job 10: key 9 fires homing missiles from ship 1 and beam cannons from ship 2, paid from the bar. */
public class SpecialAttackTest {
    @Test
    public void key9FiresMissilesFromShip1AndCannonsFromShip2() throws Exception {
        Game.play();
        PowerBar.fillWidth = 76;
        // Press and release are sent separately, so the key stays down until missiles appear.
        Game.display().keyPressed(Game.KEY_9);
        Game.waitFor("missiles", () -> {
            for (HomingMissile m : BulletPool.bullets) {
                if (m.active) {
                    return true;
                }
            }
            return false;
        });
        Game.display().keyReleased(Game.KEY_9);
        // 76 less the top tier's 36 is 40, so the bound of 41 allows one pixel of slack.
        assertTrue("top tier costs 36", PowerBar.fillWidth <= 41);
        Game.waitFor("attack key up", () -> !ShipController.bonusActive);

        Game.freeze();
        Game.pauseMenu(3);
        Game.press(Game.SOFT_LEFT);
        Game.waitFor("main menu", () -> Game.shown() == FY.menuCvs && Game.menuReady());
        Game.newGame(2);
        PowerBar.fillWidth = 76;
        Game.display().keyPressed(Game.KEY_9);
        Game.waitFor("four cannons", () -> Cannons.cannons[0].active && Cannons.cannons[3].active);
        Game.display().keyReleased(Game.KEY_9);
        assertTrue("top tier costs 36", PowerBar.fillWidth <= 41);

        Game.freeze();
        // The cannons are drawn alone into an off-screen image. Each cannon's image colour must
        // then appear 9 pixels left of and 2 pixels above its position.
        Image frame = Image.createImage(FY.screen_w, FY.screen_h);
        Cannons.drawCannons(frame.getGraphics());
        for (Sprite c : Cannons.cannons) {
            assertEquals("each cannon drawn 10 px left", Game.colourOf("/jg.png"), Game.rgb(frame, c.x - 9, c.y - 2));
        }
    }
}
