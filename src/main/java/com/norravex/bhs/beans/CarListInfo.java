/*
 * Holds the id, engineNumber, vinNumber, plateNumber and version strings, two int codes and
 * mileage figures as plain mutable properties with no checks.
 */
package com.norravex.bhs.beans;

public class CarListInfo {

    private int sourceType;
    /**
     * Kept as a raw int; nothing in this class masks or tests its individual bits.
     */
    private int bitwise;

    private String engineNumber;
    private String vinNumber;
    private String id;
    /**
     * A primitive int, so it defaults to 0 and cannot carry a fraction, unlike the Double month
     * figures.
     */
    private int totalMileage;
    /**
     * These boxed Double values stay null until set; unboxing a null one, for example in
     * getMonthMileage() * 2, throws NullPointerException, so callers need a null check.
     */
    private Double monthMileage;
    private Double monthDuration;
    private Double monthSpeedAvg;
    private String plateNumber;
    /**
     * version is a free-form String; nothing here parses or compares it.
     */
    private String version;

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getBitwise() {
        return bitwise;
    }

    public void setBitwise(int bitwise) {
        this.bitwise = bitwise;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getVinNumber() {
        return vinNumber;
    }

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTotalMileage() {
        return totalMileage;
    }

    public void setTotalMileage(int totalMileage) {
        this.totalMileage = totalMileage;
    }

    public Double getMonthMileage() {
        return monthMileage;
    }

    public void setMonthMileage(Double monthMileage) {
        this.monthMileage = monthMileage;
    }

    public Double getMonthDuration() {
        return monthDuration;
    }

    public void setMonthDuration(Double monthDuration) {
        this.monthDuration = monthDuration;
    }

    public Double getMonthSpeedAvg() {
        return monthSpeedAvg;
    }

    public void setMonthSpeedAvg(Double monthSpeedAvg) {
        this.monthSpeedAvg = monthSpeedAvg;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
