/*
 * Paging callbacks for CarInfoBeans lists, split into initial and more data, with loading, error,
 * empty, empty-state toggle, end-of-list and refresh signals.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.CarInfoBeans;

import java.util.List;

public interface OrderCarListListener {
    void setLoading();

    void setError(String error);

    void setNodata();

    void loadData(List<CarInfoBeans> data);

    void loadMoreData(List<CarInfoBeans> data);

    void loadNoMore(boolean replace);

    void dismissRefresh();

    void loadMoreComplete();

    void showEmpty(boolean isEmpty);
}
