/*
 * The same paging callback set as the other list listeners, typed to StoryData lists, including
 * loading, error, empty and refresh signals.
 */
package com.norravex.bhs.listener;

import com.norravex.bhs.beans.StoryData;

import java.util.List;

public interface InterListener {
    void setLoading();

    void setError(String error);

    void setNodata();

    void loadData(List<StoryData> data);

    void loadMoreData(List<StoryData> data);

    void loadNoMore(boolean replace);

    void dismissRefresh();

    void loadMoreComplete();
}
