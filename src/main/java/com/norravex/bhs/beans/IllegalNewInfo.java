/*
 * Holds a page of violations: three totals plus a list of ListBean items, all mutable through
 * plain accessors. Only ListBean implements Serializable; the outer class does not. A single item
 * can therefore be serialized on its own, but a whole page cannot. The totals are stored fields.
 * Nothing here sums the list into them, so they can differ from the values in the current list.
 */
package com.norravex.bhs.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Page of traffic violations of a car.
 */
public class IllegalNewInfo {
    /**
     * Reported count, independent of list.size(), which may hold only the current page.
     */
    private int totalCount;
    private int totalMoney;
    private int totalScore;
    /**
     * Null when unset; callers iterate only after a null check.
     */
    private List<ListBean> list;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(int totalMoney) {
        this.totalMoney = totalMoney;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One violation; state 1 and 2 are handling states; selected is kept by the list only.
     */
    public static class ListBean implements Serializable {
        /**
         * Every field is a String, long, int or boolean, so an item serializes without further
         * requirements.
         */
        private String id;
        private String vehicleId;
        private String plateNumber;
        private String city;
        private String address;
        /**
         * Stored as given; the bean applies no unit or time-zone conversion.
         */
        private long time;
        private long createTime;
        private String action;
        /**
         * The money, serviceFee and lateFee fields below are separate ints; no total per item is
         * computed here.
         */
        private int score;
        private int money;
        private int serviceFee;
        private int lateFee;
        /**
         * Reads 0 when unset, which is neither handling state 1 nor 2.
         */
        private int state;
        /**
         * Set independently of state; nothing here ties the two together.
         */
        private boolean canHandle;
        /**
         * Not transient, so a serialized item carries its current selection with it.
         */
        private boolean selected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getPlateNumber() {
            return plateNumber;
        }

        public void setPlateNumber(String plateNumber) {
            this.plateNumber = plateNumber;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(int serviceFee) {
            this.serviceFee = serviceFee;
        }

        public int getLateFee() {
            return lateFee;
        }

        public void setLateFee(int lateFee) {
            this.lateFee = lateFee;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public boolean isCanHandle() {
            return canHandle;
        }

        public void setCanHandle(boolean canHandle) {
            this.canHandle = canHandle;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
