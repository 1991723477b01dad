/*
 * Records an object's motion as timed nodes of position and velocity, then replays it by
 * extrapolating from the latest node recorded before a given time. addNode appends the current x,
 * y and velocities; update finds the node for a time, moves x and y and steps the stretched
 * animation frame. The draw methods convert the fixed-point coordinates to pixels and clip sprites
 * from PyramidCanvas.instance.
 */
import javax.microedition.lcdui.Graphics;

public final class Trail
implements Theme
{
    // positions are fixed-point values, shifted right by 7 to get pixels
    public int x;
    public int y;
    public int velocityX;
    public int velocityY;
    public int capacity = 50;
    public boolean visible = true;
    public boolean stretched = false;
    public boolean sleeping = false;
    public boolean full = false;
    public boolean recordingPaused = false;
    public int frame = 0;
    public int lockIndex = -1;
    public boolean dirty = false;
    public int anchorIndex = -1;
    public int size;
    public int nodeCount = 0;
    /**
     * Sized with capacity's initial 50, because capacity is declared and initialized first;
     * changing capacity later does not resize this array.
     */
    public Rect[] nodes = new Rect[capacity];
    public int lastFrame = 0;

    public Trail(int x, int y, int velocityX, int velocityY, int size)
    {
        this.x = x;
        this.y = y;
        this.velocityX = velocityX;
        this.velocityY = velocityY;
        this.size = size;
        for(int i = 0; i < capacity; i++)
        {
            nodes[i] = new Rect();
        }

        // Node 0 holds the start state at time 0. left/top is position, right/bottom is velocity,
        // startTime is the time the node was recorded.
        nodes[0].left = this.x;
        nodes[0].top = this.y;
        nodes[0].right = this.velocityX;
        nodes[0].bottom = this.velocityY;
        nodes[0].startTime = 0;
    }

    public final void draw(Graphics g)
    {
        // The clip is a 6x3 window; for x = 1280, x >> 7 is 10, so its left edge is 10 - 3 + 8 =
        // 15.
        g.setClip((x >> 7) - 3 + 8, (y >> 7) - 3 + 3 + 4, 6, 3);
        g.drawImage(PyramidCanvas.instance.tailImage, (x >> 7) - 3 + 8, (y >> 7) - 3 + 3 + 4, 0);
    }

    public static void drawAt(int x, int y, Graphics g)
    {
        g.setClip((x >> 7) - 3 + 8, (y >> 7) - 3 + 3 + 4, 6, 3);
        g.drawImage(PyramidCanvas.instance.tailImage, (x >> 7) - 3 + 8, (y >> 7) - 3 + 3 + 4, 0);
    }

    public final void drawHead(Graphics g)
    {
        if(!stretched)
        {
            g.setClip((x >> 7) - 3 + 8, (y >> 7) - 3 + 3, 6, 6);
            // Drawing the image size * 6 pixels higher makes the 6x6 clip show its size-th row, so
            // size 2 shifts it up 12 pixels.
            g.drawImage(PyramidCanvas.instance.headImage, (x >> 7) - 3 + 8, (y >> 7) - size * 6 - 3 + 3, 0);
        } else
        {
            g.setClip((x >> 7) - 3 + 8, (y >> 7) - 3 + 3, 6, 6);
            // The column comes from size and the row from frame / 3, so frames 0 to 2 show row 0
            // and frames 3 and 4 show row 1.
            g.drawImage(PyramidCanvas.instance.stretchedHeadImage, (x >> 7) - 3 - size * 6 + 8, (y >> 7) - 3 - (frame / 3) * 6 + 3, 0);
        }
    }

    public final void drawHeadAt(int x, int y, Graphics g)
    {
        if(!stretched)
        {
            g.setClip((x >> 7) - 3 + 8, (y >> 7) - 3 + 3, 6, 6);
            g.drawImage(PyramidCanvas.instance.headImage, (x >> 7) - 3 + 8, (y >> 7) - size * 6 - 3 + 3, 0);
        } else
        {
            g.setClip((x >> 7) - 3 + 8, (y >> 7) - 3 + 3, 6, 6);
            // When frame changed since the previous call, row 5 is shown instead of frame / 3.
            g.drawImage(PyramidCanvas.instance.stretchedHeadImage, (x >> 7) - 3 - size * 6 + 8, (y >> 7) - 3 - (lastFrame != frame ? 5 : frame / 3) * 6 + 3, 0);
            lastFrame = frame;
        }
    }

    public final void update(int timeDeltaMs)
    {
        int i = 1;
        try
        {
            // Stops at the first node whose startTime is not below timeDeltaMs, or past nodeCount;
            // stepping back gives the last earlier node, or node 0.
            for(; timeDeltaMs > nodes[i].startTime && i <= nodeCount; i++);
            i--;
            if(nodes[i].dirty)
            {
                // Nodes recorded while anchorIndex was set hide the trail instead of moving it.
                visible = false;
            } else
            {
                // Velocity is per 1000 time units: left 1280, right 640 and 500 elapsed give 1280
                // + 320 = 1600.
                int newX = nodes[i].left + (nodes[i].right * (timeDeltaMs - nodes[i].startTime)) / 1000;
                int newY = nodes[i].top + (nodes[i].bottom * (timeDeltaMs - nodes[i].startTime)) / 1000;
                // The frame advances only after moving at least about 11.3 fixed-point units
                // (squared distance 128), cycling 0 to 4.
                if(stretched && ((x - newX) * (x - newX) + (y - newY) * (y - newY) >= 128))
                    if(frame < 4)
                        frame++;
                    else
                        frame = 0;
                x = newX;
                y = newY;
            }
        }
        catch(Exception e)
        {
            return;
        }
    }

    public final void addNode(int timeDeltaMs, boolean force)
    {
        if(!force)
        {
            if(!recordingPaused)
            {
                // Incrementing first keeps node 0 as the start state.
                nodeCount++;
                nodes[nodeCount].startTime = timeDeltaMs;
                nodes[nodeCount].left = x;
                nodes[nodeCount].top = y;
                nodes[nodeCount].right = velocityX;
                nodes[nodeCount].bottom = velocityY;
                if(anchorIndex >= 0)
                    nodes[nodeCount].dirty = true;
                else
                    nodes[nodeCount].dirty = false;
            }
            // With capacity 50, full is set once nodeCount reaches 44.
            if(nodeCount >= capacity - 6)
                full = true;
        } else
        {
            // The forced path records even while paused and never sets full.
            nodeCount++;
            nodes[nodeCount].startTime = timeDeltaMs;
            nodes[nodeCount].left = x;
            nodes[nodeCount].top = y;
            nodes[nodeCount].right = velocityX;
            nodes[nodeCount].bottom = velocityY;
            if(anchorIndex >= 0)
                nodes[nodeCount].dirty = true;
            else
                nodes[nodeCount].dirty = false;
        }
    }
}
