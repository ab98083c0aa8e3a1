/*
 * Carries one car id string, given to the constructor as id.
 */
package com.norravex.bhs.event;

public class LimitsEvent {
    private String carId;

    public String getCarId() {
        return carId;
    }

    public LimitsEvent(String  id){
        this.carId = id;
    }
}
