/*
 * Drives ShipController.takeDamage and update directly to check lives, the respawn position, the
 * shield it grants, and what matched cheat sequences change. The game starts once for the class.
 * Before each test the cheat state, shield, ship type, position and bar are reset, so the tests do
 * not depend on their order.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** ShipController.takeDamage through respawn and game over, and what the key sequences change there. */
public class ShipRulesTest {
    @BeforeClass
    public static void startGame() {
        Game.start();
    }

    @Before
    public void newShip() {
        CheatCode.reset();
        ShieldEffect.active = false;
        ShipController.setPlayerType(1);
        ShipController.player.x = 100;
        ShipController.player.y = 200;
        PowerBar.fillWidth = 40;
    }

    @Test
    public void aKillingHitRespawnsBelowWithAShieldAndNoLossDuringRespawn() throws Exception {
        // Zero damage must not cost a life, and the test expects the count to be 5 here.
        ShipController.takeDamage(0);
        assertEquals("no damage, no loss", 5, ShipController.lives);
        ShipController.weaponLevel = 2;
        ShipController.takeDamage(10);
        assertEquals(4, ShipController.lives);
        // A killing hit places the ship centred and 20 pixels below the screen bottom, clears the
        // weapon, and raises a shield with 350 remaining that is paid from the bar.
        assertEquals(FY.screen_w / 2, ShipController.player.x);
        assertEquals(FY.screen_h + 20, ShipController.player.y);
        assertEquals(0, ShipController.weaponLevel);
        assertTrue(ShieldEffect.active);
        assertEquals(350, ShieldEffect.remaining);
        assertEquals("40 less the shield's 24", 16, PowerBar.fillWidth);

        // While the ship is still respawning, a hit that would kill it from health 1 must not take
        // a life.
        ShipController.health = 1;
        ShipController.takeDamage(10);
        assertEquals("no loss while respawning", 4, ShipController.lives);
        // After 100 updates the explosion has ended, health is untouched, and the ship has risen
        // 96 pixels from its respawn point.
        for (int i = 0; i < 100; i++) {
            ShipController.update();
        }
        assertFalse((Boolean) Game.getStatic(ShipController.class, "exploding"));
        assertEquals(1, ShipController.health);
        assertEquals(FY.screen_h + 20 - 96, ShipController.player.y);
    }

    @Test
    public void sequencesRefillLivesGiveTheTopWeaponAndHoldTheScore() {
        // With the first two sequences marked as matched, a killing hit refills lives to 5 and
        // sets weapon level 3, and that level survives a change of ship.
        CheatCode.matched[0] = true;
        CheatCode.matched[1] = true;
        ShipController.lives = 2;
        ShipController.takeDamage(10);
        assertEquals(5, ShipController.lives);
        assertEquals(3, ShipController.weaponLevel);
        ShipController.setPlayerType(2);
        assertEquals(3, ShipController.weaponLevel);

        // With unlocked set, a single update turns the score of 700 into 0.
        CheatCode.unlocked = true;
        ShipController.score = 700;
        ShipController.update();
        assertEquals(0L, ShipController.score);
    }
}
