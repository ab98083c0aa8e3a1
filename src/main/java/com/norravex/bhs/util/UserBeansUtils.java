/*
 * Keeps the logged-in user's profile and a VIP flag in static fields, reached through a lazily
 * created singleton. On first read the profile is loaded as JSON from the user_beans preference. A
 * logout clears the profile, the stored JSON and the tokens held in ConstantUrl.
 */
package com.norravex.bhs.util;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.norravex.bhs.beans.UserBeans;
import com.norravex.bhs.constant.ConstantUrl;

public class UserBeansUtils {

    private static UserBeansUtils userBeansUtils;
    /**
     * Static, so every caller shares one cached profile whatever instance they use; null means it
     * is not loaded or the user has logged out.
     */
    private static UserBeans.DataBean dataBean;

    private static int isVip;

    public static UserBeansUtils getInstance() {
        if (userBeansUtils == null) {
            userBeansUtils = new UserBeansUtils();
        }
        return userBeansUtils;
    }


    /**
     * 获取用户信息
     *
     * @param context
     * @return
     */
    public UserBeans.DataBean getDataBean(Context context) {
        if (dataBean == null) {
            // Read only while the cache is null; if the preference is empty, the cache stays null
            // and the preference is read again on the next call.
            String user_beans = PrefUtils.getSingleton().getString("user_beans");
            if (!TextUtils.isEmpty(user_beans)) {
                dataBean = new Gson().fromJson(user_beans, UserBeans.DataBean.class);
            }
        }
        return dataBean;
    }

    //更新用户信息
    public void updateDataBean(UserBeans.DataBean dataBean) {
        // Replaces only the in-memory copy; the stored JSON is left as it was, so hasDataBeans
        // still reports the stored value.
        UserBeansUtils.dataBean = dataBean;
    }

    //清除内存中的登录信息
    public void clearSession() {
        // Ends the in-memory session (tokens and user) and the stored user, as a logout must.
        ConstantUrl.Token = "";
        ConstantUrl.fchToken = "";
        ConstantUrl.newShopToken = "";
        ConstantUrl.newShopTokenTimestamp = 0;
        // Clearing both the cache and the stored JSON means getDataBean returns null afterwards
        // instead of loading the old profile again.
        dataBean = null;
        PrefUtils.getSingleton().set("user_beans", "");
    }

    //判断是否为当前用户
    public boolean isUserId(String userId) {
        // False when no profile is cached or it has no id; this method doesn't load from
        // preferences first, so call getDataBean earlier if needed.
        if (dataBean != null && dataBean.getId() != null && dataBean.getId().equals(userId)) {
            return true;
        }
        return false;
    }

    //是否是vip
    public void setVip(int value) {
        // Kept only in memory, starting at 0, and clearSession doesn't reset it.
        isVip = value;
    }

    //判断是否为vip
    public int isVip() {
        return isVip;
    }

    //判断存不存在用户信息
    public boolean hasDataBeans(Context context) {
        // Checks the stored preference, not the cache, so the answer can differ from getDataBean
        // after updateDataBean.
        String user_beans = PrefUtils.getSingleton().getString("user_beans","");
        return !TextUtils.isEmpty(user_beans);
    }

}
