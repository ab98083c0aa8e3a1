package com.norravex.bhs.beans;

/**
 * Request body for sending an SMS code; type 0 register, 1 reset password, 2 change phone.
 */
public class CodeSendBean {
    private String mobile;
    private int type;
    private String sign;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
