/*
 * A list reply for configurations: a status flag plus a list of DataBean rows. Each row carries
 * id, name and versionId, the same three strings that CarConfig's constructor takes.
 */
package com.norravex.bhs.beans;

import java.util.List;

/**
 * List reply of the configurations of one car version.
 */
public class CarConfigDB {
    private boolean status;
    /**
     * Stays null until setData is called, so code that iterates it has to handle null.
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
     * One configuration row; versionId ties it back to the version the list was asked for.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String versionId;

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

        public String getVersionId() {
            return versionId;
        }

        public void setVersionId(String versionId) {
            this.versionId = versionId;
        }
    }
}
