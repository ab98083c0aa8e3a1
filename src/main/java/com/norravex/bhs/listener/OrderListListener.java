/*
 * Paging callbacks for OrderListBeans.DataBean lists, split into initial and more data, plus
 * loading, error text, empty, end-of-list and refresh signals.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.OrderListBeans;

import java.util.List;

public interface OrderListListener {
    void setLoading();

    void setError(String msg);

    void setNodata();

    void loadData(List<OrderListBeans.DataBean> data);

    void loadMoreData(List<OrderListBeans.DataBean> data);

    void loadNoMore(boolean replace);

    void dismissRefresh();

    void loadMoreComplete();

    void showEmpty(boolean isEmpty);
}
