import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Balas que lanza tu avion
final class PlayerBulletPool
{
	public static PlayerBullet playerBullets[];
	private static int nextIndex;
	
	// Para seguir el rastro de las planchas de balas de tiro
	private static short[][] lanes;
	private static short laneCursor;
	
	// Imagenes dibujadas sobre las planchas de balas
	private static Image[] frames;
	
	static
	{
		frames = new Image[4];
					frames[0] = ImageBank.images[FY.IMG_U0];
		frames[1] = ImageBank.images[FY.IMG_U1];
		frames[2] = ImageBank.images[FY.IMG_U2];
		frames[3] = ImageBank.images[FY.IMG_U3];
		// Row layout: columns 0 to 4 hold bullet indices, column 5 how many are used, column 6 the
		// frame to draw.
		lanes = new short [20][7];
		// 10 marks a free row; frames only holds indices 0 to 3.
		for (int n = 0; n < 20; ++n)
			lanes[n][6] = 10;
		laneCursor = 0;
		nextIndex = 0;
		playerBullets = new PlayerBullet[FY.PLAYER_BULLET_NUM];
		for (int i = 0; i < FY.PLAYER_BULLET_NUM; ++i)
			playerBullets[i] = new PlayerBullet();
			
	}

	public static void updateBullets()
	{
		for (int i = 0; i < FY.PLAYER_BULLET_NUM; ++i)
		{
			if (playerBullets[i].active)
				playerBullets[i].update();
		}	
	}
	
	/**
	 * Overwrites slot nextIndex even if active. dx and dy are narrowed to byte and wrap outside
	 * -128..127. An id outside 0 to 4 leaves the slot's previous image and power.
	 */
	public static void fire(int x, int y, int dx, int dy, int id, int type, boolean visible)
	{
		// Activar la bala
		playerBullets[nextIndex].active = true;
		playerBullets[nextIndex].x = x;
		playerBullets[nextIndex].y = y;
		playerBullets[nextIndex].velocityX = (byte)dx;
		playerBullets[nextIndex].velocityY = (byte)dy;
		playerBullets[nextIndex].visible = visible;
		if(id==0)
		{
			// Poner el tipo de imagen (izquierda, frente, derecha)
			playerBullets[nextIndex].image = ImageBank.images[FY.IMG_AC1_FireL];
			playerBullets[nextIndex].power = (byte)type;
		}
		if(id==1)
		{
			// Poner el tipo de imagen (izquierda, frente, derecha)
			playerBullets[nextIndex].image = ImageBank.images[FY.IMG_AC1_FireM];
			playerBullets[nextIndex].power = (byte)type;
		}
		
			if(id==2)
		{
			// Poner el tipo de imagen (izquierda, frente, derecha)
			playerBullets[nextIndex].image = ImageBank.images[FY.IMG_AC1_FireR];
			playerBullets[nextIndex].power = (byte)type;
		}
		if(id==3)
		{
			playerBullets[nextIndex].image = ImageBank.images[FY.IMG_AC2_FireS];
			playerBullets[nextIndex].power = (byte)type;
		}
		if(id==4)
		{
			playerBullets[nextIndex].image = ImageBank.images[FY.IMG_AC2_FireB];
			playerBullets[nextIndex].power = (byte)type;
		}
			
		// Avanzar al siguiente
		nextIndex = (nextIndex + 1) % FY.PLAYER_BULLET_NUM;
	}
	
	public static void drawBullets(Graphics g)
	{
		// Dibujar modificaciones (las planchas de balas) primero
		for (int l = 0; l < 20; ++l)
		{
			// The row's frame is drawn one pixel left of its first bullet.
			if (lanes[l][6] != 10)
				g.drawImage(frames[lanes[l][6]], playerBullets[lanes[l][0]].x-1, playerBullets[lanes[l][0]].y, Graphics.LEFT | Graphics.VCENTER);
		}

		for (int i = 0; i < FY.PLAYER_BULLET_NUM; ++i)
		{
			// Bullets with visible false are hidden and shown only through their row's frame.
			if (playerBullets[i].active && playerBullets[i].visible)
				g.drawImage(playerBullets[i].image, playerBullets[i].x, playerBullets[i].y, Graphics.HCENTER | Graphics.VCENTER);
		}
	}
	
	// Se usa para indicar a todos los sprites que ya no se usan mas
	// cuando se finaliza un nivel o se esta reseteando el juego
	public static void deactivateAll()
	{
		for (int i = 0; i < FY.PLAYER_BULLET_NUM; ++i)
				playerBullets[i].active = false;
	}

	// Activar la modificacion (la plancha)
	public static void lockLane(int i, int frame, int laneWidth)
	{
		// Records nextIndex, the slot the next fire() fills, so call it just before firing that
		// bullet. i must be 0 to 4, since 5 and 6 hold the count and frame. It keeps writing the
		// same row until advanceLane moves on.
		lanes[laneCursor][6] = (short)frame;
		lanes[laneCursor][i] = (short)nextIndex;
		lanes[laneCursor][5] = (short)laneWidth;
	}
	
	// Apuntar la siguiente modificacion (la siguiente plancha)
	public static void advanceLane()
	{
		laneCursor = (short)((laneCursor + 1) % 20);
	}
	
	// Liberar las planchas en cuanto una de sus balas ya no esta activa
	public static void releaseLanes()
	{
		for (int l = 0; l < 20; ++l)
		{
			// Rows never locked or already freed have count 0 and are skipped. Once any bullet in
			// a row is inactive, the row is freed and all its bullets become individually visible.
			for (int e = 0; e < lanes[l][5]; ++e)
			{
				if (!playerBullets[lanes[l][e]].active)
				{
					lanes[l][6] = 10;	
					
					for (int n = 0; n < lanes[l][5]; ++n)
						playerBullets[lanes[l][n]].visible = true;
					lanes[l][5] = 0;
					
					break;
				}
			}
		}
	}
	
	public static void release()
	{
		for (int i = 0; i < FY.PLAYER_BULLET_NUM; ++i)
		{
				playerBullets[i].image = null;
				playerBullets[i] = null;
		}
		playerBullets = null;
		lanes = null;
		frames = null;
	}
	
}
