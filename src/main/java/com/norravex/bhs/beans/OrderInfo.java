/*
 * Keeps an id, a remark, a nullable creation time and an int count named intergal, each behind a
 * plain getter and setter.
 */
package com.norravex.bhs.beans;

public class OrderInfo {
    private String id;
    private String remark;
    /**
     * Boxed, so null means unset; unboxing a null into a long throws.
     */
    private Long createTime;
    private int intergal;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public int getIntergal() {
        return intergal;
    }

    public void setIntergal(int intergal) {
        this.intergal = intergal;
    }
}
