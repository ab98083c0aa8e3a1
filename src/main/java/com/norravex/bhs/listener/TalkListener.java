/*
 * Delivers NewHeadBean lists through loadData and loadMoreData, with no-more, load-more-complete,
 * empty, refresh-dismiss and int status signals, plus an error message.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.NewHeadBean;

import java.util.List;

public interface TalkListener {


    void loadData(List<NewHeadBean> listHead);

    void loadMoreData(List<NewHeadBean> listHead);

    void loadNoMore(boolean isNo);

    void loadMoreComplete();

    void showEmpty(boolean isLoading);

    void dismissRefresh();

    void showEmptyStatus(int code);

    void setErrorMessage(String msg);




}
