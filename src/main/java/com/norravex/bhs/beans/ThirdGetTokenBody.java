/*
 * Holds the four strings of a token request: an org id, a phone number, an auth key and an auth
 * secret. They are plain strings with no checks, so null or empty values are kept exactly as set.
 */
package com.norravex.bhs.beans;

public class ThirdGetTokenBody {
    private String orgId;
    private String phone;
    private String authKey;
    private String authSecret;

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAuthKey() {
        return authKey;
    }

    public void setAuthKey(String authKey) {
        this.authKey = authKey;
    }

    public String getAuthSecret() {
        return authSecret;
    }

    public void setAuthSecret(String authSecret) {
        this.authSecret = authSecret;
    }
}
