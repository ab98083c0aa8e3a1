/*
 * General event with a tag plus optional constant, flag, int type, file type and h5ThirdPath
 * values; it is built empty or with a tag and then filled through setters.
 */
package com.norravex.bhs.event;

public class BaseEvent {
    private String tag;
    private String constant;
    private boolean flag;
    private int type;
    private String fileType;
    private String h5ThirdPath;

    /**
     * Leaves every field at its default: null strings, a false flag and type 0.
     */
    public BaseEvent() {
    }

    /**
     * Sets only the tag; the other fields keep their defaults until they are set.
     */
    public BaseEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getConstant() {
        return constant;
    }

    public void setConstant(String constant) {
        this.constant = constant;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getH5ThirdPath() {
        return h5ThirdPath;
    }

    public void setH5ThirdPath(String h5ThirdPath) {
        this.h5ThirdPath = h5ThirdPath;
    }
}
