/*
 * Holds supplementary vehicle and owner material as a flat set of nullable strings, set and read
 * only through plain getters and setters, plus a toString that prints the values. Two groups share
 * one shape: a driver group (number, file number, license, license sub) and a driving group (file
 * number, license, license sub).
 */
package com.norravex.bhs.beans;

/**
 * 补充材料 接口 model 列
 */
public class MaterialInfoBeans {

    /**
     * Unset fields stay null, and no setter checks format or length, so any validation has to
     * happen before values are stored here.
     */
    private String carPhone;
    /**
     * id is a String, so comparing two beans by id must use equals rather than ==.
     */
    private String id;
    private String owner;
    private String mobile;
    private String driverNo;
    private String driverFileNo;
    /**
     * Each license and its Sub counterpart are independent fields; setting one never changes the
     * other.
     */
    private String driverLicense;
    private String driverLicenseSub;
    private String drivingFileNo;
    private String drivingLicense;
    private String drivingLicenseSub;

    public String getCarPhone() {
        return carPhone;
    }

    public void setCarPhone(String carPhone) {
        this.carPhone = carPhone;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDriverNo() {
        return driverNo;
    }

    public void setDriverNo(String driverNo) {
        this.driverNo = driverNo;
    }

    public String getDriverFileNo() {
        return driverFileNo;
    }

    public void setDriverFileNo(String driverFileNo) {
        this.driverFileNo = driverFileNo;
    }

    public String getDriverLicense() {
        return driverLicense;
    }

    public void setDriverLicense(String driverLicense) {
        this.driverLicense = driverLicense;
    }

    public String getDriverLicenseSub() {
        return driverLicenseSub;
    }

    public void setDriverLicenseSub(String driverLicenseSub) {
        this.driverLicenseSub = driverLicenseSub;
    }

    public String getDrivingFileNo() {
        return drivingFileNo;
    }

    public void setDrivingFileNo(String drivingFileNo) {
        this.drivingFileNo = drivingFileNo;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getDrivingLicenseSub() {
        return drivingLicenseSub;
    }

    public void setDrivingLicenseSub(String drivingLicenseSub) {
        this.drivingLicenseSub = drivingLicenseSub;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null' and an empty
        // one as two bare quotes, which keeps the two cases apart in the output.
        return "MaterialInfoBeans{" +
                "id='" + id + '\'' +
                ", owner='" + owner + '\'' +
                ", mobile='" + mobile + '\'' +
                ", driverNo='" + driverNo + '\'' +
                ", driverFileNo='" + driverFileNo + '\'' +
                ", driverLicense='" + driverLicense + '\'' +
                ", driverLicenseSub='" + driverLicenseSub + '\'' +
                ", drivingFileNo='" + drivingFileNo + '\'' +
                ", drivingLicense='" + drivingLicense + '\'' +
                ", drivingLicenseSub='" + drivingLicenseSub + '\'' +
                '}';
    }
}
