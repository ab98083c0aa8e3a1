/*
 * Carries one product's fields and can be written to and rebuilt from an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the same nine fields in the same order.
 * Nested NamesInfo entries are written with writeTypedList and rebuilt through NamesInfo.CREATOR,
 * so the read/write order inside NamesInfo matters too.
 */
package com.norravex.bhs.beans;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

public class ProductDetailBean implements Parcelable {
    private String id;
    private String name;
    private String shopId;
    private String typeDesc;
    private double presentPrice;
    private double obsoletePrice;
    private List<String> pictureList;
    private List<NamesInfo> jsonList;
    /**
     * Boxed so it may be null, which is why it goes through writeValue and readValue rather than
     * writeLong.
     */
    private Long createTime;

    public ProductDetailBean() {
    }

    /**
     * Mirror of writeToParcel, read in the same order; a new field has to be added at the same
     * position in both.
     */
    protected ProductDetailBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        shopId = in.readString();
        typeDesc = in.readString();
        presentPrice = in.readDouble();
        obsoletePrice = in.readDouble();
        // A null list written by writeStringList comes back as null here, not as an empty list.
        pictureList = in.createStringArrayList();
        jsonList = in.createTypedArrayList(NamesInfo.CREATOR);
        // readValue returns the boxed Long that writeValue wrote, or null when null was written;
        // the cast matches that type.
        createTime = (Long) in.readValue(Long.class.getClassLoader());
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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public double getPresentPrice() {
        return presentPrice;
    }

    public void setPresentPrice(double presentPrice) {
        this.presentPrice = presentPrice;
    }

    public double getObsoletePrice() {
        return obsoletePrice;
    }

    public void setObsoletePrice(double obsoletePrice) {
        this.obsoletePrice = obsoletePrice;
    }

    public List<String> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<String> pictureList) {
        this.pictureList = pictureList;
    }

    public List<NamesInfo> getJsonList() {
        return jsonList;
    }

    public void setJsonList(List<NamesInfo> jsonList) {
        this.jsonList = jsonList;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(shopId);
        dest.writeString(typeDesc);
        dest.writeDouble(presentPrice);
        dest.writeDouble(obsoletePrice);
        dest.writeStringList(pictureList);
        // Each NamesInfo writes itself through its own writeToParcel.
        dest.writeTypedList(jsonList);
        dest.writeValue(createTime);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel has no special contents such as file descriptors.
        return 0;
    }

    /**
     * Android needs this public static field named CREATOR to rebuild the object and arrays of it.
     */
    public static final Creator<ProductDetailBean> CREATOR = new Creator<ProductDetailBean>() {
        @Override
        public ProductDetailBean createFromParcel(Parcel in) {
            return new ProductDetailBean(in);
        }

        @Override
        public ProductDetailBean[] newArray(int size) {
            return new ProductDetailBean[size];
        }
    };
}
