package com.norravex.bhs.beans;

/**
 * Body of JkApi.loginFch: the app account's token, for the partner platform to sign the user in.
 */
public class ThirdPlateParms {
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
