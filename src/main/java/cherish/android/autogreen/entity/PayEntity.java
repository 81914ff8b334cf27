/*
 * Holds the prepay answer in three channel-specific fields: WeChat, Alipay and cmbResult. A caller
 * reads the field that matches the channel it chose. Any field not set stays null, so check it
 * before use. The nested WxResult groups the WeChat request values that the server has signed.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * Prepay answer (api_user_pay, api_shuttle_bus_prepay): what the chosen pay channel needs.
 */
public class PayEntity extends BaseEntity {

    private WxResult wxResult;// 微信
    private RechargePrepayZfb zfbResult;// 支付宝
    private RechargePrepayYwt cmbResult;// 招行一网通

    public WxResult getWxResult() {
        return wxResult;
    }

    public void setWxResult(WxResult wxResult) {
        this.wxResult = wxResult;
    }

    public RechargePrepayZfb getZfbResult() {
        return zfbResult;
    }

    public void setZfbResult(RechargePrepayZfb zfbResult) {
        this.zfbResult = zfbResult;
    }

    public RechargePrepayYwt getCmbResult() {
        return cmbResult;
    }

    public void setCmbResult(RechargePrepayYwt cmbResult) {
        this.cmbResult = cmbResult;
    }

    /**
     * WeChat pay request fields, signed by the server.
     */
    public static class WxResult extends BaseEntity {

        private String partnerid;
        private String prepayid;
        private String noncestr;
        /**
         * timestamp and noncestr are kept as strings, exactly as received.
         */
        private String timestamp;
        private String packagePrice;
        /**
         * Send sign with exactly the other values it arrived with.
         */
        private String sign;

        public String getPartnerid() {
            return partnerid;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public void setPrepayid(String prepayid) {
            this.prepayid = prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public void setNoncestr(String noncestr) {
            this.noncestr = noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public String getPackagePrice() {
            return packagePrice;
        }

        public void setPackagePrice(String packagePrice) {
            this.packagePrice = packagePrice;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
