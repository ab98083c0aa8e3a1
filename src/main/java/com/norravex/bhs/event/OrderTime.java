/*
 * Value holding a time as a long, a description, and enable and full flags, all set once by the
 * constructor and afterwards only read.
 */
package com.norravex.bhs.event;

public class OrderTime {
    private long time;
    private String desc;
    private boolean enable;
    private boolean full;

    public OrderTime(long time, String desc, boolean enable, boolean full) {
        this.time = time;
        this.desc = desc;
        this.enable = enable;
        this.full = full;
    }

    public long getTime() {
        return time;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isFull() {
        return full;
    }
}
