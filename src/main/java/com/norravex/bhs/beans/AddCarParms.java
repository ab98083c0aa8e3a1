/*
 * Plain request holder for five strings sent as set. Nothing here checks or fills any of them, so
 * a field that is never set stays null. configId is held as a string like the others.
 */
package com.norravex.bhs.beans;

/**
 * Request body for adding a car.
 */
public class AddCarParms {
    private String configId;
    private String plate;
    private String vin;
    private String engine;
    private String identifyNumber;

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getPlate() {
        return plate;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getIdentifyNumber() {
        return identifyNumber;
    }

    public void setIdentifyNumber(String identifyNumber) {
        this.identifyNumber = identifyNumber;
    }
}
