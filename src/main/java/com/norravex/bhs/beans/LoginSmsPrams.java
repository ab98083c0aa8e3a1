/*
 * Parameter object for SMS login that holds a mobile and a vCode. It has setters only, so the
 * values can be read only through reflection.
 */
package com.norravex.bhs.beans;

//短信登陆参数对象
public class LoginSmsPrams {
    private String mobile;//    帐号＝＝》手机号
    private String vCode;//    密码＝＝》验证码

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setvCode(String vCode) {
        this.vCode = vCode;
    }
}
