/*
 * Plain holder for four strings, type, name, icon and data; setters store values as given and
 * getters return them, or null when never set.
 */
package com.norravex.bhs.model;

public class CompanyMenu {
    private String type;
    private String name;
    private String icon;
    /**
     * Kept as free text; nothing here ties its format to the type field.
     */
    private String data;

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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
