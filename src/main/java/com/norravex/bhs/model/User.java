/*
 * Serializable profile record with a boxed user id, an IM account, a token, display strings, a
 * member grade, signature, vehicle model and coordinates. Events and EventsComment hold it in
 * their user field, so it must stay Serializable for Events to serialize.
 */
package com.norravex.bhs.model;

import java.io.Serializable;

public class User implements Serializable {
    private Long userId;
    private String userImAccount;
    /**
     * The token is an ordinary field and goes into Java serialization like every other
     * non-transient field.
     */
    private String token;
    private String nickName;
    private String userName;
    private String avatar;
    private String sex;
    private String age;
    private String memberGrade;
    private String signature;
    private String vehicleModel;
    /**
     * Primitive doubles, so an unset position reads as 0.0, which cannot be told apart from a real
     * point at 0,0, unlike the nullable Double coordinates in Events.
     */
    private double lat;
    private double lng;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserImAccount() {
        return userImAccount;
    }

    public void setUserImAccount(String userImAccount) {
        this.userImAccount = userImAccount;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getMemberGrade() {
        return memberGrade;
    }

    public void setMemberGrade(String memberGrade) {
        this.memberGrade = memberGrade;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    /**
     * userName has only this getter and no setter in the class, so it stays null unless some code
     * writes the field directly.
     */
    public String getUserName() {
        return userName;
    }
}
