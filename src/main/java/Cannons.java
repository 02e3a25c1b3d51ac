/*
 * Fires up to four vertical beams from the ship, paid for from the power bar. fire places beams
 * around the player and sets busy; updateCannons advances each active beam's scroll offset and
 * lifetime and clears busy when one expires; drawCannons renders the active beams from that shared
 * state.
 */
import javax.microedition.lcdui.Graphics;

// Rayos que dispara la nave segun la barra de energia
final class Cannons
{
	public static Sprite[] cannons;
	private static int[] raiseHeights;
	private static int[] timers;
	public static int COUNT = 4;
	public static int DAMAGE = 6;
	private static boolean busy = false;
	
	/**
	 * The collision box runs from 100 pixels above the sprite's position down to 5 above it, and
	 * from 1 to 6 pixels to the right.
	 */
	static
	{
		cannons = new Sprite[COUNT];
		raiseHeights = new int[COUNT];
		timers = new int[COUNT];
		for (int i = 0; i < COUNT; ++i)
		{
			cannons[i] = new Sprite();
			cannons[i].image = ImageBank.images[FY.IMG_JG];
			cannons[i].active = false;
			cannons[i].boundLeft = 1;
			cannons[i].boundRight = 6;
			cannons[i].boundTop = -20-80;
			cannons[i].boundBottom = -5;
			timers[i] = 0;	
		}
	}
	
	public static void fire()
	{
		// One volley at a time: busy stays set until updateCannons retires a beam.
		if (busy) return;
	
		if (ShipController.player.y >= FY.screen_h) return;
		// Tiers are checked highest first: fillWidth 50 skips the 76 tier, fires two beams and
		// leaves 26.
		if (PowerBar.fillWidth >= 76)
		{
			cannons[0].x = ShipController.player.x - 4 - 5;
			cannons[0].y = ShipController.player.y - 5;
			cannons[0].active = true;
			cannons[1].x = ShipController.player.x - 4 + 5;
			cannons[1].y = ShipController.player.y - 5;
			cannons[1].active = true;
			cannons[2].x = ShipController.player.x - 4 - 20;
			cannons[2].y = ShipController.player.y;
			cannons[2].active = true;
			cannons[3].x = ShipController.player.x - 4 + 20;
			cannons[3].y = ShipController.player.y;
			cannons[3].active = true;
			PowerBar.fillWidth -= 36;
			timers[0] = 0; timers[1] = 0; timers[2] = 0; timers[3] = 0;
			busy = true;
		}
		else if (PowerBar.fillWidth >= 40)
		{
			cannons[0].x = ShipController.player.x-4 + 10;
			cannons[0].y = ShipController.player.y;
			cannons[0].active = true;
			cannons[1].x = ShipController.player.x-4 - 10;
			cannons[1].y = ShipController.player.y;
			cannons[1].active = true;
			PowerBar.fillWidth -= 24;
			timers[0] = 0; timers[1] = 0;
			busy = true;
		}
		else if (PowerBar.fillWidth >= 16)
		{
			PowerBar.fillWidth -= 16;		
			cannons[0].x = ShipController.player.x-4;
			cannons[0].y = ShipController.player.y;
			cannons[0].active = true;
			timers[0] = 0;
			busy = true;
		}		
	}
	
	public static void drawCannons(Graphics g)
	{
		// Every cannon is drawn 10 pixels left; the shift is undone after the loop.
		g.translate(-10, 0);
		for (int c = 0; c < COUNT; ++c)
		{	
			if (cannons[c].active)
			{
				g.setClip(cannons[c].x, cannons[c].y - 27, 25, 27);
				g.drawImage(cannons[c].image, cannons[c].x, cannons[c].y, Graphics.BOTTOM | Graphics.LEFT);
				// Two 160-pixel copies stack 180 and 340 pixels above y, lifted by raiseHeights so
				// the beam appears to scroll.
				for (int rep = 0; rep < 2; ++rep)
				{
					g.setClip(cannons[c].x, cannons[c].y - 180 - raiseHeights[c] - rep * 80 * 2, 25, 160);
					g.drawImage(cannons[c].image, cannons[c].x, cannons[c].y - 180 - raiseHeights[c] - rep * 80 * 2, Graphics.LEFT | Graphics.TOP);	
				}
				// Fills the raiseHeights-pixel gap above the base; at 0 the clip is empty and
				// nothing draws.
				g.setClip(cannons[c].x, cannons[c].y - 27 - raiseHeights[c], 25, raiseHeights[c]);
				g.drawImage(cannons[c].image, cannons[c].x, cannons[c].y - 27 - raiseHeights[c], Graphics.LEFT | Graphics.TOP);
			}
		}
		g.translate(10, 0);
		g.setClip(0, 0, GameCanvas.canvasWidth, GameCanvas.canvasHeight);
	}
	
	public static void updateCannons()
	{
		for (int u = 0; u < COUNT; ++u)
		{
			if (cannons[u].active)
			{
				// Cycles 0, 10, ..., 80, then back to 0.
				raiseHeights[u] = (raiseHeights[u] + 10)%(90);
				timers[u]++;
				// Each beam lasts 151 updates; a volley's beams all start at 0 together, so they
				// expire on the same update.
				if (timers[u] > 10 + 140)
				{
					cannons[u].active = false;
					busy = false;
				}
			}
		}
	}
	
	public static void reset()
	{
		for (int cc = 0; cc < COUNT; ++cc)
		{
			cannons[cc].active = false;
			busy = false;
		}
	}
	
	/**
	 * Afterward the array holds null, so no other method may run.
	 */
	public static void release()
	{
		for (int cc = 0; cc < COUNT; ++cc)
		{
				cannons[cc].image = null;
				cannons[cc] = null;
		}		
	}

}
