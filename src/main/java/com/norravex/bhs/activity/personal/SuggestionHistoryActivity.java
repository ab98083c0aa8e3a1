/*
 * Shows the paged suggestion list. SuggestionHistoryModel does the fetching and reports back
 * through SuggestionListener, which this activity implements to fill or extend the adapter, end
 * paging, stop the pull-to-refresh and swap between the list and the empty view. Loads start from
 * four places: initData, a tap on the empty view, pull-to-refresh and the adapter's load-more
 * trigger. Each passes its own pair of flags.
 */
package com.norravex.bhs.activity.personal;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.adapter.SuggestionAdapter;
import com.norravex.bhs.beans.SuggestionBean;
import com.norravex.bhs.listener.SuggestionListener;
import com.norravex.bhs.network.model.SuggestionHistoryModel;
import com.norravex.bhs.util.RefreshUtils;
import com.norravex.bhs.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 意见反馈记录: the user's suggestions, ten a page, each with the reply when there is one.
 */
public class SuggestionHistoryActivity extends NewBaseActivity implements SuggestionListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.rw_base)
    RecyclerView mRwBase;
    @BindView(R.id.empty_view)
    EmptyView mEmptyView;

    private SuggestionAdapter mAdapter;
    /**
     * The empty-view listener reads this only when the view is tapped, and by then initData has
     * assigned it.
     */
    private SuggestionHistoryModel model;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_suggestion_history;
    }

    @Override
    public void initData() {
        setTitle(getString(R.string.screens_suggestion_title));
        mAdapter = new SuggestionAdapter(R.layout.item_suggestion_history);
        mRwBase.setLayoutManager(new LinearLayoutManager(this));
        mRwBase.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, mRwBase);
        RefreshUtils.getInstance().initRefresh(mRefresh, this);
        mRefresh.setOnRefreshListener(this);
        mEmptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                model.getOpinionList(SuggestionHistoryActivity.this, SuggestionHistoryActivity.this, true, true);
            }
        });
        model = new SuggestionHistoryModel();
        // The first load and the empty-view retry pass true, true. Pull-to-refresh passes false,
        // true, and load-more passes false, false. How the two flags are read is decided in
        // SuggestionHistoryModel.
        model.getOpinionList(this, this, true, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        model.getOpinionList(this, this, false, true);
    }

    @Override
    public void onLoadMoreRequested() {
        model.getOpinionList(this, this, false, false);
    }

    @Override
    public void loadData(List<SuggestionBean.DataBean> list) {
        // setNewData replaces all rows, so a refresh drops earlier pages. loadMoreData appends
        // instead.
        mAdapter.setNewData(list);
    }

    @Override
    public void loadMoreData(List<SuggestionBean.DataBean> list) {
        mAdapter.addData(list);
    }

    @Override
    public void loadNoMore(boolean isNo) {
        // Ends paging. When the flag is true, the adapter hides its load-more footer instead of
        // showing the end message.
        mAdapter.loadMoreEnd(isNo);
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void showEmpty(boolean isEmpty) {
        // The list and the empty view are never visible together.
        mEmptyView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        mRefresh.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void showEmptyStatus(int code) {
        showEmpty(true);
        // showEmpty runs first so the empty view is already visible when its error type is set
        // from the code.
        mEmptyView.setErrorType(code);
    }

    @Override
    public void dismissRefresh() {
        mRefresh.finishRefresh();
    }
}
