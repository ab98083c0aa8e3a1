package com.norravex.bhs.beans;

/**
 * Request body of the 2022 activity post: client id (the user's mobile) and client info.
 */
public class Activity2022PostBeans {
    private String clientId;
    private String clientInfo;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientInfo() {
        return clientInfo;
    }

    public void setClientInfo(String clientInfo) {
        this.clientInfo = clientInfo;
    }
}
