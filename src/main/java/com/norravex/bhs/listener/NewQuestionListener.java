/*
 * Like NewConsulationListener, delivers a NewQuestionDetailBean header and paged ReplyDetailInfo
 * lists, adding a list-only empty case separate from setNodata, an empty-state toggle, and an
 * adoptSuccess flag reporting whether adopting succeeded.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.NewQuestionDetailBean;
import com.norravex.bhs.beans.ReplyDetailInfo;

import java.util.List;

public interface NewQuestionListener {
    void setLoading();

    void setError(String error);

    void setNodata();

    void setListNodata();

    void loadHeadData(NewQuestionDetailBean data);

    void loadData(List<ReplyDetailInfo> data);

    void loadMoreData(List<ReplyDetailInfo> data);

    void loadNoMore(boolean replace);

    void dismissRefresh();

    void loadMoreComplete();

    void showEmpty(boolean isEmpty);

    void adoptSuccess(boolean isSuccess);


}
