/*
 * Turns an incoming JSON push payload into a stored, broadcast and optionally displayed message.
 * receiveMessage parses the payload into a JsonMessageEntity, builds a MessageBean, saves it
 * through the DAO from getDbHelper, posts a MessageReceivedEvent on the default EventBus and, for
 * types other than 7, calls sendNotification. The shared static state is the cached DatabaseHelper
 * and the timestamp that throttles notification sound.
 */
package cherish.android.autogreen.jpush;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RemoteViews;

import cherish.android.autogreen.AppContext;
import cherish.android.autogreen.R;
import cherish.android.autogreen.SecurityHelper;
import cherish.android.autogreen.db.DatabaseHelper;
import cherish.android.autogreen.db.MessageBean;
import cherish.android.autogreen.event.MessageReceivedEvent;
import cherish.android.autogreen.ui.MsgCenterActivity;

import com.alibaba.fastjson.JSON;
import com.tordavia.android2.base.util.LogUtils;
import com.j256.ormlite.android.apptools.OpenHelperManager;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.EventBus;

public abstract class MessageHelper {

    private static final String TAG = MessageHelper.class.getSimpleName();
    /**
     * Cached helper, reacquired by getDbHelper whenever it is null or closed.
     */
    private static DatabaseHelper mDbHelper;
    private static SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
    /**
     * Epoch millis of the last notification that played sound; it starts at 0, so the first
     * notification always sounds.
     */
    private static long lastNotifyTimestamp;

    public static void receiveMessage(final String json) {
        // Parsing, saving and posting all happen inside this Runnable; any exception thrown there
        // is caught and logged below instead of reaching the caller.
        AppContext.executeThread(new Runnable() {
            @Override
            public void run() {
                // A null or empty payload is dropped silently.
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JsonMessageEntity jmsgEntity = JSON.parseObject(json, JsonMessageEntity.class);
                        // Type 7 is kept even when logged out; other types only when logged in.
                        // Example: type 7 while logged out is saved and posted without a
                        // notification, while type 3 while logged out is dropped.
                        if (jmsgEntity.getType() == 7 || SecurityHelper.isLogin()) {
                            MessageBean bean = new MessageBean();
                            bean.setContent(jmsgEntity.getContent());
                            bean.setCreateTime(System.currentTimeMillis());
                            bean.setRead(false);
                            // The owner is set only for a logged-in user, so a type 7 message
                            // saved while logged out keeps MessageBean's default owner.
                            if (SecurityHelper.isLogin()) {
                                bean.setOwner(SecurityHelper.findUserData().getUser().getId());
                            }
                            bean.setTitle(jmsgEntity.getTitle());
                            bean.setImage(jmsgEntity.getImage());
                            bean.setType(jmsgEntity.getType());
                            bean.setJson(json);
                            // sendNotification later reads bean.getId() as the notification id, so
                            // this save must leave the id set.
                            getDbHelper().getMessageDao().save(bean);
                            EventBus.getDefault().post(new MessageReceivedEvent(bean));

                            if (bean.getType() != 7)
                                sendNotification(bean, jmsgEntity);
                        }
                    } catch (Exception e) {
                        // A parse or database failure drops the message after logging.
                        LogUtils.e(TAG, e);
                    }
                }
            }
        });
    }

    private static void sendNotification(MessageBean entity, JsonMessageEntity jsonMsg) {
        if (entity == null || jsonMsg == null)
            return;

        RemoteViews remoteView = new RemoteViews(AppContext.getInstance().getPackageName(), R.layout.item_notification);
        remoteView.setImageViewResource(R.id.iv_type, R.drawable.logo);
        remoteView.setTextViewText(R.id.tv_title, entity.getTitle());
        remoteView.setTextViewText(R.id.tv_content, entity.getContent());

        Notification.Builder builder = new Notification.Builder(AppContext.getInstance());
        builder.setContent(remoteView);
        builder.setOnlyAlertOnce(true);
        builder.setSmallIcon(R.drawable.logo);
        builder.setTicker(entity.getContent());
        builder.setAutoCancel(true);
        builder.setWhen(System.currentTimeMillis());

        Intent intent = new Intent(AppContext.getInstance(), MsgCenterActivity.class);
        // Using the message id as the request code with FLAG_CANCEL_CURRENT gives each message its
        // own PendingIntent; one with the same id is cancelled and replaced. The intent carries no
        // extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(AppContext.getInstance(), entity.getId().intValue(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(pendingIntent);

        Notification notification = builder.build();
        // Play a sound at most once every two seconds; otherwise only flash the lights.
        if (System.currentTimeMillis() - lastNotifyTimestamp > 2000) {
            // The timestamp moves only when sound plays. Example: at 0 ms the notification sounds,
            // at 1500 ms it only flashes, and at 3000 ms it sounds again because 3000 - 0 > 2000.
            lastNotifyTimestamp = System.currentTimeMillis();
            // defaults is assigned rather than OR'd, so one notification never gets both sound and
            // lights.
            notification.defaults = Notification.DEFAULT_SOUND;
        } else {
            notification.defaults = Notification.DEFAULT_LIGHTS;
        }
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        NotificationManager notificationManager = (NotificationManager) AppContext.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Distinct message ids appear as separate entries, and a repeated id replaces the earlier
        // entry.
        notificationManager.notify(entity.getId().intValue(), notification);
    }

    /**
     * Synchronized on the class, so concurrent callers share one helper. A closed helper is
     * replaced with a fresh one from OpenHelperManager.
     */
    public synchronized static DatabaseHelper getDbHelper() {

        if (mDbHelper == null || !mDbHelper.isOpen()) {
            mDbHelper = OpenHelperManager.getHelper(AppContext.getInstance(), DatabaseHelper.class);
        }
        return mDbHelper;
    }
}
