/**
 * An enemy that moves by dx and dy each frame and counts down life. While life stays positive, all
 * types except 2 and 3 bounce off the screen edges. Type 3 narrows and speeds up instead: after
 * 10, 13 and 15 frames its dx is clamped to ±3, ±2 and ±1 and dy becomes 2, 3 and 4. waveStep
 * rises every WAVE_PERIOD frames and returns to 0 once waveTimer passes WAVE_PERIOD times
 * waveIndex. The enemy deactivates 20 pixels off screen.
 */
final class SwayEnemy extends Sprite
{
	public int dx;
	public int dy;
	public byte type;
	public int life;
	public short waveIndex;
	public short waveStep;
	public short clipHeight;
	public int waveTimer;
	private short WAVE_PERIOD = 5;
	public int age;
	
	
	public SwayEnemy()
	{
		boundLeft = -5;
		boundRight = 1 + 14;
		boundTop = -5+0;
		boundBottom = 10 + 5;
	}
	
	public void update()
	{
		age++;
		
		waveTimer++;
		
		if (waveTimer > WAVE_PERIOD * (waveStep + 1))
		{
			waveStep++;
		}
		if (waveTimer > WAVE_PERIOD * waveIndex)
		{
			waveStep = 0;
			waveTimer = 0;
		}
		
		// type 3 narrows its sideways drift and falls faster as it ages
		if (type == 3)
		{
			if (age > 10)
			{
				if (dx < -3)
				{
					dx = -3;
				}
				if (dx > 3)
				{
					dx = 3;
				}
				dy = 2;
			}
			
			if (age > 13)
			{
				if (dx < -2)
				{
					dx = -2;
				}
				if (dx > 2)
				{
					dx = 2;
				}
				dy = 3;
			}
			
			if (age > 15)
			{
				if (dx < -1)
				{
					dx = -1;
				}
				if (dx > 1)
				{
					dx = 1;
				}
				dy = 4;
			}
		}
		
		x += dx;
		y += dy;
		life--;
		
		// bounce off the screen edges while still alive
		if (life > 0 && type != 2 && type != 3)
		{
			if (x < 0 && dx < 0)
			{
				dx = -dx;
			}
			
			if (x > GameCanvas.canvasWidth - 5 && dx > 0)
			{
				dx = -dx;
			}
			if (y < 0 && dy < 0)
			{
				dy = -dy;
			}
			
			if (y > GameCanvas.canvasHeight - 5 && dy > 0)
			{
				dy = -dy;
			}
		}
		
		if (x < -20 || x > GameCanvas.canvasWidth + 20 || y < -20 || y > GameCanvas.canvasHeight
				+ 20)
		{
			active = false;
		}
		
	}
}
