/*
 * Wraps a single id string behind a getter and setter.
 */
package com.norravex.bhs.beans;

public class OrderOnlineBeans {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
