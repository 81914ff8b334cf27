/*
 * Serializable holder for four text values from a vehicle-licence scan: plate, model, VIN and
 * engine number. They are plain strings with no format check, so the values are kept exactly as
 * set. Because it is Serializable, an instance can travel as an Intent extra.
 */
package cherish.android.autogreen.ocr.model;

import java.io.Serializable;

/**
 * 类描述：行驶证识别结果model
 */

public class VehicleLicenceOcrModel implements Serializable {
    private String plateNo;
    private String model;
    private String vin;
    private String engineNo;

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEngineNo() {
        return engineNo;
    }

    public void setEngineNo(String engineNo) {
        this.engineNo = engineNo;
    }
}
