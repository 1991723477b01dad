/*
 * Drives SoundPlayer's five slots through Host, checking which player is started after each
 * trigger and the 200 ms window in which a new trigger is dropped.
 */
import static org.junit.Assert.*;

import javax.microedition.media.Player;

import org.junit.Test;

public class SoundPlayerTest {
	@Test
	public void triggerStartsTheSlotLoadedFromItsResource() throws Exception {
		Host.start();
		Player[] players = Host.players();
		for (int i = 0; i < 5; i++) {
			assertNotNull(players[i]);
		}
		// An out-of-range slot goes first; slot 1, triggered right after, must still start.
		SoundPlayer.trigger(-1);
		SoundPlayer.trigger(1);
		Host.waitForStart(players[1]);
		assertEquals(Player.STARTED, players[1].getState());
		// Waiting past 200 ms lets the next trigger through.
		Host.pause(250);
		// Changing slot stops the old one.
		SoundPlayer.trigger(3);
		Host.waitForStart(players[3]);
		assertEquals(Player.STARTED, players[3].getState());
		assertTrue(players[1].getState() != Player.STARTED);
	}

	@Test
	public void triggerWithin200msIsIgnored() throws Exception {
		Host.start();
		Player[] players = Host.players();
		Host.pause(250);
		SoundPlayer.trigger(0);
		// Long enough for the playback thread to take slot 0, well short of 200 ms.
		Host.pause(100);
		SoundPlayer.trigger(2);
		Host.pause(300);
		assertEquals(Player.STARTED, players[0].getState());
		assertTrue(players[2].getState() != Player.STARTED);
	}
}
