/*
 * Groups the Bluetooth name and password with the order number they belong to; all three are plain
 * strings with unchecked accessors.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseEntity;

/**
 * 订单车辆的蓝牙连接信息。
 */
public class BluetoothInfoEntity extends BaseEntity {

    private String bluetoothName;
    private String orderNum;
    /**
     * Held as plain text in memory and returned unchanged by the getter.
     */
    private String bluetoothPwd;

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getBluetoothPwd() {
        return bluetoothPwd;
    }

    public void setBluetoothPwd(String bluetoothPwd) {
        this.bluetoothPwd = bluetoothPwd;
    }
}
