/*
 * Carries a configuration name and id pair; both can be replaced through setters after
 * construction.
 */
package com.norravex.bhs.event;

public class CarConfigEvent {
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public void setConfigID(String configID) {
        this.configID = configID;
    }

    private String configID;

    /**
     * The constructor takes the name first and the config id second, the same order as the
     * getters.
     */
    public CarConfigEvent(String name, String configID) {
        this.name = name;
        this.configID = configID;
    }

    public String getName() {
        return name;
    }

    public String getConfigID() {
        return configID;
    }
}
