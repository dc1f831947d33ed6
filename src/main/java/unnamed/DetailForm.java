package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import selledor.miniBusMIDlet;

/**
 * Shows one route's detail text, or a file from the data folder. Exactly one of the two back
 * commands is set per instance, depending on the constructor.
 */
public final class DetailForm extends Form implements CommandListener {
	private final miniBusMIDlet midlet;
	private Command backCommand;
	private Command fileBackCommand;

	// Details of one route; falls back to a summary when no .cls file exists
	public DetailForm(miniBusMIDlet midlet, int index) {
		super("詳細資料");

		this.midlet = midlet;
		String str = readFile("/minibus/data/"
				+ midlet.routeStore.getCompany(index) + "_"
				+ midlet.routeStore.getRouteNo(index)
				+ ".cls");
		// readFile returns the text "NULL" on any failure, so this branch is the missing-file
		// path.
		if(str.equals("NULL")){
			str = midlet.routeStore.getCompany(index) + "巴士號碼 "
			+ midlet.routeStore.getRouteNo(index) + "\n"
			+ midlet.routeStore.getTerminals(index) + "\n==============\n"
			+ "路線\n"
			+ midlet.routeStore.getPlaces(index) + "\n==============\n";
		}

		append(str);

		this.backCommand = new Command("返回", Command.BACK, 1);
		addCommand(this.backCommand);
		setCommandListener(this);
	}

	// Shows a text file from the data folder
	public DetailForm(miniBusMIDlet midlet, String title, String fileName) {
		super(title);
		this.midlet = midlet;

		String str = readFile("/minibus/data/"+fileName);
		if(str.equals("NULL"))
			str = "File not Found!";

		append(str);

		this.fileBackCommand = new Command("返回", Command.BACK, 1);
		addCommand(this.fileBackCommand);
		setCommandListener(this);
	}

	public final void commandAction(Command command, Displayable displayable)
    {
      // Only the command created by the constructor in use is non-null, so only one of these
      // branches can match.
      if (command == this.backCommand)
        this.midlet.returnToPrevious();
      if (command == this.fileBackCommand)
          this.midlet.backToMenu();
    }

	// Returns "NULL" when the resource cannot be read
	private String readFile(String path)
	{
		String text = "NULL";
		try
		{
			// A missing resource gives a null stream, so the next line throws; the catch below
			// turns that into "NULL".
			DataInputStream stream = new DataInputStream(getClass().getResourceAsStream(path));
			// Reads to the end of the resource; available() may count fewer bytes than the file holds.
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			for (int b = stream.read(); b != -1; b = stream.read())
				buffer.write(b);
			byte[] data = buffer.toByteArray();
			stream.close();
			// Offset 2 skips the first two bytes of the file.
			text = decodeChars(data, data.length, 2);
		}
		catch (Exception e)
		{
			System.out.println(e.toString());
		}

		return text;
	}

	/**
	 * Decodes little-endian UTF-16 bytes from the given offset; the last two bytes are not read.
	 */
	private static String decodeChars(byte[] data, int length, int offset){
		StringBuffer buffer = new StringBuffer();
		int i = offset;
		// Reads whole byte pairs only. For example, 6 bytes with offset 2 yield one char, from
		// bytes 2 and 3.
		while (i < length - 2){
			int low = data[(i++)];
			if (low < 0)
				low += 256;

			int high = data[(i++)];
			if (high < 0)
				high += 256;

			// Low byte first. For example, bytes 0x41, 0x00 give char 0x0041.
			buffer.append((char)(low + (high << 8)));
		}
		return buffer.toString();
	}

}
