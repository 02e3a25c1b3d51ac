/*
 * Runs the player's shield. trigger spends gauge width from PowerBar to start a 300-update shield
 * anchored on ShipController.player. update then advances the phase counter and a four-cell
 * animation cycle, blinks the shield and sets ShipController.health. draw follows the player,
 * showing an opening sequence from the IMG_STARTP image over phases 0–6 and the blinking
 * IMG_PROTECT cells from phase 2 on. Both images are read from ImageBank when the class
 * initializes, so they must be loaded by then.
 */
import javax.microedition.lcdui.Graphics;

final class ShieldEffect {

    private static Sprite auxSprite;
    public static Sprite effectSprite;
    /**
     * Updates since trigger; it grows without bound while the shield is active, and draw uses only
     * values 0–6 for the opening pieces.
     */
    private static int phase;
    public static boolean active;
    private static int cycleCount;
    private static int cycleIndex;
    private static int spanWidth;
    private static int timer;
    private static int stepFrames;
    /**
     * Player position at trigger time; it stays fixed while the sliding strip in draw uses it.
     */
    private static int anchorX;
    private static int anchorY;
    /**
     * Updates left before the shield ends.
     */
    public static int remaining;

    static {
        ShieldEffect.auxSprite = new Sprite();
        ShieldEffect.effectSprite = new Sprite();
        ShieldEffect.stepFrames = 3;
        ShieldEffect.effectSprite.active = false;
        ShieldEffect.cycleCount = 4;
        ShieldEffect.cycleIndex = 0;
        ShieldEffect.spanWidth = 25;
        ShieldEffect.timer = 0;
        ShieldEffect.active = false;
        ShieldEffect.phase = 0;
        ShieldEffect.effectSprite.boundLeft = -11;
        ShieldEffect.effectSprite.boundRight = 11;
        ShieldEffect.effectSprite.boundTop = -25;
        ShieldEffect.effectSprite.boundBottom = 15;
        ShieldEffect.effectSprite.image = ImageBank.images[FY.IMG_PROTECT];
        ShieldEffect.auxSprite.image = ImageBank.images[FY.IMG_STARTP];
        ShieldEffect.phase = 0;
    }

    public static void draw(final Graphics graphics) {
        ShieldEffect.effectSprite.x = ShipController.player.x;
        ShieldEffect.effectSprite.y = ShipController.player.y;
        // The opening pieces are skipped once the player is below the screen.
        if (ShieldEffect.auxSprite.active && ShieldEffect.effectSprite.y < FY.screen_h) {
            if (ShieldEffect.phase >= 0 && ShieldEffect.phase <= 2) {
                graphics.setClip(ShieldEffect.effectSprite.x - 28, ShieldEffect.effectSprite.y - 28, 28, 30);
                graphics.drawImage(ShieldEffect.auxSprite.image, ShieldEffect.effectSprite.x - 30, ShieldEffect.effectSprite.y
                        - 30 - 31 - 47, 20);
            }
            if (ShieldEffect.phase > 0 && ShieldEffect.phase <= 3) {
                graphics.setClip(ShieldEffect.effectSprite.x, ShieldEffect.effectSprite.y - 10, 28, 30);
                graphics.drawImage(ShieldEffect.auxSprite.image, ShieldEffect.effectSprite.x, ShieldEffect.effectSprite.y - 10
                        - 49, 20);
            }
            graphics.setClip(0, 0, GameCanvas.canvasWidth, GameCanvas.canvasHeight);
            // Phases 3–6 slide a 49x10 strip down 4 pixels per phase from anchorY + 10, so phase 3
            // sits at anchorY + 22. The strip is not drawn once it would come within 3 pixels of
            // the canvas bottom.
            if (ShieldEffect.phase >= 3 && ShieldEffect.phase <= 6
                    && ShieldEffect.anchorY + 10 + (ShieldEffect.phase << 2) < GameCanvas.canvasHeight - 3) {
                graphics.setClip(ShieldEffect.anchorX, ShieldEffect.anchorY + 10 + (ShieldEffect.phase << 2), 49, 10);
                graphics.drawImage(ShieldEffect.auxSprite.image, ShieldEffect.anchorX, ShieldEffect.anchorY + 10
                        + (ShieldEffect.phase << 2) - 111, 20);
                graphics.setClip(0, 0, GameCanvas.canvasWidth, GameCanvas.canvasHeight);
            }
        }
        if (ShieldEffect.effectSprite.active && ShieldEffect.phase >= 2) {
            graphics.setClip(ShieldEffect.effectSprite.x - 13, ShieldEffect.effectSprite.y - 27, ShieldEffect.spanWidth, 54);
            // Shifts the strip left by cycleIndex cells of 25 pixels, so the clip shows a single
            // cell.
            graphics.drawImage(ShieldEffect.effectSprite.image, ShieldEffect.effectSprite.x - ShieldEffect.cycleIndex * ShieldEffect.spanWidth - 13,
                    ShieldEffect.effectSprite.y - 27, 20);
            graphics.setClip(0, 0, GameCanvas.canvasWidth, GameCanvas.canvasHeight);
        }
    }

    public static void update() {
        if (ShieldEffect.active) {
            ++ShieldEffect.phase;
            ShieldEffect.effectSprite.x = ShipController.player.x;
            ShieldEffect.effectSprite.y = ShipController.player.y;
            // With stepFrames 3 and cycleCount 4, cycleIndex steps up at timer 4, 7 and 10,
            // reaching 3. At timer 13 it steps to 4, but the check below resets both to 0 in the
            // same update, so draw only ever sees cells 0–3.
            if (++ShieldEffect.timer > ShieldEffect.stepFrames * (ShieldEffect.cycleIndex + 1)) {
                ++ShieldEffect.cycleIndex;
            }
            if (ShieldEffect.timer > ShieldEffect.stepFrames * ShieldEffect.cycleCount) {
                ShieldEffect.timer = 0;
                ShieldEffect.cycleIndex = 0;
            }
            // Blink the shield every other frame
            if (ShieldEffect.timer % 2 == 0) {
                ShieldEffect.effectSprite.active = false;
            } else {
                ShieldEffect.effectSprite.active = true;
            }
        }


        // The player's health is held high while the shield is up
        if (ShieldEffect.active) {
            ShipController.health = 100;
            // The update that ends the shield clears all three flags and returns at once.
            if (--ShieldEffect.remaining <= 0) {
                ShieldEffect.active = false;
                ShieldEffect.effectSprite.active = false;
                ShieldEffect.auxSprite.active = false;
                return;
            }
        } else {
            // Every update outside the shield sets health to 1, overwriting any value set
            // elsewhere.
            ShipController.health = 1;
        }
    }

    public static void trigger() {
        // Needs a width of at least 16 and no shield already running. Every tier gives 300
        // updates, but the cost differs: 76 costs 36, 40–75 costs 24 and 16–39 costs 16, so a
        // width of 50 drops to 26.
        if (PowerBar.fillWidth >= 16 && !ShieldEffect.active) {
            ShieldEffect.effectSprite.x = ShipController.player.x;
            ShieldEffect.effectSprite.y = ShipController.player.y;
            ShieldEffect.anchorX = ShipController.player.x - 20;
            ShieldEffect.anchorY = ShipController.player.y;
            ShieldEffect.active = true;
            ShieldEffect.effectSprite.active = true;
            ShieldEffect.phase = 0;
            ShieldEffect.auxSprite.active = true;
            if (PowerBar.fillWidth >= 76) {
                ShieldEffect.remaining = 300;
                PowerBar.fillWidth -= 36;
            } else if (PowerBar.fillWidth >= 40) {
                ShieldEffect.remaining = 300;
                PowerBar.fillWidth -= 24;
            } else if (PowerBar.fillWidth >= 16) {
                ShieldEffect.remaining = 300;
                PowerBar.fillWidth -= 16;
            }
        }
    }

    public static void release() {
        // After this, draw and trigger would dereference null sprites; nothing here rebuilds them.
        ShieldEffect.effectSprite = null;
        ShieldEffect.auxSprite = null;
    }
}
