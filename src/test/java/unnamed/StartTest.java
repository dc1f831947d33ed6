/*
 * Drives the MIDlet through its trial start form with the Phone helper, checking how the remaining
 * trial count and the licence state decide which commands and screens follow. Trials used in one
 * start are remembered by the next start within a test, as the drop from 3 to 2 shows. The first
 * test counts trials down and then edits the record store to reach zero. The other two tests press
 * buy, or set the licence state field directly, and watch the form's response.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.microedition.lcdui.Form;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

public class StartTest {

  @BeforeClass
  public static void keepFileStoresInATemporaryHome() throws Exception {
    // createTempFile only reserves a unique name; deleting that file lets mkdirs make a directory
    // of the same name.
    File home = File.createTempFile("minibus", "home");
    home.delete();
    home.mkdirs();
    System.setProperty("user.home", home.getPath());
  }

  private static boolean offers(Form form, int trials) {
    // True when the form's text holds the trial offer with exactly this count, for example 3 on a
    // first start.
    return Phone.text(form).indexOf("你有" + trials + "次試用機會") >= 0;
  }

  @Test
  public void eachTrialCountsDownUntilOnlyExitAndBuyRemain() throws Exception {
    Form form = Phone.start("file");
    assertTrue(Phone.text(form), offers(form, 3));
    SplashCanvas first = (SplashCanvas) Phone.press("試用", SplashCanvas.class);
    SplashCanvas second = (SplashCanvas) Phone.await(first, SplashCanvas.class);
    assertEquals(164, second.bgRed);
    Phone.await(second, MainMenuCanvas.class);

    // The trial used above is remembered, so this start offers 2.
    form = Phone.start("file");
    assertTrue(offers(form, 2));
    assertNotNull(Phone.command(form, "試用"));

    RecordStore store = RecordStore.openRecordStore("miniBus_db", false);
    // Overwriting record 4 with "0" makes the next start offer 0 trials, leaving buy and exit but
    // no trial command.
    store.setRecord(4, "0".getBytes(), 0, 1);
    store.closeRecordStore();
    form = Phone.start("file");
    assertTrue(offers(form, 0));
    assertNull(Phone.command(form, "試用"));
    assertNotNull(Phone.command(form, "購買"));

    Phone.fire(form, Phone.command(form, "離開"));
    assertFalse(MIDletBridge.getCurrentMIDlet() instanceof selledor.miniBusMIDlet);
  }

  @Test
  public void purchaseAnsweredUnpaidLeavesTheTrialForm() throws Exception {
    Form form = Phone.start();
    Phone.fire(form, Phone.command(form, "購買"));
    // Gives any asynchronous reply to the purchase time to land before the checks.
    Thread.sleep(300);
    assertEquals(0, Phone.midlet.license.state);
    assertSame(form, Phone.current());
    assertNotNull(Phone.command(form, "試用"));
    assertNull(Phone.command(form, "繼續"));
  }

  @Test
  public void paidStateMakesTheWatcherShowTheTermsAndContinue() throws Exception {
    Form form = Phone.start();
    // The host pauses and resumes the MIDlet; the trial form and its watcher carry on.
    Phone.midlet.pauseApp();
    Phone.midlet.startApp();
    assertSame(form, Phone.current());
    // Only a test sets the service's answer to paid.
    Phone.midlet.license.state = 1;
    // Polls up to 100 times at 50 ms, about five seconds, for the watcher to add the continue
    // command.
    for (int i = 0; i < 100 && Phone.command(form, "繼續") == null; i++) {
      Thread.sleep(50);
    }
    assertTrue(Phone.text(form).indexOf("產品已成功啟動") >= 0);
    assertTrue(Phone.text(form).indexOf("使用條款及細則") >= 0);
    assertNull(Phone.command(form, "試用"));
    assertNull(Phone.command(form, "購買"));
    Phone.press("繼續", SplashCanvas.class);
    Phone.await(Phone.current(), MainMenuCanvas.class);
  }
}
