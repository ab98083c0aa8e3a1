/*
 * Shows a paged, pull-to-refresh list of companies under a header. The header holds a search bar
 * and two fixed shortcuts. initData inflates the header and wires its clicks, then adds the header
 * to the adapter. It also sets the refresh and load-more listeners, which reset or advance the
 * shared page counter and call getData. The first page loads behind a progress dialog. getData
 * posts the page number and size with a bearer token. On success it replaces the rows for page 1
 * or appends them for later pages. A short page ends load-more. Tapping a company row opens its
 * detail screen.
 */
package com.norravex.bhs.ui;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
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
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.Company;
import com.norravex.bhs.ui.adapter.CompanyListsAdapter;
import com.norravex.bhs.utils.JsonUtils;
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
 * 商业
 */
public class CompanyListsActivity extends NewBaseActivity {
    /**
     * Views inside the header layout; they are looked up from the inflated header, not bound by id
     * on the activity.
     */
    private TextView search_bar;
    private RelativeLayout company_app_2;
    private RelativeLayout company_app_3;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerViewEmptySupport recyclerView;
    private CompanyListsAdapter companyListsAdapter;
    /**
     * 1-based page number shared by both listeners and getData's callbacks; onError lowers it
     * after a failed load-more.
     */
    private int page = 1;
    /**
     * Sent as the page size, and also used to detect the last page: fewer rows than this disables
     * load-more.
     */
    private int pageSize = 10;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_company_lists;
    }

    @Override
    public void initData() {
        setTitle(getLanguageString("a_moto_chat_set_shanghuhao"));
        // Inflated without a parent because the adapter places it later as a header row.
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_company_lists_header, null);
        search_bar = headerView.findViewById(R.id.search_bar);
        company_app_2 = headerView.findViewById(R.id.company_app_2);
        company_app_3 = headerView.findViewById(R.id.company_app_3);
        search_bar.setHint(getLanguageString("a_message_shop_tips"));

        search_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(CompanyListsActivity.this, R.anim.in, R.anim.out);
                Intent intent = new Intent(CompanyListsActivity.this, SocialSearchIndexActivity.class);
                // SINGLE_TOP together with CLEAR_TOP reuses an existing search screen already in
                // the task and finishes any activities above it, instead of stacking a second
                // copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The search screen receives "company" as its search type.
                intent.putExtra("searchType", "company");
                ActivityCompat.startActivity(CompanyListsActivity.this, intent, activityOptionsCompat.toBundle());
            }
        });

        company_app_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CompanyListsActivity.this, CompanyDetailActivity.class);
                // Opens the detail screen for one fixed company id instead of a row from the list.
                intent.putExtra("company_id", 2L);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });
        company_app_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a web page screen at a fixed address, with a localized title.
                Intent intent = new Intent(CompanyListsActivity.this, com.norravex.bhs.activity.webview.AndroidWebInfoActivity.class);
                intent.putExtra("url","http://www.company.example/");
                intent.putExtra("title",getLanguageString("a_message_shop_tips1"));
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        companyListsAdapter = new CompanyListsAdapter();
        // The header becomes part of the adapter, so it scrolls with the company rows.
        companyListsAdapter.addHeaderView(headerView);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the response replace the rows instead of appending to
                // them.
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request; on failure onError steps back, so a retry asks for
                // the same page again.
                page++;
                getData();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(companyListsAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                super.onItemChildClick(adapter, view, i);
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                // If looking up the row or starting the activity throws, the exception is ignored
                // and no screen opens.
                try {
                    Company company = (Company) adapter.getData().get(i);
                    Intent intent = new Intent(CompanyListsActivity.this, CompanyDetailActivity.class);
                    // The detail screen reads this extra as the company id.
                    intent.putExtra("company_id", company.getId());
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                } catch (Exception e) {

                }

            }
        });
        // Dismissed in both onError and onResponse.
        MProgressDialog.showProgress(CompanyListsActivity.this, getLanguageString("a_base_loading1"));
        page = 1;
        getData();
    }

    private void getData() {
        // LinkedHashMap keeps the form fields in insertion order.
        Map<String, String> map = new LinkedHashMap<>();
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", String.valueOf(pageSize));
        // The token is read from the application instance on every call and sent as a bearer
        // Authorization header.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()));
        postFormBuilder.params(map).url("https://backend.example/prod-app/api/company/list").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MProgressDialog.dismissProgress();
                // Marks any running refresh as failed, since either a refresh or a load-more may
                // have started this request.
                refreshLayout.finishRefresh(false);
                // Only pages after the first are rolled back; for example, a failed page 4 sets
                // the counter back to 3.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore(false);
                ToastUtils.show(getLanguageString("a_message_net_error"));
            }

            @Override
            public void onResponse(String response, int id) {
                MProgressDialog.dismissProgress();
                // The anonymous TypeToken subclass keeps the generic type, so the list is parsed
                // as Company objects inside BaseResponse.
                Type typeToken = new TypeToken<BaseResponse<ArrayList<Company>>>() {
                }.getType();
                BaseResponse<ArrayList<Company>> baseResponse = JsonUtils.fromJson(response, typeToken);
                if (baseResponse.getCode() == 200) {
                    refreshLayout.finishRefresh(true);
                    ArrayList<Company> vipUsers = baseResponse.getData();
                    // Page 1 replaces the rows so a refresh does not duplicate them, and later
                    // pages are appended.
                    if (page == 1) {
                        companyListsAdapter.setNewData(vipUsers);
                    } else {
                        companyListsAdapter.addData(vipUsers);
                    }
                    // With pageSize 10, 4 rows means the end is reached. Exactly 10 rows allows
                    // one more load-more, which may come back empty and then stop.
                    if (vipUsers.size() < pageSize) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore(true);
                    }

                } else {
                    // Any code other than 200 ends the refresh and turns off load-more, with no
                    // message to the user.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }

            }
        });
    }
}
