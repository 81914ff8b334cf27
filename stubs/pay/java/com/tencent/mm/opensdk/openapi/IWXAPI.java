// Stand-in for the WeChat open SDK (billing and sharing through the WeChat app, which can't be had
// here): written from the app's callers (ReChargeOnlineActivity, ShuttleBusConfirmPayActivity,
// utils.Share and the wxapi entry screens). WXAPIFactory's WeChat answers each request by starting
// the app's entry screen for it, which hands its intent back through handleIntent.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** True: the stand-in WeChat app is always there. */
    boolean isWXAppInstalled();

    /** Sends a pay or share request to WeChat, which answers by starting the app's entry screen. */
    boolean sendReq(BaseReq req);

    /** Reads WeChat's answer from the entry screen's intent and hands it to handler.onResp. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
