/*
 * Holds a mobile number, a password and a team code as strings with plain getters and setters;
 * nothing is trimmed or validated, so empty or null values pass through as set.
 */
package com.norravex.bhs.beans;

public class RegisterBean {
    private String mobile;
    private String password;
    private String teamCode;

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

    public String getTeamCode() {
        return teamCode;
    }

    public void setTeamCode(String teamCode) {
        this.teamCode = teamCode;
    }
}
