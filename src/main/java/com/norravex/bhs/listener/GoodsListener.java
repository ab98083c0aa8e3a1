/*
 * Callbacks for a MallBean with its own empty case, then paged GoodsBean lists split into initial
 * and more data, plus loading, error, end-of-list and refresh signals.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.GoodsBean;
import com.norravex.bhs.beans.MallBean;

import java.util.List;

public interface GoodsListener {
    void setLoading();

    void setHeaderNodata();

    void errorData(String msg);

    void setData(MallBean data);

    void noData();

    void loadData(List<GoodsBean> data);

    void loadMoreData(List<GoodsBean> data);

    void loadNoMore(boolean replace);

    void dismissRefresh();

    void loadMoreComplete();
}
