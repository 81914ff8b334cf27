// Stand-in for the WeChat open SDK (billing, which can't be had here): written from the app's
// callers (ReChargeOnlineActivity, ShuttleBusConfirmPayActivity), which fill it from the server's
// prepay answer and send it through IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {

    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
