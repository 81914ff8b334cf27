/*
 * Holds a user's profile details: contact strings, a scoreDeduct integer, three integer *State
 * fields and strings for the licence and identity card fields. It is a plain bean extending
 * BaseApiEntity, with one getter and one setter per field and no logic, so a property-based mapper
 * can fill it by name. Ints read 0 and strings read null until they are set.
 */
package cherish.android.autogreen.entity;

import com.tordavia.android2.base.entity.BaseApiEntity;

public class UserDetailEntity extends BaseApiEntity {

    /**
     * Stays 0 until setId is called; an int cannot signal absence the way the null String fields
     * can.
     */
    private int id;
    private String mobile;
    private String email;
    private String qq;
    private String address;
    private String phone;
    /**
     * Plain int with no bounds, so negative or very large values are stored unchanged.
     */
    private int scoreDeduct;
    /**
     * The three *State ints are stored as given with no range check, and this class defines no
     * meaning for any particular number.
     */
    private int drivingLicenseState;
    private int vehicleLicenseState;
    private int idCardState;
    /**
     * Each licence has a primary and a secondary string field that are set independently; either
     * may be null.
     */
    private String drivingLicense;
    private String secondaryDrivingLicense;
    private String vehicleLicense;
    private String secondaryVehicleLicense;
    /**
     * idCardNo, idCardInHand and idCard are three separate strings, and setting one leaves the
     * others untouched.
     */
    private String idCardNo;
    private String idCardInHand;
    private String idCard;
    private String nickName;

    public int getId() {

        return id;
    }

    public void setId(int id) {

        this.id = id;
    }

    public String getMobile() {

        return mobile;
    }

    public void setMobile(String mobile) {

        this.mobile = mobile;
    }

    public String getEmail() {

        return email;
    }

    public void setEmail(String email) {

        this.email = email;
    }

    public String getQq() {

        return qq;
    }

    public void setQq(String qq) {

        this.qq = qq;
    }

    public String getAddress() {

        return address;
    }

    /**
     * The nickName accessors sit between getAddress and setAddress; member order has no effect on
     * behaviour.
     */
    public String getNickName() {

        return nickName;
    }

    public void setNickName(String nickName) {

        this.nickName = nickName;
    }

    public void setAddress(String address) {

        this.address = address;
    }

    public String getPhone() {

        return phone;
    }

    public void setPhone(String phone) {

        this.phone = phone;
    }

    public int getScoreDeduct() {

        return scoreDeduct;
    }

    public void setScoreDeduct(int scoreDeduct) {

        this.scoreDeduct = scoreDeduct;
    }

    public int getDrivingLicenseState() {

        return drivingLicenseState;
    }

    public void setDrivingLicenseState(int drivingLicenseState) {

        this.drivingLicenseState = drivingLicenseState;
    }

    public String getDrivingLicense() {

        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {

        this.drivingLicense = drivingLicense;
    }

    public String getSecondaryDrivingLicense() {

        return secondaryDrivingLicense;
    }

    public void setSecondaryDrivingLicense(String secondaryDrivingLicense) {

        this.secondaryDrivingLicense = secondaryDrivingLicense;
    }

    public int getVehicleLicenseState() {

        return vehicleLicenseState;
    }

    public void setVehicleLicenseState(int vehicleLicenseState) {

        this.vehicleLicenseState = vehicleLicenseState;
    }

    public String getVehicleLicense() {

        return vehicleLicense;
    }

    public void setVehicleLicense(String vehicleLicense) {

        this.vehicleLicense = vehicleLicense;
    }

    public String getSecondaryVehicleLicense() {

        return secondaryVehicleLicense;
    }

    public void setSecondaryVehicleLicense(String secondaryVehicleLicense) {

        this.secondaryVehicleLicense = secondaryVehicleLicense;
    }

    public int getIdCardState() {

        return idCardState;
    }

    public void setIdCardState(int idCardState) {

        this.idCardState = idCardState;
    }

    public String getIdCardNo() {

        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {

        this.idCardNo = idCardNo;
    }

    public String getIdCard() {

        return idCard;
    }

    public void setIdCard(String idCard) {

        this.idCard = idCard;
    }

    public String getIdCardInHand() {

        return idCardInHand;
    }

    public void setIdCardInHand(String idCardInHand) {

        this.idCardInHand = idCardInHand;
    }
}
