/*
 * Builds sprites from a position and signed bounds, then checks collidesWith on boxes that
 * overlap, nest, touch or lie far apart, in both directions where the pairs are swapped.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Sprite.collidesWith: boxes that overlap or contain each other hit, edges that only touch do not. */
public class SpriteRulesTest {
    private static Sprite box(int x, int y, int left, int right, int top, int bottom) {
        Sprite s = new Sprite();
        s.x = x;
        s.y = y;
        s.boundLeft = (byte) left;
        s.boundRight = (byte) right;
        s.boundTop = (byte) top;
        s.boundBottom = (byte) bottom;
        return s;
    }

    @Test
    public void overlapAndContainmentHitWhileTouchingEdgesMiss() {
        // The ship spans x 97 to 103 and y 92 to 102. The small box at (104, 101) spans x 102 to
        // 106, so the two overlap.
        Sprite ship = box(100, 100, -3, 3, -8, 2);
        assertTrue(ship.collidesWith(box(104, 101, -2, 2, -2, 2)));
        assertTrue(box(104, 101, -2, 2, -2, 2).collidesWith(ship));

        // The shield spans x 89 to 111 and y 75 to 115, which wholly contains the bullet's box of
        // x 106 to 110 and y 83 to 87.
        Sprite shield = box(100, 100, -11, 11, -25, 15);
        Sprite bullet = box(108, 85, -2, 2, -2, 2);
        assertTrue("inside the other box", shield.collidesWith(bullet));
        assertTrue("around the other box", bullet.collidesWith(shield));
        assertFalse(ship.collidesWith(bullet));

        // A copy of the ship at x 106 begins at 103, exactly where the first ends, so edges that
        // only touch do not collide.
        assertFalse("right edge on left edge", ship.collidesWith(box(106, 100, -3, 3, -8, 2)));
        assertFalse("bottom edge on top edge", ship.collidesWith(box(100, 110, -3, 3, -8, 2)));
        assertFalse(ship.collidesWith(box(200, 100, -3, 3, -8, 2)));
    }
}
