/*
 * Plays a real game and hits the ship by placing an enemy bullet on it while the pause menu
 * freezes the world. After resume the hit costs a life, drops an item of type 0, raises the shield
 * and respawns the ship below the screen. With one life left, the same hit ends the game.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 13: a hit costs a life, drops a power-up and respawns the ship from below with a shield; the last one ends the game. */
public class LivesTest {
    private static void shootShip() throws Exception {
        // Spawning while frozen means the ship cannot move away before the bullet is in place.
        Game.freeze();
        EnemyBulletPool.spawn(0, ShipController.player.x, ShipController.player.y, 0, 0);
        Game.resume();
    }

    private static boolean powerUpDropped() throws Exception {
        for (SwayEnemy item : (SwayEnemy[]) Game.getStatic(ItemPool.class, "items")) {
            if (item.active && item.type == 0) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void lostLifeRespawnsFromBelowAndTheLastOneEndsInGameOver() throws Exception {
        Game.play();
        shootShip();
        // A new game starts with 5 lives, so one hit leaves 4.
        Game.waitFor("life lost", () -> ShipController.lives == 4);
        assertTrue(powerUpDropped());
        assertTrue(ShieldEffect.active);
        assertTrue("respawns below the screen", ShipController.player.y > FY.screen_h - 50);
        Game.waitFor("flies in", () -> ShipController.player.y <= FY.screen_h - 76);
        Game.waitFor("respawn done", () -> !(Boolean) Game.getStatic(ShipController.class, "exploding"));
        // Setting remaining to 1 ends the respawn shield on the next step instead of waiting out
        // its full time.
        ShieldEffect.remaining = 1;
        Game.waitFor("shield down", () -> !ShieldEffect.active);

        ShipController.lives = 1;
        shootShip();
        Game.waitFor("game over", () -> ShipController.gameOver);
        assertFalse(ShipController.player.active);
        // On game over the ship is inactive and parked at y 500.
        assertEquals(500, ShipController.player.y);
        Game.waitFor("game-over image", () -> Game.pixel(120, 95) == Game.colourOf("/Gameover.png"));
        Game.waitFor("main menu", () -> Game.shown() == FY.menuCvs);
    }
}
