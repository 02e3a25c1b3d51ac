/**
 * StageManager - handles stage flow and spawn data.
 */
final class StageManager {
    /**
     * True from each startStage or restartStage until updateStage has run 50 more times; the 51st
     * update clears it again. Only this method pair sets it and only updateStage clears it.
     */
    static boolean stageActive = false;
    /**
     * Counts updateStage calls while stageActive is true. It is only incremented while the flag is
     * set, so it stays 0 between the flag being cleared and the next start.
     */
    private static int idleTicks = 0;
    /**
     * Holds five labels whose positions 0 to 4 line up with the stageIndex values that updateStage
     * handles. The static block fills it, and releaseSpawnTables sets it to null.
     */
    static String[] stageNames = new String[5];
    /**
     * Only restartStage assigns this, copying the saved value. startStage leaves it as it was, so
     * a fresh start keeps whatever the previous run or restart set.
     */
    static boolean hardMode = false;
    /**
     * Position of the next row still to be spawned in the current stage's table. It only grows
     * during a stage and is reset to 0 by both start methods. Because every table ends with a
     * sentinel row that stops the scan, it never moves past that last row.
     */
    private static int spawnIndex = 0;
    /**
     * Stays -1 after class load until a stage is started. It selects the background setup in the
     * start methods and the spawn table in updateStage. Any value outside 0 to 4 matches no case,
     * so updateStage then spawns nothing and does not advance tickCount.
     */
    public static int stageIndex = -1;
    /**
     * Number of updateStage calls since the stage began, compared against column 0 of the spawn
     * rows. It is only incremented inside cases 0 to 4, and always after that tick's spawns are
     * done.
     */
    private static int tickCount = 0;
    /**
     * Each row reads as {tick, sprite slot, then four values passed unchanged to Enemy.spawn}. A
     * row whose tick is -1 ends the table. The scan only moves forward, so a row spawns at its own
     * tick only if no row before it has a later tick.
     */
    private static short[][] stageZeroSpawns;

    /**
     * Stage 1 table; same row layout and sentinel as the stage 0 table.
     */
    private static short[][] stageOneSpawns;

    /**
     * Stage 2 table; same row layout and sentinel as the stage 0 table.
     */
    private static short[][] stageTwoSpawns;

    /**
     * Stage 3 table; same row layout and sentinel as the stage 0 table.
     */
    private static short[][] stageThreeSpawns;

    /**
     * Stage 4 table; same row layout and sentinel as the stage 0 table.
     */
    private static short[][] stageFourSpawns;

    /**
     * Puts the game at the start of the given stage. It resets the counters, sets the background
     * for that stage, advances the background, then empties the object pools. hardMode is not
     * touched here.
     */
    public static void startStage(int p_stageIndex) {
        // The collection request comes before the index check, so even a call with a negative
        // index triggers it.
        System.gc();
        // A negative index returns before any state changes, so counters, background flags and
        // pools all stay as they were.
        if (p_stageIndex < 0) {
            return;
        }


        // Resetting spawnIndex and tickCount together means the scan restarts at row 0 with time
        // 0. If only one of them were reset, rows would be skipped or spawned at the wrong tick.
        StageManager.stageActive = true;
        StageManager.idleTicks = 0;
        StageManager.stageIndex = p_stageIndex;
        StageManager.spawnIndex = 0;
        StageManager.tickCount = 0;
        // All four background flags are cleared before the switch, so only the flag of the chosen
        // stage ends up set. An index above 4 leaves all four cleared.
        SpaceBackground.moonOffset = -3000L;
        SpaceBackground.dayMode = false;
        SpaceBackground.cloudsEnabled = false;
        SpaceBackground.nightMode = false;
        SpaceBackground.scrolling = false;
        switch (StageManager.stageIndex) {

            // Stages 0 and 1 get the same flag here. They differ only in the tileChance value that
            // updateStage writes on each tick.
            case 0: {
                SpaceBackground.dayMode = true;
                break;
            }
            case 1: {
                SpaceBackground.dayMode = true;
                break;
            }
            case 2: {
                SpaceBackground.cloudsEnabled = true;
                break;
            }
            case 3: {
                SpaceBackground.nightMode = true;
                break;
            }
            // The two scroll speeds are set only here and in restartStage. updateStage writes
            // scrolling again on each tick but never writes the speeds.
            case 4: {
                System.out.println("222222222222");
                SpaceBackground.scrolling = true;
                SpaceBackground.nearScrollSpeed = 1;
                SpaceBackground.farScrollSpeed = 2;

                break;
            }
        }
        // Calls SpaceBackground.update 396 times before the first game tick, so the stage opens
        // with the background already advanced by that many steps instead of at its just-reset
        // state.
        int i = 0;
        while (i < 396) {
            SpaceBackground.update();
            ++i;
        }
        // The hit list and every pool are cleared after the background warm-up. Any change to this
        // list must also be made in restartStage, which repeats the same sequence.
        SpriteManager.clearHits();

        EnemyBulletPool.clearAll();
        ItemPool.deactivateItems();
        PlayerBulletPool.deactivateAll();
        EffectPool.clearAll();
        Cannons.reset();
        BulletPool.clearAll();

    }

    /**
     * Restarts from saved progress. It loads the save first, then does the same reset and
     * background setup as startStage, but takes the stage and hardMode from the save.
     */
    public static void restartStage() {

        // loadProgress must run before savedStage and savedSecondRound are read below; otherwise
        // those fields would still hold whatever they held before this call.
        GameCanvas.loadProgress();
        System.gc();

        // There is no negative-index check here. A negative savedStage is stored as is, and
        // updateStage then matches no case and spawns nothing.
        StageManager.stageActive = true;
        StageManager.idleTicks = 0;
        StageManager.stageIndex = GameCanvas.savedStage;
        // This is the one place that sets hardMode, copying the saved second-round value.
        StageManager.hardMode = GameCanvas.savedSecondRound;
        StageManager.spawnIndex = 0;
        StageManager.tickCount = 0;
        SpaceBackground.moonOffset = -3000L;
        SpaceBackground.dayMode = false;
        SpaceBackground.cloudsEnabled = false;
        SpaceBackground.nightMode = false;
        SpaceBackground.scrolling = false;
        // This switch mirrors the one in startStage case by case. Both must be kept the same, or a
        // restarted stage will look different from a freshly started one.
        switch (StageManager.stageIndex) {

            case 0: {
                SpaceBackground.dayMode = true;
                break;
            }
            case 1: {

                SpaceBackground.dayMode = true;
                break;
            }
            case 2: {
                SpaceBackground.cloudsEnabled = true;
                break;
            }
            case 3: {
                SpaceBackground.nightMode = true;
                break;
            }
            case 4: {
                System.out.println("222222222222");
                SpaceBackground.scrolling = true;
                SpaceBackground.nearScrollSpeed = 1;
                SpaceBackground.farScrollSpeed = 2;

                break;
            }
        }

        // Same 396-step warm-up as in startStage, so a restart opens the background at the same
        // point as a fresh start.
        int i = 0;
        while (i < 396) {
            SpaceBackground.update();
            ++i;
        }
        // Same pool clearing as in startStage, in the same order.
        SpriteManager.clearHits();

        EnemyBulletPool.clearAll();
        ItemPool.deactivateItems();
        PlayerBulletPool.deactivateAll();
        EffectPool.clearAll();
        Cannons.reset();
        BulletPool.clearAll();

    }

    /**
     * Advances the current stage by one tick. It first handles the stageActive countdown, then
     * spawns every row whose tick has been reached, increments tickCount and writes the stage's
     * background flag again. For stages 0 to 4 it expects the spawn tables to still be present.
     */
    public static void updateStage() {
        // Short-circuit: idleTicks is only incremented while stageActive is true. Example: after a
        // start, idleTicks reaches 50 on the 50th call (50 > 50 is false); on the 51st call it
        // becomes 51, so the flag is cleared and the counter goes back to 0.
        if (StageManager.stageActive && ++StageManager.idleTicks > 50) {
            StageManager.stageActive = false;
            StageManager.idleTicks = 0;
        }
        switch (StageManager.stageIndex) {

            case 0: {
                // Reads column 0 before the sentinel test. The sentinel's tick of -1 always passes
                // the first test, so the second test (>= 0) is what stops the scan there. Example
                // at tickCount 80: rows {80,38} and {80,22} both spawn in the same call, and the
                // scan stops at {85,...} because 80 >= 85 is false.
                while (StageManager.tickCount >= stageZeroSpawns[StageManager.spawnIndex][0] && stageZeroSpawns[StageManager.spawnIndex][0] >= 0) {
                    // Column 1 is used as an index into SpriteManager.sprites, so every value in
                    // that column must be a valid slot there. Columns 2 to 5 go to Enemy.spawn in
                    // order.
                    Enemy.spawn(SpriteManager.sprites[stageZeroSpawns[StageManager.spawnIndex][1]], stageZeroSpawns[StageManager.spawnIndex][2], stageZeroSpawns[StageManager.spawnIndex][3], stageZeroSpawns[StageManager.spawnIndex][4], stageZeroSpawns[StageManager.spawnIndex][5]);
                    // Moving the index past each row spawned means a row never spawns twice. The
                    // next call picks up from the first row not yet reached.
                    StageManager.spawnIndex++;
                }

                // Pre-increment: tickCount is checked after the spawn scan, so a row with tick 50
                // spawns on the 51st call. The last stage 0 row has tick 430. On the 501st call
                // tickCount becomes 501 and transitioning is set, and it is set again on every
                // later call. Of the five cases, only stage 0 sets it here.
                if (++StageManager.tickCount > 500) {
                    GameCanvas.transitioning = true;

                }
                // The background flags and tileChance are set again on every update. A change
                // made elsewhere during the stage therefore lasts only until the next update.
                SpaceBackground.dayMode = true;

                // Stage 0 writes 20 and stage 1 writes 60. After a stage 1 run, stage 2 therefore
                // keeps 60 unless something else changes it.
                SpaceBackground.tileChance = 20;
                break;
            }
            case 1: {
                // Same scan as stage 0, applied to the stage 1 table. Stage 1 has no end check
                // here; tickCount keeps growing after the last row at tick 1500, and the scan
                // stays parked on the sentinel.
                while (StageManager.tickCount >= stageOneSpawns[StageManager.spawnIndex][0] && stageOneSpawns[StageManager.spawnIndex][0] >= 0) {
                    Enemy.spawn(SpriteManager.sprites[stageOneSpawns[StageManager.spawnIndex][1]], stageOneSpawns[StageManager.spawnIndex][2], stageOneSpawns[StageManager.spawnIndex][3], stageOneSpawns[StageManager.spawnIndex][4], stageOneSpawns[StageManager.spawnIndex][5]);
                    StageManager.spawnIndex++;
                }
                ++StageManager.tickCount;

                SpaceBackground.dayMode = true;
                // Written on every tick, as in stage 0, so stage 1 ends up with this value
                // whatever was set before.
                SpaceBackground.tileChance = 60;
                break;
            }
            case 2: {
                // Because the scan only moves forward, the stage 2 rows {100,21}, {100,22} and
                // {100,23}, which follow rows with tick 110, are reached only when tickCount is
                // 110. They spawn in that call, right after {110,30} and {110,31}.
                while (StageManager.tickCount >= stageTwoSpawns[StageManager.spawnIndex][0] && stageTwoSpawns[StageManager.spawnIndex][0] >= 0) {
                    Enemy.spawn(SpriteManager.sprites[stageTwoSpawns[StageManager.spawnIndex][1]], stageTwoSpawns[StageManager.spawnIndex][2], stageTwoSpawns[StageManager.spawnIndex][3], stageTwoSpawns[StageManager.spawnIndex][4], stageTwoSpawns[StageManager.spawnIndex][5]);
                    StageManager.spawnIndex++;

                }
                ++StageManager.tickCount;

                // Stages 2 to 4 only set their flag again. They leave tileChance at whatever
                // value it last had.
                SpaceBackground.cloudsEnabled = true;

                break;
            }
            case 3: {
                // Stage 3 scan. The row {400,11} follows {405,39}, so at tickCount 400 the scan
                // stops at 405; at 405 both rows spawn in the same call. The same happens to
                // {600,12}, which spawns at 605.
                while (StageManager.tickCount >= stageThreeSpawns[StageManager.spawnIndex][0] && stageThreeSpawns[StageManager.spawnIndex][0] >= 0) {
                    Enemy.spawn(SpriteManager.sprites[stageThreeSpawns[StageManager.spawnIndex][1]], stageThreeSpawns[StageManager.spawnIndex][2], stageThreeSpawns[StageManager.spawnIndex][3], stageThreeSpawns[StageManager.spawnIndex][4], stageThreeSpawns[StageManager.spawnIndex][5]);
                    StageManager.spawnIndex++;
                }
                ++StageManager.tickCount;

                // Written on every tick, as in the other stages, so a change made elsewhere lasts
                // only until the next call.
                SpaceBackground.nightMode = true;

                break;
            }
            case 4: {


                // Stage 4 scan. Its table is in non-decreasing tick order, so every row spawns at
                // its own tick, the last one at 1600.
                while (StageManager.tickCount >= stageFourSpawns[StageManager.spawnIndex][0] && stageFourSpawns[StageManager.spawnIndex][0] >= 0) {
                    Enemy.spawn(SpriteManager.sprites[stageFourSpawns[StageManager.spawnIndex][1]], stageFourSpawns[StageManager.spawnIndex][2], stageFourSpawns[StageManager.spawnIndex][3], stageFourSpawns[StageManager.spawnIndex][4], stageFourSpawns[StageManager.spawnIndex][5]);
                    StageManager.spawnIndex++;
                }
                ++StageManager.tickCount;
                // Only scrolling is written here; the two scroll speeds keep the values set by the
                // start methods.
                SpaceBackground.scrolling = true;

                break;
            }
        }

    }

    static {
        // Runs once when the class is loaded. Each name is a separate String object placed at the
        // index of the stage it labels.
        StageManager.stageNames[0] = new String("STAGE 1-1");
        StageManager.stageNames[1] = new String("STAGE 1-2");
        StageManager.stageNames[2] = new String("STAGE 1-3");
        StageManager.stageNames[3] = new String("STAGE 1-4");
        StageManager.stageNames[4] = new String("STAGE 1-5");
        // These repeat the field initializers, so after loading the class the scan is at row 0,
        // tick 0, with no stage selected.
        StageManager.tickCount = 0;
        StageManager.spawnIndex = 0;
        StageManager.stageIndex = -1;


        // Stage 0 rows run from tick 50 to 430 in non-decreasing order. Several share a tick and
        // spawn together: at tick 130 two rows, at tick 170 four rows.
        StageManager.stageZeroSpawns =  new short[][]{

                {50, 32, 1, 56, -10, 1},
                {55, 33, 1, 56, -10, 1},
                {60, 34, 1, 56, -10, 1},
                {65, 35, 1, 56, -10, 1},
                {70, 36, 1, 56, -10, 1},
                {75, 37, 1, 56, -10, 1},
                {80, 38, 1, 56, -10, 1},
                {80, 22, 1, 120, -10, 2},
                {85, 39, 1, 56, -10, 1},
                {85, 23, 1, 120, -10, 2},
                {90, 24, 1, 120, -10, 2},
                {95, 25, 1, 120, -10, 2},
                {100, 26, 1, 120, -10, 2},
                {105, 27, 1, 120, -10, 2},
                {110, 28, 1, 120, -10, 2},
                {115, 21, 1, 120, -10, 2},
                {130, 29, 1, 30, -10, 3},
                {130, 30, 1, 146, -10, 4},
                {140, 31, 1, 30, -10, 3},
                {140, 32, 1, 146, -10, 4},
                {150, 33, 1, 30, -10, 3},
                {150, 34, 1, 146, -10, 4},
                {160, 35, 1, 30, -10, 3},
                {160, 36, 1, 146, -10, 4},
                {160, 11, 2, 60, -10, 21},
                {170, 37, 1, 30, -10, 3},
                {170, 38, 1, 146, -10, 4},
                {170, 39, 1, 30, -10, 3},
                {170, 40, 1, 146, -10, 4},
                {190, 23, 4, 180, -10, 22},
                {190, 24, 4, 220, -20, 22},
                {210, 27, 4, -5, -30, 24},
                {210, 28, 4, -45, -40, 24},

                {255, 48, 1, 56, -10, 5},
                {260, 49, 1, 56, -10, 5},
                {265, 50, 1, 56, -10, 5},
                {270, 31, 1, 56, -10, 5},
                {275, 33, 1, 56, -10, 5},
                {280, 34, 1, 56, -10, 5},
                {285, 35, 1, 56, -10, 5},
                {290, 36, 1, 56, -10, 5},
                {295, 37, 1, 56, -10, 5},
                {300, 38, 1, 56, -10, 5},
                {305, 39, 1, 56, -10, 5},
                {310, 40, 1, 56, -10, 5},
                {315, 41, 1, 56, -10, 5},
                {320, 11, 2, 120, -10, 21},
                {320, 42, 1, 56, -10, 5},
                {325, 43, 1, 56, -10, 5},
                {330, 44, 1, 56, -10, 5},
                {355, 48, 1, 56, -10, 5},
                {360, 49, 1, 56, -10, 5},
                {365, 50, 1, 56, -10, 5},
                {370, 31, 1, 56, -10, 5},
                {375, 33, 1, 56, -10, 5},
                {380, 34, 1, 56, -10, 5},
                {385, 35, 1, 56, -10, 5},
                {390, 36, 1, 56, -10, 5},
                {395, 37, 1, 56, -10, 5},
                {400, 38, 1, 56, -10, 5},
                {405, 39, 1, 56, -10, 5},
                {410, 40, 1, 56, -10, 5},
                {415, 41, 1, 56, -10, 5},
                {420, 42, 1, 56, -10, 5},
                {425, 43, 1, 56, -10, 5},
                {430, 44, 1, 56, -10, 5},

                {-1, 2, 3, 4, 5, 6}
        };

        // Stage 1 groups many rows on the same tick; at tick 140 seven rows spawn in one call. Its
        // last real row has tick 1500.
        StageManager.stageOneSpawns = new short[][]{

                {50, 21, 12, 5, -10, 19},
                {50, 22, 1, 25, -25, 19},
                {50, 23, 1, 8, -40, 19},
                {80, 24, 1, 171, -10, 20},
                {80, 25, 1, 151, -25, 20},
                {80, 26, 1, 178, -40, 20},
                {110, 27, 1, 5, -40, 19},
                {110, 28, 1, 25, -55, 19},
                {110, 29, 1, 8, -70, 19},
                {140, 30, 1, 171, -40, 20},
                {140, 31, 1, 151, -55, 20},
                {140, 32, 1, 178, -70, 20},

                {140, 0, 9, 140, -20, 13},
                {140, 1, 8, 140, -20, 13},

                {140, 2, 9, 200, -50, 14},
                {140, 3, 8, 200, -50, 14},

                {170, 21, 1, 5, -10, 19},
                {170, 22, 1, 25, -25, 19},
                {170, 23, 1, 8, -40, 19},
                {200, 24, 12, 171, -10, 20},
                {200, 25, 1, 151, -25, 20},
                {200, 26, 1, 178, -40, 20},

                {230, 4, 9, 80, -20, 13},
                {230, 5, 8, 80, -20, 13},

                {230, 10, 9, -20, -20, 16},
                {230, 11, 10, -20, -20, 16},
                {260, 27, 1, 5, -40, 28},
                {260, 28, 1, 25, -55, 28},
                {280, 6, 9, 150, -20, 13},
                {280, 7, 8, 150, -20, 13},

                {280, 8, 9, 200, -60, 14},
                {280, 9, 8, 200, -60, 14},

                {300, 12, 9, 40, -10, 18},
                {300, 13, 10, 40, -10, 18},

                {300, 56, 1, 171, -40, 29},
                {300, 51, 1, 151, -55, 29},
                {300, 52, 1, 178, -70, 29},
                {330, 53, 1, 5, -40, 28},
                {330, 54, 1, 25, -55, 28},
                {330, 55, 1, 8, -70, 28},
                {360, 36, 1, 171, -40, 29},
                {360, 37, 1, 151, -55, 29},
                {360, 38, 1, 178, -70, 29},
                {390, 39, 1, 5, -40, 19},
                {390, 40, 1, 25, -55, 19},
                {390, 41, 1, 8, -70, 19},

                {390, 14, 9, 70, -10, 18},
                {390, 15, 10, 70, -10, 18},

                {420, 42, 1, 5, -40, 28},
                {420, 43, 1, 25, -55, 28},
                {420, 44, 1, 8, -70, 28},

                {450, 16, 9, 30, -10, 17},
                {450, 17, 10, 30, -10, 17},

                {450, 45, 1, 171, -40, 20},
                {450, 46, 1, 151, -55, 20},
                {450, 47, 1, 178, -70, 20},
                {450, 18, 9, 140, -20, 13},
                {450, 19, 8, 140, -20, 13},
                {450, 20, 9, 200, -50, 14},
                {450, 21, 8, 200, -50, 14},

                {450, 30, 3, 88, -30, 30},

                {470, 48, 12, 171, -40, 29},
                {470, 49, 1, 151, -55, 29},
                {470, 50, 1, 178, -70, 29},

                {500, 56, 1, 5, -40, 28},
                {500, 51, 1, 25, -55, 28},
                {500, 52, 1, 8, -70, 28},
                {530, 53, 1, 171, -40, 29},
                {530, 54, 1, 151, -55, 29},
                {530, 55, 1, 178, -70, 29},

                {560, 22, 9, 90, -10, 18},
                {560, 23, 10, 90, -10, 18},

                {560, 36, 1, 5, -40, 19},
                {560, 37, 1, 25, -55, 19},
                {560, 38, 1, 8, -70, 19},

                {580, 24, 9, 130, -10, 17},
                {580, 25, 10, 130, -10, 17},

                {610, 39, 1, 171, -40, 20},
                {610, 40, 1, 151, -55, 20},
                {610, 41, 1, 178, -70, 20},

                {630, 26, 9, 60, -20, 13},
                {630, 27, 8, 60, -20, 13},

                {660, 42, 1, 5, -40, 19},
                {660, 43, 1, 25, -55, 19},
                {660, 44, 1, 8, -70, 19},

                {690, 45, 1, 171, -40, 20},
                {690, 46, 1, 151, -55, 20},
                {690, 47, 1, 178, -70, 20},

                {710, 28, 9, 200, -50, 14},
                {710, 29, 8, 200, -50, 14},

                {710, 65, 1, 5, -40, 28},
                {710, 66, 1, 25, -55, 28},
                {710, 67, 1, 8, -70, 28},

                {730, 0, 9, 40, -10, 17},
                {730, 1, 10, 40, -10, 17},

                {750, 49, 1, 171, -40, 29},
                {750, 50, 1, 151, -55, 29},
                {750, 51, 1, 178, -70, 29},
                {780, 52, 12, 5, -40, 19},
                {780, 53, 1, 25, -55, 19},
                {780, 54, 1, 8, -70, 19},
                {810, 55, 1, 171, -40, 20},
                {810, 56, 1, 151, -55, 20},
                {810, 57, 1, 178, -70, 20},
                {840, 36, 1, 5, -40, 28},
                {840, 37, 1, 25, -55, 28},
                {840, 38, 1, 8, -70, 28},
                {840, 52, 1, 5, -40, 19},
                {840, 53, 1, 25, -55, 19},
                {840, 54, 1, 8, -70, 19},

                {840, 2, 9, 140, -20, 13},
                {840, 3, 8, 140, -20, 13},

                {840, 4, 9, 200, -50, 14},
                {840, 5, 8, 200, -50, 14},

                {840, 31, 2, 60, -30, 31},
                {870, 32, 2, 160, -30, 31},

                {870, 39, 1, 171, -40, 29},
                {870, 40, 1, 151, -55, 29},
                {870, 41, 1, 178, -70, 29},
                {870, 42, 1, 171, -40, 20},
                {870, 43, 1, 151, -55, 20},
                {870, 44, 1, 178, -70, 20},

                {900, 6, 9, -20, -20, 16},
                {900, 7, 10, -20, -20, 16},
                {920, 8, 1, 5, -40, 28},
                {920, 9, 1, 25, -55, 28},
                {920, 36, 1, 5, -40, 28},
                {920, 37, 1, 25, -55, 28},
                {920, 38, 1, 8, -70, 28},
                {920, 52, 1, 5, -40, 19},
                {920, 53, 1, 25, -55, 19},
                {920, 54, 1, 8, -70, 19},

                {950, 39, 1, 171, -40, 29},
                {950, 40, 1, 151, -55, 29},
                {950, 41, 1, 178, -70, 29},
                {950, 42, 1, 171, -40, 20},
                {950, 43, 1, 151, -55, 20},
                {950, 44, 1, 178, -70, 20},

                {980, 52, 1, 5, -40, 19},
                {980, 53, 1, 25, -55, 19},
                {980, 54, 1, 8, -70, 19},
                {1010, 42, 1, 171, -40, 20},
                {1010, 43, 1, 151, -55, 20},
                {1010, 44, 1, 178, -70, 20},

                {1040, 60, 12, 5, -40, 19},
                {1040, 61, 1, 25, -55, 19},
                {1040, 62, 1, 8, -70, 19},
                {1070, 63, 1, 171, -40, 20},
                {1070, 64, 1, 151, -55, 20},
                {1070, 65, 1, 178, -70, 20},

                {1150, 19, 13, 88, -50, 32},
                {1150, 20, 14, 88, -50, 32},

                {1300, 60, 12, 5, -40, 19},
                {1300, 61, 1, 25, -55, 19},
                {1300, 62, 1, 8, -70, 19},
                {1500, 63, 1, 171, -40, 20},
                {1500, 64, 1, 151, -55, 20},
                {1500, 65, 1, 178, -70, 20},
                {-1, 2, 3, 4, 5, 6}
        };

        // Stage 2 is not fully in tick order; the tick 100 rows placed after tick 110 rows spawn
        // at 110, as traced in updateStage. Its last real rows have tick 1400.
        StageManager.stageTwoSpawns = new short[][]{

                {50, 21, 12, 30, -40, 2},
                {50, 22, 1, 60, -25, 2},
                {50, 23, 1, 90, -10, 2},

                {80, 24, 1, 48, -10, 6},
                {80, 25, 1, 88, -20, 6},

                {90, 26, 1, 48, -10, 6},
                {90, 27, 1, 88, -20, 6},

                {100, 28, 1, 48, -10, 6},
                {100, 29, 1, 88, -20, 6},

                {110, 30, 1, 48, -10, 6},
                {110, 31, 1, 88, -20, 6},

                {100, 21, 12, 146, -40, 1},
                {100, 22, 1, 116, -25, 1},
                {100, 23, 1, 86, -10, 1},

                {150, 11, 2, 60, -10, 21},

                {200, 21, 12, 30, -40, 2},
                {200, 22, 1, 60, -25, 2},
                {200, 23, 1, 90, -10, 2},


                {230, 12, 2, 140, -30, 21},


                {250, 21, 12, 146, -40, 1},
                {250, 22, 1, 116, -25, 1},
                {250, 23, 1, 86, -10, 1},


                {280, 24, 1, 186, 150, 11},
                {280, 25, 1, 186, 120, 11},

                {280, 32, 1, -10, 150, 10},
                {280, 33, 1, -10, 120, 10},


                {300, 26, 1, 186, 150, 11},
                {300, 27, 1, 186, 120, 11},

                {300, 34, 1, -10, 150, 10},
                {300, 35, 1, -10, 120, 10},

                {320, 28, 1, 186, 150, 11},
                {320, 29, 1, 186, 120, 11},

                {320, 36, 1, -10, 150, 10},
                {320, 37, 1, -10, 120, 10},

                {340, 30, 1, 186, 150, 11},
                {340, 31, 1, 186, 120, 11},

                {340, 38, 1, -10, 150, 10},
                {340, 39, 1, -10, 120, 10},


                {360, 21, 4, 180, 30, 22},
                {360, 22, 4, 220, 20, 22},

                {380, 23, 4, 180, 10, 22},
                {380, 24, 4, 220, 0, 22},

                {380, 25, 4, -5, 10, 24},


                {380, 26, 4, -45, 0, 24},

                {400, 27, 4, -5, -10, 24},
                {400, 28, 4, -45, -20, 24},

                {400, 29, 4, 180, -10, 22},
                {400, 30, 4, 220, -20, 22},

                {420, 31, 4, -5, -30, 24},
                {420, 32, 4, -45, -40, 24},

                {450, 13, 3, 88, -30, 23},
                {500, 33, 12, 146, -40, 1},
                {500, 34, 1, 116, -25, 1},
                {500, 35, 1, 86, -10, 1},

                {600, 21, 4, 180, 30, 22},
                {600, 22, 4, 220, 20, 22},

                {620, 23, 4, 180, 10, 22},
                {620, 24, 4, 220, 0, 22},

                {640, 25, 4, 180, -10, 22},
                {640, 26, 4, 220, -20, 22},
                {640, 27, 1, -10, 150, 26},
                {650, 28, 1, -10, 150, 26},
                {660, 29, 1, -10, 150, 26},
                {670, 30, 1, -10, 150, 26},
                {680, 31, 1, -10, 150, 26},
                {690, 32, 1, -10, 150, 26},

                {700, 33, 4, -5, 30, 24},
                {700, 34, 4, -45, 20, 24},

                {720, 35, 4, -5, 10, 24},
                {720, 36, 4, -45, 0, 24},

                {740, 37, 4, -5, -10, 24},
                {740, 38, 4, -45, -20, 24},

                {740, 38, 1, 186, 150, 25},
                {750, 40, 1, 186, 150, 25},
                {760, 41, 1, 186, 150, 25},
                {770, 42, 1, 186, 150, 25},
                {780, 43, 1, 186, 150, 25},
                {790, 44, 1, 186, 150, 25},

                {800, 21, 4, 180, 30, 22},
                {800, 22, 4, 220, 20, 22},

                {820, 23, 4, 180, 10, 22},
                {820, 24, 4, 220, 0, 22},

                {840, 25, 4, 180, -10, 22},
                {840, 26, 4, 220, -20, 22},
                {840, 27, 1, -10, 150, 26},

                {850, 11, 2, 60, -70, 27},
                {850, 28, 1, -10, 150, 26},
                {860, 29, 1, -10, 150, 26},
                {870, 30, 1, -10, 150, 26},
                {880, 31, 1, -10, 150, 26},
                {890, 32, 1, -10, 150, 26},

                {900, 33, 4, -5, 30, 24},
                {900, 12, 2, 140, -60, 27},
                {900, 34, 4, -45, 20, 24},

                {920, 35, 4, -5, 10, 24},
                {920, 36, 4, -45, 0, 24},

                {940, 37, 4, -5, -10, 24},
                {940, 38, 4, -45, -20, 24},

                {940, 38, 1, 186, 150, 25},
                {950, 40, 1, 186, 150, 25},
                {960, 41, 1, 186, 150, 25},
                {970, 42, 1, 186, 150, 25},
                {980, 43, 1, 186, 150, 25},
                {990, 44, 1, 186, 150, 25},

                {1000, 13, 2, 170, -30, 21},

                {1000, 21, 1, 30, -10, 3},
                {1020, 22, 1, 30, -10, 3},
                {1030, 23, 1, 30, -10, 3},
                {1040, 24, 1, 30, -10, 3},
                {1050, 25, 1, 30, -10, 3},
                {1060, 26, 1, 30, -10, 3},
                {1070, 27, 1, 30, -10, 3},
                {1080, 28, 1, 30, -10, 3},

                {1100, 14, 2, 50, -30, 21},

                {1100, 21, 1, 146, -10, 4},
                {1120, 22, 1, 146, -10, 4},
                {1130, 23, 1, 146, -10, 4},
                {1140, 24, 1, 146, -10, 4},
                {1150, 25, 1, 146, -10, 4},
                {1160, 26, 1, 146, -10, 4},
                {1170, 27, 1, 146, -10, 4},
                {1180, 28, 1, 146, -10, 4},

                {1200, 15, 2, 100, -50, 21},

                {1200, 21, 1, 30, -10, 3},
                {1200, 22, 1, 146, -10, 4},
                {1210, 23, 1, 30, -10, 3},
                {1210, 24, 1, 146, -10, 4},
                {1220, 25, 1, 30, -10, 3},
                {1220, 26, 1, 146, -10, 4},
                {1230, 27, 1, 30, -10, 3},
                {1230, 28, 1, 146, -10, 4},
                {1240, 29, 1, 30, -10, 3},
                {1240, 30, 1, 146, -10, 4},
                {1250, 31, 1, 30, -10, 3},
                {1250, 32, 1, 146, -10, 4},

                {1400, 19, 6, 88, -60, 35},
                {1400, 20, 7, 88, -50, 35},

                {-1, 2, 3, 4, 5, 6}
        };

        // Stage 3 has two rows placed after a later tick, at 400 and 600; both spawn five ticks
        // late. Its last real row has tick 1500.
        StageManager.stageThreeSpawns = new short[][]{

                {50, 21, 1, 30, -10, 6},
                {50, 22, 1, 50, -20, 6},
                {50, 23, 12, 70, -20, 6},
                {50, 24, 1, 90, -10, 6},

                {70, 25, 1, 100, -10, 6},
                {70, 26, 1, 120, -20, 6},
                {70, 27, 1, 140, -20, 6},
                {70, 28, 1, 160, -10, 6},

                {100, 29, 1, 30, -10, 6},
                {100, 30, 1, 50, -20, 6},
                {100, 31, 1, 70, -20, 6},
                {100, 32, 1, 90, -10, 6},

                {130, 33, 1, 100, -10, 6},
                {130, 34, 1, 120, -20, 6},
                {130, 35, 1, 140, -20, 6},
                {130, 36, 1, 160, -10, 6},

                {150, 21, 12, 76, -10, 1},
                {150, 22, 1, 100, -10, 2},

                {160, 23, 1, 76, -10, 1},
                {160, 24, 1, 100, -10, 2},
                {170, 25, 1, 76, -10, 1},
                {170, 26, 1, 100, -10, 2},
                {180, 27, 1, 76, -10, 1},
                {180, 28, 1, 100, -10, 2},

                {200, 10, 3, 48, -10, 33},
                {230, 22, 1, 120, -10, 2},
                {235, 23, 1, 120, -10, 2},
                {240, 24, 1, 120, -10, 2},
                {245, 25, 1, 120, -10, 2},
                {250, 26, 1, 120, -10, 2},
                {255, 27, 1, 120, -10, 2},
                {260, 28, 1, 120, -10, 2},
                {265, 29, 1, 120, -10, 2},

                {270, 32, 1, 56, -10, 1},
                {275, 33, 1, 56, -10, 1},
                {280, 34, 1, 56, -10, 1},
                {285, 35, 1, 56, -10, 1},
                {290, 36, 1, 56, -10, 1},
                {295, 37, 1, 56, -10, 1},
                {300, 38, 1, 56, -10, 1},
                {305, 39, 1, 56, -10, 1},

                {330, 22, 1, 120, -10, 2},
                {335, 23, 1, 120, -10, 2},
                {340, 24, 1, 120, -10, 2},
                {345, 25, 1, 120, -10, 2},
                {350, 26, 1, 120, -10, 2},
                {355, 27, 1, 120, -10, 2},
                {360, 28, 1, 120, -10, 2},
                {365, 29, 1, 120, -10, 2},


                {370, 32, 1, 56, -10, 1},
                {375, 33, 1, 56, -10, 1},
                {380, 34, 1, 56, -10, 1},
                {385, 35, 1, 56, -10, 1},
                {390, 36, 1, 56, -10, 1},
                {395, 37, 1, 56, -10, 1},
                {400, 38, 1, 56, -10, 1},
                {405, 39, 1, 56, -10, 1},



                {400, 11, 3, 130, -20, 33},

                {430, 22, 12, 120, -10, 2},
                {435, 23, 1, 120, -10, 2},
                {440, 24, 1, 120, -10, 2},
                {445, 25, 1, 120, -10, 2},
                {450, 26, 1, 120, -10, 2},
                {455, 27, 1, 120, -10, 2},
                {460, 28, 1, 120, -10, 2},
                {465, 29, 1, 120, -10, 2},

                {470, 32, 1, 56, -10, 1},
                {475, 33, 1, 56, -10, 1},
                {480, 34, 1, 56, -10, 1},
                {485, 35, 1, 56, -10, 1},
                {490, 36, 1, 56, -10, 1},
                {495, 37, 1, 56, -10, 1},
                {500, 38, 1, 56, -10, 1},
                {505, 39, 1, 56, -10, 1},

                {530, 22, 1, 120, -10, 2},
                {535, 23, 1, 120, -10, 2},
                {540, 24, 1, 120, -10, 2},
                {545, 25, 1, 120, -10, 2},
                {550, 26, 1, 120, -10, 2},
                {555, 27, 1, 120, -10, 2},
                {560, 28, 1, 120, -10, 2},
                {565, 29, 1, 120, -10, 2},


                {570, 32, 1, 56, -10, 1},
                {575, 33, 1, 56, -10, 1},
                {580, 34, 1, 56, -10, 1},
                {585, 35, 1, 56, -10, 1},
                {590, 36, 1, 56, -10, 1},
                {595, 37, 1, 56, -10, 1},
                {600, 38, 1, 56, -10, 1},
                {605, 39, 1, 56, -10, 1},

                {600, 12, 3, 88, -50, 33},
                {630, 22, 1, 120, -10, 2},
                {635, 23, 1, 120, -10, 2},
                {640, 24, 1, 120, -10, 2},
                {645, 25, 1, 120, -10, 2},
                {650, 26, 1, 120, -10, 2},
                {655, 27, 1, 120, -10, 2},
                {660, 28, 1, 120, -10, 2},
                {665, 29, 1, 120, -10, 2},

                {670, 32, 1, 56, -10, 1},
                {675, 33, 1, 56, -10, 1},
                {680, 34, 1, 56, -10, 1},
                {685, 35, 1, 56, -10, 1},
                {690, 36, 1, 56, -10, 1},
                {695, 37, 1, 56, -10, 1},
                {700, 38, 1, 56, -10, 1},
                {705, 39, 1, 56, -10, 1},

                {730, 22, 1, 120, -10, 2},
                {735, 23, 1, 120, -10, 2},
                {740, 24, 1, 120, -10, 2},
                {745, 25, 1, 120, -10, 2},
                {750, 26, 1, 120, -10, 2},
                {755, 27, 1, 120, -10, 2},
                {760, 28, 1, 120, -10, 2},
                {765, 29, 1, 120, -10, 2},


                {770, 32, 1, 56, -10, 1},
                {775, 33, 1, 56, -10, 1},
                {780, 34, 1, 56, -10, 1},
                {785, 35, 1, 56, -10, 1},
                {790, 36, 1, 56, -10, 1},
                {795, 37, 1, 56, -10, 1},
                {800, 38, 1, 56, -10, 1},
                {805, 39, 1, 56, -10, 1},

                {850, 21, 1, 30, -10, 6},
                {850, 22, 1, 50, -20, 6},
                {850, 23, 12, 70, -20, 6},
                {850, 24, 1, 90, -10, 6},
                {870, 25, 1, 100, -10, 6},
                {870, 26, 1, 120, -20, 6},
                {870, 27, 1, 140, -20, 6},
                {870, 28, 1, 160, -10, 6},

                {900, 29, 1, 30, -10, 6},
                {900, 30, 1, 50, -20, 6},
                {900, 31, 12, 70, -20, 6},
                {900, 20, 1, 90, -10, 6},
                {920, 21, 1, 100, -10, 6},
                {920, 22, 1, 120, -20, 6},
                {920, 23, 1, 140, -20, 6},
                {920, 24, 1, 160, -10, 6},

                {930, 1, 1, 56, -10, 5},
                {940, 2, 1, 56, -10, 5},
                {950, 3, 1, 56, -10, 5},
                {960, 4, 1, 56, -10, 5},

                {970, 16, 2, 140, -30, 34},

                {975, 33, 1, 56, -10, 5},
                {980, 34, 1, 56, -10, 5},
                {985, 35, 1, 56, -10, 5},
                {990, 36, 1, 56, -10, 5},
                {995, 37, 1, 56, -10, 5},
                {1000, 38, 1, 56, -10, 5},
                {1005, 39, 1, 56, -10, 5},
                {1010, 40, 1, 56, -10, 5},
                {1015, 41, 1, 56, -10, 5},
                {1020, 42, 1, 56, -10, 5},
                {1025, 43, 1, 56, -10, 5},
                {1030, 44, 1, 56, -10, 5},

                {1045, 46, 1, 56, -10, 5},
                {1050, 47, 1, 56, -10, 5},
                {1050, 32, 1, 56, -10, 5},
                {1055, 48, 1, 56, -10, 5},
                {1060, 49, 1, 56, -10, 5},
                {1065, 50, 1, 56, -10, 5},
                {1070, 31, 1, 56, -10, 5},
                {1075, 33, 1, 56, -10, 5},
                {1080, 34, 1, 56, -10, 5},
                {1085, 35, 1, 56, -10, 5},
                {1090, 36, 1, 56, -10, 5},
                {1095, 37, 1, 56, -10, 5},
                {1100, 38, 1, 56, -10, 5},
                {1105, 39, 1, 56, -10, 5},
                {1110, 40, 1, 56, -10, 5},
                {1115, 41, 1, 56, -10, 5},
                {1120, 42, 1, 56, -10, 5},
                {1125, 43, 1, 56, -10, 5},
                {1130, 44, 1, 56, -10, 5},

                {1130, 15, 2, 40, -10, 34},

                {1135, 45, 1, 56, -10, 5},
                {1140, 46, 1, 56, -10, 5},
                {1145, 47, 1, 56, -10, 5},
                {1150, 31, 1, 56, -10, 5},
                {1155, 33, 1, 56, -10, 5},
                {1160, 34, 1, 56, -10, 5},
                {1165, 35, 1, 56, -10, 5},
                {1170, 36, 1, 56, -10, 5},
                {1175, 37, 1, 56, -10, 5},
                {1180, 38, 1, 56, -10, 5},
                {1185, 39, 1, 56, -10, 5},
                {1190, 40, 1, 56, -10, 5},
                {1195, 41, 1, 56, -10, 5},
                {1200, 42, 1, 56, -10, 5},

                {1200, 14, 2, 90, -20, 34},

                {1200, 21, 1, 30, -10, 6},
                {1200, 22, 1, 50, -20, 6},
                {1200, 23, 1, 70, -20, 6},
                {1200, 24, 1, 90, -10, 6},
                {1220, 25, 1, 100, -10, 6},
                {1220, 26, 1, 120, -20, 6},
                {1220, 27, 1, 140, -20, 6},
                {1220, 28, 1, 160, -10, 6},

                {1250, 29, 1, 30, -10, 6},
                {1250, 30, 1, 50, -20, 6},
                {1250, 31, 1, 70, -20, 6},
                {1250, 32, 1, 90, -10, 6},
                {1270, 33, 1, 100, -10, 6},
                {1270, 34, 1, 120, -20, 6},
                {1270, 35, 1, 140, -20, 6},
                {1270, 36, 1, 160, -10, 6},

                {1300, 21, 1, 30, -10, 6},
                {1300, 22, 1, 50, -20, 6},
                {1300, 23, 1, 70, -20, 6},
                {1300, 24, 1, 90, -10, 6},
                {1320, 25, 1, 100, -10, 6},
                {1320, 26, 1, 120, -20, 6},
                {1320, 27, 1, 140, -20, 6},
                {1320, 28, 1, 160, -10, 6},

                {1500, 16, 5, 88, -40, 12},



                {-1, 2, 3, 4, 5, 6}
        };
        // Stage 4 starts with three rows at tick 50 and ends with one row at tick 1600, followed
        // by the sentinel.
        stageFourSpawns = new short[][]{

                {50, 21, 12, 5, -10, 19},
                {50, 22, 1, 25, -25, 19},
                {50, 23, 1, 8, -40, 19},
                {80, 24, 1, 171, -10, 20},
                {80, 25, 1, 151, -25, 20},
                {80, 26, 1, 178, -40, 20},

                {100, 8, 9, -20, 0, 44},
                {100, 9, 8, -20, 0, 44},
                {100, 5, 8, 35, 0, 41},
                {100, 7, 8, 141, 0, 41},

                {110, 21, 1, 30, -10, 3},
                {120, 22, 1, 30, -10, 3},
                {130, 23, 1, 30, -10, 3},

                {130, 10, 9, 196, 123, 45},
                {130, 11, 8, 196, 123, 45},
                {140, 24, 1, 30, -10, 3},
                {150, 25, 1, 30, -10, 3},
                {150, 1, 10, 35, 0, 46},
                {150, 3, 10, 141, 0, 46},
                {160, 26, 1, 30, -10, 3},
                {170, 27, 1, 30, -10, 3},
                {180, 28, 1, 30, -10, 3},

                {190, 12, 9, -20, 0, 44},
                {190, 13, 8, -20, 0, 44},


                {210, 21, 12, 146, -10, 4},
                {220, 22, 1, 146, -10, 4},
                {230, 23, 1, 146, -10, 4},
                {240, 24, 1, 146, -10, 4},
                {250, 25, 1, 146, -10, 4},
                {260, 26, 1, 146, -10, 4},
                {270, 27, 1, 146, -10, 4},
                {280, 28, 1, 146, -10, 4},
                {300, 5, 8, 35, 0, 41},
                {300, 7, 8, 141, 0, 41},
                {300, 10, 9, 196, 123, 45},
                {300, 11, 8, 196, 123, 45},

                {300, 50, 16, 140, -20, 37},

                {320, 25, 1, 30, -10, 3},
                {320, 26, 1, 146, -10, 4},
                {330, 27, 1, 30, -10, 3},
                {330, 28, 1, 146, -10, 4},
                {340, 29, 1, 30, -10, 3},
                {340, 30, 1, 146, -10, 4},
                {350, 31, 1, 30, -10, 3},
                {350, 32, 1, 146, -10, 4},
                {360, 21, 12, 30, -10, 3},
                {360, 22, 1, 146, -10, 4},
                {370, 23, 1, 30, -10, 3},
                {370, 24, 1, 146, -10, 4},
                {400, 1, 8, 35, 0, 41},
                {400, 3, 8, 141, 0, 41},

                {470, 51, 16, 40, -30, 40},


                {500, 5, 8, 35, 0, 41},
                {500, 7, 8, 141, 0, 41},

                {600, 1, 8, 35, 0, 41},
                {600, 3, 8, 141, 0, 41},
                {650, 52, 16, 70, -60, 37},

                {700, 5, 8, 35, 0, 41},
                {700, 7, 8, 141, 0, 41},

                {750, 53, 16, 100, -20, 40},


                {750, 61, 8, 35, 0, 41},
                {750, 63, 8, 141, 0, 41},


                {800, 57, 8, 35, 0, 41},
                {800, 59, 8, 141, 0, 41},

                {850, 9, 8, 35, 0, 41},
                {850, 11, 8, 141, 0, 41},

                {900, 54, 3, 50, -50, 51},
                {950, 13, 8, 35, 0, 41},
                {950, 15, 8, 141, 0, 41},
                {950, 20, 9, -20, 0, 44},
                {950, 21, 8, -20, 0, 44},


                {1000, 17, 8, 35, 0, 41},
                {1000, 19, 8, 141, 0, 41},
                {1050, 1, 8, 35, 0, 41},
                {1050, 3, 8, 141, 0, 41},
                {1050, 22, 9, 196, 123, 45},
                {1050, 23, 8, 196, 123, 45},

                {1100, 5, 8, 35, 0, 41},
                {1100, 7, 8, 141, 0, 41},

                {1100, 55, 3, 110, -50, 51},

                {1150, 9, 8, 35, 0, 41},
                {1150, 11, 8, 141, 0, 41},
                {1150, 24, 9, -20, 0, 44},
                {1150, 25, 8, -20, 0, 44},

                {1200, 13, 8, 35, 0, 41},
                {1200, 15, 8, 141, 0, 41},
                {1200, 26, 9, -20, 0, 44},
                {1200, 27, 8, -20, 0, 44},

                {1200, 31, 1, 30, -10, 6},
                {1200, 32, 1, 50, -20, 6},
                {1200, 33, 12, 70, -20, 6},
                {1200, 34, 1, 90, -10, 6},
                {1220, 35, 1, 100, -10, 6},
                {1220, 36, 1, 120, -20, 6},
                {1220, 37, 1, 140, -20, 6},
                {1220, 38, 1, 160, -10, 6},

                {1250, 39, 1, 30, -10, 6},
                {1250, 40, 1, 50, -20, 6},
                {1250, 41, 1, 70, -20, 6},
                {1250, 42, 1, 90, -10, 6},
                {1250, 28, 9, 196, 123, 45},
                {1250, 29, 8, 196, 123, 45},
                {1270, 43, 1, 100, -10, 6},
                {1270, 44, 12, 120, -20, 6},
                {1270, 45, 1, 140, -20, 6},
                {1270, 46, 1, 160, -10, 6},

                {1300, 17, 8, 35, 0, 41},
                {1300, 19, 8, 141, 0, 41},
                {1300, 21, 9, 196, 123, 45},
                {1300, 22, 8, 196, 123, 45},

                {1350, 1, 8, 35, 0, 41},
                {1350, 3, 8, 141, 0, 41},

                {1350, 23, 9, -20, 0, 44},
                {1350, 24, 8, -20, 0, 44},

                {1400, 5, 8, 35, 0, 41},
                {1400, 7, 8, 141, 0, 41},

                {1400, 25, 9, -20, 0, 44},
                {1400, 26, 8, -20, 0, 44},

                {1600, 0, 11, 88, -70, 48},



                {-1, 2, 3, 4, 5, 6}};
    }
    /**
     * Drops the references to all five tables and to stageNames. The static block runs only once
     * per class load, so nothing rebuilds them. After this call, updateStage with stageIndex 0 to
     * 4 would throw NullPointerException on the first table access, and any read of stageNames
     * would do the same. Call it only once no stage will be updated again.
     */
    public static void releaseSpawnTables() {
        stageZeroSpawns = null;
        stageOneSpawns = null;
        stageTwoSpawns = null;
        stageThreeSpawns = null;
        stageFourSpawns = null;
        stageNames = null;
    }
}
