/*
 * Carries a mileage value kept as a string and read back unchanged.
 */
package com.norravex.bhs.event;

public class CarMileageEvent {
    private String mileage;

    public CarMileageEvent(String mileage) {
        this.mileage = mileage;
    }

    public String getMileage() {
        return mileage;
    }


}
