/*
 * Pages through the route list reached by RIGHT, RIGHT, FIRE on the menu and opens route details.
 * With 47 routes at 20 a page, pages one and two hold entries 0 to 19 and 20 to 39, each plus a
 * row for the next page. Page three holds the last 7, entries 40 to 46, and has no 下頁 command.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class RouteListTest {

  @Test
  public void pagesThroughEveryRouteAndOpensARowsDetail() throws Exception {
    MainMenuCanvas menu = Phone.menu();
    RouteListPage first = (RouteListPage) Phone.open(menu, new int[] {Canvas.RIGHT, Canvas.RIGHT}, RouteListPage.class);
    assertEquals("路線資料(第1頁)", first.getTitle());
    assertEquals(21, first.size());
    assertEquals("九巴1A 中秀茂坪 - 尖沙咀碼頭", first.getString(0));
    assertEquals("下一頁", first.getString(20));

    RouteListPage second = (RouteListPage) Phone.choose(20, RouteListPage.class);
    assertEquals("路線資料(第2頁)", second.getTitle());
    assertEquals("九巴109 何文田 - 中環(港澳碼頭)", second.getString(0));
    assertEquals(21, second.size());
    RouteListPage last = (RouteListPage) Phone.press("下頁", RouteListPage.class);
    assertEquals("路線資料(第3頁)", last.getTitle());
    assertEquals(7, last.size());
    assertEquals("龍運E41 大埔(富亨) - 機場", last.getString(6));
    assertEquals(null, Phone.command(last, "下頁"));

    second = (RouteListPage) Phone.press("上頁", RouteListPage.class);
    // Row 5 of page two is route index 25, the 117, and the detail text starts with its company
    // code.
    DetailForm detail = (DetailForm) Phone.choose(5, DetailForm.class);
    assertTrue(Phone.text(detail).startsWith("CB巴士號碼 117\n"));
    // 返回 brings back the same page object, not a rebuilt one.
    assertSame(second, Phone.press("返回", RouteListPage.class));
    first = (RouteListPage) Phone.press("上頁", RouteListPage.class);
    Phone.press("下頁", RouteListPage.class);
    Phone.press("下頁", RouteListPage.class);
    first = (RouteListPage) Phone.press("首頁", RouteListPage.class);
    assertEquals("路線資料(第1頁)", first.getTitle());
    assertSame(menu, Phone.press("返回", MainMenuCanvas.class));
  }

  @Test
  public void detailShowsTheRoutesFileWhereThereIsOneAndASummaryElsewhere() throws Exception {
    Phone.open(Phone.menu(), new int[] {Canvas.RIGHT, Canvas.RIGHT}, RouteListPage.class);
    String file = Phone.text((DetailForm) Phone.choose(0, DetailForm.class));
    // Route index 0 has a text file of its own with CRLF line ends. Index 1 falls back to a
    // summary built from its fields with plain LF.
    assertTrue(file, file.startsWith("九巴 1A\r\n中秀茂坪 - 尖沙咀碼頭\r\n"));
    assertTrue(file.indexOf("亞皆老街中華電力公司\r\n") > 0);
    Phone.press("返回", RouteListPage.class);
    String summary = Phone.text((DetailForm) Phone.choose(1, DetailForm.class));
    assertEquals("KMB巴士號碼 2\n蘇屋 - 尖沙咀碼頭\n==============\n路線\n"
        + "蘇屋、長沙灣、深水埗、太子、旺角、油麻地、佐敦、尖沙咀碼頭\n==============\n", summary);
  }
}
