/*
 * Paging callbacks for AlarmInfo lists, with separate methods for an initial list and further
 * items, plus loading, error, empty, end-of-list and refresh signals.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.AlarmInfo;

import java.util.List;

public interface AlarmListener {
    void setLoading();

    void setError(String error);

    void setNodata();

    void loadData(List<AlarmInfo> data);

    void loadMoreData(List<AlarmInfo> data);

    void loadNoMore(boolean replace);

    void dismissRefresh();

    void loadMoreComplete();
}
