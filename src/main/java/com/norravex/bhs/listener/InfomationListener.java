/*
 * Paging callbacks for InfoData lists, split into initial and more data, with loading, error,
 * empty, end-of-list and refresh signals.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.InfoData;

import java.util.List;

public interface InfomationListener {
    void setLoading();

    void setError(String error);

    void setNodata();

    void loadData(List<InfoData> data);

    void loadMoreData(List<InfoData> data);

    void loadNoMore(boolean replace);

    void dismissRefresh();

    void loadMoreComplete();
}
