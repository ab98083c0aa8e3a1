/*
 * Shows the user's goods order records in a list with pull-to-refresh and load-more paging.
 * onCreate binds views, sets up the list and the empty view, then creates GoodsRecordListModel and
 * starts the first request. The model reports back through GoodsRecordListListener. loadData
 * replaces the list and loadMoreData appends to it. loadNoMore and loadMoreComplete drive the
 * adapter's load-more footer. setNodata, setError and setLoading each clear the list and show an
 * empty view.
 */
package com.norravex.bhs.activity.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.GoodsRecordListAdapter;
import com.norravex.bhs.beans.OrderInfo;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.GoodsRecordListListener;
import com.norravex.bhs.network.model.GoodsRecordListModel;
import com.norravex.bhs.util.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class GoodsRecordListActivity extends BaseActivity implements GoodsRecordListListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    private GoodsRecordListAdapter adapter;

    private View nodataView;

    private TextView twNodata;

    private GoodsRecordListModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_record_list);
        ButterKnife.bind(this);
        // initView must run before initModel, because the model's callbacks use the adapter and
        // the refresh layout.
        initView();
        initNodataView();
        initModel();
    }

    private void initView() {
        title.setText(NowLanguage.getLanguageString("a_my_setting_good_list_tips"));
        RefreshUtils.getInstance().initRefresh(refreshlayout, GoodsRecordListActivity.this);
        refreshlayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new GoodsRecordListAdapter(R.layout.item_goods_record);
        recyclerView.setAdapter(adapter);
        // Starts with an empty list so the adapter has data before any response arrives.
        adapter.setNewData(new ArrayList<OrderInfo>());
        // Load-more is tied to the RecyclerView; each request to the end of the list calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    private void initModel() {
        model = new GoodsRecordListModel();
        // The first load passes false, the same flag as a load-more; only pull-to-refresh passes
        // true.
        model.getGoodsRecordListInfo(GoodsRecordListActivity.this, false, GoodsRecordListActivity.this);
    }

    private void initNodataView() {
        // Inflated with no parent so it can later be handed to the adapter as its empty view.
        nodataView = LayoutInflater.from(this).inflate(R.layout.include_nodata, null, false);
        twNodata = nodataView.findViewById(R.id.tv_nodata);
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        model.getGoodsRecordListInfo(GoodsRecordListActivity.this, true, GoodsRecordListActivity.this);
    }

    @Override
    public void onLoadMoreRequested() {
        model.getGoodsRecordListInfo(GoodsRecordListActivity.this, false, GoodsRecordListActivity.this);
    }

    @Override
    public void loadNoMore(boolean isNoMore) {
        adapter.loadMoreEnd(isNoMore);
    }

    @Override
    public void loadData(List<OrderInfo> list) {
        adapter.setNewData(list);
    }

    @Override
    public void loadMoreData(List<OrderInfo> list) {
        adapter.addData(list);
    }

    @Override
    public void loadMoreComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    public void dismissRefresh() {
        refreshlayout.finishRefresh();
    }

    /**
     * Clears the list first so the adapter shows the empty view, then fills in the localized "no
     * records" text.
     */
    @Override
    public void setNodata() {
        adapter.setNewData(new ArrayList<OrderInfo>());
        twNodata.setText(NowLanguage.getLanguageString("a_my_setting_good_list_tips1"));
        adapter.setEmptyView(nodataView);
    }

    /**
     * Uses the error view and text view inherited from BaseActivity, with the model's message.
     */
    @Override
    public void setError(String msg) {
        adapter.setNewData(new ArrayList<OrderInfo>());
        adapter.setEmptyView(mErrorView);
        tv_error.setText(msg);
    }

    /**
     * Shows the loading layout as the empty view while the list is cleared.
     */
    @Override
    public void setLoading() {
        adapter.setNewData(new ArrayList<OrderInfo>());
        adapter.setEmptyView(R.layout.include_loading);
    }

    @Override
    public void showEmpty(boolean isShow) {

    }
}
