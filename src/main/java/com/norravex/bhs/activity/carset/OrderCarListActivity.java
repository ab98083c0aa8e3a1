/*
 * Shows the vehicles of one shop and lets the user pick one. The shop id comes from the intent
 * extra "shopID", and OrderCarListModel loads the list page by page. The model reports back
 * through the OrderCarListListener methods this class implements, which fill or empty the adapter
 * and swap its empty view. Pull-to-refresh sends 1 again, and load-more sends the model's own
 * getPageSize(). Tapping an allowed vehicle posts an OrderCarEvent on the default EventBus and
 * closes the screen.
 */
package com.norravex.bhs.activity.carset;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.OrderCarListAdapter;
import com.norravex.bhs.beans.CarInfoBeans;
import com.norravex.bhs.event.OrderCarEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.OrderCarListListener;
import com.norravex.bhs.network.model.OrderCarListModel;
import com.norravex.bhs.util.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * One object serves as the refresh listener, the load-more listener, the item-click listener and
 * the model's result listener, so every callback works on the same mAdapter and refresh views.
 */
public class OrderCarListActivity extends BaseActivity implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemClickListener, OrderCarListListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private OrderCarListAdapter mAdapter;
    private OrderCarListModel model;
    /**
     * Stays null if the intent lacks "shopID". It is passed unchanged to every list request.
     */
    private String shopId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_car_list);
        ButterKnife.bind(this);
        // initView must run before initModel because the model's callbacks write into mAdapter.
        // initData must also run before initModel so that shopId is set for the first request.
        initView();
        initData();
        initModel();
    }

    private void initData() {
        shopId = getIntent().getStringExtra("shopID");
    }

    private void initView() {
        title.setText(NowLanguage.getLanguageString("a_my_setting_carlist_title"));
        RefreshUtils.getInstance().initRefresh(refresh,this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refresh.setOnRefreshListener(this);
        mAdapter=new OrderCarListAdapter(R.layout.item_order_car_info,this);
        recyclerView.setAdapter(mAdapter);
        // An empty list is set up front, so the screen shows no rows until loadData or setLoading
        // replaces it.
        mAdapter.setNewData(new ArrayList<>());
        mAdapter.setOnLoadMoreListener(this,recyclerView);
        mAdapter.setOnItemClickListener(this);
    }

    private void initModel() {
        model = new OrderCarListModel();
        // The first load passes 1 and isRefresh false, the same 1 that onRefresh sends.
        model.getVehicleList(this,shopId,1,false,this);
    }

    /**
     * Recreates the model if it is null. Every later request from refresh or load-more goes
     * through here with this activity as its listener.
     */
    private void setModel(int type, boolean isRefresh){
        if (model == null){
            model = new OrderCarListModel();
        }
        model.getVehicleList(this,shopId,type,isRefresh,this);
    }
    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        setModel(1,true);
    }

    @Override
    public void onLoadMoreRequested() {
        // The value comes from the model, so the paging state lives in OrderCarListModel between
        // calls. This line reads model before setModel's null check, so initModel must already
        // have run.
        setModel(model.getPageSize(),false);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Vehicles with no shop id or this fixed shop id only show a toast. They cannot be
            // chosen and the screen stays open.
            if (TextUtils.isEmpty(mAdapter.getData().get(position).getShopId()) || mAdapter.getData().get(position).getShopId().equals("1514814a05534c1cb1a1147a13e0cbad")){
                ToastUtils.show(NowLanguage.getLanguageString("a_web_tips15"));
            }else {
                EventBus.getDefault().post(new OrderCarEvent(mAdapter.getData().get(position)));
                finish();
            }
    }

    @Override
    public void setError(String msg) {
       // mErrorView and tv_error are not declared here and come from BaseActivity. The list is
       // cleared first so that the empty view is the one shown.
       mAdapter.setNewData(new ArrayList<CarInfoBeans>());
       mAdapter.setEmptyView(mErrorView);
       tv_error.setText(msg);
    }

    @Override
    public void setLoading() {
        mAdapter.setNewData(new ArrayList<CarInfoBeans>());
        mAdapter.setEmptyView(R.layout.include_loading);
    }

    /**
     * Left empty, so the model's showEmpty calls change nothing on this screen.
     */
    @Override
    public void showEmpty(boolean show) {

    }

    @Override
    public void loadNoMore(boolean isEnd) {
        mAdapter.loadMoreEnd(isEnd);
    }

    @Override
    public void loadData(List<CarInfoBeans> beans) {
        //过滤掉没有 shopId 的车辆
        List<CarInfoBeans> info=new ArrayList<>();
        // TextUtils.isEmpty is true for both null and "", so both are dropped. For example, three
        // vehicles where one has a null shop id leave two rows.
        for(CarInfoBeans b:beans){
            if (!TextUtils.isEmpty(b.getShopId())){
                info.add(b);
            }
        }
        mAdapter.setNewData(info);
    }

    @Override
    public void loadMoreData(List<CarInfoBeans> beans) {
        // Appended pages go through no shop id filter, so rows without one can appear here.
        // onItemClick then answers them with the toast.
        mAdapter.addData(beans);
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void dismissRefresh() {
        // Only stops the pull-to-refresh indicator. The list itself is updated by the other
        // callbacks.
        refresh.finishRefresh();
    }

    @Override
    public void setNodata() {
        mAdapter.setNewData(new ArrayList<CarInfoBeans>());
        // The no-data state reuses mLoadView and tv_nodata from BaseActivity and sets its own
        // text.
        mAdapter.setEmptyView(mLoadView);
        tv_nodata.setText(NowLanguage.getLanguageString("a_web_tips16"));
    }
}
