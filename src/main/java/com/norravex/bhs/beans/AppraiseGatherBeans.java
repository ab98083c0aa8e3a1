/*
 * Reply holder with a status flag and one DataBean of counts, and no message field; if data is
 * absent, getData() returns null and has to be checked before any count is read.
 */
package com.norravex.bhs.beans;

/**
 * Review counts of a product, by kind.
 */
public class AppraiseGatherBeans {
    private boolean status;
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Five independent int counts that read 0 when the reply leaves them out. all is its own
     * field, not computed here, so nothing keeps it equal to the sum of youtu, haopin, zhongpin
     * and chapin.
     */
    public static class DataBean {
        private int all;
        private int youtu;
        private int haopin;
        private int zhongpin;
        private int chapin;

        public int getAll() {
            return all;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public int getYoutu() {
            return youtu;
        }

        public void setYoutu(int youtu) {
            this.youtu = youtu;
        }

        public int getHaopin() {
            return haopin;
        }

        public void setHaopin(int haopin) {
            this.haopin = haopin;
        }

        public int getZhongpin() {
            return zhongpin;
        }

        public void setZhongpin(int zhongpin) {
            this.zhongpin = zhongpin;
        }

        public int getChapin() {
            return chapin;
        }

        public void setChapin(int chapin) {
            this.chapin = chapin;
        }
    }
}
