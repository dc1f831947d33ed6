/*
 * Walks the start-then-end search. The user picks a region and place on the first RegionForm,
 * follows item 2 to the second, picks again and follows item 2 to the results. One test lists
 * direct routes and steps back screen by screen to the menu. The other finds no direct route and
 * asks for a transfer station.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.List;

import org.junit.Test;

public class RouteSearchTest {

  @Test
  public void startToEndListsTheDirectRoutesAndBackStepsToTheMenu() throws Exception {
    MainMenuCanvas menu = Phone.menu();
    RegionForm start = (RegionForm) Phone.open(menu, new int[0], RegionForm.class);
    Phone.pick(start, "尖沙咀/油麻地", "尖沙咀");
    RegionForm end = (RegionForm) Phone.follow(2, RegionForm.class);
    assertEquals("2.請選擇終點：", end.getTitle());
    Phone.pick(end, "旺角/大角咀", "旺角");
    ResultList result = (ResultList) Phone.follow(2, ResultList.class);
    // These are table entries 0, 1 and 2, the only ones in RouteStore whose stop ids include both
    // 12 and 14.
    assertArrayEquals(new String[] {"九巴1A 中秀茂坪 - 尖沙咀碼頭", "九巴2 蘇屋 - 尖沙咀碼頭", "九巴6 荔枝角 - 尖沙咀碼頭"},
        Phone.entries(result));

    DetailForm detail = (DetailForm) Phone.choose(1, DetailForm.class);
    assertTrue(Phone.text(detail).startsWith("KMB巴士號碼 2\n蘇屋 - 尖沙咀碼頭\n"));
    assertSame(result, Phone.press("返回", ResultList.class));
    assertSame(end, Phone.press("返回", RegionForm.class));
    start = (RegionForm) Phone.press("返回", RegionForm.class);
    assertEquals("1.請選擇起點：", start.getTitle());
    assertSame(menu, Phone.press("返回", MainMenuCanvas.class));
  }

  @Test
  public void transferSearchFindsTheStationsWhereTheTwoLegsMeet() throws Exception {
    Phone.pick((RegionForm) Phone.open(Phone.menu(), new int[0], RegionForm.class), "紅磡/土瓜灣", "何文田");
    Phone.pick((RegionForm) Phone.follow(2, RegionForm.class), "港島南區", "赤柱");
    ResultList result = (ResultList) Phone.follow(2, ResultList.class);
    assertEquals("找不到相關路線", result.getTitle());

    // Selecting the first row reuses the same list, now retitled and filled with transfer
    // stations.
    result.setSelectedIndex(0, true);
    Phone.fire(result, List.SELECT_COMMAND);
    assertEquals("請選擇轉車位置", result.getTitle());
    // Routes 109 (index 20) and 6 (index 37) share exactly three stop ids, 8, 9 and 10, as many as
    // the stations offered here.
    assertArrayEquals(new String[] {"1.灣仔消防局", "2.金鐘地鐵站", "3.中環匯豐銀行總行"}, Phone.entries(result));

    RouteListScreen legs = (RouteListScreen) Phone.choose(1, RouteListScreen.class);
    assertArrayEquals(new String[] {"先乘座[九巴]109", "然後於金鐘地鐵站", "轉乘[城巴]6"}, Phone.entries(legs));
    DetailForm detail = (DetailForm) Phone.choose(2, DetailForm.class);
    assertTrue(Phone.text(detail).startsWith("CB巴士號碼 6\n中環(交易廣場) - 赤柱監獄\n"));
    assertSame(legs, Phone.press("返回", RouteListScreen.class));
    assertSame(result, Phone.press("返回", ResultList.class));
  }
}
