/*
 * Holds one list reply: a status flag and a list of DataBean entries, each with an id, a name and
 * a bitwise int. The same shape serves brands, factories and versions, so which kind the entries
 * are depends on the request that produced the reply, not on this class.
 */
package com.norravex.bhs.beans;

import java.util.List;

/**
 * List reply of car brands, factories or versions.
 */
public class CarBrandDB {
    /**
     * Defaults to false until set, and no setter checks it against data.
     */
    private boolean status;
    /**
     * Null until setData is called; the setter stores the given list reference as it is.
     */
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * bitwise 4 marks a motorcycle brand.
     */
    public static class DataBean {
        private String id;
        private String name;
        private int bitwise;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getBitwise() {
            return bitwise;
        }

        public void setBitwise(int bitwise) {
            this.bitwise = bitwise;
        }
    }
}
