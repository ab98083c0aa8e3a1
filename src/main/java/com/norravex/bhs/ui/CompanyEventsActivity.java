/*
 * Shows a paged, pull-to-refresh list of events for one company, whose id comes from the launching
 * intent. initData reads the intent extras, sets the title, wires the refresh and load-more
 * listeners, attaches the adapter and its empty view, then shows a progress dialog and loads page
 * 1. Both listeners only change the shared page counter and call getData, which posts the company
 * id, page number and page size with a bearer token. On success, page 1 replaces the list and
 * later pages are appended, while a short page ends load-more. Tapping a row opens its link in a
 * reading web view through Reveal.
 */
package com.norravex.bhs.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.CompanyEvents;
import com.norravex.bhs.ui.adapter.CompanyEventsAdapter;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.StringUtils;
import com.norravex.bhs.view.RecyclerViewEmptySupport;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 活动频道
 */
public class CompanyEventsActivity extends NewBaseActivity {
    /**
     * Read from the "company_id" extra and sent as-is in every request; it is 0 when the extra is
     * absent.
     */
    private Long company_id;
    private String title;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerViewEmptySupport recyclerView;
    /**
     * 1-based page number shared by both listeners and the request callbacks; load-more raises it
     * before the request, and onError lowers it again.
     */
    private int page = 1;
    /**
     * Sent as the page size, and also the threshold that ends paging: a response with fewer rows
     * than this disables load-more.
     */
    private int pageSize = 10;
    private CompanyEventsAdapter companyEventsAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_company_events;
    }

    @Override
    public void initData() {
        company_id = getIntent().getLongExtra("company_id",0);
        title = getIntent().getStringExtra("title");
        // A missing or empty "title" extra falls back to a localized default title looked up by
        // key.
        if (StringUtils.isNotNull(title) && StringUtils.isNotEmpty(title)) {
            setTitle(title);
        }else {
            setTitle(getLanguageString("a_message_friend_tips12"));
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the response replace the adapter's data instead of
                // being appended to it.
                page = 1;
                getData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request so getData sends the next page. If the request
                // fails, onError steps back, so with page 3 failing the counter returns to 2 and
                // the next load-more asks for 3 again.
                page++;
                getData();
            }
        });
        companyEventsAdapter = new CompanyEventsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(companyEventsAdapter);
        // The adapter shows this view whenever it has no rows, for example after page 1 comes back
        // empty; its message is a localized string.
        View emptyView = getLayoutInflater().inflate(R.layout.view_social_empty, null);
        TextView emptyMessage = emptyView.findViewById(R.id.empty_message);
        emptyMessage.setText(getLanguageString("a_message_friend_tips13"));
        companyEventsAdapter.setEmptyView(emptyView);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // Child clicks only defer to the base listener; the whole row is handled in
                // onSimpleItemClick.
                super.onItemChildClick(adapter, view, i);
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The cast relies on the adapter holding only CompanyEvents, which is all that
                // onResponse ever puts into it.
                CompanyEvents companyEvents = (CompanyEvents) adapter.getData().get(i);
                // Passes the event's link, thumbnail, title and external link; the remaining
                // arguments are fixed for every row.
                Reveal.getReveal().startReadEssayWebView(companyEvents.getLinkUrl(),companyEvents.getThumb(),companyEvents.getTitle(),1,0L,true,companyEvents.getExternalLink());
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        // Dismissed in both onError and onResponse, so it closes whether or not the first load
        // succeeds.
        MProgressDialog.showProgress(CompanyEventsActivity.this, getLanguageString("a_base_loading1"));
        page = 1;
        getData();
    }

    private void getData() {
        // LinkedHashMap keeps the form fields in insertion order.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("companyId", String.valueOf(company_id));
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        // The current token from the application instance is read on each call, so every page
        // request carries the latest value.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()));
        postFormBuilder.params(map).url("https://backend.example/prod-app/api/company/events").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Either a refresh or a load-more may have started this request, so both
                // indicators are stopped here.
                MProgressDialog.dismissProgress();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore(false);
                // Only load-more pages are rolled back; page 1 stays at 1, so a failed refresh
                // leaves the counter unchanged.
                if (page > 1) {
                    page--;
                }
                ToastUtils.show(getLanguageString("a_message_net_error"));
            }

            @Override
            public void onResponse(String response, int id) {
                MProgressDialog.dismissProgress();
                // The anonymous TypeToken subclass keeps the full generic type, so the JSON is
                // parsed into a BaseResponse that wraps a list of CompanyEvents.
                Type typeToken = new TypeToken<BaseResponse<ArrayList<CompanyEvents>>>() {
                }.getType();
                BaseResponse<ArrayList<CompanyEvents>> baseResponse = JsonUtils.fromJson(response, typeToken);
                if (baseResponse.getCode() == 200) {
                    refreshLayout.finishRefresh(true);
                    ArrayList<CompanyEvents> articles = baseResponse.getData();
                    // Page 1 comes from the first load or a refresh and replaces the rows; any
                    // later page is appended after the existing ones.
                    if (page == 1) {
                        companyEventsAdapter.setNewData(articles);
                    } else {
                        companyEventsAdapter.addData(articles);
                    }
                    // With pageSize 10, a page of 7 rows disables further loading. A page of
                    // exactly 10 keeps load-more on, and the next request may return 0 rows and
                    // then stop.
                    if (articles.size() < pageSize) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore(true);
                    }

                } else {
                    // Any code other than 200 stops the refresh and also disables load-more,
                    // without showing a message.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        });
    }
}
