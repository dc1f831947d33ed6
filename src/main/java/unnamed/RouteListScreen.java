/*
 * Builds a list describing a one-transfer trip in three sections. First come the routes through
 * transferStop whose terminals text contains fromName. Then comes a line naming the transfer stop,
 * then the routes through transferStop whose terminals text contains toName. routeIndexes runs
 * parallel to the list entries and maps each position to a routeStore index, with -1 for the
 * transfer line. Choosing a route entry opens its details through the MIDlet, and Back returns to
 * the previous result screen.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import selledor.miniBusMIDlet;

/**
 * 轉車路線結果表單
 * 顯示轉車路線選項，用戶可以選擇查看具體線路
 */
public final class RouteListScreen extends List implements CommandListener {
  private final Command   backCommand;
  private final Command   okCommand;
  private final miniBusMIDlet midlet;
  /**
   * Fixed capacity of 100 entries, the transfer line included; each append fills the next slot at
   * count.
   */
  private int[]   routeIndexes = new int[100];
  private int     count = 0;

  /**
   * 構造函數
   * @param midlet 主應用程式實例
   * @param fromName 起點站名
   * @param toName 終點站名
   * @param transferStop 換乘站點
   */
  public RouteListScreen(miniBusMIDlet midlet, String fromName, String toName, int transferStop) {
    super("轉車路線資料", List.IMPLICIT);
    this.midlet=midlet;
    this.okCommand=new Command("確定",Command.OK,1);
    this.backCommand = new Command("返回", Command.BACK, 1);

    // lastIndex is inclusive, hence the <= test.
    for(int i=0; i<=midlet.routeStore.lastIndex();i++){

      // First leg: one of the eight stops equals transferStop and the terminals text contains
      // fromName; an empty fromName matches every route.
      if((midlet.routeStore.getStopIds(i)[0]==transferStop||midlet.routeStore.getStopIds(i)[1]==transferStop||midlet.routeStore.getStopIds(i)[2]==transferStop||
          midlet.routeStore.getStopIds(i)[3]==transferStop||midlet.routeStore.getStopIds(i)[4]==transferStop||midlet.routeStore.getStopIds(i)[5]==transferStop||
          midlet.routeStore.getStopIds(i)[6]==transferStop||midlet.routeStore.getStopIds(i)[7]==transferStop)&&
          midlet.routeStore.getTerminals(i).indexOf(fromName)>=0){

        String company;
        // Company codes map to Chinese names; any code other than KMB, CB or NWFB is shown as 龍運.
        if(midlet.routeStore.getCompany(i).equals("KMB"))
          company ="九巴";
        else if(midlet.routeStore.getCompany(i).equals("CB"))
          company ="城巴";
        else if(midlet.routeStore.getCompany(i).equals("NWFB"))
          company = "新巴";
        else
          company = "龍運";

        this.append("先乘座["+company+"]"+midlet.routeStore.getRouteNo(i),null);
        routeIndexes[count] = i;
        count++;

      }

    }

    this.append("然後於"+midlet.stationData.getName(transferStop),null);
    // The -1 marks the separator so that commandAction ignores it.
    routeIndexes[count] = -1;
    count++;


    for(int i=0; i<=midlet.routeStore.lastIndex();i++){

      // Second leg uses the same stop test, but matches toName against the terminals text.
      if((midlet.routeStore.getStopIds(i)[0]==transferStop||midlet.routeStore.getStopIds(i)[1]==transferStop||midlet.routeStore.getStopIds(i)[2]==transferStop||
          midlet.routeStore.getStopIds(i)[3]==transferStop||midlet.routeStore.getStopIds(i)[4]==transferStop||midlet.routeStore.getStopIds(i)[5]==transferStop||
          midlet.routeStore.getStopIds(i)[6]==transferStop||midlet.routeStore.getStopIds(i)[7]==transferStop)&&
          midlet.routeStore.getTerminals(i).indexOf(toName)>=0){

        String company;
        if(midlet.routeStore.getCompany(i).equals("KMB"))
          company ="九巴";
        else if(midlet.routeStore.getCompany(i).equals("CB"))
          company ="城巴";
        else if(midlet.routeStore.getCompany(i).equals("NWFB"))
          company = "新巴";
        else
          company = "龍運";

        // A route that matches both names appears in both sections, each entry with its own slot.
        this.append("轉乘["+company+"]"+midlet.routeStore.getRouteNo(i),null);
        routeIndexes[count] = i;
        count++;

      }

    }

    this.addCommand(okCommand);
    this.addCommand(backCommand);
    this.setCommandListener(this);
  }

  /**
   * 選擇具體路線
   * @param routeIndex 路線索引
   */
  private void selectRoute(int routeIndex) {
    midlet.showDetailFromTransfer(routeIndex);
  }

  /**
   * 返回上一頁
   */
  private void goBack() {
    midlet.returnToResult();
  }

  /**
   * 處理命令事件
   * @param c 命令物件
   * @param d 發送命令的顯示物件
   */
  public final void commandAction(Command c, Displayable d) {
    // An IMPLICIT list fires SELECT_COMMAND when an entry is chosen, so both it and OK take this
    // path; the -1 test skips the transfer line.
    if (c == List.SELECT_COMMAND || c == okCommand) {
      int index = this.getSelectedIndex();
      if (index != -1 && routeIndexes[index] >= 0) {
        selectRoute(routeIndexes[index]);
      }
    }
    if (c == backCommand) {
      goBack();
    }

  }
}
