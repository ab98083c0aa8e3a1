/*
 * Holds the fields for resetting a password: the mobile number, the new password and a vcode
 * string, passed through unchanged by plain getters and setters.
 */
package com.norravex.bhs.beans;

public class ResetPassword {
    private String mobile;
    private String password;
    private String vcode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }
}
