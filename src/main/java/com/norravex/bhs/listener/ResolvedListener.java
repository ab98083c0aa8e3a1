/*
 * Delivers HeadBean lists through loadData and loadMoreData, with separate signals for no more
 * data, load-more completion, empty state, refresh dismissal and an int status code.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.HeadBean;

import java.util.List;

public interface ResolvedListener {


    void loadData(List<HeadBean> listHead);

    void loadMoreData(List<HeadBean> listHead);

    void loadNoMore(boolean isNo);

    void loadMoreComplete();

    void showEmpty(boolean isLoading);

    void dismissRefresh();

    void showEmptyStatus(int code);


}
