/*
 * Receives the result WeChat returns after a payment, forwards its error code as a
 * ResultForPayEvent on EventBus, and then finishes. Unlike the share entry, it also passes on
 * failures and cancellations, so the subscriber decides what to do.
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
import cherish.android.autogreen.event.ResultForPayEvent;

/**
 * 微信支付结果：微信支付后由微信打开，把结果交给发起支付的页面（充值、班车票）
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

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
        // The raw errCode is passed on: 0 means success and other values mean cancellation or
        // failure, so subscribers must check it.
        EventBus.getDefault().post(new ResultForPayEvent(resp.errCode));
        finish();
    }
}
