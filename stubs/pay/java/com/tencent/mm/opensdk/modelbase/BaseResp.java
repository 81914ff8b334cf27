// Stand-in for the WeChat open SDK (billing and sharing through the WeChat app, which can't be had
// here): written from the app's wxapi entry screens. WeChat's answer to a request.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {

    /** 0 done; -2 the user cancelled. */
    public int errCode;
}
