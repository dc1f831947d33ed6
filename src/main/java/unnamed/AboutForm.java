/*
 * Builds a read-only screen with the app icon, name and version text, a second logo, the usage
 * terms and one Back command. The form is its own command listener, so commands it offers come
 * back to commandAction.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

import selledor.miniBusMIDlet;

/**
 * 關於表單
 * 顯示版本信息和使用條款
 */
public final class AboutForm extends Form implements CommandListener {
  private final miniBusMIDlet midlet;  // 主應用程式實例
  private final Command        backCommand;
  private Image                logoImage;      // 應用程式標誌

  /**
   * 構造函數
   */
  public AboutForm(miniBusMIDlet midlet) {
    super("關於");
    this.midlet = midlet;

    // 加載應用程式圖標
    try {
      logoImage = Image.createImage("/minibus/icon/minibus.png");
    } catch (Exception e) {}

    // 顯示應用程式信息
    this.append(logoImage);
    this.append("\nminibus\n巴士路線搜尋器(增強版)\nversion: 2.02SE\n"
              + "Northwind Apps Co.\nwww.vendor.example\n");

    // 顯示公司標誌
    try {
      // logoImage is reused here; if this load throws, it still holds the icon, and the icon is
      // appended a second time.
      logoImage = Image.createImage("/logo.png");
    } catch (Exception e) {}
    this.append(logoImage);

    // 顯示使用條款
    this.append("使用條款及細則:\n(1)此軟件所載的資料祗供參考之用。本公司已盡力確保資料準確，但本公司不會明示或隱含保證或擔"
              + "保該等資料均準確無誤。本公司不會對任何錯誤或遺漏承擔法律責任。\n(2)本公司不會對使用或無法使用此軟件內所"
              + "載資料或就使用本軟件或其中任何資料所採取的任何行動或作出的決定引起合約上、侵權法或其他方面損害承擔賠償。 "
              + "\n(3)此軟件之程式的全部或任何部份，均不得被修改、複製、印刷、發放、傳送、另作儲存、用作創造其他作品，或以"
              + "任何其他方式用作私人以外或商業用途。本公司將保留追究權利。\n(4)此軟件只授權於此型號手機上安裝及使用。"
              + "\n(5)本公司可以在任何時候修改本聲明而不作通知。\n");

    // 創建返回命令
    backCommand = new Command("返回", Command.BACK, 1);
    this.addCommand(backCommand);
    // Without registering itself, commandAction would never run and Back would do nothing.
    this.setCommandListener(this);
  }

  /**
   * 處理用戶交互
   */
  public final void commandAction(Command command, Displayable screen) {
    // Any command returns to the full-screen main menu.
    midlet.showFullScreenMenu();
  }
}
