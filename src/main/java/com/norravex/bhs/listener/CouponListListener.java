/*
 * Paging callbacks for CouponBeans.DataBean lists, separating initial data from more data, plus
 * loading, error text, empty state, end-of-list and refresh completion signals.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.CouponBeans;

import java.util.List;

public interface CouponListListener {
    void setLoading();

    void setError(String error);

    void setNodata();

    void loadData(List<CouponBeans.DataBean> data);

    void loadMoreData(List<CouponBeans.DataBean> data);

    void loadNoMore(boolean replace);

    void dismissRefresh();

    void loadMoreComplete();

    void showEmpty(boolean isEmpty);
}
