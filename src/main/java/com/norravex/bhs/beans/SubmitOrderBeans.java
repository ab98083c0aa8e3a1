/*
 * Wraps the reply to an order submission: a boolean status, a message and one DataBean with the
 * order's id, a code and an amount. Data stays null until setData runs, so getData() must be
 * checked before its fields are read.
 */
package com.norravex.bhs.beans;

public class SubmitOrderBeans {
    private boolean status;
    private String message;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String id;
        private String code;
        /**
         * A primitive double that reads 0.0 when unset; its unit is not fixed in this class.
         */
        private double amountShis;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public double getAmountShis() {
            return amountShis;
        }

        public void setAmountShis(double amountShis) {
            this.amountShis = amountShis;
        }
    }
}
