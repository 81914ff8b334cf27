// Stand-in for the app's backend server (which can't be had here), written from the app's callers:
// the prepay fields the app hands to WeChat (2), Alipay (3) or CMB (4) for an order, shared by
// the shuttle-bus and recharge keys. The payment servers are stand-ins too: nothing is sent.
package cherish.android.autogreen.server;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

final class Prepay {

    /**
     * The answer for order orderNo of amountValue yuan made at when; the payment server would post
     * its notice to notifyPath and CMB return the user to returnPath.
     */
    static JSONObject fields(StubServer server, Store.User user, int payType, String orderNo, double amountValue,
                             Date when, String subject, String body, String notifyPath, String returnPath) {
        String amount = String.format("%.2f", amountValue);
        String notifyUrl = server.getBaseUrl() + notifyPath;
        String nonce = UUID.randomUUID().toString().replace("-", "");
        JSONObject data = new JSONObject(true);
        if (payType == 2) {
            JSONObject wx = new JSONObject(true);
            wx.put("partnerid", "1900000109");
            wx.put("prepayid", "wx" + orderNo + nonce.substring(0, 8));
            wx.put("noncestr", nonce);
            wx.put("timestamp", String.valueOf(when.getTime() / 1000));
            wx.put("packagePrice", "Sign=WXPay");
            wx.put("sign", sign(wx.values()));
            data.put("wxResult", wx);
        } else if (payType == 3) {
            JSONObject zfb = new JSONObject(true);
            zfb.put("partner", "2088000000000000");
            zfb.put("seller_id", "pay@autogreen.example");
            zfb.put("out_trade_no", orderNo);
            zfb.put("subject", subject);
            zfb.put("body", body);
            zfb.put("total_fee", amount);
            zfb.put("notify_url", notifyUrl);
            zfb.put("service", "mobile.securitypay.pay");
            zfb.put("sign", sign(zfb.values()));
            zfb.put("sign_type", "RSA");
            data.put("zfbResult", zfb);
        } else if (payType == 4) {
            JSONObject req = new JSONObject(true);
            req.put("dateTime", new SimpleDateFormat("yyyyMMddHHmmss").format(when));
            req.put("branchNo", "0021");
            req.put("merchantNo", "000001");
            req.put("date", new SimpleDateFormat("yyyyMMdd").format(when));
            req.put("orderNo", orderNo);
            req.put("amount", amount);
            req.put("expireTimeSpan", "30");
            req.put("payNoticeUrl", notifyUrl);
            req.put("payNoticePara", "");
            req.put("returnUrl", server.getBaseUrl() + returnPath + "?orderNo=" + orderNo);
            req.put("clientIP", "127.0.0.1");
            req.put("cardType", "");
            req.put("agrNo", "AG" + user.id);
            req.put("merchantSerialNo", nonce);
            req.put("userID", String.valueOf(user.id));
            req.put("mobile", user.mobile);
            req.put("lon", "");
            req.put("lat", "");
            req.put("riskLevel", "3");
            req.put("signNoticeUrl", notifyUrl);
            req.put("signNoticePara", "");
            JSONObject cmb = new JSONObject(true);
            cmb.put("version", "1.0");
            cmb.put("charset", "UTF-8");
            cmb.put("sign", sign(req.values()));
            cmb.put("signType", "SHA-256");
            cmb.put("reqData", req);
            data.put("cmbResult", cmb);
        }
        return data;
    }

    /**
     * Signs with Store.sha256 over the values, each followed by '&', with no merchant key. Alipay
     * checks a sign marked RSA against the merchant's RSA key, so it would reject these fields.
     */
    static String sign(Iterable<Object> values) {
        StringBuilder text = new StringBuilder();
        for (Object v : values) {
            text.append(v).append('&');
        }
        return Store.sha256(text.toString());
    }
}
