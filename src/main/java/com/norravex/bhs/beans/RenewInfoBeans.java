/*
 * Holds one renewal order and passes it between Android components as a Parcelable. It carries
 * owner and vehicle identity, timestamps for creation and the service period with their display
 * strings, the amounts, and the contract type. writeToParcel writes all fields in one fixed
 * sequence, and the protected Parcel constructor reads them back in that same sequence; CREATOR
 * calls that constructor. The public no-arg constructor and the setters build instances field by
 * field.
 */
package com.norravex.bhs.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 续保保单
 */
public class RenewInfoBeans implements Parcelable {
    /**
     * type starts at 0 for instances built with the no-arg constructor. When an instance is read
     * from a Parcel, type is overwritten by the last int in the stream.
     */
    private int type = 0;
    private String orderId;
    private String ownerName;
    private String cardNumber;
    private String moblie;
    private String plateNumber;
    private String factoryNumber;
    private String engineNumber;
    private String vin;
    /**
     * Each time is stored twice: as a long and as a ready-made description string. Each setter
     * changes only its own half of the pair, so a caller that sets createTime must also set
     * createTimeDesc if both are displayed.
     */
    private long createTime;
    private String createTimeDesc;
    private long serviceStart;
    private String serviceStartDesc;
    private long serviceEnd;
    private String serviceEndDesc;
    /**
     * year is a double, so it can hold fractional values such as 1.5.
     */
    private double year;
    private String beneficiary;
    /**
     * The amounts are doubles, so comparing paidAmount with receivableAmount can show tiny
     * rounding differences; comparisons should allow for that.
     */
    private double depreciationAmount;
    private double insuredAmount;
    private double totalAmount;
    private double receivableAmount;
    private double paidAmount;
    private int  contractType;

    /**
     * This constructor is needed explicitly because declaring the Parcel constructor removes the
     * implicit one.
     */
    public RenewInfoBeans() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel carries no field
     * names, so a mismatch silently shifts every later value into the wrong field. type is read
     * last here even though it is declared first, which matches its position at the end of
     * writeToParcel.
     */
    protected RenewInfoBeans(Parcel in) {
        orderId = in.readString();
        ownerName = in.readString();
        cardNumber = in.readString();
        moblie = in.readString();
        plateNumber = in.readString();
        factoryNumber = in.readString();
        engineNumber = in.readString();
        vin = in.readString();
        createTime = in.readLong();
        createTimeDesc = in.readString();
        serviceStart = in.readLong();
        serviceStartDesc = in.readString();
        serviceEnd = in.readLong();
        serviceEndDesc = in.readString();
        year = in.readDouble();
        beneficiary = in.readString();
        depreciationAmount = in.readDouble();
        insuredAmount = in.readDouble();
        totalAmount = in.readDouble();
        receivableAmount = in.readDouble();
        paidAmount = in.readDouble();
        // contractType and type are both ints, so swapping these two reads would raise no error
        // but would exchange their values.
        contractType = in.readInt();
        type = in.readInt();
    }

    /**
     * CREATOR is the static field the Android framework looks up to rebuild instances from a
     * Parcel. newArray only allocates an array of nulls.
     */
    public static final Creator<RenewInfoBeans> CREATOR = new Creator<RenewInfoBeans>() {
        @Override
        public RenewInfoBeans createFromParcel(Parcel in) {
            return new RenewInfoBeans(in);
        }

        @Override
        public RenewInfoBeans[] newArray(int size) {
            return new RenewInfoBeans[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    /**
     * The accessor names follow the field spelling moblie, so callers and any name-based
     * serializer must use that spelling.
     */
    public String getMoblie() {
        return moblie;
    }

    public void setMoblie(String moblie) {
        this.moblie = moblie;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getFactoryNumber() {
        return factoryNumber;
    }

    public void setFactoryNumber(String factoryNumber) {
        this.factoryNumber = factoryNumber;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getCreateTimeDesc() {
        return createTimeDesc;
    }

    public void setCreateTimeDesc(String createTimeDesc) {
        this.createTimeDesc = createTimeDesc;
    }

    public long getServiceStart() {
        return serviceStart;
    }

    public void setServiceStart(long serviceStart) {
        this.serviceStart = serviceStart;
    }

    public String getServiceStartDesc() {
        return serviceStartDesc;
    }

    public void setServiceStartDesc(String serviceStartDesc) {
        this.serviceStartDesc = serviceStartDesc;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public long getServiceEnd() {
        return serviceEnd;
    }

    public void setServiceEnd(long serviceEnd) {
        this.serviceEnd = serviceEnd;
    }

    public String getServiceEndDesc() {
        return serviceEndDesc;
    }

    public void setServiceEndDesc(String serviceEndDesc) {
        this.serviceEndDesc = serviceEndDesc;
    }

    public double getYear() {
        return year;
    }

    public void setYear(double year) {
        this.year = year;
    }

    public String getBeneficiary() {
        return beneficiary;
    }

    public void setBeneficiary(String beneficiary) {
        this.beneficiary = beneficiary;
    }

    public double getDepreciationAmount() {
        return depreciationAmount;
    }

    public void setDepreciationAmount(double depreciationAmount) {
        this.depreciationAmount = depreciationAmount;
    }

    public double getInsuredAmount() {
        return insuredAmount;
    }

    public void setInsuredAmount(double insuredAmount) {
        this.insuredAmount = insuredAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getReceivableAmount() {
        return receivableAmount;
    }

    public void setReceivableAmount(double receivableAmount) {
        this.receivableAmount = receivableAmount;
    }

    public int getContractType() {
        return contractType;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    /**
     * Writes every field with a call typed to it: strings as nullable values, then longs, doubles
     * and ints. A new field must be added here and in the Parcel constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderId);
        dest.writeString(ownerName);
        dest.writeString(cardNumber);
        dest.writeString(moblie);
        dest.writeString(plateNumber);
        dest.writeString(factoryNumber);
        dest.writeString(engineNumber);
        dest.writeString(vin);
        dest.writeLong(createTime);
        dest.writeString(createTimeDesc);
        dest.writeLong(serviceStart);
        dest.writeString(serviceStartDesc);
        dest.writeLong(serviceEnd);
        dest.writeString(serviceEndDesc);
        dest.writeDouble(year);
        dest.writeString(beneficiary);
        dest.writeDouble(depreciationAmount);
        dest.writeDouble(insuredAmount);
        dest.writeDouble(totalAmount);
        dest.writeDouble(receivableAmount);
        dest.writeDouble(paidAmount);
        dest.writeInt(contractType);
        // type goes last, after contractType, which is where the Parcel constructor expects it.
        dest.writeInt(type);
    }

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
