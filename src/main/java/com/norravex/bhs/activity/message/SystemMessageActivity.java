/*
 * Shows a paged, pull-to-refresh list of SystemBean items and opens the tapped one in
 * SystemMsgInfoActivity. onCreate creates the model and the adapter, then requests the first data.
 * The model answers through the SystemListener callbacks, which replace or append adapter data,
 * switch the empty view between loading, no-data and error layouts, and stop the refresh and
 * load-more indicators. Requests pass true for the initial load and for pulls, and false for
 * load-more. A RefreshMsgNumber event is posted after each loadData.
 */
package com.norravex.bhs.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.SystemMessageNewAdapter;
import com.norravex.bhs.beans.SystemBean;
import com.norravex.bhs.event.RefreshMsgNumber;
import com.norravex.bhs.listener.SystemListener;
import com.norravex.bhs.network.model.SysytemMessageModel;
import com.norravex.bhs.util.RefreshUtils;
import com.norravex.bhs.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SystemMessageActivity extends BaseActivity implements SystemListener {

    @BindView(R.id.back)
    LinearLayout     back;
    @BindView(R.id.title)
    TextView         title;
    @BindView(R.id.right_side_title)
    TextView         rightSideTitle;
    @BindView(R.id.recycler_view)
    RecyclerView     recyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout     refreshlayout;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    private SystemMessageNewAdapter mMessageNewAdapter;
    private SysytemMessageModel     mSysytemMessageModel;
    private View                    nodataView;
    private TextView                twNodata;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_message);
        ButterKnife.bind(this);
        title.setText(getString(R.string.system_message));

        // initModel and initReyclerView must both run before initRequest(true), because the
        // request uses mSysytemMessageModel and its callbacks use mMessageNewAdapter.
        initNodata();
        initModel();
        initRefresh();
        initReyclerView();

        initRequest(true);
    }

    public void initNodata() {
        // Inflated without a parent so it can later be handed to setEmptyView.
        nodataView = LayoutInflater.from(this).inflate(R.layout.include_nodata, null, false);
        twNodata = nodataView.findViewById(R.id.tv_nodata);
    }

    public void initModel() {
        mSysytemMessageModel = new SysytemMessageModel();
    }

    public void initRequest(boolean b) {
        // This activity is passed both as the first argument and as the listener. b is true from
        // onCreate and from a pull, and false from load-more.
        mSysytemMessageModel.getSystemInfo(this, b, this);
    }

    public void initRefresh() {
        //初始化刷新
        RefreshUtils.getInstance().initRefresh(refreshlayout, this);
        // A pull asks with true, like the first load, rather than requesting the next page.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initRequest(true);
            }
        });
    }

    public void initReyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mMessageNewAdapter = new SystemMessageNewAdapter(R.layout.item_news_info);
        recyclerView.setAdapter(mMessageNewAdapter);

        // The adapter stays in its loading state after this fires until loadMoreComplete or
        // loadNoMore is called.
        mMessageNewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initRequest(false);
            }
        }, recyclerView);

        mMessageNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SystemMessageActivity.this, SystemMsgInfoActivity.class);
                // The cast assumes the adapter's items implement Parcelable and throws
                // ClassCastException at tap time otherwise. The tapped item is passed to
                // SystemMsgInfoActivity under the key data.
                intent.putExtra("data", (Parcelable) mMessageNewAdapter.getData().get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    @OnClick({R.id.back, R.id.right_side_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void setLoading() {
        // Emptying the data is what makes the adapter display the loading layout as its empty
        // view.
        mMessageNewAdapter.setNewData(new ArrayList<SystemBean>());
        mMessageNewAdapter.setEmptyView(R.layout.include_loading);
    }

    @Override
    public void dismissRefresh() {
        refreshlayout.finishRefresh();
    }

    @Override
    public void loadData(List<SystemBean> list) {
        // setNewData replaces all rows, dropping pages appended earlier, and the event then
        // notifies RefreshMsgNumber subscribers.
        mMessageNewAdapter.setNewData(list);
        EventBus.getDefault().post(new RefreshMsgNumber());
    }

    @Override
    public void loadMoreData(List<SystemBean> list) {
        // addData appends, so each later page follows the rows already shown.
        mMessageNewAdapter.addData(list);
    }

    @Override
    public void loadNoMore(boolean b) {
        // b is forwarded as loadMoreEnd's flag, which in this adapter library hides the
        // end-of-list footer when true. The adapter then stops asking for pages.
        mMessageNewAdapter.loadMoreEnd(b);
    }

    @Override
    public void loadMoreComplete() {
        // Resets the adapter's load-more state so scrolling near the end can trigger the next
        // request.
        mMessageNewAdapter.loadMoreComplete();
    }

    @Override
    public void setNodata() {
        // Clears the rows and sets the message each time, so the reusable no-data view replaces
        // any previous list.
        mMessageNewAdapter.setNewData(new ArrayList<SystemBean>());
        twNodata.setText("暂无可用数据");
        mMessageNewAdapter.setEmptyView(nodataView);
    }

    @Override
    public void setError(String msg) {
        // mErrorView and tv_error are inherited fields. The error layout replaces the list and
        // shows msg.
        mMessageNewAdapter.setNewData(new ArrayList<>());
        mMessageNewAdapter.setEmptyView(mErrorView);
        tv_error.setText(msg);
    }
}
