/*
 * Static helpers for the game: clip setting, floor modulo, fixed-point square root, radians and
 * sine scaled by one million, record store checks, random numbers and resource reading.
 * floorModLong supplies the rounding in toRadians and sinFixed, and deleteRecordStore checks
 * recordStoreExists first. openResource needs MainMIDlet.instance to be set.
 */
import java.io.DataInputStream;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class GameUtil {
	private static Random random = new Random(System.currentTimeMillis());

	/** クリップ領域を設定 (left, top, right, bottom) */
	public static final void setClipRect(Graphics g, int[] rect) {
		// Edges become width and height; e.g. {10, 20, 50, 60} clips to x 10, y 20, 40 by 40.
		g.setClip(rect[0], rect[1],
		rect[2] - rect[0],
		rect[3] - rect[1]);
	}

	/** 非负取余 */
	public static final int floorMod(int value, int divisor) {
		int result = 0;
		if (value >= 0) {
		  result = value % divisor;
		} else if ((result = divisor - -value % divisor) == divisor) {
		  result = 0;
		}
		return result;
	}

	/** 非负取余 */
	private static long floorModLong(long value, long divisor) {
		long result = 0;
		if (value >= 0) {
		  result = value % divisor;
		} else if ((result = divisor - -value % divisor) == divisor) {
		  result = 0;
		}
		return result;
	}

	/** 平方根(初值为 value / 1,000,000) */
	public static final long sqrtFixed(long value) {
		// Values under 1,000,000 start from guess 0, so the loop is skipped and 0 is returned.
		return newtonSqrt(value, value / 1000000);
	}

	/** 牛顿法 */
	private static long newtonSqrt(long value, long guess) {
		while (guess > 0) {
		  long next = (guess + value / guess) / 2;
		  long change = Math.abs(next - guess);
		  guess = next;
		  // E.g. for 4,000,000 the guesses fall toward 2000, where a further step stops moving
		  // them.
		  if (change < 2) {
		    break;
		  }
		}
		return guess;
	}

	/** 度转弧度(fp1,000,000) */
	public static final long toRadians(int degrees) {
		// Radians times 1,000,000, rounded up, negative angles too; e.g. 90 gives 282,743,280 / 180
		// = 1,570,796.
		long scaled = degrees * 3141592L;
		return (scaled + floorModLong(-scaled, 180L)) / 180L;
	}

	/** sin(fp1,000,000) 乘以 scale */
	public static final long sinFixed(long angle, long scale) {
		// Folds the angle into one turn, then into the first quarter, keeping the sign apart; e.g.
		// 4,000,000 lies past π, becomes 858,408 and is negated at the end.
		long x = floorModLong(angle, 6283184L);
		boolean negative = false;
		if (x > 3141592L) {
		  negative = true;
		}
		if (x >= 4712388L) {
		  x = 6283184L - x;
		} else if (x >= 3141592L) {
		  x -= 3141592L;
		} else if (x >= 1570796L) {
		  x = 3141592L - x;
		}
		long minusXSquared = -x * x;
		long term = x;
		long sum = x;
		int n = 2;
		// 泰勒级数, 各项正负交替
		while (term != 0L) {
		  // x squared carries the scale twice, so dividing by 10^12 keeps each term at one
		  // million; the loop ends when a term truncates to 0.
		  term = minusXSquared * term / (n * (n + 1)) / 1000000000000L;
		  sum += term;
		  n += 2;
		}
		// The result is multiplied by scale and the division by 1,000,000 rounds up, negative
		// results too; e.g. π/2 with 100 gives about 100.
		long scaled = (negative ? -sum : sum) * scale;
		return (scaled + floorModLong(-scaled, 1000000L)) / 1000000L;
	}

	/** 记录存储是否存在 */
	public static final boolean recordStoreExists(String name) {
		boolean exists = false;
		try {
			// A null list means there are no stores; any exception is printed and reported as
			// absent.
			String[] names = RecordStore.listRecordStores();
			if (names != null) {
			  int i = 0;
			  for (; i < names.length; i++) {
			    if (names[i].equals(name)) {
			      exists = true;
			      break;
			    }
			  }
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return exists;
	}

	/** 删除纪录存储 */
	public static void deleteRecordStore(String name) {
		try {
			if (recordStoreExists(name)) {
			  RecordStore.deleteRecordStore(name);
			}
		} catch (RecordStoreException e) {
		}
	}

	/** 取随机整数 [0, max] */
	public static int randomInt(int max) {
		if (max < 0)
		  return 0;
		// Clearing the sign bit keeps the remainder non-negative; e.g. max 5 yields 0 to 5.
		return (random.nextInt() & 0x7FFFFFFF) % (max + 1);
	}

	/** 打开资源数据流 */
	public static final DataInputStream openResource(String name) {
		return new DataInputStream(MainMIDlet.instance.getClass().getResourceAsStream(name));
	}

	/** 读取字节 */
	public static final byte[] readBytes(DataInputStream in, int count) throws Exception {
		byte[] bytes = new byte[count];
		in.readFully(bytes);
		return bytes;
	}

	/** 读取短整型 */
	public static final short[] readShorts(DataInputStream in, int count) throws Exception {
		short[] shorts = new short[count];
		for (int i = 0; i < count; i++)
		shorts[i] = in.readShort();
		return shorts;
	}
}
