/*
 * Plays a new game with ship 1 through the emulator. It checks that the tip holds the tick count
 * and that holding LEFT tilts and moves the ship. It then checks that the ship fires, enemies
 * spawn, score rises and the bar fills. Finally it checks that the screen draws the score, spare
 * lives and bar.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 9: the tip holds play until left soft; then the ship moves, fires, enemies spawn and die, and the bar fills. */
public class PlayTest {
    @Test
    public void tipHoldsPlayThenShipMovesFiresAndScores() throws Exception {
        Game.start();
        Game.newGame(1);
        Game.waitFor("tip drawn", () -> Game.pixel(120, 160) == Game.colourOf("/tishi.png") && (Boolean) Game.get(FY.playCanvas, "idle"));
        Game.pause(100);
        int held = Game.tick();
        Game.pause(300);
        assertEquals("world held under the tip", held, Game.tick());

        Game.dismissTip();
        int x = ShipController.player.x;
        // The key is held rather than pressed so the ship keeps moving. clipWidth drops from 23 to
        // 14 while the ship tilts and returns to 23 after release.
        Game.display().keyPressed(Game.LEFT);
        Game.waitFor("ship tilts left", () -> (Integer) Game.getStatic(ShipController.class, "clipWidth") == 14);
        // 56 + FY.offX puts the ship under the first wave, so its shots can hit.
        Game.waitFor("ship under the first wave", () -> ShipController.player.x <= 56 + FY.offX);
        Game.display().keyReleased(Game.LEFT);
        assertTrue(ShipController.player.x < x);
        Game.waitFor("ship level again", () -> (Integer) Game.getStatic(ShipController.class, "clipWidth") == 23);

        Game.waitFor("ship fires", () -> {
            for (PlayerBullet b : PlayerBulletPool.playerBullets) {
                if (b.active && b.power == 7) {
                    return true;
                }
            }
            return false;
        });
        // Slot 32 turning into type 1 shows that the first spawn row has run.
        Game.waitFor("first spawn row fired", () -> SpriteManager.sprites[32].type == 1);
        int bar = PowerBar.fillWidth;
        Game.waitFor("enemies shot down score", () -> ShipController.score > 0);
        Game.waitFor("bar fills", () -> PowerBar.fillWidth > bar);
        // Three checks against their images' colours: score at (13, 5), spare lives 55 pixels from
        // the right edge at y 5, and bar at (83, 292).
        Game.waitFor("score, spare lives and bar drawn", () -> Game.pixel(13, 5) == Game.colourOf("/front.png")
                && Game.pixel(FY.screen_w - 55, 5) == Game.colourOf("/ming.png") && Game.pixel(83, 292) == Game.colourOf("/eng.png"));
    }
}
