// Stand-in for the WeChat open SDK (billing and sharing through the WeChat app, which can't be had
// here): written from the app's callers (ReChargeOnlineActivity, ShuttleBusConfirmPayActivity,
// utils.Share). No WeChat app is installed here, so no pay or share request is ever delivered.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {

    boolean registerApp(String appId);

    /** False: there is no WeChat app on this host. */
    boolean isWXAppInstalled();

    /** False: the request is not delivered (no WeChat app). */
    boolean sendReq(BaseReq req);
}
