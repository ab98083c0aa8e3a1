/*
 * Holds one product as four mutable fields with plain accessors; values are stored unchanged.
 */
package com.norravex.bhs.beans;

/**
 * A hot product of the shop.
 */
public class HotProductBean {
    private int id;
    private String image;
    /**
     * The snake-case name carries into getStore_name and setStore_name.
     */
    private String store_name;
    /**
     * Kept as a String, so it is shown as given and must be parsed before any arithmetic.
     */
    private String price;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
