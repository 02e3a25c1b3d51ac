/*
 * Drops one item at a time on the ship and calls ItemPool.collectItems to see what each type
 * gives. Types 2 and 3 add score according to their waveStep frame, type 1 adds energy, and type 0
 * raises weaponLevel.
 */
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/** What ItemPool.collectItems gives for each item the ship touches. */
public class ItemRulesTest {
    @BeforeClass
    public static void startGame() {
        Game.start();
    }

    /**
     * Clears all items, spawns one 5 pixels up and left of the ship so it overlaps, and returns
     * the only active item, found by reflection.
     */
    private static SwayEnemy drop(int type) throws Exception {
        ItemPool.deactivateItems();
        ItemPool.spawnItem(ShipController.player.x - 5, ShipController.player.y - 5, type);
        for (SwayEnemy item : (SwayEnemy[]) Game.getStatic(ItemPool.class, "items")) {
            if (item.active) {
                return item;
            }
        }
        throw new AssertionError("no item");
    }

    @Test
    public void prizeValueFollowsItsFrame() throws Exception {
        int[] frames = {0, 2, 3, 4, 5};
        long[] values = {200, 200, 1000, 500, 1000};
        for (int i = 0; i < frames.length; i++) {
            // Types 2 and 3 alternate over the frames. Frames 0 and 2 give 200, frames 3 and 5
            // give 1000, and frame 4 gives 500.
            drop(i % 2 == 0 ? 2 : 3).waveStep = (short) frames[i];
            ShipController.score = 0;
            ItemPool.collectItems();
            assertEquals("frame " + frames[i], values[i], ShipController.score);
        }
    }

    @Test
    public void energyAddsTenUpTo76AndPowerUpRaisesTheWeapon() throws Exception {
        PowerBar.fillWidth = 50;
        drop(1);
        ItemPool.collectItems();
        assertEquals(60, PowerBar.fillWidth);
        // 70 plus 10 would be 80, but energy stops at 76.
        PowerBar.fillWidth = 70;
        drop(1);
        ItemPool.collectItems();
        assertEquals(76, PowerBar.fillWidth);

        ShipController.weaponLevel = 1;
        SwayEnemy powerUp = drop(0);
        ItemPool.collectItems();
        assertEquals(2, ShipController.weaponLevel);
        // The second collect finds the power-up inactive, so the weapon level stays at 2.
        ItemPool.collectItems();
        assertEquals("collected once", 2, ShipController.weaponLevel);
        assertEquals(false, powerUp.active);
    }
}
