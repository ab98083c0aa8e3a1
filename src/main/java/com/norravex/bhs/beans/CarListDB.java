/*
 * One page of the user's cars: a status flag, the overall total and a list of DataBean rows. Each
 * row holds identity, display and registration fields, the bound shop, and two boolean flags.
 * Because total counts every car while data holds only this page, comparing total with the rows
 * loaded so far tells whether more pages remain.
 */
package com.norravex.bhs.beans;

import java.util.List;

/**
 * Page of the user's cars; total counts all of them.
 */
public class CarListDB {
    private boolean status;
    /**
     * For example, total 25 with two loaded pages of 10 rows each means 5 cars are still to fetch.
     */
    private int total;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * vehicleType 2 and 3 are motorcycles.
     */
    public static class DataBean {
        private String id;
        private String plate;
        private String alias;
        private String logo;
        private String versionName;
        private String vin;
        private String engine;
        /**
         * An int code that defaults to 0 when unset, which is neither 2 nor 3, so an unset row
         * reads as not a motorcycle.
         */
        private int vehicleType;
        private String shopId;
        private String shopName;
        /**
         * Both booleans default to false when the reply leaves them unset.
         */
        private boolean hasDevice;
        private boolean isDefault;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPlate() {
            return plate;
        }

        public void setPlate(String plate) {
            this.plate = plate;
        }

        public String getAlias() {
            return alias;
        }

        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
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

        public int getVehicleType() {
            return vehicleType;
        }

        public void setVehicleType(int vehicleType) {
            this.vehicleType = vehicleType;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public boolean isHasDevice() {
            return hasDevice;
        }

        public void setHasDevice(boolean hasDevice) {
            this.hasDevice = hasDevice;
        }

        /**
         * The doubled prefix comes from the field name isDefault plus the usual is prefix of a
         * boolean getter. The setter is named setIsDefault to match.
         */
        public boolean isIsDefault() {
            return isDefault;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }
    }
}
