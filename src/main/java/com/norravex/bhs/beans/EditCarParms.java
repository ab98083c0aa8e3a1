/*
 * Carries the edited car's configId, plateNumber, vin and engine as plain strings. Nothing is
 * validated here, so any format checks on the plate or VIN have to happen before the object is
 * filled.
 */
package com.norravex.bhs.beans;

/**
 * Request body for editing a car.
 */
public class EditCarParms {
    private String configId;
    private String plateNumber;
    private String vin;
    private String engine;

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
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
}
