final class HomingMissile extends Sprite
{
	public int velocityX;
	public int velocityY;
	public int age = 0;
	private int distance;
	private int targetIndex;
	/**
	 * Shared by all missiles, so each search starts after the last sprite chosen and targets
	 * spread out.
	 */
	private static int lastTarget = 0;
	int slot;
	public static int DAMAGE = 50;
	// Accion tomada cuando el programa creo un objeto de este tipo
	public HomingMissile()
	{
		image = ImageBank.images[FY.IMG_MISSILE];
		active = false;
		boundLeft = -4;
		boundRight = 4;
		boundTop = -4;
		boundBottom = 4;
		targetIndex = -1;
	}
	
	public final void update()
	{
		if (active)
		{
			++age;
			// Mover en la direccion de Y pero comparando un poco con la X
			x += velocityX;
			y += velocityY;
		
			// Al octavo paso buscar un objetivo
			if (age == 8)
			{
				// Buscar el primer objetivo adelantado de nosotros
				lastTarget %= SpriteManager.spriteCount;
				// Searches from lastTarget to the end, then the loop below wraps to the start.
				for (int s = lastTarget; s < SpriteManager.spriteCount; ++s)
				{
					distance = SpriteManager.sprites[s].x - x;
					// Avoids dividing by zero when the sprite is directly above.
					if (distance == 0) distance = 1;
					if (distance < 0) distance = -distance;
					// The target must be more than 20 pixels above and inside a cone where twice
					// the height gap exceeds the horizontal gap: 30 up and 20 across gives 60/20 =
					// 3.
					if (SpriteManager.sprites[s].active && y - SpriteManager.sprites[s].y > 20 && ((y - SpriteManager.sprites[s].y) << 1) / distance > 1)			
					{
						targetIndex = s;
						lastTarget = s + 1;
						break;
					}
					else targetIndex = -1;				
				}
				// Si no se encontro, buscar desde el principio
				if (targetIndex == -1)
				for (int s = 0; s < lastTarget; ++s)
				{
					distance = SpriteManager.sprites[s].x - x;
					if (distance == 0) distance = 1;
					if (distance < 0) distance = -distance;
					if (SpriteManager.sprites[s].active && y - SpriteManager.sprites[s].y > 20 && ((y - SpriteManager.sprites[s].y) << 1) / distance > 1)			
					{
						targetIndex = s;
						lastTarget = s + 1;
						break;	
					}
					else targetIndex = -1;
				}
				// Spawned once, on the step the search runs.
				EffectPool.spawn(1, x, y + 5, slot);
			}
			
			if (age > 8)
			{
				// After the search it flies straight up at 9 pixels per step unless the steering
				// below applies.
				velocityY = -9;
				velocityX = 0;
				// Si esta vivo y no es el centinela...
				if (targetIndex >= 0)
				{
					// .. si ese objetivo no ha sido golpeado... :)
					if ((distance = (y - SpriteManager.sprites[targetIndex].y - 10)) > 0 && SpriteManager.sprites[targetIndex].active)
					{
						// The clamp keeps steering sharp: with a gap of 30 the divisor becomes 5,
						// so a target 20 pixels across gives velocityX 4.
						if (distance > 10) distance = 5;
						if (distance < 2) distance = 1;
					
						// Ajustar la direccion X hacia el objetivo
						velocityY = -9;
						velocityX = (SpriteManager.sprites[targetIndex].x - x) / distance;
					}
				}				
			}
		}	
		// Set inactive if out of bounds
		if (y < -20)
			active = false;
	}		
}
