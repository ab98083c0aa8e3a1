/*
 * Shows a paged, pull-to-refresh list of booking records filtered by the "status" argument, with
 * per-item cancel, navigate-to-shop and open-details actions. initView reads the status and sets
 * up the RecyclerView and the empty view, then loadData creates a BookRecordListModel and requests
 * page 1. The model reports back through the BookRecordListener methods, which replace or append
 * adapter rows, end paging, stop the refresh spinner or swap the empty view. Cancel, refresh and
 * load-more all go through the same model, so it must exist before any of them runs.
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
import com.norravex.bhs.activity.map.NaviToShopActivity;
import com.norravex.bhs.activity.shopservice.BespeakInfoActivity;
import com.norravex.bhs.adapter.BookRecordListAdapter;
import com.norravex.bhs.beans.BespokeListBeans;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.BookRecordListener;
import com.norravex.bhs.network.model.BookRecordListModel;
import com.norravex.bhs.util.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约记录列表
 */
public class BookRecordListFragment extends BaseFragment implements BookRecordListener, OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Created in initModle and recreated after a successful cancel; every list request and the
     * cancel call go through it.
     */
    private BookRecordListModel model;
    /**
     * Filter key from the "status" argument; setModelData acts only on -1, 0 and -200.
     */
    private int status;
    /**
     * Empty view for setNodata, inflated once and reused on every empty result.
     */
    private View nodataView;
    private TextView twNodata;
    private BookRecordListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_book_record_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initData();
        initRecyView();
        initNodataView();
    }

    @Override
    protected void loadData() {
        initModle();
    }

    private void initData() {
        // Bundle.getInt returns 0 when the key is absent, which selects the "0","10" filter.
        status = getArguments().getInt("status");
    }

    public void initNodataView() {
        nodataView = LayoutInflater.from(getActivity()).inflate(R.layout.include_nodata, null, false);
        twNodata = nodataView.findViewById(R.id.tv_nodata);
    }

    private void initRecyView() {
        RefreshUtils.getInstance().initRefresh(refreshlayout, getContext());
        refreshlayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BookRecordListAdapter(R.layout.item_book_record);
        recyclerView.setAdapter(adapter);
        // Starts with an empty list so getData() is a usable list before the first response
        // arrives.
        adapter.setNewData(new ArrayList<>());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            // The callback's own adapter parameter shadows the field, so the body reaches the
            // field through BookRecordListFragment.this.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_cancel://取消
                        // Cancels the clicked record by id; seccesCancle is the callback that then
                        // reloads from page 1.
                        model.cancleBook(BookRecordListFragment.this, BookRecordListFragment.this.adapter.getData().get(position).getId(), BookRecordListFragment.this);
                        break;
                    case R.id.tv_navigation_toshop://导航
                        // Both coordinates must be above 1 to navigate; a record with lat 0.0 and
                        // lon 0.0 gets the toast instead of the map screen.
                        if (BookRecordListFragment.this.adapter.getData().get(position).getShopAddrLat() > 1 && BookRecordListFragment.this.adapter.getData().get(position).getShopAddrLon() > 1) {
                            Intent intent = new Intent(getActivity(), NaviToShopActivity.class);
                            intent.putExtra("lat", BookRecordListFragment.this.adapter.getData().get(position).getShopAddrLat());
                            intent.putExtra("lon", BookRecordListFragment.this.adapter.getData().get(position).getShopAddrLon());
                            intent.putExtra("shopName", BookRecordListFragment.this.adapter.getData().get(position).getShopName());
                            startActivity(intent);
                        } else {
                            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_orderonline_tips21"));
                        }
                        break;
                }
            }

        });
        // Tying the listener to recyclerView lets the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), BespeakInfoActivity.class);
                intent.putExtra("id", BookRecordListFragment.this.adapter.getItem(position).getId());
                startActivity(intent);
            }
        });
    }

    private void initModle() {
        // Builds a fresh model and asks for page 1 as a first load, with isRefresh false.
        model = new BookRecordListModel();
        setModelData(1, false);
    }

    private void setModelData(int page, boolean isRefresh) {
        // Maps status to the filter array sent with the request: -1 sends none, 0 sends "0" and
        // "10", -200 sends "-200". Any other status sends no request, so the list stays as it was.
        switch (status) {
            case -1:
                model.getBookListInfo(this, page, new String[]{}, isRefresh, this);
                break;
            case 0:
                model.getBookListInfo(this, page, new String[]{"0", "10"}, isRefresh, this);
                break;
            case -200:
                model.getBookListInfo(this, page, new String[]{"-200"}, isRefresh, this);
                break;
        }
    }


    @Override
    public void loadNoMore(boolean isNoMore) {
        // Passes the flag straight to BaseQuickAdapter.loadMoreEnd to end paging for this list.
        adapter.loadMoreEnd(isNoMore);
    }

    @Override
    public void loadData(List<BespokeListBeans.DataBean> data) {
        // Replaces every row; used for page 1 and refreshes.
        adapter.setNewData(data);
    }

    @Override
    public void loadMoreData(List<BespokeListBeans.DataBean> moreData) {
        // Appends a later page after the rows already shown.
        adapter.addData(moreData);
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
        // Rows are cleared first because the adapter shows its empty view only while it holds no
        // data.
        adapter.setNewData(new ArrayList<>());
        twNodata.setText(NowLanguage.getLanguageString("a_my_setting_orderonline_tips22"));
        adapter.setEmptyView(nodataView);
    }

    @Override
    public void setError(String msg) {
        adapter.setNewData(new ArrayList<>());
        // mErrorView and tv_error are inherited fields; the message is written after the view is
        // attached.
        adapter.setEmptyView(mErrorView);
        tv_error.setText(msg);
    }

    @Override
    public void setLoading() {
        adapter.setNewData(new ArrayList<>());
        adapter.setEmptyView(R.layout.include_loading);
    }

    @Override
    public void showProgess() {
        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_orderlist_tips7"));
    }

    @Override
    public void disProgess() {
        progressHUD.dismiss();
    }

    @Override
    public void seccesCancle() {
        // Reloads from page 1 with a new model so the cancelled record's new state is shown.
        initModle();
    }

    @Override
    public void onLoadMoreRequested() {
        // The model's getPageSize value is used as the page number for the next request, with the
        // refresh flag off.
        setModelData(model.getPageSize(), false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page 1 with isRefresh true; dismissRefresh is the callback that
        // stops the spinner.
        setModelData(1, true);
    }

    @Override
    public void showEmpty(boolean isSet) {

    }
}
