/*
 * Delivers SuggestionBean.DataBean lists through loadData and loadMoreData, with signals for no
 * more data, load-more completion, empty state, refresh dismissal and an int status code.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.SuggestionBean;

import java.util.List;

public interface SuggestionListener {

    void loadData(List<SuggestionBean.DataBean> list);

    void loadMoreData(List<SuggestionBean.DataBean> list);

    void loadNoMore(boolean isNo);

    void loadMoreComplete();

    void showEmpty(boolean isLoading);

    void dismissRefresh();

    void showEmptyStatus(int code);
}
