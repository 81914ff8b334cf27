/*
 * Receives push broadcasts and passes only the payloads of custom messages to MessageHelper; any
 * other action is ignored.
 */
package cherish.android.autogreen.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

/**
 * 推送的自定义消息交给MessageHelper保存和通知
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            // getStringExtra returns null when the extra is absent, and that null is handed on as
            // the message.
            MessageHelper.receiveMessage(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE));
        }
    }
}
