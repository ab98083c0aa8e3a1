/*
 * Wraps a vehicle-detail reply: a status flag and one DataBean. The DataBean holds the speed limit
 * as text, total mileage, city, query time, the violation totals and a list of ConditionsBean live
 * readings. The nested classes only store values. ConditionsBean.type is used elsewhere as an
 * array index, so its usable range is bounded by that array.
 */
package com.norravex.bhs.beans;

import java.util.List;

/**
 * Vehicle detail: speed limit, mileage, traffic-violation summary and live conditions.
 */
public class CarInformationDB {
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

    public static class DataBean {
        /**
         * The speed limit is kept as a String, not a number, so it is shown as received and must
         * be parsed before any arithmetic.
         */
        private String overspeed;
        private double totalMileage;
        private String cityName;
        private long queryTime;
        /**
         * The three totals are ints, so an absent value reads 0 and none of them can carry a
         * fractional amount.
         */
        private int totalPrice;
        private int totalFen;
        private int totalCount;
        /**
         * Null until setConditions is called. A null list and an empty list both mean no readings,
         * but only the empty one can be iterated without a check.
         */
        private List<ConditionsBean> conditions;

        public String getOverspeed() {
            return overspeed;
        }

        public void setOverspeed(String overspeed) {
            this.overspeed = overspeed;
        }

        public double getTotalMileage() {
            return totalMileage;
        }

        public void setTotalMileage(double totalMileage) {
            this.totalMileage = totalMileage;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public long getQueryTime() {
            return queryTime;
        }

        public void setQueryTime(long queryTime) {
            this.queryTime = queryTime;
        }

        public int getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(int totalPrice) {
            this.totalPrice = totalPrice;
        }

        public int getTotalFen() {
            return totalFen;
        }

        public void setTotalFen(int totalFen) {
            this.totalFen = totalFen;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ConditionsBean> getConditions() {
            return conditions;
        }

        public void setConditions(List<ConditionsBean> conditions) {
            this.conditions = conditions;
        }

        /**
         * One live reading; type indexes the adapter icon array.
         */
        public static class ConditionsBean {
            /**
             * Because it is used as an array index, a value outside that array's bounds raises
             * ArrayIndexOutOfBoundsException where it is read. It defaults to 0, which selects the
             * first element.
             */
            private int type;
            private String name;
            private double value;
            private String refer;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getValue() {
                return value;
            }

            public void setValue(double value) {
                this.value = value;
            }

            public String getRefer() {
                return refer;
            }

            public void setRefer(String refer) {
                this.refer = refer;
            }
        }
    }
}
