package com.norravex.bhs.beans;

import java.util.List;

/**
 * Request body naming the advert slots wanted.
 */
public class AdvertBody {
    private List<String> codeList;

    public List<String> getCodeList() {
        return codeList;
    }

    public void setCodeList(List<String> codeList) {
        this.codeList = codeList;
    }
}
