/*
 * Wraps android.util.Log so that each call is dropped while isDebug is false, and each String
 * overload also drops a null or empty message. The String and Exception overloads of e, and w, put
 * the caller's class, line and method in front of the text, found by walking the current thread's
 * stack.
 */
package com.tordavia.android2.base.util;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志工具类
 */
public final class LogUtils {
	
	/**
	 * Public and mutable: setting it to false silences every method here at once.
	 */
	public static boolean isDebug = true;
	
	private LogUtils() {
    }
	
	/**
	 * Logs the full stack trace, without the call-point line that the other error overloads add.
	 */
	public static void e(String tag, Throwable tr) {
        if (tr != null  && isDebug) {
            Log.e(tag, Log.getStackTraceString(tr));
        }
    }
    
    public static void v(String tag, String msg) {
        if (!TextUtils.isEmpty(msg)  && isDebug) {
            Log.v(tag, msg);
        }
    }
    
    public static void d(String tag, String msg) {
        if (!TextUtils.isEmpty(msg)  && isDebug) {
            Log.d(tag, msg);
        }
    }
    
    public static void e(String tag, String msg) {
        if (!TextUtils.isEmpty(msg)  && isDebug) {
            Log.e(tag, getLogPointInfo() + '\n' + msg);
        }
    }
    
    /**
     * Only the exception's message is logged, not its stack trace.
     */
    public static void e(String tag, Exception e) {
        if (e != null  && isDebug) {
            Log.e(tag, getLogPointInfo() + '\n' + e.getMessage());
        }
    }
    
    public static void w(String tag, String msg) {
        if (!TextUtils.isEmpty(msg)  && isDebug) {
            Log.w(tag, getLogPointInfo() + '\n' + msg);
        }
    }
    
    public static void i(String tag, String msg) {
        if (!TextUtils.isEmpty(msg)  && isDebug) {
            Log.i(tag, msg);
        }
    }
	
	/**
	 * Skips native frames, frames of Thread such as getStackTrace itself, and this class's own
	 * frames; the first frame left is the caller, giving for example "com.app.Foo[ 42 : bar ]".
	 */
	private static String getLogPointInfo() {
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();
        if (sts == null) {
            return "";
        }
        for (StackTraceElement st : sts) {
            if (st.isNativeMethod()) {
                continue;
            }
            String className = st.getClassName();
            if (className.equals(Thread.class.getName())) {
                continue;
            }
            if (className.equals(LogUtils.class.getName())) {
                continue;
            }
            return  className + "[ " + st.getLineNumber() + " : " + st.getMethodName() + " ]";
        }
        return "";
    }
}
