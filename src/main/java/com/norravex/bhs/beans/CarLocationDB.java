/*
 * Holds one location record: device and group ids, coordinates, speed, direction, time, address,
 * signal strength, names and eight boolean flags. It can be written to an Android Parcel and
 * rebuilt from one. writeToParcel and the Parcel constructor handle all 24 fields in one matching
 * order with matching types. The Parcel stores no field names, so any mismatch shifts every value
 * after it.
 */
package com.norravex.bhs.beans;

import android.os.Parcel;
import android.os.Parcelable;

public class CarLocationDB implements Parcelable {

    private String deviceCode;
    private boolean lbsOnly;
    private boolean positioned;
    private String groupId;
    private String groupName;
    private int vehicleType;
    private long time;
    private double lon;
    private double lat;
    private double speed;
    private float direction;
    /**
     * For isFortify, isMotorcycle and isBatteryCar the accessors drop the is prefix, as in
     * isFortify/setFortify. A tool that reads accessors sees the property fortify, while one that
     * reads fields sees isFortify, so the two produce different keys.
     */
    private boolean isFortify;
    private boolean hasObd;
    private String address;
    private int signalStrength;
    private String id;
    private String vinNumber;
    private String aliasName;
    private String plateNumber;
    private boolean invisible;
    private String logo;
    private boolean isMotorcycle;
    private boolean isBatteryCar;
    private boolean hasDevice;

    /**
     * The accessors for hasDevice come first in the class, but the field is written and read last;
     * accessor order has no effect on the Parcel layout.
     */
    public boolean isHasDevice() {
        return hasDevice;
    }

    public void setHasDevice(boolean hasDevice) {
        this.hasDevice = hasDevice;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public boolean isLbsOnly() {
        return lbsOnly;
    }

    public void setLbsOnly(boolean lbsOnly) {
        this.lbsOnly = lbsOnly;
    }

    public boolean isPositioned() {
        return positioned;
    }

    public void setPositioned(boolean positioned) {
        this.positioned = positioned;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public void setVehicleType(int vehicleType) {
        this.vehicleType = vehicleType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public boolean isFortify() {
        return isFortify;
    }

    public void setFortify(boolean fortify) {
        isFortify = fortify;
    }

    public boolean isHasObd() {
        return hasObd;
    }

    public void setHasObd(boolean hasObd) {
        this.hasObd = hasObd;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVinNumber() {
        return vinNumber;
    }

    public void setVinNumber(String vinNumber) {
        this.vinNumber = vinNumber;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public boolean isInvisible() {
        return invisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isMotorcycle() {
        return isMotorcycle;
    }

    public void setMotorcycle(boolean motorcycle) {
        isMotorcycle = motorcycle;
    }

    public boolean isBatteryCar() {
        return isBatteryCar;
    }

    public void setBatteryCar(boolean batteryCar) {
        isBatteryCar = batteryCar;
    }

    /**
     * Only plateNumber and isMotorcycle are printed; coordinates, ids and the other flags never
     * appear in this output.
     */
    @Override
    public String toString() {
        return "{" +
                "plateNumber=" + plateNumber +
                ", isMotorcycle=" + isMotorcycle +
                '}';
    }




    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.deviceCode);
        // Each boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.lbsOnly ? (byte) 1 : (byte) 0);
        dest.writeByte(this.positioned ? (byte) 1 : (byte) 0);
        dest.writeString(this.groupId);
        dest.writeString(this.groupName);
        dest.writeInt(this.vehicleType);
        // time goes through writeLong and readLong; reading it with readInt would take only part
        // of it and shift every later read.
        dest.writeLong(this.time);
        dest.writeDouble(this.lon);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.speed);
        // direction is a float while its neighbours are doubles, so it needs writeFloat here and
        // readFloat in the constructor to keep the widths aligned.
        dest.writeFloat(this.direction);
        dest.writeByte(this.isFortify ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasObd ? (byte) 1 : (byte) 0);
        // writeString accepts null and readString returns null for it, so address and the other
        // strings may be unset.
        dest.writeString(this.address);
        dest.writeInt(this.signalStrength);
        dest.writeString(this.id);
        dest.writeString(this.vinNumber);
        dest.writeString(this.aliasName);
        dest.writeString(this.plateNumber);
        dest.writeByte(this.invisible ? (byte) 1 : (byte) 0);
        dest.writeString(this.logo);
        dest.writeByte(this.isMotorcycle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isBatteryCar ? (byte) 1 : (byte) 0);
        // hasDevice is written last and read last; a new field has to go at the same position in
        // both this method and the Parcel constructor.
        dest.writeByte(this.hasDevice ? (byte) 1 : (byte) 0);
    }

    public CarLocationDB() {
    }

    /**
     * The constructor is protected, so it is reached through CREATOR, through subclasses and from
     * classes in this package.
     */
    protected CarLocationDB(Parcel in) {
        this.deviceCode = in.readString();
        // The != 0 test turns any nonzero byte into true, so only a written 0 reads back as false.
        this.lbsOnly = in.readByte() != 0;
        this.positioned = in.readByte() != 0;
        this.groupId = in.readString();
        this.groupName = in.readString();
        this.vehicleType = in.readInt();
        this.time = in.readLong();
        this.lon = in.readDouble();
        this.lat = in.readDouble();
        this.speed = in.readDouble();
        this.direction = in.readFloat();
        this.isFortify = in.readByte() != 0;
        this.hasObd = in.readByte() != 0;
        this.address = in.readString();
        this.signalStrength = in.readInt();
        this.id = in.readString();
        this.vinNumber = in.readString();
        this.aliasName = in.readString();
        this.plateNumber = in.readString();
        this.invisible = in.readByte() != 0;
        this.logo = in.readString();
        this.isMotorcycle = in.readByte() != 0;
        this.isBatteryCar = in.readByte() != 0;
        this.hasDevice = in.readByte() != 0;
    }

    /**
     * The framework reads this field by the name CREATOR through reflection when unparceling, so
     * it must remain public, static and named exactly so.
     */
    public static final Creator<CarLocationDB> CREATOR = new Creator<CarLocationDB>() {
        @Override
        public CarLocationDB createFromParcel(Parcel source) {
            return new CarLocationDB(source);
        }

        @Override
        public CarLocationDB[] newArray(int size) {
            return new CarLocationDB[size];
        }
    };
}
