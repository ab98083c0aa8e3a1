/*
 * Serializable holder of a single thumbnail string, which is null until set.
 */
package com.norravex.bhs.model;

import java.io.Serializable;

public class UserImage implements Serializable {
    private String thumb;

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
