/*
 * Mutable holder shaped as a status flag, a message and a nested DataBean that carries one user's
 * profile fields. The outer object and DataBean are plain getter and setter pairs with no checks.
 * data stays null until set, so callers must test it before they read profile fields.
 */
package com.norravex.bhs.beans;

public class UserBeans {
    /**
     * Defaults to false when never set.
     */
    private boolean status;
    private String message;
    /**
     * Held by reference; getData returns the same DataBean instance, so changes made through it
     * alter this object.
     */
    private DataBean data;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested class, so it can be created without an outer UserBeans instance; it holds
     * ids and text as strings, sex and vip as ints, and times as boxed longs.
     */
    public static class DataBean {
        private String id;
        private String name;
        private String nick;
        private String mobile;
        private String headPic;
        /**
         * A primitive int, so an unset value reads as 0 and cannot be told apart from a stored 0.
         */
        private int sex;
        /**
         * A boxed Long, so birthday can be null when absent, unlike the int fields.
         */
        private Long birthday;
        /**
         * Also a nullable Long; nothing here says what unit the number is in.
         */
        private Long createTime;
        private String desc;
        private String addrDesc;
        private String cardNo;
        /**
         * Works like sex: an int that reads as 0 when unset.
         */
        private int vip;
        private String shopId;
        /**
         * The vehicle id and the alias are separate fields, and nothing here keeps them consistent
         * with each other.
         */
        private String defaultVehicleId;
        private String defaultVehicleAlias;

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

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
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

        public Long getBirthday() {
            return birthday;
        }

        public void setBirthday(Long birthday) {
            this.birthday = birthday;
        }

        public Long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Long createTime) {
            this.createTime = createTime;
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

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public int getVip() {
            return vip;
        }

        public void setVip(int vip) {
            this.vip = vip;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getDefaultVehicleId() {
            return defaultVehicleId;
        }

        public void setDefaultVehicleId(String defaultVehicleId) {
            this.defaultVehicleId = defaultVehicleId;
        }

        public String getDefaultVehicleAlias() {
            return defaultVehicleAlias;
        }

        public void setDefaultVehicleAlias(String defaultVehicleAlias) {
            this.defaultVehicleAlias = defaultVehicleAlias;
        }
    }
}
