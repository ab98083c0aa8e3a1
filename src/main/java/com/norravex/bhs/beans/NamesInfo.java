/*
 * Holds an id, a name and a double price, and can be written to and rebuilt from an Android
 * Parcel; ProductDetailBean carries a list of these in its own parcel through CREATOR.
 */
package com.norravex.bhs.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class NamesInfo implements Parcelable {
    private String id;
    private String name;
    private double price;

    public NamesInfo() {
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them (id, name, price);
     * changing one order without the other shifts every later value.
     */
    protected NamesInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        price = in.readDouble();
    }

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

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeDouble(price);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances and
     * arrays of them.
     */
    public static final Creator<NamesInfo> CREATOR = new Creator<NamesInfo>() {
        @Override
        public NamesInfo createFromParcel(Parcel in) {
            return new NamesInfo(in);
        }

        @Override
        public NamesInfo[] newArray(int size) {
            return new NamesInfo[size];
        }
    };
}
