package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import selledor.miniBusMIDlet;

/**
 * Runs the MIDlet in MicroEmulator's headless host and acts on its screens as a user does: through
 * the commands on the screen shown, its list entries and its links.
 */
final class Phone {
  static miniBusMIDlet midlet;

  /** Starts the MIDlet on a fresh record store and waits for its first screen. */
  static Form start() throws Exception {
    return start("memory");
  }

  /** Starts the MIDlet with the given record store kind, file or memory. */
  static Form start(String rms) throws Exception {
    miniBusMIDlet before = midlet;
    Headless.main(new String[] {"--rms", rms, "--appclassloader", "system", "selledor.miniBusMIDlet"});
    for (int i = 0; i < 300 && midlet == before; i++) {
      if (MIDletBridge.getCurrentMIDlet() instanceof miniBusMIDlet) {
        midlet = (miniBusMIDlet) MIDletBridge.getCurrentMIDlet();
      }
      Thread.sleep(50);
    }
    return (Form) await(null, Form.class);
  }

  /** Starts the MIDlet, takes a trial and waits through both splash screens for the main menu. */
  static MainMenuCanvas menu() throws Exception {
    start();
    return (MainMenuCanvas) press("試用", MainMenuCanvas.class);
  }

  /** Presses the given game-action keys on the menu, then FIRE, and waits for a screen of type. */
  static Displayable open(MainMenuCanvas menu, int[] actions, Class type) throws Exception {
    for (int i = 0; i < actions.length; i++) {
      menu.keyPressed(menu.getKeyCode(actions[i]));
    }
    menu.keyPressed(menu.getKeyCode(Canvas.FIRE));
    return await(menu, type);
  }

  static Displayable current() {
    return Display.getDisplay(midlet).getCurrent();
  }

  /** Waits up to 15 s for a screen of the given type other than before. */
  static Displayable await(Displayable before, Class type) throws InterruptedException {
    for (int i = 0; i < 300; i++) {
      Displayable d = current();
      if (d != before && type.isInstance(d)) {
        return d;
      }
      Thread.sleep(50);
    }
    throw new AssertionError("no new " + type.getName() + " shown; showing " + current());
  }

  static Command command(Displayable d, String label) throws Exception {
    Vector commands = (Vector) call(Displayable.class, d, "getCommands");
    for (int i = 0; i < commands.size(); i++) {
      Command c = (Command) commands.elementAt(i);
      if (c.getLabel().equals(label)) {
        return c;
      }
    }
    return null;
  }

  /** Fires the command labelled label on the current screen and waits for a new screen of type. */
  static Displayable press(String label, Class type) throws Exception {
    Displayable d = current();
    fire(d, command(d, label));
    return await(d, type);
  }

  static void fire(Displayable d, Command c) throws Exception {
    if (c == null) {
      throw new AssertionError("no such command on " + d);
    }
    ((CommandListener) call(Displayable.class, d, "getCommandListener")).commandAction(c, d);
  }

  /** Chooses entry index of the current list and waits for a new screen of type. */
  static Displayable choose(int index, Class type) throws Exception {
    List list = (List) current();
    list.setSelectedIndex(index, true);
    fire(list, List.SELECT_COMMAND);
    return await(list, type);
  }

  /** Activates the link at item index of the current form and waits for a new screen of type. */
  static Displayable follow(int index, Class type) throws Exception {
    Form form = (Form) current();
    Item link = form.get(index);
    Field field = Item.class.getDeclaredField("defaultCommand");
    field.setAccessible(true);
    Command c = (Command) field.get(link);
    ((ItemCommandListener) call(Item.class, link, "getItemCommandListener")).commandAction(c, link);
    return await(form, type);
  }

  /** Picks a region in the region popup, then a place in the place popup it refills. */
  static void pick(RegionForm form, String region, String place) {
    form.regionGroup.setSelectedIndex(Arrays.asList(entries(form.regionGroup)).indexOf(region), true);
    form.regionGroup.notifyStateChanged();
    form.locationGroup.setSelectedIndex(Arrays.asList(entries(form.locationGroup)).indexOf(place), true);
  }

  static String[] entries(Choice choice) {
    String[] s = new String[choice.size()];
    for (int i = 0; i < s.length; i++) {
      s[i] = choice.getString(i);
    }
    return s;
  }

  static String text(Form form) {
    StringBuffer b = new StringBuffer();
    for (int i = 0; i < form.size(); i++) {
      if (form.get(i) instanceof StringItem) {
        b.append(((StringItem) form.get(i)).getText());
      }
    }
    return b.toString();
  }

  private static Object call(Class owner, Object target, String name) throws Exception {
    Method m = owner.getDeclaredMethod(name, new Class[0]);
    m.setAccessible(true);
    return m.invoke(target, new Object[0]);
  }
}
