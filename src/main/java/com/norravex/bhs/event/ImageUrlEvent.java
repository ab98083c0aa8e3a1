/*
 * Event carrying one url string, fixed by the constructor.
 */
package com.norravex.bhs.event;

public class ImageUrlEvent {
    private String url;

    public ImageUrlEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
