/*
 * A plain value holder for one picker entry, filled through its single three-argument constructor
 * and changeable later through the setters.
 */
package com.norravex.bhs.beans;

/**
 * One car configuration in the configuration picker.
 */
public class CarConfig {
    private String name;
    private String id;
    private String versionId;

    /**
     * Arguments go in name, id, versionId order. All three strings are stored unchecked, so a null
     * stays null.
     */
    public CarConfig(String name, String id, String versionId) {
        this.name = name;
        this.id = id;
        this.versionId = versionId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }
}
