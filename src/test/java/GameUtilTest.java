/*
 * Checks GameUtil's integer maths, random numbers, record-store helpers, resource reading and clip
 * setting, starting the headless MIDlet through Host where storage, resources or graphics are
 * needed.
 */
import static org.junit.Assert.*;

import java.io.DataInputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class GameUtilTest {
	@Test
	public void fixedPointMathsAndRandomNumbers() {
		assertEquals(2, GameUtil.floorMod(7, 5));
		// Unlike Java's %, which gives -2, the result takes the divisor's sign: -7 = 5 × -2 + 3.
		assertEquals(3, GameUtil.floorMod(-7, 5));
		assertEquals(0, GameUtil.floorMod(-5, 5));
		assertEquals(2000000, GameUtil.sqrtFixed(4000000000000L));
		// The result is not a plain integer root: 999999 gives 0, not 999.
		assertEquals(0, GameUtil.sqrtFixed(999999));
		// Degrees become radians times 1000000, truncated: π/2 ≈ 1.5707963 gives 1570796.
		assertEquals(1570796, GameUtil.toRadians(90));
		// Each quarter folds into the first; the division rounds up.
		assertEquals(50, GameUtil.sinFixed(GameUtil.toRadians(30), 100));
		assertEquals(50, GameUtil.sinFixed(GameUtil.toRadians(150), 100));
		assertEquals(-50, GameUtil.sinFixed(GameUtil.toRadians(210), 100));
		assertEquals(-86, GameUtil.sinFixed(GameUtil.toRadians(300), 100));
		// A negative bound yields 0; a bound of 4 may return 0 through 4 inclusive.
		assertEquals(0, GameUtil.randomInt(-1));
		for (int i = 0; i < 100; i++) {
			int n = GameUtil.randomInt(4);
			assertTrue(n >= 0 && n <= 4);
		}
	}

	@Test
	public void recordStoresAreFoundAndDeleted() throws Exception {
		Host.start();
		RecordStore.openRecordStore("scores", true).closeRecordStore();
		assertTrue(GameUtil.recordStoreExists("scores"));
		GameUtil.deleteRecordStore("scores");
		assertFalse(GameUtil.recordStoreExists("scores"));
		// Deleting a store that is already gone must not throw.
		GameUtil.deleteRecordStore("scores");
	}

	@Test
	public void readsResourceData() throws Exception {
		Host.start();
		// The resource is a standard MIDI file, whose header chunk opens with MThd.
		DataInputStream in = GameUtil.openResource("/0.mid");
		assertEquals("MThd", new String(GameUtil.readBytes(in, 4)));
		// Header length 6 as two big-endian shorts, then format 0 and one track.
		assertArrayEquals(new short[] { 0, 6, 0, 1 }, GameUtil.readShorts(in, 4));
	}

	@Test
	public void clipFromLeftTopRightBottom() {
		Host.start();
		Rect rect = new Rect();
		rect.left = 2;
		rect.top = 3;
		rect.right = 7;
		rect.bottom = 11;
		Graphics g = Image.createImage(20, 20).getGraphics();
		// The array is left, top, right, bottom; the clip becomes x 2, y 3, width 7 − 2 = 5,
		// height 11 − 3 = 8.
		GameUtil.setClipRect(g, new int[] { rect.left, rect.top, rect.right, rect.bottom });
		TrailTest.assertClip(g, 2, 3, 5, 8);
	}
}
