/*
 * Mutable pair of strings, a type and a name, that describes one media entry of a topic; no values
 * are checked.
 */
package com.norravex.bhs.beans;

public class TopicsMediaBeans {
    private String type;
    private String name;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
