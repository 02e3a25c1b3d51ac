/*
 * Draws the loading screen and runs the loading work on its own thread. run sets the flags that
 * paint reads: preloading for the first splash, showLoading for the progress screen with PowerBar,
 * and flash for a short black screen. Between batches of ImageBank.loadImage calls, run raises
 * PowerBar.fillWidth as the progress value and asks for a repaint. It then builds the game and
 * menu canvases and hands control to the menu through FY.changeCanvas. The constructor reads
 * ImageBank.images[FY.IMG_LOADING], so that image must be loaded before this canvas is created.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

final class LoadingCanvas extends Canvas implements Runnable
{
	private boolean showLoading;
	private boolean flash;
	private boolean paused;
	private boolean preloading;
	private Image loadingImage;
	private int frame;
	Thread thread;
	
	
	/**
	 * Selects the splash frame while preloading; stages 0 and 1 currently draw the same image.
	 */
	private int stage = 0;
	
	public LoadingCanvas()
	{
		setFullScreenMode(true);
		frame = 0;
		showLoading = false;
		flash = false;
		paused = false;
		preloading = false;
		loadingImage = ImageBank.images[FY.IMG_LOADING];
		
		// probe for the MB resource; the image itself is not kept
		try {
			Image.createImage("/MB.png");
		} catch (Exception e) {
		}
	}
	
	public void paint(Graphics g)
	{
		// paint checks preloading first, so run must clear it before showLoading takes effect.
		if (preloading)
		{
			g.setColor(0x000000);
			g.fillRect(0, 0, FY.screen_w, FY.screen_full_h);
			
			if (stage == 0)
			{
				// With HCENTER|TOP the image's top edge sits at mid-screen, so the image fills the
				// lower half.
				g.drawImage(loadingImage, FY.screen_w / 2,
						FY.screen_full_h / 2, Graphics.HCENTER | Graphics.TOP);
			} else if (stage == 1)
			{
				g.drawImage(loadingImage, FY.screen_w / 2,
						FY.screen_full_h / 2, Graphics.HCENTER | Graphics.TOP);
			}
		} else
		{
			if (showLoading)
			{
				g.setColor(0, 0, 0);
				g.fillRect(0, 0, FY.screen_w, FY.screen_full_h);
				g.drawImage(loadingImage, FY.screen_w / 2,
						FY.screen_full_h / 2 , Graphics.HCENTER | Graphics.TOP);
				PowerBar.draw(g);
			} else if (flash)
			{
				g.setColor(0, 0, 0);
				// The flash fills only screen_h rather than the full height.
				g.fillRect(0, 0, FY.screen_w, FY.screen_h);
			}
		}
	}
	
	public void run()
	{
		preloading = true;
		stage = 0;
		
		try
		{
			// The two 100 ms sleeps, then the 500 ms one below, hold the splash for about 700 ms
			// before loading starts.
			Thread.sleep(100);
		} catch (InterruptedException e)
		{
		}
		
		stage = 0;
		try
		{
			Thread.sleep(100);
		} catch (InterruptedException e)
		{
		}
		
		
		stage = 1;
		repaint();
		// serviceRepaints makes the stage 1 frame appear before the thread sleeps.
		serviceRepaints();
		
		try
		{
			Thread.sleep(500);
		} catch (InterruptedException e)
		{
		}
		
		
		// The bar is drawn at 150 while loading and moved to 200 once loading ends.
		PowerBar.barBaseY = 150;
		PowerBar.fillWidth = 0;
		
		preloading = false;
		
		// Asks for a garbage collection before the large batch of image loads.
		System.gc();
		showLoading = true;
		
		
		// load all images, advancing the progress bar between batches
		PowerBar.fillWidth = 2;
		// repaint is not followed by serviceRepaints, so the platform may merge requests and skip
		// some progress values.
		repaint();
		
		{
			ImageBank.loadImage(FY.IMG_PLAYER1, "/AC_1.png");
			ImageBank.loadImage(FY.IMG_ENEMY1, "/ep1.png");
		}
		

		
		PowerBar.fillWidth = 4;
		repaint();
		{
			ImageBank.loadImage(FY.IMG_EXPLODE1, "/explode1.png");
			ImageBank.loadImage(FY.IMG_ENEMY_BULLET1, "/es1.png");

		}
		
		PowerBar.fillWidth = 6;
		repaint();
		{
			ImageBank.loadImage(FY.IMG_POWER_UP, "/powerup.png");
			ImageBank.loadImage(FY.IMG_ENEMY2, "/ep2.png");
			
		}
		
		PowerBar.fillWidth = 8;
		repaint();
		
		{
			ImageBank.loadImage(FY.IMG_ENEMY3, "/ep3.png");
			ImageBank.loadImage(FY.IMG_ENEMY_BULLET2, "/es2.png");

		}
		
		PowerBar.fillWidth = 10;
		repaint();
		
		{
			ImageBank.loadImage(FY.IMG_BACK_GROUND, "/Backgroud2.png");
			ImageBank.loadImage(FY.IMG_MISSILE, "/missile.png");

		}
		
		PowerBar.fillWidth = 12;
		repaint();
		
		
		{
			ImageBank.loadImage(FY.IMG_ENEMY4, "/ep4.png");
			ImageBank.loadImage(FY.IMG_ENEMY5, "/ep5.png");

		}
		PowerBar.fillWidth = 14;
		repaint();
		
		{
			ImageBank.loadImage(FY.IMG_ENEMY_BULLET3, "/es3.png");
			
			ImageBank.loadImage(FY.IMG_PLAYER2, "/zhuji-3.png");
			
		}
	
		PowerBar.fillWidth = 16;
		repaint();
		
		{
			ImageBank.loadImage(FY.IMG_PROTECT, "/protect.png");
			
			ImageBank.loadImage(FY.IMG_STARTP, "/startP.png");
			
		}

		PowerBar.fillWidth = 18;
		repaint();
		
		{
			
			ImageBank.loadImage(FY.IMG_PRIZE, "/prize.png");
			
			ImageBank.loadImage(FY.IMG_ENERGY, "/energy.png");
		}
		
		PowerBar.fillWidth = 20;
		repaint();
		
		{
			ImageBank.loadImage(FY.IMG_AC1_FireL, "/AC1_FireL.png");
			
			ImageBank.loadImage(FY.IMG_AC1_FireM, "/AC1_FireM.png");
		}
		
		PowerBar.fillWidth = 22;
		repaint();
		
		{
			ImageBank.loadImage(FY.IMG_AC1_FireR, "/AC1_FireR.png");
			
			ImageBank.loadImage(FY.IMG_AC2_FireS, "/AC2_FireS.png");
		}
		
		PowerBar.fillWidth = 24;
		repaint();
		
		{
			ImageBank.loadImage(FY.IMG_AC2_FireB, "/AC2_FireB.png");
			
			ImageBank.loadImage(FY.IMG_JG, "/jg.png");
			
		}
		
		PowerBar.fillWidth = 26;
		repaint();
		
		{
			ImageBank.loadImage(FY.IMG_TANK_TOU, "/Tank.png");
			
			ImageBank.loadImage(FY.IMG_TANK, "/TankB.png");
		}
			
		PowerBar.fillWidth = 28;
		repaint();
		
		{
			ImageBank.loadImage(FY.IMG_JI_TANK_T, "/jitanktou.png");
			
			ImageBank.loadImage(FY.IMG_BEHIT, "/behit.png");
		}
		
		PowerBar.fillWidth = 30;
		repaint();
		
		{	
			ImageBank.loadImage(FY.IMG_BOSS11, "/boss-11.png");
			
			ImageBank.loadImage(FY.IMG_BOSS12, "/boss-12.png");
		}
		
		PowerBar.fillWidth = 32;
		repaint();
		
		
		{
			ImageBank.loadImage(FY.IMG_BOSS2, "/boss-2.png");
			
			ImageBank.loadImage(FY.IMG_BACK2, "/stage2bg.png");
		}
		
		PowerBar.fillWidth = 34;
		repaint();
		
		{
			ImageBank.loadImage(FY.IMG_BOSS31, "/boss-3.png");
			
			ImageBank.loadImage(FY.IMG_BOSS32, "/boss-3paotong.png");
		}
		
		PowerBar.fillWidth = 36;
		repaint();
		
		{
			ImageBank.loadImage(FY.IMG_XINGKONG, "/xingkong.png");
			
			ImageBank.loadImage(FY.IMG_MOON, "/Moon.png");
		}
		
		PowerBar.fillWidth = 38;
		repaint();
		
		{
			ImageBank.loadImage(FY.IMG_BACK4, "/bg4.png");
		}
			
		PowerBar.fillWidth = 40;
		repaint();
		
		{
			ImageBank.loadImage(FY.IMG_BACK41, "/bg41.png");
			
			ImageBank.loadImage(FY.IMG_ENEMY7, "/m-03.png");

		}
		
		PowerBar.fillWidth = 42;
		repaint();
		
		{
			ImageBank.loadImage(FY.IMG_MISSILE_FIRE, "/missile_fire.png");
			
			ImageBank.loadImage(FY.IMG_MISSILE_EXPLODE, "/boom.png");
		}
		
		
		PowerBar.fillWidth = 44;
		repaint();
		
		{
			ImageBank.loadImage(FY.IMG_GAMEOVER, "/Gameover.png");
			ImageBank.loadImage(FY.IMG_U0, "/u0.png");
			ImageBank.loadImage(FY.IMG_U1, "/u1.png");
		}
		
		PowerBar.fillWidth = 47;
		repaint();
		
		// From here on the batches step the bar by 3 or more instead of 2.
		ImageBank.loadImage(FY.IMG_U2, "/u2.png");
		ImageBank.loadImage(FY.IMG_U3, "/u3.png");
		
		PowerBar.fillWidth = 50;
		repaint();
		
		ImageBank.loadImage(FY.IMG_MING, "/ming.png");
		ImageBank.loadImage(FY.IMG_PAUSE, "/Pause.png");
		
		
		// The canvases are built only after every image above has loaded.
		FY.playCanvas = new GameCanvas();
		
		PowerBar.fillWidth = 60;
		repaint();
		
		
		FY.choiceCvs = new MenuCanvas3();
		
		PowerBar.fillWidth = 65;
		repaint();
		
		
		FY.menuCvs = new MenuCanvas2();
		
		
		GameCanvas.updateAll();
		
		
		StripeFade.updateStripes();
		
		PowerBar.fillWidth = 72;
		repaint();
		
		StageManager.stageActive = false;
		
		// PowerBar.fillWidth is the same field that BulletPool.trigger spends as missile energy.
		PowerBar.fillWidth = 76;
		repaint();
		
		// showLoading is cleared first so that paint takes the flash branch.
		showLoading = false;
		try
		{
			flash = true;
			repaint();
			serviceRepaints();
			Thread.sleep(500);
			flash = false;
			PowerBar.barBaseY = 200;
		} catch (InterruptedException e)
		{
		}
		// Flushes a repaint with every flag false, after which paint draws nothing.
		serviceRepaints();
		
		
		FY.changeCanvas(FY.CVS_MENU);
	}
}
