// Stand-in for the WeChat open SDK (billing and sharing through the WeChat app, which can't be had
// here): written from the app's callers. The base of the requests sent through IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {

    /** Echoed back in WeChat's answer to tell requests apart. */
    public String transaction;
}
