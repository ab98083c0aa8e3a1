/*
 * Carries a licence plate number string that a setter can replace after construction.
 */
package com.norravex.bhs.event;

/**
 * 车牌号
 */
public class PlantNumberEvent {
    private String plantNumber;

    public PlantNumberEvent(String plantNumber) {
        this.plantNumber = plantNumber;
    }

    public String getPlantNumber() {
        return plantNumber;
    }

    public void setPlantNumber(String plantNumber) {
        this.plantNumber = plantNumber;
    }
}
