// Stand-in for the WeChat open SDK and the WeChat app (billing and sharing, which can't be had
// here): written from the app's callers (ReChargeOnlineActivity, ShuttleBusConfirmPayActivity,
// utils.Share and the wxapi entry screens). WeChat answers a request as the real app does, by
// starting the app's <package>.wxapi.WXPayEntryActivity (pay) or WXEntryActivity (share) with the
// answer in its intent. No payment is ever made: a pay request answers "cancelled" unless a test has
// set the answer of the next one itself; a share answers shared.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {

    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    /** WeChat's errCode when the user leaves the payment without paying. */
    private static final int ERR_USER_CANCEL = -2;

    private static Integer sNextPayErrCode;
    private static BaseReq sLastReq;

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                // Unlike the SDK, there is no checkArgs() validation: any request is accepted and
                // answered, whatever its fields.
                int errCode = 0;
                synchronized (WXAPIFactory.class) {
                    sLastReq = req;
                    if (req instanceof PayReq) {
                        errCode = sNextPayErrCode != null ? sNextPayErrCode : ERR_USER_CANCEL;
                        sNextPayErrCode = null;
                    }
                }
                String entry = req instanceof PayReq ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity";
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + entry));
                intent.putExtra(EXTRA_ERR_CODE, errCode);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                    return false;
                }
                // Always a plain BaseResp; the SDK answers a pay request with a PayResp.
                BaseResp resp = new BaseResp();
                resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
                handler.onResp(resp);
                return true;
            }
        };
    }

    /** For tests only: the errCode of the next pay request's answer (0 paid); later ones answer cancelled again. */
    public static void setNextPayErrCode(int errCode) {
        synchronized (WXAPIFactory.class) {
            sNextPayErrCode = errCode;
        }
    }

    /** For tests only: the last request sent to WeChat, as WeChat received it. */
    public static BaseReq getLastReq() {
        synchronized (WXAPIFactory.class) {
            return sLastReq;
        }
    }
}
