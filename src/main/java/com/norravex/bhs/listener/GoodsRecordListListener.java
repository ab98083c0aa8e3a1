/*
 * Paging callbacks for OrderInfo lists, with initial and more-data methods, loading, error text,
 * an empty toggle, an end-of-list flag and refresh completion.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.OrderInfo;

import java.util.List;

public interface GoodsRecordListListener {
    void setLoading();

    void setError(String error);

    void setNodata();

    void loadData(List<OrderInfo> data);

    void loadMoreData(List<OrderInfo> data);

    void loadNoMore(boolean replace);

    void dismissRefresh();

    void loadMoreComplete();

    void showEmpty(boolean isEmpty);
}
