// Small working replacement for the unserved image picker library, written from the app's callers.
package com.ypx.imagepicker.bean;

import android.net.Uri;

import java.io.File;
import java.io.Serializable;

/**
 * One picked or captured image or video file.
 */
public class ImageItem implements Serializable {
    public String path;
    public String mimeType;
    /** Video length in ms (0 for images or when unknown). */
    public long duration;
    public String durationFormat;
    public long time;
    private String cropUrl;

    public ImageItem() {
    }

    public ImageItem(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public String getCropUrl() {
        return cropUrl;
    }

    public void setCropUrl(String cropUrl) {
        this.cropUrl = cropUrl;
    }

    public Uri getUri() {
        if (path == null) {
            return null;
        }
        return path.startsWith("content://") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }

    public boolean isVideo() {
        if (mimeType != null) {
            return mimeType.startsWith("video");
        }
        MimeType type = MimeType.ofFile(path);
        return type != null && type.isVideo();
    }

    public void setDuration(long duration) {
        this.duration = duration;
        long s = duration / 1000;
        durationFormat = s >= 3600 ? String.format("%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format("%02d:%02d", s / 60, s % 60);
    }
}
