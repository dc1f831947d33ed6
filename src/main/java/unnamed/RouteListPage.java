/*
 * Shows one page of up to 20 routes from the MIDlet's route store as an implicit list, with each
 * row made of a company label, the route number and the terminals. Page navigation does not
 * rebuild this list; it hands a new start index and page number to the MIDlet's showListRange.
 * Picking a route row passes its store index to showDetailFromList.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import selledor.miniBusMIDlet;

public final class RouteListPage
  extends List
  implements CommandListener
{

  private final miniBusMIDlet midlet;
  private final Command backCommand, okCommand, nextPageCommand, prevPageCommand, firstPageCommand;
  private int startIndex, endIndex;
  private int pageNumber;

  /**
   * startIndex is the route-store index of the first row, and currentPageNumber is used only for
   * the title and for later page changes.
   */
  public RouteListPage(miniBusMIDlet midlet, int startIndex, int currentPageNumber)
  {
    super("路線資料(第 頁)", List.IMPLICIT);
    this.pageNumber = currentPageNumber;
    this.setTitle("路線資料(第"+currentPageNumber+"頁)");
    this.midlet = midlet;
    this.startIndex = startIndex;
    okCommand = new Command("確定", Command.OK, 1);
    backCommand = new Command("返回", Command.BACK, 1);
    nextPageCommand = new Command("下頁", Command.SCREEN, 1);
    prevPageCommand = new Command("上頁", Command.SCREEN, 1);
    firstPageCommand = new Command("首頁", Command.SCREEN, 1);
    // The last index is inclusive, so with lastIndex 45 a start of 20 gives rows 20 to 39, and a
    // start of 40 gives rows 40 to 45.
    if ( midlet.routeStore.lastIndex() - startIndex < 20 )
      this.endIndex = midlet.routeStore.lastIndex();
    else
      this.endIndex = startIndex + 19;
    for (int i = startIndex; i <= endIndex; i++)
    {
      String company;
      // Any company code other than the three tested gets the fourth label.
      if ( midlet.routeStore.getCompany(i).equals("KMB") )
        company = "九巴";
      else if ( midlet.routeStore.getCompany(i).equals("CB") )
        company = "城巴";
      else if ( midlet.routeStore.getCompany(i).equals("NWFB") )
        company = "新巴";
      else
        company = "龍運";
      this.append(company + midlet.routeStore.getRouteNo(i) + " " + midlet.routeStore.getTerminals(i), null);
    }
    this.addCommand(okCommand);
    this.addCommand(backCommand);
    // The first, middle and last page each get a different set of commands, and only the first and
    // middle pages add the extra "next page" row.
    if ( startIndex == 0 )
    {
      this.addCommand(nextPageCommand);
      this.append("下一頁", null);
    }
    else if ( startIndex >= 20 && startIndex <= ( midlet.routeStore.lastIndex() - 20 ) )
    {
      this.addCommand(nextPageCommand);
      this.addCommand(prevPageCommand);
      this.append("下一頁", null);
    }
    else if ( startIndex >= ( midlet.routeStore.lastIndex() - 19 ) )
    {
      this.addCommand(firstPageCommand);
      this.addCommand(prevPageCommand);
    }
    this.setCommandListener(this);
  }

  private void openRoute(int index)
  {
    midlet.showDetailFromList(index);
  }

  private void goBack()
  {
    midlet.restoreMenu();
  }

  private void goNextPage()
  {
    startIndex += 20;
    pageNumber += 1;
    midlet.showListRange(startIndex, pageNumber);
  }

  private void goPrevPage()
  {
    startIndex -= 20;
    pageNumber -= 1;
    midlet.showListRange(startIndex, pageNumber);
  }

  private void goFirstPage()
  {
    startIndex = 0;
    pageNumber = 1;
    midlet.showListRange(startIndex, pageNumber);
  }

  public void commandAction(Command c, Displayable d)
  {
    int selectedIndex;
    
    if (c == List.SELECT_COMMAND || c == okCommand)
    {
      selectedIndex = this.getSelectedIndex();
      if(selectedIndex != -1)
      {
      switch(selectedIndex)
      {
        // Route rows fill positions 0 to 19, so position 20 can only be the appended "next page"
        // row.
        case 20:  // the "next page" entry
          goNextPage();
          break;
        default: // Selected a line item
          // Adding startIndex turns a list position into a route-store index, so position 3 on a
          // page starting at 40 opens route 43.
          openRoute(startIndex+selectedIndex);
          break;
      }
      }
    }
    if (c == backCommand) this.goBack();
    if (c == nextPageCommand) this.goNextPage();
    if (c == prevPageCommand) this.goPrevPage();
    if (c == firstPageCommand) this.goFirstPage();
  }

}
