/*
 * Holds a user's profile fields: an id, a nickname, a head picture string, a vehicle string and an
 * int vip value. StoryUserInfo extends it without adding fields, so both share these accessors.
 */
package com.norravex.bhs.beans;

public class ReplyUserInfo {
    private String id;
    private String nick;
    private String headPic;
    private String vehicle;
    private int vip;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }
}
