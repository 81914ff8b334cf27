/*
 * Shares a web link to WeChat as a page message with a title, a description and a thumbnail built
 * from a drawable resource. ShareWx first checks that WeChat is installed, then asks the user for
 * chat or Moments and passes the choice to send. The other two entry points go straight to send
 * with a fixed scene. send builds the message and the request and hands them to a newly created,
 * registered API object; nothing is kept between calls.
 */
package cherish.android.autogreen.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tordavia.android2.base.ToastHolder;

import java.io.ByteArrayOutputStream;

import cherish.android.autogreen.R;

/**
 * 微信分享：把一个网页链接（标题、描述、图标缩略图）分享给微信好友或朋友圈。没装微信时只提示。
 * extra 目前都传 null，不用。
 */
public class Share {

    /** 微信要求缩略图不超过 32K，边长 150 足够 */
    private static final int THUMB_SIZE = 150;

    /** 先让用户选好友还是朋友圈 */
    public void ShareWx(final Activity activity, final String title, final String content, final int iconResId,
                        final String url, final Object extra) {
        // The check runs before the chooser, so a missing WeChat shows only the toast and no
        // dialog; send checks again, so on this path the API object is created twice.
        if (createApi(activity) == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("分享到")
                .setItems(new String[]{"微信好友", "微信朋友圈"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 is friends (chat session); any other index goes to Moments
                        // (timeline).
                        send(activity, title, content, iconResId, url, which == 0
                                ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
                    }
                })
                .show();
    }

    public void ShareOnlyWx(Activity activity, String title, String content, int iconResId, String url, Object extra) {
        send(activity, title, content, iconResId, url, SendMessageToWX.Req.WXSceneSession);
    }

    public void ShareOnlyWxCircle(Activity activity, String title, String content, int iconResId, String url, Object extra) {
        send(activity, title, content, iconResId, url, SendMessageToWX.Req.WXSceneTimeline);
    }

    private void send(Activity activity, String title, String content, int iconResId, String url, int scene) {
        IWXAPI api = createApi(activity);
        if (api == null) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = content;
        // thumb returns null when the resource does not decode to a bitmap, and thumbData is then
        // left null.
        msg.thumbData = thumb(activity, iconResId);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp suffix gives each request its own transaction id, but two sends in the
        // same millisecond would share one.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /** 注册好的微信接口；没装微信时提示并返回 null */
    private IWXAPI createApi(Activity activity) {
        String appId = activity.getString(R.string.wx_app_id);
        IWXAPI api = WXAPIFactory.createWXAPI(activity, appId);
        if (!api.isWXAppInstalled()) {
            ToastHolder.showToast(activity, "未安装微信", Toast.LENGTH_SHORT);
            return null;
        }
        // Registration uses the same app id as creation and happens only after the install check
        // passes.
        api.registerApp(appId);
        return api;
    }

    private byte[] thumb(Activity activity, int iconResId) {
        Bitmap icon = BitmapFactory.decodeResource(activity.getResources(), iconResId);
        if (icon == null) {
            return null;
        }
        // The icon is scaled to a fixed 150×150 square, so a non-square icon is stretched, not
        // cropped.
        Bitmap scaled = Bitmap.createScaledBitmap(icon, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 85 keeps the byte array small; any transparent areas lose their alpha
        // because JPEG has no alpha channel.
        scaled.compress(Bitmap.CompressFormat.JPEG, 85, out);
        return out.toByteArray();
    }
}
