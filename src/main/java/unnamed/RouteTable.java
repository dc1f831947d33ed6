/*
 * Fixed table of named stations, each with a flag set by the transfer search in ResultList.
 * loadStations must run first; it fills 47 entries with index 0 as a placeholder, so callers loop
 * from 1. resetFlags clears every flag, and adjustFlag then moves flags among -1, 0, 1 and 2.
 */
package unnamed;

public final class RouteTable
{
  public int count;
  public RouteItem[] items;

  /**
   * Returns -1 until loadStations has run.
   */
  public final int lastIndex()
  {
    return this.count - 1;
  }

  public final String getName(int index)
  {
    return this.items[index].name;
  }

  public final int getFlag(int index)
  {
    return this.items[index].flag;
  }

  /**
   * Ignores index 0 and below, so a zero stop id changes nothing. Adding 2 is allowed only from 0
   * or -1, and subtracting 1 only from 0 or 2, so each side counts once: 0 becomes 2 after one
   * from-side route, stays 2 after another, and becomes 1 after a to-side route. Any other delta
   * is ignored.
   */
  public final void adjustFlag(int index, int delta)
  {
    if (index > 0)
    {
      if (((this.items[index].flag == 0) || (this.items[index].flag == -1)) && (delta == 2))
        this.items[index].flag += delta;
      else if (((this.items[index].flag == 0) || (this.items[index].flag == 2)) && (delta == -1))
        this.items[index].flag += delta;
    }
  }

  /**
   * Covers index 0 too; it must run before each transfer search, because adjustFlag refuses some
   * steps from leftover values.
   */
  public final void resetFlags()
  {
    for (int i = 0; i < this.count; i++)
      this.items[i].flag = 0;
  }

  public final void loadStations()
  {
    // count becomes 47, so lastIndex returns 46 and valid station ids run 1 to 46.
    this.count = 47;
    this.items = new RouteItem[this.count];
    // Index 0 is never listed by the transfer search, which starts at 1.
    this.items[0] = new RouteItem("NotforUse");
    this.items[1] = new RouteItem("獅子山隧道");
    this.items[2] = new RouteItem("大老山隧道");
    this.items[3] = new RouteItem("城門隧道");
    this.items[4] = new RouteItem("西區海底隧道");
    this.items[5] = new RouteItem("\u5927\u6b16\u96a7\u9053");
    this.items[6] = new RouteItem("港澳碼頭");
    this.items[7] = new RouteItem("青衣機鐵站");
    this.items[8] = new RouteItem("灣仔消防局");
    this.items[9] = new RouteItem("金鐘地鐵站");
    this.items[10] = new RouteItem("中環匯豐銀行總行");
    this.items[11] = new RouteItem("北角電照街");
    this.items[12] = new RouteItem("太子地鐵站");
    this.items[13] = new RouteItem("\u592a\u5b50\u59cb\u5275\u4e2d\u5fc3");
    this.items[14] = new RouteItem("尖沙咀地鐵站");
    this.items[15] = new RouteItem("尖沙咀九龍公園");
    this.items[16] = new RouteItem("美孚地鐵站");
    this.items[17] = new RouteItem("荔枝角地鐵站");
    this.items[18] = new RouteItem("九龍塘地鐵站");
    this.items[19] = new RouteItem("\u6620\u6708\u81fa(\u7aa9\u6253\u8001\u9053\u6d78\u6703\u91ab\u9662\u5c0d\u51fa)");
    this.items[20] = new RouteItem("亞皆老街中華電力公司");
    this.items[21] = new RouteItem("紅磡海底隧道");
    this.items[22] = new RouteItem("黃大仙地鐵站");
    this.items[23] = new RouteItem("鑽石山地鐵站");
    this.items[24] = new RouteItem("牛頭角下邨");
    this.items[25] = new RouteItem("觀塘創紀之城");
    this.items[26] = new RouteItem("東區海底隧道");
    this.items[27] = new RouteItem("馬鞍山恆安邨");
    this.items[28] = new RouteItem("馬鞍山中心");
    this.items[29] = new RouteItem("沙田第一城");
    this.items[30] = new RouteItem("沙田新城市廣場");
    this.items[31] = new RouteItem("大圍新翠邨");
    this.items[32] = new RouteItem("大埔廣福邨");
    this.items[33] = new RouteItem("大埔中心總站");
    this.items[34] = new RouteItem("大埔火車站");
    this.items[35] = new RouteItem("上水總站");
    this.items[36] = new RouteItem("\u897f\u8ca2\u6253\u9f13\u5dba\u65b0\u6751");
    this.items[37] = new RouteItem("將軍澳厚德邨");
    this.items[38] = new RouteItem("將軍澳坑口邨");
    this.items[39] = new RouteItem("\u8475\u82b3\u65b0\u90fd\u6703\u5ee3\u5834");
    this.items[40] = new RouteItem("\u8343\u7063\u8343\u666f\u570d\u5929\u6a4b");
    this.items[41] = new RouteItem("荃灣眾安街");
    this.items[42] = new RouteItem("屯門市中心");
    this.items[43] = new RouteItem("屯門市廣場");
    this.items[44] = new RouteItem("元朗同樂街");
    this.items[45] = new RouteItem("天水圍公園");
    this.items[46] = new RouteItem("東涌消防局");
  }
}
