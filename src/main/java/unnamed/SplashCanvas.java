/*
 * Paints an optional image centred on a solid background, and starts a thread that moves the
 * MIDlet to its next stage.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import selledor.miniBusMIDlet;

public final class SplashCanvas
  extends Canvas
  implements Runnable
{

  private final miniBusMIDlet midlet;
  private Image image;
  public int bgRed, bgGreen, bgBlue;  // background color
  private volatile boolean started = false;  // makes sure the next stage is entered only once

  public SplashCanvas(miniBusMIDlet aTarget, String aResourceName, int RedLv, int GreenLv, int BlueLv)
  {
    midlet = aTarget;
    // Full-screen mode is turned on only when this system property is absent.
    if (System.getProperty("com.sonyericsson.IMEI") == null) setFullScreenMode(true); // full screen is not set on Sony Ericsson devices
    bgRed = RedLv; bgGreen = GreenLv; bgBlue= BlueLv;
    // If loading fails, image stays null, and paint then fills only the background without calling
    // startRunner.
    try { image = Image.createImage(aResourceName);} catch (Exception e) {}
    new Thread(this).start();
  }

  public void run()
  {
    synchronized(this)
    {
      // The thread waits up to 3000 ms under this object's lock, ending early on notify or
      // interrupt, and then proceeds.
      try { this.wait(3000); }
      catch (InterruptedException e) {}
      proceed();
    }
  }

  public void paint(Graphics g)
  {
    int width = getWidth();
    int height = getHeight();

    g.setColor(this.bgRed, this.bgGreen, this.bgBlue);
    g.fillRect(0, 0, width, height);
    g.setColor(0xff0000);
    if (image != null) {
      g.drawImage(image, width / 2, height / 2, Graphics.VCENTER | Graphics.HCENTER);
      midlet.startRunner();
    }
  }

  public synchronized void keyPressed(int key) { }

  private void proceed()
  {
    // The flag makes advanceStage run at most once.
    if (!started)
    {
      started = true;
      midlet.advanceStage();
    }
  }

}
