/**
 * Matches keys against three fixed nine-key sequences in parallel, each with its own entry in
 * positions. advance moves a position on when the key is that sequence's next one and sets it back
 * to 0 otherwise. Reaching 9 sets that sequence's matched flag and unlocked. The static block must
 * allocate the arrays before reset writes them.
 */
final class CheatCode {
   private static int[][] sequences = new int[][]{{1, 1, 6, 6, 2, 5, 2, 5, 8}, {1, 2, 6, 5, 1, 2, 6, 5, 8}, {1, 5, 6, 2, 1, 5, 6, 2, 8}};
   static boolean[] matched;
   private static int[] positions;
   static boolean unlocked;

   public static void advance(int key) {
      for(int i = 0; i < 3; ++i) {
         if (positions[i] < 9) {
            if (key == sequences[i][positions[i]]) {
               ++positions[i];
               if (positions[i] == 9) {
                  matched[i] = true;
                  unlocked = true;
               }
            } else {
               positions[i] = 0;
            }
         } else {
            // A finished sequence makes the next key clear every position and flag. Later passes
            // of this loop then test that key from position 0.
            reset();
         }
      }

   }

   public static void reset() {
      unlocked = false;

      for(int i = 0; i < 3; ++i) {
         positions[i] = 0;
         matched[i] = false;
      }

   }

   public static void release() {
      sequences[0] = null;
      sequences[1] = null;
      sequences[2] = null;
      sequences = null;
      matched = null;
      positions = null;
   }

   static {
      matched = new boolean[3];
      positions = new int[3];
      reset();
   }
}
