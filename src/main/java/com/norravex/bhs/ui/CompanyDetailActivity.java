/*
 * Shows one company's profile page. The company id comes from the launching intent. A separately
 * inflated header, holding name, description, logo, a menu grid and an ad list, sits above a paged
 * list of company events. Start-up and pull-to-refresh call initData, which runs getInfo to fetch
 * the company over OkHttp. setData then fills the header and calls getEvents(true), so events load
 * only after company data has arrived, and load-more appends further pages through
 * getEvents(false). Taps on menus, ads, events and the logo open other screens, dialogs or an
 * image preview, and the follow button posts a request and sets its icon from the reply.
 */
package com.norravex.bhs.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.Company;
import com.norravex.bhs.model.CompanyAds;
import com.norravex.bhs.model.CompanyEvents;
import com.norravex.bhs.model.CompanyMenu;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.CompanyApi;
import com.norravex.bhs.ui.adapter.CompanyAdsAdapter;
import com.norravex.bhs.ui.adapter.CompanyEventsAdapter;
import com.norravex.bhs.ui.adapter.CompanyMenuAdapter;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.PageNumUtils;
import com.norravex.bhs.utils.StatusBarUtils;
import com.norravex.bhs.utils.StringUtils;
import com.norravex.bhs.view.RecyclerViewEmptySupport;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CompanyDetailActivity extends BaseActivity {

    /**
     * Serves both gestures: pull-to-refresh reloads the company and then the first events page,
     * and load-more fetches the next page. finishLoading ends whichever indicator a given request
     * started.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Lists company events, with the company header attached as the adapter's header view so it
     * scrolls as the first row.
     */
    @BindView(R.id.recyclerView)
    RecyclerViewEmptySupport recyclerView;

    private CompanyEventsAdapter companyEventsAdapter;

    @BindView(R.id.header_bg)
    ImageView header_bg;

    @BindView(R.id.btn_follow)
    ImageView btn_follow;

    /**
     * These header widgets live in view_company_detail_header, which is not part of the activity
     * layout, so ButterKnife.bind cannot reach them and onCreate looks each one up in headView by
     * hand.
     */
    private TextView company_name;
    private TextView company_desc;
    private CircleImageView logo;
    private LinearLayout menu_container;
    private RecyclerView menus;
    private CompanyMenuAdapter companyMenuAdapter;

    private LinearLayout ads_container;
    private RecyclerView ads;
    private CompanyAdsAdapter companyAdsAdapter;

    /**
     * Read once in onCreate and used for the info URL, the events query and the follow request.
     * The nav and event menu entries use company.getId() instead.
     */
    private Long company_id;
    /**
     * Null until getInfo gets a code-200 reply. setData does nothing while it is null, and the nav
     * and event menu entries read its id and name.
     */
    private Company company;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtils.immersive(this);

        // An intent without the extra yields 0, and that value is then placed in every request URL
        // and parameter.
        company_id = getIntent().getLongExtra("company_id", 0L);

        setContentView(R.layout.activity_company_detail);
        // Must follow setContentView so the annotated views exist. It fills refreshLayout,
        // recyclerView, header_bg and btn_follow and hooks the back and follow clicks.
        ButterKnife.bind(this);

        View headView = LayoutInflater.from(this).inflate(R.layout.view_company_detail_header, null);

        companyEventsAdapter = new CompanyEventsAdapter();

        // The header is added before the adapter is given to recyclerView, so it shows above the
        // events from the first layout pass.
        companyEventsAdapter.addHeaderView(headView);

        company_name = headView.findViewById(R.id.company_name);
        company_desc = headView.findViewById(R.id.company_desc);
        logo = headView.findViewById(R.id.logo);
        menu_container = headView.findViewById(R.id.menu_container);
        menus = headView.findViewById(R.id.menus);
        companyMenuAdapter = new CompanyMenuAdapter();
        // menus gets no layout manager here; setData installs a GridLayoutManager once it knows
        // how many menu entries the company has.
        menus.setAdapter(companyMenuAdapter);

        ads_container = headView.findViewById(R.id.ads_container);
        ads = headView.findViewById(R.id.ads);
        companyAdsAdapter = new CompanyAdsAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ads.setLayoutManager(linearLayoutManager);
        ads.setAdapter(companyAdsAdapter);

        // A refresh reloads the company first, and setData then reloads the first events page, so
        // header and list stay in step.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });

        // Load-more asks only for the next events page and leaves the header untouched.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getEvents(false);
            }

        });

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager1);
        recyclerView.setAdapter(companyEventsAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Event taps open the article web view through Reveal with the event's link,
                // thumbnail, title and external-link value. The other arguments are passed as
                // fixed values.
                CompanyEvents companyEvents = (CompanyEvents) adapter.getData().get(position);

                Reveal.getReveal().startReadEssayWebView(companyEvents.getLinkUrl(),companyEvents.getThumb(),companyEvents.getTitle(),1
                        , 0L, true,companyEvents.getExternalLink());
                CompanyDetailActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }
        });

        menus.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                CompanyMenu menu = (CompanyMenu) baseQuickAdapter.getData().get(position);
                // Dispatches on the menu's type string. A type matching no case does nothing.
                switch (menu.getType()) {
                    case "url":
                        Intent intent = new Intent(CompanyDetailActivity.this, com.norravex.bhs.activity.webview.AndroidWebInfoActivity.class);
                        intent.putExtra("url", menu.getData());
                        intent.putExtra("title", menu.getName());
                        startActivity(intent);
                        CompanyDetailActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        break;
                    // nav and event read company, not company_id, and pass its id and name on to
                    // the next screen.
                    case "nav":
                        Intent intent1 = new Intent(CompanyDetailActivity.this, CompanyPositionActivity.class);
                        intent1.putExtra("company_id", company.getId());
                        intent1.putExtra("title", company.getName());
                        startActivity(intent1);
                        CompanyDetailActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        break;
                    case "event":
                        Intent intent2 = new Intent(CompanyDetailActivity.this, CompanyEventsActivity.class);
                        intent2.putExtra("company_id", company.getId());
                        intent2.putExtra("title", company.getName());
                        startActivity(intent2);
                        CompanyDetailActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        break;
                    case "message":
                        // Shows the menu's data string as the dialog text with a single confirm
                        // button and no further action.
                        MessageDialog.show(CompanyDetailActivity.this, NowLanguage.getLanguageString("a_sy_index_zhuxiu_title"), menu.getData(), NowLanguage.getLanguageString("a_base_call_confirm1"));
                        break;
                    case "im":
                        try {
                            Intent intent3 = new Intent(CompanyDetailActivity.this, ImUserChatActivity.class);
                            // With CLEAR_TOP and SINGLE_TOP, an existing chat activity in the task
                            // is reused rather than a second one being stacked.
                            intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            // The data must be a decimal user id, for example "42" becomes 42L. A
                            // non-numeric value throws NumberFormatException, which the catch
                            // turns into a toast.
                            intent3.putExtra("user_id", Long.parseLong(menu.getData()));
                            startActivity(intent3);
                            CompanyDetailActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }catch (Exception e){
                            ToastUtils.show(e.getMessage());
                        }
                        break;
                    case "app":
                        try {
                            // Opens another instance of this same screen for the company id held
                            // in data, stacked on top of the current one. A non-numeric id is
                            // reported by toast as in the im case.
                            Intent intent3 = new Intent(CompanyDetailActivity.this, CompanyDetailActivity.class);
                            intent3.putExtra("company_id", Long.parseLong(menu.getData()));
                            startActivity(intent3);
                            CompanyDetailActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                        }catch (Exception e){
                            ToastUtils.show(e.getMessage());
                        }
                        break;
                    case "tel":
                        // The number is formatted into the message, and only the OK button goes on
                        // to the dialer.
                        MessageDialog.show(CompanyDetailActivity.this,
                                NowLanguage.getLanguageString("a_message_friend_tips"),
                                String.format(NowLanguage.getLanguageString("a_message_friend_tips1"), menu.getData()), NowLanguage.getLanguageString("a_base_call_confirm1"), NowLanguage.getLanguageString("a_base_call_cancel")).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // ACTION_DIAL opens the dialer with the number filled in but does
                                // not place the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(String.format("tel:%s", menu.getData())));
                                startActivity(intent);
                                CompanyDetailActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                                return false;
                            }
                        });
                        break;
                }

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }
        });

        ads.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                CompanyAds companyAds = (CompanyAds) adapter.getData().get(position);
                // Only ads whose type is exactly "link" respond to taps. The isNotEmpty check runs
                // first, so a missing type is skipped before equals is reached.
                if (StringUtils.isNotEmpty(companyAds.getType()) && companyAds.getType().equals("link")) {
                    Intent intent = new Intent(CompanyDetailActivity.this, com.norravex.bhs.activity.webview.AndroidWebInfoActivity.class);
                    intent.putExtra("url", companyAds.getData());
                    intent.putExtra("title", NowLanguage.getLanguageString("a_message_friend_title"));
                    startActivity(intent);
                    CompanyDetailActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }
        });

        initData();

    }

    /**
     * Shows the loading dialog and starts the chain getInfo, then setData, then getEvents(true).
     */
    private void initData() {
        MProgressDialog.showProgress(this, NowLanguage.getLanguageString("a_base_loading1"));
        getInfo();
    }

    /**
     * Sends a bearer-token GET for the company. Both callbacks dismiss the progress dialog and end
     * the refresh indicator whatever the outcome. A code-200 reply stores the company and runs
     * setData, and any other code shows the server message.
     */
    private void getInfo() {
        MProgressDialog.showProgress(this, NowLanguage.getLanguageString("a_base_loading1"));
        Map<String, String> params = new LinkedHashMap<>();

        OkHttpUtils.get().addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken())).params(params).url("https://api.example/prod-app/api/company/" + company_id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MProgressDialog.dismissProgress();
                refreshLayout.finishRefresh();
                ToastUtils.show(NowLanguage.getLanguageString("a_message_net_error"));
                return;
            }

            @Override
            public void onResponse(String response, int id) {
                MProgressDialog.dismissProgress();
                refreshLayout.finishRefresh();
                // The TypeToken keeps the generic BaseResponse<Company> type at runtime so the
                // data field is parsed as a Company.
                BaseResponse<Company> data = JsonUtils.fromJson(response, new TypeToken<BaseResponse<Company>>() {
                }.getType());
                if (data.getCode() == 200) {
                    company = data.getData();

                    setData();
                } else {
                    showToast(data.getMsg());
                }
            }
        });
    }

    private void setData() {
        // Glide refuses a destroyed activity, so a reply after the page closed is dropped.
        if (company != null && !isDestroyed()) {
            if (StringUtils.isNotEmpty(company.getBanner())) {
                // A SimpleTarget is used so the loaded drawable is set into header_bg by hand.
                // When the banner is empty no load runs, and header_bg keeps the layout's image.
                Glide.with(this).load(company.getBanner()).error(R.mipmap.social_company_bg).placeholder(R.mipmap.social_company_bg).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        header_bg.setImageDrawable(resource);
                    }
                });
            }

            // Name and description are parsed as HTML, so tags in the server text are rendered
            // rather than shown literally.
            company_name.setText(Html.fromHtml(company.getName()));
            company_desc.setText(Html.fromHtml(company.getDescription()));

            // The ad block is shown only for a non-empty list, and is hidden for a null or empty
            // one.
            if (company.getCompanyAds() != null && company.getCompanyAds().size() > 0) {
                companyAdsAdapter.setNewData(company.getCompanyAds());
                ads_container.setVisibility(View.VISIBLE);
            } else {
                ads_container.setVisibility(View.GONE);
            }

            if (company.getCompanyMenus() != null && company.getCompanyMenus().size() > 0) {

                // The span count equals the number of menus, so all of them share one row. For
                // example, four menus give four columns, each a quarter of the width.
                GridLayoutManager layoutManager = new GridLayoutManager(this, company.getCompanyMenus().size());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                menus.setLayoutManager(layoutManager);
                companyMenuAdapter.setNewData(company.getCompanyMenus());
                menu_container.setVisibility(View.VISIBLE);
            } else {
                menu_container.setVisibility(View.GONE);
            }

            if (StringUtils.isNotEmpty(company.getLogo())) {
                // With an empty logo URL no load runs and no click listener is set, so the logo
                // keeps its layout image and does nothing on tap.
                Glide.with(this).load(company.getLogo()).error(R.mipmap.default_image).placeholder(R.mipmap.default_image).into(logo);

                logo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Previews just the logo, at original resolution, with the download button
                        // hidden.
                        ImagePreview.getInstance().setContext(CompanyDetailActivity.this).setIndex(0).setImage(company.getLogo()).setShowDownButton(false).setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin).start();
                    }
                });
            }

            // Sets the initial follow icon from the server's flag. Later taps change it through
            // btn_follow_click.
            if (company.isFollow()) {
                btn_follow.setImageResource(R.mipmap.social_company_follow);
            } else {
                btn_follow.setImageResource(R.mipmap.social_company_follow_n);
            }

            // Reloads events in refresh mode, so the list is replaced rather than appended.
            getEvents(true);
        }
    }

    /**
     * Used both as the requested page size and as the threshold for detecting the last page.
     */
    private int pageSize = 10;

    private void getEvents(boolean refresh) {
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("companyId", String.valueOf(company_id));
        // A refresh always asks for page 1. Load-more lets PageNumUtils derive the page from the
        // events already in the adapter and pageSize.
        params.put("pageNum", refresh ? 1 : PageNumUtils.getNowPageNum(companyEventsAdapter.getData(), pageSize));
        params.put("pageSize", String.valueOf(pageSize));

        // A Retrofit instance is built for each call. The client from RetrofitHelper supplies the
        // bearer header.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/prod-app/api/")
                .client(RetrofitHelper.getOkHttpClientHaveBearerheader())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CompanyApi companyApi = retrofit.create(CompanyApi.class);

        companyApi.companyEvents(params).enqueue(new Callback<BaseResponse<ArrayList<CompanyEvents>>>() {
            @Override
            public void onResponse(retrofit2.Call<BaseResponse<ArrayList<CompanyEvents>>> call, Response<BaseResponse<ArrayList<CompanyEvents>>> response) {
                MProgressDialog.dismissProgress();
                // Stops the matching indicator before the body is inspected, so it ends on success
                // and on error alike.
                finishLoading(refresh);
                if (response.isSuccessful()) {
                    if (response.body().getCode() == 200 && response.body().getData() != null) {

                        List<CompanyEvents> list = response.body().getData();

                        // A short page ends paging. For example, 7 events against a pageSize of 10
                        // marks no more data, and load-more stops asking.
                        if (list.size() < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        // A refresh replaces the list and load-more appends to it.
                        if (refresh) {
                            companyEventsAdapter.setNewData(list);
                        } else {
                            companyEventsAdapter.addData(list);
                        }
                    } else {
                        // Reached when the HTTP call succeeded but the code is not 200 or the data
                        // is null; the server message is shown.
                        ToastUtils.show(response.body().getMsg());
                    }
                } else {
                    finishLoading(refresh);
                    // For an HTTP error status, the status message from the response is shown.
                    ToastUtils.show(response.message());
                }
            }

            @Override
            public void onFailure(retrofit2.Call<BaseResponse<ArrayList<CompanyEvents>>> call, Throwable t) {
                // A network or parsing failure dismisses the dialog, ends the indicator, logs the
                // cause and shows its message.
                MProgressDialog.dismissProgress();
                finishLoading(refresh);
                Utils.log("company events error=============" + t.getMessage(), 101);
                ToastUtils.show(t.getMessage());
            }
        });
    }

    @OnClick({R.id.btn_back})
    public void goBack() {
        finish();
    }

    /**
     * Posts the same request whatever the current state. The icon is changed only from the
     * server's reply, never optimistically.
     */
    @OnClick({R.id.btn_follow})
    public void btn_follow_click() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("companyId", String.valueOf(company_id));
        OkHttpUtils.post().addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken())).params(params).url("https://api.example/prod-app/api/company/follow").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MProgressDialog.dismissProgress();
                Utils.log("company follows error===========" + e.getMessage(), 101);
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                MProgressDialog.dismissProgress();
                Utils.log("company follows response===========" + response, 101);
                BaseResponse<String> data = JsonUtils.fromJson(response, new TypeToken<BaseResponse<String>>() {
                }.getType());

                // The server message is shown for every reply, before the code is checked.
                ToastUtils.show(data.getMsg());

                if (data.getCode() == 200) {
                    // the message text tells whether the company is now followed
                    if (data.getMsg().contains("成功")) {
                        btn_follow.setImageResource(R.mipmap.social_company_follow);
                    } else {
                        btn_follow.setImageResource(R.mipmap.social_company_follow_n);
                    }
                }
            }
        });

    }

    /**
     * Ends the indicator that matches how the request began: refresh for page 1 and load-more for
     * later pages.
     */
    private void finishLoading(boolean refresh) {
        if (refresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

}
