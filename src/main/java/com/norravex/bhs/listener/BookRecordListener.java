/*
 * Paging callbacks for BespokeListBeans.DataBean entries plus loading, error, empty and refresh
 * signals; it also adds a cancel-success callback and a separate progress show and hide pair.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.BespokeListBeans;

import java.util.List;

public interface BookRecordListener {

    void setLoading();

    void setError(String error);

    void setNodata();

    void loadData(List<BespokeListBeans.DataBean> data);

    void loadMoreData(List<BespokeListBeans.DataBean> data);

    void loadNoMore(boolean replace);

    void dismissRefresh();

    void loadMoreComplete();

    void showEmpty(boolean isEmpty);

    void seccesCancle();

    void showProgess();

    void disProgess();
}
