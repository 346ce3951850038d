/*
 * Bit helpers that convert between a boolean array and an int with the least significant bit
 * first, plus a check for the main thread.
 */
package app.util;

import android.os.Looper;

public class BitUtil {

	// 将由1和0组成的数组转换为int
	public static int booleansToInt(boolean[] b) {
		int result = 0;
		// Worked example: {true,false,true} is read from index 2 down and gives 5, with b[0] as
		// bit 0. Entries beyond 32 push the earliest bits off the top.
		for (int i = b.length - 1; i >= 0; i--) {
			result |= (b[i] ? 1 : 0);
			if (i > 0) {
				result <<= 1;
			}
		}
		return result;
	}
	
	public static boolean isMainThread() {
		return Looper.getMainLooper().getThread() == Thread.currentThread();
	}

	// 将int转换为二进制由1和0组成的数组
	public static boolean[] intToBooleans(int a, int size) {
		boolean[] b = new boolean[size];
		for (int i = 0; i < b.length; i++) {
			int bi = a & 0x01;
			System.out.println(bi);
			if (bi == 1) {
				b[i] = true;
			} else {
				b[i] = false;
			}
			if (i != b.length - 1) {
				// The shift is arithmetic, so a negative int fills the later slots with true.
				a = a >> 1;
			}
		}
		return b;
	}
}
