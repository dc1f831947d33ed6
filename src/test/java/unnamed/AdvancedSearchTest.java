/*
 * Drives the advanced search form through Phone. Each search picks a kind in the choice group at
 * item 0, types the keyword into the text field at item 1 and follows the link at item 2, then
 * checks the result list or alert. Kinds 0, 1 and 2 search the route number, the terminals and the
 * places, as the keywords and hits below show. Each test starts a fresh MIDlet and reaches the
 * form with RIGHT then FIRE on the menu.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class AdvancedSearchTest {

  /** Fills in the advanced search form shown, follows its 搜尋 link and returns the next screen. */
  private static Displayable search(int type, String keyword, Class shows) throws Exception {
    SearchForm form = (SearchForm) Phone.current();
    ((ChoiceGroup) form.get(0)).setSelectedIndex(type, true);
    ((TextField) form.get(1)).setString(keyword);
    return Phone.follow(2, shows);
  }

  private static SearchForm back() throws Exception {
    return (SearchForm) Phone.press("返回", SearchForm.class);
  }

  @Test
  public void searchesByNumberTerminalOrPlaceAndPagesPastTwentyHits() throws Exception {
    Phone.open(Phone.menu(), new int[] {Canvas.RIGHT}, SearchForm.class);

    // Lowercase "a11" still finds "A11", so number matching ignores case here.
    ResultList result = (ResultList) search(0, "a11", ResultList.class);
    assertArrayEquals(new String[] {"城巴A11 北角碼頭 - 機場"}, Phone.entries(result));
    back();
    result = (ResultList) search(1, "尖沙咀", ResultList.class);
    assertEquals(4, result.size());
    assertEquals("九巴98D 坑口(北) - 尖沙咀東(麼地道)", result.getString(3));
    back();
    result = (ResultList) search(2, "赤柱", ResultList.class);
    assertArrayEquals(new String[] {"城巴6 中環(交易廣場) - 赤柱監獄"}, Phone.entries(result));
    // Choosing the single hit opens its detail, whose text holds the places string of route index
    // 37.
    assertTrue(Phone.text((DetailForm) Phone.choose(0, DetailForm.class)).indexOf("淺水灣、舂坎角、赤柱") > 0);
    assertSame(result, Phone.press("返回", ResultList.class));
    back();

    // Twenty route numbers in RouteStore contain "1", from index 0 through index 28 (182), and
    // they fill page one. The 914 at index 30 is the 21st hit, so it opens page two, and E41 at
    // index 46 ends it.
    result = (ResultList) search(0, "1", ResultList.class);
    assertEquals("搜尋結果(第1頁)", result.getTitle());
    assertEquals(21, result.size());
    assertEquals("更多", result.getString(20));
    assertEquals("城巴182 沙田(愉翠苑) - 中環(港澳碼頭)", result.getString(19));
    ResultList next = (ResultList) Phone.choose(20, ResultList.class);
    assertEquals("搜尋結果(第2頁)", next.getTitle());
    assertEquals("新巴914 深水埗(富昌) - 天后", next.getString(0));
    assertEquals("龍運E41 大埔(富亨) - 機場", next.getString(next.size() - 1));
  }

  @Test
  public void noHitSaysSoAndAnEmptyKeywordIsRefused() throws Exception {
    Phone.open(Phone.menu(), new int[] {Canvas.RIGHT}, SearchForm.class);

    ResultList result = (ResultList) search(2, "999", ResultList.class);
    assertEquals("注意", result.getTitle());
    assertArrayEquals(new String[] {"找不到相關內容，請重新搜尋"}, Phone.entries(result));
    back();
    Alert alert = (Alert) search(0, "", Alert.class);
    assertEquals("請輸入搜尋內容！", alert.getString());
  }
}
