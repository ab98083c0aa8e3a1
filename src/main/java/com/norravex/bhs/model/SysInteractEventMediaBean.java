/*
 * Holds one name string with a getter and a setter.
 */
package com.norravex.bhs.model;

public class SysInteractEventMediaBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
