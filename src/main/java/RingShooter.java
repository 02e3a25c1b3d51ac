/**
 * Moves in a straight line by dx, dy each frame. Kind 5 counts frames, fires one 50-bullet
 * burst from where it stands and then goes inactive.
 */
final class RingShooter extends Sprite
{
	/**
	 * Displacement added to x and y on every update.
	 */
	public short dx;
	public short dy;
	public byte damage;
	public byte kind;
	public short clipLeft;
	public short clipWidth;
	public short imageLeft;
	
	
	/**
	 * Frames counted toward the kind 5 burst.
	 */
	public int shotCounter;
	
	/**
	 * Starts inactive with the enemy bullet image and bounds of 3 on each side of its position.
	 */
	public RingShooter()
	{
		image = ImageBank.images[FY.IMG_ENEMY_BULLET1];
		active = false;
		boundLeft = -3;
		boundRight = +3;
		boundTop = -3;
		boundBottom = +3;
	}
	
	public void update()
	{
		// The move comes before the burst check, so the burst starts from the new position.
		x += dx;
		y += dy;
		
		// kind 5 bursts into a ring of enemy bullets after 20 frames
		if (kind == 5)
		{
			shotCounter++;
			
			// The counter rises only for kind 5, so the burst fires on the 21st kind-5 update.
			if (shotCounter > 20)
			{
				// Seven bullets leave the centre at speed 3 in seven directions.
				EnemyBulletPool.spawn(0, x, y, -3, -3);
				EnemyBulletPool.spawn(0, x, y, 3, -3);
				EnemyBulletPool.spawn(0, x, y, 0, 3);
				EnemyBulletPool.spawn(0, x, y, -3, 3);
				EnemyBulletPool.spawn(0, x, y, 3, 3);
				EnemyBulletPool.spawn(0, x, y, 3, 0);
				EnemyBulletPool.spawn(0, x, y, -3, 0);
				
				// Groups offset by 10 and 30 pixels repeat the speed-3 directions from shifted
				// points.
				EnemyBulletPool.spawn(0, x + 10, y - 30, -3, -3);
				EnemyBulletPool.spawn(0, x - 10, y - 30, -3, -3);
				EnemyBulletPool.spawn(0, x - 10, y - 30, 3, -3);
				EnemyBulletPool.spawn(0, x + 10, y - 30, 3, -3);
				
				EnemyBulletPool.spawn(0, x + 10, y + 30, 0, 3);
				EnemyBulletPool.spawn(0, x + 10, y + 30, -3, 3);
				EnemyBulletPool.spawn(0, x + 10, y + 30, 3, 3);
				
				EnemyBulletPool.spawn(0, x - 10, y + 30, 0, 3);
				EnemyBulletPool.spawn(0, x - 10, y + 30, -3, 3);
				EnemyBulletPool.spawn(0, x - 10, y + 30, 3, 3);
				
				EnemyBulletPool.spawn(0, x + 30, y + 10, 3, 0);
				EnemyBulletPool.spawn(0, x - 30, y + 10, -3, 0);
				
				EnemyBulletPool.spawn(0, x + 30, y - 10, 3, 0);
				EnemyBulletPool.spawn(0, x - 30, y - 10, -3, 0);
				
				// An outer set 40 pixels out moves at speed 6, including mixed 3/6 diagonals.
				EnemyBulletPool.spawn(0, x, y - 40, -6, -6);
				EnemyBulletPool.spawn(0, x, y - 40, 6, -6);
				EnemyBulletPool.spawn(0, x, y + 40, 0, 6);
				EnemyBulletPool.spawn(0, x, y + 40, -6, 6);
				EnemyBulletPool.spawn(0, x, y + 40, 6, 6);
				EnemyBulletPool.spawn(0, x + 40, y, 6, 0);
				EnemyBulletPool.spawn(0, x - 40, y, -6, 0);
				
				EnemyBulletPool.spawn(0, x, y - 40, 3, -6);
				EnemyBulletPool.spawn(0, x, y + 40, 3, 6);
				
				EnemyBulletPool.spawn(0, x + 40, y, 6, 3);
				EnemyBulletPool.spawn(0, x - 40, y, -6, 3);
				
				EnemyBulletPool.spawn(0, x, y - 40, -3, -6);
				EnemyBulletPool.spawn(0, x, y + 40, -3, 6);
				
				EnemyBulletPool.spawn(0, x + 40, y, 6, -3);
				EnemyBulletPool.spawn(0, x - 40, y, -6, -3);
				
				
				// An inner set offset by 20 and 5 pixels also moves at speed 6.
				EnemyBulletPool.spawn(0, x + 20, y - 5, -6, -6);
				EnemyBulletPool.spawn(0, x - 20, y - 5, -6, -6);
				EnemyBulletPool.spawn(0, x - 20, y - 5, 6, -6);
				EnemyBulletPool.spawn(0, x + 20, y - 5, 6, -6);
				
				EnemyBulletPool.spawn(0, x + 20, y + 5, 0, 6);
				EnemyBulletPool.spawn(0, x + 20, y + 5, -6, 6);
				EnemyBulletPool.spawn(0, x + 20, y + 5, 6, 6);
				
				EnemyBulletPool.spawn(0, x - 20, y + 5, 0, 6);
				EnemyBulletPool.spawn(0, x - 20, y + 5, -6, 6);
				EnemyBulletPool.spawn(0, x - 20, y + 5, 6, 6);
				
				EnemyBulletPool.spawn(0, x + 5, y + 20, 6, 0);
				EnemyBulletPool.spawn(0, x - 5, y + 20, -6, 0);
				
				EnemyBulletPool.spawn(0, x + 5, y - 20, 6, 0);
				EnemyBulletPool.spawn(0, x - 5, y - 20, -6, 0);
				
				
				active = false;
				// The counter is reset so that a reused object waits another 20 frames.
				shotCounter = 0;
			}
		}
	
		// The object is dropped 20 pixels past the left, right or top edge, or 40 past the bottom;
		// after a burst it is already inactive.
		if (x < -20 || x > GameCanvas.canvasWidth + 20 || y < -20 || y > GameCanvas.canvasHeight
				+ 40)
		{
			active = false;
		}
	}
}
