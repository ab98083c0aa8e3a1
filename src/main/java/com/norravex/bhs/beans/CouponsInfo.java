/*
 * A coupon record that Android can pass between components as a Parcelable. The Parcel constructor
 * and writeToParcel must handle the same sixteen fields in the same order, because a Parcel is
 * read back purely by position. The setters for the three effective* fields turn null into 0L, so
 * code that only uses those setters never stores a null there. The remaining accessors read and
 * write fields directly, with no checks.
 */
package com.norravex.bhs.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Built either with the no-arg constructor followed by setters, or from a Parcel through CREATOR.
 */
public class CouponsInfo implements Parcelable {
    private String id;
    private int type;
    private String name;
    private double faceValue;
    private int totalCount;
    private int buyPrice;
    private int buyCredit;
    private double maxMortgagePrice;
    private int minPayPrice;
    private String remark;
    /**
     * The three effective* fields start at 0L rather than null, so a new instance returns 0 from
     * their getters even before any setter runs.
     */
    private Long effectiveBegin = 0L;
    private Long effectiveEnd = 0L;
    private Long effectiveDay = 0L;

    /**
     * receiveCount, state and isReceive come after the coupon terms in both parcel methods; a new
     * field must be added at the same position in both methods.
     */
    private int receiveCount;
    private int state;
    private boolean isReceive;

    public CouponsInfo() {
    }

    /**
     * Reads each value in exactly the order writeToParcel writes it. If one read is moved or
     * type-swapped, every later field gets the wrong bytes, for example name would receive the
     * bytes of type.
     */
    protected CouponsInfo(Parcel in) {
        id = in.readString();
        type = in.readInt();
        name = in.readString();
        faceValue = in.readDouble();
        totalCount = in.readInt();
        buyPrice = in.readInt();
        buyCredit = in.readInt();
        maxMortgagePrice = in.readDouble();
        minPayPrice = in.readInt();
        remark = in.readString();
        // readValue takes the type tag that writeValue stored, so a null Long comes back as null;
        // readLong has no way to express null.
        effectiveBegin = (Long) in.readValue(Long.class.getClassLoader());
        effectiveEnd = (Long) in.readValue(Long.class.getClassLoader());
        effectiveDay = (Long) in.readValue(Long.class.getClassLoader());
        receiveCount = in.readInt();
        state = in.readInt();
        // The boolean travels as a byte, 1 for true and 0 for false, and any non-zero byte reads
        // back as true.
        isReceive = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field by name when it unparcels a CouponsInfo;
     * createFromParcel hands the work to the protected constructor.
     */
    public static final Creator<CouponsInfo> CREATOR = new Creator<CouponsInfo>() {
        @Override
        public CouponsInfo createFromParcel(Parcel in) {
            return new CouponsInfo(in);
        }

        @Override
        public CouponsInfo[] newArray(int size) {
            return new CouponsInfo[size];
        }
    };

    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public double getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(double faceValue) {
        this.faceValue = faceValue;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getBuyPrice() {
        return buyPrice;
    }

    public void setBuyPrice(int buyPrice) {
        this.buyPrice = buyPrice;
    }

    public int getBuyCredit() {
        return buyCredit;
    }

    public void setBuyCredit(int buyCredit) {
        this.buyCredit = buyCredit;
    }

    public double getMaxMortgagePrice() {
        return maxMortgagePrice;
    }

    public void setMaxMortgagePrice(double maxMortgagePrice) {
        this.maxMortgagePrice = maxMortgagePrice;
    }

    public int getMinPayPrice() {
        return minPayPrice;
    }

    public void setMinPayPrice(int minPayPrice) {
        this.minPayPrice = minPayPrice;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getEffectiveBegin() {
        return effectiveBegin;
    }

    /**
     * A null argument is stored as 0L instead, so a caller that unboxes getEffectiveBegin() does
     * not hit a null. For example, setEffectiveBegin(null) followed by getEffectiveBegin() returns
     * 0.
     */
    public void setEffectiveBegin(Long effectiveBegin) {
        if (effectiveBegin == null) {
            this.effectiveBegin = 0L;
        } else {
            this.effectiveBegin = effectiveBegin;
        }

    }

    public Long getEffectiveEnd() {
        return effectiveEnd;
    }

    /**
     * Same null-to-0L rule as setEffectiveBegin.
     */
    public void setEffectiveEnd(Long effectiveEnd) {
        if (effectiveEnd == null) {
            this.effectiveEnd = 0L;
        } else {
            this.effectiveEnd = effectiveEnd;
        }

    }

    public Long getEffectiveDay() {
        return effectiveDay;
    }

    /**
     * Same null-to-0L rule as setEffectiveBegin.
     */
    public void setEffectiveDay(Long effectiveDay) {
        if (effectiveDay == null) {
            this.effectiveDay = 0L;
        } else {
            this.effectiveDay = effectiveDay;
        }

    }

    public int getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(int receiveCount) {
        this.receiveCount = receiveCount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the exact order the Parcel constructor reads; keep the two lists in step.
        dest.writeString(id);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeDouble(faceValue);
        dest.writeInt(totalCount);
        dest.writeInt(buyPrice);
        dest.writeInt(buyCredit);
        dest.writeDouble(maxMortgagePrice);
        dest.writeInt(minPayPrice);
        dest.writeString(remark);
        // writeValue stores a type tag and then the Long, which is what allows readValue to
        // restore null.
        dest.writeValue(effectiveBegin);
        dest.writeValue(effectiveEnd);
        dest.writeValue(effectiveDay);
        dest.writeInt(receiveCount);
        dest.writeInt(state);
        dest.writeByte((byte) (isReceive ? 1 : 0));
    }
}
