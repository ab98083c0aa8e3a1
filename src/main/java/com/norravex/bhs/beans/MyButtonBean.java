/*
 * Holds four strings for one button with plain accessors. The class implements Serializable, and
 * every field is a String, so it serializes as is.
 */
package com.norravex.bhs.beans;

import java.io.Serializable;

public class MyButtonBean implements Serializable {
    private String name;
    private String title;
    private String icon;
    /**
     * Stored as given; nothing here checks its form.
     */
    private String androidLink;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAndroidLink() {
        return androidLink;
    }

    public void setAndroidLink(String androidLink) {
        this.androidLink = androidLink;
    }
}
