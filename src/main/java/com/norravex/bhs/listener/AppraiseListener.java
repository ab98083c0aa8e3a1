/*
 * Paging callbacks for AppraiseBean lists, with separate methods for an initial list and for more
 * items, plus loading, error, an empty-state toggle and refresh signals.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.AppraiseBean;

import java.util.List;

public interface AppraiseListener {
    void setLoading();

    void setError(String error);

    void setNodata();

    void loadData(List<AppraiseBean> data);

    void loadMoreData(List<AppraiseBean> data);

    void loadNoMore(boolean replace);

    void dismissRefresh();

    void loadMoreComplete();

    void showEmpty(boolean isEmpty);

}
