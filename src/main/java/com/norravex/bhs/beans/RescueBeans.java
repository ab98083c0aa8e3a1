/*
 * Holds one rescue order for a vehicle: the vin, plate number, a version name, a logo string, the
 * order id, and two int codes for the rescue type and the order's service state. It implements
 * Serializable, and every field is a String or an int, so a whole object can be written and read
 * back by Java serialization.
 */
package com.norravex.bhs.beans;

import java.io.Serializable;

public class RescueBeans implements Serializable {
    private String vin;
    private String plateNumber;
    private String versionName;
    private String logo;
    private String orderId;
    /**
     * The meaning of this int and of orderServiceState is not defined in this class; both read 0
     * when unset, so a 0 cannot be told apart from a missing value.
     */
    private int rescueType;
    private int orderServiceState;

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getRescueType() {
        return rescueType;
    }

    public void setRescueType(int rescueType) {
        this.rescueType = rescueType;
    }

    public int getOrderServiceState() {
        return orderServiceState;
    }

    public void setOrderServiceState(int orderServiceState) {
        this.orderServiceState = orderServiceState;
    }
}
