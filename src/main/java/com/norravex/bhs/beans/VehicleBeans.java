/*
 * Mutable holder for one plate number string, which is null until set and has no format check.
 */
package com.norravex.bhs.beans;

public class VehicleBeans {
    private String plateNumber;

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}
