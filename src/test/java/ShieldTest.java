/*
 * Checks that key 7 spends power-bar energy to raise a shield, and that the shield swallows an
 * enemy bullet, adding at least 50 points without costing a life. The world is frozen while the
 * bullet is spawned and located, so it cannot move or hit before the test has hold of it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 11: key 7 raises the shield for energy; it absorbs enemy bullets for 50 points each. */
public class ShieldTest {
    @Test
    public void key7RaisesAShieldThatAbsorbsBulletsForPoints() throws Exception {
        Game.play();
        PowerBar.fillWidth = 50;
        Game.press(Game.KEY_7);
        Game.waitFor("shield up", () -> ShieldEffect.active);
        // A fill of 50 less the middle tier's 24 leaves 26, so the bound of 27 allows one pixel of
        // slack.
        assertTrue("middle tier costs 24", PowerBar.fillWidth <= 27);

        Game.freeze();
        int lives = ShipController.lives;
        long score = ShipController.score;
        EnemyBulletPool.spawn(0, ShipController.player.x + 8, ShipController.player.y - 15, 0, 0);
        RingShooter bullet = null;
        for (RingShooter b : (RingShooter[]) Game.getStatic(EnemyBulletPool.class, "bullets")) {
            if (b.active && b.x == ShipController.player.x + 8) {
                bullet = b;
            }
        }
        // The bullet is copied into a local that is never reassigned, because the lambda below can
        // only capture an effectively final variable.
        RingShooter absorbed = bullet;
        Game.resume();
        Game.waitFor("bullet absorbed", () -> !absorbed.active);
        assertTrue(ShipController.score >= score + 50);
        assertEquals(lives, ShipController.lives);
    }
}
