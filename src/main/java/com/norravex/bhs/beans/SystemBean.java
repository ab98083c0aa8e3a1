/*
 * Holds one system message, made of a title, a content and a creation time, and implements
 * Parcelable, so it can be flattened into an Android Parcel and rebuilt. writeToParcel writes
 * title, content and createTime in that order, and the Parcel constructor reads them back in the
 * same order. The two methods must stay in step, or values are read into the wrong fields.
 */
package com.norravex.bhs.beans;

import android.os.Parcel;
import android.os.Parcelable;

/** One system message; handed to SystemMsgInfoActivity as a Parcelable extra. */
public class SystemBean implements Parcelable {
    private String title;
    private String content;
    private Long createTime;

    public SystemBean() {
    }

    protected SystemBean(Parcel in) {
        title = in.readString();
        content = in.readString();
        // readValue pairs with writeValue in writeToParcel and restores a null createTime as null,
        // which a plain long could not carry.
        createTime = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android reads this static CREATOR field to rebuild a SystemBean from a Parcel and to create
     * typed arrays of it.
     */
    public static final Creator<SystemBean> CREATOR = new Creator<SystemBean>() {
        @Override
        public SystemBean createFromParcel(Parcel in) {
            return new SystemBean(in);
        }

        @Override
        public SystemBean[] newArray(int size) {
            return new SystemBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeValue(createTime);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
