/*
 * Runs a two-ship selection screen as a timed sequence on its own thread: a stripe intro, a fade
 * stage, an interactive menu, a stripe outro, then FY.changeCanvas(5). run moves through the
 * stages by setting static flags, and paint draws whichever stages are flagged. keyPressed acts
 * only while menuActive; left and right pick ship 1 or 2. While the menu runs, exhaust particles
 * are fired into PlayerBulletPool and drawn clipped to the chosen ship. showNotify resets the
 * state and starts a new thread, and hideNotify clears the flags.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class MenuCanvas3 extends Canvas implements Runnable {
   /**
    * Thread started by the latest showNotify. During the intro and fade, run returns once it is no
    * longer this thread.
    */
   private Thread thread;
   private Image backgroundImage;
   private Image player1Image;
   private Image player2Image;
   private Image[] menuImages;
   /**
    * Only paces the fade stage: it starts at 150 and rises by 10 per 33 ms step, so it passes 255
    * after 11 steps, about 0.36 s.
    */
   private int fadeLevel;
   /**
    * Both the menu loop in run and each menu paint advance it. paint wraps it past 4 and shows the
    * marker only at 2, 3 or 4.
    */
   private int arrowTimer;
   /**
    * The stage flags are static, so every instance shares them.
    */
   private static boolean introShowing;
   private static boolean fadingIn;
   private static boolean menuActive;
   private static boolean outroShowing;
   int menuSelection;
   /**
    * Counts menu loop passes. Exhaust is emitted when it exceeds 2, so on every third pass.
    */
   private int effectTimer;

   public MenuCanvas3() {
      this.setFullScreenMode(true);
      this.menuImages = new Image[2];

      // If a load throws, the catch ends the block, so images after the failing one stay null.
      try {
         this.menuImages[0] = Image.createImage("/k2.png");
         this.menuImages[1] = Image.createImage("/k1.png");
         // The ship images come from ImageBank.images, so that array must already be filled when
         // this canvas is built.
         this.player1Image = ImageBank.images[FY.IMG_PLAYER1];
         this.player2Image = ImageBank.images[FY.IMG_PLAYER2];
         this.backgroundImage = Image.createImage("/cb.png");
      } catch (Exception e) {
      }

   }

   public final void keyPressed(int keyCode) {
      if (menuActive) {
         // The left soft key ends the menu like FIRE does. The switch below still runs for it.
         if (keyCode == FY.key_softleft) {
            menuActive = false;
         }

         // menuSelection stays within 1..2, and the marker image index depends on that.
         switch(this.getGameAction(keyCode)) {
         case LEFT:
            --this.menuSelection;
            if (this.menuSelection <= 0) {
               this.menuSelection = 1;
            }
            break;
         case RIGHT:
            ++this.menuSelection;
            if (this.menuSelection > 2) {
               this.menuSelection = 2;
            }
            break;
         case FIRE:
            menuActive = false;
            break;
         default:
            break;
         }
      }

   }

   public final void paint(Graphics graphics) {
      // Each ship is drawn centred (anchor 3) inside a 23 by 32 clip box, so only that part of its
      // image shows. The intro cover is drawn last.
      if (introShowing) {
         graphics.setColor(0, 0, 0);
         graphics.fillRect(0, 0, FY.screen_w, FY.screen_h);
         graphics.drawImage(this.backgroundImage, 0, 0, 20);
         graphics.setClip(32 + FY.offX, 149, 23, 32);
         graphics.drawImage(this.player1Image, 43 + FY.offX, 165, 3);
         graphics.setClip(121 + FY.offX, 149, 23, 32);
         graphics.drawImage(this.player2Image, 132 + FY.offX, 165, 3);
         StripeFade.drawStripes(graphics);
      }

      // The fade stage draws the same scene with no stripes or marker, then resets the clip to the
      // full screen.
      if (fadingIn) {
         graphics.setColor(0);
         graphics.fillRect(0, 0, FY.screen_w, FY.screen_h);
         graphics.drawImage(this.backgroundImage, 0, 0, 20);
         graphics.setClip(32 + FY.offX, 149, 23, 32);
         graphics.drawImage(this.player1Image, 43 + FY.offX, 165, 3);
         graphics.setClip(121 + FY.offX, 149, 23, 32);
         graphics.drawImage(this.player2Image, 132 + FY.offX, 165, 3);
         graphics.setClip(0, 0, FY.screen_w, FY.screen_h);
      }

      if (menuActive) {
         graphics.setColor(0);
         graphics.fillRect(0, 0, FY.screen_w, FY.screen_h);
         graphics.drawImage(this.backgroundImage, 0, 0, 20);
         graphics.setClip(32 + FY.offX, 149, 23, 32);
         graphics.drawImage(this.player1Image, 43 + FY.offX, 165, 3);
         graphics.setClip(121 + FY.offX, 149, 23, 32);
         graphics.drawImage(this.player2Image, 132 + FY.offX, 165, 3);
         graphics.setClip(0, 0, FY.screen_w, FY.screen_h);
         // The clip keeps the exhaust bullets to the selected ship's half: x 13..92 for ship 1 and
         // 102..181 for ship 2, plus offX like the ships.
         if (this.menuSelection == 1) {
            graphics.setClip(13 + FY.offX, 132, 80, 50);
         } else {
            graphics.setClip(102 + FY.offX, 132, 80, 50);
         }

         PlayerBulletPool.drawBullets(graphics);
         graphics.setClip(0, 0, FY.screen_w, FY.screen_h);
         ++this.arrowTimer;
         if (this.arrowTimer > 4) {
            this.arrowTimer = 0;
         }

         // blink the selection marker
         if (this.arrowTimer > 1) {
            // Marker x is 9 for ship 1 and 99 for ship 2, plus offX.
            graphics.drawImage(this.menuImages[this.menuSelection - 1], 9 + 90 * (this.menuSelection - 1) + FY.offX, 19, 20);
         }
      }

      // The outro shows the chosen marker steadily, under the closing stripes.
      if (outroShowing) {
         graphics.setColor(0);
         graphics.fillRect(0, 0, FY.screen_w, FY.screen_h);
         graphics.drawImage(this.backgroundImage, 0, 0, 20);
         graphics.setClip(32 + FY.offX, 149, 23, 32);
         graphics.drawImage(this.player1Image, 43 + FY.offX, 165, 3);
         graphics.setClip(121 + FY.offX, 149, 23, 32);
         graphics.drawImage(this.player2Image, 132 + FY.offX, 165, 3);
         graphics.setClip(0, 0, FY.screen_w, FY.screen_h);
         graphics.drawImage(this.menuImages[this.menuSelection - 1], 9 + 90 * (this.menuSelection - 1) + FY.offX, 19, 20);
         StripeFade.drawStripes(graphics);
      }

   }

   /**
    * Each step takes 33 ms: 20 intro frames, the fade, the menu until it ends, then 20 outro
    * frames. If the canvas is hidden when the menu ends, run returns without changing canvas.
    */
   public final void run() {
      try {
         introShowing = true;
         StripeFade.setStripesOpaque();

         int frame;
         for(frame = 0; frame < 20; ++frame) {
            StripeFade.updateStripes();
            this.repaint();
            // serviceRepaints makes each intro frame paint before the next stripe update.
            this.serviceRepaints();
            Thread.sleep(33L);
            if (this.thread != Thread.currentThread()) {
               return;
            }
         }

         introShowing = false;
         fadingIn = true;

         while(this.fadeLevel < 255) {
            Thread.sleep(33L);
            if (this.thread != Thread.currentThread()) {
               return;
            }
            this.repaint();
            this.fadeLevel += 10;
         }

         fadingIn = false;
         menuActive = true;

         // The menu ends when a key clears menuActive, when hideNotify clears it, or when the
         // canvas stops being shown.
         while(menuActive && this.isShown()) {
            ++this.arrowTimer;
            ++this.effectTimer;
            // exhaust flames below the selected ship
            if (this.effectTimer > 2) {
               // Each ship gets its own fixed set of bursts near its image, four for ship 1 and
               // three for ship 2, shifted by offX.
               if (this.menuSelection == 1) {
                  PlayerBulletPool.fire(40 + FY.offX, 158, 0, -10, 1, 8, true);
                  PlayerBulletPool.fire(46 + FY.offX, 158, 0, -10, 1, 8, true);
                  PlayerBulletPool.fire(41 + FY.offX, 165, -2, -10, 0, 8, true);
                  PlayerBulletPool.fire(45 + FY.offX, 165, 2, -10, 2, 8, true);
               } else {
                  PlayerBulletPool.fire(132 + FY.offX, 160, 0, -10, 4, 12, true);
                  PlayerBulletPool.fire(127 + FY.offX, 165, 0, -10, 3, 8, true);
                  PlayerBulletPool.fire(137 + FY.offX, 165, 0, -10, 3, 8, true);
               }

               this.effectTimer = 0;
            }

            PlayerBulletPool.updateBullets();
            Thread.sleep(33L);
            this.repaint();
         }

         menuActive = false;
         if (!this.isShown()) {
            return;
         }

         outroShowing = true;
         StripeFade.setStripesClear();

         for(frame = 0; frame < 20; ++frame) {
            StripeFade.updateStripes();
            Thread.sleep(33L);
            this.repaint();
         }

         this.serviceRepaints();
         outroShowing = false;
      } catch (InterruptedException e) {
      }

      // Reached after the outro or after an InterruptedException. The early returns skip it.
      FY.changeCanvas(5);
   }

   /**
    * Every show restarts the whole sequence on a new thread, with ship 1 selected. The thread of an
    * earlier show returns from its intro or fade once it sees it is no longer this.thread.
    */
   protected final void showNotify() {
      this.effectTimer = 0;
      this.menuSelection = 1;
      this.arrowTimer = 0;
      this.fadeLevel = 150;
      introShowing = false;
      fadingIn = false;
      menuActive = false;
      outroShowing = false;
      this.thread = null;
      this.thread = new Thread(this);
      this.thread.start();
   }

   /**
    * Clearing the flags stops all stage drawing and ends the menu loop in run.
    */
   protected final void hideNotify() {
      introShowing = false;
      fadingIn = false;
      menuActive = false;
      outroShowing = false;
   }
}
