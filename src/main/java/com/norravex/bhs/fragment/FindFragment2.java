/*
 * Shows a paged, pull-to-refresh list of CompanyEvents requested with companyId 30, using the same
 * layout and view ids as FindFragment1. initView builds the adapter, registers the fragment for
 * refresh and load-more, shows the loading overlay and requests page 1. getList builds the request
 * and fills the adapter in its callback. finishLoading ends the overlay and indicators whether the
 * call succeeds, fails or is skipped for lack of a token. Main-thread EventBus handlers keep the
 * on/off banner in step, reload on the login tag and clear the list on logout. The bound views may
 * already be null when a callback or event arrives.
 */
package com.norravex.bhs.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.event.BaseEvent;
import com.norravex.bhs.event.GuanggaoSetEvent;
import com.norravex.bhs.event.LoginOutEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.CompanyEvents;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.CompanyApi;
import com.norravex.bhs.ui.adapter.CompanyEventsAdapter;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.PageNumUtils;
import com.norravex.bhs.utils.SpUtilsCarsetFirst;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Acts as its own refresh and load-more listener, so both gestures end up in getList.
 */
public class FindFragment2 extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.recyclerview)
    protected RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    protected SmartRefreshLayout refreshLayout;
    @BindView(R.id.findFragment1_loading)
    protected FrameLayout findFragment1_loading;
    @BindView(R.id.now_guanggao_state)
    TextView nowGuanggaoState;
    @BindView(R.id.f0_rootview)
    RelativeLayout f0_rootview;

    /**
     * Holds every loaded item. Its data size decides the next page; a refresh replaces the data
     * and a load-more appends to it.
     */
    private CompanyEventsAdapter adapter;

    /**
     * Sent with each request and given to PageNumUtils. The end-of-list check in onResponse uses a
     * literal 10 rather than this field.
     */
    private int pageSize = 10;

    /**
     * Left empty; initView starts the first request.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        adapter = new CompanyEventsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The adapter shows mNodataView whenever its data list is empty, such as after a logout or
        // an empty refresh.
        adapter.setEmptyView(mNodataView);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list directly. The adapter parameter here
                // hides the field of the same name.
                CompanyEvents item = (CompanyEvents) adapter.getData().get(position);
                // Passes the item's link, thumb, title and external link; the remaining arguments
                // are constants on this path.
                Reveal.getReveal().startReadEssayWebView(item.getLinkUrl(), item.getThumb(), item.getTitle(), 1, 0L,true,item.getExternalLink());
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }
        });

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // Stays visible until finishLoading runs, which every getList outcome reaches.
        findFragment1_loading.setVisibility(View.VISIBLE);
        getList(true);
        // The first banner state comes from the stored preference; GuanggaoSetEvent delivers later
        // changes.
        boolean car_guanggao = SpUtilsCarsetFirst.getGuanggao(getContext());
        String a_sy_index_adver_tip = NowLanguage.getLanguageString("a_sy_index_adver_tip");
        // When on, the text is the tip string plus the on string; when off, it is the off string
        // alone.
        nowGuanggaoState.setText(car_guanggao ? (a_sy_index_adver_tip + NowLanguage.getLanguageString("a_sy_index_adver_on")) : NowLanguage.getLanguageString("a_sy_index_adver_off"));
        f0_rootview.setVisibility(car_guanggao ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_finds1;
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getList(true);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getList(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(GuanggaoSetEvent event) {
        // unbind nulls these fields, so events that arrive after the view is gone are dropped.
        if (nowGuanggaoState == null || f0_rootview == null) return;
        String a_sy_index_adver_tip = NowLanguage.getLanguageString("a_sy_index_adver_tip");
        nowGuanggaoState.setText(event.isOpen() ? (a_sy_index_adver_tip + NowLanguage.getLanguageString("a_sy_index_adver_on")) : NowLanguage.getLanguageString("a_sy_index_adver_off"));
        f0_rootview.setVisibility(event.isOpen() ? View.VISIBLE : View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(BaseEvent event) {
        // Only this tag reloads the list; other BaseEvent tags do nothing. The reload restarts at
        // page 1, since getList skipped the request while the token was empty.
        if ("ImLoginedTag".equals(event.getTag())) {

            findFragment1_loading.setVisibility(View.VISIBLE);
            getList(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(LoginOutEvent loginOutEvent) {
        // adapter is null before initView. Clearing its data and notifying shows the empty view.
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    private void finishLoading(boolean isRefresh) {
        // The network callback may run after unbind; with the views gone there is nothing to
        // update.
        if (findFragment1_loading == null || refreshLayout == null) {
            return;
        }
        findFragment1_loading.setVisibility(View.GONE);
        // Refresh requests stop the header indicator; load-more requests stop the footer.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * Returns true for a null activity or one that is finishing or destroyed.
     */
    protected boolean isDestroy(Activity activity) {
        if (activity == null ||
                activity.isFinishing() ||
                activity.isDestroyed()) {
            return true;
        } else {
            return false;
        }
    }


    public void getList(boolean isRefresh) {
        // With an empty token, no call is made, but the indicators are still stopped.
        if (TextUtils.isEmpty(AichebaoApplication.getInstance().getToken())) {
            finishLoading(isRefresh);
            return;
        }
        Map<String, Object> params = new LinkedHashMap<>();
        // LinkedHashMap keeps the parameter order. companyId is fixed at 30 for this list.
        params.put("companyId", 30);
        int pageNum;
        if (isRefresh) {
            pageNum = 1;
        } else {
            // For load-more, PageNumUtils chooses the page from the current items and pageSize.
            pageNum = PageNumUtils.getNowPageNum(adapter.getData(), pageSize);
        }
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // A new Retrofit instance is built on each call, with the RetrofitHelper client and a Gson
        // converter for BaseResponse.
        Retrofit httpRequest = new Retrofit.Builder()
                .baseUrl("https://app.example/prod-app/api/")
                .client(RetrofitHelper.getOkHttpClientHaveBearerheader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CompanyApi requestApi = httpRequest.create(CompanyApi.class);
        Call<BaseResponse<ArrayList<CompanyEvents>>> call;
        call = requestApi.companyEvents(params);

        call.enqueue(new Callback<BaseResponse<ArrayList<CompanyEvents>>>() {

            @Override
            public void onResponse(Call<BaseResponse<ArrayList<CompanyEvents>>> call, Response<BaseResponse<ArrayList<CompanyEvents>>> response) {
                // Runs before the body is checked, so the indicators stop even if nothing is
                // shown.
                finishLoading(isRefresh);
                if (response.isSuccessful()) {
                    // Code 200 with non-null data is treated as success. Any other code except 500
                    // toasts the server message; a 500 is silent.
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        ArrayList<CompanyEvents> appList = response.body().getData();
                        // A refresh replaces the list; a load-more appends the page to it.
                        if (isRefresh) {
                            adapter.setNewData(appList);
                        } else {
                            adapter.addData(appList);
                        }

                        // Fewer than 10 items marks the last page. For example, 4 items switches
                        // the footer to no-more-data.
                        if (appList.size() < 10 && refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                    } else if (response.body().getCode() != 500) {
                        ToastUtils.show(response.body().getMsg());

                    }
                } else {
                    // A non-2xx HTTP status shows the HTTP response message.
                    ToastUtils.show(response.message());

                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<CompanyEvents>>> call, Throwable t) {
                // Transport or parse failures are logged, shown as a toast, and then the
                // indicators are stopped.
                Utils.log("onFailure============" + t.getMessage(), 101);
                ToastUtils.show(t.getMessage());
                finishLoading(isRefresh);
            }
        });
    }

}
