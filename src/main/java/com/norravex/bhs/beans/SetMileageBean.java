/*
 * Holds a vehicle id and its total mileage; the mileage is kept as a String, so no number format
 * is checked or parsed here.
 */
package com.norravex.bhs.beans;

public class SetMileageBean {
    private String vehicleId;
    private String totalMileage;

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(String totalMileage) {
        this.totalMileage = totalMileage;
    }
}
