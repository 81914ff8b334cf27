/*
 * Sizes a view to a given width:height ratio against the screen: adjustHeight scales from the
 * screen width and adjustWidth from the screen height, and both truncate.
 */
package cherish.android.autogreen.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class RatioUtils {
	public static void adjustHeight(Activity activity,View v,int width,int height) {
		int resWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		adjustHeight( activity, v, width, height,resWidth);
	}

	public static void adjustHeight(Activity activity,View v,int width,int height,
									int resWidth) {
		// For example, 16:9 on a screen 1080 px wide gives 1080 × 0.5625 = 607.5, stored as 607.
		double ratio = (double) height / width;
		int resHeight = (int) (resWidth * ratio);
		// The view must already have layout params, such as from being added to a parent.
		ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
		layoutParams.height = resHeight;
		v.setLayoutParams(layoutParams);
	}

	public static void adjustWidth(Activity activity,View v,int width,int height) {
		int resHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
		double ratio = (double) width / height;
		int resWidth = (int) (resHeight * ratio);
		ViewGroup.LayoutParams layoutParams = v.getLayoutParams();
		layoutParams.width = resWidth;
		v.setLayoutParams(layoutParams);
	}
}
