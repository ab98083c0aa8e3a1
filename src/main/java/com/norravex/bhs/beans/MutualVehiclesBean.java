/*
 * Describes one vehicle entry with five string fields: plate, vehicle id, config name, display
 * order and picture URL. As a Parcelable it can be passed between Android components.
 * writeToParcel and the protected Parcel constructor move the five fields in one fixed order, and
 * CREATOR rebuilds instances from that stream.
 */
package com.norravex.bhs.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 我的夥伴
 */
public class MutualVehiclesBean implements Parcelable {

    private String plateNo;
    private String  vehicleId;
    private String configName;
    /**
     * displayOrder is a string, so sorting on it compares text: "10" sorts before "9" unless the
     * caller parses it first.
     */
    private String displayOrder;
    private String pictureUrl;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public String getDisplayOrder() {
        return displayOrder;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }


    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one is
     * written out for code that builds empty instances.
     */
    public MutualVehiclesBean() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the read order in the Parcel constructor exactly; a new
        // field has to be added at the same position in both places.
        dest.writeString(this.plateNo);
        dest.writeString(this.vehicleId);
        dest.writeString(this.configName);
        dest.writeString(this.displayOrder);
        dest.writeString(this.pictureUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected MutualVehiclesBean(Parcel in) {
        this.plateNo = in.readString();
        this.vehicleId = in.readString();
        this.configName = in.readString();
        this.displayOrder = in.readString();
        this.pictureUrl = in.readString();
    }

    public static final Parcelable.Creator<MutualVehiclesBean> CREATOR = new Parcelable.Creator<MutualVehiclesBean>() {
        @Override
        public MutualVehiclesBean createFromParcel(Parcel source) {return new MutualVehiclesBean(source); }

        @Override
        public MutualVehiclesBean[] newArray(int size) {
            return new MutualVehiclesBean[size];
        }
    };

}
