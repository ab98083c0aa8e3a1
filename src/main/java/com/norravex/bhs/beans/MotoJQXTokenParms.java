/*
 * Groups five values that travel together as one parameter object: an app id and secret, a mobile
 * number, an origin type and a system code. The class only stores them.
 */
package com.norravex.bhs.beans;

public class MotoJQXTokenParms {

    /**
     * Field names start with capital letters, so a serializer that reads field names directly
     * emits keys such as AppId, and renaming a field changes those keys.
     */
    private String AppId;
    private String AppSecret;
    private String Mobile;
    /**
     * OriginType is a primitive int, so an unset value reads as 0 rather than null.
     */
    private int OriginType;
    private String SystemCode;

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public int getOriginType() {
        return OriginType;
    }

    public void setOriginType(int originType) {
        OriginType = originType;
    }

    public String getSystemCode() {
        return SystemCode;
    }

    public void setSystemCode(String systemCode) {
        SystemCode = systemCode;
    }

    public String getAppId() {
        return AppId;
    }

    public void setAppId(String appId) {
        AppId = appId;
    }

    public String getAppSecret() {
        return AppSecret;
    }

    public void setAppSecret(String appSecret) {
        AppSecret = appSecret;
    }
}
