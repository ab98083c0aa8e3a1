/*
 * Event carrying a car id and a plantNumber string, both set only through the constructor and read
 * by getters.
 */
package com.norravex.bhs.event;

public class CarIDEvent {
    private String carId;
    private String plantNumber;

    public CarIDEvent(String carId, String plantNumber) {
        this.carId = carId;
        this.plantNumber = plantNumber;
    }

    public String getCarId() {
        return carId;
    }

    public String getPlantNumber() {
        return plantNumber;
    }
}
