/*
 * Pairs a type string with a nested Message that holds a token string and a cookie string; no
 * field is checked or derived, and message stays null until setMessage is called.
 */
package com.norravex.bhs.beans;

public class NotifyBean {
    private String type;
    private Message message;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * Static nested, so it can be created without a NotifyBean.
     */
    public static class Message {
        private String token;
        private String cookie;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getCookie() {
            return cookie;
        }

        public void setCookie(String cookie) {
            this.cookie = cookie;
        }
    }
}
