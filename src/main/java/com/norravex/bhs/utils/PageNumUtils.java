/*
 * Works out which page number to request next when loading a paged list, from how many items are
 * already held and the page size.
 */
package com.norravex.bhs.utils;

import java.util.List;

public class PageNumUtils {
    public static int getNowPageNum(List listData, int pageSizeTemp) {
        int pageSize = pageSizeTemp;
        // A page size of 0 falls back to 10, which keeps the division below from dividing by zero.
        if (pageSize == 0) {
            pageSize = 10;
        }
        if (listData == null || listData.size() == 0) {
            return 1;
        }
        int nums = 0;
        for (int i = 0; i < listData.size(); i++) {
            nums++;
        }
        // With page size 10, an empty list or 7 items give 1, and 20 items give 20 / 10 + 1 = 3.
        int pageNum = nums / pageSize;
        if (pageNum == 0) {
            return 1;
        } else if ((nums % pageSize) > 0) {
            return pageNum + 2;
        } else {
            return pageNum + 1;
        }
    }
}
