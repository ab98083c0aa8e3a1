/*
 * Mutable holder of profile values to send, all kept as strings, including sex and birthday, which
 * UserBeans.DataBean holds as int and Long.
 */
package com.norravex.bhs.beans;

public class UserInfoParms {
    private String nick;
    private String headPic;
    /**
     * A string here, so any conversion to a number must happen before it is set.
     */
    private String sex;
    private String birthday;
    private String desc;
    private String addrDesc;
    /**
     * addrCode sits beside addrDesc, and nothing here checks that the two agree.
     */
    private String addrCode;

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

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAddrDesc() {
        return addrDesc;
    }

    public void setAddrDesc(String addrDesc) {
        this.addrDesc = addrDesc;
    }

    public String getAddrCode() {
        return addrCode;
    }

    public void setAddrCode(String addrCode) {
        this.addrCode = addrCode;
    }
}
