/*
 * Shows a paged, pull-to-refresh list of CompanyEvents requested with companyId 29, and opens a
 * tapped item through Reveal. initView sets up the adapter and refresh callbacks, shows the
 * loading overlay and asks getList for page 1. onRefresh and onLoadMore call getList with true or
 * false. Each outcome of getList (no token, a response or a failure) goes through finishLoading,
 * so the overlay and the refresh indicators stop. EventBus handlers run on the main thread: they
 * update the on/off banner, reload after a login tag and empty the list on logout.
 * FindFragment1_ViewBinding.unbind nulls the bound views, so code that can run after that checks
 * them for null.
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
 * Implements both refresh listener interfaces so initView can register the fragment itself with
 * refreshLayout.
 */
public class FindFragment1 extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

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
     * Holds every loaded item. Its data size feeds the next page number; a refresh replaces the
     * data and a load-more appends to it.
     */
    private CompanyEventsAdapter adapter;
    /**
     * Sent as pageSize on every request and passed to PageNumUtils. The end-of-list check in
     * onResponse compares against a literal 10, not this field.
     */
    private int pageSize = 10;


    /**
     * Left empty; the first request is started from initView instead.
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
        // The adapter shows mNodataView while its data is empty, for example after a logout clears
        // it or a refresh returns an empty list.
        adapter.setEmptyView(mNodataView);


        recyclerView.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The callback's adapter parameter hides the field. position indexes its data list
                // directly, so it matches the row that was tapped.
                CompanyEvents item = (CompanyEvents) adapter.getData().get(position);
                // Passes the item's link, thumb, title and external link; the other arguments are
                // fixed values on this path.
                Reveal.getReveal().startReadEssayWebView(item.getLinkUrl(), item.getThumb(), item.getTitle(), 1, 0L,true,item.getExternalLink());
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);


            }
        });

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        // The overlay stays visible until finishLoading hides it, even when getList returns early
        // without making a request.
        findFragment1_loading.setVisibility(View.VISIBLE);
        getList(true);


        // The first banner state comes from the stored preference; later changes arrive through
        // GuanggaoSetEvent.
        boolean car_guanggao = SpUtilsCarsetFirst.getGuanggao(getContext());
        String a_sy_index_adver_tip = NowLanguage.getLanguageString("a_sy_index_adver_tip");
        // When on, the text is the tip string followed by the on string; when off, it is only the
        // off string, with no tip prefix.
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
        // The view fields become null after unbind, so an event that arrives once the view is gone
        // is ignored.
        if (nowGuanggaoState == null || f0_rootview == null) return;
        String a_sy_index_adver_tip = NowLanguage.getLanguageString("a_sy_index_adver_tip");
        nowGuanggaoState.setText(event.isOpen() ? (a_sy_index_adver_tip + NowLanguage.getLanguageString("a_sy_index_adver_on")) : NowLanguage.getLanguageString("a_sy_index_adver_off"));
        f0_rootview.setVisibility(event.isOpen() ? View.VISIBLE : View.GONE);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(BaseEvent event) {
        // Only this exact tag triggers a reload; other BaseEvent tags are ignored. Page 1 is
        // requested again because getList makes no request while the token is empty.
        if ("ImLoginedTag".equals(event.getTag())) {

            findFragment1_loading.setVisibility(View.VISIBLE);
            getList(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(LoginOutEvent loginOutEvent) {
        // adapter is null until initView runs. Clearing its backing list and notifying leaves the
        // empty view showing.
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
        }
    }

    private void finishLoading(boolean isRefresh) {
        // A network callback can arrive after unbind has nulled these views; in that case there is
        // nothing to stop.
        if (findFragment1_loading == null || refreshLayout == null) {
            return;
        }
        findFragment1_loading.setVisibility(View.GONE);
        // isRefresh picks which indicator to stop: the header for page 1, the footer for
        // load-more.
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
        // Without a token, no request is sent, but the indicators are still stopped so the spinner
        // does not hang.
        if (TextUtils.isEmpty(AichebaoApplication.getInstance().getToken())) {
            finishLoading(isRefresh);
            return;
        }
        Map<String, Object> params = new LinkedHashMap<>();
        // LinkedHashMap keeps the insertion order of the parameters. companyId is fixed at 29 for
        // this list.
        params.put("companyId", 29);
        int pageNum;
        if (isRefresh) {
            pageNum = 1;
        } else {
            // On load-more, PageNumUtils works out the page to request from the items already
            // loaded and pageSize.
            pageNum = PageNumUtils.getNowPageNum(adapter.getData(), pageSize);
        }
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // A new Retrofit instance is built for each call, using the RetrofitHelper client and a
        // Gson converter that parses the body into BaseResponse.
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
                // The indicators are stopped before the body is examined, so they stop whatever
                // the result.
                finishLoading(isRefresh);
                if (response.isSuccessful()) {
                    // Success needs code 200 and non-null data. Any other code except 500 shows
                    // the server's message; a 500 produces no toast.
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        ArrayList<CompanyEvents> appList = response.body().getData();
                        // A refresh replaces the whole list; a load-more appends the new page
                        // after the existing items.
                        if (isRefresh) {
                            adapter.setNewData(appList);
                        } else {
                            adapter.addData(appList);
                        }

                        // A page shorter than 10 ends the list. For example, a page of 7 items
                        // puts the footer into its no-more-data state, and so does a refresh that
                        // returns 3.
                        if (appList.size() < 10 && refreshLayout != null) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }

                    } else if (response.body().getCode() != 500) {
                        ToastUtils.show(response.body().getMsg());

                    }
                } else {
                    // A non-2xx HTTP status shows the response message instead of the body's
                    // message.
                    ToastUtils.show(response.message());

                }
            }

            @Override
            public void onFailure(Call<BaseResponse<ArrayList<CompanyEvents>>> call, Throwable t) {
                // For transport or parsing failures, the message is logged and shown as a toast,
                // and then the indicators are stopped.
                Utils.log("onFailure============" + t.getMessage(), 101);
                ToastUtils.show(t.getMessage());
                finishLoading(isRefresh);
            }
        });
    }


}
