/*
 * Uses the one shared headless MIDlet to check the screen, version and spacing it set up, then
 * destroys it and waits for the canvas and sound loops to end.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;
import javax.microedition.media.Player;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import org.microemu.MIDletBridge;

// By name, so that start runs before stop.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainMIDletTest {
	@Test
	public void startShowsTheGameScreen() {
		MainMIDlet midlet = Host.start();
		assertSame(PyramidCanvas.instance, Display.getDisplay(midlet).getCurrent());
		assertEquals("1.0.0", MainMIDlet.appVersion);
		// Theme is read after largeScreen is set.
		assertEquals(PyramidCanvas.largeScreen ? 4 : 5, Theme.shortSpacing);
		assertEquals(PyramidCanvas.largeScreen ? 5 : 4, Theme.longSpacing);
	}

	@Test
	public void stopEndsTheLoopsAndTheSound() throws Exception {
		MainMIDlet midlet = Host.start();
		Player player = Host.players()[4];
		// Slot 4 is played so that a player is running at destroy time.
		SoundPlayer.trigger(4);
		Host.waitForStart(player);
		assertTrue(running("SoundPlayer") && running("PyramidCanvas"));
		midlet.pauseApp();
		midlet.destroyApp(true);
		assertNull(MIDletBridge.getMIDletContext(midlet));
		// The loops end on their own threads after destroyApp returns, so this polls for up to 40
		// × 50 ms = 2 s.
		for (int i = 0; i < 40 && (running("SoundPlayer") || running("PyramidCanvas")); i++) {
			Host.pause(50);
		}
		assertFalse(running("SoundPlayer"));
		assertFalse(running("PyramidCanvas"));
		assertTrue(player.getState() != Player.STARTED);
	}

	/**
	 * True when any live thread has a run frame of the named class on its stack, which is how the
	 * game and sound loops are detected.
	 */
	static boolean running(String loop) {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().equals(loop) && frame.getMethodName().equals("run")) {
					return true;
				}
			}
		}
		return false;
	}
}
