/*
 * Keeps a fixed ring of 30 reusable pickups for the game loop. spawnItem fills the next slot in
 * turn, updateItems and drawItems handle each active slot, and collectItems applies a pickup's
 * effect when the player ship touches it. No slot is created after the static block;
 * deactivateItems empties the pool and releaseItems drops it.
 */
import javax.microedition.lcdui.Graphics;

final class ItemPool {
    /**
     * poolSize must equal the array length, because every loop is bounded by it.
     */
    private static SwayEnemy[] items = new SwayEnemy[30];
    private static int poolSize = 30;
    private static int nextSlot;
    private static int randomTmp;

    public static void updateItems() {
        for(int index = 0; index < poolSize; ++index) {
            if (items[index].active) {
                items[index].update();
            }
        }

    }

    /**
     * Overwrites the next slot even if its item is still active, so at most 30 pickups exist and
     * the 31st spawn replaces the oldest.
     */
    public static void spawnItem(int x, int y, int type) {
        items[nextSlot].x = x;
        items[nextSlot].y = y;
        // nextInt() % 3 ranges from -2 to 2, and zero is replaced by 2, so each speed is -2, -1, 1
        // or 2 and never 0.
        if ((randomTmp = FY.random.nextInt() % 3) == 0) {
            randomTmp = 2;
        }

        items[nextSlot].dx = randomTmp;
        if ((randomTmp = FY.random.nextInt() % 3) == 0) {
            randomTmp = 2;
        }

        items[nextSlot].dy = randomTmp;
        items[nextSlot].active = true;
        items[nextSlot].life = 800;
        items[nextSlot].type = (byte)type;
        items[nextSlot].waveTimer = 0;
        items[nextSlot].waveStep = 0;
        items[nextSlot].age = 0;
        // Types 0 and 1 use 10-pixel frames; types 2 and 3 share the prize image with 11-pixel
        // frames.
        if (type == 0) {
            items[nextSlot].image = ImageBank.images[FY.IMG_POWER_UP];
            items[nextSlot].waveIndex = 6;
            items[nextSlot].clipHeight = 10;
        }

        if (type == 1) {
            items[nextSlot].image = ImageBank.images[FY.IMG_ENERGY];
            items[nextSlot].waveIndex = 3;
            items[nextSlot].clipHeight = 10;
        }

        // Type 2 falls straight down at 1 per tick, or 2 while the background scrolls.
        if (type == 2) {
            items[nextSlot].image = ImageBank.images[FY.IMG_PRIZE];
            items[nextSlot].waveIndex = 6;
            items[nextSlot].clipHeight = 11;
            items[nextSlot].dx = 0;
            items[nextSlot].dy = 1;
            if (SpaceBackground.scrolling) {
                items[nextSlot].dy = 2;
            }
        }

        if (type == 3) {
            items[nextSlot].image = ImageBank.images[FY.IMG_PRIZE];
            items[nextSlot].waveIndex = 6;
            items[nextSlot].clipHeight = 11;
            // Type 3 speeds come from nextInt() % 5, giving -4 to 4 with zero allowed.
            randomTmp = FY.random.nextInt() % 5;
            items[nextSlot].dx = randomTmp;
            randomTmp = FY.random.nextInt() % 5;
            items[nextSlot].dy = randomTmp;
        }

        // Advances the ring index, so after slot 29 it returns to 0.
        nextSlot = ++nextSlot % poolSize;
    }

    public static void drawItems(Graphics graphics) {
        for(int index = 0; index < poolSize; ++index) {
            // Each item is clipped to one frame of clipHeight, and the image is shifted up by
            // waveStep frames so that frame waveStep of the vertical strip shows.
            if (items[index].active && items[index].y < GameCanvas.canvasHeight - 2) {
                graphics.setClip(items[index].x, items[index].y, items[index].image.getHeight(), items[index].clipHeight);
                graphics.drawImage(items[index].image, items[index].x, items[index].y - items[index].waveStep * items[index].clipHeight, 20);
            }
        }

        graphics.setClip(0, 0, GameCanvas.canvasWidth, GameCanvas.canvasHeight);
    }

    public static void collectItems() {
        for(int index = 0; index < poolSize; ++index) {
            if (items[index].active && ShipController.player.collidesWith(items[index])) {
                items[index].active = false;
                if (items[index].type == 0) {
                    ++ShipController.weaponLevel;
                }

                // Type 1 adds 10 to the power bar, capped at 76.
                if (items[index].type == 1 && (PowerBar.fillWidth += 10) > 76) {
                    PowerBar.fillWidth = 76;
                }

                if (items[index].type == 2 || items[index].type == 3) {
                    // The prize score depends on waveStep when caught: below 3 gives 200, exactly
                    // 4 gives 500, and 3 or anything above 4 gives 1000.
                    if (items[index].waveStep < 3) {
                        ShipController.score += 200L;
                        EffectPool.spawn(5, items[index].x, items[index].y, 0);
                    } else if (items[index].waveStep == 4) {
                        ShipController.score += 500L;
                        EffectPool.spawn(7, items[index].x, items[index].y, 0);
                    } else {
                        ShipController.score += 1000L;
                        EffectPool.spawn(6, items[index].x, items[index].y, 0);
                    }
                }
            }
        }

    }

    public static void deactivateItems() {
        for(int index = 0; index < poolSize; ++index) {
            items[index].active = false;
        }

    }

    /**
     * Leaves every slot and the array null, so no other method of this class may run afterwards.
     */
    public static void releaseItems() {
        for(int index = 0; index < poolSize; ++index) {
            items[index].image = null;
            items[index] = null;
        }

        items = null;
    }

    static {
        // Fills every slot up front, so the loops never meet a null slot before releaseItems.
        for(int index = 0; index < poolSize; ++index) {
            items[index] = new SwayEnemy();
        }

        nextSlot = 0;
    }
}
