/*
 * Converts dp to pixels with the display density, without rounding: 10 dp at density 2.0 gives
 * 20.0.
 */
package cherish.android.autogreen.utils;

import android.content.Context;
import android.util.TypedValue;

public class DensityUtils {
	public static float dp2px(Context activity, float argDp){
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, argDp, activity.getResources().getDisplayMetrics());
	}
}
