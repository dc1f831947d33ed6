/*
 * Shows route search results twenty at a time and, when an endpoint search finds nothing, lists
 * transfer stations instead. showResults and showRouteResults scan midlet.routeStore from
 * startIndex, appending an entry and storing its route index in resultIds at the same position, so
 * a selected position maps back to a route. After twenty hits an extra entry at position 20 and
 * moreCommand lead to nextPage, which asks the midlet for the next page. startRouteSearch reuses
 * resultIds for station indices and sets routeMode, which changes what commandAction does on
 * selection.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import selledor.miniBusMIDlet;

public final class ResultList extends List implements CommandListener {
  private final miniBusMIDlet midlet;
  private final Command returnCommand;
  private final Command confirmCommand;
  private final Command moreCommand;
  private final Command startSearchCommand;
  private final Command transferCommand;
  /**
   * Route indices of listed entries by list position; sized for one page of 20 and replaced by a
   * station-sized array in startRouteSearch.
   */
  private int[] resultIds;
  private int resultCount;
  private int page;
  private int startIndex;
  /**
   * True once the transfer-station list is up; commandAction then treats a selection as a station
   * pick, and back clears it.
   */
  private boolean routeMode = false;
  /**
   * Stays null for endpoint searches because only showResults sets it; back and nextPage use that
   * to tell the two kinds of search apart.
   */
  private String keyword;
  private int searchMode;
  private String fromKeyword;
  private String toKeyword;

  public ResultList(miniBusMIDlet midlet)
  {
    // An IMPLICIT list sends SELECT_COMMAND when an entry is selected.
    super("路線資料(第 頁)", List.IMPLICIT);
    this.midlet = midlet;
    this.resultCount = 0;
    this.resultIds = new int[20];
    // Only the return command is added now; the others are added later depending on whether a
    // search found anything.
    this.confirmCommand = new Command("確定", Command.OK, 1);
    this.returnCommand = new Command("返回", Command.BACK, 1);
    addCommand(this.returnCommand);
    this.moreCommand = new Command("更多搜尋結果", Command.SCREEN, 1);
    this.startSearchCommand = new Command("確定", Command.SCREEN, 1);
    this.transferCommand = new Command("確定", Command.SCREEN, 1);
    setCommandListener(this);
  }

  /**
   * The keyword is upper-cased to match the upper-cased route fields, so matching ignores case. A
   * mode outside 1 to 3 runs no scan, leaving resultCount at 0 and showing the notice.
   */
  public final void showResults(int start, int page, String keyword, int mode)
  {
    this.startIndex = start;
    this.page = page;
    this.keyword = keyword.toUpperCase();
    this.searchMode = mode;
    applySearchMode();
    if (this.resultCount == 0)
    {
      setTitle("注意");
      append("找不到相關內容，請重新搜尋", null);
    }
    else
    {
      setTitle("搜尋結果(第" + page + "頁)");
      addCommand(this.confirmCommand);
    }
  }

  /**
   * Unlike showResults, the two keywords keep their case. With no hit, startSearchCommand offers
   * the transfer-station search.
   */
  public final void showRouteResults(int start, int page, String from, String to)
  {
    this.startIndex = start;
    this.page = page;
    this.fromKeyword = from;
    this.toKeyword = to;
    searchByEndpoints();
    if (this.resultCount == 0)
    {
      setTitle("找不到相關路線");
      append("開始轉車站搜尋。", null);
      addCommand(this.startSearchCommand);
    }
    else
    {
      setTitle("搜尋結果(第" + page + "頁)");
      addCommand(this.confirmCommand);
    }
  }

  private void applySearchMode()
  {
    switch (searchMode) {
    case 1:
      searchByNumber();
      break;
    case 2:
      searchByTerminal();
      break;
    case 3:
      searchByPlace();
    }
  }

  /**
   * Matches routes whose places text holds both keywords, compared as given.
   */
  private void searchByEndpoints()
  {
    int i = this.startIndex;
    while (i <= this.midlet.routeStore.lastIndex())
    {
      // Both keywords must occur in the same route's places text.
      if ((this.midlet.routeStore.getPlaces(i).indexOf(this.fromKeyword) >= 0) && (this.midlet.routeStore.getPlaces(i).indexOf(this.toKeyword) >= 0))
      {
        append(companyName(i) + this.midlet.routeStore.getRouteNo(i) + " " + this.midlet.routeStore.getTerminals(i), null);
        this.resultIds[this.resultCount] = i;
        this.resultCount += 1;
        // After the 20th hit the extra entry is added only if routes remain after i; this checks
        // that later routes exist, not that they match. Moving i past lastIndex ends the loop.
        // Example: a 20th hit at route 57 with lastIndex 100 adds the extra entry at position 20,
        // and nextPage resumes at 58.
        if (this.resultCount >= 20)
        {
          if (i < this.midlet.routeStore.lastIndex())
          {
            append("更多", null);
            addCommand(this.moreCommand);
          }
          i = this.midlet.routeStore.lastIndex() + 1;
        }
      }
      ++i;
    }

  }

  /**
   * Same paging as searchByEndpoints, matching the keyword anywhere in the upper-cased route
   * number.
   */
  private void searchByNumber()
  {
    int i = this.startIndex;
    while (i <= this.midlet.routeStore.lastIndex())
    {
      if (this.midlet.routeStore.getRouteNo(i).toUpperCase().indexOf(this.keyword) >= 0)
      {
        append(companyName(i) + this.midlet.routeStore.getRouteNo(i) + " " + this.midlet.routeStore.getTerminals(i), null);
        this.resultIds[this.resultCount] = i;
        this.resultCount += 1;
        if (this.resultCount >= 20)
        {
          if (i < this.midlet.routeStore.lastIndex())
          {
            append("更多", null);
            addCommand(this.moreCommand);
          }
          i = this.midlet.routeStore.lastIndex() + 1;
        }
      }
      ++i;
    }

  }

  /**
   * Same paging scheme, matching within the upper-cased terminals text.
   */
  private void searchByTerminal()
  {
    int i = this.startIndex;
    while (i <= this.midlet.routeStore.lastIndex())
    {
      if (this.midlet.routeStore.getTerminals(i).toUpperCase().indexOf(this.keyword) >= 0)
      {
        append(companyName(i) + this.midlet.routeStore.getRouteNo(i) + " " + this.midlet.routeStore.getTerminals(i), null);
        this.resultIds[this.resultCount] = i;
        this.resultCount += 1;
        if (this.resultCount >= 20)
        {
          if (i < this.midlet.routeStore.lastIndex())
          {
            append("更多", null);
            addCommand(this.moreCommand);
          }
          i = this.midlet.routeStore.lastIndex() + 1;
        }
      }
      ++i;
    }
  }

  /**
   * Same paging scheme, matching within the upper-cased places text.
   */
  private void searchByPlace()
  {
    int i = this.startIndex;
    while (i <= this.midlet.routeStore.lastIndex())
    {
      if (this.midlet.routeStore.getPlaces(i).toUpperCase().indexOf(this.keyword) >= 0)
      {
        append(companyName(i) + this.midlet.routeStore.getRouteNo(i) + " " + this.midlet.routeStore.getTerminals(i), null);
        this.resultIds[this.resultCount] = i;
        this.resultCount += 1;
        if (this.resultCount >= 20)
        {
          if (i < this.midlet.routeStore.lastIndex())
          {
            append("更多", null);
            addCommand(this.moreCommand);
          }
          i = this.midlet.routeStore.lastIndex() + 1;
        }
      }
      ++i;
    }

  }

  private void openItem(int index)
  {
    this.midlet.showDetailFromResult(index);
  }

  /**
   * Returns to the screen the search came from; a null keyword means an endpoint search.
   */
  private void back()
  {
    this.routeMode = false;
    if (this.keyword == null)
      this.midlet.returnToSelection();
    else
      this.midlet.returnToAdvancedSearch();
  }

  // Marks stations shared by routes through both endpoints and lists them as transfer points
  private void startRouteSearch(){
	  // Set first, so later selections are handled as station picks even when no station
	  // qualifies.
	  this.routeMode = true;
	  // Leftover flags must be cleared because adjustFlag refuses some steps from nonzero values.
	  this.midlet.stationData.resetFlags();
	  System.out.println("Start Route Point Search");
	  int[] stopIds;
	  for (int i = 0; i <= this.midlet.routeStore.lastIndex(); i++)
	  {
		  // Entries 0 to 7 are read, so each route must supply at least eight stop ids; a first id
		  // of 0 or less skips the route.
		  stopIds =  this.midlet.routeStore.getStopIds(i);
	      System.out.println(i+" ["+this.midlet.routeStore.getRouteNo(i)+"] "+stopIds[0]+","+stopIds[1]+","+stopIds[2]+","+stopIds[3]+","+stopIds[4]+","+stopIds[5]+","+stopIds[6]+","+stopIds[7]);
		  // A route through the from keyword adds 2 to each stop, and one through only the to
		  // keyword subtracts 1; a route holding both takes only this first branch. A station
		  // reaches flag 1 only when both sides pass it: 0 to 2 to 1, or 0 to -1 to 1.
		  if ((this.midlet.routeStore.getPlaces(i).indexOf(this.fromKeyword) >= 0) && (stopIds[0] > 0))
	      {
	        System.out.println("Find Bus Line Has A"+" and Route ["+this.midlet.routeStore.getRouteNo(i)+"]");
	        for (int j = 0; j <= 7; j++)
	        {
	          this.midlet.stationData.adjustFlag(stopIds[j], 2);
	          System.out.println("Set route Flat ["+stopIds[j]+"] = "+this.midlet.stationData.getFlag(stopIds[j]));
	        }
	      }
		  else if ((this.midlet.routeStore.getPlaces(i).indexOf(this.toKeyword) >= 0) && (stopIds[0] > 0))
	      {
	        System.out.println("Find Bus Line Has B"+" and Route  ["+this.midlet.routeStore.getRouteNo(i)+"]");
	        for (int j = 0; j <= 7; j++)
	        {
	          this.midlet.stationData.adjustFlag(stopIds[j], -1);
	          System.out.println("Set route Flat ["+stopIds[j]+"] = "+this.midlet.stationData.getFlag(stopIds[j]));
	        }
	      }
	  }
	    // The earlier notice and its command are removed before stations are listed.
	    deleteAll();
	    removeCommand(this.startSearchCommand);
	    // Every station may be a transfer point, so the page-sized array is widened to the station table.
	    this.resultIds = new int[this.midlet.stationData.count];
	    // Starts at 1 because station 0 is a placeholder.
	    for (int i = 1; i <= this.midlet.stationData.lastIndex(); i++)
	    {
	    	System.out.println("i = "+i+" Routeflag = " + this.midlet.stationData.getFlag(i));
	    	if (this.midlet.stationData.getFlag(i) == 1)
	    	{
	    		// resultCount is 0 here, since this search follows only an empty endpoint search,
	    		// so numbering starts at 1.
	    		append(resultCount + 1 + "." + this.midlet.stationData.getName(i), null);
	    		this.resultIds[this.resultCount] = i;
	    		this.resultCount += 1;
	    	}
	    }
	    // With no station, routeMode stays true, so a later selection with no results calls back.
	    if (this.resultCount == 0)
	    {
	    	setTitle("注意");
	    	append("找不到轉車路線，", null);
	    	append("請重新搜尋。", null);
	    	return;
	    }
	    setTitle("請選擇轉車位置");
	    addCommand(this.transferCommand);
  }

  private void selectRoute()
  {
    // Passes the station index stored for the selected position.
    this.midlet.showTransferRoutes(this.fromKeyword, this.toKeyword, this.resultIds[getSelectedIndex()]);
  }

  private void nextPage()
  {
    // Resumes one past the last listed route: a last entry for route 57 starts page 2 at 58.
    this.startIndex = this.resultIds[(this.resultCount - 1)];
    this.startIndex += 1;
    this.page += 1;
    if (this.keyword == null)
      this.midlet.showResultByStations(this.startIndex, this.page, this.fromKeyword, this.toKeyword);
    else
      this.midlet.showResultRange(this.startIndex, this.page, this.keyword, this.searchMode);
  }

  private String companyName(int index)
  {
	  String str;
    // Three codes get their own label; any other code gets the fourth.
    if (this.midlet.routeStore.getCompany(index).equals("KMB"))
    	str = "九巴";
    else if (this.midlet.routeStore.getCompany(index).equals("CB"))
    	str = "城巴";
    else
    	str = this.midlet.routeStore.getCompany(index).equals("NWFB") ?  "新巴":"龍運";

    return str;
  }

  public final void commandAction(Command command, Displayable displayable)
  {
    int selectedIndex;
    // Checked in order: a station pick in transfer mode; an empty transfer list, which goes back;
    // an empty endpoint search or startSearchCommand, which starts the transfer search; then a
    // route pick.
    if (((command == List.SELECT_COMMAND) && (this.resultCount != 0) && (this.routeMode)) || (command == this.transferCommand)){
      selectRoute();
    }else{
        if ((command == List.SELECT_COMMAND) && (this.resultCount == 0) && (this.routeMode))
          back();
        else if (((command == List.SELECT_COMMAND) && (this.resultCount == 0) && (!this.routeMode) && (this.keyword == null)) || (command == this.startSearchCommand))
          startRouteSearch();
        else
          if ((((command == List.SELECT_COMMAND) && (this.resultCount != 0) && (!this.routeMode)) || (command == this.confirmCommand)) && ((selectedIndex = getSelectedIndex()) != -1))
          {
            // Position 20 exists only as the extra entry after a full page, so it pages on; any
            // other position opens the route stored there.
            switch (selectedIndex)
            {
            case 20:
              nextPage();
              break;
            default:
              openItem(this.resultIds[selectedIndex]);
            }

          }
      }

    // Checked apart from the chain above, so return and more act in any mode.
    if (command == this.returnCommand)
      back();

    if (command == this.moreCommand)
      nextPage();
  }
}
