/*
 * Carries one car id string, given to the constructor as id.
 */
package com.norravex.bhs.event;

public class NewCarEvent {
    private String carId;

    public String getCarId() {
        return carId;
    }

    public NewCarEvent(String id){
        this.carId = id;
    }
}
