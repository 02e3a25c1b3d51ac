/*
 * Keeps a fixed ring of 50 preallocated AnimatedSprite effects, so effects are reused rather than
 * allocated. spawn fills the slot at nextSlot with the settings for a kind from 0 to 7 and moves
 * nextSlot on, overwriting that slot even if its effect is still playing, so the 51st spawn reuses
 * the first slot. updateAll ticks every slot, and drawAll draws each active one by kind, mostly by
 * clipping a window onto a vertical strip of animation cells. clearAll hides every effect;
 * releasePool drops the pool for good.
 */
import javax.microedition.lcdui.Graphics;

final class EffectPool {

    private static AnimatedSprite[] pool;
    private static int poolSize;
    private static String text200;
    private static String text500;
    private static String text1000;
    /**
     * Slot the next spawn overwrites; the wrap at the end of spawn keeps it in 0..49.
     */
    private static int nextSlot = 0;

    static {
        EffectPool.poolSize = 50;
        EffectPool.text200 = "200";
        EffectPool.text500 = "500";
        EffectPool.text1000 = "1000";
        EffectPool.nextSlot = 0;
        EffectPool.pool = new AnimatedSprite[EffectPool.poolSize];
        for (int index = 0; index < EffectPool.poolSize; ++index) {
            EffectPool.pool[index] = new AnimatedSprite();
        }
    }

    /**
     * x and y place the effect; targetIndex matters only for kind 1, where it names the BulletPool
     * entry the flame follows. A kind outside 0–7 still stores kind and advances nextSlot but
     * leaves the rest of the slot as it was.
     */
    public static void spawn(final int kind, final int x, final int y, final int targetIndex) {
        EffectPool.pool[EffectPool.nextSlot].kind = (byte) kind;
        if (kind == 0) {
            // Life 7 at speed 2 keeps the explosion up until age 15, the first age above 2*7.
            EffectPool.pool[EffectPool.nextSlot].image = ImageBank.images[FY.IMG_EXPLODE1];
            EffectPool.pool[EffectPool.nextSlot].x = x;
            EffectPool.pool[EffectPool.nextSlot].y = y;
            EffectPool.pool[EffectPool.nextSlot].life = 7;
            EffectPool.pool[EffectPool.nextSlot].frame = 0;
            EffectPool.pool[EffectPool.nextSlot].age = 0;
            EffectPool.pool[EffectPool.nextSlot].active = true;
            EffectPool.pool[EffectPool.nextSlot].speed = 2;
        }
        if (kind == 1) {
            EffectPool.pool[EffectPool.nextSlot].image = ImageBank.images[FY.IMG_MISSILE_FIRE];
            EffectPool.pool[EffectPool.nextSlot].x = x;
            EffectPool.pool[EffectPool.nextSlot].y = y;
            EffectPool.pool[EffectPool.nextSlot].life = 4;
            EffectPool.pool[EffectPool.nextSlot].frame = 0;
            EffectPool.pool[EffectPool.nextSlot].age = 0;
            EffectPool.pool[EffectPool.nextSlot].active = true;
            EffectPool.pool[EffectPool.nextSlot].speed = 2;
            EffectPool.pool[EffectPool.nextSlot].targetIndex = targetIndex;
        }
        if (kind == 2) {
            EffectPool.pool[EffectPool.nextSlot].image = ImageBank.images[FY.IMG_BEHIT];
            EffectPool.pool[EffectPool.nextSlot].x = x;
            EffectPool.pool[EffectPool.nextSlot].y = y;
            EffectPool.pool[EffectPool.nextSlot].life = 3;
            EffectPool.pool[EffectPool.nextSlot].frame = 0;
            EffectPool.pool[EffectPool.nextSlot].age = 0;
            EffectPool.pool[EffectPool.nextSlot].active = true;
            EffectPool.pool[EffectPool.nextSlot].speed = 2;
        }
        if (kind == 3) {
            // Kind 3 does not set speed, so it keeps whatever speed the slot last had; drawAll
            // ends it at age 10, long before life 100.
            EffectPool.pool[EffectPool.nextSlot].image = ImageBank.images[FY.IMG_STARTP];
            EffectPool.pool[EffectPool.nextSlot].x = x;
            EffectPool.pool[EffectPool.nextSlot].y = y;
            EffectPool.pool[EffectPool.nextSlot].life = 100;
            EffectPool.pool[EffectPool.nextSlot].frame = 0;
            EffectPool.pool[EffectPool.nextSlot].age = 0;
            EffectPool.pool[EffectPool.nextSlot].active = true;
        }
        if (kind == 4) {
            EffectPool.pool[EffectPool.nextSlot].image = ImageBank.images[FY.IMG_MISSILE_EXPLODE];
            EffectPool.pool[EffectPool.nextSlot].x = x;
            EffectPool.pool[EffectPool.nextSlot].y = y;
            EffectPool.pool[EffectPool.nextSlot].life = 5;
            EffectPool.pool[EffectPool.nextSlot].frame = 0;
            EffectPool.pool[EffectPool.nextSlot].age = 0;
            EffectPool.pool[EffectPool.nextSlot].active = true;
            EffectPool.pool[EffectPool.nextSlot].speed = 2;
        }
        // Kinds 5–7 set no image because drawAll renders them as text.
        if (kind == 5) {
            EffectPool.pool[EffectPool.nextSlot].x = x;
            EffectPool.pool[EffectPool.nextSlot].y = y;
            EffectPool.pool[EffectPool.nextSlot].life = 6;
            EffectPool.pool[EffectPool.nextSlot].frame = 0;
            EffectPool.pool[EffectPool.nextSlot].age = 0;
            EffectPool.pool[EffectPool.nextSlot].active = true;
            EffectPool.pool[EffectPool.nextSlot].speed = 2;
        }
        if (kind == 6) {
            EffectPool.pool[EffectPool.nextSlot].x = x;
            EffectPool.pool[EffectPool.nextSlot].y = y;
            EffectPool.pool[EffectPool.nextSlot].life = 6;
            EffectPool.pool[EffectPool.nextSlot].frame = 0;
            EffectPool.pool[EffectPool.nextSlot].age = 0;
            EffectPool.pool[EffectPool.nextSlot].active = true;
            EffectPool.pool[EffectPool.nextSlot].speed = 2;
        }
        if (kind == 7) {
            EffectPool.pool[EffectPool.nextSlot].x = x;
            EffectPool.pool[EffectPool.nextSlot].y = y;
            EffectPool.pool[EffectPool.nextSlot].life = 6;
            EffectPool.pool[EffectPool.nextSlot].frame = 0;
            EffectPool.pool[EffectPool.nextSlot].age = 0;
            EffectPool.pool[EffectPool.nextSlot].active = true;
            EffectPool.pool[EffectPool.nextSlot].speed = 2;
        }
        // Pre-increment then modulo wraps the ring: slot 49 becomes 50 % 50 = 0.
        EffectPool.nextSlot = ++EffectPool.nextSlot % EffectPool.poolSize;
    }

    public static void updateAll() {
        // AnimatedSprite.update checks active itself, so an inactive slot costs only the call.
        for (int index = 0; index < EffectPool.poolSize; ++index) {
            EffectPool.pool[index].update();
        }
    }

    public static void drawAll(final Graphics graphics) {
        for (int index = 0; index < EffectPool.poolSize; ++index) {
            if (EffectPool.pool[index].active) {
                if (EffectPool.pool[index].kind == 0) {
                    // Explosion cells are 45x36. Frame 1 is a white 30-pixel disk, and frame n ≥ 2
                    // shows cell n−1; at frame 0 the strip starts below the clip, so nothing
                    // shows.
                    graphics.setClip(EffectPool.pool[index].x - 23, EffectPool.pool[index].y - 18, 45, 36);
                    graphics.setColor(255, 255, 255);
                    if (EffectPool.pool[index].frame == 1) {
                        graphics.fillArc(EffectPool.pool[index].x - 15, EffectPool.pool[index].y - 15, 30, 30, 0, 360);
                    } else {
                        graphics.drawImage(EffectPool.pool[index].image, EffectPool.pool[index].x - 23, EffectPool.pool[index].y
                                - 18 - (EffectPool.pool[index].frame - 1) * 36, 20);
                    }
                }
                if (EffectPool.pool[index].kind == 1) {
                    // Anchor 17 is TOP|HCENTER, which centres the 3-pixel-wide flame strip on x;
                    // each cell is 20 pixels tall.
                    graphics.setClip(EffectPool.pool[index].x - 1, EffectPool.pool[index].y, 3, 20);
                    graphics.drawImage(EffectPool.pool[index].image, EffectPool.pool[index].x, EffectPool.pool[index].y
                            - EffectPool.pool[index].frame * 20, 17);
                }
                if (EffectPool.pool[index].kind == 2) {
                    // Cells are 10x30 and chosen directly by frame, so frame 0 shows the first
                    // cell.
                    graphics.setClip(EffectPool.pool[index].x - 5, EffectPool.pool[index].y - 25, 10, 30);
                    graphics.drawImage(EffectPool.pool[index].image, EffectPool.pool[index].x - 5, EffectPool.pool[index].y
                            - 25 - EffectPool.pool[index].frame * 30, 20);
                }
                if (EffectPool.pool[index].kind == 3) {
                    graphics.setClip(EffectPool.pool[index].x - 25, EffectPool.pool[index].y - 25, 49, 49);
                    // Kind 3 is timed by age rather than frame: a white disk for ages 0–2 and the
                    // image on ages 0, 3, 5 and 7, which makes it flash before it is deactivated
                    // at age 10.
                    if (EffectPool.pool[index].age == 0 || EffectPool.pool[index].age == 1
                            || EffectPool.pool[index].age == 2) {
                        graphics.setColor(255, 255, 255);
                        graphics.fillArc(EffectPool.pool[index].x - 25, EffectPool.pool[index].y - 25, 49, 49, 0, 360);
                    }
                    if (EffectPool.pool[index].age == 0 || EffectPool.pool[index].age == 3
                            || EffectPool.pool[index].age == 5 || EffectPool.pool[index].age == 7) {
                        graphics.drawImage(EffectPool.pool[index].image, EffectPool.pool[index].x - 25, EffectPool.pool[index].y - 25, 20);
                    }
                    if (EffectPool.pool[index].age >= 10) {
                        EffectPool.pool[index].active = false;
                    }
                }
                if (EffectPool.pool[index].kind == 4) {
                    // Cells are 20x20: frame 1 is a white disk and frames 2–4 show cells 1–3.
                    graphics.setClip(EffectPool.pool[index].x - 10, EffectPool.pool[index].y - 10, 20, 20);
                    graphics.setColor(255, 255, 255);
                    if (EffectPool.pool[index].frame == 1) {
                        graphics.fillArc(EffectPool.pool[index].x - 10, EffectPool.pool[index].y - 10, 20, 20, 0, 360);
                    } else if (EffectPool.pool[index].frame <= 4) {
                        graphics.drawImage(EffectPool.pool[index].image, EffectPool.pool[index].x - 10, EffectPool.pool[index].y
                                - 10 - (EffectPool.pool[index].frame - 1) * 20, 20);
                        // Frame 2 is reached at age 5 at speed 2; dropping speed to 1 then makes
                        // age 6 exceed 1*5, so the effect ends on the next update.
                        EffectPool.pool[index].speed = 1;
                    }
                    if (EffectPool.pool[index].frame == 5) {
                        // Frame 5 uses the cell at offset 40, the same one frame 3 shows.
                        graphics.drawImage(EffectPool.pool[index].image, EffectPool.pool[index].x - 10, EffectPool.pool[index].y
                                - 10 - 40, 20);
                    }
                }
                if (EffectPool.pool[index].kind == 5) {
                    // drawText sets its own clip for each glyph and ends each glyph on the
                    // full-screen clip, so this 32x20 window does not bound the text; 32 pixels
                    // fits the four 8-pixel glyphs of 1000.
                    graphics.setClip(EffectPool.pool[index].x, EffectPool.pool[index].y, 32, 20);
                    BitmapFont.drawText(graphics, EffectPool.pool[index].x, EffectPool.pool[index].y, EffectPool.text200);
                }
                if (EffectPool.pool[index].kind == 6) {
                    graphics.setClip(EffectPool.pool[index].x, EffectPool.pool[index].y, 32, 20);
                    BitmapFont.drawText(graphics, EffectPool.pool[index].x, EffectPool.pool[index].y, EffectPool.text500);
                }
                if (EffectPool.pool[index].kind == 7) {
                    graphics.setClip(EffectPool.pool[index].x, EffectPool.pool[index].y, 32, 20);
                    BitmapFont.drawText(graphics, EffectPool.pool[index].x, EffectPool.pool[index].y, EffectPool.text1000);
                }
            }
        }
        // This reset uses the GameCanvas size, while BitmapFont resets to FY.screen_w and
        // FY.screen_h.
        graphics.setClip(0, 0, GameCanvas.canvasWidth, GameCanvas.canvasHeight);
    }

    public static void clearAll() {
        for (int index = 0; index < EffectPool.poolSize; ++index) {
            // Only hides the effects; nextSlot keeps its position.
            EffectPool.pool[index].active = false;
        }
    }

    public static void releasePool() {
        for (int index = 0; index < EffectPool.poolSize; ++index) {
            // After this, every pool method would dereference null, and the static initializer
            // does not run again to rebuild the pool.
            EffectPool.pool[index].image = null;
            EffectPool.pool[index] = null;
        }
        EffectPool.pool = null;
    }
}
