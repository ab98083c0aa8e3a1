/*
 * Shows one paged list of orders, filtered by the "status" argument, with pull-to-refresh and
 * load-more. initView reads the status and sets up the refresh layout, the adapter and the no-data
 * view. loadData creates the OrderListModel and asks for page 1. Every request goes through
 * setModelData, and the model reports back through the OrderListListener callbacks, which fill,
 * extend or empty the adapter. Row buttons use each order's state and type to open payment,
 * cancel, delete, review or detail screens. A successful cancel or delete posts
 * RefreshOrderListEvent, and refreshInfo answers that event by reloading page 1.
 */
package com.norravex.bhs.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.order.OrderInfoActivity;
import com.norravex.bhs.activity.order.OrderInfoRenewActivity;
import com.norravex.bhs.activity.order.OrderInfoSecondActivity;
import com.norravex.bhs.activity.order.OrderInfoXiaoshiguActivity;
import com.norravex.bhs.activity.order.ToAppraiseActivity;
import com.norravex.bhs.activity.pay.PayActivity;
import com.norravex.bhs.activity.shopservice.ServiceDetailActivity;
import com.norravex.bhs.activity.webview.PaymentWebViewActivity;
import com.norravex.bhs.adapter.OrderListAdapter;
import com.norravex.bhs.beans.OrderListBeans;
import com.norravex.bhs.event.RefreshOrderListEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.CancleOrderLister;
import com.norravex.bhs.listener.DeleteOrderListener;
import com.norravex.bhs.listener.OrderListListener;
import com.norravex.bhs.network.model.OrderListModel;
import com.norravex.bhs.util.RefreshUtils;
import com.norravex.bhs.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 各个订单列表界面
 */

public class OrderListFragment extends BaseFragment implements OrderListListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CancleOrderLister, DeleteOrderListener {

    /**
     * Bound by the generated view binding but not used elsewhere here, because the no-data, error
     * and loading views are set on the adapter instead.
     */
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;

    /**
     * Created only in initModle, so setModelData, the button handlers and onLoadMoreRequested all
     * need loadData to have run first.
     */
    private OrderListModel model;
    private OrderListAdapter adapter;
    /**
     * Order-state filter read from the "status" argument; -1 leaves the state key out of every
     * request.
     */
    private int state;
    /**
     * Empty view for the no-data case, inflated once and reused by each setNodata call; twNodata
     * is its text view.
     */
    private View nodataView;
    private TextView twNodata;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initData();
        initRefresh();
        initRecyView();
        initNodataView();
        // The inherited error view retries page 1 with isLoading true.
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setModelData(1, true);
            }
        });
    }

    @Override
    protected void loadData() {
        initModle();
    }

    private void initData() {
        // Throws if the fragment was created without arguments; a missing "status" key yields 0,
        // not -1, so the list is then filtered by state 0.
        state = getArguments().getInt("status");
    }

    /**
     * 无数据的界面
     */
    private void initNodataView() {
        // Inflated without a parent so it can later be given to the adapter as its empty view.
        nodataView = LayoutInflater.from(getActivity()).inflate(R.layout.include_nodata, null, false);
        twNodata = nodataView.findViewById(R.id.tv_nodata);
    }

    private void initRefresh() {
        RefreshUtils.getInstance().initRefresh(refreshlayout, getContext());
        refreshlayout.setOnRefreshListener(this);
    }

    private void initRecyView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrderListAdapter(R.layout.item_order_list);
        recyclerView.setAdapter(adapter);
        // Child clicks read the row's fields from the adapter at the clicked position and pass
        // them to deleteOrder, leftClick or rightClick; the listener's own adapter parameter
        // shadows the field, so the fragment's adapter is named explicitly.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete://删除订单
                        deleteOrder(OrderListFragment.this.adapter.getItem(position).getId());
                        break;
                    case R.id.btn_left:
                        leftClick(OrderListFragment.this.adapter.getItem(position).getState(), OrderListFragment.this.adapter.getItem(position).getId(),
                                OrderListFragment.this.adapter.getItem(position).getProductId(), OrderListFragment.this.adapter.getItem(position).getAscriptionId());
                        break;
                    case R.id.btn_right:
                        // rightClick receives the order id twice, as orderId and as SwordId, along
                        // with the amount turned into a string, the code, the ascription id as
                        // shopId, the type and the pay URL.
                        rightClick(OrderListFragment.this.adapter.getItem(position).getState(), OrderListFragment.this.adapter.getItem(position).getId(),
                                OrderListFragment.this.adapter.getItem(position).getProductId(),
                                OrderListFragment.this.adapter.getItem(position).getId(),
                                OrderListFragment.this.adapter.getItem(position).getAmount() + "",
                                OrderListFragment.this.adapter.getItem(position).getCode(), OrderListFragment.this.adapter.getItem(position).getAscriptionId(),
                                OrderListFragment.this.adapter.getItem(position).getType(), OrderListFragment.this.adapter.getItem(position).getPayUrl());
                        break;
                }
            }
        });
        // A row tap opens a detail screen chosen by the order type: 1 opens OrderInfoActivity, 3
        // or 4 opens OrderInfoSecondActivity, 7 or 10 opens OrderInfoRenewActivity, and 9 opens
        // OrderInfoXiaoshiguActivity. Any other type does nothing. The checks are separate ifs,
        // but the type sets don't overlap, so at most one screen opens.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (OrderListFragment.this.adapter.getItem(position).getType() == 1) {//车辆订单
                    Intent intent = new Intent(getContext(), OrderInfoActivity.class);
                    intent.putExtra("data", OrderListFragment.this.adapter.getData().get(position).getId());
                    startActivity(intent);
                }
                if (OrderListFragment.this.adapter.getItem(position).getType()==3|OrderListFragment.this.adapter.getItem(position).getType()==4){//车辆订单2
                    Intent intent=new Intent(getContext(),OrderInfoSecondActivity.class);
                    intent.putExtra("data",OrderListFragment.this.adapter.getData().get(position).getId());
                    startActivity(intent);
                }
                if (OrderListFragment.this.adapter.getItem(position).getType()==7|OrderListFragment.this.adapter.getItem(position).getType()==10){
                    Intent intent = new Intent(getContext(), OrderInfoRenewActivity.class);//车辆续费订单2
                    intent.putExtra("data", OrderListFragment.this.adapter.getData().get(position).getId());
                    startActivity(intent);
                }
                if (OrderListFragment.this.adapter.getItem(position).getType()==9){
                    Intent intent=new Intent(getContext(),OrderInfoXiaoshiguActivity.class);//小事故订单
                    intent.putExtra("data", OrderListFragment.this.adapter.getData().get(position).getId());
                    startActivity(intent);
                }
            }
        });

        // The adapter calls onLoadMoreRequested when the list scrolls to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
    }

    /**
     * 右侧按钮的点击
     */
    private void rightClick(int status, String orderId, String productId, String SwordId, String amount, String code, String shopId, int type, String payUrl) {
        // Chooses the right button's action by status, then by type. Example: status 0 with type 7
        // opens PayActivity with the id, amount and code plus type extra 2; type 9 gives type
        // extra 3; type 1 sends no type extra; type 3 or 4 opens PaymentWebViewActivity with the
        // order's pay URL instead. Status -100, and any status not listed, does nothing.
        switch (status) {
            case -100:
                break;
            case -200://已取消，已完成
                // Type 10 reopens the renewal detail screen; every other type opens the service
                // detail for the product and shop.
                if (type==10){
                    Intent intent = new Intent(getContext(), OrderInfoRenewActivity.class);
                    intent.putExtra("data", orderId);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(getContext(), ServiceDetailActivity.class);
                    intent.putExtra("id", productId);
                    intent.putExtra("shopID", shopId);
                    startActivity(intent);
                }
                break;
            case 0:
                if (type==1|type==7|type==9|type==10) {//已下单
                    Intent intent = new Intent(getContext(), PayActivity.class);
                    intent.putExtra("id", SwordId);
                    intent.putExtra("data", amount);
                    intent.putExtra("code", code);
                    if (type==7|type==10){
                        intent.putExtra("type",2);
                    }
                    if (type==9){
                        intent.putExtra("type",3);
                    }
                    startActivity(intent);
                }
                if (type==3|type==4){//代办续费
                    Intent intent=new Intent(getContext(), PaymentWebViewActivity.class);
                    intent.putExtra("url",payUrl);
                    intent.putExtra("title",NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips52"));
                    intent.putExtra("id",SwordId);
                    startActivity(intent);
                }
                break;
            // These statuses only open the detail screen for the order's type, using the same
            // mapping as a row tap.
            case 1://进行中
            case 11://已评价
            case 13:
            case 14:
            case 20:
                openOrderDetail(type, orderId);
                break;
            case 10://去评价
                Intent intent1 = new Intent(getContext(), ToAppraiseActivity.class);
                intent1.putExtra("shopID", shopId);
                intent1.putExtra("SwordId", SwordId);
                startActivity(intent1);
                break;
            case 12://再次预约
                Intent intent2 = new Intent(getContext(), ServiceDetailActivity.class);
                intent2.putExtra("id", productId);
                intent2.putExtra("shopID", shopId);
                startActivity(intent2);
                break;
        }
    }

    /**
     * 打开订单详情
     */
    private void openOrderDetail(int type, String orderId) {
        // A type outside 1, 3, 4, 7, 9 and 10 opens nothing.
        if (type == 1) {//车辆订单
            Intent intent = new Intent(getContext(), OrderInfoActivity.class);
            intent.putExtra("data", orderId);
            startActivity(intent);
        }
        if (type == 3 | type == 4) {//车辆订单2
            Intent intent = new Intent(getContext(), OrderInfoSecondActivity.class);
            intent.putExtra("data", orderId);
            startActivity(intent);
        }
        if ((type==10)|(type==7)){
            Intent intent = new Intent(getContext(), OrderInfoRenewActivity.class);//车辆续费订单2
            intent.putExtra("data", orderId);
            startActivity(intent);
        }
        if (type==9){
            Intent intent=new Intent(getContext(),OrderInfoXiaoshiguActivity.class);//小事故订单
            intent.putExtra("data", orderId);
            startActivity(intent);
        }
    }

    /**
     * 左侧按钮的点击
     */
    private void leftClick(int status, String id, String productId, String shopId) {
        // Status 0 asks the model to cancel the order, and the result comes back to cancleSucceed
        // or cancleFailed. Statuses -200 and 10 open the service detail. The other statuses do
        // nothing.
        switch (status) {
            case -100:
                break;
            case -200://已取消，已完成
                Intent intent = new Intent(getContext(), ServiceDetailActivity.class);
                intent.putExtra("id", productId);
                intent.putExtra("shopID", shopId);
                startActivity(intent);
                break;
            case 0://已下单
                model.cancleOrder((BaseActivity) getActivity(), id, this);
                break;
            case 1://进行中
                break;
            case 10://去评价
                Intent intent1 = new Intent(getContext(), ServiceDetailActivity.class);
                intent1.putExtra("id", productId);
                intent1.putExtra("shopID", shopId);
                startActivity(intent1);
                break;
            case 11://已评价
                break;
        }
    }

    /**
     * 删除订单
     */
    private void deleteOrder(String id) {
        // The result comes back through deleteSucceed or deleteFailed.
        model.deleteOrder((BaseActivity) getActivity(), id, this);
    }

    private void initModle() {
        model = new OrderListModel();
        // The first load passes isLoading false, while the error view, pull-to-refresh and
        // refreshInfo pass true.
        setModelData(1, false);
    }

    /**
     * 设置请求参数
     */
    private void setModelData(int page, boolean isLoading) {
        // Example: page 2 with state 3 gives size "20", page "2" and state "3"; with state -1 only
        // size and page are sent.
        Map<String, String> map = new HashMap<>();
        map.put("size", "20");
        map.put("page", page + "");
        if (state != -1) {
            map.put("state", state + "");
        }

        // The fragment is passed both as the first argument and as the listener that receives the
        // results.
        model.getOrderListInfo(this, map, isLoading, this);
    }

    @Override
    public void loadNoMore(boolean b) {
        adapter.loadMoreEnd(b);
    }

    /**
     * Replaces all rows when a first page arrives; loadMoreData appends rows, and loadMoreComplete
     * and loadNoMore end the adapter's load-more state.
     */
    @Override
    public void loadData(List<OrderListBeans.DataBean> mDatas) {
        adapter.setNewData(mDatas);
    }

    @Override
    public void loadMoreData(List<OrderListBeans.DataBean> mDatas) {
        adapter.addData(mDatas);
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
    public void setNodata() {
        // Clearing the rows lets the adapter show its empty view; the no-data text is then set and
        // the pre-inflated view is installed.
        adapter.setNewData(new ArrayList<OrderListBeans.DataBean>());
        twNodata.setText(NowLanguage.getLanguageString("a_my_setting_orderlist_tips6"));//暂无相关数据
        adapter.setEmptyView(nodataView);
    }
    @Override
    public void setError(String msg) {
        // Clears the rows the same way, then shows the inherited error view with the message; a
        // tap on it reloads page 1.
        adapter.setNewData(new ArrayList<OrderListBeans.DataBean>());
        adapter.setEmptyView(mErrorView);
        tv_error.setText(msg);
    }

    @Override
    public void setLoading() {
        // With no rows, the adapter shows the loading layout while the request runs.
        adapter.setNewData(new ArrayList<OrderListBeans.DataBean>());
        adapter.setEmptyView(R.layout.include_loading);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh always starts again from page 1.
        setModelData(1, true);
    }

    @Override
    public void onLoadMoreRequested() {
        // The page to request comes from model.getPageSize(), which is passed as the page number.
        setModelData(model.getPageSize(), false);
    }

    @Override
    public void cancleSucceed() {
        // refreshInfo subscribes to this event and reloads page 1, so the cancelled order's new
        // state appears.
        EventBus.getDefault().post(new RefreshOrderListEvent());
    }

    @Override
    public void cancleFailed(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void showLoadingView() {
        // The status text is looked up through NowLanguage.
        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_orderlist_tips7"));
    }

    @Override
    public void disLoadingView() {
        progressHUD.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshInfo(RefreshOrderListEvent event) {
        setModelData(1, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void deleteSucceed() {
        // Posts the same event as a successful cancel, so the deleted order drops out when page 1
        // reloads.
        EventBus.getDefault().post(new RefreshOrderListEvent());
    }

    @Override
    public void deleteFailed(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Empty states are handled by setNodata, setError and setLoading, so this callback leaves the
     * views unchanged.
     */
    @Override
    public void showEmpty(boolean isEmpty) {

    }
}
