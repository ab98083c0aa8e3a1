package com.norravex.bhs.beans;

/**
 * Reply of MotoJQXApi.getMotoOrderCount: data is the user's order count.
 */
public class MotoJQXCountBean {
    private int code;
    private String msg;
    private Integer data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getData() {
        return data;
    }
}
