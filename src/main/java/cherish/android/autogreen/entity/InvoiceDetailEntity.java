/*
 * Holds the amount the user can still invoice, together with the title, tax number and delivery
 * contact of the last invoice, as plain fields with accessors. The string fields stay null until
 * set, so a caller that fills a form from them must handle null.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * Invoiceable amount and last invoice details of the user (api_invoice_detail).
 */
public class InvoiceDetailEntity extends BaseEntity {

    /**
     * available is a primitive double, so 0 is both the default and a real zero balance, and the
     * two cannot be told apart here.
     */
    private double available;
    private String title;
    private String taxnumber;
    private String receiverName;
    private String contact;
    private String address;

    public double getAvailable() {
        return available;
    }

    public void setAvailable(double available) {
        this.available = available;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTaxnumber() {
        return taxnumber;
    }

    public void setTaxnumber(String taxnumber) {
        this.taxnumber = taxnumber;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
