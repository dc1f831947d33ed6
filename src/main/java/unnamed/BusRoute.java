package unnamed;

/**
 * 巴士路線資料結構
 * 存儲單條巴士路線的完整信息
 */
public final class BusRoute {
  public String routeNo;           // 路線號碼 (如 "1A", "2B" 等)
  public String terminals;         // 路線起訖點描述
  public String places;            // 路線途經地點
  public String company;           // 巴士公司 ("KMB", "CB", "NWFB" 等)
  /**
   * Always exactly eight stop IDs; route matching compares a stop against all eight.
   */
  public int[] stopIds = new int[8];  // 路線中的 8 個站點 ID (索引 0-7)

  /**
   * 巴士路線構造函數
   * @param routeNo 路線號碼
   * @param terminals 起訖點描述
   * @param company 巴士公司代碼
   * @param places 途經地點
   * @param stop0-stop7 該路線的 8 個站點 ID
   */
  public BusRoute(String routeNo, String terminals, String company, String places,
                  int stop0, int stop1, int stop2, int stop3, int stop4, int stop5, int stop6, int stop7) {
    // Parameter order is terminals, company, places, unlike the field order; swapping them at a
    // call site still compiles.
    this.routeNo = routeNo;
    this.terminals = terminals;
    this.places = places;
    this.company = company;
    this.stopIds[0] = stop0;        // 站點 ID 0
    this.stopIds[1] = stop1;        // 站點 ID 1
    this.stopIds[2] = stop2;        // 站點 ID 2
    this.stopIds[3] = stop3;        // 站點 ID 3
    this.stopIds[4] = stop4;        // 站點 ID 4
    this.stopIds[5] = stop5;        // 站點 ID 5
    this.stopIds[6] = stop6;        // 站點 ID 6
    this.stopIds[7] = stop7;        // 站點 ID 7
  }
}
