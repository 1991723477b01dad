/**
 * Holds rectangle edges plus a start time and a dirty flag.
 */
public final class Rect {
	public int left;
	public int top;
	public int right;
	public int bottom;
	public int startTime;
	public boolean dirty;

	public Rect()
	{
	dirty = false;
	}
}
