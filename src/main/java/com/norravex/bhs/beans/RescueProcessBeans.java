package com.norravex.bhs.beans;

/**
 * One step of a rescue order, from RescueApi.getRescueProgressList.
 */
public class RescueProcessBeans {
    private String content;
    private long createTime;

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }
}
