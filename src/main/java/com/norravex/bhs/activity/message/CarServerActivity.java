/*
 * Shows a pull-to-refresh, paged list of car service reminder entries (BespeakInfo). initData
 * builds the list, refresh layout and model, then fires the first request. CarServerModel answers
 * through the CarServerListener methods, which switch the adapter between loading, data, no-data
 * and error states. A fresh load passes true to the model and a scroll-to-end load passes false.
 * loadData replaces the adapter contents and loadMoreData appends to them.
 */
package com.norravex.bhs.activity.message;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.adapter.CarServerAdapter;
import com.norravex.bhs.beans.BespeakInfo;
import com.norravex.bhs.event.RefreshMsgNumber;
import com.norravex.bhs.listener.CarServerListener;
import com.norravex.bhs.network.model.CarServerModel;
import com.norravex.bhs.util.RefreshUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarServerActivity extends NewBaseActivity implements CarServerListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout mRefresh;
    private RecyclerView.LayoutManager mLayoutManager;

    ArrayList<MultiItemEntity> list;
    private CarServerAdapter mCarServerAdapter;

    private CarServerModel mCarServerModel;

    /**
     * initModel must run before initRequest, because initRequest dereferences mCarServerModel.
     */
    @Override
    public void initData() {
        setTitle(R.string.car_service_reminding);
        initRecyclerView();
        initRefresh();
        initModel();
        initRequest(true);
    }

    public void initModel() {
        mCarServerModel = new CarServerModel();
    }

    /**
     * status is forwarded to the model unchanged: true from initData and pull-to-refresh, false
     * from load-more.
     */
    public void initRequest(boolean status) {
        mCarServerModel.getBeapeakInfo(this, status, this);
    }

    public void initRefresh() {
        RefreshUtils.getInstance().initRefresh(mRefresh, this);
        mRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initRequest(true);
            }
        });
    }

    public void initRecyclerView() {
        mLayoutManager = new LinearLayoutManager(this);
        mCarServerAdapter = new CarServerAdapter(R.layout.item_car_info_new,this);


        mRecyclerView.setAdapter(mCarServerAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Binding to mRecyclerView lets the adapter fire this when the list is scrolled to its
        // end. Passing false separates it from a fresh load.
        mCarServerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initRequest(false);
            }
        }, mRecyclerView);
    }

    @Override
    public void setLoading() {
        // Clearing the data first lets the empty view (mLoadView from the base class) show while
        // the request runs.
        mCarServerAdapter.setNewData(new ArrayList<>());
        mCarServerAdapter.setEmptyView(mLoadView);
    }

    @Override
    public void dismissRefresh() {
        mRefresh.finishRefresh();
    }

    @Override
    public void loadData(List<BespeakInfo> list) {
        // Only full loads post this, not appended pages. It makes subscribers such as
        // MessageCenterActivity re-query their unread flags.
        EventBus.getDefault().post(new RefreshMsgNumber());
        mCarServerAdapter.setNewData(list);
    }

    @Override
    public void loadMoreData(List<BespeakInfo> list) {
        mCarServerAdapter.addData(list);
    }

    @Override
    public void loadNoMore(boolean b) {
        // The flag is passed straight to the adapter's loadMoreEnd, which stops further load-more
        // requests.
        mCarServerAdapter.loadMoreEnd(b);
    }

    @Override
    public void loadMoreComplete() {
        // Ends the current load-more so the next scroll to the end can request another page.
        mCarServerAdapter.loadMoreComplete();
    }

    @Override
    public void setNodata() {
        mCarServerAdapter.setNewData(new ArrayList<>());
        mCarServerAdapter.setEmptyView(mNodataView);
        // tv_nodata sits inside mNodataView, which the base class provides.
        tv_nodata.setText("暂无车服提醒");
    }

    @Override
    public void setError(String errorMsg) {
        mCarServerAdapter.setNewData(new ArrayList<>());
        mCarServerAdapter.setEmptyView(mErrorView);
        // The model's error text is shown inside the error view. The list is emptied so that view
        // becomes visible.
        tv_error.setText(errorMsg);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_new_car_server;
    }
}
