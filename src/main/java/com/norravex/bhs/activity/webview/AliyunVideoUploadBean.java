/*
 * Carries a has-token flag and a token string, exposed through plain getters and setters.
 */
package com.norravex.bhs.activity.webview;

public class AliyunVideoUploadBean {

    private boolean haveToken;
    private String token;

    public boolean isHaveToken() {
        return haveToken;
    }

    public void setHaveToken(boolean haveToken) {
        this.haveToken = haveToken;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
