/*
 * Lists report cases from the report API twenty per page in a RecyclerView inside a
 * SmartRefreshLayout, and opens a report detail screen when a row is tapped. The field index holds
 * the page last requested. onCreate asks for page 1; pull-to-refresh, a tap on the empty view and
 * a MyCaseEvent go back to page 1; load more raises it by one. getReportList sends each request
 * and uses the page number and the isReflash flag to decide whether to swap the empty view and the
 * list. setRecyclerView then appends the results to reportList, which the adapter reads directly.
 */
package com.norravex.bhs.activity.personal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.report.ReportInfoActivity;
import com.norravex.bhs.adapter.MyCaseAdapter;
import com.norravex.bhs.beans.MyCaseListBeans;
import com.norravex.bhs.event.MyCaseEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.OnRecyItemClickListener;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.RefreshUtils;
import com.norravex.bhs.widget.EmptyView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的案件
 */

public class MyCaseActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Backing list handed to MyCaseAdapter by reference, so changes made here appear after
     * notifyDataSetChanged. It is cleared on a refresh and on an empty or failed first page.
     */
    private List<MyCaseListBeans.DataBean> reportList = new ArrayList<>();
    /**
     * Page number of the latest request, starting at 1. Load more raises it before requesting, and
     * a failed later page steps it back.
     */
    private int index = 1;
    /**
     * Stays null until the first non-empty page arrives, which is why the empty-page branch checks
     * it before notifying.
     */
    private MyCaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_case);
        ButterKnife.bind(this);
        initView();
        // The first load is not a refresh, so page 1 shows the empty view in state 1 until the
        // response decides what to display.
        getReportList(index, false);
    }

    private void initView() {
        title.setText(NowLanguage.getLanguageString("a_my_case_tips"));
        RefreshUtils.getInstance().initRefresh(refreshlayout, this);
        // Pull-to-refresh starts over at page 1 and turns load more back on, since a short page
        // may have turned it off. Passing isReflash true keeps the list visible and drops the old
        // rows when the new page arrives.
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                index = 1;
                refreshLayout.setEnableLoadMore(true);
                getReportList(index, true);
            }

        });
        //加载更多
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request, so a failed request depends on
                // onError to bring it back down.
                index++;
                getReportList(index, false);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tapping the empty view retries page 1 as a first load, not as a refresh.
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 1;
                getReportList(index, false);
            }
        });
    }

    @Override
    @OnClick({R.id.back})
    public void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        }
    }

    /**
     * 获取报告列表
     */
    private void getReportList(int index, boolean isReflash) {
        // Requests the given page with a fixed page size of 20. The first subscribeOn puts the
        // network call on the io scheduler. The later subscribeOn(mainThread) moves only the
        // subscribe path below the source, so the doOnSubscribe view changes run on the main
        // thread. Inside the callbacks, index means this parameter, not the field.
        RetrofitHelper.getReportApi().getReportListApi(index, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<MyCaseListBeans>bindToLifecycle())
                .doAfterTerminate(new Action() {
                    // Runs after both success and error, stopping whichever refresh or load-more
                    // indicator is active.
                    @Override
                    public void run() throws Exception {
                        refreshlayout.finishRefresh();
                        refreshlayout.finishLoadMore();
                    }
                })
                .doOnSubscribe(new Consumer<Disposable>() {
                    // Before the request goes out, a first load of page 1 hides the list and shows
                    // the empty view in state 1. Refreshes and later pages leave the views as they
                    // are.
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (index == 1) {
                            if (!isReflash) {
                                emptyView.setVisibility(View.VISIBLE);
                                emptyView.setErrorType(1);
                                refreshlayout.setVisibility(View.GONE);
                            }
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MyCaseListBeans>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(MyCaseListBeans myCaseListBeans) {
                        // On the first page, a successful non-empty response shows the list (only
                        // needed after a first load) and fills it. Example: 13 items arrive, 13 <
                        // 20, so load more is turned off because no further page is expected.
                        if (index == 1) {
                            if (myCaseListBeans.isStatus() && myCaseListBeans.getData().size() > 0) {
                                if (!isReflash) {
                                    emptyView.setVisibility(View.GONE);
                                    refreshlayout.setVisibility(View.VISIBLE);
                                }
                                if (myCaseListBeans.getData().size() < 20) {
                                    refreshlayout.setEnableLoadMore(false);
                                }
                                setRecyclerView(myCaseListBeans, isReflash);
                            } else {
                                // A false status or an empty first page clears the list, brings the
                                // empty view to the front and sets its no-data text and state 2.
                                reportList.clear();
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                emptyView.setVisibility(View.VISIBLE);
                                refreshlayout.setVisibility(View.GONE);
                                emptyView.setNoDataContent(NowLanguage.getLanguageString("a_my_case_tips3"));
                                emptyView.setErrorType(2);
                            }
                        } else {
                            //加载更多
                            if (myCaseListBeans.isStatus() && myCaseListBeans.getData().size() > 0) {
                                // A later page with fewer than 20 items is the last one. For
                                // example, page 3 with 7 items appends them and stops further load
                                // more.
                                if (myCaseListBeans.getData().size() < 20) {
                                    refreshlayout.setEnableLoadMore(false);
                                }
                                setRecyclerView(myCaseListBeans, isReflash);
                            } else {
                                // A false status or an empty later page marks this load more as
                                // failed and turns it off. The rows already shown stay in place.
                                refreshlayout.finishLoadMore(false);
                                refreshlayout.setEnableLoadMore(false);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors update the empty view, in state 3, and a failed later page steps
                        // the page number back. After a pull-to-refresh or load more the list
                        // stays in front.
                        if (index > 1 && MyCaseActivity.this.index == index) {
                            MyCaseActivity.this.index = index - 1;
                        }
                        emptyView.setErrorContent(ErrorUitls.getMessage(e));
                        emptyView.setErrorType(3);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setRecyclerView(MyCaseListBeans myCaseListBeans, boolean isReflash) {
        // On a refresh the old rows are dropped before the new page is added. Otherwise the page
        // is appended after the rows already shown.
        if (isReflash) {
            reportList.clear();
        }
        reportList.addAll(myCaseListBeans.getData());
        if (adapter == null) {
            adapter = new MyCaseAdapter(this, reportList);
            adapter.setListener(new OnRecyItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The tapped item is read from reportList at click time, cast to Serializable
                    // and passed as the data extra, together with status 1.
                    Intent intent = new Intent(MyCaseActivity.this, ReportInfoActivity.class);
                    intent.putExtra("data", (Serializable) reportList.get(position));
                    intent.putExtra("status", 1);
                    startActivity(intent);
                }
            });
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * EventBus delivers MyCaseEvent here on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(MyCaseEvent event) {
        // Re-requests the first page as a refresh, which clears the list before adding that page.
        index = 1;
        refreshlayout.setEnableLoadMore(true);
        getReportList(index, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
