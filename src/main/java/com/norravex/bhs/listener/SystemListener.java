/*
 * Delivers SystemBean lists through loadData and loadMoreData, with no-more and load-more-complete
 * signals plus refresh-dismiss, error-message, no-data and loading states.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.SystemBean;

import java.util.List;

public interface SystemListener {


    void loadData(List<SystemBean> list);

    void loadMoreData(List<SystemBean> list);

    void loadNoMore(boolean isNo);

    void loadMoreComplete();

    void dismissRefresh();

    void setError(String msg);

    void setNodata();

    void setLoading();
}
