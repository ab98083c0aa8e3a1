/*
 * Holds three strings, fileName, url and thumb, with getters and setters that store and return
 * them unchecked; unset fields are null.
 */
package com.norravex.bhs.model;

public class FileUpload {
    private String fileName;
    private String url;
    private String thumb;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
