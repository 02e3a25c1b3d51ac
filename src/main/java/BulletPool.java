/*
 * Reuses a fixed ring of HomingMissile objects for the player's missile bursts. trigger spends
 * PowerBar.fillWidth to start a 50-frame burst. While the burst runs, each updateAll call launches
 * one missile beside the player into the next slot, wrapping around and overwriting older
 * missiles. drawAll draws only active slots, and clearAll switches every slot off. release nulls
 * the array, so no other method may be called after it.
 */
import javax.microedition.lcdui.Graphics;

final class BulletPool
{
	public static HomingMissile[] bullets;
	private static int nextIndex;
	public static int POOL_SIZE = 30;
	private static boolean spawning;
	
	private static int spawnTimer;
	private static int frameCount = 0;
	
	
	static
	{
		spawning = false;
		nextIndex = 0;
		
		// POOL_SIZE must stay equal to this array's length, because every loop uses it as its
		// bound.
		bullets = new HomingMissile[POOL_SIZE];
		for (int i = 0; i < POOL_SIZE; i++)
		{
			bullets[i] = new HomingMissile();
		}
	}
	
	public static void updateAll()
	{
		for (int i = 0; i < POOL_SIZE; ++i)
		{
			bullets[i].update();
		}
		
		if (spawning)
		{
			{
				// stop the burst once the player is below the screen
				if (ShipController.player.y > FY.screen_h)
				{
					// Setting the timer to zero here also ends the burst below in the same frame,
					// since the timer drops to -1.
					spawnTimer = 0;
				}
				
				// launch one missile near the player each frame
				if (spawnTimer > 0)
				{
					int x = ShipController.player.x;
					// nextInt() may be negative, so the vertical offset runs from -9 to 9.
					int y = ShipController.player.y + FY.random.nextInt() % 10;
					
					int d = FY.random.nextInt();
					// The sideways speed runs from -3 to 3, and the missile always starts moving
					// down at 1.
					int dx = d % 4;
					int dy = 1;
					bullets[nextIndex].active = true;
					bullets[nextIndex].x = x;
					bullets[nextIndex].y = y;
					bullets[nextIndex].velocityX = dx;
					bullets[nextIndex].velocityY = dy;
					bullets[nextIndex].age = 0;
					bullets[nextIndex].slot = nextIndex;
					// A burst lasts 50 frames but there are 30 slots, so on the 31st launch slot 0
					// is overwritten.
					nextIndex = (nextIndex + 1) % POOL_SIZE;
				}
				
				spawnTimer--;
				if (spawnTimer <= 0)
				{
					spawning = false;
				}
			}
			frameCount++;
		}
	}
	
	public static void drawAll(Graphics g)
	{
		for (int i = 0; i < POOL_SIZE; ++i)
		{
			if (bullets[i].active)
				g.drawImage(bullets[i].image, bullets[i].x, bullets[i].y, Graphics.HCENTER | Graphics.VCENTER);
		}
	}
	
	public static void trigger()
	{
		// spend power bar energy to start a missile burst
		if ((!spawning) && (ShipController.player.y < FY.screen_h))
		{
			
			// Every tier gives the same 50-frame burst and only the cost differs: a fill of 80
			// costs 36 (leaving 44), a fill of 50 costs 24, a fill of 20 costs 16, and below 16
			// nothing starts.
			if (PowerBar.fillWidth >= 76)
			{
				spawning = true;
				spawnTimer = 50;
				PowerBar.fillWidth -= 36;
			}else
				if (PowerBar.fillWidth >= 40)
				{
					spawning = true;
					spawnTimer = 50;
					PowerBar.fillWidth -= 24;
				}else
					if (PowerBar.fillWidth >= 16)
					{
						spawning = true;
						spawnTimer = 50;
						PowerBar.fillWidth -= 16;
					}
		}
	}
	
	public static void clearAll()
	{
		for (int i = 0; i < POOL_SIZE; ++i)
		{
			bullets[i].active = false;
		}
	}
	
	public static void release()
	{
		for (int i = 0; i < POOL_SIZE; i++)
		{
			bullets[i].image = null;
			bullets[i] = null;
		}
		bullets = null;
	}
}
