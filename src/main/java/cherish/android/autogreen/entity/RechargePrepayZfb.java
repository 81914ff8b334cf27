/*
 * Holds the payment order fields of a prepay answer under their snake_case names, all as strings,
 * together with the signature and its type. Nothing is computed or checked here; values are stored
 * and returned exactly as set.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * Alipay order fields of a prepay answer, signed by the server.
 */
public class RechargePrepayZfb extends BaseEntity {

    private String partner;
    private String seller_id;
    private String out_trade_no;
    private String subject;
    private String body;
    /**
     * A string, so the amount keeps its exact decimal form; for example, 0.10 stays 0.10 rather
     * than becoming 0.1.
     */
    private String total_fee;
    private String notify_url;
    private String service;
    /**
     * Signature over the other fields; editing any of them after it is set leaves this unchanged,
     * as nothing here re-signs.
     */
    private String sign;
    private String sign_type;

    public String getPartner() {
        return partner;
    }

    public void setPartner(String partner) {
        this.partner = partner;
    }

    public String getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign_type() {
        return sign_type;
    }

    public void setSign_type(String sign_type) {
        this.sign_type = sign_type;
    }
}
