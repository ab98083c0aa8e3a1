/*
 * Holder for five u-prefixed strings: phone, channel id, channel app id, org id and token. The
 * phone accessors use a lowercase u after get/set while the other four use an uppercase U. Any
 * tool that derives property names from accessor names sees each spelling exactly as written.
 */
package com.norravex.bhs.beans;

/**
 * 获取token
 */
public class GetTokenBean {
    /**
     * Uses the lowercase-u accessor pair getuPhone and setuPhone.
     */
    private String uPhone;
    private String uChannelId;
    private String uChannelAppId;
    private String uOrgId;
    private String uToken;

    public String getuPhone() {
        return uPhone;
    }

    public void setuPhone(String uPhone) {
        this.uPhone = uPhone;
    }

    public String getUChannelId() {
        return uChannelId;
    }

    public void setUChannelId(String uChannelId) {
        this.uChannelId = uChannelId;
    }

    public String getUChannelAppId() {
        return uChannelAppId;
    }

    public void setUChannelAppId(String uChannelAppId) {
        this.uChannelAppId = uChannelAppId;
    }

    public String getUToken() {
        return uToken;
    }

    public void setUToken(String uToken) {
        this.uToken = uToken;
    }

    public String getUOrgId() {
        return uOrgId;
    }

    public void setUOrgId(String uOrgId) {
        this.uOrgId = uOrgId;
    }
}
