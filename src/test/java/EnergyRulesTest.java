/*
 * Checks the shared energy rule on PowerBar.fillWidth for BulletPool.trigger, Cannons.fire and
 * ShieldEffect.trigger. For each consumer the test sets the bar, triggers once and compares
 * against a TIERS row. Each consumer also gets one case where nothing is spent.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;

/** The energy tiers shared by the missiles, the cannons and the shield: 76 costs 36, 40 costs 24, 16 costs 16. */
public class EnergyRulesTest {
    /**
     * Each row pairs a starting bar with the bar left after one use. 80 and 76 lose 36, 75 and 40
     * lose 24, 39 and 16 lose 16, and 15 stays put because it is below the lowest tier.
     */
    private static final int[][] TIERS = {{80, 44}, {76, 40}, {75, 51}, {40, 16}, {39, 23}, {16, 0}, {15, 15}};

    @BeforeClass
    public static void startGame() {
        Game.start();
    }

    @Test
    public void missileBurstCostsByTierAndNeedsTheShipOnScreen() throws Exception {
        ShipController.player.y = 200;
        for (int[] tier : TIERS) {
            // Clearing spawning before each row means every row starts a fresh burst, whatever the
            // previous row left behind.
            Game.setStatic(BulletPool.class, "spawning", false);
            PowerBar.fillWidth = tier[0];
            BulletPool.trigger();
            assertEquals("bar " + tier[0], tier[1], PowerBar.fillWidth);
            assertEquals(tier[0] >= 16, Game.getStatic(BulletPool.class, "spawning"));
        }
        Game.setStatic(BulletPool.class, "spawning", false);
        // With the ship at FY.screen_h, off the bottom of the screen, trigger spends nothing and
        // the bar stays at 76.
        ShipController.player.y = FY.screen_h;
        PowerBar.fillWidth = 76;
        BulletPool.trigger();
        assertEquals(76, PowerBar.fillWidth);
    }

    @Test
    public void cannonsFireFourTwoOrOneByTierOneVolleyAtATime() {
        ShipController.player.y = 200;
        // The expected number of active cannons for each TIERS row: four on the 36 tier, two on
        // the 24 tier, one on the 16 tier, and none at 15.
        int[] cannons = {4, 4, 2, 2, 1, 1, 0};
        for (int t = 0; t < TIERS.length; t++) {
            Cannons.reset();
            PowerBar.fillWidth = TIERS[t][0];
            Cannons.fire();
            assertEquals("bar " + TIERS[t][0], TIERS[t][1], PowerBar.fillWidth);
            int active = 0;
            for (Sprite c : Cannons.cannons) {
                active += c.active ? 1 : 0;
            }
            assertEquals(cannons[t], active);
        }
        Cannons.reset();
        PowerBar.fillWidth = 76;
        Cannons.fire();
        // The second fire leaves the bar at 40, because the first volley's cannons are still
        // active.
        Cannons.fire();
        assertEquals("second volley waits", 40, PowerBar.fillWidth);
        // After 151 updates the volley has expired, so the next fire spends the 24 tier and takes
        // 40 to 16.
        for (int i = 0; i < 151; i++) {
            Cannons.updateCannons();
        }
        assertFalse(Cannons.cannons[0].active);
        Cannons.fire();
        assertEquals("fires again once it expired", 16, PowerBar.fillWidth);
    }

    @Test
    public void shieldCostsByTierAndIsIgnoredWhileUp() {
        for (int[] tier : TIERS) {
            ShieldEffect.active = false;
            PowerBar.fillWidth = tier[0];
            ShieldEffect.trigger();
            assertEquals("bar " + tier[0], tier[1], PowerBar.fillWidth);
            assertEquals(tier[0] >= 16, ShieldEffect.active);
        }
        PowerBar.fillWidth = 76;
        ShieldEffect.trigger();
        // A shield bought on the top tier starts with remaining at 300. A trigger while remaining
        // is 5 changes neither the bar nor remaining.
        assertEquals(300, ShieldEffect.remaining);
        ShieldEffect.remaining = 5;
        ShieldEffect.trigger();
        assertEquals("ignored while up", 40, PowerBar.fillWidth);
        assertEquals(5, ShieldEffect.remaining);
    }
}
