/*
 * Gates the program behind a license check, then leads the user through splash screens into a
 * full-screen menu and switches between its screens. startApp runs the license check: in state 0
 * it shows a trial-or-buy form and starts a thread that polls the license state, and in other
 * states it goes straight to a splash. The trial and continue commands save the trial count minus
 * one and also go to the splash. advanceStage is called once per stage to show the product splash
 * and then load the route data and the menu canvas. Most navigation methods use canvas, so
 * loadDataAndShowMenu must have run before them. Those methods keep the current selection form,
 * result, list and transfer screens, and previousScreen, in fields so that later back actions can
 * show the same objects again.
 */
package selledor;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;
import javax.microedition.midlet.MIDlet;

import unnamed.AboutForm;
import unnamed.DetailForm;
import unnamed.LicenseManager;
import unnamed.MainMenuCanvas;
import unnamed.RegionForm;
import unnamed.ResultList;
import unnamed.RouteListPage;
import unnamed.RouteListScreen;
import unnamed.RouteStore;
import unnamed.RouteTable;
import unnamed.SearchForm;
import unnamed.SettingsStore;
import unnamed.SplashCanvas;

public class miniBusMIDlet extends MIDlet implements CommandListener, Runnable, ItemStateListener {
   
    /**
     * commandAction compares commands by reference, so these fields must stay the instances added
     * to mainForm.
     */
    public Command exitCommand = new Command("離開", Command.EXIT, 1);
    public Command buyCommand = new Command("購買", Command.SCREEN, 1);
    public Command trialCommand = new Command("試用", Command.OK, 1);
    public Command continueCommand = new Command("繼續", Command.OK, 1);
    public Form mainForm = new Form("mini生活軟件");
    public Display display;
    public LicenseManager license;

    public RegionForm selectionForm;
    public SettingsStore trialManager;
    public Thread thread;
    /**
     * Shared by every thread started on run. Both run, after a state change, and commandAction, on
     * trial or continue, clear it, which ends the polling loop.
     */
    public boolean running = true;
    private MainMenuCanvas canvas;
    private RouteListPage listScreen;
    /**
     * Counts calls to advanceStage. Only the values 1 and 2 do anything, so a third call changes
     * only the counter.
     */
    private int stage = 0;
    /**
     * Set by the three showDetailFrom methods to the screen the detail was opened from, so that
     * returnToPrevious can go back to it.
     */
    public Displayable previousScreen;
    public RouteStore routeStore;
    public RouteTable stationData;
    private ResultList resultScreen;
    private RouteListScreen transferScreen;
    public String startStation;
    public String endStation;

    /**
     * The thread is created here but only started by startApp, when the license state is 0.
     */
    public miniBusMIDlet() {
        this.thread = new Thread(this);
        this.license = new LicenseManager();
        this.trialManager = new SettingsStore(this);
    }

    public void startApp() {
        String platform = System.getProperty("microedition.platform");
        String locale = System.getProperty("microedition.locale");
        if (platform.indexOf("Z710i") > 0) {
            if (locale.equals("zh-HK")) {
            } else if (locale.equals("en")) {
            }
        }

    // check must run before state is read below, because the branch depends on its result.
    this.license.check(this);
        System.out.println("initial pasc done");
    if (this.license.state==0) {
      buildInfoForm();
      // startApp runs again on resume; a watcher still alive goes on, a finished one is replaced.
      if (!this.thread.isAlive()) {
        this.thread = new Thread(this);
        this.thread.start();
      }
    }
    else {
      // Any license state other than 0 skips the info form and the watcher.
      Display.getDisplay(this).setCurrent(new SplashCanvas(this, "/mobilesoft.png", 255, 255, 255));
    }
  }

  public void pauseApp()
  {
  }

  public void destroyApp(boolean unconditional)
  {
  }

    private void quit()
    {
    destroyApp(false);
    notifyDestroyed();
  }

  // Polls the license state and rebuilds the info form once it changes.
  public void run()
  {
    // Takes the state once. Every 100 ms the loop compares it with the live value, and the first
    // difference rebuilds the form once and ends the loop.
    int state = this.license.state;
    while (running) {
      if (state != this.license.state) {
        // buildInfoForm returns without drawing anything for states other than 0 and 1, yet the
        // loop still stops.
        buildInfoForm();
        running = false;
      }
      try {
        Thread.sleep(100L);
      }
      catch (Exception localException)
      {
      }
    }
  }

    // Starts another thread running the license-state watcher.
    public final void startRunner() {
        // The new thread checks the shared running flag first, so if the flag is already false it
        // exits at once.
        new Thread(this).start();
    }

    public final void advanceStage() {
        stage++;
        // For example, the first call gives stage 1 and shows the minibus splash on a grey
        // background (164,164,164). The second call gives stage 2 and loads the data.
        switch (stage) {
            case 1:
                Display.getDisplay(this).setCurrent(
                        new SplashCanvas(this, "/minibus/image/minibus.png",
                        164, 164, 164));
                trialManager = new SettingsStore(this);
                return;
            case 2:
                loadDataAndShowMenu();
                return;
        }
    }

    /**
     * The station table and the route store load before the canvas is built, so the menu and the
     * screens it opens can read both.
     */
    public final void loadDataAndShowMenu() {
        stationData = new RouteTable();
        stationData.loadStations();        
        routeStore = new RouteStore();
        routeStore.load();
        canvas = new MainMenuCanvas(this);
        Display.getDisplay(this).setCurrent(canvas);
    }

    public final void showStartSelection() {        
        // This needs loadDataAndShowMenu to have run first, because canvas is used below. Every
        // RegionForm is new, so the item listener must be attached again each time.
        // itemStateChanged always reads the current selectionForm.
        selectionForm = new RegionForm(this, "1.請選擇起點：", "下一步", 1);
        Display.getDisplay(this).setCurrent(selectionForm);
        // Menu-opened screens turn off the canvas full-screen mode here, and the menu paths turn
        // it back on before showing the canvas.
        canvas.setFullScreenMode(false);
        selectionForm.setItemStateListener(this);
    }

    public final void showAdvancedSearch() {
        Display.getDisplay(this).setCurrent(new SearchForm(this));
        canvas.setFullScreenMode(false);
    }

    public final void showRouteList() {
        canvas.setFullScreenMode(false);
        listScreen = new RouteListPage(this, 0, 1);
        Display.getDisplay(this).setCurrent(listScreen);
    }

    public final void showHelp() {
        canvas.setFullScreenMode(false);
        Display.getDisplay(this).setCurrent(new DetailForm(this, "使用說明", "help.txt"));
    }

    public final void showAbout() {
        Display.getDisplay(this).setCurrent(new AboutForm(this));
        canvas.setFullScreenMode(false);
    }

    public final void exitApp() {
        quit();
    }

    public final void showFullScreenMenu() {
        canvas.setFullScreenMode(true);
        Display.getDisplay(this).setCurrent(canvas);
    }

    public final void onSelectionNext() {
        // Step 1 picks the start station and step 2 the end station.
        if (selectionForm.step == 1) {
            startStation = selectionForm.locationGroup.getString(
                    selectionForm.locationGroup.getSelectedIndex());
            selectionForm = new RegionForm(this, "2.請選擇終點：", "搜尋", 2);
            Display.getDisplay(this).setCurrent(selectionForm);
            selectionForm.setItemStateListener(this);
            return;
        }
        if (selectionForm.step == 2) {
            endStation = selectionForm.locationGroup.getString(
                    selectionForm.locationGroup.getSelectedIndex());
            showRoute();
        }
    }

    public final void onSelectionBack() {
        // Back from step 1 returns to the menu. Back from step 2 builds a new step-1 form, so the
        // earlier location choice is not shown again, though startStation keeps its value until
        // the next step 1.
        if (selectionForm.step == 1) {
            canvas.setFullScreenMode(true);
            Display.getDisplay(this).setCurrent(canvas);
        } else if (selectionForm.step == 2) {
            selectionForm = new RegionForm(this, "1.請選擇起點：", "下一步", 1);
            Display.getDisplay(this).setCurrent(selectionForm);
            canvas.setFullScreenMode(false);
            selectionForm.setItemStateListener(this);
        }
    }

    public final void showRoute() {
        resultScreen = new ResultList(this);
        // Uses the stations saved by onSelectionNext, starting at offset 0 on page 1.
        resultScreen.showRouteResults(0, 1,
                startStation, endStation);
        Display.getDisplay(this).setCurrent(resultScreen);
    }

    public final void returnToMenu() {
        canvas.setFullScreenMode(true);
        Display.getDisplay(this).setCurrent(canvas);
    }

    public final void showResultFor(String keyword, int matchType) {
        resultScreen = new ResultList(this);
        resultScreen.showResults(0, 1,
                keyword, matchType);
        Display.getDisplay(this).setCurrent(resultScreen);
    }

    public final void backToMenu() {
        canvas.setFullScreenMode(true);
        Display.getDisplay(this).setCurrent(canvas);
    }

    public final void restoreMenu() {
        canvas.setFullScreenMode(true);
        Display.getDisplay(this).setCurrent(canvas);
    }

    /**
     * Each page request builds a new RouteListPage for the given start and page numbers instead of
     * moving the old one.
     */
    public final void showListRange(int start, int page) {
        listScreen = new RouteListPage(this, start, page);
        Display.getDisplay(this).setCurrent(listScreen);
    }

    public final void showDetailFromList(int routeIndex) {
        previousScreen = listScreen;
        Display.getDisplay(this).setCurrent(new DetailForm(this, routeIndex));
    }

    public final void returnToAdvancedSearch() {
        Display.getDisplay(this).setCurrent(new SearchForm(this));
    }

    /**
     * Shows the same form object again, so the step and the choices made on it are kept.
     */
    public final void returnToSelection() {
        Display.getDisplay(this).setCurrent(selectionForm);
    }

    public final void showResultRange(int start, int page, String keyword, int matchType) {
        resultScreen = new ResultList(this);
        resultScreen.showResults(start, page, keyword, matchType);
        Display.getDisplay(this).setCurrent(resultScreen);
    }

    public final void showResultByStations(int start, int page, String from, String to) {
        resultScreen = new ResultList(this);
        resultScreen.showRouteResults(start, page, from, to);
        Display.getDisplay(this).setCurrent(resultScreen);
    }

    public final void showDetailFromResult(int routeIndex) {
        // Saving the result screen lets returnToPrevious come back to the same ResultList object
        // and the page it shows.
        previousScreen = resultScreen;
        Display.getDisplay(this).setCurrent(new DetailForm(this, routeIndex));
    }

    public final void returnToPrevious() {
        Display.getDisplay(this).setCurrent(previousScreen);
    }

    public final void showAlert(String message) {
        Alert alert = new Alert("注意", message, null, AlertType.INFO);
        // With FOREVER the alert stays until the user dismisses it. Because no next screen is
        // given, MIDP then shows the screen that was current before it.
        alert.setTimeout(Alert.FOREVER);
        Display.getDisplay(this).setCurrent(alert);
    }

    public void itemStateChanged(Item item) {
        // Only a change to the region group is acted on. The location group is rebuilt from the
        // location list of the chosen region and placed at index 1 of the form, replacing the old
        // one.
        int selectedRegion = selectionForm.regionGroup.getSelectedIndex();
        if (item == selectionForm.regionGroup) {
            selectionForm.locationGroup = new ChoiceGroup(
                    "位置", Choice.POPUP,
                    selectionForm.locations[selectedRegion], null);
            selectionForm.set(1, selectionForm.locationGroup);
        }
    }

    public final void showTransferRoutes(String fromName, String toName, int transferStop) {
        transferScreen = new RouteListScreen(this, fromName, toName, transferStop);
        Display.getDisplay(this).setCurrent(transferScreen);
    }

    public final void returnToResult() {
        // Goes back to the last ResultList built, with its offset and page.
        Display.getDisplay(this).setCurrent(resultScreen);
    }

    public final void showDetailFromTransfer(int routeIndex) {
        previousScreen = transferScreen;
        Display.getDisplay(this).setCurrent(new DetailForm(this, routeIndex));
    }

  public void commandAction(Command c, Displayable s)
  {
    if (c == this.exitCommand) {
      quit();
    } else if (c == this.buyCommand) {
      this.license.purchase();
    } else if ((c == this.trialCommand) || (c == this.continueCommand)) {
      // Stops the watcher first, then stores the trial count minus one and closes the store before
      // the splash. For example, an index of 3 is saved as 2. Both the trial and the continue
      // commands do this.
      running = false;
      this.trialManager.saveIndex(this.trialManager.index - 1);
      this.trialManager.closeStore();
      Display.getDisplay(this).setCurrent(new SplashCanvas(this, "/mobilesoft.png", 255, 255, 255));
    }
  }

    // builds trial/buy UI.

    public final void buildInfoForm() {
    // State 0 clears the form and shows the remaining trial count. The trial command is added only
    // while the count is above 0, so a count of 0 leaves only exit and buy. State 1 removes the
    // buy and trial commands and shows the activation notice and terms with exit and continue. Any
    // other state returns before the listener or the display is touched.
    String info;
    if (license.state == 0) {
      mainForm.deleteAll();
      info = "多謝撰擇mini生活軟件，你有" + trialManager.index
              + "次試用機會，或按購買鍵選購本軟件。";
      mainForm.append(info);
      mainForm.addCommand(exitCommand);
      mainForm.addCommand(buyCommand);
      if (trialManager.index > 0) {
        mainForm.addCommand(trialCommand);
      }
    } else if (license.state==1) {

      mainForm.deleteAll();
      mainForm.removeCommand(buyCommand);
      mainForm.removeCommand(trialCommand);
      String agreement = "";
      agreement += "產品已成功啟動!\n";
      agreement += "注意 :\n";
      agreement += "產品之全部內容及功能是由各獨立供應商自行提供。使用前請先閱讀本軟件的使用條款及細則。\n";
      mainForm.append(agreement);

      agreement = "";
      agreement += "\n使用條款及細則:\n";
      agreement += "(1)此軟件所載的資料祗供參考之用。本公司已盡力確保資料準確，但本公司不會明示或隱含保證或擔保該等資料均準確無誤。本公司不會對任何錯誤或遺漏承擔法律責任。\n";
      agreement += "(2)本公司不會對使用或無法使用此軟件內所載資料或就使用本軟件或其中任何資料所採取的任何行動或作出的決定引起合約上、侵權法或其他方面損害承擔賠償。 \n";
      agreement += "(3)此軟件之程式的全部或任何部份，均不得被修改、複製、印刷、發放、傳送、另作儲存、用作創造其他作品，或以任何其他方式用作私人以外或商業用途。本公司將保留追究權利。\n";
      agreement += "(4)此軟件只授權於此型號手機上安裝及使用。\n";
      agreement += "(5)本公司可以在任何時候修改本聲明而不作通知。\n";

      mainForm.append(agreement);
      mainForm.addCommand(exitCommand);
      mainForm.addCommand(continueCommand);
    } else {
      return;
    }

    // Shared by both states, so the commands on mainForm always report to this MIDlet.
    mainForm.setCommandListener(this);
    display = Display.getDisplay(this);
    display.setCurrent(mainForm);
  }
}
