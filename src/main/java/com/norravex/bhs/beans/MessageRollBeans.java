/*
 * Holds a reply flag, a message and a list of headline DataBean entries, all mutable through plain
 * accessors.
 */
package com.norravex.bhs.beans;

import java.util.List;

/**
 * Headline messages of the car page.
 */
public class MessageRollBeans {
    private boolean status;
    private String message;
    /**
     * Null when unset; check it before iterating.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * type picks the message screen; id is set for a system message with its own page.
     */
    public static class DataBean {
        /**
         * Reads 0 when unset; a reader choosing a screen by type must decide what 0 means.
         */
        private int type;
        /**
         * Null for entries that are not system messages with their own page.
         */
        private String id;
        /**
         * Display text stored as given.
         */
        private String desc;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }
}
