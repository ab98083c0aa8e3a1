/*
 * The bookable-slot reply for one shop day: status and message wrap a DataBean that holds two
 * TimeBean lists. Each TimeBean pairs a time with its label and two flags, isEnable and isFull.
 * The two flags are stored independently, so a slot can be enabled and full at once.
 */
package com.norravex.bhs.beans;

import java.util.List;

/**
 * Bookable times of a shop on one day.
 */
public class ChooseTimeBeans {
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

    /**
     * list1 holds the morning slots, list2 the afternoon ones.
     */
    public static class DataBean {
        /**
         * Both lists are null until set, so check each one before iterating.
         */
        private List<TimeBean> list1;
        private List<TimeBean> list2;

        public List<TimeBean> getList1() {
            return list1;
        }

        public void setList1(List<TimeBean> list1) {
            this.list1 = list1;
        }

        public List<TimeBean> getList2() {
            return list2;
        }

        public void setList2(List<TimeBean> list2) {
            this.list2 = list2;
        }

        /**
         * One slot; time is epoch milliseconds, desc its label.
         */
        public static class TimeBean {
            private long time;
            private String desc;
            private boolean isEnable;
            /**
             * Both flags default to false, so an unset slot reads as disabled and not full.
             */
            private boolean isFull;

            public long getTime() {
                return time;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            /**
             * The doubled "is" in isIsEnable and isIsFull comes from fields already named isEnable
             * and isFull. The setters match as setIsEnable and setIsFull.
             */
            public boolean isIsEnable() {
                return isEnable;
            }

            public void setIsEnable(boolean isEnable) {
                this.isEnable = isEnable;
            }

            public boolean isIsFull() {
                return isFull;
            }

            public void setIsFull(boolean isFull) {
                this.isFull = isFull;
            }
        }
    }
}
