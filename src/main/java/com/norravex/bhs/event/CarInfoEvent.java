/*
 * Carries a car's number, id, shop name, shop id, alias and logo as strings, all fixed at
 * construction.
 */
package com.norravex.bhs.event;

/**
 * 车辆id  车牌号  店名   店id
 */
public class CarInfoEvent {
    private String carNumber;
    private String carId;
    private String shopName;
    private String shopId;
    private String alias;
    private String logo;

    /**
     * The argument order differs from the field order, with shopName second and carId third, so a
     * call of ("A1", "Shop", "9", "3", …) yields carId "9" and shopId "3".
     */
    public CarInfoEvent(String carNumber, String shopName,String carId, String shopId,String alias,String logo) {
        this.carNumber = carNumber;
        this.carId = carId;
        this.shopName =shopName;
        this.shopId = shopId;
        this.alias = alias;
        this.logo = logo;

    }
    public String getAlias(){return alias;}
    public String getCarNumber(){
        return this.carNumber;
    }
    public String getCarId() {
        return carId;
    }




    public String getShopName() {
        return shopName;
    }

    public String getShopId() {
        return shopId;
    }

    public String getLogo() {
        return logo;
    }
}
