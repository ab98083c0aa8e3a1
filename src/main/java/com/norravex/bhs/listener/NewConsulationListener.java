/*
 * Callbacks delivering a NewQuestionDetailBean header separately from paged ReplyDetailInfo lists,
 * which split into initial and more data, plus loading, error, empty, end-of-list and refresh
 * signals.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.NewQuestionDetailBean;
import com.norravex.bhs.beans.ReplyDetailInfo;

import java.util.List;

public interface NewConsulationListener {
    void setLoading();

    void setError(String error);

    void setNodata();

    void loadHeadData(NewQuestionDetailBean data);

    void loadData(List<ReplyDetailInfo> data);

    void loadMoreData(List<ReplyDetailInfo> data);

    void loadNoMore(boolean replace);

    void dismissRefresh();

    void loadMoreComplete();
}
