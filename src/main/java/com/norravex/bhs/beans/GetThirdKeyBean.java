/*
 * Carries three strings with plain getters and setters that do no checks or trimming; a field that
 * is never set reads back as null.
 */
package com.norravex.bhs.beans;

/**
 * Key, secret and mobile for signing in to a third-party page.
 */
public class GetThirdKeyBean {
    private String key;
    /**
     * Returned exactly as stored; the bean does not mask or encode it.
     */
    private String secret;
    private String mobile;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
