/*
 * Mirrors a signed payment request carried inside a prepay answer. It has an outer envelope with
 * version, charset, signature and signature type, and a nested reqData with the order and merchant
 * details. All values are strings, including amounts and coordinates, so they are kept exactly as
 * received. The nested class is static and also extends BaseEntity, so it can be built and read
 * without an outer instance.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * CMB netpay (一网通) request of a prepay answer, posted by PayYiWangTongActivity.
 */
public class RechargePrepayYwt extends BaseEntity {

    private String version;
    private String charset;
    /**
     * Signature over the request as received; nothing here re-signs, so editing any field after it
     * is set leaves this value unchanged.
     */
    private String sign;
    /**
     * Names the signature algorithm as a string; no check here limits it to known values.
     */
    private String signType;
    /**
     * Null until set; getReqData returns whatever was assigned, so callers check it before reading
     * nested fields.
     */
    private ReqData reqData;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public ReqData getReqData() {
        return reqData;
    }

    public void setReqData(ReqData reqData) {
        this.reqData = reqData;
    }

    /**
     * reqData of the CMB netpay request (field names as CMB spells them).
     */
    public static class ReqData extends BaseEntity {

        private String agrNo;
        /**
         * Kept as text so the exact decimal digits stay as given; for example, 12.50 is not turned
         * into 12.5.
         */
        private String amount;
        private String branchNo;
        private String cardType;
        /**
         * Client address as a string; no format check is made.
         */
        private String clientIP;
        /**
         * date and dateTime are separate text fields; nothing ties one to the other, so each must
         * be set on its own.
         */
        private String date;
        private String dateTime;
        /**
         * A span held as text; this class does not fix its unit.
         */
        private String expireTimeSpan;
        /**
         * Coordinates as strings, unlike the double fields of the map entities, so they keep the
         * exact digits received.
         */
        private String lat;
        private String lon;
        private String merchantNo;
        /**
         * Plain string; this class does not check it for uniqueness.
         */
        private String merchantSerialNo;
        private String mobile;
        /**
         * Order number as text; nothing here links it to merchantSerialNo.
         */
        private String orderNo;
        /**
         * Each notice URL has a matching Para field, and both are stored as plain strings;
         * signNoticeUrl and signNoticePara pair the same way.
         */
        private String payNoticePara;
        private String payNoticeUrl;
        private String returnUrl;
        /**
         * Text, not an enum, so any level is accepted.
         */
        private String riskLevel;
        private String signNoticePara;
        private String signNoticeUrl;
        /**
         * Keeps the capital ID spelling; its accessors follow it as getUserID and setUserID.
         */
        private String userID;

        public String getAgrNo() {
            return agrNo;
        }

        public void setAgrNo(String agrNo) {
            this.agrNo = agrNo;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getBranchNo() {
            return branchNo;
        }

        public void setBranchNo(String branchNo) {
            this.branchNo = branchNo;
        }

        public String getCardType() {
            return cardType;
        }

        public void setCardType(String cardType) {
            this.cardType = cardType;
        }

        public String getClientIP() {
            return clientIP;
        }

        public void setClientIP(String clientIP) {
            this.clientIP = clientIP;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getExpireTimeSpan() {
            return expireTimeSpan;
        }

        public void setExpireTimeSpan(String expireTimeSpan) {
            this.expireTimeSpan = expireTimeSpan;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLon() {
            return lon;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public String getMerchantNo() {
            return merchantNo;
        }

        public void setMerchantNo(String merchantNo) {
            this.merchantNo = merchantNo;
        }

        public String getMerchantSerialNo() {
            return merchantSerialNo;
        }

        public void setMerchantSerialNo(String merchantSerialNo) {
            this.merchantSerialNo = merchantSerialNo;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPayNoticePara() {
            return payNoticePara;
        }

        public void setPayNoticePara(String payNoticePara) {
            this.payNoticePara = payNoticePara;
        }

        public String getPayNoticeUrl() {
            return payNoticeUrl;
        }

        public void setPayNoticeUrl(String payNoticeUrl) {
            this.payNoticeUrl = payNoticeUrl;
        }

        public String getReturnUrl() {
            return returnUrl;
        }

        public void setReturnUrl(String returnUrl) {
            this.returnUrl = returnUrl;
        }

        public String getRiskLevel() {
            return riskLevel;
        }

        public void setRiskLevel(String riskLevel) {
            this.riskLevel = riskLevel;
        }

        public String getSignNoticePara() {
            return signNoticePara;
        }

        public void setSignNoticePara(String signNoticePara) {
            this.signNoticePara = signNoticePara;
        }

        public String getSignNoticeUrl() {
            return signNoticeUrl;
        }

        public void setSignNoticeUrl(String signNoticeUrl) {
            this.signNoticeUrl = signNoticeUrl;
        }

        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }
    }
}
