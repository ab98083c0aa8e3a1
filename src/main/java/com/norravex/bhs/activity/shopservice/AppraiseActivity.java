/*
 * Shows a shop's reviews in a pull-to-refresh list, with five filter tabs above it: all, with
 * pictures, and three score bands. On start it reads the shop id from the intent. It then asks one
 * model for per-tab counts and another for the first page of reviews, passing itself as the
 * listener for both. Choosing a tab or pulling to refresh rebuilds the shared request map for the
 * current tab and asks for page 1. Results either replace or append to the list adapter, and the
 * no-data, error and loading states swap the adapter's empty view.
 */
package com.norravex.bhs.activity.shopservice;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.adapter.AppraiseTypeAdapter;
import com.norravex.bhs.adapter.ReputationAdapter;
import com.norravex.bhs.beans.AppraiseBean;
import com.norravex.bhs.beans.AppraiseGatherBeans;
import com.norravex.bhs.listener.AppraiseListener;
import com.norravex.bhs.listener.OnRecyCbClickListener;
import com.norravex.bhs.listener.TasteGatherListener;
import com.norravex.bhs.network.model.AppraiseModel;
import com.norravex.bhs.network.model.TasteGatherModel;
import com.norravex.bhs.util.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppraiseActivity extends NewBaseActivity implements AppraiseListener, BaseQuickAdapter.RequestLoadMoreListener, TasteGatherListener, OnRefreshListener {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.recycler_view_title)
    RecyclerView recyclerViewTitle;
    @BindView(R.id.recycler_view_content)
    RecyclerView recyclerViewContent;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * Inflated once without a parent and reused as the list's empty view whenever setNodata runs;
     * twNodata is its message label.
     */
    private View nodataView;

    private TextView twNodata;//无数据显示
    private TasteGatherModel tasteGatherModel;
    /**
     * Shared by every request. setRequest overwrites all six keys each time, so a filter chosen
     * earlier never leaks into the next tab's query.
     */
    private Map<String, String> requestMap = new HashMap<>();
    private AppraiseTypeAdapter appraiseTypeAdapter;
    private ReputationAdapter reputationAdapter;
    private AppraiseModel mAppraiseModel;
    private String shopId;
    /**
     * Index of the selected tab, 0 to 4, kept so a pull-to-refresh reloads the filter the user
     * last picked.
     */
    private int position = 0;

    @Override
    public void initData() {
        initNodata();
        initView();
        initModel();
        setRequest(1, shopId, false, 0, 0, false, true);
    }

    /**
     * 初始化数据模型并请求评价汇总
     */
    private void initModel() {
        mAppraiseModel = new AppraiseModel();
        tasteGatherModel = new TasteGatherModel();
        // The per-tab counts come back through succesTasteGather, which relabels the tabs.
        tasteGatherModel.getTastGatherInfo(this, shopId, this);
    }

    /**
     * 设置请求参数
     */
    private void setRequest(int page, String productId, boolean hasPicture,
                            int scoreBegin, int scoreEnd, boolean isRefresh, boolean isShowLoading) {
        requestMap.put("page", page + "");
        requestMap.put("size", "20");
        requestMap.put("productId", productId);
        // A false flag or a zero score is sent as an empty string rather than dropped, so every
        // key is always present. The middle tab passes 3 and 4 and sends scoreBegin "3" and
        // scoreEnd "4"; the good tab passes 4 and 0 and sends "4" and "".
        if (hasPicture) {
            requestMap.put("hasPicture", hasPicture + "");
        } else {
            requestMap.put("hasPicture", "");
        }

        if (scoreBegin != 0) {
            requestMap.put("scoreBegin", scoreBegin + "");
        } else {
            requestMap.put("scoreBegin", "");
        }

        if (scoreEnd != 0) {
            requestMap.put("scoreEnd", scoreEnd + "");
        } else {
            requestMap.put("scoreEnd", "");
        }
        mAppraiseModel.getAppraiseInfo(this, requestMap, isRefresh, isShowLoading, this);
    }

    private void initView() {
        shopId = getIntent().getStringExtra("id");
        setTitle(getLanguageString("a_my_setting_service_detail_tips13"));

        RefreshUtils.getInstance().initRefresh(refreshlayout, this);
        refreshlayout.setOnRefreshListener(this);
        refreshlayout.setOnRefreshListener(this);
        // Three columns for five tab labels, so the labels wrap onto a second row.
        recyclerViewTitle.setLayoutManager(new GridLayoutManager(this, 3));
        // Placeholder labels with a count of 0 until succesTasteGather supplies real counts. The
        // order here fixes the tab index that changePosition switches on.
        List<String> data = new ArrayList<>();
        data.add(getLanguageString("a_my_setting_orderlist_tips") + "（0）");
        data.add(getLanguageString("a_my_setting_service_detail_tips13") + "（0）");
        data.add(getLanguageString("a_my_setting_service_detail_tips14") + "（0）");
        data.add(getLanguageString("a_my_setting_service_detail_tips15") + "（0）");
        data.add(getLanguageString("a_my_setting_service_detail_tips16") + "（0）");
        appraiseTypeAdapter = new AppraiseTypeAdapter(data, this);
        recyclerViewTitle.setAdapter(appraiseTypeAdapter);
        appraiseTypeAdapter.setListener(new OnRecyCbClickListener() {
            @Override
            public void onItemClick(int position, boolean isClick) {
                // The index is stored before changePosition runs because changePosition reads the
                // field rather than a parameter.
                AppraiseActivity.this.position = position;
                changePosition(false, true);
            }
        });
        recyclerViewContent.setLayoutManager(new LinearLayoutManager(this));
        reputationAdapter = new ReputationAdapter(R.layout.item_reputation, this);
        recyclerViewContent.setAdapter(reputationAdapter);
        reputationAdapter.setOnLoadMoreListener(this, recyclerViewContent);
    }

    private void initNodata() {
        nodataView = LayoutInflater.from(this).inflate(R.layout.include_nodata, null, false);
        twNodata = nodataView.findViewById(R.id.tv_nodata);
    }

    /**
     * 根据position切换数据
     *
     * @param isRefresh 是否刷新
     */
    private void changePosition(boolean isRefresh, boolean isShowLoading) {
        // Each tab maps to a fixed filter and restarts at page 1; an index outside 0 to 4 sends no
        // request. A score of 0 means no bound, so tab 2 asks for scores from 4 up and tab 4 for
        // scores up to 3.
        switch (position) {
            case 0:
                //全部
                setRequest(1, shopId, false, 0, 0, isRefresh, isShowLoading);
                break;
            case 1:
                //有图评论
                setRequest(1, shopId, true, 0, 0, isRefresh, isShowLoading);
                break;
            case 2:
                //好评
                setRequest(1, shopId, false, 4, 0, isRefresh, isShowLoading);
                break;
            case 3:
                //中评
                setRequest(1, shopId, false, 3, 4, isRefresh, isShowLoading);
                break;
            case 4:
                //差评
                setRequest(1, shopId, false, 0, 3, isRefresh, isShowLoading);
                break;
        }
    }


    @Override
    public void loadData(List<AppraiseBean> appraiseData) {
        // Replaces the list contents, whereas loadMoreData appends to them.
        reputationAdapter.setNewData(appraiseData);
    }

    @Override
    public void loadMoreData(List<AppraiseBean> appraiseData) {
        reputationAdapter.addData(appraiseData);
    }

    @Override
    public void setNodata() {
        // Clears the rows first, because the adapter shows its empty view only while it holds no
        // data; otherwise stale reviews would stay visible.
        reputationAdapter.setNewData(new ArrayList<AppraiseBean>());
        twNodata.setText(getLanguageString("a_my_setting_order_service_tips28"));
        reputationAdapter.setEmptyView(nodataView);
    }

    @Override
    public void setError(String message) {
        reputationAdapter.setNewData(new ArrayList<AppraiseBean>());
        // mErrorView and tv_error are inherited, not declared in this class.
        reputationAdapter.setEmptyView(mErrorView);
        tv_error.setText(message);
    }

    @Override
    public void setLoading() {
        reputationAdapter.setNewData(new ArrayList<AppraiseBean>());
        reputationAdapter.setEmptyView(R.layout.include_loading);
    }

    @Override
    public void loadNoMore(boolean nodata) {
        reputationAdapter.loadMoreEnd(nodata);
    }

    @Override
    public void loadMoreComplete() {
        reputationAdapter.loadMoreComplete();
    }

    @Override
    public void dismissRefresh() {
        // Ends the pull-to-refresh animation that onRefresh started.
        refreshlayout.finishRefresh();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_appraise;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the current tab with the refresh flag set and without the loading view.
        changePosition(true, false);
    }


    @Override
    public void showEmpty(boolean visible) {

    }


    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void succesTasteGather(AppraiseGatherBeans.DataBean data) {
        // Same order as the placeholders in initView, now filled with the counts from the summary.
        List<String> dataHeard = new ArrayList<>();
        dataHeard.add(getLanguageString("a_my_setting_orderlist_tips") + "（" + data.getAll() + "）");
        dataHeard.add(getLanguageString("a_my_setting_service_detail_tips13") + "（" + data.getYoutu() + "）");
        dataHeard.add(getLanguageString("a_my_setting_service_detail_tips14") + "（" + data.getHaopin() + "）");
        dataHeard.add(getLanguageString("a_my_setting_service_detail_tips15") + "（" + data.getZhongpin() + "）");
        dataHeard.add(getLanguageString("a_my_setting_service_detail_tips16") + "（" + data.getChapin() + "）");
        // A new adapter instance replaces the old one, so the tap listener must be attached again
        // or taps would stop switching filters.
        appraiseTypeAdapter = new AppraiseTypeAdapter(dataHeard, this);
        recyclerViewTitle.setAdapter(appraiseTypeAdapter);
        appraiseTypeAdapter.setListener(new OnRecyCbClickListener() {
            @Override
            public void onItemClick(int position, boolean isClick) {
                AppraiseActivity.this.position = position;
                changePosition(false, true);
            }
        });
    }
}
