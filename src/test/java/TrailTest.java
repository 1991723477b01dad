/*
 * Exercises Trail through the live canvas's arrow keys and on its own: turn nodes, replacing a
 * full trail, paused and forced nodes, stretched-head frames, and the clips its sprites are drawn
 * through.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class TrailTest {
	@Test
	public void arrowKeyTurnsThePieceAtOnce() {
		Host.start();
		PyramidCanvas canvas = PyramidCanvas.instance;
		canvas.keyPressed(canvas.getKeyCode(Canvas.DOWN));
		Trail trail = canvas.trail;
		// The newest node records the turn and keeps the new downward velocity in its bottom
		// field.
		Rect turn = trail.nodes[trail.nodeCount];
		assertEquals(2560, turn.bottom);
		// The canvas's loop moves the piece on from the turn it has just recorded.
		Host.pause(300);
		assertEquals(turn.left, trail.x);
		assertTrue(trail.y > turn.top);
	}

	@Test
	public void playGoesOnWithAFreshTrailOnceFull() {
		Host.start();
		PyramidCanvas canvas = PyramidCanvas.instance;
		Trail full = canvas.trail;
		for (int i = 0; canvas.trail == full; i++) {
			assertTrue(i < full.capacity);
			// Alternating directions makes each press add a turn node; the bound stops the loop if
			// the trail is never replaced.
			canvas.keyPressed(canvas.getKeyCode(i % 2 == 0 ? Canvas.LEFT : Canvas.UP));
		}
		// Full six slots early.
		assertEquals(full.capacity - 6, full.nodeCount);
		assertEquals(0, canvas.trail.nodeCount);
		// The fresh trail's node 0 starts where the full one's piece stood.
		assertEquals(full.x, canvas.trail.nodes[0].left);
		assertEquals(full.y, canvas.trail.nodes[0].top);
	}

	@Test
	public void pausedForcedAndAnchoredNodes() {
		Trail trail = new Trail(0, 0, 1000, 0, 0);
		trail.recordingPaused = true;
		trail.addNode(100, false);
		assertEquals(0, trail.nodeCount);
		trail.anchorIndex = 0;
		trail.addNode(200, true);
		assertEquals(1, trail.nodeCount);
		trail.update(150);
		assertTrue(trail.visible);
		// At 1000 units a second, 150 ms moves x from 0 to 150.
		assertEquals(150, trail.x);
		trail.update(300);
		// Past the forced node's 200 ms the trail is no longer visible.
		assertFalse(trail.visible);
	}

	@Test
	public void stretchedHeadAnimatesByFrame() {
		Trail trail = new Trail(0, 0, 1280, 0, 0);
		trail.stretched = true;
		for (int ms = 100; ms <= 400; ms += 100) {
			trail.update(ms);
		}
		assertEquals(4, trail.frame);
		// Repeating a time leaves the frame; one more 100 ms step wraps it from 4 to 0.
		trail.update(400);
		assertEquals(4, trail.frame);
		trail.update(500);
		assertEquals(0, trail.frame);
	}

	@Test
	public void drawsThroughClipRectanglesOnTheSprites() {
		Host.start();
		Image screen = Image.createImage(40, 40);
		Graphics g = screen.getGraphics();
		Trail trail = new Trail(10 << 7, 20 << 7, 0, 0, 0);
		trail.draw(g);
		// The body sprite's 6 × 3 clip sits 5 right of and 4 below the piece at (10, 20), so y 27
		// keeps a new image's white.
		assertClip(g, 15, 24, 6, 3);
		assertEquals(0x6B6B69, pixel(screen, 15, 24));
		assertEquals(0xFFFFFF, pixel(screen, 15, 27));
		trail.drawHead(g);
		assertClip(g, 15, 20, 6, 6);
		assertEquals(0xDEC300, pixel(screen, 15, 20));
		trail.stretched = true;
		trail.frame = 3;
		trail.drawHeadAt(20 << 7, 20 << 7, g);
		assertClip(g, 25, 20, 6, 6);
		assertEquals(0xDF0000, pixel(screen, 30, 25));
		assertEquals(3, trail.lastFrame);
	}

	static void assertClip(Graphics g, int x, int y, int width, int height) {
		assertArrayEquals(new int[] { x, y, width, height }, new int[] { g.getClipX(), g.getClipY(), g.getClipWidth(), g.getClipHeight() });
	}

	static int pixel(Image image, int x, int y) {
		int[] rgb = new int[1];
		image.getRGB(rgb, 0, 1, x, y, 1, 1);
		return rgb[0] & 0xFFFFFF;
	}
}
