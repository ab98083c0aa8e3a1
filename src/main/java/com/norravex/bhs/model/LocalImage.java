/*
 * Tracks one picture by several path strings, filePath, originalPath, compressPath and thumbPath,
 * alongside compressed and cropped flags. Nothing here ties a flag to a path, so setting
 * compressed to true does not fill compressPath.
 */
package com.norravex.bhs.model;

public class LocalImage {
    /**
     * Free-form type string with no fixed set of values in this class.
     */
    private String type;
    private String filePath;
    private String originalPath;
    private String compressPath;
    private String thumbPath;
    /**
     * Both flags are primitive booleans and start false on a new instance.
     */
    private boolean compressed;
    private boolean cropped;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public boolean isCropped() {
        return cropped;
    }

    public void setCropped(boolean cropped) {
        this.cropped = cropped;
    }
}
