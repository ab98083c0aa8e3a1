/*
 * Models a result with a count, a message, a status flag and a list of DataBean entries. Each
 * DataBean holds four totals and a list of MileagesBean records with day, duration, mileage and
 * time. Only the two nested classes implement Parcelable. Each one writes its fields to a Parcel
 * in a fixed order, its Parcel constructor reads them back in that same order, and its CREATOR
 * field links the two for the Android framework.
 */
package com.norravex.bhs.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * CalendarDB does not implement Parcelable, so only its DataBean elements, not the wrapper itself,
 * can be written to a Parcel directly.
 */
public class CalendarDB {

    private int count;
    private String message;
    private boolean status;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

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
     * Because the class is static, a DataBean needs no enclosing CalendarDB instance, which lets
     * CREATOR build one from a Parcel alone.
     */
    public static class DataBean  implements Parcelable {

        private double totalDuration;
        private double totalMileage;
        private double averageSpeed;
        private double deviceMileage;
        /**
         * Null until it is set; after a Parcel round trip it is never null, because the Parcel
         * constructor always assigns a fresh ArrayList first.
         */
        private List<MileagesBean> mileages;

        @Override
        public String toString() {
            return "DataBean{" +
                    "totalDuration=" + totalDuration +
                    ", totalMileage=" + totalMileage +
                    ", averageSpeed=" + averageSpeed +
                    ", deviceMileage=" + deviceMileage +
                    ", mileages=" + mileages +
                    '}';
        }

        public double getAverageSpeed() {
            return averageSpeed;
        }

        public void setAverageSpeed(double averageSpeed) {
            this.averageSpeed = averageSpeed;
        }

        public double getDeviceMileage() {
            return deviceMileage;
        }

        public void setDeviceMileage(double deviceMileage) {
            this.deviceMileage = deviceMileage;
        }

        public double getTotalDuration() {
            return totalDuration;
        }

        public void setTotalDuration(double totalDuration) {
            this.totalDuration = totalDuration;
        }

        public double getTotalMileage() {
            return totalMileage;
        }

        public void setTotalMileage(double totalMileage) {
            this.totalMileage = totalMileage;
        }

        public List<MileagesBean> getMileages() {
            return mileages;
        }

        public void setMileages(List<MileagesBean> mileages) {
            this.mileages = mileages;
        }





        public static class MileagesBean  implements Parcelable {

            private int day;
            private double duration;
            private double mileage;
            private String time;

            @Override
            public String toString() {
                return "MileagesBean{" +
                        "day=" + day +
                        ", duration=" + duration +
                        ", mileage=" + mileage +
                        ", time='" + time + '\'' +
                        '}';
            }

            public int getDay() {
                return day;
            }

            public void setDay(int day) {
                this.day = day;
            }

            public double getDuration() {
                return duration;
            }

            public void setDuration(double duration) {
                this.duration = duration;
            }

            public double getMileage() {
                return mileage;
            }

            public void setMileage(double mileage) {
                this.mileage = mileage;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }


            /**
             * Returns 0 because no field is a file descriptor.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes day, duration, mileage and time in this exact order and with these types; the
             * Parcel constructor must read the same sequence, or every later value lands in the
             * wrong field.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.day);
                dest.writeDouble(this.duration);
                dest.writeDouble(this.mileage);
                // writeString accepts null and readString returns it, so a null time survives the
                // round trip.
                dest.writeString(this.time);
            }

            /**
             * Java supplies no default constructor once the Parcel constructor exists, so this
             * empty one keeps field-by-field construction possible.
             */
            public MileagesBean() {
            }

            protected MileagesBean(Parcel in) {
                this.day = in.readInt();
                this.duration = in.readDouble();
                this.mileage = in.readDouble();
                this.time = in.readString();
            }

            /**
             * The framework looks this field up by the name CREATOR when unparceling, so it must
             * stay public, static and named exactly so.
             */
            public static final Parcelable.Creator<MileagesBean> CREATOR = new Parcelable.Creator<MileagesBean>() {
                @Override
                public MileagesBean createFromParcel(Parcel source) {
                    return new MileagesBean(source);
                }

                @Override
                public MileagesBean[] newArray(int size) {
                    return new MileagesBean[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * writeList writes the element count, or -1 for a null list, and then each element with a
         * type tag; a Parcelable element is followed by its class name and its own writeToParcel
         * output.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(this.totalDuration);
            dest.writeDouble(this.totalMileage);
            dest.writeDouble(this.averageSpeed);
            dest.writeDouble(this.deviceMileage);
            dest.writeList(this.mileages);
        }

        public DataBean() {
        }

        /**
         * Position is the only key in a Parcel, so the four doubles are read in write order before
         * the list.
         */
        protected DataBean(Parcel in) {
            this.totalDuration = in.readDouble();
            this.totalMileage = in.readDouble();
            this.averageSpeed = in.readDouble();
            this.deviceMileage = in.readDouble();
            // readList appends into the list it is given, which is why a fresh ArrayList is
            // created first; the MileagesBean class loader lets it resolve the class name stored
            // with each element.
            this.mileages = new ArrayList<MileagesBean>();
            in.readList(this.mileages, MileagesBean.class.getClassLoader());
        }

        /**
         * Creator here is Parcelable.Creator, inherited as a member type because DataBean
         * implements Parcelable; MileagesBean spells the same type out in full.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
