/*
 * Parameter object for account and password login: account, password, sign, captchaid and
 * validate. Only Account and Password have getters.
 */
package com.norravex.bhs.beans;

//密码登陆参数对象
public class LoginPrams {
    /**
     * Capitalized field names; the accessors are getAccount and setAccount.
     */
    private String Account;//    帐号＝＝》手机号
    private String Password;//    密码＝＝》验证码
    /**
     * sign, captchaid and validate have setters but no getters, so they can be read only through
     * reflection.
     */
    private String sign;
    private String captchaid;//验证码加密值
    private String validate;//验证码
public LoginPrams(){

}
    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setCaptchaid(String captchaid) {
        this.captchaid = captchaid;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }
}
