/*
 * Keeps settings in the RMS store miniBus_db as four string records: 1 holds a code, 2 a stamp, 3
 * a data version and 4 a numeric index. The constructor opens or creates the store and reads all
 * four records. It adds defaults if neither record 1 nor record 2 could be read, then writes
 * version 1.50 to record 3 when the stored value differs. RMS errors are swallowed, leaving the
 * affected field at null or 0.
 */
package unnamed;

import javax.microedition.rms.RecordStore;

import selledor.miniBusMIDlet;

/**
 * 設定資料存儲(DB)
 * 負責存儲應用程式的用戶設定和版本信息
 */
public final class SettingsStore {

  public RecordStore store;       // RMS 記錄存儲
  private String code;            // 版本代碼
  private String stamp;           // 時間戳
  private String version;         // 資料版本標記("1.50")
  public int index;               // 用戶設定的快捷索引值

  /**
   * 初始化設定存儲
   */
  public SettingsStore(miniBusMIDlet midlet) {
    openStore();
    loadRecords();
    initRecords();
    saveVersion("1.50");
  }

  /**
   * 打開 RMS 記錄存儲
   */
  private void openStore() {
    try {
      store = RecordStore.openRecordStore("miniBus_db", true, RecordStore.AUTHMODE_ANY, true);
    } catch (Exception e) {}
  }

  /**
   * 從 RMS 載入已有記錄
   */
  private void loadRecords() {
    // 記錄 ID 1：版本代碼
    try {
      byte[] buf = store.getRecord(1);
      code = new String(buf);
    } catch (Exception e) {}

    // 記錄 ID 2：時間戳
    try {
      byte[] buf = store.getRecord(2);
      stamp = new String(buf);
    } catch (Exception e) {}

    // 記錄 ID 3：資料版本標記
    try {
      byte[] buf = store.getRecord(3);
      version = new String(buf);
    } catch (Exception e) {}

    // 記錄 ID 4：用戶快捷設定索引值
    try {
      byte[] buf = store.getRecord(4);
      // A non-numeric record 4 makes parseInt throw, and index keeps 0.
      index = Integer.parseInt(new String(buf));
    } catch (Exception e) {}
  }

  /**
   * 初始化記錄(首次執行時)
   */
  private void initRecords() {
    // The records get IDs 1 to 4 only when the store is empty, because a new store numbers records
    // from 1 in the order they are added.
    if(code == null && stamp == null) {
      try {
        // 初始化代碼與時間戳
        code = "0000000000000000";
        store.addRecord(code.getBytes(), 0, code.getBytes().length);   // ID 1

        // The stamp is the store's last-modified milliseconds divided by 1,000,000: 5,000,000,123
        // ms becomes 5000.
        stamp = String.valueOf(store.getLastModified()/1000000);
        store.addRecord(stamp.getBytes(), 0, stamp.getBytes().length); // ID 2

        // 設定初始版本號
        version = "1.50";
        store.addRecord(version.getBytes(), 0, version.getBytes().length);  // ID 3

        // 設定初始快捷索引為 3
        index = 3;
        store.addRecord(Integer.toString(index).getBytes(), 0, Integer.toString(index).getBytes().length);  // ID 4
      } catch (Exception e) {}
    }
  }

  /**
   * 更新資料版本標記
   * @param version 新的版本號
   */
  private void saveVersion(String version) {
    if(!this.version.equals(version)) {
      try {
        store.setRecord(3, version.getBytes(), 0, version.getBytes().length);
      } catch (Exception e) {}
    }
  }

  /**
   * 保存用戶使用的快捷索引值
   * @param temp 快捷索引值
   */
  public final void saveIndex(int temp) {
    try {
      // Overwrites record 4 in place, so that record must already exist from initRecords.
      store.setRecord(4, Integer.toString(temp).getBytes(), 0, Integer.toString(temp).getBytes().length);
    } catch (Exception e) {}
  }

  /**
   * 關閉 RMS 記錄存儲
   */
  public final void closeStore() {
    try {
      store.closeRecordStore();
    } catch (Exception e) {}
  }
}
