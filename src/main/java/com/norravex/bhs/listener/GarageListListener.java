/*
 * Paging callbacks whose data arrives wrapped in BaseNewData around a CarNewListBean list rather
 * than as a bare list, with loading, error, empty, end-of-list and refresh signals.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.CarNewListBean;

import java.util.List;

public interface GarageListListener {
    void setLoading();

    void setError(String error);

    void setNodata();

    void loadData(BaseNewData<List<CarNewListBean>> data);

    void loadMoreData(BaseNewData<List<CarNewListBean>> data);

    void loadNoMore(boolean replace);

    void dismissRefresh();

    void loadMoreComplete();

    void showEmpty(boolean isEmpty);
}
