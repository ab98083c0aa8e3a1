/*
 * Delivers RecommendShopBean lists through loadData and loadMoreData, with no-more and
 * load-more-complete signals. It also reports loading, no-data, error-message and refresh-dismiss
 * states, plus a success message.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.RecommendShopBean;

import java.util.List;

public interface ShopListener {


    void loadData(List<RecommendShopBean> listHead);

    void loadMoreData(List<RecommendShopBean> listHead);

    void loadNoMore(boolean isNo);

    void loadMoreComplete();

    void setLoading();

    void setNodata();

    void setError(String msg);

    void dismissRefresh();

    void success(String msg);




}
