/*
 * Serializable holder for the name and ID number taken from an ID-card scan, so it can be put into
 * an Intent or Bundle as an extra.
 */
package cherish.android.autogreen.ocr.model;

import java.io.Serializable;

/**
 * 类描述：身份证识别结果model
 */

public class IdCardOcrModel implements Serializable {
    private String name;
    private String idNumber;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }
}
