import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * First screen of the MIDlet: a black screen shown for a moment, after which its thread hands on
 * to the loading canvas through FY.changeCanvas(FY.CVS_LOGO).
 */
final class MainCanvas extends Canvas implements Runnable
{
	public MainCanvas(FY midlet, LoadingCanvas next)
	{
		setFullScreenMode(true);
	}
	
	public void start()
	{
		new Thread(this).start();
	}
	
	public void paint(Graphics g)
	{
		g.setColor(0x000000);
		g.fillRect(0, 0, FY.screen_w, FY.screen_full_h);
	}
	
	public void run()
	{
		try
		{
			Thread.sleep(1000);
		} catch (InterruptedException e)
		{
		}
		FY.changeCanvas(FY.CVS_LOGO);
	}
}
