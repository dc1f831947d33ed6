/*
 * Builds a two-level picker screen with three parts: a popup of region names, a popup of the
 * places that belong to the chosen region, and a link-styled text item that acts as the confirm
 * button. The regions array and the jagged locations array are parallel, so regions[i] names the
 * group whose entries are locations[i]. populateLocations must fill that table before the
 * constructor builds the second popup from it. User actions come back through the two
 * commandAction overloads, which only forward to the MIDlet's onSelectionNext or onSelectionBack.
 * Screen changes are left to that code, and the public fields leave the selections open to it.
 */
package unnamed;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.StringItem;

import selledor.miniBusMIDlet;

/**
 * Acts as its own listener for both form-level commands and item commands, so every action on this
 * screen lands in one of the two commandAction methods below.
 */
public final class RegionForm extends Form implements CommandListener, ItemCommandListener {
    /**
     * Owner of the screen flow; every command handled here ends in a call on it, and the form
     * never switches screens by itself.
     */
    private final miniBusMIDlet midlet;
    /**
     * Confirm action with type OK. It is never added to the form, only set as the default command
     * of resultItem, so activating that item is what raises it.
     */
    private final Command confirmCommand;
    /**
     * Back action with type BACK, the single command added to the form itself.
     */
    private final Command backCommand;

    /**
     * Copied as given from the constructor argument; public and mutable, so other code can read or
     * reassign it.
     */
    public int step;

    // 選擇區域組件
    public ChoiceGroup regionGroup;
    /**
     * Second popup, built once in the constructor from the locations row that matches
     * regionGroup's selection at that moment; this class sets its entries only there.
     */
    public ChoiceGroup locationGroup;
    /**
     * Link-styled item showing the caller's result text; activating it fires confirmCommand
     * through commandAction(Command, Item).
     */
    public StringItem resultItem;

    // 地區名稱
    private String[] regions = {
        "\u897f\u74b0/\u4e0a\u74b0", "\u4e2d\u74b0/\u91d1\u9418",
        "\u7063\u4ed4/\u6469\u7406\u81e3\u5c71", "\u9285\u947c\u7063/\u8dd1\u99ac\u5730",
        "\u6e2f\u5cf6\u6771\u5340", "\u67f4\u7063/\u5c0f\u897f\u7063", "\u6e2f\u5cf6\u5357\u5340",
        "\u9999\u6e2f\u4ed4/\u9d28\u8137\u6d32", "\u8584\u6276\u6797", "\u5c71\u9802/\u534a\u5c71",
        "\u5c16\u6c99\u5480/\u6cb9\u9ebb\u5730", "\u65fa\u89d2/\u5927\u89d2\u5480",
        "\u6df1\u6c34\u57d7/\u9577\u6c99\u7063", "\u4e5d\u9f8d\u5858/\u77f3\u7864\u5c3e",
        "\u7d05\u78e1/\u571f\u74dc\u7063", "\u4e5d\u9f8d\u57ce/\u9ec3\u5927\u4ed9",
        "\u947d\u77f3\u5c71/\u6148\u96f2\u5c71", "\u5f69\u96f2/\u725b\u6c60\u7063",
        "\u89c0\u5858/\u725b\u982d\u89d2", "\u4e5d\u9f8d\u7063/\u6a02\u83ef", "\u85cd\u7530/\u6cb9\u5858",
        "\u8354\u666f/\u7f8e\u5b5a", "\u8475\u6d8c/\u8475\u76db", "\u5927\u7aa9\u53e3/\u68a8\u6728\u6a39",
        "\u9752\u8863", "\u8343\u7063/\u9e97\u57ce", "\u5927\u570d/\u986f\u5f91", "\u6c99\u7530/\u706b\u70ad",
        "\u4e2d\u6587\u5927\u5b78/\u96cd\u96c5\u5c71\u623f", "\u5713\u6d32\u89d2/\u4e59\u660e",
        "\u6ff1\u666f\u82b1\u5712/\u8000\u5b89", "\u99ac\u978d\u5c71/\u70cf\u6eaa\u6c99", "\u5927\u57d4",
        "\u4e0a\u6c34", "\u7c89\u5dba", "\u5c07\u8ecd\u6fb3/\u8abf\u666f\u9818", "\u5751\u53e3", "\u5bf6\u6797",
        "\u897f\u8ca2/\u5317\u6f6d\u6d8c", "\u58c1\u5c4b/\u9280\u7dda\u7063", "\u5927\u6b16/\u5c0f\u6b16",
        "\u5c6f\u9580\u78bc\u982d", "\u5c6f\u9580", "\u5146\u5eb7", "\u5143\u6717", "\u5929\u6c34\u570d",
        "\u9326\u7530/\u77f3\u5d17", "\u96e2\u5cf6/\u6a5f\u5834"
    };

    // 各地區的位置
    public String[] [] locations = new String[regions.length][];

    /**
     * Builds the form in a fixed order: the back command and its listener, then the region popup,
     * the location popup and finally the result link, so the items appear top to bottom in that
     * order. title becomes the form title, result becomes the link text, and step is stored
     * unchanged. locations already has length regions.length here because field initializers run
     * before the constructor body, and regions is declared above locations.
     */
    public RegionForm(miniBusMIDlet midlet, String title, String result, int step) {
        // Java requires this call before any use of this, and it is the only place the title is
        // passed to Form.
        super(title);
        this.midlet = midlet;
        this.step = step;

        // 創建命令
        confirmCommand = new Command("確定", Command.OK, 1);
        // Both commands share priority 1; they are told apart by type, OK for confirm and BACK for
        // back.
        backCommand = new Command("返回", Command.BACK, 1);

        // Only back is put on the form; confirm reaches the user solely through resultItem's
        // default command.
        addCommand(backCommand);
        // Routes backCommand presses to commandAction(Command, Displayable).
        setCommandListener(this);

        // The popup shows one region at a time, and null means the entries have no images. A
        // non-empty popup starts with its first element selected, so index 0 is current right
        // after this call.
        regionGroup = new ChoiceGroup("地區", ChoiceGroup.POPUP, regions, null);
        append(regionGroup);

        // 建立地點列表
        populateLocations();
        // populateLocations must run before this line. Otherwise the row read here is still null,
        // and ChoiceGroup throws NullPointerException for a null string array. With the default
        // index 0, the popup opens on the 6 entries of locations[0].
        locationGroup = new ChoiceGroup("位置", ChoiceGroup.POPUP, locations[regionGroup.getSelectedIndex()], null);
        append(locationGroup);

        // The HYPERLINK appearance and the null label make only the result text show, drawn as a
        // selectable link.
        resultItem = new StringItem(null, result, Item.HYPERLINK);
        // Setting a default command also attaches it to the item, so selecting the link delivers
        // confirmCommand without a separate addCommand call.
        resultItem.setDefaultCommand(confirmCommand);
        // Without an item listener the link's command would reach no handler; this routes it to
        // commandAction(Command, Item).
        resultItem.setItemCommandListener(this);

        // Appended last, so the link sits below both popups.
        append(resultItem);

    }

    /**
     * Fills locations row by row so that row i holds the places shown for regions[i]. It assigns
     * all 48 rows, indexes 0 to 47, which matches the 48 names in regions. Rows differ in length,
     * for example 6 entries at index 0 and 16 at index 32. Each array literal creates a new array,
     * so no two rows share storage.
     */
    private void populateLocations() {

        // Row 0 pairs with regions[0], the default selection, so these 6 entries are what the
        // location popup shows when the form opens.
        locations[0] = new String[] {"\u6e2f\u6fb3\u78bc\u982d", "\u4e0a\u74b0", "\u897f\u74b0", "\u897f\u71df\u76e4",
                                    "\u5805\u5c3c\u5730\u57ce", "\u6469\u661f\u5dba"};
        // Row 1 pairs with regions[1]; selecting the second region name corresponds to these 9
        // entries.
        locations[1] = new String[] {"\u91d1\u9418", "\u7d05\u68c9\u8def", "\u9999\u6e2f\u516c\u5712", "\u4e2d\u74b0",
                                    "\u5929\u661f\u78bc\u982d", "\u7f6e\u5730\u5ee3\u5834", "\u4ea4\u6613\u5ee3\u5834",
                                    "\u6a5f\u9435\u9999\u6e2f\u7ad9", "\u4e2d\u74b0\u7d9c\u5408\u78bc\u982d"};
        // Row 2 holds 11 entries. Only the array index links it to regions[2], not any text match,
        // so inserting or removing a region name shifts every later pairing by one.
        locations[2] = new String[] {"\u7063\u4ed4", "\u7063\u4ed4\u78bc\u982d", "\u6703\u5c55", "\u4fee\u9813\u7403\u5834",
                                    "\u53f8\u5f92\u62d4\u9053", "\u8087\u8f1d\u53f0", "\u5dba\u5357\u5c0f\u5b78", "\u6771\u5c71\u81fa",
                                    "\u9999\u6e2f\u6e2f\u5b89\u91ab\u9662", "\u9824\u7fe0\u5712", "\u6469\u7406\u81e3\u5c71"};
        locations[3] = new String[] {"\u7dad\u5712", "\u9285\u947c\u7063", "\u5927\u5751", "\u8dd1\u99ac\u5730",
                                    "\u8dd1\u99ac\u5730\u99ac\u5834", "\u6383\u687f\u57d4", "\u9999\u6e2f\u5927\u7403\u5834", "\u52f5\u5fb7",
                                    "\u6e23\u7538\u5c71"};
        locations[4] = new String[] {"\u5929\u540e", "\u70ae\u53f0\u5c71", "\u5317\u89d2", "\u5bf6\u99ac\u5c71", "\u9c02\u9b5a\u6d8c",
                                    "\u592a\u53e4", "\u897f\u7063\u6cb3", "\u9bc9\u666f\u7063", "\u7b72\u7b95\u7063", "\u8000\u6771",
                                    "\u674f\u82b1\u90a8"};
        locations[5] = new String[] {"\u8208\u83ef\u90a8", "\u74b0\u7fe0\u90a8", "\u6f01\u7063\u90a8", "\u5bcc\u6b23\u82b1\u5712",
                                    "\u5c0f\u897f\u7063", "\u5bcc\u666f\u82b1\u5712", "\u85cd\u7063\u534a\u5cf6",
                                    "\u5c0f\u897f\u7063\u904b\u52d5\u5834"};
        locations[6] = new String[] {"\u6df1\u6c34\u7063", "\u6dfa\u6c34\u7063", "\u8202\u574e\u89d2", "\u8d64\u67f1",
                                    "\u8056\u58eb\u63d0\u53cd\u66f8\u9662", "\u5927\u6f6d", "\u77f3\u6fb3", "\u5927\u6d6a\u7063",
                                    "\u7530\u7063"};
        locations[7] = new String[] {"\u9999\u6e2f\u4ed4", "\u9999\u6e2f\u4ed4\u904b\u52d5\u5834", "\u611b\u79e9\u5e8f\u7063",
                                    "\u77f3\u6392\u7063", "\u9d28\u8137\u6d32", "\u6d77\u6021", "\u5229\u6771", "\u9ec3\u7af9\u5751",
                                    "\u6d77\u6d0b\u516c\u5712", "\u6578\u78bc\u6e2f", "\u83ef\u5bcc", "\u83ef\u8cb4", "\u7f6e\u5bcc"};
        locations[8] = new String[] {"\u8584\u6276\u6797", "\u4f59\u632f\u5f37\u7b2c\u4e8c\u7d00\u5ff5\u4e2d\u5b78", "\u84b2\u6276\u6797\u6751",
                                    "\u5fc3\u5149\u76f2\u4eba\u5b78\u6821", "\u746a\u9e97\u91ab\u9662", "\u57df\u591a\u5229\u9053",
                                    "\u78a7\u7464\u7063", "\u83ef\u4eba\u57fa\u7763\u6559\u58b3\u5834", "\u9999\u6e2f\u5927\u5b78",
                                    "\u5bf6\u7fe0\u5712", "\u84b2\u98db\u8def"};
        // Row 9 has 7 entries; ChoiceGroup takes arrays of any length, so rows need not match in
        // size.
        locations[9] = new String[] {"\u5c71\u9802", "\u534a\u5c71", "\u67cf\u9053", "\u7f85\u4fbf\u81e3\u9053", "\u5805\u9053",
                                    "\u822c\u54b8\u9053", "\u5c71\u9802\u5ee3\u5834"};
        locations[10] = new String[] {"\u5c16\u6c99\u5480", "\u5c16\u6771", "\u4e2d\u6e2f\u57ce", "\u4e5d\u9f8d\u6a5f\u9435\u7ad9",
                                    "\u4f50\u6566", "\u6cb9\u9ebb\u5730", "\u897f\u5340\u6d77\u5e95\u96a7\u9053",
                                    "\u9999\u6e2f\u7406\u5de5\u5927\u5b78", "\u52a0\u58eb\u5c45\u9053"};
        locations[11] = new String[] {"\u65fa\u89d2", "\u592a\u5b50", "\u67cf\u666f\u7063", "\u5967\u6d77\u57ce", "\u5927\u89d2\u5480",
                                    "\u4e9e\u7686\u8001\u8857", "\u592a\u5b50\u9053\u897f", "\u754c\u9650\u8857", "\u5ee3\u83ef\u91ab\u9662",
                                    "\u65fa\u89d2\u706b\u8eca\u7ad9"};
        locations[12] = new String[] {"\u6df1\u6c34\u57d7", "\u5357\u660c", "\u8607\u5c4b", "\u9577\u6c99\u7063", "\u8354\u679d\u89d2",
                                    "\u9e97\u95a3", "\u897f\u4e5d\u9f8d\u4e2d\u5fc3", "\u5317\u4e5d\u9f8d\u88c1\u5224\u7f72",
                                    "\u9577\u6c99\u7063\u5ee3\u5834"};
        locations[13] = new String[] {"\u4e5d\u9f8d\u5858", "\u57ce\u5e02\u5927\u5b78", "\u53c8\u4e00\u57ce", "\u6d78\u6703\u5927\u5b78",
                                    "\u6b4c\u548c\u8001\u8857", "\u7562\u67b6\u5c71", "\u6fa4\u5b89", "\u767d\u7530", "\u77f3\u7864\u5c3e",
                                    "\u5927\u5751\u6771"};
        locations[14] = new String[] {"\u7d05\u78e1", "\u9ec3\u57d4", "\u611b\u6c11", "\u7d05\u78e1\u6d77\u5e95\u96a7\u9053",
                                    "\u7d05\u78e1\u706b\u8eca\u7ad9", "\u4f55\u6587\u7530", "\u6b50\u5316", "\u99ac\u982d\u570d",
                                    "\u571f\u74dc\u7063"};
        locations[15] = new String[] {"\u555f\u5fb7", "\u6771\u982d", "\u7f8e\u6771", "\u806f\u5408\u9053", "\u6a02\u5bcc", "\u6a6b\u982d\u78e1",
                                    "\u9ec3\u5927\u4ed9", "\u65b0\u84b2\u5d17", "\u7af9\u5712", "\u7fe0\u7af9", "\u5929\u99ac"};
        locations[16] = new String[] {"\u6148\u96f2\u5c71", "\u947d\u77f3\u5c71", "\u8377\u674e\u6d3b\u5ee3\u5834", "\u9cf3\u5fb7",
                                    "\u9cf3\u947d", "\u5fd7\u84ee\u6de8\u82d1", "\u9f8d\u87e0", "\u5927\u8001\u5c71\u96a7\u9053",
                                    "\u5bcc\u5c71"};
        locations[17] = new String[] {"\u5f69\u8679", "\u725b\u6c60\u7063", "\u9806\u5b89", "\u9806\u5929", "\u9806\u5229", "\u5f69\u96f2",
                                    "\u576a\u77f3"};
        locations[18] = new String[] {"\u89c0\u5858", "\u88d5\u6c11\u574a", "\u725b\u982d\u89d2", "\u9e97\u6e2f\u57ce",
                                    "\u6771\u5340\u6d77\u5e95\u96a7\u9053", "\u5bf6\u9054", "\u79c0\u8302\u576a", "\u7fe0\u5c4f",
                                    "\u806f\u5408\u91ab\u9662", "\u5275\u7d00\u4e4b\u57ce"};
        locations[19] = new String[] {"\u4e5d\u9f8d\u7063", "\u555f\u696d", "\u6dd8\u5927", "\u6a02\u83ef",
                                    "\u570b\u969b\u5c55\u8cbf\u4e2d\u5fc3", "\u5fb7\u798f", "\u4e5d\u9f8d\u7063\u5de5\u696d\u5340",
                                    "\u9e97\u6676"};
        locations[20] = new String[] {"\u85cd\u7530", "\u6cb9\u5858", "\u6cb9\u5858\u4e2d\u5fc3", "\u9ad8\u6021", "\u9ad8\u4fca", "\u5e73\u7530",
                                    "\u555f\u7530", "\u5eb7\u7530", "\u5ee3\u7530", "\u5eb7\u6822", "\u5eb7\u96c5", "\u8208\u7530"};
        locations[21] = new String[] {"\u8354\u666f", "\u9e97\u7464", "\u8475\u6d8c\u91ab\u9662", "\u746a\u5609\u70c8\u91ab\u9662",
                                    "\u9752\u83ef\u82d1", "\u4e5d\u83ef\u5f91", "\u7956\u582f", "\u83ef\u54e1", "\u9752\u9e97",
                                    "\u5609\u7fe0\u5712", "\u937e\u5c71\u81fa", "\u8774\u8776\u8c37", "\u7f8e\u5b5a"};
        locations[22] = new String[] {"\u8475\u6d8c", "\u57ce\u9580\u96a7\u9053", "\u8475\u8208", "\u8475\u82b3", "\u8475\u76db",
                                    "\u5149\u8f1d\u570d", "\u65b0\u90fd\u6703\u5ee3\u5834", "\u8475\u5eb7", "\u8475\u9752"};
        locations[23] = new String[] {"\u5927\u7aa9\u53e3", "\u694a\u5c4b\u9053", "\u77f3\u570d\u89d2", "\u8c61\u5c71", "\u77f3\u7c6c",
                                    "\u5b89\u852d", "\u77f3\u852d", "\u68a8\u6728\u6a39", "\u548c\u5b9c\u5408\u9053",
                                    "\u4e09\u68df\u5c4b\u6751"};
        locations[24] = new String[] {"\u9752\u8863", "\u9577\u9752", "\u9577\u5eb7", "\u7f8e\u666f\u82b1\u5712", "\u9577\u5b89", "\u9577\u4ea8",
                                    "\u9577\u5b8f", "\u7fe0\u6021", "\u705d\u666f", "\u9752\u83ef", "\u9752\u6021", "\u9752\u76db"};
        locations[25] = new String[] {"\u8343\u7063", "\u8343\u7063\u897f\u9435\u7ad9", "\u6d77\u6ff1\u82b1\u5712", "\u8343\u5a01",
                                    "\u9e97\u57ce", "\u7063\u666f", "\u8343\u666f", "\u798f\u4f86", "\u5982\u5fc3\u5ee3\u5834",
                                    "\u8343\u7063\u57ce\u5e02\u5ee3\u5834", "\u6109\u666f\u65b0\u57ce", "\u6c99\u5480\u9053",
                                    "\u5927\u6cb3\u9053"};
        locations[26] = new String[] {"\u5927\u570d", "\u986f\u5f91", "\u7345\u5b50\u5c71\u96a7\u9053", "\u986f\u7530", "\u4e0b\u5f91\u53e3",
                                    "\u96f2\u758a", "\u4e16\u754c\u82b1\u5712", "\u9686\u4ea8", "\u65b0\u7fe0", "\u7f8e\u6797", "\u7f8e\u677e",
                                    "\u8eca\u516c\u5edf", "\u79e6\u77f3"};
        locations[27] = new String[] {"\u5e0c\u723e\u9813\u4e2d\u5fc3", "\u5e1d\u90fd\u9152\u5e97", "\u65b0\u57ce\u5e02\u5ee3\u5834",
                                    "\u597d\u904b\u4e2d\u5fc3", "\u9999\u6e2f\u6587\u5316\u535a\u7269\u9928", "\u701d\u6e90\u90a8",
                                    "\u79be\u8f0b", "\u7a57\u79be", "\u706b\u70ad", "\u6c99\u7530\u99ac\u5834"};
        // Row 28 is one of the shortest, with 6 entries, the same count as row 0.
        locations[28] = new String[] {"\u4e2d\u6587\u5927\u5b78", "\u79d1\u5b78\u5712", "\u677e\u4ed4\u5712", "\u6a1f\u6a39\u7058",
                                    "\u8d64\u6ce5\u576a", "\u96cd\u96c5\u5c71\u623f"};
        locations[29] = new String[] {"\u4e59\u660e", "\u535a\u5eb7", "\u6c99\u89d2", "\u6c99\u7530\u570d", "\u9e97\u8c6a", "\u5bcc\u8c6a",
                                    "\u6c99\u7530\u7b2c\u4e00\u57ce", "\u6109\u7fe0\u82d1", "\u5c0f\u701d\u6e90", "\u5ee3\u6e90",
                                    "\u9ec3\u6ce5\u982d", "\u5a01\u723e\u65af\u89aa\u738b\u91ab\u9662"};
        locations[30] = new String[] {"\u6ff1\u666f\u82b1\u5712", "\u8000\u5b89", "\u980c\u5b89", "\u9326\u978d", "\u807d\u6fe4\u96c5\u82d1",
                                    "\u6d77\u5178", "\u5fb7\u4fe1", "\u9326\u6cf0", "\u5bcc\u5b89", "\u4e9e\u516c\u89d2",
                                    "\u6c99\u7530\u91ab\u9662"};
        locations[31] = new String[] {"\u70cf\u6eaa\u6c99", "\u5229\u5b89", "\u9326\u9f8d", "\u9326\u82f1", "\u5bcc\u5bf6", "\u96c5\u5178\u5c45",
                                    "\u99ac\u978d\u5c71", "\u65b0\u6e2f\u57ce", "\u6d77\u67cf", "\u798f\u5b89", "\u6052\u5b89"};
        // Row 32 has 16 entries. Row lengths vary freely because locations is jagged and each row
        // is sized by its own literal.
        locations[32] = new String[] {"\u5927\u57d4", "\u5bcc\u5584", "\u5bcc\u4ea8", "\u5927\u57d4\u6ed8", "\u5927\u57d4\u589f",
                                    "\u5927\u57d4\u5de5\u696d", "\u5927\u5c3e\u7be4", "\u6797\u6751", "\u5927\u57d4\u4e2d\u5fc3",
                                    "\u5ee3\u798f", "\u592a\u548c", "\u65b0\u5a18\u6f6d", "\u5927\u57d4\u7d9c\u5408\u5927\u6a13",
                                    "\u904b\u982d\u5858", "\u5eb7\u6a02\u5712", "\u65b0\u9054\u5ee3\u5834"};
        locations[33] = new String[] {"\u4e0a\u6c34", "\u5609\u798f", "\u83ef\u6167\u5712", "\u6b23\u7fe0\u82b1\u5712",
                                    "\u4e0a\u6c34\u5ee3\u5834", "\u5f69\u5712", "\u592a\u5e73", "\u5929\u5e73", "\u7fe0\u9e97", "\u53e4\u6d1e",
                                    "\u6253\u9f13\u5dba", "\u77f3\u6e56\u589f", "\u6c99\u982d\u89d2", "\u4e0a\u6c34\u570d",
                                    "\u5317\u5340\u516c\u5712"};
        locations[34] = new String[] {"\u7c89\u5dba", "\u83ef\u660e", "\u83ef\u5fc3", "\u727d\u775b\u9593", "\u6b23\u76db", "\u666f\u76db",
                                    "\u84ec\u701b\u4ed9\u9928", "\u5858\u5751", "\u7c89\u5dba\u4e2d\u5fc3", "\u7965\u83ef",
                                    "\u7c89\u5dba\u6a13", "\u806f\u548c\u589f", "\u6d77\u806f\u5ee3\u5834", "\u5e1d\u5ef7\u8ed2",
                                    "\u7c89\u5dba\u91ab\u9662", "\u5858\u5751", "\u548c\u5408\u77f3"};
        locations[35] = new String[] {"\u5c07\u8ecd\u6fb3", "\u5c07\u8ecd\u6fb3\u4e2d\u5fc3", "\u5c07\u8ecd\u6fb3\u5de5\u696d\u90a8",
                                    "\u8abf\u666f\u9818", "\u5c1a\u5fb7", "\u5f69\u660e", "\u5510\u660e", "\u5ee3\u660e",
                                    "\u5c07\u8ecd\u6fb3\u5ee3\u5834", "\u5bf6\u76c8"};
        locations[36] = new String[] {"\u5751\u53e3", "\u539a\u5fb7", "\u660e\u5fb7", "\u5357\u8c50\u5ee3\u5834", "\u5bcc\u5be7",
                                    "\u5c07\u8ecd\u6fb3\u91ab\u9662", "\u715c\u660e", "\u980c\u660e"};
        locations[37] = new String[] {"\u5bf6\u6797", "\u7fe0\u6797", "\u5eb7\u76db", "\u666f\u6797", "\u6b23\u660e", "\u8335\u6021",
                                    "\u5bf6\u5eb7", "\u82f1\u660e", "\u65b0\u90fd\u57ce"};
        locations[38] = new String[] {"\u897f\u8ca2", "\u5927\u7db2\u4ed4", "\u9752\u5e74\u6703\u5927\u7db2\u4ed4\u8a13\u7df4\u71df",
                                    "\u9ec3\u9e96\u5730", "\u5317\u6f6d\u6d8c", "\u9ea5\u7406\u6d69\u592b\u4eba\u6e21\u5047\u6751",
                                    "\u5317\u6f6d\u51f9", "\u9ad8\u5858", "\u5927\u7058", "\u9ec3\u77f3\u78bc\u982d"};
        locations[39] = new String[] {"\u58c1\u5c4b", "\u4e95\u6b04\u6a39", "\u8814\u6d8c", "\u5927\u57d4\u4ed4", "\u79d1\u6280\u5927\u5b78",
                                    "\u7121\u7dda\u96fb\u8996\u57ce", "\u9280\u7dda\u7063", "\u6e05\u6c34\u7063", "\u5927\u5773\u9580"};
        locations[40] = new String[] {"\u9ec3\u91d1\u6d77\u5cb8", "\u5927\u6b16\u6d8c", "\u5c0f\u6b16", "\u5496\u5561\u7063", "\u6df1\u4e95",
                                    "\u6c40\u4e5d", "\u9752\u9f8d\u982d", "\u6d6a\u7fe0\u5712", "\u6d77\u97fb", "\u78a7\u5824",
                                    "\u5609\u548c\u91cc\u6751", "\u6d77\u54e1\u8a13\u7df4\u4e2d\u5fc3"};
        locations[41] = new String[] {"\u5c6f\u9580\u78bc\u982d", "\u5c6f\u9580\u6cf3\u6c60", "\u7f8e\u6a02", "\u8774\u8776", "\u5146\u79a7",
                                    "\u7fe0\u5be7", "\u8c50\u666f", "\u4e09\u8056", "\u5146\u9e9f", "\u9f8d\u9580",
                                    "\u65b0\u5c6f\u9580\u4e2d\u5fc3", "\u6e56\u666f", "\u7d05\u6a13"};
        locations[42] = new String[] {"\u5c6f\u9580\u5e02\u5ee3\u5834", "\u5b89\u5b9a", "\u53cb\u611b", "\u5c71\u666f", "\u9752\u96f2",
                                    "\u77f3\u6392", "\u9cf4\u7434", "\u5927\u8208", "\u65b0\u589f", "\u666f\u5cf0",
                                    "\u5c6f\u9580\u5de5\u696d\u5340", "\u5c6f\u9580\u516c\u5712", "\u5c6f\u9580\u897f\u9435\u7ad9",
                                    "\u83ef\u90fd"};
        locations[43] = new String[] {"\u5146\u5eb7", "\u5efa\u751f", "\u826f\u666f", "\u7530\u666f", "\u85cd\u5730", "\u5bcc\u6cf0",
                                    "\u5c6f\u9580\u91ab\u9662", "\u9752\u677e", "\u65b0\u570d", "\u5f69\u6689", "\u6ce5\u570d", "\u9e92\u9e9f",
                                    "\u5dba\u5357\u5927\u5b78", "\u7d05\u6a4b"};
        locations[44] = new String[] {"\u5143\u6717\u5e02", "\u5c4f\u5c71", "\u6d2a\u6c34\u6a4b", "\u9cf3\u6c60\u6751", "\u6c34\u908a",
                                    "\u65b0\u5143\u6717\u4e2d\u5fc3", "\u535a\u611b\u91ab\u9662", "\u51f9\u982d",
                                    "\u5143\u6717\u897f\u9435\u7ad9", "\u6717\u5c4f", "\u5858\u574a", "\u5143\u6717\u516c\u5712",
                                    "\u5143\u6717\u8b66\u7f72", "\u7f6e\u6a02", "\u65b0\u7530", "\u5927\u6b16", "\u843d\u99ac\u6d32"};
        locations[45] = new String[] {"\u5929\u6c34\u570d", "\u5929\u8000", "\u6a02\u6e56", "\u5929\u7aef", "\u5929\u980c", "\u5929\u5bcc",
                                    "\u5929\u9038", "\u5929\u6069", "\u5929\u83ef", "\u5929\u6052", "\u4fca\u5b8f\u8ed2",
                                    "\u6fd5\u5730\u516c\u5712", "\u7fe0\u6e56", "\u5929\u69ae", "\u5609\u6e56\u9280\u5ea7", "\u5929\u6e56",
                                    "\u5929\u6148"};
        locations[46] = new String[] {"\u9326\u7530", "\u5927\u6b16\u96a7\u9053", "\u9326\u4e0a\u8def", "\u6c99\u7530\u5751",
                                    "\u5433\u5bb6\u6751", "\u5f6d\u5bb6\u6751", "\u6cf0\u5eb7\u570d", "\u516b\u9109", "\u77f3\u5d17",
                                    "\u5409\u6176\u570d"};
        // Row 47 is the last valid index, since regions holds 48 names and fixes the outer length
        // at 48. An extra row at index 48 would throw ArrayIndexOutOfBoundsException unless a
        // matching region name were added first.
        locations[47] = new String[] {"\u6a5f\u5834", "\u4e9e\u6d32\u570b\u969b\u535a\u7269\u9928", "\u8fea\u58eb\u5c3c", "\u8fea\u6b23\u6e56",
                                    "\u9752\u5dbc\u5e79\u7dda", "\u6771\u6d8c", "\u7f8e\u6771", "\u6771\u5824", "\u5bcc\u6771", "\u88d5\u6771",
                                    "\u9038\u6771", "\u6620\u7063", "\u6d77\u5824"};
    }

    /**
     * Delegates the confirm action to the MIDlet; no selection index is read or passed here.
     */
    private void confirm() {
        midlet.onSelectionNext();
    }

    /**
     * Delegates the back action to the MIDlet and, like confirm, leaves the form's contents
     * unchanged.
     */
    private void goBack() {
        midlet.onSelectionBack();
    }

    /**
     * Handles commands raised on resultItem. Only confirmCommand is attached there, and any other
     * command falls through with no effect.
     */
    public final void commandAction(Command c, Item item) {
        // == compares Command instances, not labels, so a different Command with the same label
        // and type would not match.
        if (c == confirmCommand) {
            confirm();
        }
    }

    /**
     * Handles form-level commands by identity: backCommand goes to goBack, and confirmCommand, if
     * it arrives here, goes to confirm. The two independent if blocks never both run, because the
     * two commands are distinct objects.
     */
    public final void commandAction(Command c, Displayable d) {
        if (c == backCommand) {
            goBack();
        }

        if (c == confirmCommand) {
            confirm();
        }
    }
}
