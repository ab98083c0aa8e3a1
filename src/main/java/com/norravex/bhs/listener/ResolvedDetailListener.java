/*
 * Adds to ReplyListener's callbacks the delivery of ReplyDetailBean lists, with no-more,
 * load-more-complete, empty, refresh and status-code signals. It also covers loading, hiding or
 * showing a head item and a best item, and an adopt result.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.NewQuestionDetailBean;
import com.norravex.bhs.beans.ReplyDetailBean;

import java.util.List;

public interface ResolvedDetailListener extends ReplyListener {

    void loadData(List<ReplyDetailBean> replyDetailBeans);

    void loadMoreData(List<ReplyDetailBean> replyDetailBeans);

    void loadNoMore(boolean isNo);

    void loadMoreComplete();

    void showEmpty(boolean isLoading);

    void dismissRefresh();

    void showEmptyStatus(int code);


    void loadHeadData(NewQuestionDetailBean newQuestionDetailBean);

    void loadBestData(ReplyDetailBean replyDetailBean);

    void hideHead();

    void hideBestData();

    void showBestData();

    void adoptSuccess(boolean isAdopt);


}
