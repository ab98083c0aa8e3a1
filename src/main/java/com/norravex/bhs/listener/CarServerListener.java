/*
 * Paging callbacks for BespeakInfo lists, with one method for the initial list and one for more
 * items, plus loading, error, empty, end-of-list and refresh signals.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.BespeakInfo;

import java.util.List;

public interface CarServerListener {
    void setLoading();

    void setError(String error);

    void setNodata();

    void loadData(List<BespeakInfo> data);

    void loadMoreData(List<BespeakInfo> data);

    void loadNoMore(boolean replace);

    void dismissRefresh();

    void loadMoreComplete();
}
