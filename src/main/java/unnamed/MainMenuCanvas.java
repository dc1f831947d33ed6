/*
 * Draws a full-screen main menu of six buttons in a 2-by-3 grid over a background image, and turns
 * key and touch input into one of six MIDlet actions. selectedRow and selectedCol hold the
 * highlighted cell. Arrow keys move it, clamped at the edges. Pressing or dragging a pointer moves
 * it to the touched cell, and FIRE or a pointer release inside the background runs it. paint draws
 * only the highlighted cell's button and label images.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import selledor.miniBusMIDlet;

/**
 * 主選單畫布
 * 顯示應用程式的主選單，提供 6 個主功能按鈕
 * 支援鍵盤和觸摸屏操作
 */
public final class MainMenuCanvas extends Canvas {

  /**
   * Static and set once in the constructor; paint and the pointer handlers lay out against these
   * values, not the current getWidth and getHeight.
   */
  public static int screenWidth, screenHeight;  // 螢幕尺寸

  // UI 狀態
  private int selectedRow = 0;        // 當前選中行(0-1)
  private int selectedCol = 0;        // 當前選中列(0-2)

  // 圖片資源
  private Image bgImage;              // 背景圖片
  private Image titleImage;           // 標題圖片
  private Image[][] buttonImages;     // 按鈕圖片 [2][3]
  private Image[][] textImages;       // 按鈕文字圖片 [2][3]

  private final miniBusMIDlet midlet;  // 主應用程式實例

  /**
   * 構造函數
   */
  public MainMenuCanvas(miniBusMIDlet midlet) {
    this.midlet = midlet;
    // Image names come from the row and column digits, so cell [1][2] loads bg12.png and
    // txt12.png; a failed load leaves that cell null.
    this.buttonImages = new Image[2][3];  // 2 行 3 列的按鈕
    this.textImages = new Image[2][3];    // 2 行 3 列的文字
    this.setFullScreenMode(true);
    this.selectedCol = 0;

    // 加載主要圖片資源
    try {
      this.bgImage = Image.createImage("/minibus/image/bg.png");
      this.titleImage = Image.createImage("/minibus/image/tittle.png");
    } catch (Exception e) {}

    // 加載所有按鈕和按鈕文字圖片
    for (int i = 0; i <= 1; i++) {
      for (int j = 0; j <= 2; j++) {
        try {
          this.buttonImages[i][j] = Image.createImage("/minibus/image/bg" + i + j + ".png");
          this.textImages[i][j] = Image.createImage("/minibus/image/txt" + i + j + ".png");
        } catch (Exception e) {}
      }
    }

    // 獲取螢幕尺寸
    screenWidth = this.getWidth();
    screenHeight = this.getHeight();
  }

  /**
   * 處理鍵盤事件
   */
  public final void keyPressed(int keyCode) {
    switch (getGameAction(keyCode)) {
      case UP:
        this.moveUp();
        break;
      case DOWN:
        this.moveDown();
        break;
      case LEFT:
        this.moveLeft();
        break;
      case RIGHT:
        this.moveRight();
        break;
      case FIRE:
        this.activate(this.selectedRow, this.selectedCol);
        break;
    }
    // Repaint runs after every key, including keys with no game action.
    this.repaint();
  }

  /**
   * 繪製主選單
   */
  public final void paint(Graphics g) {
    // Each image is placed by its centre. Title and label sit midway in the margins above and below
    // bg: height 320 with bg 200 gives y 30 and 290. Button centres step by bg width / 3: bg 180
    // wide puts columns at -60, 0 and +60 from centre; rows sit at ±bg height / 4.
    g.setColor(0xFFFFFF);
    // The white fill uses getWidth and getHeight directly and clears the area outside the centred
    // background.
    g.fillRect(0, 0, this.getWidth(), this.getHeight());

    // 繪製背景
    g.drawImage(this.bgImage, screenWidth / 2, screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);

    // 繪製標題
    g.drawImage(this.titleImage, screenWidth / 2, (screenHeight - this.bgImage.getHeight()) / 4, Graphics.HCENTER | Graphics.VCENTER);

    // 繪製按鈕文字
    g.drawImage(this.textImages[this.selectedRow][this.selectedCol], screenWidth / 2,
                screenHeight - (screenHeight - this.bgImage.getHeight()) / 4, Graphics.HCENTER | Graphics.VCENTER);

    // 繪製選中按鈕
    g.drawImage(this.buttonImages[this.selectedRow][this.selectedCol],
                screenWidth / 2 - this.bgImage.getWidth() / 3 + this.bgImage.getWidth() / 6
                * (this.selectedCol * 2),
                screenHeight / 2 - this.bgImage.getHeight() / 4 + this.bgImage.getHeight() / 4
                * (this.selectedRow * 2), Graphics.HCENTER | Graphics.VCENTER);
  }

  /**
   * 觸摸屏點擊事件
   */
  public final void pointerPressed(int x, int y) {
    // 檢查上半部分按鈕
    if (y > (screenHeight - this.bgImage.getHeight()) / 2 && y < screenHeight / 2) {
      // Column boundaries lie one sixth of the background width either side of centre: a screen
      // 240 wide with a background 180 wide splits at x 90 and 150. The outer columns have no
      // bound at the sides. A point exactly on a boundary, or with y exactly at mid-height,
      // matches no cell and leaves the selection unchanged.
      if (x < screenWidth / 2 - this.bgImage.getWidth() / 6) {
        this.selectedCol = 0;
        this.selectedRow = 0;
      } else if (x > screenWidth / 2 - this.bgImage.getWidth() / 6
          && x < screenWidth / 2 + this.bgImage.getWidth() / 6) {
        this.selectedCol = 1;
        this.selectedRow = 0;
      } else if (x > screenWidth / 2 + this.bgImage.getWidth() / 6) {
        this.selectedCol = 2;
        this.selectedRow = 0;
      }
    }
    // 檢查下半部分按鈕
    else if (y > screenHeight / 2 && y < (screenHeight + this.bgImage.getHeight()) / 2) {
      if (x < screenWidth / 2 - this.bgImage.getWidth() / 6) {
        this.selectedCol = 0;
        this.selectedRow = 1;
      } else if (x > screenWidth / 2 - this.bgImage.getWidth() / 6
          && x < screenWidth / 2 + this.bgImage.getWidth() / 6) {
        this.selectedCol = 1;
        this.selectedRow = 1;
      } else if (x > screenWidth / 2 + this.bgImage.getWidth() / 6) {
        this.selectedCol = 2;
        this.selectedRow = 1;
      }
    }
    this.repaint();
  }

  /**
   * 觸摸屏拖動事件
   */
  public final void pointerDragged(int x, int y) {
    // Dragging keeps reselecting, so a release activates the last cell the pointer passed over.
    this.pointerPressed(x, y);
  }

  /**
   * 觸摸屏放開事件
   */
  public final void pointerReleased(int x, int y) {
    // A release activates only inside the background rectangle, so a drag that ends outside it
    // changes the highlight without running anything.
    if ((y > (screenHeight - this.bgImage.getHeight()) / 2)
        && (y < (screenHeight + this.bgImage.getHeight()) / 2)
        && (x > (screenWidth - this.bgImage.getWidth()) / 2)
        && (x < (screenWidth + this.bgImage.getWidth()) / 2)) {
      this.activate(this.selectedRow, this.selectedCol);
    }
  }

  // 鍵盤導航方法
  private void moveLeft() {
    // Pre-decrement, then clamp: the selection stops at the edge instead of wrapping.
    if (--this.selectedCol < 0) {
      this.selectedCol = 0;
    }
  }

  private void moveRight() {
    if (++this.selectedCol > 2) {
      this.selectedCol = 2;
    }
  }

  private void moveUp() {
    if (--this.selectedRow < 0) {
      this.selectedRow = 0;
    }
  }

  private void moveDown() {
    if (++this.selectedRow > 1) {
      this.selectedRow = 1;
    }
  }

  /**
   * 激活選中的按鈕，切換到對應功能
   * @param row 選中的行(0-1)
   * @param col 選中的列(0-2)
   */
  private void activate(int row, int col) {
    // 將 2D 座標轉換為 1D 索引：row=0時col不變，row=1時col+3
    if (row == 1) {
      col += 3;
    }

    // 根據索引激活對應功能
    switch (col) {
      case 0:
        this.midlet.showStartSelection();  // 路線搜索
        break;
      case 1:
        this.midlet.showAdvancedSearch();  // 進階搜尋
        break;
      case 2:
        this.midlet.showRouteList();       // 巴士路線
        break;
      case 3:
        this.midlet.showHelp();            // 幫助
        break;
      case 4:
        this.midlet.showAbout();           // 關於
        break;
      case 5:
        this.midlet.exitApp();             // 離開
        break;
    }
  }
}
