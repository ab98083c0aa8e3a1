/*
 * Shows a company page: a header with name and description, an optional ads list, a menu block, a
 * paged list of company events, and buttons for nearby, find, events and calling. onCreate binds
 * the views and calls initData. initData wires the refresh and load-more listeners and both
 * adapters, then fetches the company with getInfo. A successful getInfo stores company and calls
 * setData, which fills the header and ads and then calls getEvents. The page field is shared by
 * the two listeners and getEvents, which uses it to decide whether to replace or append rows.
 */
package com.norravex.bhs.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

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
import com.norravex.bhs.ui.adapter.CompanyAdsAdapter;
import com.norravex.bhs.ui.adapter.CompanyEventsAdapter;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.JsonUtils;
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
import java.util.Map;

import okhttp3.Call;

public class FriendsActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerViewEmptySupport recyclerView;
    @BindView(R.id.logo)
    CircleImageView logo;
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.company_desc)
    TextView company_desc;
    @BindView(R.id.menu_container)
    LinearLayout menu_container;
    @BindView(R.id.ads_container)
    LinearLayout ads_container;
    @BindView(R.id.adsRecyclerView)
    RecyclerView adsRecyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Never reassigned here. It is the id appended to the company URL in getInfo and the companyId
     * form field sent by getEvents.
     */
    private Long company_id = 1L;
    /**
     * Null until getInfo gets a 200 response. setData, openLogo and friendsService all check it
     * before reading it.
     */
    private Company company;

    private CompanyEventsAdapter companyEventsAdapter;
    private CompanyAdsAdapter companyAdsAdapter;

    /**
     * Page numbers start at 1 and are sent as pageNum. A refresh sets it back to 1, each load-more
     * raises it before its request, and a load-more that fails lowers it again.
     */
    private int page = 1;
    /**
     * Also the end-of-data threshold: a page returning fewer rows than this (for example 7 of 10)
     * ends load-more.
     */
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_friends);
        ButterKnife.bind(this);
        setMyIcbText(R.id.message_friend_title, "a_sy_tab_cy");
        setMyIcbText(R.id.message_tag_near, "a_message_friend_tab_near");
        setMyIcbText(R.id.message_tag_match, "a_message_friend_tab_match");
        setMyIcbText(R.id.message_tag_event, "a_message_friend_tab_event");
        setMyIcbText(R.id.message_tag_service, "a_message_friend_tab_service");
        // initData uses the bound views, so it has to run after ButterKnife.bind.
        initData();
    }

    public void initData() {
        setLeft();
        StatusBarUtils.setStatusBarMode(this, false, R.color.colorFriendsStatusBar);
        StatusBarUtils.setStatusBarColor(this, R.color.colorFriendsStatusBar);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh reloads the company first. On success, getInfo goes through
                // setData to getEvents, which then fetches page 1.
                page = 1;
                getInfo();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more skips getInfo and asks only for the next events page. getEvents rolls
                // this increment back if the request fails.
                page = page + 1;
                getEvents();
            }
        });

        //事件
        companyEventsAdapter = new CompanyEventsAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(companyEventsAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are read from the adapter's current data, so position indexes the combined
                // list built from replaced and appended pages.
                CompanyEvents companyEvents = (CompanyEvents) adapter.getData().get(position);
                Reveal.getReveal().startReadEssayWebView(companyEvents.getLinkUrl(), companyEvents.getThumb(), companyEvents.getTitle(), 1, 0L, true, companyEvents.getExternalLink());
                FriendsActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }
        });

        //广告
        companyAdsAdapter = new CompanyAdsAdapter();
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(RecyclerView.VERTICAL);
        adsRecyclerView.setLayoutManager(linearLayoutManager1);
        adsRecyclerView.setAdapter(companyAdsAdapter);
        adsRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyAds companyAds = (CompanyAds) adapter.getData().get(position);
                // Only ads whose type is exactly "link" react to a tap, opening the ad's data
                // value as a URL. Other types and an empty type do nothing.
                if (StringUtils.isNotEmpty(companyAds.getType()) && companyAds.getType().equals("link")) {
                    Intent intent = new Intent(FriendsActivity.this, com.norravex.bhs.activity.webview.AndroidWebInfoActivity.class);
                    intent.putExtra("url", companyAds.getData());
                    intent.putExtra("title", NowLanguage.getLanguageString("a_message_friend_title"));
                    startActivity(intent);
                    FriendsActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }
        });

        MProgressDialog.showProgress(this, NowLanguage.getLanguageString("a_base_loading1"));
        // getInfo dismisses the progress dialog on either outcome, and getEvents dismisses it
        // again once events arrive or fail.
        getInfo();
    }

    /**
     * Fetches the company with a GET to the company endpoint plus company_id, with the app token
     * as a Bearer header and no query parameters. Both callbacks dismiss the progress dialog and
     * end the refresh animation. Only a response code of 200 updates company and continues to
     * setData; any other code shows the server message.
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
            }

            @Override
            public void onResponse(String response, int id) {
                MProgressDialog.dismissProgress();
                refreshLayout.finishRefresh();
                // The anonymous TypeToken keeps the Company type argument, so Gson parses the data
                // field into a Company rather than a generic map.
                BaseResponse baseResponse = JsonUtils.fromJson(response, new TypeToken<BaseResponse<Company>>() {
                }.getType());
                if (baseResponse.getCode() == 200) {
                    company = (Company) baseResponse.getData();
                    setData();
                } else {
                    showToast(baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Does nothing while company is null, so a 200 response without data leaves the header and the
     * events list as they were. Name and description are rendered as HTML.
     */
    private void setData() {
        if (company != null) {
            company_name.setText(Html.fromHtml(company.getName()));
            company_desc.setText(Html.fromHtml(company.getDescription()));

            //广告
            if (company.getCompanyAds() != null && company.getCompanyAds().size() > 0) {
                companyAdsAdapter.setNewData(company.getCompanyAds());
                ads_container.setVisibility(View.VISIBLE);
            } else {
                ads_container.setVisibility(View.GONE);
            }

            //菜单
            if (company.getCompanyMenus() != null && company.getCompanyMenus().size() > 0) {
                menu_container.setVisibility(View.VISIBLE);
            }

            //事件
            getEvents();
        }
    }

    /**
     * Posts companyId, pageNum and pageSize as form fields. For example, after two load-mores it
     * sends pageNum 3 and pageSize 10.
     */
    private void getEvents() {
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("companyId", String.valueOf(company_id));
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        OkHttpUtils.post().addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken())).params(params).url("https://api.example/prod-app/api/company/events").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.log("events error========" + e.getMessage(), 101);
                MProgressDialog.dismissProgress();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore(false);
                // Undoes the load-more increment so that the next attempt asks for the same page.
                // The guard keeps page at 1 or above.
                if (page > 1) {
                    page = page - 1;
                }
                ToastUtils.show(NowLanguage.getLanguageString("a_message_net_error"));
            }

            @Override
            public void onResponse(String response, int id) {
                Utils.log("events response========" + response, 101);
                MProgressDialog.dismissProgress();
                BaseResponse baseResponse = JsonUtils.fromJson(response, new TypeToken<BaseResponse<ArrayList<CompanyEvents>>>() {
                }.getType());
                if (baseResponse.getCode() == 200) {
                    refreshLayout.finishRefresh(true);
                    ArrayList<CompanyEvents> companyEvents = (ArrayList<CompanyEvents>) baseResponse.getData();
                    // Page 1 replaces the list, as after a refresh. Later pages append to it.
                    if (page == 1) {
                        companyEventsAdapter.setNewData(companyEvents);
                    } else {
                        companyEventsAdapter.addData(companyEvents);
                    }

                    // A short page ends paging. With pageSize 10, a page of 4 rows disables
                    // further load-more, while exactly 10 rows allows another request.
                    if (companyEvents.size() < pageSize) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore(true);
                    }
                } else {
                    // A non-200 code also ends load-more, and page is not rolled back on this
                    // path.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    @OnClick(R.id.logo)
    public void openLogo() {
        Utils.log("logo===========", 101);
        // Preview opens only for a loaded company with a non-empty logo URL. It shows that single
        // image at index 0, loaded at original size, without a download button.
        if (company != null && StringUtils.isNotEmpty(company.getLogo())) {
            ImagePreview.getInstance().setContext(this).setIndex(0).setImage(company.getLogo()).setShowDownButton(false).setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin).start();
        }
    }

    @OnClick(R.id.btn_friends_nearby)
    public void friendsNearBy() {
        Utils.log("friendsNearBy===========", 101);
        Intent intent = new Intent(FriendsActivity.this, FriendsNearbyActivity.class);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.btn_friends_find)
    public void friendsFind() {
        Intent intent = new Intent(FriendsActivity.this, FriendsFindActivity.class);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.btn_friends_events)
    public void friendsEvents() {
        Intent intent = new Intent(FriendsActivity.this, CompanyEventsActivity.class);
        // Passes the long value 1 as company_id, the same value the company_id field holds.
        intent.putExtra("company_id", 1L);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.btn_friends_service)
    public void friendsService() {
        // Dialing needs a loaded company with a non-empty telephone number; otherwise only a tip
        // toast is shown.
        if (company != null && StringUtils.isNotEmpty(company.getTel())) {
            MessageDialog.show(FriendsActivity.this, NowLanguage.getLanguageString("a_message_friend_tips"), String.format("拨打 %s ?", company.getTel()), NowLanguage.getLanguageString("a_base_call_confirm1"), NowLanguage.getLanguageString("a_base_call_cancel")).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    // ACTION_DIAL opens the dialer with the number filled in; it does not place
                    // the call itself.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(String.format("tel:%s", company.getTel())));
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    return false;
                }
            });
        } else {
            showToast(NowLanguage.getLanguageString("a_message_friend_tips2"));
        }
    }

    public void setLeft() {
        // The white back arrow in the toolbar closes this screen.
        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.mipmap.back_white));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
