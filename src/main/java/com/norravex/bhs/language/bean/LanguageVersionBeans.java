/*
 * Holds one version string, with no parsing or checks; null until set.
 */
package com.norravex.bhs.language.bean;

public class LanguageVersionBeans {
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
