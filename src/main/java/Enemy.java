/**
 * Drives one enemy per reusable instance. spawn fills an instance from a typeStats row and a
 * script index. Each update call then runs the script rows whose start frame has been reached,
 * moves the enemy by its velocity, steps its blinking and every active bullet pattern, and
 * deactivates it once it leaves the screen. Script rows either fire one-shot volleys or toggle
 * persistent patterns in patternActive, whose counters in patternTimer pace their shots from one
 * update to the next. takeDamage subtracts health and, on a kill, adds score, drops items and may
 * put this slot or the slot before it on a new script. The script and stats tables are static and
 * shared by all instances, and clearTables drops them.
 */
final class Enemy extends Sprite {
    /**
     * takeDamage reaches this slot and the one before it through this index.
     */
    public int slotIndex;     // sprite slot index (global)
    /**
     * Row of typeStats the enemy was spawned from. spawn adjusts health and flags by it, update
     * gives types 13 and 14 a diagonal jitter, and takeDamage chooses drops, edits to the slot
     * before, and death scripts by it.
     */
    public byte type;
    /**
     * spawn sets it true and then clears it again for types 6, 9, 13 and 14. Script command 16
     * sets it and a kill clears it, while the type-7 kill sets it on the slot before. This class
     * only ever writes it.
     */
    public boolean collidable;

    /**
     * Gates both halves of script command 4, the pattern toggle and its one-shot volley, and the
     * whole persistent-pattern block in update. Clearing it silences an enemy while its script
     * keeps moving it. spawn sets it true except for types 6, 9 and 13, every kill clears it, and
     * the type-7 kill sets it on the slot before.
     */
    private boolean canFire;
    /**
     * spawn sets it true, then false for types 9, 10, 11, 13 and 14, and the death-script branches
     * of takeDamage also set it false. This class only writes it.
     */
    public boolean inPlay;

    /**
     * Counts active updates since spawn or since a death script or hand-over set it to 0. Script
     * rows compare their start frame against it before it is incremented, and command 2 can rewind
     * it to an earlier row's start frame.
     */
    private int frame;

    // Blinking effect
    public boolean blinkOn;           // render only when true
    /**
     * Raised by script command 13 and lowered only by spawn. Once a death script starts blinking,
     * the enemy blinks until the slot is reused.
     */
    private boolean blinking;
    /**
     * Position inside the five-update blink cycle that update steps through while blinking is set.
     */
    private int blinkTimer;

    // Script system: scripts[scriptId][scriptPos] = {start frame, command, arg1, arg2}
    private int scriptId;
    /**
     * Index of the next row to examine in scripts[scriptId]. It only moves forward, except when
     * command 2 sets it. Once it reaches the -1 row the loop stops there for good, so the enemy
     * keeps its last velocity.
     */
    private int scriptPos;

    /**
     * Starts from typeStats column 0 plus the stage and hard-mode changes made in spawn.
     * takeDamage counts a kill whenever it drops to 0 or below.
     */
    private int health;
    /**
     * Score added to ShipController.score when takeDamage counts a kill, taken from typeStats
     * column 1.
     */
    private int points;

    /**
     * Pixels added to x and y once per update, after the script loop. Commands 1, 3, 6 and 7 set
     * both components and command 8 sets only velY. takeDamage writes both on the slot before a
     * killed type 8 or 10.
     */
    public int velX;
    public int velY;
    /**
     * Scratch gaps from a shot's origin to the player, rewritten by every aimed shot. The zero
     * guard may replace the larger gap by 1 before it is used as a divisor.
     */
    public int dxToPlayer;
    public int dyToPlayer;
    /**
     * Scratch velocity of the shot being aimed, written and read within a single aim computation.
     */
    public int shotVelX;
    private int shotVelY;

    // Scratch value for the aiming divisor
    private static int sharedTemp;

    // Movement and firing scripts; a start frame of -1 ends a script
    private static short[][][] scripts;

    /**
     * Raised by command 4 with argument 9 and lowered by update once barrageStep passes 30. While
     * it is raised and canFire holds, update runs one barrage step per update.
     */
    private boolean barrageActive;
    /**
     * Current barrage step, from 0 to 30. It is reset to 0 both at the end of a barrage and by
     * spawn, so each barrage begins at step 0.
     */
    private short barrageStep;

    // Bullet pattern persistence state
    private boolean[] patternActive = new boolean[39];
    /**
     * One counter per patternActive entry. Each persistent pattern increments its own counter
     * every update it runs and wraps it at its own limit. Command 4 resets the counter of the
     * pattern it toggles when canFire holds, and spawn clears all of them.
     */
    private short[] patternTimer = new short[39];

    // Enemy type definitions: {health, points, image index, hitbox left, hitbox right, hitbox top, hitbox bottom}
    private static short[][] typeStats = {{2, 100, 1, -10, 10, -8, 8}, {2, 100, 1, -10, 10, -8, 8},
            {300, 1000, 6, -20, 20, -8, 10}, {700, 3000, 7, -20, 20, -8, 8}, {35, 500, 12, -8, 8, -8, 8},
            {3000, 30000, 13, -15, 15, -8, 15}, {2500, 10000, 35, -30, 30, -20, 20},
            {2000, 10000, 36, -60, 60, -20, 20}, {50, 300, 31, -8, 8, -8, 8}, {80, 50, 32, -8, 8, -8, 8},
            {80, 800, 33, -8, 8, -8, 8}, {4000, 10000, 37, -80, 80, -40, 40}, {2, 200, 1, -10, 10, -8, 8},
            {5000, 1150, 41, 0, 0, 0, 0}, {2000, 10000, 42, -30, 30, -20, 20}, {1, 100, 15, -8, 8, -8, 2},
            {450, 2000, 6, -20, 20, -8, 15}, {800, 5000, 13, -15, 15, -8, 15}};

    /**
     * Runs once when the class loads. update examines a script's rows in array order, and a row
     * waits only while its start frame is above frame. Rows that share a start frame therefore all
     * run in one update, in the order listed.
     */
    static
    {
        // spawn and takeDamage store indexes into this array as scriptId, so each such index must
        // name one of the rows assigned below.
        scripts = new short[55][][];
        // One frame-0 velocity row and the terminator. The enemy moves one pixel per update toward
        // larger y until the off-screen check in update deactivates it.
        scripts[0] = new short[][]{{0, 1, 0, 1}, {-1, 0, 0, 0}};
        // At frame 10 two rows are due. The velocity change runs first, then command 4 with
        // argument 1 fires one aimed shot, both in the same update.
        scripts[1] = new short[][]{{0, 1, 0, 8}, {5, 1, -1, 8}, {10, 1, -1, 7}, {10, 4, 1, 0}, {15, 1, -2, 7}, {20, 1, -2, 6}, {25, 1, -3, 5}, {-1, 0, 0, 0}};
        scripts[2] = new short[][]{{0, 1, 0, 8}, {5, 1, 1, 8}, {10, 1, 1, 7}, {10, 4, 1, 0}, {15, 1, 2, 7}, {20, 1, 2, 6}, {25, 1, 3, 5}, {-1, 0, 0, 0}};
        // The velocity changes every 3 frames to bend the path, with one aimed shot at frame 15
        // alongside a velocity row. Script 4 is the same path with the x velocities negated.
        scripts[3] = new short[][]{{0, 1, 0, 7}, {3, 1, 1, 6}, {6, 1, 2, 5}, {9, 1, 2, 6}, {12, 1, 3, 5}, {15, 1, 4, 4}, {15, 4, 1, 0}, {18, 1, 4, 3}, {21, 1, 4, 4}, {24, 1, 3, 5}, {27, 1, 3, 6}, {30, 1, 2, 6}, {33, 1, 2, 6}, {36, 1, 2, 7}, {-1, 0, 0, 0}};
        scripts[4] = new short[][]{{0, 1, 0, 7}, {3, 1, -1, 6}, {6, 1, -2, 5}, {9, 1, -2, 6}, {12, 1, -3, 5}, {15, 1, -4, 4}, {15, 4, 1, 0}, {18, 1, -4, 3}, {21, 1, -4, 4}, {24, 1, -3, 5}, {27, 1, -3, 6}, {30, 1, -2, 6}, {33, 1, -2, 6}, {36, 1, -2, 7}, {-1, 0, 0, 0}};
        // Command 3 at frame 0 picks a random x and aims the velocity at the player. Command 4
        // fires one aimed shot at frame 8, and after that the enemy keeps its velocity until it
        // leaves the screen.
        scripts[5] = new short[][]{{0, 3, 0, 0}, {8, 4, 1, 0}, {-1, 0, 0, 0}};
        scripts[6] = new short[][]{{0, 1, 0, 6}, {8, 4, 1, 0}, {-1, 0, 0, 0}};
        // Only velocity rows: the enemy moves at (0, 3), stops at frame 20 and leaves with (-3, 0)
        // from frame 100. Script 8 follows the same plan with other timings and exits to the
        // right.
        scripts[7] = new short[][]{{0, 1, 0, 3}, {20, 1, 0, 0}, {100, 1, -3, 0}, {-1, 0, 0, 0}};
        scripts[8] = new short[][]{{0, 1, 0, 3}, {30, 1, 0, 0}, {50, 1, 3, 0}, {-1, 0, 0, 0}};
        // Both rows run in the first update. Command 3 picks a random x and an aimed velocity,
        // then the velocity row replaces that velocity with (0, 3), so only the random x survives.
        scripts[9] = new short[][]{{0, 3, 0, 0}, {0, 1, 0, 3}, {-1, 0, 0, 0}};
        scripts[10] = new short[][]{{0, 1, 3, -3}, {15, 4, 1, 0}, {-1, 0, 0, 0}};
        scripts[11] = new short[][]{{0, 1, -3, -3}, {15, 4, 1, 0}, {-1, 0, 0, 0}};
        // Command 5 rows on consecutive frames, such as -7 at frame 35 and +7 at 36, hop the enemy
        // up and back within one update. The last row jumps to row 1, so after frame 440 frame
        // becomes 30 and the script repeats from there.
        scripts[12] = new short[][]{{0, 1, 0, 3}, {30, 1, 0, 0}, {35, 4, 5, 0}, {35, 5, 0, -7}, {36, 5, 0, 7}, {40, 4, 5, 0}, {40, 5, 0, -7}, {41, 5, 0, 7}, {45, 4, 4, 0}, {45, 5, 0, -7}, {46, 5, 0, 7}, {48, 4, 7, 0}, {58, 4, 7, 0}, {60, 1, -10, 1}, {65, 1, 0, 0}, {70, 4, 5, 0}, {70, 5, 0, -7}, {71, 5, 0, 7}, {75, 4, 5, 0}, {75, 5, 0, -7}, {76, 5, 0, 7}, {80, 4, 4, 0}, {80, 5, 0, -7}, {81, 5, 0, 7}, {83, 4, 7, 0}, {93, 4, 7, 0}, {95, 1, 10, 1}, {105, 1, 0, 0}, {110, 4, 5, 0}, {110, 5, 0, -7}, {111, 5, 0, 7}, {115, 4, 5, 0}, {115, 5, 0, -7}, {116, 5, 0, 7}, {120, 4, 4, 0}, {120, 5, 0, -7}, {121, 5, 0, 7}, {123, 4, 7, 0}, {133, 4, 7, 0}, {140, 1, -10, -3}, {145, 1, 0, 0}, {150, 4, 5, 0}, {150, 5, 0, -7}, {151, 5, 0, 7}, {155, 4, 5, 0}, {155, 5, 0, -7}, {156, 5, 0, 7}, {160, 4, 5, 0}, {160, 5, 0, -7}, {161, 5, 0, 7}, {170, 1, 0, -1}, {200, 1, 0, 10}, {200, 4, 6, 0}, {202, 4, 6, 0}, {204, 4, 6, 0}, {206, 4, 6, 0}, {208, 4, 6, 0}, {210, 4, 6, 0}, {212, 4, 6, 10}, {212, 1, 0, 0}, {230, 1, 0, -1}, {230, 4, 7, 0}, {240, 4, 7, 0}, {245, 4, 7, 0}, {255, 4, 7, 0}, {260, 4, 7, 0}, {270, 4, 7, 0}, {265, 4, 7, 0}, {275, 4, 7, 0}, {280, 4, 7, 0}, {290, 4, 7, 0}, {295, 4, 7, 0}, {305, 4, 7, 0}, {310, 4, 7, 0}, {320, 4, 7, 0}, {325, 4, 7, 0}, {330, 1, 0, 0}, {335, 4, 7, 0}, {370, 4, 2, 0}, {375, 4, 3, 0}, {380, 4, 4, 0}, {385, 4, 5, 0}, {390, 4, 2, 0}, {395, 4, 3, 0}, {400, 4, 4, 0}, {405, 4, 5, 0}, {440, 2, 1, 0}, {-1, 0, 0, 0}};
        // Moves at (-1, 1) for one update, then at (0, 1), firing an aimed shot at frames 50 and
        // 100.
        scripts[13] = new short[][]{{0, 1, -1, 1}, {1, 1, 0, 1}, {50, 4, 1, 0}, {100, 4, 1, 0}, {-1, 0, 0, 0}};
        scripts[14] = new short[][]{{0, 1, -1, 1}, {40, 4, 1, 0}, {100, 1, 0, 1}, {100, 4, 1, 0}, {-1, 0, 0, 0}};
        scripts[15] = new short[][]{{0, 1, 0, 1}, {-1, 0, 0, 0}};
        scripts[16] = new short[][]{{0, 1, 1, 1}, {40, 1, 0, 1}, {40, 4, 11, 0}, {45, 4, 12, 0}, {90, 4, 11, 0}, {95, 4, 12, 0}, {130, 4, 11, 0}, {135, 4, 12, 0}, {100, 1, 0, 1}, {-1, 0, 0, 0}};
        scripts[17] = new short[][]{{0, 1, -1, 1}, {1, 1, 0, 1}, {40, 4, 11, 0}, {45, 4, 12, 0}, {90, 4, 11, 0}, {95, 4, 12, 0}, {130, 4, 11, 0}, {135, 4, 12, 0}, {-1, 0, 0, 0}};
        scripts[18] = new short[][]{{0, 1, 0, -2}, {1, 1, 0, 1}, {40, 4, 11, 0}, {45, 4, 12, 0}, {60, 1, 0, -2}, {80, 1, 0, 1}, {90, 4, 11, 0}, {95, 4, 12, 0}, {130, 4, 11, 0}, {135, 4, 12, 0}, {-1, 0, 0, 0}};
        // Enters at (1, 8), slows between frames 15 and 20 until it stops, and fires one aimed
        // shot at 17. From frame 39 it leaves with negative y velocity. Script 20 is the same path
        // mirrored in x.
        scripts[19] = new short[][]{{0, 1, 1, 8}, {15, 1, 1, 3}, {17, 1, 1, 1}, {17, 4, 1, 0}, {20, 1, 0, 0}, {39, 1, 1, -3}, {45, 1, 1, -7}, {-1, 0, 0, 0}};
        scripts[20] = new short[][]{{0, 1, -1, 8}, {15, 1, -1, 3}, {17, 1, -1, 1}, {17, 4, 1, 0}, {20, 1, 0, 0}, {39, 1, -1, -3}, {45, 1, -1, -7}, {-1, 0, 0, 0}};
        // The enemy halts at frame 23. Argument 8 has only a one-shot volley, so each of the four
        // rows naming it fires one 4-corner barrage.
        scripts[21] = new short[][]{{0, 1, -1, 4}, {20, 1, -1, 3}, {22, 1, -1, 1}, {23, 1, 0, 0}, {23, 4, 8, 0}, {28, 4, 8, 0}, {108, 4, 8, 0}, {113, 4, 8, 0}, {125, 1, -1, -1}, {126, 1, -1, -3}, {127, 1, -1, -5}, {-1, 0, 0, 0}};
        scripts[22] = new short[][]{{0, 1, -3, 4}, {20, 1, -3, 3}, {22, 1, -3, 1}, {23, 1, 0, 0}, {23, 4, 1, 0}, {28, 4, 1, 0}, {80, 4, 1, 0}, {88, 4, 1, 0}, {100, 1, 1, -1}, {101, 1, 1, -3}, {102, 1, 1, -5}, {-1, 0, 0, 0}};
        scripts[23] = new short[][]{{0, 1, 0, 4}, {20, 1, 0, 2}, {22, 1, 0, 1}, {23, 1, 0, 0}, {23, 4, 9, 0}, {80, 4, 9, 0}, {130, 4, 9, 0}, {180, 4, 9, 0}, {200, 1, 1, -1}, {201, 1, 1, -3}, {202, 1, 1, -5}, {-1, 0, 0, 0}};
        scripts[24] = new short[][]{{0, 1, 3, 4}, {20, 1, 3, 3}, {22, 1, 3, 1}, {23, 1, 0, 0}, {23, 4, 1, 0}, {28, 4, 1, 0}, {80, 4, 1, 0}, {88, 4, 1, 0}, {100, 1, -1, -1}, {101, 1, -1, -3}, {102, 1, -1, -5}, {-1, 0, 0, 0}};
        scripts[25] = new short[][]{{0, 1, -4, -5}, {5, 1, -3, -6}, {10, 1, -3, -7}, {15, 4, 1, 0}, {15, 1, -2, -7}, {20, 1, -2, -8}, {25, 1, -1, -8}, {-1, 0, 0, 0}};
        scripts[26] = new short[][]{{0, 1, 4, -5}, {5, 1, 3, -6}, {10, 1, 3, -7}, {15, 4, 1, 0}, {15, 1, 2, -7}, {20, 1, 2, -8}, {25, 1, 1, -8}, {-1, 0, 0, 0}};
        scripts[27] = new short[][]{{0, 1, -1, 4}, {20, 1, -1, 3}, {22, 1, -1, 1}, {23, 1, 0, 0}, {23, 4, 10, 0}, {26, 4, 10, 0}, {29, 4, 10, 0}, {32, 4, 10, 0}, {100, 4, 10, 0}, {103, 4, 10, 0}, {106, 4, 10, 0}, {109, 4, 10, 0}, {125, 1, -1, -1}, {126, 1, -1, -3}, {127, 1, -1, -5}, {-1, 0, 0, 0}};
        scripts[28] = new short[][]{{0, 1, 2, 4}, {35, 1, 2, 3}, {37, 1, 1, 1}, {37, 4, 1, 0}, {40, 1, 0, 0}, {59, 1, 1, -3}, {65, 1, 1, -4}, {-1, 0, 0, 0}};
        scripts[29] = new short[][]{{0, 1, -2, 4}, {35, 1, -2, 3}, {37, 1, -1, 1}, {37, 4, 1, 0}, {40, 1, 0, 0}, {59, 1, -1, -3}, {65, 1, -1, -4}, {-1, 0, 0, 0}};
        // Arguments 13 and 14 are one-shot volleys. The rows fire the 12-shot grid and the 4-shot
        // cross in turn, 20 frames apart, four times each before the enemy leaves.
        scripts[30] = new short[][]{{0, 1, 0, 4}, {20, 1, 0, 2}, {22, 1, 0, 1}, {23, 1, 0, 0}, {43, 4, 13, 0}, {63, 4, 14, 0}, {120, 4, 13, 0}, {140, 4, 14, 0}, {200, 4, 13, 0}, {220, 4, 14, 0}, {280, 4, 13, 0}, {300, 4, 14, 0}, {300, 1, 1, -1}, {303, 1, 1, -3}, {306, 1, 1, -5}, {-1, 0, 0, 0}};
        scripts[31] = new short[][]{{0, 1, -1, 4}, {20, 1, -1, 3}, {22, 1, -1, 1}, {23, 1, 0, 0}, {28, 4, 8, 0}, {33, 4, 1, 0}, {36, 4, 1, 0}, {39, 4, 1, 0}, {42, 4, 1, 0}, {105, 4, 8, 0}, {115, 4, 1, 0}, {118, 4, 1, 0}, {121, 4, 1, 0}, {123, 4, 1, 0}, {175, 4, 8, 0}, {185, 4, 1, 0}, {188, 4, 1, 0}, {191, 4, 1, 0}, {193, 4, 1, 0}, {225, 1, -1, -1}, {226, 1, -1, -3}, {227, 1, -1, -5}, {-1, 0, 0, 0}};
        // Command 16 at frame 60 turns collisions on. The last row jumps to row 1: frame is set to
        // 60 and scriptPos lands on row 1. Rows 1 and 2 both start at 60, so they run again in
        // that same update before frame moves on to 61. Patterns 15, 16 and 17 are each toggled
        // twice per pass, and pattern 18 runs during 355-364 and 400-409.
        scripts[32] = new short[][]{{0, 1, 0, 2}, {60, 1, 0, 0}, {60, 16, 0, 0}, {70, 4, 17, 0}, {80, 4, 15, 0}, {150, 1, -1, 1}, {190, 1, 0, 0}, {200, 4, 16, 0}, {230, 4, 17, 0}, {250, 1, 0, -1}, {300, 1, 0, 0}, {320, 4, 15, 0}, {350, 4, 16, 0}, {350, 1, 4, 0}, {355, 4, 18, 0}, {365, 4, 18, 0}, {370, 1, 0, 0}, {400, 1, -4, 1}, {400, 4, 18, 0}, {410, 4, 18, 0}, {410, 1, 0, 0}, {410, 2, 1, 0}, {-1, 0, 0, 0}};
        // Argument 19 is toggled once, at frame 43, so the dual cannon wave stays on until the
        // enemy leaves or is killed.
        scripts[33] = new short[][]{{0, 1, 0, 4}, {20, 1, 0, 2}, {22, 1, 0, 1}, {23, 1, 0, 0}, {43, 4, 19, 0}, {360, 1, 1, -1}, {363, 1, 1, -3}, {366, 1, 1, -5}, {-1, 0, 0, 0}};
        scripts[34] = new short[][]{{0, 1, 0, 4}, {20, 1, 0, 2}, {22, 1, 0, 1}, {23, 1, 0, 0}, {43, 4, 20, 0}, {300, 1, 1, -1}, {303, 1, 1, -3}, {306, 1, 1, -5}, {-1, 0, 0, 0}};
        // Several frames carry two velocity rows, such as frame 70 with (0, 0) then (1, 0), and
        // only the later one lasts. The last row jumps to row 4, rewinding frame to 30, so the
        // toggles of patterns 21, 22 and 23 repeat on every pass.
        scripts[35] = new short[][]{{0, 1, 0, 4}, {20, 1, 0, 3}, {22, 1, 0, 2}, {23, 1, 0, 0}, {30, 1, -1, 0}, {30, 4, 21, 0}, {70, 1, 0, 0}, {70, 1, 1, 0}, {155, 4, 21, 0}, {160, 1, 0, 0}, {160, 1, -1, -1}, {165, 4, 22, 0}, {170, 1, -1, 1}, {205, 4, 22, 0}, {210, 1, 0, 0}, {220, 1, 0, -1}, {220, 4, 23, 0}, {260, 1, 0, 0}, {270, 4, 23, 0}, {300, 1, 1, 0}, {300, 4, 21, 0}, {340, 1, 0, 0}, {340, 1, -1, 0}, {425, 4, 21, 0}, {430, 1, 0, 0}, {430, 1, 1, -1}, {435, 4, 22, 0}, {440, 1, 1, 1}, {475, 4, 22, 0}, {480, 1, 0, 0}, {490, 1, 0, -1}, {490, 4, 23, 0}, {530, 1, 0, 0}, {550, 4, 23, 0}, {550, 1, 0, 1}, {570, 1, 0, 0}, {570, 2, 4, 0}, {-1, 0, 0, 0}};
        // Command 0 at frame 25 puts the enemy at (88, -30); the row before has already set the
        // velocity to zero. The last row jumps to row 6, so frame becomes 145 and everything from
        // the two spread volleys onward replays.
        scripts[36] = new short[][]{{0, 1, 0, -2}, {25, 1, 0, 0}, {25, 0, 88, -30}, {80, 1, 0, 2}, {110, 1, 0, 1}, {140, 1, 0, 0}, {145, 4, 2, 0}, {150, 4, 3, 0}, {160, 4, 8, 0}, {190, 1, 1, 0}, {200, 1, -1, 0}, {200, 4, 24, 0}, {260, 1, 1, 0}, {360, 1, -1, 0}, {410, 1, 0, -1}, {410, 4, 24, 0}, {450, 1, 0, 0}, {455, 4, 25, 0}, {495, 4, 25, 0}, {535, 4, 25, 0}, {540, 1, 0, 1}, {580, 1, 0, 0}, {580, 2, 6, 0}, {-1, 0, 0, 0}};
        // Arguments 26 and 27 always end with their flag set. The rows at 170 and 250 therefore
        // start fresh runs of those patterns instead of turning them off.
        scripts[37] = new short[][]{{0, 1, 0, 4}, {20, 1, 0, 2}, {22, 1, 0, 2}, {33, 1, 0, 0}, {50, 4, 27, 0}, {100, 4, 26, 0}, {170, 4, 27, 0}, {250, 4, 26, 0}, {300, 1, 1, -1}, {303, 1, 1, -3}, {306, 1, 1, -5}, {-1, 0, 0, 0}};
        // Used by the escort spawners. The escort moves at (-4, -2), turns toward the player with
        // command 6 at frame 10 and fires one aimed shot at frame 12. Script 39 is the same except
        // that it starts at (4, -2).
        scripts[38] = new short[][]{{0, 1, -4, -2}, {10, 6, 0, 0}, {12, 4, 1, 0}, {-1, 0, 0, 0}};
        scripts[39] = new short[][]{{0, 1, 4, -2}, {10, 6, 0, 0}, {12, 4, 1, 0}, {-1, 0, 0, 0}};
        scripts[40] = new short[][]{{0, 1, 0, 4}, {20, 1, 0, 2}, {22, 1, 0, 2}, {33, 1, 0, 0}, {50, 4, 28, 0}, {100, 4, 26, 0}, {170, 4, 28, 0}, {250, 4, 26, 0}, {300, 1, 1, -1}, {303, 1, 1, -3}, {306, 1, 1, -5}, {-1, 0, 0, 0}};
        // Command 7 sets velocity (0, 2) and places y from the far background offset. The frame-1
        // row keeps the same velocity, and aimed shots follow at frames 50, 100 and 150.
        scripts[41] = new short[][]{{0, 7, 0, 0}, {1, 1, 0, 2}, {50, 4, 1, 0}, {100, 4, 1, 0}, {150, 4, 1, 0}, {-1, 0, 0, 0}};
        // Command 8 sets velY to 2 and shifts y by the background offset. The next frame-0 row
        // sets velocity (1, 2), and at frame 1 the x velocity returns to 0.
        scripts[42] = new short[][]{{0, 8, 0, 0}, {0, 1, 1, 2}, {1, 1, 0, 2}, {50, 4, 1, 0}, {100, 4, 1, 0}, {150, 4, 1, 0}, {-1, 0, 0, 0}};
        scripts[43] = new short[][]{{0, 1, 0, 2}, {-1, 0, 0, 0}};
        scripts[44] = new short[][]{{0, 8, 0, 0}, {0, 1, 1, 2}, {50, 4, 1, 0}, {60, 1, 0, 2}, {100, 4, 1, 0}, {150, 4, 1, 0}, {-1, 0, 0, 0}};
        scripts[45] = new short[][]{{0, 8, 0, 0}, {0, 1, -1, 2}, {50, 4, 1, 0}, {60, 1, 0, 2}, {100, 4, 1, 0}, {150, 4, 1, 0}, {-1, 0, 0, 0}};
        scripts[46] = new short[][]{{0, 7, 0, 0}, {0, 1, 0, 2}, {40, 4, 29, 0}, {90, 4, 29, 0}, {-1, 0, 0, 0}};
        // At frame 68 the enemy stops and command 9 halts both background scroll speeds. From
        // frame 80, command 4 switches on patterns 30 to 36 one at a time, and since no later row
        // names them again they all stay on together.
        scripts[48] = new short[][]{{0, 1, 0, 2}, {68, 1, 0, 0}, {68, 9, 0, 0}, {80, 4, 30, 0}, {100, 4, 31, 0}, {130, 4, 32, 0}, {160, 4, 33, 0}, {200, 4, 34, 0}, {250, 4, 35, 0}, {300, 4, 36, 0}, {-1, 0, 0, 0}};
        // Death script started by takeDamage. Rows 0-1 set velocity (0, 1) and row 2 (command 15)
        // clears enemy bullets and flashes. Command 14 then drops items with explosions every 2
        // frames up to 18, and command 10 adds explosions every 2 frames up to 68. Command 12
        // starts the level transition at 70 and command 11 deactivates at 76. A type-11 kill
        // starts at row 3, skipping the velocity rows and command 15.
        scripts[49] = new short[][]{{0, 1, 0, 1}, {0, 1, 0, 1}, {0, 15, 0, 0}, {0, 14, 0, 0}, {2, 14, 0, 0}, {4, 14, 0, 0}, {6, 14, 0, 0}, {8, 14, 0, 0}, {10, 14, 0, 0}, {12, 14, 0, 0}, {14, 14, 0, 0}, {16, 14, 0, 0}, {18, 14, 0, 0}, {20, 10, 0, 0}, {22, 10, 0, 0}, {24, 10, 0, 0}, {26, 10, 0, 0}, {28, 10, 0, 0}, {30, 10, 0, 0}, {32, 10, 0, 0}, {34, 10, 0, 0}, {36, 10, 0, 0}, {38, 10, 0, 0}, {40, 10, 0, 0}, {42, 10, 0, 0}, {44, 10, 0, 0}, {46, 10, 0, 0}, {48, 10, 0, 0}, {50, 10, 0, 0}, {52, 10, 0, 0}, {54, 10, 0, 0}, {56, 10, 0, 0}, {58, 10, 0, 0}, {60, 10, 0, 0}, {62, 10, 0, 0}, {64, 10, 0, 0}, {66, 10, 0, 0}, {68, 10, 0, 0}, {70, 12, 0, 0}, {76, 11, 0, 0}, {-1, 0, 0, 0}};
        // Shorter death script for types 3 and 7. Command 13 starts blinking at frame 0, items
        // drop with explosions at frames 0, 6, 10, 14, 18 and 22, and command 11 deactivates at
        // 22. It has no bullet clear and no level transition.
        scripts[50] = new short[][]{{0, 1, 0, 1}, {0, 1, 0, 1}, {0, 14, 0, 0}, {0, 13, 0, 0}, {6, 14, 0, 0}, {10, 14, 0, 0}, {14, 14, 0, 0}, {18, 14, 0, 0}, {22, 14, 0, 0}, {22, 11, 0, 0}, {-1, 0, 0, 0}};
        // Pattern 37 is toggled six times, so it runs during frames 50 to 94, 150 to 194 and 250
        // to 294. The toggle and the pattern block share an update, so the burst already fires on
        // the toggle's own frame.
        scripts[51] = new short[][]{{0, 1, 0, 4}, {20, 1, 0, 2}, {22, 1, 0, 2}, {33, 1, 0, 0}, {50, 4, 37, 0}, {95, 4, 37, 0}, {150, 4, 37, 0}, {195, 4, 37, 0}, {250, 4, 37, 0}, {295, 4, 37, 0}, {300, 1, 1, -1}, {303, 1, 1, -3}, {306, 1, 1, -5}, {-1, 0, 0, 0}};
    }

    /** Initialize a brand new Enemy instance. */
    public Enemy()
    {
        // A new instance stays inactive, so update returns at once until spawn fills it. The other
        // fields here keep their default zero or false values until then.
        this.points = 0;
        this.active = false;
        this.collidable = false;
    }

    // Executes pending script commands for the current frame, then advances motion and pattern timers.
    public final void update()
    {
        // An inactive slot skips everything: script rows, movement, blinking, patterns and the
        // off-screen check.
        if(!active) return;

        // Process scripted actions
        while(scripts[scriptId][scriptPos][0] <= frame && scripts[scriptId][scriptPos][0] != -1)
        {
            // Runs each row whose start frame is at or below frame, in order. The -1 row ends the
            // loop without running and scriptPos stays on it, so a finished script leaves the
            // enemy moving at its last velocity.
            switch(scripts[scriptId][scriptPos][1])
            {
                // Direct position
                case 0:
                    // Velocity is still added after the loop, so the enemy ends this update at the
                    // given point plus one step. In scripts[36] the row before sets velocity to
                    // zero, so the enemy stays at (88, -30).
                    x = scripts[scriptId][scriptPos][2];
                    y = scripts[scriptId][scriptPos][3];
                    break;

                // Velocity
                case 1:
                    // Replaces both components at once. When two velocity rows are due in one
                    // update, the later one wins.
                    velX = scripts[scriptId][scriptPos][2];
                    velY = scripts[scriptId][scriptPos][3];
                    break;

                // Jump to another entry of the script
                case 2:
                    // Example from scripts[32]: the row {410, 2, 1, 0} names row 1, {60, 1, 0, 0},
                    // so frame becomes 60.
                    frame = scripts[scriptId][scripts[scriptId][scriptPos][2]][0];
                    // The scriptPos++ below turns target - 1 into target, so the loop next
                    // examines the jump target. Its start frame now equals frame, so it runs in
                    // this same update.
                    scriptPos = scripts[scriptId][scriptPos][2] - 1;
                    break;

                // Random x position, velocity aimed at the player
                case 3:
                    // The remainder keeps the sign of nextInt(), so for canvas width w it lies
                    // between -(w/2 + 29) and w/2 + 29. For a width of 240 this is 30 + 120 +
                    // (-149 to 149), giving x from 1 to 299.
                    x = 30 + GameCanvas.canvasWidth / 2 + FY.random.nextInt() % (GameCanvas.canvasWidth / 2 + 30);
                    // y speed is fixed at 7, and x speed is scaled so that the path reaches the
                    // player's x, plus jitter, when it reaches the player's y.
                    velY = 7;
                    // A zero vertical gap becomes 1 so the division below cannot throw.
                    if((sharedTemp = ShipController.player.y - y) == 0) sharedTemp = 1;
                    // Integer division truncates toward zero. Example: the player 60 pixels right
                    // and 120 below, with jitter 10, gives 7 * 70 / 120 = 4.
                    velX = velY * (ShipController.player.x - x + FY.random.nextInt() % 50) / sharedTemp;
                    // A small vertical gap makes the quotient large; the clamp keeps the x speed
                    // within -7 to 7.
                    if(velX > 7) velX = 7;
                    if(velX < -7) velX = -7;
                    break;

                // Toggle a pattern and fire one-shot patterns
                case 4:
                    // With canFire false the row is consumed and nothing changes, so a silenced
                    // enemy's scheduled shots are skipped, not delayed.
                    if(canFire)
                    {
                        // Flips the persistent flag and restarts its counter. A second row with
                        // the same argument therefore stops a pattern that the first row started.
                        patternActive[scripts[scriptId][scriptPos][2]] = !patternActive[scripts[scriptId][scriptPos][2]];
                        patternTimer[scripts[scriptId][scriptPos][2]] = 0;
                    }
                    // The one-shot switch reads the same argument. Arguments 7, 15 to 24 and 29 to
                    // 37 have no case here and only toggle their persistent pattern.
                    if(canFire)
                    switch(scripts[scriptId][scriptPos][2])
                    {
                        // Single aimed shot at ship
                        case 1:
                            // Same computation as aimShot(0, 0, 0). The axis with the larger gap
                            // gets speed 5 and the other axis is scaled from the gaps.
                            dxToPlayer = ShipController.player.x - x;
                            dyToPlayer = ShipController.player.y - y;

                            // Example: the player 100 pixels right and 40 below, with jitter 0.
                            // The x gap is larger, so shotVelX is 5 and shotVelY is 5 * 40 / 100 =
                            // 2.
                            if(Math.abs(dxToPlayer) > Math.abs(dyToPlayer))
                            {
                                dxToPlayer = dxToPlayer == 0 ? 1 : dxToPlayer;
                                shotVelX = dxToPlayer < 0 ? -5 : 5;
                                // The jitter lies between -29 and 29 and can push the ratio past
                                // 1. For gaps 10 and 5 with jitter 29, the smaller-axis speed is 5
                                // * 34 / 10 = 17, which the clamp cuts to 5.
                                shotVelY = shotVelX * (dyToPlayer + FY.random.nextInt() % 30) / dxToPlayer;
                                shotVelY = shotVelY > 5 ? 5 : shotVelY;
                                shotVelY = shotVelY < -5 ? -5 : shotVelY;
                            }
                            else
                            {
                                // When the player sits exactly on the enemy, both gaps are 0 and
                                // this branch runs with the y gap set to 1. That gives shotVelY 5
                                // and an x speed from the jitter alone, clamped to 5.
                                dyToPlayer = dyToPlayer == 0 ? 1 : dyToPlayer;
                                shotVelY = dyToPlayer < 0 ? -5 : 5;
                                shotVelX = shotVelY * (dxToPlayer + FY.random.nextInt() % 30) / dyToPlayer;
                                shotVelX = shotVelX > 5 ? 5 : shotVelX;
                                shotVelX = shotVelX < -5 ? -5 : shotVelX;
                            }
                            // Bullet type 0, fired from the enemy's center.
                            EnemyBulletPool.spawn(0, x, y, shotVelX, shotVelY);
                            // In hard mode most volleys, this one included, end with scatterShots;
                            // the count varies by volley from 1 to 5.
                            if(StageManager.hardMode) scatterShots(1);
                            break;

                        // 5-way spread
                        case 2:
                            // Fixed, unaimed velocities: five type-1 bullets fanning from -4 to 4
                            // in x at y speed 5.
                            EnemyBulletPool.spawn(1, x, y, -4, 5);
                            EnemyBulletPool.spawn(1, x, y, -2, 5);
                            EnemyBulletPool.spawn(1, x, y, 0, 5);
                            EnemyBulletPool.spawn(1, x, y, 4, 5);
                            EnemyBulletPool.spawn(1, x, y, 2, 5);
                            if(StageManager.hardMode) scatterShots(3);
                            break;

                        // 5-way narrow
                        case 3:
                            // Same fan at half the x spread, -2 to 2.
                            EnemyBulletPool.spawn(1, x, y, -2, 5);
                            EnemyBulletPool.spawn(1, x, y, -1, 5);
                            EnemyBulletPool.spawn(1, x, y, 0, 5);
                            EnemyBulletPool.spawn(1, x, y, 2, 5);
                            EnemyBulletPool.spawn(1, x, y, 1, 5);
                            if(StageManager.hardMode) scatterShots(3);
                            break;

                        // Twin angled shots
                        case 4:
                            // Origins sit 2 pixels right and left of center. The right pair heads
                            // left and the left pair heads right, so the paths cross below the
                            // enemy at y speed 8.
                            EnemyBulletPool.spawn(1, x + 2, y, -3, 8);
                            EnemyBulletPool.spawn(1, x + 2, y + 2, -1, 8);
                            EnemyBulletPool.spawn(1, x - 2, y, 3, 8);
                            EnemyBulletPool.spawn(1, x - 2, y + 2, 1, 8);
                            if(StageManager.hardMode) scatterShots(3);
                            break;

                        // Vertical line spread
                        case 5:
                            // Three start heights, 0, 5 and 10 pixels below center, stagger the
                            // fan; the center bullet starts lowest.
                            EnemyBulletPool.spawn(1, x, y, -4, 8);
                            EnemyBulletPool.spawn(1, x, y + 5, -2, 8);
                            EnemyBulletPool.spawn(1, x, y + 10, 0, 8);
                            EnemyBulletPool.spawn(1, x, y, 4, 8);
                            EnemyBulletPool.spawn(1, x, y + 5, 2, 8);
                            if(StageManager.hardMode) scatterShots(3);
                            break;

                        // Horizontal barrage from both sides
                        case 6:
                            // From 10 pixels either side, each side sends three bullets outward
                            // with y speeds 0, -3 and 4.
                            EnemyBulletPool.spawn(1, x - 10, y, -3, 0);
                            EnemyBulletPool.spawn(1, x + 10, y, 3, 0);
                            EnemyBulletPool.spawn(1, x - 10, y, -3, -3);
                            EnemyBulletPool.spawn(1, x + 10, y, 3, -3);
                            EnemyBulletPool.spawn(1, x - 10, y, -3, 4);
                            EnemyBulletPool.spawn(1, x + 10, y, 3, 4);
                            if(StageManager.hardMode) scatterShots(3);
                            break;

                        // 4-corner barrage (aimed shots + scatter)
                        case 8:
                            // Each aimShot aims from its own corner, 20 pixels across and 10 up or
                            // down, with bullet type 1, so the four paths converge near the
                            // player.
                            aimShot(-20, -10, 1);
                            aimShot(20, -10, 1);
                            aimShot(20, 10, 1);
                            aimShot(-20, 10, 1);
                            if(StageManager.hardMode) scatterShots(4);
                            break;

                        // Start the barrage sequence
                        case 9:
                            // Only raises the flag. barrageStep is 0 here unless a barrage is
                            // already running, in which case that barrage simply carries on.
                            barrageActive = true;
                            break;

                        // 4-way aimed spread at player (wide), plus extras.
                        case 10:
                            // Origins sit 25 pixels either side and 20 below, firing bullet type 0
                            // at speed 5. The spreads 60, -60, -20 and 100 are added to the x gap
                            // when the y gap is larger; the y spread used otherwise is 0.
                            aimShotSpeed(-25, 20, 60, 0, 0, 5);
                            aimShotSpeed(-25, 20, -60, 0, 0, 5);
                            aimShotSpeed(25, 20, -20, 0, 0, 5);
                            aimShotSpeed(25, 20, 100, 0, 0, 5);
                            if(StageManager.hardMode) scatterShots(2);
                            break;

                        // Aimed fork (wide spread toward player)
                        case 11:
                            // Example with the player 20 pixels right and 120 below. The y gap is
                            // larger, so shotVelY is 6 and the two shots get x speeds 6 * 50 / 120
                            // = 2 and 6 * -10 / 120 = 0.
                            aimShotSpeed(0, 0, 30, 30, 2, 6);
                            aimShotSpeed(0, 0, -30, -30, 2, 6);
                            break;

                        // Aim direct at player (center)
                        case 12:
                            // Zero spreads aim straight at the player, with bullet type 2 at speed
                            // 6.
                            aimShotSpeed(0, 0, 0, 0, 2, 6);
                            break;

                        // 12 aimed shots from a grid of offsets
                        case 13:
                            // Six origins on a 20-pixel grid each fire a pair spread by +30 and
                            // -30, all bullet type 0 at the slow speed 3.
                            aimShotSpeed(20, 20, 30, 30, 0, 3);
                            aimShotSpeed(20, 20, -30, -30, 0, 3);
                            aimShotSpeed(0, 20, 30, 30, 0, 3);
                            aimShotSpeed(0, 20, -30, -30, 0, 3);
                            aimShotSpeed(0, 0, 30, 30, 0, 3);
                            aimShotSpeed(0, 0, -30, -30, 0, 3);
                            aimShotSpeed(-20, 0, 30, 30, 0, 3);
                            aimShotSpeed(-20, 0, -30, -30, 0, 3);
                            aimShotSpeed(0, -20, 30, 30, 0, 3);
                            aimShotSpeed(0, -20, -30, -30, 0, 3);
                            aimShotSpeed(-20, -20, 30, 30, 0, 3);
                            aimShotSpeed(-20, -20, -30, -30, 0, 3);
                            if(StageManager.hardMode) scatterShots(5);
                            break;

                        // 4 aimed shots from a cross of offsets
                        case 14:
                            // Four origins 10 pixels up, down, right and left: the same cross that
                            // barrage step 30 fires.
                            aimShot(0, -10, 1);
                            aimShot(0, 10, 1);
                            aimShot(10, 0, 1);
                            aimShot(-10, 0, 1);
                            if(StageManager.hardMode) scatterShots(2);
                            break;

                        // Single large slow shot
                        case 25:
                            // One type-5 bullet moving toward larger y at speed 2.
                            EnemyBulletPool.spawn(5, x, y, 0, 2);
                            if(StageManager.hardMode) scatterShots(5);
                            break;

                        // Start the cross pattern
                        case 26:
                            // The toggle above may have just cleared this flag. Setting it again,
                            // with its counter already 0, means a repeated row restarts the
                            // pattern from its first volley instead of stopping it.
                            patternActive[26] = true;
                            break;

                        // Start escort spawns (slots 30-39)
                        case 27:
                            patternActive[27] = true;
                            break;

                        // Start escort spawns (slots 40-49)
                        case 28:
                            patternActive[28] = true;
                            break;

                        default:
                            break;
                    }
                    break;

                // Move by offset
                case 5:
                    // Moves the enemy at once without touching its velocity. scripts[12] pairs -7
                    // and +7 on consecutive frames for a one-update hop.
                    x += scripts[scriptId][scriptPos][2];
                    y += scripts[scriptId][scriptPos][3];
                    break;

                // Velocity aimed at the player
                case 6:
                    // Like command 3 without the random x: y speed 7, x speed scaled toward the
                    // player with a jitter from -79 to 79, then clamped to -6..6. Example: the
                    // player 30 right and 70 below with jitter -20 gives 7 * 10 / 70 = 1.
                    velY = 7;
                    if((sharedTemp = ShipController.player.y - y) == 0) sharedTemp = 1;
                    velX = velY * (ShipController.player.x - x + FY.random.nextInt() % 80) / sharedTemp;
                    if(velX > 6) velX = 6;
                    if(velX < -6) velX = -6;
                    break;

                // Slow descent, y placed relative to the background scroll
                case 7:
                    // Places y outright from farOffset, choosing one of two offsets by comparing
                    // farOffset with -100.
                    velY = 2;
                    velX = 0;
                    if(SpaceBackground.farOffset > -100) y = SpaceBackground.farOffset - 37;
                    else y = SpaceBackground.farOffset + 86;
                    break;

                // Slow descent, y shifted by the background scroll
                case 8:
                    velY = 2;
                    // Adds to the current y instead of replacing it; here the threshold for
                    // choosing the offset is -70.
                    if(SpaceBackground.farOffset > -70) y += SpaceBackground.farOffset - 90;
                    else y += SpaceBackground.farOffset + 33;
                    break;

                // Starfield stop
                case 9:
                    // Stops both background layers; nothing in this class sets their speeds again.
                    SpaceBackground.farScrollSpeed = 0;
                    SpaceBackground.nearScrollSpeed = 0;
                    break;

                // Small explosion effect
                case 10:
                    // Each remainder lies between -39 and 39, so the explosion appears within 39
                    // pixels of center on each axis.
                    EffectPool.spawn(0, x + FY.random.nextInt() % 40, y + FY.random.nextInt() % 40, 0);
                    break;

                // Deactivate
                case 11:
                    // The rest of this update still runs, including any remaining due rows,
                    // movement and patterns. The early return takes effect on the next call.
                    this.active = false;
                    break;

                // Level transition
                case 12:
                    GameCanvas.transitioning = true;
                    break;

                // Start blinking
                case 13:
                    // Blinking starts at the blink step below in this same update, since that step
                    // follows the script loop.
                    blinking = true;
                    break;

                // Explosion and item drop
                case 14:
                    EffectPool.spawn(0, x + FY.random.nextInt() % 40, y + FY.random.nextInt() % 40, 0);
                    // One type-3 item within 9 pixels of center per row, plus an explosion. Script
                    // 49 runs ten of these rows and script 50 runs six.
                    ItemPool.spawnItem(x + FY.random.nextInt() % 10, y + FY.random.nextInt() % 10, 3);
                    break;

                // Clear enemy bullets and flash the screen
                case 15:
                    EnemyBulletPool.clearAll();
                    FY.playCanvas.flash = true;
                    break;

                // Enable collision
                case 16:
                    // The only script command that turns collisions on; type 6 is spawned without
                    // them.
                    this.collidable = true;
                    break;

                default:
                    break;
            }
            // Steps past the row just run; after command 2 this lands on the jump target.
            scriptPos++;
        }

        // Movement happens once per update, after every due row, so a velocity set by a row
        // already applies in the update where that row runs.
        x += velX;
        y += velY;
        // A row with start frame N runs in the update where frame equals N before this increment.
        // After spawn, the frame-0 rows therefore run in the first update.
        frame++;

        // Blinking effect
        if(blinking)
        {
            // Example cycle: blinkTimer goes 1, 2, 3, 4, 5, so blinkOn is true, true, false,
            // false, false. At 5 the timer resets to 0, giving two visible updates in every five.
            blinkTimer++;
            blinkOn = blinkTimer <= 2;
            if(blinkTimer > 4) blinkTimer = 0;
        }

        // Update bullet patterns
        if(canFire)
        {
            // Random aimed shots every other frame (#7)
            if(patternActive[7])
            {
                // Fires on even counter values, every other update. The short counter keeps its
                // parity when it wraps from 32767 to -32768, so the alternation holds. Origins lie
                // -4..4 in x and -16..-8 in y, and spreads lie -29..29.
                if(patternTimer[7] % 2 == 0)
                    aimShotSpeed(FY.random.nextInt() % 5, FY.random.nextInt() % 5 - 12, FY.random.nextInt() % 30, FY.random.nextInt() % 30, 0, 5);
                patternTimer[7]++;
            }

            // Barrage sequence
            if(barrageActive)
            {
                // Six-bullet volleys at steps 0, 3, 6, 9, 12, 15 and 18, with x speeds shrinking
                // from 4 to 0 and y speeds growing from 1 to 4. At step 30 a four-way cross of
                // aimed shots follows.
                switch(barrageStep)
                {
                    case 0:
                        // Two origins sit 10 pixels either side and 10 above, and four sit 20
                        // below at x offsets 30, 10, -10 and -30. The x velocities alternate
                        // between + and -.
                        EnemyBulletPool.spawn(0, x + 10, y - 10, 4, 1);
                        EnemyBulletPool.spawn(0, x - 10, y - 10, -4, 1);
                        EnemyBulletPool.spawn(0, x + 10 + 20, y + 20, 4, 1);
                        EnemyBulletPool.spawn(0, x - 10 + 20, y + 20, -4, 1);
                        EnemyBulletPool.spawn(0, x + 10 - 20, y + 20, 4, 1);
                        EnemyBulletPool.spawn(0, x - 10 - 20, y + 20, -4, 1);
                        break;

                    case 3:
                        EnemyBulletPool.spawn(0, x + 10, y - 10, 4, 2);
                        EnemyBulletPool.spawn(0, x - 10, y - 10, -4, 2);
                        EnemyBulletPool.spawn(0, x + 10 + 20, y + 20, 4, 2);
                        EnemyBulletPool.spawn(0, x - 10 + 20, y + 20, -4, 2);
                        EnemyBulletPool.spawn(0, x + 10 - 20, y + 20, 4, 2);
                        EnemyBulletPool.spawn(0, x - 10 - 20, y + 20, -4, 2);
                        break;

                    case 6:
                        EnemyBulletPool.spawn(0, x + 10, y - 10, 3, 2);
                        EnemyBulletPool.spawn(0, x - 10, y - 10, -3, 2);
                        EnemyBulletPool.spawn(0, x + 10 + 20, y + 20, 3, 2);
                        EnemyBulletPool.spawn(0, x - 10 + 20, y + 20, -3, 2);
                        EnemyBulletPool.spawn(0, x + 10 - 20, y + 20, 3, 2);
                        EnemyBulletPool.spawn(0, x - 10 - 20, y + 20, -3, 2);
                        break;

                    case 9:
                        EnemyBulletPool.spawn(0, x + 10, y - 10, 3, 3);
                        EnemyBulletPool.spawn(0, x - 10, y - 10, -3, 3);
                        EnemyBulletPool.spawn(0, x + 10 + 20, y + 20, 3, 3);
                        EnemyBulletPool.spawn(0, x - 10 + 20, y + 20, -3, 3);
                        EnemyBulletPool.spawn(0, x + 10 - 20, y + 20, 3, 3);
                        EnemyBulletPool.spawn(0, x - 10 - 20, y + 20, -3, 3);
                        break;

                    case 12:
                        EnemyBulletPool.spawn(0, x + 10, y - 10, 3, 3);
                        EnemyBulletPool.spawn(0, x - 10, y - 10, -3, 3);
                        EnemyBulletPool.spawn(0, x + 10 + 20, y + 20, 3, 3);
                        EnemyBulletPool.spawn(0, x - 10 + 20, y + 20, -3, 3);
                        EnemyBulletPool.spawn(0, x + 10 - 20, y + 20, 3, 3);
                        EnemyBulletPool.spawn(0, x - 10 - 20, y + 20, -3, 3);
                        break;

                    case 15:
                        EnemyBulletPool.spawn(0, x + 10, y - 10, 1, 4);
                        EnemyBulletPool.spawn(0, x - 10, y - 10, -1, 4);
                        EnemyBulletPool.spawn(0, x + 10 + 20, y + 20, 1, 4);
                        EnemyBulletPool.spawn(0, x - 10 + 20, y + 20, -1, 4);
                        EnemyBulletPool.spawn(0, x + 10 - 20, y + 20, 1, 4);
                        EnemyBulletPool.spawn(0, x - 10 - 20, y + 20, -1, 4);
                        break;

                    case 18:
                        EnemyBulletPool.spawn(0, x + 10, y - 10, 0, 4);
                        EnemyBulletPool.spawn(0, x - 10, y - 10, 0, 4);
                        EnemyBulletPool.spawn(0, x + 10 + 20, y + 20, 0, 4);
                        EnemyBulletPool.spawn(0, x - 10 + 20, y + 20, 0, 4);
                        EnemyBulletPool.spawn(0, x + 10 - 20, y + 20, 0, 4);
                        EnemyBulletPool.spawn(0, x - 10 - 20, y + 20, 0, 4);
                        break;

                    case 30:
                        aimShot(0, -10, 1);
                        aimShot(0, 10, 1);
                        aimShot(10, 0, 1);
                        aimShot(-10, 0, 1);
                        break;

                    default:
                        break;
                }
                // The step is counted after firing, so steps 0 to 30 take 31 updates. After step
                // 30 it passes 30, resets and ends the barrage.
                barrageStep++;
                if(barrageStep > 30)
                {
                    barrageStep = 0;
                    barrageActive = false;
                    if(StageManager.hardMode) scatterShots(4);
                }
            }

            // Converging fan (#15)
            if(patternActive[15])
            {
                // Guns 40 pixels either side and 15 below fire every 5 updates from 0 to 35, their
                // spread narrowing from 80 to 0. The counter wraps after 150, so the fan repeats
                // every 151 updates.
                switch(patternTimer[15])
                {
                    case 0:
                        aimShotSpeed(-40, 15, -80, -80, 0, 4);
                        aimShotSpeed(-40, 15, 80, 80, 0, 4);
                        aimShotSpeed(40, 15, -80, -80, 0, 4);
                        aimShotSpeed(40, 15, 80, 80, 0, 4);
                        break;

                    case 5:
                        aimShotSpeed(-40, 15, -70, -70, 0, 4);
                        aimShotSpeed(-40, 15, 70, 70, 0, 4);
                        aimShotSpeed(40, 15, -70, -70, 0, 4);
                        aimShotSpeed(40, 15, 70, 70, 0, 4);
                        break;

                    case 10:
                        aimShotSpeed(-40, 15, -60, -60, 0, 4);
                        aimShotSpeed(-40, 15, 60, 60, 0, 4);
                        aimShotSpeed(40, 15, -60, -60, 0, 4);
                        aimShotSpeed(40, 15, 60, 60, 0, 4);
                        break;

                    case 15:
                        aimShotSpeed(-40, 15, -50, -50, 0, 4);
                        aimShotSpeed(-40, 15, 50, 50, 0, 4);
                        aimShotSpeed(40, 15, -50, -50, 0, 4);
                        aimShotSpeed(40, 15, 50, 50, 0, 4);
                        break;

                    case 20:
                        aimShotSpeed(-40, 15, -40, -40, 0, 4);
                        aimShotSpeed(-40, 15, 40, 40, 0, 4);
                        aimShotSpeed(40, 15, -40, -40, 0, 4);
                        aimShotSpeed(40, 15, 40, 40, 0, 4);
                        break;

                    case 25:
                        aimShotSpeed(-40, 15, -15, -30, 0, 4);
                        aimShotSpeed(-40, 15, 15, 30, 0, 4);
                        aimShotSpeed(40, 15, -15, -30, 0, 4);
                        aimShotSpeed(40, 15, 15, 30, 0, 4);
                        break;

                    case 30:
                        aimShotSpeed(-40, 15, -20, -20, 0, 4);
                        aimShotSpeed(-40, 15, 20, 20, 0, 4);
                        aimShotSpeed(40, 15, -20, -20, 0, 4);
                        aimShotSpeed(40, 15, 20, 20, 0, 4);
                        break;

                    case 35:
                        aimShotSpeed(-40, 15, 0, 0, 0, 4);
                        aimShotSpeed(40, 15, 0, 0, 0, 4);
                        break;

                    default:
                        break;
                }
                patternTimer[15]++;
                if(patternTimer[15] > 150) patternTimer[15] = 0;
            }

            // Rotating spirals, right side then left side (#16)
            if(patternActive[16])
            {
                // The right gun at x + 22 fires four bullets every 5 updates from 0 to 60, each
                // volley turning the cross by one step. The left gun at x - 22 repeats the
                // sequence from 100 to 160, and the cycle is 201 updates.
                switch(patternTimer[16])
                {
                    case 0:
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 0, -6);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 6, 0);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 0, 6);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, -6, 0);
                        break;

                    case 5:
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 1, -5);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 5, 1);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, -1, 5);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, -5, -1);
                        break;

                    case 10:
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 2, -4);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 4, 2);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, -2, 4);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, -4, -2);
                        break;

                    case 15:
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 3, -3);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 3, 3);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, -3, 3);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, -3, -3);
                        break;

                    case 20:
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 4, -2);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 2, 4);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, -4, 2);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, -2, -4);
                        break;

                    case 25:
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 5, -1);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 1, 5);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, -5, 1);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, -1, -5);
                        break;

                    case 30:
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 6, 0);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 0, 6);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, -6, 0);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 0, -6);
                        break;

                    case 35:
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 5, 1);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, -1, 5);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, -5, -1);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 1, -5);
                        break;

                    case 40:
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 4, 2);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, -2, 4);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, -4, -2);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 2, -4);
                        break;

                    case 45:
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 3, 3);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, -3, 3);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, -3, -3);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 3, -3);
                        break;

                    case 50:
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 2, 4);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, -4, 2);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, -2, -4);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 4, -2);
                        break;

                    case 55:
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 1, 5);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, -5, 1);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, -1, -5);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 5, -1);
                        break;

                    case 60:
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 0, 6);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, -6, 0);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 0, -6);
                        EnemyBulletPool.spawn(0, x + 22, y + 7, 6, 0);
                        break;

                    case 100:
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 0, -6);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 6, 0);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 0, 6);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, -6, 0);
                        break;

                    case 105:
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 1, -5);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 5, 1);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, -1, 5);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, -5, -1);
                        break;

                    case 110:
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 2, -4);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 4, 2);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, -2, 4);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, -4, -2);
                        break;

                    case 115:
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 3, -3);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 3, 3);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, -3, 3);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, -3, -3);
                        break;

                    case 120:
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 4, -2);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 2, 4);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, -4, 2);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, -2, -4);
                        break;

                    case 125:
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 5, -1);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 1, 5);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, -5, 1);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, -1, -5);
                        break;

                    case 130:
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 6, 0);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 0, 6);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, -6, 0);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 0, -6);
                        break;

                    case 135:
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 5, 1);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, -1, 5);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, -5, -1);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 1, -5);
                        break;

                    case 140:
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 4, 2);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, -2, 4);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, -4, -2);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 2, -4);
                        break;

                    case 145:
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 3, 3);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, -3, 3);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, -3, -3);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 3, -3);
                        break;

                    case 150:
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 2, 4);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, -4, 2);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, -2, -4);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 4, -2);
                        break;

                    case 155:
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 1, 5);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, -5, 1);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, -1, -5);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 5, -1);
                        break;

                    case 160:
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 0, 6);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, -6, 0);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 0, -6);
                        EnemyBulletPool.spawn(0, x - 22, y + 7, 6, 0);
                        break;

                    default:
                        break;
                }
                patternTimer[16]++;
                if(patternTimer[16] > 200) patternTimer[16] = 0;
            }

            // Downward shot groups with a one-frame recoil (#17)
            if(patternActive[17])
            {
                // Each volley lifts the enemy 10 pixels and the next update drops it back, for no
                // net movement. The counter wraps after 80, so the cycle is 81 updates.
                switch(patternTimer[17])
                {
                    case 0:
                        EnemyBulletPool.spawn(1, x, y + 30, -2, 7);
                        EnemyBulletPool.spawn(1, x, y + 30, 0, 7);
                        EnemyBulletPool.spawn(1, x, y + 30, 2, 7);
                        // The bullets are spawned first, so they start from the position before
                        // the lift.
                        y -= 10;
                        break;

                    case 1:
                        y += 10;
                        break;

                    case 5:
                        EnemyBulletPool.spawn(1, x, y + 30, -2, 7);
                        EnemyBulletPool.spawn(1, x, y + 30, 0, 7);
                        EnemyBulletPool.spawn(1, x, y + 30, 2, 7);
                        y -= 10;
                        break;

                    case 6:
                        y += 10;
                        break;

                    case 10:
                        EnemyBulletPool.spawn(1, x, y + 30, -1, 7);
                        EnemyBulletPool.spawn(1, x, y + 30, 1, 7);
                        y -= 10;
                        break;

                    case 11:
                        y += 10;
                        break;

                    default:
                        break;
                }
                patternTimer[17]++;
                if(patternTimer[17] > 80)
                {
                    patternTimer[17] = 0;
                    if(StageManager.hardMode) scatterShots(4);
                }
            }

            // 18-shot burst every third frame (#18)
            if(patternActive[18])
            {
                // Fires 18 bullets, six down, six up and three to each side, whenever the counter
                // is 0. The counter cycles 0, 1, 2, so this happens every third update.
                if(patternTimer[18] == 0)
                {
                    EnemyBulletPool.spawn(0, x - 20, y + 10, -1, 4);
                    EnemyBulletPool.spawn(0, x - 10, y + 10, -1, 4);
                    EnemyBulletPool.spawn(0, x - 5, y + 10, 0, 4);
                    EnemyBulletPool.spawn(0, x + 5, y + 10, 0, 4);
                    EnemyBulletPool.spawn(0, x + 10, y + 10, 1, 4);
                    EnemyBulletPool.spawn(0, x + 20, y + 10, 1, 4);
                    EnemyBulletPool.spawn(0, x - 20, y - 10, -1, -4);
                    EnemyBulletPool.spawn(0, x - 10, y - 10, -1, -4);
                    EnemyBulletPool.spawn(0, x - 5, y - 10, 0, -4);
                    EnemyBulletPool.spawn(0, x + 5, y - 10, 0, -4);
                    EnemyBulletPool.spawn(0, x + 10, y - 10, 1, -4);
                    EnemyBulletPool.spawn(0, x + 20, y - 10, 1, -4);
                    EnemyBulletPool.spawn(0, x - 20, y - 5, -4, -2);
                    EnemyBulletPool.spawn(0, x - 20, y, -4, 0);
                    EnemyBulletPool.spawn(0, x - 20, y + 5, -4, 2);
                    EnemyBulletPool.spawn(0, x + 20, y - 5, 4, -2);
                    EnemyBulletPool.spawn(0, x + 20, y, 4, 0);
                    EnemyBulletPool.spawn(0, x + 20, y + 5, 4, 2);
                }
                patternTimer[18]++;
                if(patternTimer[18] > 2) patternTimer[18] = 0;
            }

            // Dual cannon wave (#19)
            if(patternActive[19]) patternWave();

            // Burst shots (#20)
            if(patternActive[20]) patternBurst();

            // Sweeping shots (#21)
            if(patternActive[21]) patternSweep();

            // Scatter spread (#22)
            if(patternActive[22]) patternScatter();

            // Ring burst (#23)
            if(patternActive[23]) patternRing();

            // Rain shower (#24)
            if(patternActive[24]) patternRain();

            // Cross pattern (#26)
            if(patternActive[26]) patternCross();

            // Escort spawns (#27)
            if(patternActive[27]) patternEscort();

            // Escort spawns (#28)
            if(patternActive[28]) patternPincer();

            // Rotating spiral (#29)
            if(patternActive[29]) patternSpiral();

            // Quad wing salvo (#30)
            if(patternActive[30])
            {
                // One salvo of four aimed shots at counter 0, every 51 updates. Two come from 7
                // pixels either side and 35 up, and two from 79 pixels either side and 25 down.
                switch(patternTimer[30])
                {
                    case 0:
                        aimShot(-7, -35, 0);
                        aimShot(7, -35, 0);
                        aimShot(-79, 25, 0);
                        aimShot(79, 25, 0);
                        break;

                    default:
                        break;
                }
                patternTimer[30]++;
                if(patternTimer[30] > 50)
                {
                    patternTimer[30] = 0;
                    if(StageManager.hardMode) scatterShots(4);
                }
            }

            // Spread from sides (#31)
            if(patternActive[31]) patternFan();

            // Ring (#32)
            if(patternActive[32]) patternRingWide();

            // Twin column drop (#33)
            if(patternActive[33]) patternDrop();

            // Triple shots (#34)
            if(patternActive[34]) patternPair();

            // Spray from both sides (#35)
            if(patternActive[35]) patternSpray();

            // Escort spawns at both sides (#36)
            if(patternActive[36]) patternTwinGun();

            // Omni-burst (#37)
            if(patternActive[37]) patternBoss();
        }

        // Types 13 and 14 jitter diagonally
        if(type == 13 || type == 14)
        {
            // Runs after frame++, so on an even frame the enemy moves one pixel left and one
            // toward larger y, and on an odd frame it moves back. Over two updates there is no net
            // drift.
            if(frame % 2 == 0)
            {
                x--;
                y++;
            }
            else
            {
                x++;
                y--;
            }
        }

        // Remove if off-screen
        if(x < -50 || x > GameCanvas.canvasWidth + 50 || y < -165 || y > GameCanvas.canvasHeight + 20)
        {
            // The margin allows 50 pixels either side and 20 past the bottom, but 165 above the
            // top, so enemies placed well above the screen are not dropped before they enter.
            active = false;
        }
    }

    // Applies damage to this enemy, spawns effects and drops when killed.
    public final void takeDamage(int dmg)
    {
        // dmg is applied as given, so 0 changes nothing and a negative value adds health. Any
        // result at or below 0 counts as a kill.
        this.health -= dmg;

        if(this.health <= 0)
        {
            // Clears active first. The type 3, 5, 6, 7, 11 and 14 branches below may set active
            // again on a slot so that it plays a death script.
            this.active = false;
            this.collidable = false;
            this.canFire = false;

            // Spawn explosion
            EffectPool.spawn(0, this.x, this.y, 0);

            // Add score
            ShipController.score += points;

            // Drop items
            if(type == 12) ItemPool.spawnItem(this.x, this.y, 0);

            // Type 2 drops three type-3 items at its position and adds two explosions offset from
            // the first.
            if(type == 2)
            {
                // Drop items and effects
                ItemPool.spawnItem(this.x, this.y, 3);
                ItemPool.spawnItem(this.x, this.y, 3);
                ItemPool.spawnItem(this.x, this.y, 3);
                EffectPool.spawn(0, this.x + 10, this.y - 20, 0);
                EffectPool.spawn(0, this.x - 5, this.y + 10, 0);
            }
            // Type 3 drops a type-0 and a type-1 item, then restarts the slot at slotIndex on
            // script 50.
            if(type == 3)
            {
                // Drop items and start the death script on this slot
                ItemPool.spawnItem(this.x - 10, this.y, 0);
                ItemPool.spawnItem(this.x - 10, this.y, 1);
                EffectPool.spawn(0, this.x + 10, this.y - 20, 0);
                EffectPool.spawn(0, this.x - 5, this.y + 10, 0);
                // The elements of SpriteManager.sprites are Enemy, since private fields such as
                // canFire and scriptId are set on them directly. This branch edits the slot at
                // slotIndex, not this.
                SpriteManager.sprites[this.slotIndex].collidable = false;

                SpriteManager.sprites[this.slotIndex].canFire = false;
                SpriteManager.sprites[this.slotIndex].inPlay = false;
                // active goes back to true so update runs script 50 from row 0 at frame 0, while
                // collidable, canFire and inPlay stay off. The script's frame-0 rows run on that
                // slot's next update.
                SpriteManager.sprites[this.slotIndex].active = true;
                SpriteManager.sprites[this.slotIndex].scriptId = 50;
                SpriteManager.sprites[this.slotIndex].scriptPos = 0;
                SpriteManager.sprites[this.slotIndex].frame = 0;
            }

            // Switch the previous slot to a new script
            if(type == 8 || type == 10)
            {
                // Type 8 or 10 puts the slot before it on script 15, a single frame-0 velocity
                // row, with scriptPos 0. frame is not reset, but a start frame of 0 is at or below
                // any frame, so the row runs on that slot's next update.
                SpriteManager.sprites[this.slotIndex - 1].scriptId = 15;
                SpriteManager.sprites[this.slotIndex - 1].scriptPos = 0;
                ItemPool.spawnItem(this.x - 5, this.y, 2);
                // The velocity written here matches script 15's single row, (0, 1).
                SpriteManager.sprites[this.slotIndex - 1].velX = 0;
                SpriteManager.sprites[this.slotIndex - 1].velY = 1;

                // While the background scrolls, script 43 and a y speed of 2 replace the values
                // above; script 43's row also sets (0, 2).
                if(SpaceBackground.scrolling)
                {
                    SpriteManager.sprites[this.slotIndex - 1].scriptId = 43;
                    SpriteManager.sprites[this.slotIndex - 1].velY = 2;
                }
            }

            if(type == 14)
            {
                // Type 14 puts the slot before it on the full death script 49, with collisions,
                // firing and inPlay off. The branch further down also puts this slot on script 49.
                SpriteManager.sprites[this.slotIndex - 1].collidable = false;

                SpriteManager.sprites[this.slotIndex - 1].canFire = false;
                SpriteManager.sprites[this.slotIndex - 1].inPlay = false;
                SpriteManager.sprites[this.slotIndex - 1].active = true;
                SpriteManager.sprites[this.slotIndex - 1].scriptId = 49;
                SpriteManager.sprites[this.slotIndex - 1].scriptPos = 0;
                SpriteManager.sprites[this.slotIndex - 1].frame = 0;
            }

            // Activate the next phase on the previous slot (script 36), start the death script on this slot
            if(type == 7)
            {
                // Type 7 hands over to the slot before it: collisions and firing on, script 36
                // from row 0 at frame 0, and patterns 21 to 24 stopped.
                SpriteManager.sprites[this.slotIndex - 1].collidable = true;
                SpriteManager.sprites[this.slotIndex - 1].canFire = true;
                SpriteManager.sprites[this.slotIndex - 1].scriptId = 36;
                SpriteManager.sprites[this.slotIndex - 1].scriptPos = 0;
                SpriteManager.sprites[this.slotIndex - 1].frame = 0;
                // Only these four flags change on the slot before; its other flags, counters and
                // barrage state stay as they were.
                SpriteManager.sprites[this.slotIndex - 1].patternActive[21] = false;
                SpriteManager.sprites[this.slotIndex - 1].patternActive[22] = false;
                SpriteManager.sprites[this.slotIndex - 1].patternActive[23] = false;
                SpriteManager.sprites[this.slotIndex - 1].patternActive[24] = false;

                // The slot at slotIndex itself then plays the short death script 50.
                SpriteManager.sprites[this.slotIndex].collidable = false;

                SpriteManager.sprites[this.slotIndex].canFire = false;
                SpriteManager.sprites[this.slotIndex].inPlay = false;
                SpriteManager.sprites[this.slotIndex].active = true;
                SpriteManager.sprites[this.slotIndex].scriptId = 50;
                SpriteManager.sprites[this.slotIndex].scriptPos = 0;
                SpriteManager.sprites[this.slotIndex].frame = 0;
            }

            // Type 16 drops one type-0 item 10 pixels above its position.
            if(type == 16) ItemPool.spawnItem(this.x, this.y - 10, 0);

            // Start the death script (49) on this slot
            if(type == 14 || type == 6 || type == 5 || type == 11)
            {
                // Types 5, 6, 11 and 14 play death script 49 on the slot at slotIndex, with
                // collisions, firing and inPlay off.
                SpriteManager.sprites[this.slotIndex].collidable = false;

                SpriteManager.sprites[this.slotIndex].canFire = false;
                SpriteManager.sprites[this.slotIndex].inPlay = false;
                SpriteManager.sprites[this.slotIndex].active = true;
                SpriteManager.sprites[this.slotIndex].scriptId = 49;
                SpriteManager.sprites[this.slotIndex].scriptPos = 0;
                // Starting at row 3 skips rows 0 to 2 of script 49, the two velocity rows and
                // command 15. A type 11 therefore keeps its velocity, and no bullet clear or flash
                // is run.
                if(type == 11) SpriteManager.sprites[this.slotIndex].scriptPos = 3;
                SpriteManager.sprites[this.slotIndex].frame = 0;
            }
        }
    }

    // Activates an enemy with the given type, position and script.
    public static void spawn(Enemy e, int enemyType, int startX, int startY, int spawnPattern)
    {
        // The script, pattern, barrage and blink flags are reset here. e is overwritten whether or
        // not it is active, so spawning into a busy slot replaces that enemy.
        e.blinking = false;
        e.blinkOn = true;
        e.canFire = true;
        e.barrageActive = false;
        e.barrageStep = 0;
        // Every pattern entry is cleared, so a reused slot starts with no pattern running.
        for(int i = 0; i < 39; i++)
        {
            e.patternActive[i] = false;
            e.patternTimer[i] = 0;
        }
        // The script restarts at row 0 and frame 0. In every script above, the frame-0 rows set
        // both velocity components, and they run on the next update.
        e.scriptPos = 0;
        e.type = (byte) enemyType;
        e.frame = 0;
        e.collidable = true;
        e.active = true;
        e.inPlay = true;
        // Only x gets FY.offX added; y is used as given.
        e.x = startX + FY.offX;
        e.y = startY;
        // spawnPattern indexes scripts and enemyType indexes typeStats; both must be valid rows or
        // the array access throws.
        e.scriptId = spawnPattern;
        e.health = typeStats[enemyType][0];
        e.points = typeStats[enemyType][1];
        e.image = ImageBank.images[typeStats[enemyType][2]];
        // The byte casts keep every value, since the hitbox entries in typeStats lie between -80
        // and 80.
        e.boundLeft = (byte) typeStats[enemyType][3];
        e.boundRight = (byte) typeStats[enemyType][4];
        e.boundTop = (byte) typeStats[enemyType][5];
        e.boundBottom = (byte) typeStats[enemyType][6];

        // Per-type adjustments
        switch(enemyType)
        {
            case 2:
                // The stage override replaces the base health before the hard-mode bonus is
                // added. Example for type 2: base 300; stage index 1 gives 200, which hard mode
                // raises to 300. At other stages hard mode gives 400.
                if(StageManager.stageIndex == 1 || StageManager.stageIndex == 2) e.health = 200;
                if(StageManager.hardMode) e.health += 100;
                break;

            // Type 3 example: base 700. Stage index 1 or 2 gives 500, and hard mode adds 200, for
            // 700 at those stages or 900 elsewhere.
            case 3:
                if(StageManager.stageIndex == 1 || StageManager.stageIndex == 2) e.health = 500;
                if(StageManager.hardMode) e.health += 200;
                break;

            case 4:
                if(StageManager.hardMode) e.health += 30;
                break;

            case 5:
                if(StageManager.hardMode) e.health += 500;
                break;

            case 6:
                // This type starts with no collisions or firing. Command 16 turns collisions on,
                // and the type-7 death branch in takeDamage turns both on for the slot before it.
                e.canFire = false;
                e.collidable = false;
                if(StageManager.hardMode) e.health += 500;
                break;

            case 7:
                if(StageManager.hardMode) e.health += 500;
                break;

            case 8:
                // Type 8: base 50, replaced by 20 at stage index 1. Hard mode then adds 30, giving
                // 50 there or 80 elsewhere.
                if(StageManager.stageIndex == 1) e.health = 20;
                if(StageManager.hardMode) e.health += 30;
                break;

            case 9:
                // Type 9 spawns inert: no firing, no collisions and not in play, so only its
                // script acts.
                e.canFire = false;
                e.collidable = false;
                e.inPlay = false;
                break;

            case 10:
                // Type 10: base 80, replaced by 50 at stage index 1, and hard mode adds 40.
                if(StageManager.stageIndex == 1) e.health = 50;
                if(StageManager.hardMode) e.health += 40;
                e.inPlay = false;
                break;

            case 11:
                e.inPlay = false;
                // Type 11: base 4000, or 6000 in hard mode.
                if(StageManager.hardMode) e.health += 2000;
                break;

            case 13:
                // Type 13 is inert like type 9 and also jitters diagonally in update.
                e.canFire = false;
                e.collidable = false;
                e.inPlay = false;
                break;

            case 14:
                // Type 14 keeps firing but starts without collisions. It jitters in update, and
                // its kill puts both it and the slot before it on script 49.
                e.collidable = false;
                e.inPlay = false;
                if(StageManager.hardMode) e.health += 1000;
                break;

            case 16:
                if(StageManager.hardMode) e.health += 100;
                break;

            default:
                break;
        }
    }

    // Dual cannon wave + wide salvo every 20 frames
    private void patternWave()
    {
        // Four straight type-2 shots from ±20 and ±30, 15 below, at counters 0, 20, 40 and 60.
        // Three-way volleys from center then follow every 2 to 4 updates from 70 to 96.
        switch(patternTimer[19])
        {
            case 0:
                EnemyBulletPool.spawn(2, x - 20, y + 15, 0, 5);
                EnemyBulletPool.spawn(2, x + 20, y + 15, 0, 5);
                EnemyBulletPool.spawn(2, x - 30, y + 15, 0, 5);
                EnemyBulletPool.spawn(2, x + 30, y + 15, 0, 5);
                break;

            case 20:
                EnemyBulletPool.spawn(2, x - 20, y + 15, 0, 5);
                EnemyBulletPool.spawn(2, x + 20, y + 15, 0, 5);
                EnemyBulletPool.spawn(2, x - 30, y + 15, 0, 5);
                EnemyBulletPool.spawn(2, x + 30, y + 15, 0, 5);
                break;

            case 40:
                EnemyBulletPool.spawn(2, x - 20, y + 15, 0, 5);
                EnemyBulletPool.spawn(2, x + 20, y + 15, 0, 5);
                EnemyBulletPool.spawn(2, x - 30, y + 15, 0, 5);
                EnemyBulletPool.spawn(2, x + 30, y + 15, 0, 5);
                break;

            case 60:
                EnemyBulletPool.spawn(2, x - 20, y + 15, 0, 5);
                EnemyBulletPool.spawn(2, x + 20, y + 15, 0, 5);
                EnemyBulletPool.spawn(2, x - 30, y + 15, 0, 5);
                EnemyBulletPool.spawn(2, x + 30, y + 15, 0, 5);
                break;

            case 70:
                EnemyBulletPool.spawn(2, x, y, 0, -8);
                EnemyBulletPool.spawn(2, x, y, -6, 2);
                EnemyBulletPool.spawn(2, x, y, 4, 4);
                break;

            case 72:
                EnemyBulletPool.spawn(2, x, y, 1, -7);
                EnemyBulletPool.spawn(2, x, y, -7, 1);
                EnemyBulletPool.spawn(2, x, y, 3, 5);
                break;

            case 74:
                EnemyBulletPool.spawn(2, x, y, 2, -6);
                EnemyBulletPool.spawn(2, x, y, -8, 0);
                EnemyBulletPool.spawn(2, x, y, 2, 6);
                break;

            case 76:
                EnemyBulletPool.spawn(2, x, y, 3, -5);
                EnemyBulletPool.spawn(2, x, y, -7, -1);
                EnemyBulletPool.spawn(2, x, y, 1, 7);
                break;

            case 80:
                EnemyBulletPool.spawn(2, x, y, 5, -3);
                EnemyBulletPool.spawn(2, x, y, -5, -3);
                EnemyBulletPool.spawn(2, x, y, -1, 7);
                break;

            case 82:
                EnemyBulletPool.spawn(2, x, y, 6, -2);
                EnemyBulletPool.spawn(2, x, y, -4, -4);
                EnemyBulletPool.spawn(2, x, y, -2, 6);
                break;

            case 84:
                EnemyBulletPool.spawn(2, x, y, 7, -1);
                EnemyBulletPool.spawn(2, x, y, -3, -5);
                EnemyBulletPool.spawn(2, x, y, -3, 5);
                break;

            case 86:
                EnemyBulletPool.spawn(2, x, y, 8, 0);
                EnemyBulletPool.spawn(2, x, y, -2, -6);
                EnemyBulletPool.spawn(2, x, y, -4, 4);
                break;

            case 90:
                EnemyBulletPool.spawn(2, x, y, 6, 2);
                EnemyBulletPool.spawn(2, x, y, 0, -8);
                EnemyBulletPool.spawn(2, x, y, -6, 2);
                break;

            case 92:
                EnemyBulletPool.spawn(2, x, y, 5, 3);
                EnemyBulletPool.spawn(2, x, y, 1, -7);
                EnemyBulletPool.spawn(2, x, y, -7, 1);
                break;

            case 94:
                EnemyBulletPool.spawn(2, x, y, 4, 4);
                EnemyBulletPool.spawn(2, x, y, 2, -6);
                EnemyBulletPool.spawn(2, x, y, -8, 0);
                break;

            case 96:
                EnemyBulletPool.spawn(2, x, y, 3, 5);
                EnemyBulletPool.spawn(2, x, y, 3, -5);
                EnemyBulletPool.spawn(2, x, y, -7, -1);
                break;

            default:
                break;
        }

        patternTimer[19]++;
        // Wrapping to 65 instead of 0 means the four-cannon volleys run only in the first pass
        // after the pattern is toggled on. Later passes cover counters 65 to 130, 66 updates, and
        // fire only the three-way volleys.
        if(patternTimer[19] > 130) patternTimer[19] = 65;
    }

    // Rapid burst with periodic wide shots
    private void patternBurst()
    {
        // Aimed type-1 shots at speed 6 every 3 updates from 0 to 33; every third volley is a pair
        // spread by -20 and +20 instead of one direct shot. The counter wraps after 80, so the
        // cycle is 81 updates.
        switch(patternTimer[20])
        {
            case 0:
                aimShotSpeed(0, 0, 0, 0, 1, 6);
                break;

            case 3:
                aimShotSpeed(0, 0, 0, 0, 1, 6);
                break;

            case 6:
                aimShotSpeed(0, 0, -20, -20, 1, 6);
                aimShotSpeed(0, 0, 20, 20, 1, 6);
                break;

            case 9:
                aimShotSpeed(0, 0, 0, 0, 1, 6);
                break;

            case 12:
                aimShotSpeed(0, 0, 0, 0, 1, 6);
                break;

            case 15:
                aimShotSpeed(0, 0, -20, -20, 1, 6);
                aimShotSpeed(0, 0, 20, 20, 1, 6);
                break;

            case 18:
                aimShotSpeed(0, 0, 0, 0, 1, 6);
                break;

            case 21:
                aimShotSpeed(0, 0, 0, 0, 1, 6);
                break;

            case 24:
                aimShotSpeed(0, 0, -20, -20, 1, 6);
                aimShotSpeed(0, 0, 20, 20, 1, 6);
                break;

            case 27:
                aimShotSpeed(0, 0, 0, 0, 1, 6);
                break;

            case 30:
                aimShotSpeed(0, 0, 0, 0, 1, 6);
                break;

            case 33:
                aimShotSpeed(0, 0, -20, -20, 1, 6);
                aimShotSpeed(0, 0, 20, 20, 1, 6);
                break;

            default:
                break;
        }

        patternTimer[20]++;
        if(patternTimer[20] > 80) patternTimer[20] = 0;
    }

    // Cross sweep with diagonal lines
    private void patternSweep()
    {
        // Two guns, 50 pixels either side and 20 below, fire aimed type-1 shots at speed 5 every 3
        // updates from 0 to 12. The spreads widen out to ±120, and each cycle lasts 51 updates.
        switch(patternTimer[21])
        {
            case 0:
                aimShotSpeed(-50, 20, 0, 0, 1, 5);
                aimShotSpeed(50, 20, 0, 0, 1, 5);
                break;

            case 3:
                aimShotSpeed(-50, 20, 0, 0, 1, 5);
                aimShotSpeed(50, 20, 0, 0, 1, 5);
                break;

            case 6:
                aimShotSpeed(-50, 20, 0, 0, 1, 5);
                aimShotSpeed(-50, 20, 0, 0, 1, 5);
                aimShotSpeed(-50, 20, -40, -40, 1, 5);
                aimShotSpeed(-50, 20, 40, 40, 1, 5);
                aimShotSpeed(50, 20, 0, 0, 1, 5);
                aimShotSpeed(50, 20, 0, 0, 1, 5);
                aimShotSpeed(50, 20, -40, -40, 1, 5);
                aimShotSpeed(50, 20, 40, 40, 1, 5);
                break;

            case 9:
                aimShotSpeed(-50, 20, -40, -40, 1, 5);
                aimShotSpeed(-50, 20, 40, 40, 1, 5);
                aimShotSpeed(-50, 20, -80, -80, 1, 5);
                aimShotSpeed(-50, 20, 80, 80, 1, 5);
                aimShotSpeed(50, 20, -40, -40, 1, 5);
                aimShotSpeed(50, 20, 40, 40, 1, 5);
                aimShotSpeed(50, 20, -80, -80, 1, 5);
                aimShotSpeed(50, 20, 80, 80, 1, 5);
                break;

            case 12:
                aimShotSpeed(-50, 20, -120, -120, 1, 5);
                aimShotSpeed(-50, 20, 120, 120, 1, 5);
                aimShotSpeed(-50, 20, -80, -80, 1, 5);
                aimShotSpeed(-50, 20, 80, 80, 1, 5);
                aimShotSpeed(50, 20, -120, -120, 1, 5);
                aimShotSpeed(50, 20, 120, 120, 1, 5);
                aimShotSpeed(50, 20, -80, -80, 1, 5);
                aimShotSpeed(50, 20, 80, 80, 1, 5);
                break;

            default:
                break;
        }

        patternTimer[21]++;
        if(patternTimer[21] > 50) patternTimer[21] = 0;
    }

    // Random scatter spread
    private void patternScatter()
    {
        // Each call draws fresh random values: origins -19..19 in x and -9..9 in y, and spreads
        // -59..59. Four shots fire at counters 0 and 2, and the counter wraps after 8 for a
        // 9-update cycle.
        switch(patternTimer[22])
        {
            case 0:
                aimShotSpeed(FY.random.nextInt() % 20, FY.random.nextInt() % 10, FY.random.nextInt() % 60, FY.random.nextInt() % 60, 1, 5);
                aimShotSpeed(FY.random.nextInt() % 20, FY.random.nextInt() % 10, FY.random.nextInt() % 60, FY.random.nextInt() % 60, 1, 5);
                aimShotSpeed(FY.random.nextInt() % 20, FY.random.nextInt() % 10, FY.random.nextInt() % 60, FY.random.nextInt() % 60, 1, 5);
                aimShotSpeed(FY.random.nextInt() % 20, FY.random.nextInt() % 10, FY.random.nextInt() % 60, FY.random.nextInt() % 60, 1, 5);
                break;

            case 2:
                aimShotSpeed(FY.random.nextInt() % 20, FY.random.nextInt() % 10, FY.random.nextInt() % 60, FY.random.nextInt() % 60, 1, 5);
                aimShotSpeed(FY.random.nextInt() % 20, FY.random.nextInt() % 10, FY.random.nextInt() % 60, FY.random.nextInt() % 60, 1, 5);
                aimShotSpeed(FY.random.nextInt() % 20, FY.random.nextInt() % 10, FY.random.nextInt() % 60, FY.random.nextInt() % 60, 1, 5);
                aimShotSpeed(FY.random.nextInt() % 20, FY.random.nextInt() % 10, FY.random.nextInt() % 60, FY.random.nextInt() % 60, 1, 5);
                break;

            default:
                break;
        }

        patternTimer[22]++;
        if(patternTimer[22] > 8) patternTimer[22] = 0;
    }

    // Ring burst from both sides
    private void patternRing()
    {
        // Guns 20 pixels either side fire three bullets each, every 2 updates from 0 to 20. Each
        // volley turns the three velocities one step, with the right gun mirrored in x, and the
        // cycle is 22 updates.
        switch(patternTimer[23])
        {
            case 0:
                EnemyBulletPool.spawn(0, x - 20, y, 0, -8);
                EnemyBulletPool.spawn(0, x - 20, y, 5, 3);
                EnemyBulletPool.spawn(0, x - 20, y, -6, 2);
                EnemyBulletPool.spawn(0, x + 20, y, 0, -8);
                EnemyBulletPool.spawn(0, x + 20, y, -5, 3);
                EnemyBulletPool.spawn(0, x + 20, y, 6, 2);
                break;

            case 2:
                EnemyBulletPool.spawn(0, x - 20, y, 1, -7);
                EnemyBulletPool.spawn(0, x - 20, y, 4, 4);
                EnemyBulletPool.spawn(0, x - 20, y, -7, 1);
                EnemyBulletPool.spawn(0, x + 20, y, -1, -7);
                EnemyBulletPool.spawn(0, x + 20, y, -4, 4);
                EnemyBulletPool.spawn(0, x + 20, y, 7, 1);
                break;

            case 4:
                EnemyBulletPool.spawn(0, x - 20, y, 2, -6);
                EnemyBulletPool.spawn(0, x - 20, y, 3, 5);
                EnemyBulletPool.spawn(0, x - 20, y, -8, 0);
                EnemyBulletPool.spawn(0, x + 20, y, -2, -6);
                EnemyBulletPool.spawn(0, x + 20, y, -3, 5);
                EnemyBulletPool.spawn(0, x + 20, y, 8, 0);
                break;

            case 6:
                EnemyBulletPool.spawn(0, x - 20, y, 3, -5);
                EnemyBulletPool.spawn(0, x - 20, y, 2, 6);
                EnemyBulletPool.spawn(0, x - 20, y, -7, -1);
                EnemyBulletPool.spawn(0, x + 20, y, -3, -5);
                EnemyBulletPool.spawn(0, x + 20, y, -2, 6);
                EnemyBulletPool.spawn(0, x + 20, y, 7, -1);
                break;

            case 8:
                EnemyBulletPool.spawn(0, x - 20, y, 4, -4);
                EnemyBulletPool.spawn(0, x - 20, y, 1, 7);
                EnemyBulletPool.spawn(0, x - 20, y, -6, -2);
                EnemyBulletPool.spawn(0, x + 20, y, -4, -4);
                EnemyBulletPool.spawn(0, x + 20, y, -1, 7);
                EnemyBulletPool.spawn(0, x + 20, y, 6, -2);
                break;

            case 10:
                EnemyBulletPool.spawn(0, x - 20, y, 5, -3);
                EnemyBulletPool.spawn(0, x - 20, y, 0, 8);
                EnemyBulletPool.spawn(0, x - 20, y, -5, -3);
                EnemyBulletPool.spawn(0, x + 20, y, -5, -3);
                EnemyBulletPool.spawn(0, x + 20, y, 0, 8);
                EnemyBulletPool.spawn(0, x + 20, y, 5, -3);
                break;

            case 12:
                EnemyBulletPool.spawn(0, x - 20, y, 6, -2);
                EnemyBulletPool.spawn(0, x - 20, y, -1, 7);
                EnemyBulletPool.spawn(0, x - 20, y, -4, -4);
                EnemyBulletPool.spawn(0, x + 20, y, -6, -2);
                EnemyBulletPool.spawn(0, x + 20, y, 1, 7);
                EnemyBulletPool.spawn(0, x + 20, y, 4, -4);
                break;

            case 14:
                EnemyBulletPool.spawn(0, x - 20, y, 7, -1);
                EnemyBulletPool.spawn(0, x - 20, y, -2, 6);
                EnemyBulletPool.spawn(0, x - 20, y, -3, -5);
                EnemyBulletPool.spawn(0, x + 20, y, -7, -1);
                EnemyBulletPool.spawn(0, x + 20, y, 2, 6);
                EnemyBulletPool.spawn(0, x + 20, y, 3, -5);
                break;

            case 16:
                EnemyBulletPool.spawn(0, x - 20, y, 8, 0);
                EnemyBulletPool.spawn(0, x - 20, y, -3, 5);
                EnemyBulletPool.spawn(0, x - 20, y, -2, -6);
                EnemyBulletPool.spawn(0, x + 20, y, -8, 0);
                EnemyBulletPool.spawn(0, x + 20, y, 3, 5);
                EnemyBulletPool.spawn(0, x + 20, y, 2, -6);
                break;

            case 18:
                EnemyBulletPool.spawn(0, x - 20, y, 7, 1);
                EnemyBulletPool.spawn(0, x - 20, y, -4, 4);
                EnemyBulletPool.spawn(0, x - 20, y, -1, -7);
                EnemyBulletPool.spawn(0, x + 20, y, -7, -1);
                EnemyBulletPool.spawn(0, x + 20, y, 4, 4);
                EnemyBulletPool.spawn(0, x + 20, y, 1, -7);
                break;

            case 20:
                EnemyBulletPool.spawn(0, x - 20, y, 6, 2);
                EnemyBulletPool.spawn(0, x - 20, y, -5, 3);
                EnemyBulletPool.spawn(0, x - 20, y, 0, -8);
                EnemyBulletPool.spawn(0, x + 20, y, -6, -2);
                EnemyBulletPool.spawn(0, x + 20, y, 5, 3);
                EnemyBulletPool.spawn(0, x + 20, y, 0, -8);
                break;

            default:
                break;
        }

        patternTimer[23]++;
        if(patternTimer[23] > 21) patternTimer[23] = 0;
    }

    // Rain from above
    private void patternRain()
    {
        // Three aimed type-1 shots at speed 4 at counters 0 and 3, from origins -19..19 across and
        // 6 to 24 below center. Each cycle lasts 16 updates.
        switch(patternTimer[24])
        {
            case 0:
                aimShotSpeed(FY.random.nextInt() % 20, 15 + FY.random.nextInt() % 10, FY.random.nextInt() % 80, FY.random.nextInt() % 60, 1, 4);
                aimShotSpeed(FY.random.nextInt() % 20, 15 + FY.random.nextInt() % 10, FY.random.nextInt() % 80, FY.random.nextInt() % 60, 1, 4);
                aimShotSpeed(FY.random.nextInt() % 20, 15 + FY.random.nextInt() % 10, FY.random.nextInt() % 80, FY.random.nextInt() % 60, 1, 4);
                break;

            case 3:
                aimShotSpeed(FY.random.nextInt() % 20, 15 + FY.random.nextInt() % 10, FY.random.nextInt() % 80, FY.random.nextInt() % 60, 1, 4);
                aimShotSpeed(FY.random.nextInt() % 20, 15 + FY.random.nextInt() % 10, FY.random.nextInt() % 80, FY.random.nextInt() % 60, 1, 4);
                aimShotSpeed(FY.random.nextInt() % 20, 15 + FY.random.nextInt() % 10, FY.random.nextInt() % 80, FY.random.nextInt() % 60, 1, 4);
                break;

            default:
                break;
        }

        patternTimer[24]++;
        if(patternTimer[24] > 15) patternTimer[24] = 0;
    }

    // Aimed volleys from the center, then from alternating sides; runs once
    private void patternCross()
    {
        // At counters 0 and 10, five shots leave the center: three aimed straight at speeds 9, 8
        // and 7, so they string out along one line, and two spread by ±30 at speed 7. From 15 to
        // 30, four-shot volleys alternate between 15 pixels left and right.
        switch(patternTimer[26])
        {
            case 0:
                aimShotSpeed(0, 0, 0, 0, 1, 9);
                aimShotSpeed(0, 0, 0, 0, 1, 8);
                aimShotSpeed(0, 0, 0, 0, 1, 7);
                aimShotSpeed(0, 0, 30, 30, 1, 7);
                aimShotSpeed(0, 0, -30, -30, 1, 7);
                break;

            case 10:
                aimShotSpeed(0, 0, 0, 0, 1, 9);
                aimShotSpeed(0, 0, 0, 0, 1, 8);
                aimShotSpeed(0, 0, 0, 0, 1, 7);
                aimShotSpeed(0, 0, 30, 30, 1, 7);
                aimShotSpeed(0, 0, -30, -30, 1, 7);
                break;

            case 15:
                aimShotSpeed(-15, 0, 45, 45, 0, 5);
                aimShotSpeed(-15, 0, -45, -45, 0, 5);
                aimShotSpeed(-15, 0, 15, 15, 0, 5);
                aimShotSpeed(-15, 0, -15, -15, 0, 5);
                break;

            case 20:
                aimShotSpeed(15, 0, 45, 45, 0, 5);
                aimShotSpeed(15, 0, -45, -45, 0, 5);
                aimShotSpeed(15, 0, 15, 15, 0, 5);
                aimShotSpeed(15, 0, -15, -15, 0, 5);
                break;

            case 25:
                aimShotSpeed(-15, 0, 45, 45, 0, 5);
                aimShotSpeed(-15, 0, -45, -45, 0, 5);
                aimShotSpeed(-15, 0, 15, 15, 0, 5);
                aimShotSpeed(-15, 0, -15, -15, 0, 5);
                break;

            case 30:
                aimShotSpeed(15, 0, 45, 45, 0, 5);
                aimShotSpeed(15, 0, -45, -45, 0, 5);
                aimShotSpeed(15, 0, 15, 15, 0, 5);
                aimShotSpeed(15, 0, -15, -15, 0, 5);
                break;

            default:
                break;
        }

        patternTimer[26]++;
        if(patternTimer[26] > 100)
        {
            patternTimer[26] = 0;
            // Unlike the looping patterns, this one switches itself off after 101 updates, so it
            // fires one sequence per start.
            patternActive[26] = false;
            if(StageManager.hardMode) scatterShots(5);
        }
    }

    // Spawns escort pairs (type 15) from sprite slots 30-39; runs once
    private void patternEscort()
    {
        // Spawns type-15 enemies in pairs into the fixed slots 30 to 39, one on script 38 and one
        // on script 39, at counters 0, 5, 10, 15 and 20. It switches itself off after 31 updates.
        switch(patternTimer[27])
        {
            case 0:
                // The slots are fixed, so whatever enemy they held is replaced by the escort.
                spawn(SpriteManager.sprites[30], 15, x, y, 38);
                spawn(SpriteManager.sprites[31], 15, x, y, 39);
                break;

            case 5:
                spawn(SpriteManager.sprites[32], 15, x, y, 38);
                spawn(SpriteManager.sprites[33], 15, x, y, 39);
                break;

            case 10:
                spawn(SpriteManager.sprites[34], 15, x, y, 38);
                spawn(SpriteManager.sprites[35], 15, x, y, 39);
                break;

            case 15:
                spawn(SpriteManager.sprites[36], 15, x, y, 38);
                spawn(SpriteManager.sprites[37], 15, x, y, 39);
                break;

            case 20:
                spawn(SpriteManager.sprites[38], 15, x, y, 38);
                spawn(SpriteManager.sprites[39], 15, x, y, 39);
                break;

            default:
                break;
        }

        patternTimer[27]++;
        if(patternTimer[27] > 30)
        {
            patternTimer[27] = 0;
            patternActive[27] = false;
        }
    }

    // Spawns escort pairs (type 15) from sprite slots 40-49; runs once
    private void patternPincer()
    {
        // Same sequence as patternEscort, but in slots 40 to 49; patternTwinGun also spawns into
        // those slots.
        switch(patternTimer[28])
        {
            case 0:
                spawn(SpriteManager.sprites[40], 15, x, y, 38);
                spawn(SpriteManager.sprites[41], 15, x, y, 39);
                break;

            case 5:
                spawn(SpriteManager.sprites[42], 15, x, y, 38);
                spawn(SpriteManager.sprites[43], 15, x, y, 39);
                break;

            case 10:
                spawn(SpriteManager.sprites[44], 15, x, y, 38);
                spawn(SpriteManager.sprites[45], 15, x, y, 39);
                break;

            case 15:
                spawn(SpriteManager.sprites[46], 15, x, y, 38);
                spawn(SpriteManager.sprites[47], 15, x, y, 39);
                break;

            case 20:
                spawn(SpriteManager.sprites[48], 15, x, y, 38);
                spawn(SpriteManager.sprites[49], 15, x, y, 39);
                break;

            default:
                break;
        }

        patternTimer[28]++;
        if(patternTimer[28] > 30)
        {
            patternTimer[28] = 0;
            patternActive[28] = false;
        }
    }

    // Rotating spiral burst
    private void patternSpiral()
    {
        // Four type-1 bullets leave the center every 2 updates from 0 to 8, each volley turning
        // the cross a step from (0, -9) toward (8, -1). The counter wraps after 25, giving 26
        // updates per cycle.
        switch(patternTimer[29])
        {
            case 0:
                EnemyBulletPool.spawn(1, x, y, 0, -9);
                EnemyBulletPool.spawn(1, x, y, 9, 0);
                EnemyBulletPool.spawn(1, x, y, 0, 9);
                EnemyBulletPool.spawn(1, x, y, -9, 0);
                break;

            case 2:
                EnemyBulletPool.spawn(1, x, y, 2, -7);
                EnemyBulletPool.spawn(1, x, y, 7, 2);
                EnemyBulletPool.spawn(1, x, y, -2, 7);
                EnemyBulletPool.spawn(1, x, y, -7, -2);
                break;

            case 4:
                EnemyBulletPool.spawn(1, x, y, 4, -5);
                EnemyBulletPool.spawn(1, x, y, 5, 4);
                EnemyBulletPool.spawn(1, x, y, -4, 5);
                EnemyBulletPool.spawn(1, x, y, -5, -4);
                break;

            case 6:
                EnemyBulletPool.spawn(1, x, y, 6, -3);
                EnemyBulletPool.spawn(1, x, y, 3, 6);
                EnemyBulletPool.spawn(1, x, y, -6, 3);
                EnemyBulletPool.spawn(1, x, y, -3, -6);
                break;

            case 8:
                EnemyBulletPool.spawn(1, x, y, 8, -1);
                EnemyBulletPool.spawn(1, x, y, 1, 8);
                EnemyBulletPool.spawn(1, x, y, -8, 1);
                EnemyBulletPool.spawn(1, x, y, -1, -8);
                break;

            default:
                break;
        }

        patternTimer[29]++;
        if(patternTimer[29] > 25) patternTimer[29] = 0;
    }

    // Wide side fan (left + right)
    private void patternFan()
    {
        // Guns 38 pixels either side fire type-1 pairs every 3 updates from 0 to 18. The x speeds
        // narrow and finally turn inward while the y speeds grow, over 121 updates per cycle.
        switch(patternTimer[31])
        {
            case 0:
                EnemyBulletPool.spawn(1, x + 38, y + 5, 3, 2);
                EnemyBulletPool.spawn(1, x - 38, y + 5, -3, 2);
                EnemyBulletPool.spawn(1, x + 38, y + 5, 3, 2);
                EnemyBulletPool.spawn(1, x - 38, y + 5, -3, 2);
                break;

            case 3:
                EnemyBulletPool.spawn(1, x + 38, y + 5, 3, 3);
                EnemyBulletPool.spawn(1, x - 38, y + 5, -3, 3);
                EnemyBulletPool.spawn(1, x + 38, y - 5, 3, 3);
                EnemyBulletPool.spawn(1, x - 38, y - 5, -3, 3);
                break;

            case 6:
                EnemyBulletPool.spawn(1, x + 38, y + 5, 2, 3);
                EnemyBulletPool.spawn(1, x - 38, y + 5, -2, 3);
                EnemyBulletPool.spawn(1, x + 38, y - 5, 2, 3);
                EnemyBulletPool.spawn(1, x - 38, y - 5, -3, 3);
                break;

            case 9:
                EnemyBulletPool.spawn(1, x + 38, y + 5, 2, 4);
                EnemyBulletPool.spawn(1, x - 38, y + 5, -2, 4);
                EnemyBulletPool.spawn(1, x + 38, y - 5, 2, 4);
                EnemyBulletPool.spawn(1, x - 38, y - 5, -2, 4);
                break;

            case 12:
                EnemyBulletPool.spawn(1, x + 38, y + 5, 1, 4);
                EnemyBulletPool.spawn(1, x - 38, y + 5, -1, 4);
                EnemyBulletPool.spawn(1, x + 38, y - 5, 1, 4);
                EnemyBulletPool.spawn(1, x - 38, y - 5, -1, 4);
                break;

            case 15:
                EnemyBulletPool.spawn(1, x + 38, y + 5, 0, 5);
                EnemyBulletPool.spawn(1, x - 38, y + 5, 0, 5);
                EnemyBulletPool.spawn(1, x + 38, y - 5, 0, 5);
                EnemyBulletPool.spawn(1, x - 38, y - 5, 0, 5);
                break;

            case 18:
                EnemyBulletPool.spawn(1, x + 38, y + 5, -1, 4);
                EnemyBulletPool.spawn(1, x - 38, y + 5, 1, 4);
                EnemyBulletPool.spawn(1, x + 38, y - 5, -1, 4);
                EnemyBulletPool.spawn(1, x - 38, y - 5, 1, 4);
                break;

            default:
                break;
        }

        patternTimer[31]++;
        if(patternTimer[31] > 120) patternTimer[31] = 0;
    }

    // Rotating ring from below the center
    private void patternRingWide()
    {
        // Same rotating cross as patternSpiral, but with bullet type 2 from 33 pixels below center
        // and a longer cycle of 161 updates.
        switch(patternTimer[32])
        {
            case 0:
                EnemyBulletPool.spawn(2, x, y + 33, 0, -9);
                EnemyBulletPool.spawn(2, x, y + 33, 9, 0);
                EnemyBulletPool.spawn(2, x, y + 33, 0, 9);
                EnemyBulletPool.spawn(2, x, y + 33, -9, 0);
                break;

            case 2:
                EnemyBulletPool.spawn(2, x, y + 33, 2, -7);
                EnemyBulletPool.spawn(2, x, y + 33, 7, 2);
                EnemyBulletPool.spawn(2, x, y + 33, -2, 7);
                EnemyBulletPool.spawn(2, x, y + 33, -7, -2);
                break;

            case 4:
                EnemyBulletPool.spawn(2, x, y + 33, 4, -5);
                EnemyBulletPool.spawn(2, x, y + 33, 5, 4);
                EnemyBulletPool.spawn(2, x, y + 33, -4, 5);
                EnemyBulletPool.spawn(2, x, y + 33, -5, -4);
                break;

            case 6:
                EnemyBulletPool.spawn(2, x, y + 33, 6, -3);
                EnemyBulletPool.spawn(2, x, y + 33, 3, 6);
                EnemyBulletPool.spawn(2, x, y + 33, -6, 3);
                EnemyBulletPool.spawn(2, x, y + 33, -3, -6);
                break;

            case 8:
                EnemyBulletPool.spawn(2, x, y + 33, 8, -1);
                EnemyBulletPool.spawn(2, x, y + 33, 1, 8);
                EnemyBulletPool.spawn(2, x, y + 33, -8, 1);
                EnemyBulletPool.spawn(2, x, y + 33, -1, -8);
                break;

            default:
                break;
        }

        patternTimer[32]++;
        if(patternTimer[32] > 160) patternTimer[32] = 0;
    }

    // Symmetric twin column drop
    private void patternDrop()
    {
        // Two type-2 bullets fall at speed 3 from 42 pixels either side and 65 below, every 10
        // updates from 0 to 30. Each cycle lasts 131 updates, with hard-mode scatter at each wrap.
        switch(patternTimer[33])
        {
            case 0:
                EnemyBulletPool.spawn(2, x + 42, y + 65, 0, 3);
                EnemyBulletPool.spawn(2, x - 42, y + 65, 0, 3);
                break;

            case 10:
                EnemyBulletPool.spawn(2, x + 42, y + 65, 0, 3);
                EnemyBulletPool.spawn(2, x - 42, y + 65, 0, 3);
                break;

            case 20:
                EnemyBulletPool.spawn(2, x + 42, y + 65, 0, 3);
                EnemyBulletPool.spawn(2, x - 42, y + 65, 0, 3);
                break;

            case 30:
                EnemyBulletPool.spawn(2, x + 42, y + 65, 0, 3);
                EnemyBulletPool.spawn(2, x - 42, y + 65, 0, 3);
                break;

            default:
                break;
        }

        patternTimer[33]++;
        if(patternTimer[33] > 130)
        {
            patternTimer[33] = 0;
            if(StageManager.hardMode) scatterShots(5);
        }
    }

    // Downward triple and double shots
    private void patternPair()
    {
        // Type-1 volleys from 8 pixels below center: three-way at counters 0 and 5, two-way at 10.
        // Each cycle lasts 141 updates.
        switch(patternTimer[34])
        {
            case 0:
                EnemyBulletPool.spawn(1, x, y + 8, -2, 7);
                EnemyBulletPool.spawn(1, x, y + 8, 0, 7);
                EnemyBulletPool.spawn(1, x, y + 8, 2, 7);
                break;

            case 5:
                EnemyBulletPool.spawn(1, x, y + 8, -2, 7);
                EnemyBulletPool.spawn(1, x, y + 8, 0, 7);
                EnemyBulletPool.spawn(1, x, y + 8, 2, 7);
                break;

            case 10:
                EnemyBulletPool.spawn(1, x, y + 8, -1, 7);
                EnemyBulletPool.spawn(1, x, y + 8, 1, 7);
                break;

            default:
                break;
        }

        patternTimer[34]++;
        if(patternTimer[34] > 140) patternTimer[34] = 0;
    }

    // Random aimed spray from both sides
    private void patternSpray()
    {
        // Two guns, 7 pixels either side and 8 above, each fire two randomly spread aimed shots at
        // counters 0 and 4. The spreads lie in -59..59 and the cycle is 151 updates.
        switch(patternTimer[35])
        {
            case 0:
                aimShotSpeed(7, -8, FY.random.nextInt() % 60, FY.random.nextInt() % 60, 1, 4);
                aimShotSpeed(7, -8, FY.random.nextInt() % 60, FY.random.nextInt() % 60, 1, 4);
                aimShotSpeed(-7, -8, FY.random.nextInt() % 60, FY.random.nextInt() % 60, 1, 4);
                aimShotSpeed(-7, -8, FY.random.nextInt() % 60, FY.random.nextInt() % 60, 1, 4);
                break;

            case 4:
                aimShotSpeed(7, -8, FY.random.nextInt() % 60, FY.random.nextInt() % 60, 1, 4);
                aimShotSpeed(7, -8, FY.random.nextInt() % 60, FY.random.nextInt() % 60, 1, 4);
                aimShotSpeed(-7, -8, FY.random.nextInt() % 60, FY.random.nextInt() % 60, 1, 4);
                aimShotSpeed(-7, -8, FY.random.nextInt() % 60, FY.random.nextInt() % 60, 1, 4);
                break;

            default:
                break;
        }

        patternTimer[35]++;
        if(patternTimer[35] > 150) patternTimer[35] = 0;
    }

    // Spawns escort pairs (type 15) at both sides of this enemy
    private void patternTwinGun()
    {
        // Spawns type-15 pairs 38 pixels left and right and 25 above, with a jitter of -6..6, into
        // slots 40 to 49 at counters 0, 5, 7, 15 and 20. Unlike patternPincer it never switches
        // itself off, so the pairs come back every 201 updates and overwrite those slots again.
        switch(patternTimer[36])
        {
            case 0:
                spawn(SpriteManager.sprites[40], 15, x - 38, y - 25 + FY.random.nextInt() % 7, 38);
                spawn(SpriteManager.sprites[41], 15, x + 38, y - 25 + FY.random.nextInt() % 7, 39);
                break;

            case 5:
                spawn(SpriteManager.sprites[42], 15, x - 38, y - 25 + FY.random.nextInt() % 7, 38);
                spawn(SpriteManager.sprites[43], 15, x + 38, y - 25 + FY.random.nextInt() % 7, 39);
                break;

            case 7:
                spawn(SpriteManager.sprites[44], 15, x - 38, y - 25 + FY.random.nextInt() % 7, 38);
                spawn(SpriteManager.sprites[45], 15, x + 38, y - 25 + FY.random.nextInt() % 7, 39);
                break;

            case 15:
                spawn(SpriteManager.sprites[46], 15, x - 38, y - 25 + FY.random.nextInt() % 7, 38);
                spawn(SpriteManager.sprites[47], 15, x + 38, y - 25 + FY.random.nextInt() % 7, 39);
                break;

            case 20:
                spawn(SpriteManager.sprites[48], 15, x - 38, y - 25 + FY.random.nextInt() % 7, 38);
                spawn(SpriteManager.sprites[49], 15, x + 38, y - 25 + FY.random.nextInt() % 7, 39);
                break;

            default:
                break;
        }

        patternTimer[36]++;
        if(patternTimer[36] > 200) patternTimer[36] = 0;
    }

    // 14 aimed shots from an outline of offsets, every 10 frames
    private void patternBoss()
    {
        // At counter 0, fourteen shots aimed straight at the player (spread 0) leave from fourteen
        // fixed offsets, as type 1 at speed 6. The counter wraps after 9, so this fires every 10
        // updates.
        if(patternTimer[37] == 0)
        {
            aimShotSpeed(-5, 29, 0, 0, 1, 6);
            aimShotSpeed(-10, 22, 0, 0, 1, 6);
            aimShotSpeed(-17, 7, 0, 0, 1, 6);
            aimShotSpeed(-19, 0, 0, 0, 1, 6);
            aimShotSpeed(-17, -15, 0, 0, 1, 6);
            aimShotSpeed(-14, -21, 0, 0, 1, 6);
            aimShotSpeed(-5, -30, 0, 0, 1, 6);

            aimShotSpeed(3, -30, 0, 0, 1, 6);
            aimShotSpeed(15, -25, 0, 0, 1, 6);
            aimShotSpeed(18, -19, 0, 0, 1, 6);
            aimShotSpeed(18, -6, 0, 0, 1, 6);
            aimShotSpeed(12, -3, 0, 0, 1, 6);
            aimShotSpeed(0, -13, 0, 0, 1, 6);
            aimShotSpeed(-2, -22, 0, 0, 1, 6);

            if(StageManager.hardMode) scatterShots(5);
        }

        patternTimer[37]++;
        if(patternTimer[37] > 9) patternTimer[37] = 0;
    }

    // Single aimed shot at a position offset from enemy center
    private void aimShot(int offX, int offY, int bulletType)
    {
        // The gaps are measured from the shot's origin, the enemy's center plus offX and offY.
        // Example: offsets (-20, 10) with the player 40 right and 130 below give gaps 60 and 120.
        // The y gap is larger, so with zero jitter shotVelY is 5 and shotVelX is 5 * 60 / 120 = 2.
        dxToPlayer = ShipController.player.x - x - offX;
        dyToPlayer = ShipController.player.y - y - offY;

        if(Math.abs(dxToPlayer) > Math.abs(dyToPlayer))
        {
            // The larger axis gets speed 5. The smaller one is 5 times the gap ratio, with a
            // jitter from -29 to 29 added to its gap, clamped to -5..5.
            dxToPlayer = dxToPlayer == 0 ? 1 : dxToPlayer;
            shotVelX = dxToPlayer < 0 ? -5 : 5;
            shotVelY = shotVelX * (dyToPlayer + FY.random.nextInt() % 30) / dxToPlayer;
            shotVelY = shotVelY > 5 ? 5 : shotVelY;
            shotVelY = shotVelY < -5 ? -5 : shotVelY;
        }
        else
        {
            dyToPlayer = dyToPlayer == 0 ? 1 : dyToPlayer;
            shotVelY = dyToPlayer < 0 ? -5 : 5;
            shotVelX = shotVelY * (dxToPlayer + FY.random.nextInt() % 30) / dyToPlayer;
            shotVelX = shotVelX > 5 ? 5 : shotVelX;
            shotVelX = shotVelX < -5 ? -5 : shotVelX;
        }
        EnemyBulletPool.spawn(bulletType, x + offX, y + offY, shotVelX, shotVelY);
    }

    // Aimed shot with custom spread and speed
    private void aimShotSpeed(int offX, int offY, int spreadX, int spreadY, int bulletType, int speed)
    {
        // The caller's spread replaces aimShot's random jitter, and only one spread is used per
        // shot: spreadY when the x gap is larger, spreadX otherwise. Example: speed 6, spreadX 30,
        // and the player 20 right and 120 below give shotVelY = 6 and shotVelX = 6 * 50 / 120 = 2.
        dxToPlayer = ShipController.player.x - x - offX;
        dyToPlayer = ShipController.player.y - y - offY;

        if(Math.abs(dxToPlayer) > Math.abs(dyToPlayer))
        {
            dxToPlayer = dxToPlayer == 0 ? 1 : dxToPlayer;
            // The major axis gets speed, which is also the clamp bound for the minor axis.
            shotVelX = dxToPlayer < 0 ? -speed : speed;
            // The spread is divided by the same gap as the offset, so a given spread swings the
            // shot more when the player is close than when far.
            shotVelY = shotVelX * (dyToPlayer + spreadY) / dxToPlayer;
            shotVelY = shotVelY > speed ? speed : shotVelY;
            shotVelY = shotVelY < -speed ? -speed : shotVelY;
        }
        else
        {
            dyToPlayer = dyToPlayer == 0 ? 1 : dyToPlayer;
            shotVelY = dyToPlayer < 0 ? -speed : speed;
            shotVelX = shotVelY * (dxToPlayer + spreadX) / dyToPlayer;
            shotVelX = shotVelX > speed ? speed : shotVelX;
            shotVelX = shotVelX < -speed ? -speed : shotVelX;
        }
        EnemyBulletPool.spawn(bulletType, x + offX, y + offY, shotVelX, shotVelY);
    }

    // Extra random scatter shots (hard mode)
    private void scatterShots(int count)
    {
        // Each extra shot starts up to 14 pixels from center in x and y, with spread up to 79,
        // as bullet type 1 at speed 6.
        for(int i = 0; i < count; i++)
        {
            // A count of 0 or less fires nothing; each shot draws four fresh random values.
            aimShotSpeed(FY.random.nextInt() % 15, FY.random.nextInt() % 15, FY.random.nextInt() % 80, FY.random.nextInt() % 80, 1, 6);
        }
    }

    // Clears static enemy data tables to free memory.
    public static void clearTables()
    {
        // After this, update and spawn would dereference these null fields, and the static
        // initializer does not run again, so no enemy may be spawned or updated afterwards.
        scripts = null;
        typeStats = null;
    }
}
