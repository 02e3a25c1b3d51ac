import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Job 12: stage 1-1 ends by time, the others when their boss dies; after 1-5 comes round two, after 2-3 the
 * success screen and the main menu. Under the pause menu, which freezes the world, the test runs each stage's
 * spawn table on to its boss, clearing the waves before it; then it destroys whatever can be hit, as the
 * player's weapons would.
 */
public class StagesTest {
    private static void endStage() throws Exception {
        Game.freeze();
        while (StageManager.stageIndex == 0 ? Game.tick() < 500 : !bossIn()) {
            SpriteManager.clearHits();
            StageManager.updateStage();
        }
        Game.resume();
        Game.waitFor("stage end", () -> {
            if (hittable()) {
                Game.freeze();
                while (hittable()) {
                    for (Enemy e : SpriteManager.sprites) {
                        if (e.active && e.collidable) {
                            e.takeDamage(100000);
                        }
                    }
                }
                Game.resume();
            }
            return GameCanvas.transitioning || GameCanvas.successShown;
        });
    }

    private static boolean bossIn() {
        for (Enemy e : SpriteManager.sprites) {
            if (e.active && (e.type == 5 || e.type == 6 || e.type == 7 || e.type == 11 || e.type == 14)) {
                return true;
            }
        }
        return false;
    }

    private static boolean hittable() {
        for (Enemy e : SpriteManager.sprites) {
            if (e.active && e.collidable) {
                return true;
            }
        }
        return false;
    }

    private static void expectStage(int index, boolean hard, String name) {
        Game.waitFor(name, () -> StageManager.stageIndex == index && StageManager.hardMode == hard && !GameCanvas.transitioning);
        assertEquals(name, StageManager.stageNames[index]);
    }

    @Test
    public void stagesRunThroughBothRoundsToTheSuccessScreen() throws Exception {
        Game.play();
        CheatCode.matched[0] = true;

        endStage();
        expectStage(1, false, "STAGE 1-2");
        endStage();
        expectStage(2, false, "STAGE 1-3");
        endStage();
        expectStage(3, false, "STAGE 1-4");
        endStage();
        expectStage(4, false, "STAGE 1-5");
        endStage();
        expectStage(1, true, "STAGE 2-1");
        endStage();
        expectStage(2, true, "STAGE 2-2");
        endStage();
        expectStage(3, true, "STAGE 2-3");
        endStage();
        Game.waitFor("success image", () -> Game.pixel(120, 95) == Game.colourOf("/tongguan.png"));
        Game.waitFor("main menu", () -> Game.shown() == FY.menuCvs);

        Game.newGame(1);
        Game.dismissTip();
        GameCanvas.successShown = true; // as the last boss of round two sets it
        Game.waitFor("success image held in the next game too", () -> Game.pixel(120, 95) == Game.colourOf("/tongguan.png"));
        Game.waitFor("main menu", () -> Game.shown() == FY.menuCvs);
    }
}
