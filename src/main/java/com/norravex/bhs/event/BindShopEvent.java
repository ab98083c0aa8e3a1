/*
 * Carries one shop id string, fixed at construction with no setter.
 */
package com.norravex.bhs.event;

public class BindShopEvent {
    private String shopId;
    public BindShopEvent(String shopId){
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }
}
