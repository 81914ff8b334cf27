// Stand-in for the WeChat open SDK (billing and sharing through the WeChat app, which can't be had
// here): written from the app's callers (ReChargeOnlineActivity, ShuttleBusConfirmPayActivity,
// utils.Share). Gives the API object the app talks to WeChat through.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return false;
            }

            @Override
            public boolean sendReq(com.tencent.mm.opensdk.modelbase.BaseReq req) {
                return false;
            }
        };
    }
}
