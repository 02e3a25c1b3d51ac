/*
 * Animates screen-width / 16 vertical black stripes for transitions. setStripesOpaque or
 * setStripesClear picks the direction and staggers each stripe's start. updateStripes advances one
 * frame, and drawStripes paints the result. Each stripe's alpha moves 28 per update, and offset =
 * 16 * alpha / 255 sets how much of its column is covered.
 */
import javax.microedition.lcdui.Graphics;

// Screen transition made of 16 pixel wide black vertical stripes
final class StripeFade {
   private static final int screenWidth;
   private static final int screenHeight;
   private static final int stripeCount;
   private static int[] stripeOffsets;
   private static int[] stripeAges;
   private static int[] stripeAlphas;
   private static boolean fadeActive;

   public static void setStripesOpaque() {
      fadeActive = true;

      for(int i = 0; i < stripeCount; ++i) {
         stripeAlphas[i] = 255;
         // Stripe i starts i updates late, so the cover opens from the left.
         stripeAges[i] = -i;
         stripeOffsets[i] = 16;
      }

   }

   public static void setStripesClear() {
      fadeActive = false;

      for(int i = 0; i < stripeCount; ++i) {
         stripeAlphas[i] = 0;
         // The last stripe starts first, so the cover closes from the right.
         stripeAges[i] = -(stripeCount - i);
         stripeOffsets[i] = 0;
      }

   }

   public static void updateStripes() {
      int stripeIndex;
      if (fadeActive) {
         for(stripeIndex = 0; stripeIndex < stripeCount; ++stripeIndex) {
            ++stripeAges[stripeIndex];
            if (stripeAges[stripeIndex] > 0) {
               // For example, age 1 gives alpha 227 and offset 14, and age 10 clamps to 0, so a
               // stripe clears 10 updates after it starts.
               stripeAlphas[stripeIndex] = 255 - 28 * stripeAges[stripeIndex];
               if (stripeAlphas[stripeIndex] < 0) {
                  stripeAlphas[stripeIndex] = 0;
               }

               stripeOffsets[stripeIndex] = 16 * stripeAlphas[stripeIndex] / 255;
            }
         }
      } else {
         for(stripeIndex = 0; stripeIndex < stripeCount; ++stripeIndex) {
            ++stripeAges[stripeIndex];
            if (stripeAges[stripeIndex] > 0) {
               stripeAlphas[stripeIndex] = 28 * stripeAges[stripeIndex];
               if (stripeAlphas[stripeIndex] > 255) {
                  stripeAlphas[stripeIndex] = 255;
               }

               stripeOffsets[stripeIndex] = 16 * stripeAlphas[stripeIndex] / 255;
            }
         }
      }

   }

   public static void drawStripes(Graphics graphics) {
      for(int i = 0; i < stripeCount; ++i) {
         if (stripeAlphas[i] == 0) {
            graphics.translate(16, 0);
         } else {
            // The clip and fill overlap only in the rightmost offset pixels of the stripe.
            graphics.setClip(16 - stripeOffsets[i], 0, 16, screenHeight);
            graphics.setColor(0);
            graphics.fillRect(0, 0, 16, screenHeight);
            graphics.translate(16, 0);
         }
      }

      // Returns the origin to 0,0 whatever it was on entry, and leaves the clip set.
      graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
   }

   static {
      // Size is read once at class load, so FY must hold the screen size first.
      screenWidth = FY.screen_w;
      screenHeight = FY.screen_h;
      stripeCount = screenWidth / 16;
      stripeOffsets = new int[stripeCount];
      stripeAges = new int[stripeCount];
      stripeAlphas = new int[stripeCount];
      fadeActive = true;
   }
}
