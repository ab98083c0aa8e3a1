package com.norravex.bhs.util;

import com.norravex.bhs.beans.CouponsInfo;

import java.util.List;

/**
 * Gson writes JSON nulls straight into fields, past the setters that turn null into 0L. This runs
 * the parsed coupon dates through those setters.
 */
public class LongUtils {

    public static List<CouponsInfo> getList(List<CouponsInfo> list) {
        for (CouponsInfo info : list) {
            info.setEffectiveBegin(info.getEffectiveBegin());
            info.setEffectiveEnd(info.getEffectiveEnd());
            info.setEffectiveDay(info.getEffectiveDay());
        }
        return list;
    }
}
