import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class MenuCanvas extends Canvas implements Runnable
{
	private Thread gameThread;
	private boolean hasSave;
	private int menuIndex = 0;
	/**
	 * Exactly two items; paint and the up and down keys assume indices 0 and 1.
	 */
	private String[] menuItems = { "新游戏", "继续游戏"  };
	private static Font menuFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	private String[] hints = { "提示:新游戏将会删除记录!", "提示:没有记录!" };
	private int scrollX = 250;
	private int lastKey;
	
	// Constructor
	public MenuCanvas()
	{
		setFullScreenMode(true);
		
		// Starts the repaint thread
		gameThread = new Thread(this);
		gameThread.start();
	}
	
	// Override the paint method
	public final void paint(Graphics g)
	{
		// Set the background with a color
		g.setColor(0x000000);
		g.fillRect(0,0, FY.screen_w,FY.screen_h);
		
		g.setFont(menuFont);
		for (int i = 0; i < 2; ++i)
		{
			if (menuIndex == i)
			{
				g.setColor(0xffff00);
				g.drawString(menuItems[i], FY.screen_w / 2, (FY.screen_h) / 2 + i * 25 - 25, Graphics.HCENTER | Graphics.TOP);
			}
			else
			{
				g.setColor(0xffffff);
				g.drawString(menuItems[i], FY.screen_w / 2, (FY.screen_h) / 2 + i * 25 - 25, Graphics.HCENTER | Graphics.TOP);
			}
		}
		// The hint scrolls 3 pixels left per frame and restarts at 250 once past -240.
		scrollX -= 3;
		if (scrollX < -240) scrollX  = 250;
		g.setColor(0xffff00);
		// Save state is reloaded on every repaint; keyPressed uses the value from the last paint.
		GameCanvas.loadProgress();
		hasSave = GameCanvas.hasSavedGame;
		// hints[0] shows only on the new-game item when a save exists, hints[1] only on the
		// continue item when none does.
		if (menuIndex == 0 && hasSave)
		{
			g.drawString(hints[0], scrollX, (FY.screen_h) / 2 + 60, Graphics.TOP | Graphics.LEFT);
		}
		if (menuIndex == 1 && !hasSave)
		{
			g.drawString(hints[1], scrollX, (FY.screen_h) / 2 + 60, Graphics.TOP | Graphics.LEFT);
		}
		
		g.setColor(0xffffff);
		
		g.drawString("确定", 2, FY.screen_h-2, Graphics.LEFT| Graphics.BOTTOM);		
		g.drawString("返回", FY.screen_w-2, FY.screen_h-2, Graphics.RIGHT| Graphics.BOTTOM);
		
	}
	
	// Repaint loop
	public final void run()
	{
		// Repaints about every 50 ms until the back key drops this menu and its thread.
		while (gameThread == Thread.currentThread())
		{
			repaint();
			try { Thread.sleep(50); }
			catch (Exception e) { }
		}
	}
	
	// The key pressed in the event listener saves the value
	// of the key, this key is then tested with a switch statement
	public final void keyPressed(int keyCode)
	{
		// Save the key code to a global variable
		lastKey = keyCode;
	
			
		// Now run the switch statement
		switch (lastKey)
		{		
	
			case -1: // up
			{
				// Up and down wrap between the two items.
				if (menuIndex > 0) { --menuIndex; break; }
				menuIndex = 1; 
				break;
			}
			
			case -2: // down
			{
				if (menuIndex <= 0) { ++menuIndex; break; }
				menuIndex = 0;
				break;
			}

			case -6: // left soft key (confirm)
			{
				switch (menuIndex)
				{
					case 0:
					{
						// Starting a new game calls saveProgress before switching canvas.
						GameCanvas.saveProgress();
						GameCanvas.setChoiceMode(true);
						FY.changeCanvas(FY.CVS_PLAY);
						break;
					}
					case 1:
					{
						// Continue does nothing without a save.
						if (hasSave)
						{
							GameCanvas.setChoiceMode(false);
							FY.changeCanvas(FY.CVS_PLAY);
						}
						break;	
					}
				}
				break;
			}
			
			case -7: // right soft key (back)
			{
				FY.changeCanvas(FY.CVS_MENU);
				FY.newgame = null;
				gameThread = null;
				break;
			}
		}
	}
}
