/*
 * Serializable, so an alarm can travel through Java serialization, for example as an Intent extra,
 * without conversion.
 */
package com.norravex.bhs.beans;

import java.io.Serializable;

/**
 * One vehicle alarm message; createTime is epoch milliseconds.
 */
public class AlarmInfo implements Serializable {
    private String id;
    private String plate;
    private String desc;
    /**
     * createTime is a boxed Long that is null when absent, and unboxing it without a check throws
     * NullPointerException.
     */
    private Long createTime;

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

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
