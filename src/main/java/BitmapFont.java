/*
 * Draws uppercase text, digits and a few punctuation marks from one vertical strip image of 8x12
 * glyphs. Each glyph sits at a pixel offset glyphRow in the strip, and it is drawn by clipping to
 * one 8x12 cell at the pen and drawing the whole strip shifted up by that offset. The pen
 * position, current character and glyph offset are static fields shared by drawText and drawScore.
 * drawScore keeps the decimal text of the last score it saw and rebuilds it only when the score
 * changes. release drops the image and buffer, so neither drawing method can run after it.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class BitmapFont {

    private static Image fontImage;
    private static int charWidth;
    private static int charHeight;
    private static int baseOffset;
    private static int digitOffset;
    private static int penX, penY;
    private static int glyphRow;
    private static int curChar;
    private static StringBuffer scoreBuffer;
    /**
     * Score whose text is held in scoreBuffer; the starting value of -1 forces a build on the
     * first drawScore call for any non-negative score.
     */
    private static long lastScore;

    static {
        BitmapFont.charWidth = 8;
        BitmapFont.charHeight = 12;
        BitmapFont.baseOffset = 0;
        // Digits follow the 26 letter glyphs in the font strip
        BitmapFont.digitOffset = BitmapFont.baseOffset + 26 * BitmapFont.charHeight;
        BitmapFont.lastScore = -1L;
        BitmapFont.scoreBuffer = new StringBuffer(16);
        // A failed load is swallowed here, leaving fontImage null.
        try {
            BitmapFont.fontImage = Image.createImage("/front.png");

        } catch (Exception ex) {
        }
    }

    // '~' starts a new line
    public static void drawText(final Graphics graphics, final int x, final int y,
                                final String text) {
        BitmapFont.penX = x;
        BitmapFont.penY = y;
        for (int index = 0; index < text.length(); ++index) {
            BitmapFont.curChar = text.charAt(index);
            if (BitmapFont.curChar >= 65 && BitmapFont.curChar <= 90) {
                // Each glyph is charHeight tall, so 'C' gives (67-65)*12 = 24.
                BitmapFont.glyphRow = BitmapFont.baseOffset + (BitmapFont.curChar - 65) * BitmapFont.charHeight;
            }
            if (BitmapFont.curChar >= 48 && BitmapFont.curChar <= 57) {
                BitmapFont.glyphRow = BitmapFont.digitOffset + (BitmapFont.curChar - 48) * BitmapFont.charHeight;
            }
            if (BitmapFont.curChar == 58) {
                // Punctuation follows the ten digits: 312 + 10*12 = 432, then one 12-pixel step
                // per mark.
                BitmapFont.glyphRow = 432;
            }
            if (BitmapFont.curChar == 59) {
                BitmapFont.glyphRow = 444;
            }
            if (BitmapFont.curChar == 63) {
                BitmapFont.glyphRow = 456;
            }
            if (BitmapFont.curChar == 64) {
                BitmapFont.glyphRow = 468;
            }
            if (BitmapFont.curChar == 40) {
                BitmapFont.glyphRow = 480;
            }
            if (BitmapFont.curChar == 41) {
                BitmapFont.glyphRow = 492;
            }
            if (BitmapFont.curChar == 47) {
                BitmapFont.glyphRow = 504;
            }
            if (BitmapFont.curChar == 45) {
                BitmapFont.glyphRow = 516;
            }
            if (BitmapFont.curChar == 38) {
                BitmapFont.glyphRow = 528;
            }
            if (BitmapFont.curChar == 126) {
                // Starting one cell left of x cancels the charWidth added at the end of the loop,
                // so the next character lands at x on the next row.
                BitmapFont.penX = x - BitmapFont.charWidth;
                BitmapFont.penY += BitmapFont.charHeight;
            }
            // Only glyphs that start past the right or bottom edge are skipped; the pen still
            // advances.
            if (BitmapFont.penX < FY.screen_w && BitmapFont.penY < FY.screen_h) {
                graphics.setClip(BitmapFont.penX, BitmapFont.penY, BitmapFont.charWidth, BitmapFont.charHeight);
                if (BitmapFont.curChar != 32 && BitmapFont.curChar != 126) {
                    // Anchor 20 is TOP|LEFT; shifting the strip up by glyphRow puts the wanted
                    // glyph inside the clip cell.
                    graphics.drawImage(BitmapFont.fontImage, BitmapFont.penX, BitmapFont.penY - BitmapFont.glyphRow, 20);
                }
            }
            graphics.setClip(0, 0, FY.screen_w, FY.screen_h);
            BitmapFont.penX += BitmapFont.charWidth;
        }
    }

    public static void drawScore(final Graphics graphics, final int x, final int y,
                                 final long score) {
        if (BitmapFont.lastScore != score) {
            BitmapFont.lastScore = score;
            // Clears the previous text; the '^' appended below marks its end for the drawing loop.
            BitmapFont.scoreBuffer.delete(0, 15);
            BitmapFont.scoreBuffer.append(score);
            BitmapFont.scoreBuffer.append('^');
        }
        BitmapFont.penX = x;
        BitmapFont.penY = y;
        for (int index = 0; BitmapFont.scoreBuffer.charAt(index) != '^'; ++index) {
            BitmapFont.curChar = BitmapFont.scoreBuffer.charAt(index);
            // Spaces only advance the pen; characters that are neither space nor digit draw
            // nothing and do not move the pen.
            if (BitmapFont.curChar == 32) {
                BitmapFont.penX += BitmapFont.charWidth;
            }
            if (BitmapFont.curChar >= 48 && BitmapFont.curChar <= 57) {
                BitmapFont.glyphRow = BitmapFont.digitOffset + (BitmapFont.curChar - 48) * BitmapFont.charHeight;
                if (BitmapFont.penX < FY.screen_w && BitmapFont.penY < FY.screen_h) {
                    graphics.setClip(BitmapFont.penX, BitmapFont.penY, BitmapFont.charWidth, BitmapFont.charHeight);
                    graphics.drawImage(BitmapFont.fontImage, BitmapFont.penX, BitmapFont.penY - BitmapFont.glyphRow, 20);
                }
                BitmapFont.penX += BitmapFont.charWidth;
            }
        }
        graphics.setClip(0, 0, FY.screen_w, FY.screen_h);
    }

    public static void release() {
        BitmapFont.scoreBuffer = null;
        BitmapFont.fontImage = null;
    }
}
