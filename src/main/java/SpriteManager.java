/*
 * Holds a fixed pool of 70 Enemy slots, built by the static block, each told its slot index.
 * updateAll and drawAll visit the first spriteCount slots each frame. drawAll picks a frame from
 * each image through per-type clipping. checkCollisions settles hits between enemies and player
 * bullets, BulletPool bullets, the player ship and cannons. clearHits deactivates the pool, and
 * dispose drops it.
 */
import javax.microedition.lcdui.Graphics;

final class SpriteManager {
   /**
    * The per-frame methods visit this many slots, while clearHits and dispose use maxSprites (70),
    * so spriteCount must stay at most 70.
    */
   public static int spriteCount = 70;
   public static Enemy[] sprites;
   private static int maxSprites;

   public static void updateAll() {
      for(int i = 0; i < spriteCount; ++i) {
         sprites[i].update();
      }

   }

   public static void drawAll(Graphics graphics) {
      for(int i = 0; i < spriteCount; ++i) {
         // A slot is drawn only when both active and blinkOn are set, so clearing blinkOn hides a
         // sprite without deactivating it.
         if (sprites[i].active && sprites[i].blinkOn) {
            if (sprites[i].type != 1 && sprites[i].type != 12) {
               // Type 8 reuses dxToPlayer and dyToPlayer as frame offsets. Being more than 15 px
               // right of the player gives 27, more than 15 px left gives -27, and otherwise 0; y
               // works the same way. For example, sprite x 100 and player x 80 give 27, which
               // shifts the image so a different 27 px cell falls under the 27 by 27 clip centred
               // on the sprite.
               if (sprites[i].type == 8) {
                  sprites[i].dxToPlayer = 0;
                  if (sprites[i].x > ShipController.player.x + 15) {
                     sprites[i].dxToPlayer = 27;
                  }

                  if (sprites[i].x < ShipController.player.x - 15) {
                     sprites[i].dxToPlayer = -27;
                  }

                  sprites[i].dyToPlayer = 0;
                  if (sprites[i].y > ShipController.player.y + 15) {
                     sprites[i].dyToPlayer = 27;
                  }

                  if (sprites[i].y < ShipController.player.y - 15) {
                     sprites[i].dyToPlayer = -27;
                  }

                  if (sprites[i].y - 13 < 207) {
                     graphics.setClip(sprites[i].x - 13, sprites[i].y - 13, 27, 27);
                     graphics.drawImage(sprites[i].image, sprites[i].x + sprites[i].dxToPlayer, sprites[i].y + sprites[i].dyToPlayer, 3);
                     graphics.setClip(0, 0, GameCanvas.canvasWidth, GameCanvas.canvasHeight);
                  }
               } else if (sprites[i].type == 9) {
                  // Type 9 reuses dxToPlayer as the image shift, dyToPlayer as the clip's x offset
                  // and shotVelX as the clip width. The velX checks repeat after the velY ones, so
                  // any non-zero velX wins. With velX 0, a velY of 1 or a scrolling background
                  // keeps the values from an earlier frame.
                  if (sprites[i].velX > 0) {
                     sprites[i].dxToPlayer = 19;
                     sprites[i].dyToPlayer = -18;
                     sprites[i].shotVelX = 37;
                  }

                  if (sprites[i].velX < 0) {
                     sprites[i].dxToPlayer = -47;
                     sprites[i].dyToPlayer = -19;
                     sprites[i].shotVelX = 37;
                  }

                  if (sprites[i].velY > 1 && !SpaceBackground.scrolling) {
                     sprites[i].dxToPlayer = 51;
                     sprites[i].dyToPlayer = -14;
                     sprites[i].shotVelX = 28;
                  }

                  if (sprites[i].velY <= 0 && !SpaceBackground.scrolling) {
                     sprites[i].dxToPlayer = -14;
                     sprites[i].dyToPlayer = -14;
                     sprites[i].shotVelX = 28;
                  }

                  if (sprites[i].velX > 0) {
                     sprites[i].dxToPlayer = 19;
                     sprites[i].dyToPlayer = -18;
                     sprites[i].shotVelX = 37;
                  }

                  if (sprites[i].velX < 0) {
                     sprites[i].dxToPlayer = -47;
                     sprites[i].dyToPlayer = -19;
                     sprites[i].shotVelX = 37;
                  }

                  // For example, velX 2 draws the image at x + 19 inside a 37 by 37 clip from x -
                  // 18, y - 18.
                  if (sprites[i].x + sprites[i].dyToPlayer < GameCanvas.canvasWidth - 3 && sprites[i].y - 18 < GameCanvas.canvasHeight - 3) {
                     graphics.setClip(sprites[i].x + sprites[i].dyToPlayer, sprites[i].y - 18, sprites[i].shotVelX, 37);
                     graphics.drawImage(sprites[i].image, sprites[i].x + sprites[i].dxToPlayer, sprites[i].y, 3);
                     graphics.setClip(0, 0, GameCanvas.canvasWidth, GameCanvas.canvasHeight);
                  }
               } else {
                  graphics.drawImage(sprites[i].image, sprites[i].x, sprites[i].y, 3);
               }
            } else {
               // Types 1 and 12 shift the image 17 px against their travel inside a narrow clip
               // from x - 8. With velX 0 the image is drawn centred in a 20 px clip.
               if (sprites[i].velX < 0) {
                  graphics.setClip(sprites[i].x - 8, sprites[i].y - 13, 15, 25);
                  graphics.drawImage(sprites[i].image, sprites[i].x + 17, sprites[i].y, 3);
               }

               if (sprites[i].velX > 0 && sprites[i].x - 8 < GameCanvas.canvasWidth) {
                  graphics.setClip(sprites[i].x - 8, sprites[i].y - 13, 16, 25);
                  graphics.drawImage(sprites[i].image, sprites[i].x - 17, sprites[i].y, 3);
               }

               if (sprites[i].velX == 0) {
                  graphics.setClip(sprites[i].x - 10, sprites[i].y - 13, 20, 25);
                  graphics.drawImage(sprites[i].image, sprites[i].x, sprites[i].y, 3);
               }

               graphics.setClip(0, 0, GameCanvas.canvasWidth, GameCanvas.canvasHeight);
            }
         }
      }

   }

   /**
    * Runs four passes in fixed order: player bullets, BulletPool bullets, the player ship, then
    * cannons.
    */
   public static void checkCollisions() {
      int i;
      int k;
      for(i = 0; i < spriteCount; ++i) {
         if (sprites[i].active && sprites[i].collidable) {
            for(k = 0; k < FY.PLAYER_BULLET_NUM; ++k) {
               // The flags are rechecked for each bullet, so if takeDamage clears them, later bullets
               // in this pass miss this sprite. The bullet is spent before damage is applied.
               if (sprites[i].collidable && sprites[i].active && PlayerBulletPool.playerBullets[k].active && sprites[i].collidesWith(PlayerBulletPool.playerBullets[k])) {
                  PlayerBulletPool.playerBullets[k].active = false;
                  sprites[i].takeDamage(PlayerBulletPool.playerBullets[k].power);
                  EffectPool.spawn(2, PlayerBulletPool.playerBullets[k].x, PlayerBulletPool.playerBullets[k].y, 0);
               }
            }
         }
      }

      for(i = 0; i < spriteCount; ++i) {
         if (sprites[i].active && sprites[i].collidable) {
            for(k = 0; k < BulletPool.POOL_SIZE; ++k) {
               if (sprites[i].collidable && sprites[i].active && BulletPool.bullets[k].active && sprites[i].collidesWith(BulletPool.bullets[k])) {
                  // Two kind-4 effects are spawned at the bullet's position, around the damage.
                  // The damage is HomingMissile.DAMAGE for every bullet.
                  EffectPool.spawn(4, BulletPool.bullets[k].x, BulletPool.bullets[k].y, 0);
                  BulletPool.bullets[k].active = false;
                  sprites[i].takeDamage(HomingMissile.DAMAGE);
                  EffectPool.spawn(4, BulletPool.bullets[k].x, BulletPool.bullets[k].y, 0);
               }
            }
         }
      }

      for(i = 0; i < spriteCount; ++i) {
         // Contact checks inPlay rather than collidable and costs the player 2 per touching sprite
         // on each call.
         if (sprites[i].active && sprites[i].inPlay && ShipController.player.collidesWith(sprites[i])) {
            ShipController.takeDamage(2);
         }
      }

      for(i = 0; i < spriteCount; ++i) {
         if (sprites[i].active) {
            for(k = 0; k < Cannons.COUNT; ++k) {
               // A cannon hits when its bottom is below the sprite's top and its left or right
               // edge lies strictly inside the sprite's span. The cannon stays active, so it can
               // hit again on later calls.
               if (sprites[i].active && Cannons.cannons[k].active && sprites[i].collidable && Cannons.cannons[k].y + Cannons.cannons[k].boundBottom > sprites[i].y + sprites[i].boundTop && (Cannons.cannons[k].x + Cannons.cannons[k].boundLeft > sprites[i].x + sprites[i].boundLeft && Cannons.cannons[k].x + Cannons.cannons[k].boundLeft < sprites[i].x + sprites[i].boundRight || Cannons.cannons[k].x + Cannons.cannons[k].boundRight > sprites[i].x + sprites[i].boundLeft && Cannons.cannons[k].x + Cannons.cannons[k].boundRight < sprites[i].x + sprites[i].boundRight)) {
                  sprites[i].takeDamage(Cannons.DAMAGE);
                  EffectPool.spawn(2, Cannons.cannons[k].x, sprites[i].y, 0);
                  EffectPool.spawn(2, Cannons.cannons[k].x + 5, sprites[i].y, 0);
               }
            }
         }
      }

   }

   public static void clearHits() {
      for(int i = 0; i < maxSprites; ++i) {
         sprites[i].active = false;
      }

   }

   /**
    * Leaves sprites null, so no other method here may be called afterwards.
    */
   public static void dispose() {
      for(int i = 0; i < maxSprites; ++i) {
         sprites[i].image = null;
         sprites[i] = null;
      }

      sprites = null;
   }

   static {
      maxSprites = spriteCount;
      sprites = new Enemy[maxSprites];

      for(int i = 0; i < maxSprites; ++i) {
         sprites[i] = new Enemy();
         sprites[i].slotIndex = i;
      }

   }
}
