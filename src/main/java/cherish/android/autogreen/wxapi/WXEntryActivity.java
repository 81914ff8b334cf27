/*
 * Receives the result WeChat returns after a share, relays only success as a ShareEvent on
 * EventBus, and then finishes. It sets no content view, so nothing of its own is drawn.
 */
package cherish.android.autogreen.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

import cherish.android.autogreen.R;
import cherish.android.autogreen.event.ShareEvent;

/**
 * 微信分享结果：分享后由微信打开，分享成功时通知分享的页面（订单详情记录分享）
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent parses the intent WeChat started this activity with and calls onReq or
        // onResp on this object.
        WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id)).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // errCode 0 means success; cancellations and errors are dropped without notice.
        if (resp.errCode == 0) {
            EventBus.getDefault().post(new ShareEvent());
        }
        // The activity finishes whatever the result.
        finish();
    }
}
