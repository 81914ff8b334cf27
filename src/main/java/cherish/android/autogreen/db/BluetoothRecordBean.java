/*
 * ORMLite entity for the bluetoothrecord table, holding one instruction record: order, car, user,
 * instruction function, open and close time strings, device name, coordinates and creation time.
 * BluetoothRecordDao reads rows back with raw SQL by column name, so the field names double as the
 * column names that its query text spells out. Identity for equals and hashCode comes only from
 * the generated id.
 */
package cherish.android.autogreen.db;

import com.tordavia.android2.base.entity.BaseEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The table name is also written literally in BluetoothRecordDao's raw select, so renaming it here
 * needs the same change there.
 */
@DatabaseTable(tableName = "bluetoothrecord")
public class BluetoothRecordBean extends BaseEntity {

    //主键
    @DatabaseField(generatedId = true)
    private int id;
    //订单id
    @DatabaseField
    private Integer order_id;
    //车牌号
    @DatabaseField
    private String car_num;
    //用户id
    @DatabaseField
    private Integer user_id;
    //指令功能
    @DatabaseField
    private Integer instruction_function;
    //指令打开时间
    @DatabaseField
    private String instruction_open_time;
    //指令关闭时间
    @DatabaseField
    private String instruction_close_time;
    //蓝牙名称
    @DatabaseField
    private String bluetooth_name;
    //纬度
    @DatabaseField
    private double lantitude;
    //经度
    @DatabaseField
    private double longtitude;
    //创建时间
    @DatabaseField
    private long create_time;

    /**
     * ORMLite instantiates rows through the no-argument constructor, and BluetoothRecordDao uses
     * it when it fills beans from a cursor.
     */
    public BluetoothRecordBean() {
    }

    /**
     * Sets only the instruction function. BluetoothRecordDao.save compares this value with 0 by
     * unboxing it, so a bean passed to save must have it set.
     */
    public BluetoothRecordBean(Integer instruction_function) {
        this.instruction_function = instruction_function;
    }

    @Override
    public boolean equals(Object obj) {
        // Two beans are equal when their ids match. Beans not yet inserted all keep id 0, so any
        // two of them compare equal.
        return obj != null && obj instanceof BluetoothRecordBean
                && this.hashCode() == obj.hashCode();
    }

    @Override
    public int hashCode() {
        // The hash is the id that ORMLite assigns on create. A bean put into a hash-based
        // collection before insertion changes its hash once create fills the id in.
        return id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Integer getOrder_id() {
        return order_id;
    }

    public void setOrder_id(Integer order_id) {
        this.order_id = order_id;
    }

    public String getCar_num() {
        return car_num;
    }

    public void setCar_num(String car_num) {
        this.car_num = car_num;
    }

    public Integer getUser_id() {
        return user_id;
    }

    public void setUser_id(Integer user_id) {
        this.user_id = user_id;
    }

    public Integer getInstruction_function() {
        return instruction_function;
    }

    public void setInstruction_function(Integer instruction_function) {
        this.instruction_function = instruction_function;
    }

    public String getInstruction_open_time() {
        return instruction_open_time;
    }

    public void setInstruction_open_time(String instruction_open_time) {
        this.instruction_open_time = instruction_open_time;
    }

    public String getInstruction_close_time() {
        return instruction_close_time;
    }

    public void setInstruction_close_time(String instruction_close_time) {
        this.instruction_close_time = instruction_close_time;
    }

    public String getBluetooth_name() {
        return bluetooth_name;
    }

    public void setBluetooth_name(String bluetooth_name) {
        this.bluetooth_name = bluetooth_name;
    }

    public double getLantitude() {
        return lantitude;
    }

    public void setLantitude(double lantitude) {
        this.lantitude = lantitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
