// Stand-in for the WeChat open SDK (billing and sharing through the WeChat app, which can't be had
// here): written from the app's wxapi entry screens, which take WeChat's answers through it.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {

    /** A request WeChat makes of the app. */
    void onReq(BaseReq req);

    /** WeChat's answer to a request the app sent. */
    void onResp(BaseResp resp);
}
