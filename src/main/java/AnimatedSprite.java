/**
 * Steps a timed frame animation once per update: frame advances when age passes speed*(frame+1),
 * and the sprite deactivates once age passes speed*life, so speed 2 and life 6 give frame 1 at age
 * 3 and end at age 13. Kind 1 follows its bullet.
 */
final class AnimatedSprite extends Sprite {
    public byte kind;
    public short life;
    public short frame;
    public int age;
    public short speed;
    int targetIndex;

    public AnimatedSprite() {
        this.speed = 2;
        this.image = ImageBank.images[FY.IMG_EXPLODE1];
        this.life = 6;
        this.frame = 0;
        this.age = 0;
        this.active = false;
    }

    public final void update() {


        if (this.active) {
            ++this.age;
            if (this.age > this.speed * (this.frame + 1)) {
                ++this.frame;
            }
            if (this.age > this.speed * this.life) {
                this.active = false;
            }
            // Missile flame follows its bullet
            if (this.kind == 1) {
                this.x = BulletPool.bullets[this.targetIndex].x;
                this.y = BulletPool.bullets[this.targetIndex].y + 5;
            }
        }
    }
}
