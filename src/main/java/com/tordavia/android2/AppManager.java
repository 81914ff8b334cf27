/*
 * Tracks live BaseActivity instances in a list used as a stack, where the last one added is the
 * current screen. Finishing methods take entries off the list and then call finish. AppExit
 * finishes every entry and then kills the process.
 */
package com.tordavia.android2;

import android.app.Activity;
import android.content.Context;

import com.tordavia.android2.base.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用的Activity栈管理，BaseActivity创建时入栈，销毁时出栈
 */
public class AppManager {
	/**
	 * Created lazily on first getInstance call, with no locking.
	 */
	private static AppManager instance;

	private final List<BaseActivity> mActivities = new ArrayList<BaseActivity>();

	private AppManager() {
	}

	public static AppManager getInstance() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(BaseActivity activity) {
		mActivities.add(activity);
	}

	/**
	 * 当前（最后入栈）的Activity，栈空时为null
	 */
	public BaseActivity currentActivity() {
		// Example: after adding A then B, this returns B; once B is finished it returns A.
		return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
	}

	/**
	 * 出栈并结束指定Activity，已在结束中的不再重复finish
	 */
	public void finishActivity(Activity activity) {
		if (activity != null) {
			// List.remove drops only the first equal entry. An activity that is not in the list is
			// still finished.
			mActivities.remove(activity);
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	/**
	 * 结束指定类的所有Activity
	 */
	public void finishActivity(Class<?> cls) {
		// Iterates over a copy because finishActivity removes entries from mActivities. Only exact
		// class matches are finished, not subclasses.
		for (BaseActivity activity : new ArrayList<BaseActivity>(mActivities)) {
			if (activity.getClass().equals(cls)) {
				finishActivity(activity);
			}
		}
	}

	public void finishAllActivity() {
		for (BaseActivity activity : new ArrayList<BaseActivity>(mActivities)) {
			finishActivity(activity);
		}
	}

	/**
	 * 退出应用
	 */
	public void AppExit(Context context) {
		finishAllActivity();
		// The finish calls are only requests; the process is killed straight after them.
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
