/*
 * Holder for the integer status codes of several owner documents and checks, each with a getter
 * and setter. The existing field comments give the codes 0, 1 and 2. Every field is a primitive
 * int, so an instance from the no-arg constructor reads 0 everywhere until it is set. toString
 * prints every field except carPhone.
 */
package com.norravex.bhs.beans;

public class MaterialBeans {
    //仅用于车主六个证件的状态
    private int carPhone;//0未填，1已提交 ，2已处理
    /**
     * No field comment; like the other fields, it is a primitive int that starts at 0.
     */
    private int owner;
    private int mobile;//是否审过
    private int driverNo;//是否审过
    private int driverFileNo;//是否审过
    private int driverLicense;//是否审过
    private int driverLicenseSub;//是否审过

    private int drivingFileNo;//0未填，1已填
    private int drivingLicense;//是否审过
    private int drivingLicenseSub;//是否审过

    /**
     * Like the others, an int status code; nothing here limits the values to 0 to 2.
     */
    private int verifyCode;//是否审过

    /**
     * Leaves every status at 0, the value that the carPhone comment gives as not filled.
     */
    public MaterialBeans() {
    }


    public int getCarPhone() {
        return carPhone;
    }

    public void setCarPhone(int carPhone) {
        this.carPhone = carPhone;
    }

    public int getOwner() {
        return owner;
    }

    public void setOwner(int owner) {
        this.owner = owner;
    }

    public int getMobile() {
        return mobile;
    }

    public void setMobile(int mobile) {
        this.mobile = mobile;
    }

    public int getDriverNo() {
        return driverNo;
    }

    public void setDriverNo(int driverNo) {
        this.driverNo = driverNo;
    }

    public int getDriverFileNo() {
        return driverFileNo;
    }

    public void setDriverFileNo(int driverFileNo) {
        this.driverFileNo = driverFileNo;
    }

    public int getDriverLicense() {
        return driverLicense;
    }

    public void setDriverLicense(int driverLicense) {
        this.driverLicense = driverLicense;
    }

    public int getDriverLicenseSub() {
        return driverLicenseSub;
    }

    public void setDriverLicenseSub(int driverLicenseSub) {
        this.driverLicenseSub = driverLicenseSub;
    }

    public int getDrivingFileNo() {
        return drivingFileNo;
    }

    public void setDrivingFileNo(int drivingFileNo) {
        this.drivingFileNo = drivingFileNo;
    }

    public int getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(int drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public int getDrivingLicenseSub() {
        return drivingLicenseSub;
    }

    public void setDrivingLicenseSub(int drivingLicenseSub) {
        this.drivingLicenseSub = drivingLicenseSub;
    }

    public int getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(int verifyCode) {
        this.verifyCode = verifyCode;
    }

    /**
     * Concatenates ten of the eleven status fields; carPhone is not part of the output.
     */
    @Override
    public String toString() {
        return "MaterialBeans{" +
                "owner=" + owner +
                ", mobile=" + mobile +
                ", driverNo=" + driverNo +
                ", driverFileNo=" + driverFileNo +
                ", driverLicense=" + driverLicense +
                ", driverLicenseSub=" + driverLicenseSub +
                ", drivingFileNo=" + drivingFileNo +
                ", drivingLicense=" + drivingLicense +
                ", drivingLicenseSub=" + drivingLicenseSub +
                ", verifyCode=" + verifyCode +
                '}';
    }
}
