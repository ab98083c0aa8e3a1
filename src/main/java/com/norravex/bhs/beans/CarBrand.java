package com.norravex.bhs.beans;

/**
 * A car brand in the brand picker: lowercased name, its pinyin (for sorting and search) and id.
 */
public class CarBrand {
    private String name;
    private String pinyi;
    private String brandID;

    public CarBrand(String name, String pinyi, String brandID) {
        this.name = name;
        this.pinyi = pinyi;
        this.brandID = brandID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyi() {
        return pinyi;
    }

    public void setPinyi(String pinyi) {
        this.pinyi = pinyi;
    }

    public String getBrandID() {
        return brandID;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }
}
