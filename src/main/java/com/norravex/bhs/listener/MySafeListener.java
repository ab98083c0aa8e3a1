/*
 * Callbacks delivering MySafeInfo entries and ImageInfo images, with dismiss, error, empty and
 * show-data signals.
 */
package com.norravex.bhs.listener;

import cc.shinichi.library.bean.ImageInfo;

import com.norravex.bhs.beans.MySafeInfo;

import java.util.List;

public interface MySafeListener {
    void setData(List<MySafeInfo> info);

    void setUrl(List<ImageInfo> list);

    void dismiss();

    void error();

    void nodata();

    void showData();
}
