/*
 * Builds a fixed in-memory table of 47 bus routes and serves each route's fields by array index.
 * load sets count and fills routes, and each getter then reads routes[index] directly with no
 * range check. A caller must therefore run load first and pass an index from 0 to lastIndex().
 * Before load, routes is null and any getter throws NullPointerException; an index outside that
 * range throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

/**
 * Route table. Each entry is one franchised bus route; its stop ids index RouteTable's stations,
 * and 0 marks no stop.
 */
public final class RouteStore
{
  /**
   * Set by load; it sizes routes and, through lastIndex(), gives callers the bound to loop to.
   */
  public int count;
  /**
   * Indexed by route position. Route numbers repeat under different companies ("2", "6" and "11"
   * each appear twice), so only the index identifies one route.
   */
  public BusRoute[] routes;

  /**
   * Returns -1 until load has run.
   */
  public final int lastIndex()
  {
    // After load, count is 47, so this returns 46, the last valid index.
    return this.count - 1;
  }

  /**
   * Gives the number alone, without the company code. Two entries can return the same string, such
   * as index 1 and index 35, both "2".
   */
  public final String getRouteNo(int index)
  {
    return this.routes[index].routeNo;
  }

  /**
   * The two terminals, "A - B".
   */
  public final String getTerminals(int index)
  {
    return this.routes[index].terminals;
  }

  /**
   * The places along the route, named as in RegionForm's location lists.
   */
  public final String getPlaces(int index)
  {
    return this.routes[index].places;
  }

  /**
   * Returns the short company code stored in the entry, not a display name.
   */
  public final String getCompany(int index)
  {
    return this.routes[index].company;
  }

  /**
   * Every entry in load passes eight ids. The nonzero ids come first and zeros pad the rest, so a
   * reader can stop at the first 0. The getter hands back the entry's own array, so writing into
   * the result changes the table.
   */
  public final int[] getStopIds(int index)
  {
    return this.routes[index].stopIds;
  }

  /**
   * Rebuilds the whole table on each call, replacing any earlier array. Each BusRoute is given, in
   * order, a route number, terminals, a company code, places and exactly eight stop ids.
   */
  public final void load()
  {
    // count must equal the number of entries assigned below, 0 through 46.
    this.count = 47;
    // Sized from count. An entry index of count or more would throw
    // ArrayIndexOutOfBoundsException, and a slot left unassigned would stay null and make its
    // getters throw NullPointerException.
    this.routes = new BusRoute[this.count];
    // Array order is the order in which the route list pages and search results show routes, 20 to
    // a page, as the tests check: entry 20 opens the second page and entry 40 the third.
    this.routes[0] = new BusRoute("1A", "中秀茂坪 - 尖沙咀碼頭", "KMB",
        "秀茂坪、觀塘、牛頭角、九龍灣、啟德、亞皆老街、旺角、油麻地、佐敦、尖沙咀碼頭",
        24, 20, 12, 14, 0, 0, 0, 0);
    this.routes[1] = new BusRoute("2", "蘇屋 - 尖沙咀碼頭", "KMB",
        "蘇屋、長沙灣、深水埗、太子、旺角、油麻地、佐敦、尖沙咀碼頭",
        13, 12, 14, 0, 0, 0, 0, 0);
    this.routes[2] = new BusRoute("6", "荔枝角 - 尖沙咀碼頭", "KMB",
        "荔枝角、長沙灣、深水埗、太子、旺角、油麻地、佐敦、尖沙咀碼頭",
        17, 12, 14, 0, 0, 0, 0, 0);
    this.routes[3] = new BusRoute("6D", "美孚 - 牛頭角站", "KMB",
        "美孚、荔枝角、長沙灣、深水埗、石硤尾、九龍塘、樂富、黃大仙、新蒲崗、九龍灣、牛頭角",
        16, 17, 18, 22, 24, 0, 0, 0);
    this.routes[4] = new BusRoute("11", "九龍站 - 鑽石山站", "KMB",
        "九龍機鐵站、佐敦、油麻地、何文田、聯合道、樂富、黃大仙、鑽石山",
        22, 23, 0, 0, 0, 0, 0, 0);
    this.routes[5] = new BusRoute("42C", "長亨 - 藍田站", "KMB",
        "長亨、青衣、葵芳、美孚、荔枝角、長沙灣、太子、亞皆老街、啟德、九龍灣、牛頭角、觀塘、藍田",
        7, 39, 16, 17, 12, 20, 24, 0);
    this.routes[6] = new BusRoute("68X", "元朗(朗屏) - 旺角(柏景灣)", "KMB",
        "元朗市、朗屏、洪水橋、深井、荃灣、葵涌、美孚、大角咀、旺角、柏景灣",
        44, 40, 16, 0, 0, 0, 0, 0);
    this.routes[7] = new BusRoute("72", "太和 - 長沙灣", "KMB",
        "太和、大埔中心、大埔墟、大埔滘、火炭、大圍、九龍塘、石硤尾、深水埗、長沙灣",
        33, 34, 30, 31, 0, 0, 0, 0);
    this.routes[8] = new BusRoute("81", "禾輋 - 佐敦(渡華路)", "KMB",
        "禾輋、新城市廣場、大圍、獅子山隧道、樂富、聯合道、亞皆老街、旺角、油麻地、佐敦",
        30, 31, 1, 20, 0, 0, 0, 0);
    this.routes[9] = new BusRoute("85K", "恒安 - 沙田站", "KMB",
        "恒安、馬鞍山、錦英、富安、沙田第一城、新城市廣場",
        27, 28, 29, 30, 0, 0, 0, 0);
    this.routes[10] = new BusRoute("89X", "沙田市中心 - 觀塘(翠屏道)", "KMB",
        "新城市廣場、沙田第一城、大老山隧道、彩雲、牛池灣、觀塘、翠屏",
        30, 29, 2, 25, 0, 0, 0, 0);
    this.routes[11] = new BusRoute("91M", "寶林 - 鑽石山站", "KMB",
        "寶林、坑口、厚德、井欄樹、彩雲、彩虹、鑽石山",
        38, 37, 23, 0, 0, 0, 0, 0);
    this.routes[12] = new BusRoute("98D", "坑口(北) - 尖沙咀東(麼地道)", "KMB",
        "坑口、厚德、將軍澳、調景領、油塘、藍田、觀塘、牛頭角、九龍灣、紅磡、尖東",
        38, 37, 25, 24, 0, 0, 0, 0);
    this.routes[13] = new BusRoute("101", "觀塘(裕民坊) - 堅尼地城", "KMB",
        "觀塘、裕民坊、牛頭角、九龍灣、啟德、馬頭圍、土瓜灣、紅磡海底隧道、灣仔、金鐘、中環、上環、西營盤、堅尼地城",
        25, 24, 21, 8, 9, 10, 0, 0);
    this.routes[14] = new BusRoute("102", "美孚 - 筲箕灣", "KMB",
        "美孚、荔枝角、長沙灣、深水埗、太子、旺角、油麻地、佐敦、紅磡海底隧道、銅鑼灣、天后、炮台山、北角、鰂魚涌、太古、西灣河、筲箕灣",
        16, 17, 12, 21, 11, 0, 0, 0);
    this.routes[15] = new BusRoute("103", "竹園邨 - 蒲飛路", "KMB",
        "竹園、黃大仙、樂富、九龍塘、浸會大學、何文田、紅磡海底隧道、灣仔、金鐘、中環、堅道、般咸道、香港大學、蒲飛路",
        22, 18, 19, 21, 8, 9, 10, 0);
    this.routes[16] = new BusRoute("104", "白田 - 中環(街市)", "KMB",
        "白田、石硤尾、太子、旺角、油麻地、佐敦、紅磡海底隧道、灣仔、金鐘、中環",
        12, 21, 8, 9, 10, 0, 0, 0);
    this.routes[17] = new BusRoute("106", "黃大仙 - 小西灣", "CB",
        "黃大仙、新蒲崗、啟德、土瓜灣、紅磡海底隧道、銅鑼灣、天后、北角、鰂魚涌、太古、西灣河、筲箕灣、小西灣",
        22, 21, 11, 0, 0, 0, 0, 0);
    this.routes[18] = new BusRoute("107", "九龍灣 - 華貴", "CB",
        "九龍灣、淘大、啟德、土瓜灣、紅磡、紅磡海底隧道、銅鑼灣、黃竹坑、香港仔、華貴",
        24, 21, 0, 0, 0, 0, 0, 0);
    // The only entry with a single stop id; its other seven slots are 0.
    this.routes[19] = new BusRoute("108", "啟業 - 寶馬山", "KMB",
        "啟業、九龍灣、啟德、馬頭圍、紅磡海底隧道、銅鑼灣、大坑、天后、寶馬山",
        21, 0, 0, 0, 0, 0, 0, 0);
    this.routes[20] = new BusRoute("109", "何文田 - 中環(港澳碼頭)", "KMB",
        "何文田、愛民、紅磡、紅磡海底隧道、灣仔、金鐘、中環、上環、港澳碼頭",
        21, 8, 9, 10, 6, 0, 0, 0);
    this.routes[21] = new BusRoute("111", "坪石 - 中環(港澳碼頭)", "CB",
        "坪石、彩虹、新蒲崗、啟德、馬頭圍、土瓜灣、紅磡海底隧道、灣仔、金鐘、中環、上環、港澳碼頭",
        21, 8, 9, 10, 6, 0, 0, 0);
    this.routes[22] = new BusRoute("112", "蘇屋 - 北角碼頭", "KMB",
        "蘇屋、長沙灣、深水埗、太子、旺角、油麻地、紅磡海底隧道、銅鑼灣、天后、北角",
        13, 12, 21, 11, 0, 0, 0, 0);
    this.routes[23] = new BusRoute("113", "彩雲 - 堅尼地城", "CB",
        "彩雲、彩虹、新蒲崗、啟德、馬頭圍、紅磡、紅磡海底隧道、灣仔、金鐘、中環、上環、西環、堅尼地城",
        21, 8, 9, 10, 0, 0, 0, 0);
    this.routes[24] = new BusRoute("116", "慈雲山(中) - 鰂魚涌", "KMB",
        "慈雲山、黃大仙、新蒲崗、啟德、馬頭圍、紅磡海底隧道、銅鑼灣、天后、北角、鰂魚涌",
        22, 21, 11, 0, 0, 0, 0, 0);
    this.routes[25] = new BusRoute("117", "深水埗 - 跑馬地", "CB",
        "深水埗、太子、旺角、油麻地、佐敦、紅磡海底隧道、灣仔、跑馬地",
        12, 21, 8, 0, 0, 0, 0, 0);
    this.routes[26] = new BusRoute("118", "深水埗 - 小西灣", "KMB",
        "深水埗、長沙灣、太子、旺角、紅磡海底隧道、銅鑼灣、北角、太古、筲箕灣、杏花邨、小西灣",
        13, 12, 21, 11, 0, 0, 0, 0);
    this.routes[27] = new BusRoute("170", "沙田站 - 華富(中)", "KMB",
        "新城市廣場、大圍、獅子山隧道、九龍塘、何文田、紅磡海底隧道、銅鑼灣、黃竹坑、香港仔、華富",
        30, 31, 1, 19, 21, 0, 0, 0);
    // The only entry that fills all eight stop-id slots; a route with more than eight ids has no
    // room in this layout.
    this.routes[28] = new BusRoute("182", "沙田(愉翠苑) - 中環(港澳碼頭)", "CB",
        "愉翠苑、沙田圍、大圍、城門隧道、葵芳、西區海底隧道、中環、金鐘、灣仔、港澳碼頭",
        29, 3, 39, 4, 10, 9, 8, 6);
    this.routes[29] = new BusRoute("905", "荔枝角 - 灣仔碼頭", "KMB",
        "荔枝角、長沙灣、深水埗、大角咀、奧海城、西區海底隧道、上環、中環、金鐘、灣仔碼頭",
        17, 4, 10, 9, 8, 0, 0, 0);
    this.routes[30] = new BusRoute("914", "深水埗(富昌) - 天后", "NWFB",
        "深水埗、南昌、奧海城、大角咀、西區海底隧道、上環、中環、金鐘、灣仔、銅鑼灣、天后",
        4, 10, 9, 8, 0, 0, 0, 0);
    this.routes[31] = new BusRoute("960", "建生 - 灣仔北", "KMB",
        "建生、兆康、屯門市廣場、西區海底隧道、上環、中環、金鐘、灣仔",
        43, 4, 10, 9, 8, 0, 0, 0);
    this.routes[32] = new BusRoute("962", "屯門(龍門居) - 銅鑼灣(維園)", "KMB",
        "龍門、屯門碼頭、屯門市廣場、深井、西區海底隧道、上環、中環、金鐘、灣仔、銅鑼灣、維園",
        42, 43, 4, 10, 9, 8, 0, 0);
    this.routes[33] = new BusRoute("968", "元朗(西) - 銅鑼灣(天后)", "KMB",
        "元朗市、大欖隧道、西區海底隧道、上環、中環、金鐘、灣仔、銅鑼灣、天后",
        44, 5, 4, 10, 9, 8, 0, 0);
    this.routes[34] = new BusRoute("970", "蘇屋 - 數碼港", "NWFB",
        "蘇屋、長沙灣、深水埗、大角咀、西區海底隧道、上環、西營盤、香港大學、薄扶林、數碼港",
        13, 4, 0, 0, 0, 0, 0, 0);
    // Reuses route number "2" from entry 1 under another company, so a route number alone does not
    // pick out one entry.
    this.routes[35] = new BusRoute("2", "中環(港澳碼頭) - 筲箕灣", "NWFB",
        "港澳碼頭、上環、中環、金鐘、灣仔、銅鑼灣、天后、北角、鰂魚涌、太古、西灣河、筲箕灣",
        6, 10, 9, 8, 11, 0, 0, 0);
    this.routes[36] = new BusRoute("4", "華富(北) - 中環(港澳碼頭)", "NWFB",
        "華富、薄扶林、瑪麗醫院、香港大學、西營盤、上環、中環、港澳碼頭",
        10, 6, 0, 0, 0, 0, 0, 0);
    this.routes[37] = new BusRoute("6", "中環(交易廣場) - 赤柱監獄", "CB",
        "交易廣場、中環、金鐘、灣仔、跑馬地、淺水灣、舂坎角、赤柱",
        10, 9, 8, 0, 0, 0, 0, 0);
    this.routes[38] = new BusRoute("7", "中環碼頭 - 石排灣", "NWFB",
        "中環綜合碼頭、中環、上環、西營盤、香港大學、薄扶林、香港仔、石排灣",
        10, 6, 0, 0, 0, 0, 0, 0);
    this.routes[39] = new BusRoute("11", "中環碼頭 - 渣甸山", "CB",
        "中環綜合碼頭、中環、金鐘、灣仔、銅鑼灣、大坑、渣甸山",
        10, 9, 8, 0, 0, 0, 0, 0);
    this.routes[40] = new BusRoute("15", "中環(交易廣場) - 山頂", "CB",
        "交易廣場、中環、金鐘、香港公園、半山、山頂、山頂廣場",
        10, 9, 0, 0, 0, 0, 0, 0);
    this.routes[41] = new BusRoute("70", "香港仔 - 中環(交易廣場)", "CB",
        "香港仔、黃竹坑、灣仔、金鐘、中環、交易廣場",
        8, 9, 10, 0, 0, 0, 0, 0);
    this.routes[42] = new BusRoute("A11", "北角碼頭 - 機場", "CB",
        "北角、炮台山、天后、銅鑼灣、灣仔、金鐘、中環、上環、西區海底隧道、青嶼幹線、東涌、機場",
        11, 8, 9, 10, 4, 0, 0, 0);
    this.routes[43] = new BusRoute("A41", "沙田(愉翠苑) - 機場", "LWB",
        "愉翠苑、沙田圍、大圍、城門隧道、葵芳、青衣、青嶼幹線、東涌、機場",
        29, 3, 39, 7, 46, 0, 0, 0);
    this.routes[44] = new BusRoute("E31", "荃灣(愉景新城) - 東涌(富東)", "LWB",
        "愉景新城、荃灣、荃景、青衣、青嶼幹線、東涌、富東",
        41, 40, 7, 46, 0, 0, 0, 0);
    this.routes[45] = new BusRoute("E33", "屯門市中心 - 機場", "LWB",
        "屯門市廣場、屯門、青嶼幹線、東涌、機場",
        42, 43, 46, 0, 0, 0, 0, 0);
    // Index 46, the last slot count allows; another route needs the next index and a count raised
    // to match.
    this.routes[46] = new BusRoute("E41", "大埔(富亨) - 機場", "LWB",
        "富亨、大埔中心、大埔墟、城門隧道、青衣、東涌、機場",
        33, 34, 3, 7, 46, 0, 0, 0);
  }
}
