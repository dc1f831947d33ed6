/*
 * Drives MainMenuCanvas by keys and pointer and checks which screen each button opens. The key
 * paths imply a 3-by-2 grid whose selection starts at the top left, stays put at an edge instead
 * of wrapping, and persists after returning from a screen. The top row holds RegionForm,
 * SearchForm and RouteListPage; the bottom row holds help, AboutForm and exit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class MenuTest {

  @Test
  public void arrowKeysMoveWithinTheGridAndFireOpensTheSelectedButton() throws Exception {
    MainMenuCanvas menu = Phone.menu();
    Phone.open(menu, new int[] {Canvas.LEFT}, RegionForm.class);
    Phone.press("返回", MainMenuCanvas.class);
    Phone.open(menu, new int[] {Canvas.UP, Canvas.DOWN, Canvas.RIGHT}, AboutForm.class);
    Phone.press("返回", MainMenuCanvas.class);
    // The path starts from AboutForm in the bottom middle. DOWN stays put, UP reaches SearchForm,
    // and the second RIGHT stays on RouteListPage at the right edge.
    Phone.open(menu, new int[] {Canvas.DOWN, Canvas.UP, Canvas.RIGHT, Canvas.RIGHT}, RouteListPage.class);
    Phone.press("返回", MainMenuCanvas.class);
    Phone.open(menu, new int[] {Canvas.LEFT}, SearchForm.class);
  }

  @Test
  public void touchOpensTheButtonReleasedOnOnlyInsideTheButtons() throws Exception {
    MainMenuCanvas menu = Phone.menu();
    int x = menu.getWidth() / 2;
    int y = menu.getHeight() / 2;
    menu.pointerPressed(x, y + 40);
    menu.pointerDragged(x - 60, y + 40);
    // Released near the bottom edge, outside every button, so nothing opens even though the press
    // began inside the grid.
    menu.pointerReleased(x - 60, menu.getHeight() - 2);
    Thread.sleep(200);
    assertSame(menu, Phone.current());
    menu.pointerPressed(x + 60, y - 40);
    menu.pointerReleased(x + 60, y - 40);
    Phone.await(menu, RouteListPage.class);
    Phone.press("返回", MainMenuCanvas.class);
    menu.pointerPressed(x, y + 40);
    menu.pointerDragged(x - 60, y + 40);
    // Pressed on the bottom-middle button but released on the bottom-left one, and help opens, so
    // the release position decides.
    menu.pointerReleased(x - 60, y + 40);
    DetailForm help = (DetailForm) Phone.await(menu, DetailForm.class);
    assertEquals("使用說明", help.getTitle());
  }

  @Test
  public void helpShowsItsFileAndAboutAndExitWork() throws Exception {
    MainMenuCanvas menu = Phone.menu();
    DetailForm help = (DetailForm) Phone.open(menu, new int[] {Canvas.DOWN}, DetailForm.class);
    String text = Phone.text(help);
    assertTrue(text, text.startsWith("使用說明\r\n"));
    assertTrue(text.indexOf("開始轉車站搜尋") > 0);
    assertSame(menu, Phone.press("返回", MainMenuCanvas.class));

    AboutForm about = (AboutForm) Phone.open(menu, new int[] {Canvas.RIGHT}, AboutForm.class);
    assertTrue(Phone.text(about).indexOf("巴士路線搜尋器") >= 0);
    assertSame(menu, Phone.press("返回", MainMenuCanvas.class));

    menu.keyPressed(menu.getKeyCode(Canvas.RIGHT));
    menu.keyPressed(menu.getKeyCode(Canvas.FIRE));
    assertFalse(MIDletBridge.getCurrentMIDlet() instanceof selledor.miniBusMIDlet);
  }
}
