import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game screen: the piece the player steers with the arrow keys.
 */
public final class PyramidCanvas extends Canvas implements Runnable, Theme {
    public static PyramidCanvas instance;
    public static boolean largeScreen;
    public Image tailImage;
    public Image headImage;
    public Image stretchedHeadImage;
    public Trail trail;
    // Trail times are ms since this moment.
    private long startTime;
    
    public PyramidCanvas() {
        // Set first: Theme reads largeScreen and Trail reads the images through instance.
        instance = this;
        largeScreen = getWidth() >= 176;
        try {
            tailImage = Image.createImage("/tail.png");
            headImage = Image.createImage("/head.png");
            stretchedHeadImage = Image.createImage("/stretched_head.png");
        }
        catch (Exception ex) {}
        new SoundPlayer();
        // Fixed-point position (pixels shifted left by 7) and velocity in units per second.
        trail = new Trail((getWidth() / 2) << 7, (getHeight() / 2) << 7, 2560, 0, 0);
        startTime = System.currentTimeMillis();
        new Thread(this).start();
    }
    
    /**
     * Brings the trail up to now and repaints, until the MIDlet is destroyed.
     */
    public final void run() {
        while (!MainMIDlet.destroyed) {
            trail.update((int)(System.currentTimeMillis() - startTime));
            repaint();
            try {
                Thread.sleep(50);
            }
            catch (InterruptedException ex) {}
        }
    }
    
    protected final void keyPressed(final int keyCode) {
        final Trail t = trail;
        final int action = getGameAction(keyCode);
        if (action == UP) {
            t.velocityX = 0;
            t.velocityY = -2560;
        } else if (action == DOWN) {
            t.velocityX = 0;
            t.velocityY = 2560;
        } else if (action == LEFT) {
            t.velocityX = -2560;
            t.velocityY = 0;
        } else if (action == RIGHT) {
            t.velocityX = 2560;
            t.velocityY = 0;
        } else {
            return;
        }
        final int ms = (int)(System.currentTimeMillis() - startTime);
        t.update(ms);
        t.addNode(ms, false);
        SoundPlayer.trigger(GameUtil.randomInt(4));
        if (t.full) {
            // Play goes on with a fresh trail from where the piece stands.
            startTime += ms;
            trail = new Trail(t.x, t.y, t.velocityX, t.velocityY, t.size);
        }
    }
    
    protected final void paint(final Graphics g) {
        // Trail's draws leave the clip small, so it is reset to the whole screen first.
        GameUtil.setClipRect(g, new int[] { 0, 0, getWidth(), getHeight() });
        g.setColor(palette[8]);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(palette[7]);
        g.setFont(titleFont);
        g.drawString("Pyramid", 4, shortSpacing, Graphics.TOP | Graphics.LEFT);
        g.setFont(bodyFont);
        g.drawString(MainMIDlet.appVersion, 4, shortSpacing + titleFont.getHeight() + longSpacing, Graphics.TOP | Graphics.LEFT);
        final Trail t = trail;
        for (int i = 1; i <= t.nodeCount; i++) {
            Trail.drawAt(t.nodes[i].left, t.nodes[i].top, g);
        }
        if (t.visible) {
            t.draw(g);
            t.drawHead(g);
        }
    }
}
