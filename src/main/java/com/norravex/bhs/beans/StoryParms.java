/*
 * Holds the fields of a new story: the text, image strings, a column status, a score and a tag.
 */
package com.norravex.bhs.beans;

import java.util.List;

public class StoryParms {
    private String content;
    private List<String> images;
    private int columnsStatus;
    /**
     * A String rather than a number, so it is stored as given and never parsed or range-checked;
     * columnsStatus is an int, as in ReplyBean, and reads 0 when unset.
     */
    private String score;
    private String tag;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getColumnsStatus() {
        return columnsStatus;
    }

    public void setColumnsStatus(int columnsStatus) {
        this.columnsStatus = columnsStatus;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
