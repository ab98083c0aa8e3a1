/*
 * Shows a paged, pull-to-refresh list of InfoData items and opens the tapped item's link in
 * WebViewActivity. onCreate wires the refresh layout and the RecyclerView adapter, then asks an
 * InformationModel for data. The model reports back through the InfomationListener callbacks here.
 * These replace or append the adapter's data, switch its empty view between the loading, no-data
 * and error layouts, and end the refresh or load-more indicators. Requests pass true on start and
 * on pull, and false when the adapter asks for more. A RefreshMsgNumber event is posted on start
 * and after each loadData.
 */
package com.norravex.bhs.activity.message;

import android.content.Intent;
import android.os.Bundle;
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
import com.norravex.bhs.activity.webview.WebViewActivity;
import com.norravex.bhs.adapter.NewsInfoNewAdapter;
import com.norravex.bhs.beans.InfoData;
import com.norravex.bhs.beans.PushListDB;
import com.norravex.bhs.event.RefreshMsgNumber;
import com.norravex.bhs.listener.InfomationListener;
import com.norravex.bhs.network.model.InformationModel;
import com.norravex.bhs.util.RefreshUtils;
import com.norravex.bhs.widget.EmptyView;
import com.norravex.bhs.widget.dialog.BaseNiceDialog;
import com.norravex.bhs.widget.dialog.NiceDialog;
import com.norravex.bhs.widget.dialog.ViewConvertListener;
import com.norravex.bhs.widget.dialog.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewsInformationActivity extends BaseActivity implements InfomationListener {
    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView      title;
    @BindView(R.id.right_side_title)
    TextView      rightSideTitle;
    @BindView(R.id.recycler_view)
    RecyclerView  recyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    private InformationModel    mInformationModel;
    private String              token;
    private NewsInfoNewAdapter  mNewsInfoNewAdapter;
    private List<PushListDB.DataBean> newsList = new ArrayList<>();
    /**
     * Inflated once and reused as the adapter's empty view whenever setNodata runs; twNodata is
     * its message TextView.
     */
    private View                nodataView;
    private TextView            twNodata;
    private int                 index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_information);
        // Must follow setContentView, since binding an activity looks views up from its window's
        // decor view.
        ButterKnife.bind(this);
        title.setText(getString(R.string.discount_information));
        // Posted before any data arrives, so RefreshMsgNumber subscribers on the default bus hear
        // of this screen as soon as it opens.
        EventBus.getDefault().post(new RefreshMsgNumber());

        // Order matters. The adapter and the model must exist before initRefresh(true), because
        // that request uses mInformationModel and its callbacks use mNewsInfoNewAdapter.
        initNodata();
        initRefresh();
        initRecyView();
        initModel();
        initRefresh(true);

    }

    public void initModel() {
        mInformationModel = new InformationModel();
    }

    public void initRefresh(boolean b) {
        // This activity is passed both as the first argument and as the listener. b is true from
        // onCreate and from pull-to-refresh, and false from the load-more listener.
        mInformationModel.getInfomationInfo(this, b, this);
    }

    public void initRecyView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mNewsInfoNewAdapter = new NewsInfoNewAdapter(R.layout.item_news_info, this);
        recyclerView.setAdapter(mNewsInfoNewAdapter);

        // Passing recyclerView lets the adapter request more when the list scrolls near its end.
        // It then stays in its loading state until loadMoreComplete or loadNoMore below is called.
        mNewsInfoNewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                initRefresh(false);
            }
        }, recyclerView);

        // position indexes the adapter's data list directly, so the link and title come from the
        // tapped entry. WebViewActivity gets them under the keys url and Content, with a fixed
        // info_detail title.
        mNewsInfoNewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(NewsInformationActivity.this, WebViewActivity.class);
                intent.putExtra("url", mNewsInfoNewAdapter.getData().get(position).getLink());
                intent.putExtra("title", getResources().getString(R.string.info_detail));
                intent.putExtra("Content", mNewsInfoNewAdapter.getData().get(position).getTitle());
                startActivity(intent);
            }
        });
    }

    public void initRefresh() {
        //初始化刷新
        RefreshUtils.getInstance().initRefresh(refreshlayout, this);
        // A pull asks with true, the same as the initial load, instead of continuing from the last
        // page.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initRefresh(true);
            }
        });
    }


    public void initNodata() {
        // Inflated with a null root and attachToRoot false, so the view has no parent and can be
        // handed to setEmptyView.
        nodataView = LayoutInflater.from(this).inflate(R.layout.include_nodata, null, false);
        twNodata = nodataView.findViewById(R.id.tv_nodata);
    }

    @Override
    @OnClick({R.id.back, R.id.right_side_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Closes this screen and returns to the previous activity on the back stack.
                finish();
                break;
        }
    }


    @Override
    public void setLoading() {
        // Clearing the data first is what lets the adapter show its empty view, here the loading
        // layout, instead of stale items.
        mNewsInfoNewAdapter.setNewData(new ArrayList<InfoData>());
        mNewsInfoNewAdapter.setEmptyView(R.layout.include_loading);
    }

    @Override
    public void dismissRefresh() {
        // The refresh layout keeps its spinner until finishRefresh is called, so this must follow
        // each pull.
        refreshlayout.finishRefresh();
    }

    @Override
    public void loadData(List<InfoData> list) {
        // setNewData replaces the whole list, so pages appended earlier are dropped; the event
        // then tells RefreshMsgNumber subscribers that fresh data arrived.
        mNewsInfoNewAdapter.setNewData(list);
        EventBus.getDefault().post(new RefreshMsgNumber());
    }

    @Override
    public void loadMoreData(List<InfoData> list) {
        // addData appends after the existing items, so pages appear in the order their results
        // arrive.
        mNewsInfoNewAdapter.addData(list);
    }

    @Override
    public void loadNoMore(boolean b) {
        // b is forwarded as loadMoreEnd's flag, which in this adapter library hides the
        // end-of-list footer when true. After this the adapter asks for no more pages until new
        // data is set.
        mNewsInfoNewAdapter.loadMoreEnd(b);
    }

    @Override
    public void loadMoreComplete() {
        // Returns the adapter to its idle load-more state, so the next scroll near the bottom can
        // request another page.
        mNewsInfoNewAdapter.loadMoreComplete();
    }

    @Override
    public void setNodata() {
        // Follows the same pattern as setLoading, but with the reusable no-data view, whose
        // message is set again each time.
        mNewsInfoNewAdapter.setNewData(new ArrayList<InfoData>());
        twNodata.setText("暂无可用数据");
        mNewsInfoNewAdapter.setEmptyView(nodataView);
    }

    @Override
    public void setError(String msg) {
        // mErrorView and tv_error are inherited fields. The error view takes the list's place and
        // tv_error shows the message passed in.
        mNewsInfoNewAdapter.setNewData(new ArrayList<>());
        mNewsInfoNewAdapter.setEmptyView(mErrorView);
        tv_error.setText(msg);
    }

    /**
     * 删除车辆的dialog
     */
    private void dialogDelete(int position) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_base_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView dialogTitle = holder.getView(R.id.dialog_title);
                        dialogTitle.setText("是否删除车辆？");
                        TextView dialogSecondTitle = holder.getView(R.id.dialog_second_title);
                        TextView dialogTvLeft = holder.getView(R.id.dialog_tv_left);
                        dialogTvLeft.setText("取消");
                        TextView dialogTvRight = holder.getView(R.id.dialog_tv_right);
                        dialogTvRight.setText("确定");
                        holder.setOnClickListener(R.id.dialog_tv_left, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.dialog_tv_right, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                mNewsInfoNewAdapter.getData().remove(position);
                                mNewsInfoNewAdapter.notifyItemRemoved(position);
                                if (mNewsInfoNewAdapter.getData().size() == 0) {
                                    setNodata();
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setShowBottom(false)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

}
