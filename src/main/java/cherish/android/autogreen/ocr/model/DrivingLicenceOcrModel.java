/*
 * Serializable holder for the five fields read from a driving licence, so an instance can be put
 * into an Intent as an extra. It only stores and returns values and performs no checks.
 */
package cherish.android.autogreen.ocr.model;

import java.io.Serializable;

/**
 * 类描述：驾驶证识别结果model
 */

public class DrivingLicenceOcrModel implements Serializable {
    private String number;
    /**
     * The date is kept as the raw string it was given; nothing here parses it or checks its
     * format.
     */
    private String dateOfFirstIssue;
    private String licenceClass;
    /**
     * The start and end of validity are independent strings; nothing here ensures the start comes
     * before the end.
     */
    private String validDateBegin;
    private String validDateEnd;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDateOfFirstIssue() {
        return dateOfFirstIssue;
    }

    public void setDateOfFirstIssue(String dateOfFirstIssue) {
        this.dateOfFirstIssue = dateOfFirstIssue;
    }

    public String getLicenceClass() {
        return licenceClass;
    }

    public void setLicenceClass(String licenceClass) {
        this.licenceClass = licenceClass;
    }

    public String getValidDateBegin() {
        return validDateBegin;
    }

    public void setValidDateBegin(String validDateBegin) {
        this.validDateBegin = validDateBegin;
    }

    public String getValidDateEnd() {
        return validDateEnd;
    }

    public void setValidDateEnd(String validDateEnd) {
        this.validDateEnd = validDateEnd;
    }
}
