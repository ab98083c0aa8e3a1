package com.norravex.bhs.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.norravex.bhs.beans.InitBean;

/**
 * Holds the init config. Before a fresh one is set, the copy cached as "init_data" is used.
 */
public class InitUtils {

    private static InitBean mInitBean;

    public static void setmInitBean(InitBean bean) {
        mInitBean = bean;
    }

    /**
     * Null when nothing was set and no readable cache exists.
     */
    public static InitBean getData() {
        if (mInitBean == null) {
            String json = PrefUtils.getSingleton().getString("init_data", "");
            if (!TextUtils.isEmpty(json)) {
                try {
                    mInitBean = new Gson().fromJson(json, InitBean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return mInitBean;
    }
}
