/*
 * Holds a distributor id, a token, a telephone number, a separate id and three yes/no flags for
 * order, attachment and registration state, all through plain getters and setters. The booleans
 * start false and the strings null. A new object therefore reports no order, no attachment
 * requirement and no registration until they are set.
 */
package com.norravex.bhs.beans;

public class ThirdPlateBean {
    private String distributorId;
    private String token;
    private boolean isHaveOrder;
    private boolean isNeedFulfillAttachment;
    private String telephone;
    private boolean isRegister;

    public String getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(String distributorId) {
        this.distributorId = distributorId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isHaveOrder() {
        return isHaveOrder;
    }

    public void setHaveOrder(boolean haveOrder) {
        isHaveOrder = haveOrder;
    }

    public boolean isNeedFulfillAttachment() {
        return isNeedFulfillAttachment;
    }

    public void setNeedFulfillAttachment(boolean needFulfillAttachment) {
        isNeedFulfillAttachment = needFulfillAttachment;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public boolean isRegister() {
        return isRegister;
    }

    public void setRegister(boolean register) {
        isRegister = register;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Declared after its accessors but an ordinary private field like the others, and distinct
     * from distributorId.
     */
    private String id;
}
