/*
 * Carries one row of a user list: the row id, the user's id, nick name, avatar, sex, age, member
 * grade, a content text, an apply status and a time text. All values are plain fields with getters
 * and setters and no checks. The two ids are boxed Longs and stay null until set. Every other
 * field is a String, so age, status and time reach the view as text, with no numbers or dates to
 * convert.
 */
package com.norravex.bhs.model;

public class UserNew {
    /**
     * Boxed Long, so a row built without an id reads null rather than 0.
     */
    private Long id;
    private Long userId;
    private String nickName;
    private String avatar;
    private String sex;
    /**
     * Kept as text, so callers can show it as is but must parse it before doing any arithmetic.
     */
    private String age;
    private String memberGrade;
    private String content;
    private String applyStatus;
    /**
     * Holds the time already as a string, and the class does no formatting of its own.
     */
    private String applyTimeFormat;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getMemberGrade() {
        return memberGrade;
    }

    public void setMemberGrade(String memberGrade) {
        this.memberGrade = memberGrade;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getApplyTimeFormat() {
        return applyTimeFormat;
    }

    public void setApplyTimeFormat(String applyTimeFormat) {
        this.applyTimeFormat = applyTimeFormat;
    }
}
