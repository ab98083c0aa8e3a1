/*
 * Wraps a list of ReplyDetailInfo entries; getList returns null until setList is called.
 */
package com.norravex.bhs.beans;

import java.util.List;

public class ReplyNewInfo {
    private List<ReplyDetailInfo> list;

    public List<ReplyDetailInfo> getList() {
        return list;
    }

    public void setList(List<ReplyDetailInfo> list) {
        this.list = list;
    }
}
