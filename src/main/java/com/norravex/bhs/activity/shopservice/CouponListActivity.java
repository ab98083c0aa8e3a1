/*
 * Shows the coupons that can apply to an order and returns the user's choice. initData reads the
 * product id, the "id" extra passed to the adapter, and the order amount. It then requests page 1
 * of 20 coupons with state 0 through CouponListModel. The model answers through the
 * CouponListListener callbacks, which swap the adapter's list or its empty view, and every page is
 * filtered against the order amount before display. Picking a coupon returns status 0 with that
 * coupon, and the checkbox returns status 1 with no coupon.
 */
package com.norravex.bhs.activity.shopservice;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.adapter.CouponListAdapter;
import com.norravex.bhs.beans.CouponBeans;
import com.norravex.bhs.listener.CouponListListener;
import com.norravex.bhs.network.model.CouponListModel;
import com.norravex.bhs.util.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponListActivity extends NewBaseActivity implements CouponListListener, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    private CouponListAdapter adapter;

    private View nodataView;
    private TextView twNodata;

    private CouponListModel model;

    /**
     * Request parameters shared by the first load, refresh and load-more; entries persist between
     * calls.
     */
    private Map<String, String> map = new HashMap<>();
    private String productId;
    /**
     * Defaults to 0 when the "payPrices" extra is absent, which keeps only coupons whose minimum
     * is 0.
     */
    private double payAmount;
    private String id;

    @Override
    public void initData() {
        initView();
        initModel();
    }


    private void initView() {
        setMyIcbText(R.id.youhuiquan_tips,"a_my_setting_order_service_tips27");

        productId = getIntent().getStringExtra("data");
        id = getIntent().getStringExtra("id");
        payAmount = getIntent().getDoubleExtra("payPrices", 0);
        RefreshUtils.getInstance().initRefresh(refreshlayout, this);
        // The refresh layout handles pull-to-refresh only; paging comes from the adapter's
        // load-more listener set below.
        refreshlayout.setEnableLoadMore(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CouponListAdapter(R.layout.item_coupons_cb,id);

        recyclerView.setAdapter(adapter);

        // Inflated once and reused whenever setNodata shows the empty list.
        nodataView = LayoutInflater.from(this).inflate(R.layout.view_nodata, null, false);
        twNodata = nodataView.findViewById(R.id.tv_content);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("status", 0);
                // The list item is sent as a Serializable extra, so CouponBeans.DataBean must
                // implement Serializable or this cast throws.
                intent.putExtra("data", (Serializable) adapter.getData().get(position));
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        adapter.setOnLoadMoreListener(this, recyclerView);
        refreshlayout.setOnRefreshListener(this);
    }

    private void initModel() {
        map.put("productId", productId);
        map.put("page", "1");
        map.put("size", "20");
        map.put("state", "0");
        model = new CouponListModel();
        // The final false marks a normal load; onRefresh passes true.
        model.getCouponListInfo(this, this, map, false);
    }

    @OnClick(R.id.checkbox)
    public void onClick() {
        Intent intent = new Intent();
        intent.putExtra("status", 1);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_coupon_list;
    }

    @Override
    public void showEmpty(boolean isEmpty) {

    }

    @Override
    public void setNodata() {
        // Each state handler first empties the list so that only the matching empty view shows.
        adapter.setNewData(new ArrayList<>());
        twNodata.setText(getLanguageString("a_my_setting_order_service_tips28"));
        adapter.setEmptyView(nodataView);
    }

    @Override
    public void setError(String msg) {
        adapter.setNewData(new ArrayList<>());
        // mErrorView and tv_error are inherited from NewBaseActivity.
        adapter.setEmptyView(mErrorView);
        tv_error.setText(msg);
    }

    @Override
    public void setLoading() {
        adapter.setNewData(new ArrayList<>());
        adapter.setEmptyView(R.layout.include_loading);
    }

    @Override
    public void loadNoMore(boolean isNoMore) {
        adapter.loadMoreEnd(isNoMore);
    }

    @Override
    public void loadData(List<CouponBeans.DataBean> data) {
        // Keep only coupons whose minimum payment the order amount reaches
        List<CouponBeans.DataBean> dataBeanList = new ArrayList<>();
        for (CouponBeans.DataBean dataBean : data) {
            // For non-negative values, doubleToLongBits orders the same way as the doubles, so
            // this compares the amounts. With payAmount 80.0, a coupon with a minimum of 50.0 is
            // kept and one with 100.0 is dropped.
            if (Double.doubleToLongBits(dataBean.getMinPayPrice()) <= Double.doubleToLongBits(payAmount)) {
                dataBeanList.add(dataBean);
            }
        }
        adapter.setNewData(dataBeanList);
    }

    @Override
    public void loadMoreData(List<CouponBeans.DataBean> data) {
        List<CouponBeans.DataBean> dataBeanList = new ArrayList<>();
        for (CouponBeans.DataBean dataBean : data) {
            // Each page is filtered the same way before it is appended, so an added page can be
            // shorter than the requested size or empty.
            if (Double.doubleToLongBits(dataBean.getMinPayPrice()) <= Double.doubleToLongBits(payAmount)) {
                dataBeanList.add(dataBean);
            }
        }

        adapter.addData(dataBeanList);
    }

    @Override
    public void loadMoreComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    public void dismissRefresh() {
        refreshlayout.finishRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        model.getCouponListInfo(this, this, map, true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Sets size from the model's page size and reuses the other entries in map.
        map.put("size", "" + model.getPageSize());
        model.getCouponListInfo(this, this, map, false);
    }
}
