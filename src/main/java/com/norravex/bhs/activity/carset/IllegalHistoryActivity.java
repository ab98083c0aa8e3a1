/*
 * Shows one car's records page by page, 20 per request, for the car id passed as the "data" extra,
 * with pull to refresh, load more and an empty view for loading, no-data and error states. The
 * field index is the page counter: onRefresh and the empty view reset it to 1, onLoadMore raises
 * it, and getIllegalResult rolls it back when a later page fails. Choosing an item in a row's
 * popup sends that id to setIllegalState, which on success posts IllegalStateEvent and reloads
 * from page 1.
 */
package com.norravex.bhs.activity.carset;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.IllegalAdapter;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.beans.IllegalNewInfo;
import com.norravex.bhs.beans.ResultBeans;
import com.norravex.bhs.event.IllegalStateEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.RefreshUtils;
import com.norravex.bhs.widget.EmptyView;
import com.norravex.bhs.widget.IllegalPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class IllegalHistoryActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_side_title)
    TextView mRightSideTitle;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.rw_list)
    RecyclerView mRwList;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    private RecyclerView.LayoutManager mLayoutManager;
    private List<IllegalNewInfo.ListBean> beanList=new ArrayList<>();
    private IllegalAdapter mAdapter;
    private String carId;
    @BindView(R.id.emptyview)
    EmptyView emptyView;
    /**
     * The getIllegalResult parameter named index shadows this field, so each request's callbacks
     * use the page the request started with, not the field's current value.
     */
    private int index=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_illagal_history);
        ButterKnife.bind(this);
        // The "C10" stay event started here is ended in onDestroy, pairing the two calls over the
        // screen's lifetime.
        StatService.onEventStart(this, "C10", "stay");
        StatService.onEvent(this, "D17", "onclick", 1);
        initTitle();
        initRecyclerView();
        // getIllegalResult sends carId, so initTitle, which reads it from the intent, must run
        // first.
        getIllegalResult(index,false);
    }

    public void initTitle() {
        mTitle.setText(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips1"));
        setMyIcbText(R.id.illagal_tips,"a_my_setting_weizhangchaxun_tips22");
        carId=getIntent().getStringExtra("data");
    }

    public void initRecyclerView() {
        RefreshUtils.getInstance().initRefresh(refreshlayout,this);
        refreshlayout.setOnRefreshLoadMoreListener(this);
        mLayoutManager = new LinearLayoutManager(this);
        mRwList.setLayoutManager(mLayoutManager);
        // Retrying from the empty view restarts at page 1 without the refresh flag, so the loading
        // state is shown again.
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index=1;
                getIllegalResult(index,false);
            }
        });
    }


    private void getIllegalResult(final int index, final boolean isReflash) {
        // Sends carId, 1, the page and a page size of 20; a page shorter than 20 is taken as the
        // last one. The request runs on the io scheduler, and the later subscribeOn(mainThread)
        // makes the doOnSubscribe UI changes run on the main thread, where observeOn also delivers
        // the results.
        RetrofitHelper.getVehicleApi()
                .getIllegalQueryBeansApi(carId,1,index,20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Load more is switched on at the start of every request, and onNext
                        // switches it off again once a short or empty page arrives.
                        refreshlayout.setEnableLoadMore(true);
                        // Only a non-refresh request for page 1 hides the list behind the empty
                        // view in type 1; a pull refresh leaves the current rows visible.
                        if (!isReflash) {
                            if (index == 1) {
                                emptyView.setErrorType(1);
                                mRwList.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {
                // Runs after success or error, so both indicators stop whichever gesture started
                // the request.
                refreshlayout.finishLoadMore();
                refreshlayout.finishRefresh();
            }
        }).subscribe(new Observer<BaseNewData<IllegalNewInfo>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseNewData<IllegalNewInfo> illegalNewInfo) {
                // For page 1, old rows are cleared and an existing adapter is notified at once, so
                // an empty first page leaves no stale rows on screen.
                if (index == 1) {
                    beanList.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                    // For example, 20 records keep load more on, 7 records turn it off, and a
                    // false status or 0 records switch to empty view type 2 with the tips23 text.
                    if (illegalNewInfo.isStatus() && illegalNewInfo.getData().getList().size() > 0) {
                        if (!isReflash) {
                            mRwList.setVisibility(View.VISIBLE);
                            emptyView.setVisibility(View.GONE);
                        }
                        //判断是否为最后一条数据
                        if (illegalNewInfo.getData().getList().size()<20){
                            refreshlayout.setEnableLoadMore(false);
                        }
                        setRecycle(illegalNewInfo.getData());
                    } else {
                        emptyView.setErrorType(2);
                        mRwList.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setErrorContent(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips23"));
                    }
                } else {
                    // For later pages, an empty or failed page turns load more off and finishes it
                    // with false.
                    if (illegalNewInfo.isStatus() && illegalNewInfo.getData().getList().size() > 0) {
                        if (illegalNewInfo.getData().getList().size()<20){
                            refreshlayout.setEnableLoadMore(false);
                        }
                        setRecycle(illegalNewInfo.getData());
                    } else {
                        refreshlayout.setEnableLoadMore(false);
                        refreshlayout.finishLoadMore(false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Sets the error text and type 3 without changing visibility. A failed page above
                // 1 lowers the field by one: load more raised it from 2 to 3, the failure sets it
                // back to 2, and the next load more asks for 3 again.
                emptyView.setErrorContent(ErrorUitls.getMessage(e));
                emptyView.setErrorType(3);
                if (index > 1) {
                    IllegalHistoryActivity.this.index = index - 1;
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }
    private void setRecycle(IllegalNewInfo listBeans) {
        // Appends rather than replaces, because onNext clears the list for page 1 beforehand. The
        // adapter is created with beanList when the first rows arrive, and later calls only notify
        // it. The popup listener is set again on each call.
        beanList.addAll(listBeans.getList());
        if (mAdapter==null) {
            mAdapter = new IllegalAdapter(this,beanList,true);
            mRwList.setAdapter(mAdapter);
        }else{
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.setPopupWindowListener(new IllegalPopWindow.PopupWindowListener() {
            @Override
            public void onPopItemClickListener(String lisenid) {
                setIllegalState(lisenid);
            }
        });

    }

    private void setIllegalState(String lisenid) {
        // The progress HUD is shown when the request is subscribed and dismissed after it ends
        // either way. A true status posts IllegalStateEvent and reloads page 1 in the loading
        // state, and a false one toasts the returned message.
        RetrofitHelper.getVehicleApi()
                .setIllegalStateApi(lisenid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_carlist_tips1"));
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).doAfterTerminate(new Action() {
            @Override
            public void run() throws Exception {
                progressHUD.dismiss();
            }
        }).subscribe(new ErrorSubscribe<ResultBeans>(this) {
            @Override
            public void getErrorMessge(String message) {

            }

            @Override
            public void onNext(ResultBeans resultBeans) {
                if (resultBeans.isStatus()) {
                    EventBus.getDefault().post(new IllegalStateEvent());
                    index=1;
                    getIllegalResult(index,false);
                } else {
                    ToastUtils.show(resultBeans.getMessage());
                }
            }

        });
    }

    @Override
    @OnClick({R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Raised before the request; onError lowers it again if that page fails.
        index=index+1;
        getIllegalResult(index,false);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets to page 1 with the refresh flag, so the list stays visible while it reloads.
        index=1;
        getIllegalResult(index,true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the "C10" event started in onCreate.
        StatService.onEventEnd(this, "C10", "stay");
    }
}
