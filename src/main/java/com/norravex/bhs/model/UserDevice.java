/*
 * Holds a device token and three descriptive device strings (carrier, model, MAC), with plain
 * accessors and no logic.
 */
package com.norravex.bhs.model;

public class UserDevice {

    private String deviceToken;
    /**
     * These three start as empty strings, so reading them before any set gives "" rather than
     * null; deviceToken has no default and is null until set.
     */
    private String carrierName = "";
    private String mobileModel = "";
    private String mac = "";

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public String getMobileModel() {
        return mobileModel;
    }

    public void setMobileModel(String mobileModel) {
        this.mobileModel = mobileModel;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
