/*
 * Holds the shared gauge width fillWidth, from 0 to 76 pixels, which tick grows and
 * ShieldEffect.trigger spends. draw paints it as a frame image with the fill image clipped to
 * fillWidth pixels.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class PowerBar {

    private static int barX;
    public static int barBaseY;
    private static int frameTick;
    public static int fillWidth = 0;
    private static Image frameImage;
    private static Image fillImage;

    static {
        PowerBar.barX = 50 + FY.offX;
        PowerBar.barBaseY = 200;
        PowerBar.frameTick = 0;
        PowerBar.frameImage = ImageBank.images[FY.IMG_ENG_PIC];
        PowerBar.fillImage = ImageBank.createImage("/eng.png");
    }

    // Fills one pixel every 16 ticks, up to 76
    public static void tick() {
        if (++PowerBar.frameTick > 15) {
            ++PowerBar.fillWidth;
            if (PowerBar.fillWidth > 76) {
                PowerBar.fillWidth = 76;
            }
            PowerBar.frameTick = 0;
        }
    }

    public static void draw(final Graphics graphics) {

        if (PowerBar.fillWidth > 76) PowerBar.fillWidth = 76;

        // The gauge sits at y = 200 - 5 + 100 - 4 = 291 and x = 50 + offX, which is 82 on a
        // 240-wide screen; a width of zero clips the fill away entirely.
        graphics.drawImage(PowerBar.frameImage, PowerBar.barX, PowerBar.barBaseY - 5 + 100 - 4, 20);
        graphics.setClip(PowerBar.barX, PowerBar.barBaseY - 5 + 100 - 4, PowerBar.fillWidth, 9);

        graphics.drawImage(PowerBar.fillImage, PowerBar.barX, PowerBar.barBaseY - 5 + 100 - 4, 20);

        graphics.setClip(0, 0, FY.screen_w, FY.screen_h);
    }
}
