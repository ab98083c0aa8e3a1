/*
 * Holds one vehicle license recognition result as seven plain strings. Each field has a getter and
 * a setter, and nothing is validated or derived, so any field stays null until it is set.
 */
package com.norravex.bhs.beans;

/**
 * 行驶证信息
 */
public class VehicleLicenseBeans {
     private String FactoryVersion;//发动机型号
     private String EngineNumber;//发动机号
     private String PlateNumber;//车牌号
     private String VinNumber;//车架号
     private String Status;//识别状态
     private String WebUrl;//车照片地址
     private String ImageId;//行驶证识别业务ID


    /**
     * The fields start with a capital letter and the accessor parameters are lower camel case, so
     * each setter can assign the field directly without "this.": the parameter never hides the
     * field.
     */
    public String getFactoryVersion() {
        return FactoryVersion;
    }

    public void setFactoryVersion(String factoryVersion) {
        FactoryVersion = factoryVersion;
    }

    public String getEngineNumber() {
        return EngineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        EngineNumber = engineNumber;
    }

    public String getPlateNumber() {
        return PlateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        PlateNumber = plateNumber;
    }

    public String getVinNumber() {
        return VinNumber;
    }

    public void setVinNumber(String vinNumber) {
        VinNumber = vinNumber;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public void setWebUrl(String webUrl) {
        WebUrl = webUrl;
    }

    /**
     * ImageId is held as a string, like every other field, so callers compare and pass it as text
     * rather than as a number.
     */
    public String getImageId() {
        return ImageId;
    }

    public void setImageId(String imageId) {
        ImageId = imageId;
    }
}
