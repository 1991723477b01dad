import java.lang.reflect.Field;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Player;

import org.microemu.app.Headless;

/**
 * Starts the real MIDlet in this JVM, as MicroEmulator does, without a display.
 */
public final class Host {
	public static MainMIDlet start(String jad) {
		if (MainMIDlet.instance == null) {
			Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "MainMIDlet", "--propertiesjad", jad });
			// Display.setCurrent takes effect on the emulator's event thread.
			for (int i = 0; i < 100 && Display.getDisplay(MainMIDlet.instance).getCurrent() == null; i++) {
				pause(50);
			}
		}
		return MainMIDlet.instance;
	}

	public static void pause(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * SoundPlayer's MIDI players, one a slot.
	 */
	public static Player[] players() throws Exception {
		Field field = SoundPlayer.class.getDeclaredField("players");
		field.setAccessible(true);
		return (Player[]) field.get(null);
	}

	public static void waitForStart(Player player) {
		for (int i = 0; i < 40 && player.getState() != Player.STARTED; i++) {
			pause(50);
		}
	}

	public static MainMIDlet start() {
		return start(System.getProperty("jad"));
	}
}
