/*
 * Carries a mobile number and its verification code as a mutable pair of strings, set and read
 * through plain accessors without any checks.
 */
package com.norravex.bhs.beans;

/**
 * @content 验证码  bean
 */
public class ValidateCodeBean {

    private String mobile;
    private String vCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
    public String getVCode() {
        return vCode;
    }

    public void setVCode(String vCode) {
        this.vCode = vCode;
    }


}
