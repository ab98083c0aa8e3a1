/*
 * A lazily created, synchronized singleton that puts a new PullRefreshView header, built from the
 * given context, on each SmartRefreshLayout passed to initRefresh.
 */
package com.norravex.bhs.util;

import android.content.Context;

import com.norravex.bhs.widget.PullRefreshView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Gives every list screen the app's own pull-to-refresh header.
 */
public class RefreshUtils {

    private static RefreshUtils instance;

    public static synchronized RefreshUtils getInstance() {
        if (instance == null) {
            instance = new RefreshUtils();
        }
        return instance;
    }

    /**
     * Each call creates a fresh header, so call it once per layout.
     */
    public void initRefresh(SmartRefreshLayout refreshLayout, Context context) {
        refreshLayout.setRefreshHeader(new PullRefreshView(context));
    }
}
