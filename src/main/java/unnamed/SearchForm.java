package unnamed;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;

import selledor.miniBusMIDlet;

public final class SearchForm extends Form implements CommandListener, ItemCommandListener {
	private final miniBusMIDlet midlet;

	private final Command backCommand;
	private final Command confirmCommand;
	private TextField keywordField;
	private ChoiceGroup searchTypeGroup;

	public SearchForm(miniBusMIDlet midlet) {
		super("進階路線搜尋");
		this.midlet = midlet;

		this.searchTypeGroup = new ChoiceGroup("搜尋項目", Choice.POPUP);
		this.searchTypeGroup.append("巴士號碼", null);
		this.searchTypeGroup.append("\u8d77\u7d07\u9ede", null);
		this.searchTypeGroup.append("途經地點", null);
		append(this.searchTypeGroup);

		// At most 15 characters.
		this.keywordField = new TextField("關鍵字", null, 15, TextField.ANY);
		append(this.keywordField);
		// confirmCommand is never added to the form itself, only set as the link's default command.
		this.confirmCommand = new Command("確定", Command.OK, 1);
		this.backCommand = new Command("返回", Command.BACK, 1);
		addCommand(this.backCommand);
		setCommandListener(this);

		// Activating the link triggers the item listener with confirmCommand.
		StringItem searchItem = new StringItem(null, "搜尋", Item.HYPERLINK);
		searchItem.setDefaultCommand(this.confirmCommand);
		searchItem.setItemCommandListener(this);
		append(searchItem);
	}

	private void search(){
		// An empty keyword shows an alert instead of searching.
		if (this.keywordField.getString().length() > 0)
		{
			// Maps to ResultList search modes: 1 route number, 2 terminals, 3 places on the way. With no
			// selection it stays 0, and ResultList runs no search.
			int mode = 0;
			switch (this.searchTypeGroup.getSelectedIndex())
			{
			case 0:
				mode = 1;
				break;
			case 1:
				mode = 2;
				break;
			case 2:
				mode = 3;
				break;
			}
			this.midlet.showResultFor(this.keywordField.getString(), mode);
		}
		else
		{
			this.midlet.showAlert("請輸入搜尋內容！");
		}
	}

	private void goBack()
	{
		this.midlet.returnToMenu();
	}

	public final void commandAction(Command command, Item item)
	{
		if (command == this.confirmCommand)
			search();
	}

	public final void commandAction(Command command, Displayable displayable)
	{
		if (command == this.backCommand)
			goBack();
		if (command == this.confirmCommand)
			search();
	}
}
