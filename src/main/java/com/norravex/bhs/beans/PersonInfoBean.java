/*
 * Holds profile fields named id, nickName, headPic, vehicleName, location, introduction and
 * myRemark as strings, and sex, vip, attentions, fans and friendType as ints. Every member is a
 * plain getter or setter with no checks, so any int, including a negative count, is accepted.
 */
package com.norravex.bhs.beans;

public class PersonInfoBean {
    private String id;
    private String nickName;
    private String headPic;
    /**
     * sex, vip and friendType are int codes with no named constants or range checks here; each
     * reads 0 when unset, so 0 can't be told from a missing value.
     */
    private int sex;
    private int vip;
    private String vehicleName;
    private String location;
    private String introduction;
    /**
     * Stored apart from introduction; neither one is derived from the other.
     */
    private String myRemark;
    /**
     * attentions and fans are plain int counts; nothing here keeps them non-negative or updates
     * them together.
     */
    private int attentions;
    private int fans;
    private int friendType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getMyRemark() {
        return myRemark;
    }

    public void setMyRemark(String myRemark) {
        this.myRemark = myRemark;
    }

    public int getAttentions() {
        return attentions;
    }

    public void setAttentions(int attentions) {
        this.attentions = attentions;
    }

    public int getFans() {
        return fans;
    }

    public void setFans(int fans) {
        this.fans = fans;
    }

    public int getFriendType() {
        return friendType;
    }

    public void setFriendType(int friendType) {
        this.friendType = friendType;
    }
}
