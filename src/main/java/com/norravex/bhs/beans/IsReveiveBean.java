package com.norravex.bhs.beans;

/**
 * Whether the trial VIP was received; status "0" means not yet.
 */
public class IsReveiveBean {
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
