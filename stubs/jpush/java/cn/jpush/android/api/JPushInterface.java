// Stand-in for the JPush Android SDK (a push service whose SDK and servers can't be had here):
// written from the app's callers. With no push server there is nothing to register with, so
// both calls are accepted and do nothing; a custom message reaches the app as the broadcast
// ACTION_MESSAGE_RECEIVED with the message text in EXTRA_MESSAGE.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void resumePush(Context context) {
    }
}
