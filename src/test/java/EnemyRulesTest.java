/*
 * Exercises Enemy directly on the sprites of a started game. Spawn sets health, bounds and image
 * from the type, StageManager.stageIndex and hardMode. A player bullet lowers health by its power,
 * and a kill adds score and drops items. Slot 5 of SpriteManager.sprites is reused throughout, so
 * each test respawns it before asserting.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/** Enemy health by stage and round, hits from the player's bullets, and what a destroyed enemy gives. */
public class EnemyRulesTest {
    @BeforeClass
    public static void startGame() {
        Game.start();
    }

    /**
     * Spawns the type at (50, 50) and reads the private health field by reflection. The stage and
     * round statics stay set after the call.
     */
    private static int health(int type, int stage, boolean hard) throws Exception {
        StageManager.stageIndex = stage;
        StageManager.hardMode = hard;
        Enemy e = SpriteManager.sprites[5];
        Enemy.spawn(e, type, 50, 50, 0);
        return (Integer) Game.get(e, "health");
    }

    @Test
    public void healthDependsOnStageAndRound() throws Exception {
        // For type 2 in the first round, health is 300 at stage 0 and 200 at stage 1. In the
        // second round it is 300 at stage 2 and 400 at stage 3. Type 8 at stage 1 goes from 20 to
        // 50 when the round changes.
        assertEquals(300, health(2, 0, false));
        assertEquals(200, health(2, 1, false));
        assertEquals(300, health(2, 2, true));
        assertEquals(400, health(2, 3, true));
        assertEquals(500, health(3, 2, false));
        assertEquals(20, health(8, 1, false));
        assertEquals(50, health(8, 1, true));
        Enemy e = SpriteManager.sprites[5];
        // Type 11 gets its own bounds and the IMG_BOSS2 image.
        Enemy.spawn(e, 11, 0, 0, 0);
        assertEquals(-80, e.boundLeft);
        assertEquals(40, e.boundBottom);
        assertEquals(ImageBank.images[FY.IMG_BOSS2], e.image);
    }

    @Test
    public void aPlayerBulletHurtsByItsPowerAndADestroyedEnemyScores() throws Exception {
        StageManager.stageIndex = 0;
        StageManager.hardMode = false;
        SpriteManager.clearHits();
        PlayerBulletPool.deactivateAll();
        Enemy e = SpriteManager.sprites[5];
        // Subtracting FY.offX lines the enemy up with the bullet fired at x 100 on the next line,
        // so the collision check finds the hit.
        Enemy.spawn(e, 2, 100 - FY.offX, 100, 0);
        PlayerBulletPool.fire(100, 100, 0, -16, 1, 7, true);
        SpriteManager.checkCollisions();
        // A bullet of power 7 takes 300 down to 293, and the bullet is used up by the hit.
        assertEquals(293, Game.get(e, "health"));
        for (PlayerBullet b : PlayerBulletPool.playerBullets) {
            assertFalse("bullet spent", b.active);
        }

        ShipController.score = 0;
        ItemPool.deactivateItems();
        // Damage of exactly the remaining 293 destroys the stage 0 type 2 enemy. It scores 1000
        // and drops three items of type 3.
        e.takeDamage(293);
        assertFalse(e.active);
        assertEquals(1000L, ShipController.score);
        int prizes = 0;
        for (SwayEnemy item : (SwayEnemy[]) Game.getStatic(ItemPool.class, "items")) {
            prizes += item.active && item.type == 3 ? 1 : 0;
        }
        assertEquals(3, prizes);
    }

    @Test
    public void aReusedSlotStartsWithNoPatternAndTwinGunEscortsTakeTheirOwnSlots() throws Exception {
        Enemy e = SpriteManager.sprites[5];
        Enemy.spawn(e, 2, 50, 50, 0);
        ((boolean[]) Game.get(e, "patternActive"))[7] = true;
        Enemy.spawn(e, 2, 50, 50, 0);
        assertFalse("pattern 7 of the dead enemy", ((boolean[]) Game.get(e, "patternActive"))[7]);

        Enemy other = SpriteManager.sprites[15];
        Enemy.spawn(other, 2, 10, 10, 0);
        // Slot 48 is freed and pattern 36 is armed with timer 20. One update then puts a type 15
        // enemy into slot 48, while slot 15 keeps its own enemy.
        SpriteManager.sprites[48].active = false;
        ((boolean[]) Game.get(e, "patternActive"))[36] = true;
        ((short[]) Game.get(e, "patternTimer"))[36] = 20;
        e.update();
        assertEquals("slot 15 keeps its enemy", 2, other.type);
        assertTrue(SpriteManager.sprites[48].active);
        assertEquals(15, SpriteManager.sprites[48].type);
    }
}
