/*
 * Lists the user's vehicles from LimitsModel so one can be picked for traffic-control settings.
 * onCreate starts the first request and then builds the RecyclerView and pull-to-refresh.
 * LimitsListener callbacks switch between the EmptyView and the list and fill the adapter. Tapping
 * a row posts a LimitsEvent with that vehicle's id on the default EventBus and closes the screen,
 * so the chosen value leaves through the bus rather than an activity result.
 */
package com.norravex.bhs.activity.carset;

import android.os.Bundle;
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
import com.norravex.bhs.adapter.CarTrafficControlsListAdapter;
import com.norravex.bhs.beans.LimitsBeans;
import com.norravex.bhs.event.LimitsEvent;
import com.norravex.bhs.listener.LimitsListener;
import com.norravex.bhs.network.model.LimitsModel;
import com.norravex.bhs.util.RefreshUtils;
import com.norravex.bhs.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CarTrafficControlsListActivity extends BaseActivity implements LimitsListener,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.emptyview)
    EmptyView emptyview;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    private CarTrafficControlsListAdapter mAdapter;
    /**
     * The same model serves the first load from initModel and every pull-to-refresh from
     * onRefresh.
     */
    private LimitsModel mLimitsModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_traffic_controls_list);
        ButterKnife.bind(this);
        initView();
        // initRecy runs after the request has started. succesLimits writes into mAdapter, so the
        // adapter must exist by the time the result is delivered.
        initModel();
        initRecy();

    }

    private void initView() {
        title.setText("车辆列表");
    }


    private void initModel() {
        mLimitsModel = new LimitsModel();
        // The false flag is used for this first load. onRefresh passes true.
        mLimitsModel.getLimitsInfo(this, false, this);
    }

    private void initRecy() {
        // The shared refresh setup is applied first, and this activity is then registered as the
        // refresh listener.
        RefreshUtils.getInstance().initRefresh(refreshLayout, this);
        refreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CarTrafficControlsListAdapter(R.layout.item_car_list);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        // The load-more listener is registered, but onLoadMoreRequested does nothing, and every
        // successful load ends paging at once.
        mAdapter.setOnLoadMoreListener(this, recyclerView);
    }

    @OnClick({R.id.back})
    public void onClick() {
        finish();
    }

    @Override
    public void succesLimits(LimitsBeans limitsBeans) {
        ArrayList<LimitsBeans.DataBean> dataBeans = new ArrayList<>();
        // Only enabled entries are kept. For example, 3 returned vehicles with 2 enabled give a
        // 2-row list.
        for (LimitsBeans.DataBean dataBean : limitsBeans.getData()) {
            if (dataBean.isEnabled()) {
                dataBeans.add(dataBean);
            }
        }
        // Replaces the whole list on every success, so a refresh does not append duplicates.
        mAdapter.setNewData(dataBeans);
        // The full list arrives in one response, so paging is marked finished straight away and
        // the end footer is hidden.
        mAdapter.loadMoreEnd(true);
    }

    @Override
    public void filedLimits() {
        // Only the text and type of the EmptyView change here. Its visibility stays as the last
        // showLodaing or disLodaing left it.
        emptyview.setErrorContent("出了点问题，请下拉刷新试试");
        emptyview.setErrorType(3);
    }

    @Override
    public void emptyLimits() {
        emptyview.setErrorContent("没有车辆哦");
        emptyview.setErrorType(2);
    }

    @Override
    public void showLodaing() {
        // The EmptyView and the list are never visible together: this shows the placeholder and
        // hides the list, and disLodaing does the reverse.
        emptyview.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        emptyview.setErrorType(1);
    }

    @Override
    public void disLodaing() {
        emptyview.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void finshRefresh() {
        // Ends the pull-to-refresh animation that onRefresh began.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes the adapter's filtered list, so the id belongs to an enabled
        // vehicle.
        EventBus.getDefault().post(new LimitsEvent(mAdapter.getData().get(position).getId()));
        finish();
    }

    @Override
    public void onLoadMoreRequested() {

    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // The true flag separates a user-started refresh from the first load.
        mLimitsModel.getLimitsInfo(this, true, this);
    }



}
