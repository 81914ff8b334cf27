/*
 * Keeps one shared Vibrator. prepare must run before vibrate or destroy, and destroy releases it
 * until the next prepare.
 */
package cherish.android.autogreen.utils;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtil {

	private static Vibrator vibrator;

	public static void prepare(Context context) {
		vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
	}
	
	/**
	 * index is the pattern position to repeat from; -1 plays the pattern once.
	 */
	public static void vibrate(long[] pattern, int index) {
		vibrator.vibrate(pattern, index);
	}
	
	public static void destroy() {
		vibrator.cancel();
		vibrator = null;
	}
	
}
