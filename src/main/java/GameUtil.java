import java.io.DataInputStream;
import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class GameUtil {
	private static Random random = new Random(System.currentTimeMillis());

	/** クリップ領域を設定 (left, top, right, bottom) */
	public static final void setClipRect(Graphics paramGraphics, int[] paramArrayOfInt) {
		paramGraphics.setClip(paramArrayOfInt[0], paramArrayOfInt[1],
		paramArrayOfInt[2] - paramArrayOfInt[0],
		paramArrayOfInt[3] - paramArrayOfInt[1]);
	}

	/** 非负取余 */
	public static final int floorMod(int paramInt1, int paramInt2) {
		int i = 0;
		if (paramInt1 >= 0) {
		  i = paramInt1 % paramInt2;
		} else if ((i = paramInt2 - -paramInt1 % paramInt2) == paramInt2) {
		  i = 0;
		}
		return i;
	}

	/** 非负取余 */
	private static long floorModLong(long paramLong1, long paramLong2) {
		long l = 0;
		if (paramLong1 >= 0) {
		  l = paramLong1 % paramLong2;
		} else if ((l = paramLong2 - -paramLong1 % paramLong2) == paramLong2) {
		  l = 0;
		}
		return l;
	}

	/** 平方根(初值为 paramLong / 1,000,000) */
	public static final long sqrtFixed(long paramLong) {
		// Arguments below 1,000,000 give a starting guess of 0, so the result is 0.
		long l = paramLong / 1000000;
		l = newtonSqrt(paramLong, l);
		return l;
	}

	/** 牛顿法 */
	private static long newtonSqrt(long paramLong1, long paramLong2) {
		// Non-positive guesses are returned unchanged; iteration stops once a step changes the
		// guess by less than 2.
		while (paramLong2 > 0) {
		  long l = (paramLong2 + paramLong1 / paramLong2) / 2;
		  long ld = Math.abs(l - paramLong2);
		  paramLong2 = l;
		  if (ld < 2) {
		    break;
		  }
		}
		return paramLong2;
	}

	/** 度转弧度(fp1,000,000) */
	public static final long toRadians(int paramInt) {
		// Radians times 1,000,000, rounded up, negative angles too; e.g. 90 gives 282,743,280 / 180
		// = 1,570,796.
		long l = paramInt * 3141592L;
		return (l + floorModLong(-l, 180L)) / 180L;
	}

	/** sin(fp1,000,000) 乘以 paramLong2 */
	public static final long sinFixed(long paramLong1, long paramLong2) {
		// The angle is reduced to [0, 2π) and folded into [0, π/2]; the sign is negated only above
		// π.
		long l = floorModLong(paramLong1, 6283184L);
		boolean bool = false;
		if (l > 3141592L) {
		  bool = true;
		}
		if (l >= 4712388L) {
		  l = 6283184L - l;
		} else if (l >= 3141592L) {
		  l -= 3141592L;
		} else if (l >= 1570796L) {
		  l = 3141592L - l;
		}
		// Folding keeps |x| at most 1,570,796, so x² times a term stays within a long.
		long l2 = -l * l;
		long l3 = l;
		long l4 = l;
		int n = 2;
		// 泰勒级数, 各项正负交替
		while (l3 != 0L) {
		  // Dividing by 10^12 removes the two extra scale factors; the loop ends when a term
		  // truncates to 0.
		  l3 = l2 * l3 / (n * (n + 1)) / 1000000000000L;
		  l4 += l3;
		  n += 2;
		}
		// The result is scaled by paramLong2 and the division by 1,000,000 rounds up, negative
		// results too; e.g. π/2 with 100 gives about 100.
		long l5 = ((bool) ? -l4 : l4) * paramLong2;
		return (l5 + floorModLong(-l5, 1000000L)) / 1000000L;
	}

	/** 记录存储是否存在 */
	public static final boolean recordStoreExists(String paramString) {
		boolean bool = false;
		try {
			// Returns null when the MIDlet has no stores; any failure is printed and reported as
			// false.
			String[] arrayOfString = RecordStore.listRecordStores();
			if (arrayOfString != null) {
			  int i = 0;
			  for (; i < arrayOfString.length; i++) {
			    String str = arrayOfString[i];
			    if (str.equals(paramString)) {
			      bool = true;
			      break;
			    }
			  }
			}
		} catch (Exception localException) {
			localException.printStackTrace();
		}
		return bool;
	}

	/** 删除纪录存储 */
	public static void deleteRecordStore(String paramString) {
		try {
			// Checked first so a missing store is not an error; other store failures are ignored.
			if (recordStoreExists(paramString)) {
			  RecordStore.deleteRecordStore(paramString);
			}
		} catch (RecordStoreException localRecordStoreException) {
		}
	}

	/** 取随机整数 [0, paramInt] */
	public static int randomInt(int paramInt) {
		if (paramInt < 0)
		  return 0;
		// Masking clears the sign bit so the remainder is non-negative; the bound is inclusive.
		return (random.nextInt() & 0x7FFFFFFF) % (paramInt + 1);
	}

	/** 打开资源数据流 */
	public static final DataInputStream openResource(String paramString) {
		return new DataInputStream(MainMIDlet.instance.getClass().getResourceAsStream(paramString));
	}

	/** 读取字节 */
	public static final byte[] readBytes(DataInputStream paramDataInputStream, int paramInt) throws Exception {
		byte[] arrayOfByte = new byte[paramInt];
		paramDataInputStream.readFully(arrayOfByte);
		return arrayOfByte;
	}

	/** 读取短整型 */
	public static final short[] readShorts(DataInputStream paramDataInputStream, int paramInt) throws Exception {
		short[] arrayOfShort = new short[paramInt];
		// Each value is read as two big-endian bytes.
		for (int i = 0; i < paramInt; i++)
		arrayOfShort[i] = paramDataInputStream.readShort();
		return arrayOfShort;
	}
}
