/*
 * Holds a reply code, a message and a list of orders, each an id with an int status, all mutable
 * through plain accessors.
 */
package com.norravex.bhs.beans;

import java.util.List;

public class MotoJQXOrderTipsBean {
    /**
     * A plain int that reads 0 when unset.
     */
    private int code;
    private String msg;
    /**
     * Null when unset; check it before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String orderId;
        /**
         * Reads 0 when unset; the bean attaches no meaning to any value.
         */
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
