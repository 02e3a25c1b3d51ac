/*
 * Keeps a fixed pool of 100 enemy bullets, all created up front, and reuses them in ring order.
 * spawn writes the next slot and sets its kind, damage, box and image; updateBullets moves the
 * active ones; drawBullets picks a drawing by kind; checkCollisions first lets the player take
 * hits, then lets an active shield absorb what remains for score. clearAll deactivates every slot,
 * and release discards the pool.
 */
import javax.microedition.lcdui.Graphics;

// Balas enemigas
final class EnemyBulletPool
{
	private static RingShooter bullets[];
	private static int POOL_SIZE = 100;
	/**
	 * Slot the next spawn overwrites; it wraps from 99 to 0 and is not reset by clearAll.
	 */
	private static int nextIndex;

	static
	{
		bullets = new RingShooter[POOL_SIZE];
		// Por esto los objetos son precreados para
		// evitar que grabadores de basura tomen el control
		// y el juego se detenga mientras se recolecta
		for (int i = 0; i < POOL_SIZE; ++i)
			bullets[i] = new RingShooter();
			
		nextIndex = 0;	
	}

	public static void updateBullets()
	{
		for (int i = 0; i < POOL_SIZE; ++i)
		{
			if (bullets[i].active)
				bullets[i].update();
		}	
	}
	
	/**
	 * Always takes slot nextIndex even if it is still active, so with more than 100 live bullets
	 * the oldest is overwritten. The type is kept in kind for drawBullets, and damage is what
	 * takeDamage is passed. Any type other than 0, 1, 2 or 5 keeps the slot's
	 * previous image and bounds.
	 */
	public static void spawn(int type, int x, int y, int dx, int dy)
	{
		// dx and dy are cast to short and type to byte, so values outside those ranges wrap.
		bullets[nextIndex].x = x;
		bullets[nextIndex].y = y;
		bullets[nextIndex].dx = (short)dx;
		bullets[nextIndex].dy = (short)dy;
		bullets[nextIndex].active = true;
		bullets[nextIndex].kind = (byte)type;
		if (type == 5)
		{
			bullets[nextIndex].boundLeft = -5;
			bullets[nextIndex].boundRight = 5;
			bullets[nextIndex].boundTop = -5;
			bullets[nextIndex].boundBottom = 5;
			bullets[nextIndex].image = ImageBank.images[FY.IMG_ENEMY_BULLET2];
			bullets[nextIndex].damage = 20;
			// Only this type restarts shotCounter.
			bullets[nextIndex].shotCounter = 0;		
		}
		if (type == 0)
		{
			bullets[nextIndex].boundLeft = -2;
			bullets[nextIndex].boundRight = 2;
			bullets[nextIndex].boundTop = -2;
			bullets[nextIndex].boundBottom = 2;
			bullets[nextIndex].image = ImageBank.images[FY.IMG_ENEMY_BULLET1];
			bullets[nextIndex].damage = 10;		
		}
		if (type == 1)
		{
			bullets[nextIndex].boundLeft = -2;
			bullets[nextIndex].boundRight = 2;
			bullets[nextIndex].boundTop = -3;
			bullets[nextIndex].boundBottom = 3;
			bullets[nextIndex].image = ImageBank.images[FY.IMG_ENEMY_BULLET2];
			bullets[nextIndex].damage = 20;		
		}
		if(type==2)	{
			bullets[nextIndex].image = ImageBank.images[FY.IMG_ENEMY_BULLET3];
			bullets[nextIndex].damage = 50;
			
			// A zero dy takes the flat 26-by-2 box and also keeps the slope checks below from
			// dividing by zero.
			if(dy==0)
			{
					bullets[nextIndex].boundLeft = -13;
					bullets[nextIndex].boundRight = 13;
					bullets[nextIndex].boundTop = -1;
					bullets[nextIndex].boundBottom = 1;
					// drawBullets clips to x+clipLeft for clipWidth pixels and draws the image at
					// x+imageLeft, so the visible part starts at image column clipLeft-imageLeft:
					// here columns 61 to 90.
					bullets[nextIndex].clipLeft = -15;
					bullets[nextIndex].imageLeft = -76;
					bullets[nextIndex].clipWidth = 30;
			
			}
			else
			{
				// dx*10/dy is ten times the slope, truncated toward zero: dx=3, dy=4 gives 7;
				// dx=-1, dy=8 gives -1. Each range sets the box, the drawing clip and the
				// image's left offset.
				if( dx*10/dy>=-1 && dx*10/dy<=1 )	{
						bullets[nextIndex].boundLeft = -1;
						bullets[nextIndex].boundRight = 1;
						bullets[nextIndex].boundTop = -13;
						bullets[nextIndex].boundBottom = 13;
						bullets[nextIndex].clipLeft = -2;
						bullets[nextIndex].imageLeft = -2;
						bullets[nextIndex].clipWidth = 2;
				}
				// -7 to -2 and 2 to 8 give a tall, narrow box; -12 to -8 and 8 to 12 give a 6-by-6
				// box; -13 or less and 13 or more give a wide, flat one.
				if( dx*10/dy>=-7 &&  dx*10/dy<=-2)	{
				bullets[nextIndex].boundLeft = -1;
				bullets[nextIndex].boundRight = 1;
				bullets[nextIndex].boundTop = -8;
				bullets[nextIndex].boundBottom = 8;
				bullets[nextIndex].clipLeft = -6;
				bullets[nextIndex].imageLeft = -10;
				bullets[nextIndex].clipWidth = 10;
			}	
				if( dx*10/dy>=-12 && dx*10/dy<=-8)	{
				bullets[nextIndex].boundLeft = -3;
				bullets[nextIndex].boundRight = 3;
				bullets[nextIndex].boundTop = -3;
				bullets[nextIndex].boundBottom = 3;
				bullets[nextIndex].clipLeft = -11;
				bullets[nextIndex].imageLeft = -25;
				bullets[nextIndex].clipWidth = 21;
			}
				if( dx*10/dy<=-13	)	{
				bullets[nextIndex].boundLeft = -8;
				bullets[nextIndex].boundRight = 8;
				bullets[nextIndex].boundTop = -1;
				bullets[nextIndex].boundBottom =1;
				bullets[nextIndex].clipLeft = -14;
				bullets[nextIndex].imageLeft = -49;
				bullets[nextIndex].clipWidth = 26;
			}
			
				if( dx*10/dy>=13	)	{
				bullets[nextIndex].boundLeft = -8;
				bullets[nextIndex].boundRight = 8;
				bullets[nextIndex].boundTop = -1;
				bullets[nextIndex].boundBottom =1;
				bullets[nextIndex].clipLeft = -13;
				bullets[nextIndex].imageLeft = -104;
				bullets[nextIndex].clipWidth = 26;
			}
			
				if( dx*10/dy>=8 && dx*10/dy<=12	)	{
				bullets[nextIndex].boundLeft = -3;
				bullets[nextIndex].boundRight = 3;
				bullets[nextIndex].boundTop = -3;
				bullets[nextIndex].boundBottom = 3;
				bullets[nextIndex].clipLeft = -11;
				bullets[nextIndex].imageLeft = -128;
				bullets[nextIndex].clipWidth = 20;
			}
			// A value of 8 also matches the 8 to 12 range above; this block runs last, so its
			// settings stand.
			if( dx*10/dy>=2 && dx*10/dy<=8	)	{
				bullets[nextIndex].boundLeft = -1;
				bullets[nextIndex].boundRight = 1;
				bullets[nextIndex].boundTop = -8;
				bullets[nextIndex].boundBottom = 8;
				bullets[nextIndex].clipLeft = -6;
				bullets[nextIndex].imageLeft = -145;
				bullets[nextIndex].clipWidth = 11;
			}		
			}
		}
		// Avanzar al siguiente
		if (++nextIndex >= POOL_SIZE)
			nextIndex = 0;
	}
	
	public static void drawBullets(Graphics g)
	{
		for (int i = 0; i < POOL_SIZE; ++i)
		{
			if (bullets[i].active)
			{
			// Kind 2 is drawn through the clip set at spawn, 27 pixels tall around y, and skipped
			// when it lies more than 4 pixels past the right or bottom edge.
			if(	bullets[i].kind==2)
			{
				g.setClip(	bullets[i].x+bullets[i].clipLeft,
					bullets[i].y-14,
					bullets[i].clipWidth,
					27);
					if(bullets[i].x<GameCanvas.canvasWidth+5&&bullets[i].y<GameCanvas.canvasHeight+5)
				g.drawImage(	bullets[i].image,
								bullets[i].x+bullets[i].imageLeft,
								bullets[i].y,
								Graphics.LEFT | Graphics.VCENTER);
								
					// Restores the full-canvas clip so later drawing is not cut off.
					g.setClip(0,0,GameCanvas.canvasWidth,GameCanvas.canvasHeight);
			}		
				else if(bullets[i].kind==5)
				{
					g.drawImage(	bullets[i].image,
								bullets[i].x+5,
								bullets[i].y,
								Graphics.HCENTER | Graphics.VCENTER);
					g.drawImage(	bullets[i].image,
								bullets[i].x-5,
								bullets[i].y,
								Graphics.HCENTER | Graphics.VCENTER);
					g.drawImage(	bullets[i].image,
								bullets[i].x,
								bullets[i].y+5,
								Graphics.HCENTER | Graphics.VCENTER);
					g.drawImage(	bullets[i].image,
								bullets[i].x,
								bullets[i].y-5,
								Graphics.HCENTER | Graphics.VCENTER);
				}
				else
						g.drawImage(	bullets[i].image,
										bullets[i].x,
										bullets[i].y,
										Graphics.HCENTER | Graphics.VCENTER);
			}
		}
	}
	
	/**
	 * The player pass runs first, so a bullet touching both the ship and the shield only deals
	 * damage and earns no score; a bullet deals damage at most once because it is deactivated on
	 * the hit.
	 */
	public static void checkCollisions()
	{
		// Checar si nuestro jugador fue golpeado por alguna bala
		for (int i = 0; i < POOL_SIZE; ++i)
		{
			if (bullets[i].active)
			{
				if (ShipController.player.collidesWith(bullets[i]))
				{
					ShipController.takeDamage(bullets[i].damage);
					bullets[i].active = false;
				}
			}
		}
				// ESCUDO
		for(int i = 0; i < POOL_SIZE; ++i)
		{
			if(bullets[i].active)
			{
				// Each bullet the shield touches is removed and adds 50 to the score.
				if(ShieldEffect.active)
				{
					if (ShieldEffect.effectSprite.collidesWith( bullets[i] ) )
					{
						bullets[i].active = false;
						ShipController.score += 	50;
					}
				}
			}
		}
		
	}
	
	public static void clearAll()
	{
		// Only deactivates; images, bounds and nextIndex stay as they were.
		for (int i = 0; i < POOL_SIZE; ++i)
		{
				bullets[i].active = false;
		}
	}

	/**
	 * Leaves bullets null, so no other method of the pool may run afterward.
	 */
	public static void release()
	{
		for (int i = 0; i < POOL_SIZE; ++i)
		{
				bullets[i].image = null;
				bullets[i] = null;
		}
		bullets = null;
	}
	
}
