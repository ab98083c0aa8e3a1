/*
 * Groups a page count, one HeadBean in bestModel and a HeadBean list in questList into one holder.
 */
package com.norravex.bhs.beans;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization also writes bestModel and each questList element, so those objects and the
 * list itself must be Serializable, or writing throws NotSerializableException.
 */
public class AnserBean implements Serializable {

    private int pageCount;
    private HeadBean bestModel;
    private List<HeadBean> questList;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public HeadBean getBestModel() {
        return bestModel;
    }

    public void setBestModel(HeadBean bestModel) {
        this.bestModel = bestModel;
    }

    public List<HeadBean> getQuestList() {
        return questList;
    }

    public void setQuestList(List<HeadBean> questList) {
        this.questList = questList;
    }

}
