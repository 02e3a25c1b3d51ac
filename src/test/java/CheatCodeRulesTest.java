/*
 * Tests CheatCode's key-sequence matcher on its own, with no emulator. Each test feeds game
 * actions through advance and then reads the static matched flags and unlocked. That state is
 * static and shared across tests, so the @Before reset stops one test's partial input from
 * reaching the next.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** The three 9-action key sequences of CheatCode (game actions: 1 UP, 6 DOWN, 2 LEFT, 5 RIGHT, 8 FIRE). */
public class CheatCodeRulesTest {
    private static final int[][] SEQUENCES = {{1, 1, 6, 6, 2, 5, 2, 5, 8}, {1, 2, 6, 5, 1, 2, 6, 5, 8}, {1, 5, 6, 2, 1, 5, 6, 2, 8}};

    private static void enter(int... actions) {
        for (int action : actions) {
            CheatCode.advance(action);
        }
    }

    @Before
    public void reset() {
        CheatCode.reset();
    }

    @Test
    public void eachSequenceSetsOnlyItsOwnFlagAndUnlocks() {
        // The loop resets again for each i, because a completed sequence leaves matched and
        // unlocked set.
        for (int i = 0; i < 3; i++) {
            CheatCode.reset();
            enter(SEQUENCES[i]);
            for (int j = 0; j < 3; j++) {
                assertTrue("sequence " + i + " flag " + j, CheatCode.matched[j] == (i == j));
            }
            assertTrue(CheatCode.unlocked);
        }
    }

    @Test
    public void aWrongActionRestartsTheSequence() {
        // The sixth action, 8, breaks sequence 0 after five correct moves, so the trailing 5, 2,
        // 5, 8 cannot complete it by themselves.
        enter(1, 1, 6, 6, 2, 8, 5, 2, 5, 8);
        assertFalse(CheatCode.matched[0]);
        assertFalse(CheatCode.unlocked);
        enter(SEQUENCES[0]);
        assertTrue(CheatCode.matched[0]);
    }

    @Test
    public void theActionAfterACompletedSequenceClearsEverything() {
        enter(SEQUENCES[1]);
        // After sequence 1 is complete, one more action clears flag 1 and unlocked together, so a
        // match lasts only until the next action.
        CheatCode.advance(1);
        assertFalse(CheatCode.matched[1]);
        assertFalse(CheatCode.unlocked);
    }
}
