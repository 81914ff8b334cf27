// Stand-in for the Alipay SDK's PayTask (billing, which can't be had here): written from the app's
// callers (ReChargeOnlineActivity, ShuttleBusConfirmPayActivity), which call pay() on a worker
// thread and hand its result text to PayResult. No payment is ever made: pay() answers what Alipay
// answers when the user cancels, unless a test has set the answer of the next call itself.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    /** Alipay's answer when the user leaves the payment without paying. */
    public static final String RESULT_CANCELED = "resultStatus={6001};memo={用户中途取消};result={}";

    private static String sNextResult;
    private static String sLastOrderInfo;

    public PayTask(Activity activity) {
    }

    /** Blocks like the real call; answers unpaid unless a test set the next answer. */
    public String pay(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            sLastOrderInfo = orderInfo;
            String result = sNextResult;
            sNextResult = null;
            return result != null ? result : RESULT_CANCELED;
        }
    }

    /**
     * For tests only: the answer of the next pay() call, e.g.
     * "resultStatus={9000};memo={};result={...}" for a paid order; later calls answer unpaid again.
     */
    public static void setNextResult(String result) {
        synchronized (PayTask.class) {
            sNextResult = result;
        }
    }

    /**
     * For tests only: the order text of the last pay() call, as Alipay received it (its
     * out_trade_no and total_fee are what Alipay reports to the order's notify_url).
     */
    public static String getLastOrderInfo() {
        synchronized (PayTask.class) {
            return sLastOrderInfo;
        }
    }
}
