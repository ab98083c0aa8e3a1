/*
 * Shows a paged list of users returned by the likes list request for the user id in the "user_id"
 * intent extra, and lets the viewer follow a listed user. initData installs refresh and load-more
 * listeners that share one page counter, attaches the adapter, and ends with initdata, which shows
 * a progress dialog, resets page to 1 and calls getData. getData posts userId, pageNum and
 * pageSize with a bearer token. Page 1 replaces the list and later pages are appended, and a short
 * page ends load-more. A successful follow request reloads everything from page 1.
 */
package com.norravex.bhs.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.UserDetail;
import com.norravex.bhs.ui.adapter.FriendsFansListsAdapter;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.view.RecyclerViewEmptySupport;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 点赞列表
 */
public class FriendsLikeActivity extends NewBaseActivity {
    /**
     * Filled in by FriendsLikeActivity_ViewBinding from R.id.refreshLayout and nulled by its
     * unbind; package-private so that class can set it.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerViewEmptySupport recyclerView;

    private FriendsFansListsAdapter friendsFansListsAdapter;
    /**
     * Current 1-based pageNum. Refresh and initdata set it to 1, load-more raises it before the
     * request, and onError lowers it again when above 1.
     */
    private int page = 1;
    /**
     * Both the requested page size and the end-of-list threshold: a reply with fewer rows than
     * this stops load-more.
     */
    private int pageSize = 10;
    /**
     * User whose list is fetched; a missing intent extra yields 0, which is sent unchanged as
     * userId.
     */
    private Long user_id;

    @Override
    public int getLayoutResId() {
        // The layout used here is activity_friends_fans, not a likes-specific layout.
        return R.layout.activity_friends_fans;
    }

    @Override
    public void initData() {
        setTitle("点赞");
        user_id = getIntent().getLongExtra("user_id", 0);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 without the progress dialog that initdata shows.
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before requesting. For example, if page 2 fails it drops back to 1, and
                // the next load-more asks for page 2 again.
                page++;
                getData();
            }
        });
        friendsFansListsAdapter = new FriendsFansListsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(friendsFansListsAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes adapter.getData(), which holds every page loaded so far
                // because later pages are appended.
                UserDetail userDetail = (UserDetail) adapter.getData().get(position);
                Intent intent = new Intent(FriendsLikeActivity.this, FriendsDetailActivity.class);
                intent.putExtra("user_id", userDetail.getUserId());
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                UserDetail userDetail = (UserDetail) adapter.getData().get(position);
                // Only the follow button reacts, and only when the row's user is not already
                // followed; otherwise the tap sends no request.
                if (view.getId() == R.id.btn_follow) {
                    if (!userDetail.getFollow()) {
                        // 关注
                        Map<String, String> params = new LinkedHashMap<>();
                        params.put("userId", String.valueOf(userDetail.getUserId()));
                        // The follow request sends just the target userId and the application's
                        // bearer token.
                        OkHttpUtils.post().addHeader("Authorization",
                                String.format("Bearer %s",
                                AichebaoApplication.getInstance().getToken()))
                                .params(params)
                                .url("https://app.server.example/prod-app/api/user/follow")
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        ToastUtils.show(getString(R.string.network_error));
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        // Parsed as a BaseResponse with a String payload. The
                                        // server's msg is shown in both branches, and only code
                                        // 200 triggers a full reload from page 1.
                                        BaseResponse<String> responseBean = (BaseResponse<String>) JsonUtils.fromJson(response, new TypeToken<BaseResponse<String>>() {
                                        }.getType());
                                        if (responseBean.getCode() == 200) {
                                            showToast(responseBean.getMsg());
                                            initdata();
                                        } else {
                                            showToast(responseBean.getMsg());
                                        }
                                    }
                                });
                    }
                }
            }
        });
        // The initial load runs last, after the adapter is set, so the reply always has an adapter
        // to fill.
        initdata();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // LinkedHashMap keeps the parameters in insertion order: userId, pageNum, pageSize.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", String.valueOf(user_id));
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        OkHttpUtils.post().addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken())).params(params).url("https://app.server.example/prod-app/api/friends/likes")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Utils.log("FriendsLikes onError===========" + e.getMessage(), 101);
                        MProgressDialog.dismissProgress();
                        refreshLayout.finishRefresh();
                        // This reverts the load-more increment. Page 1 stays at 1, so a failed
                        // first load or refresh retries page 1.
                        if (page > 1) {
                            page--;
                        }
                        // Both indicators are finished because either gesture may have started
                        // this request. Unlike the follow list, the toast shows the generic
                        // network error string rather than the exception message.
                        refreshLayout.finishLoadMore(false);
                        ToastUtils.show(getString(R.string.network_error));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Utils.log("FriendsLikes response===========" + response, 101);
                        MProgressDialog.dismissProgress();
                        BaseResponse<ArrayList<UserDetail>> responseBean = (BaseResponse<ArrayList<UserDetail>>) JsonUtils.fromJson(response, new TypeToken<BaseResponse<ArrayList<UserDetail>>>() {
                        }.getType());
                        if (responseBean.getCode() == 200) {
                            refreshLayout.finishRefresh(true);
                            ArrayList<UserDetail> datas = responseBean.getData();
                            // Page 1 replaces the adapter data, whether from the first load, a
                            // refresh or a reload after following; higher pages are appended.
                            if (page == 1) {
                                friendsFansListsAdapter.setNewData(datas);
                            } else {
                                friendsFansListsAdapter.addData(datas);
                            }
                            // A page shorter than pageSize is treated as the last one. For
                            // example, 15 likes arrive as 10 and then 5, and the 5 disables
                            // load-more. Exactly 10 needs one more, empty, page before load-more
                            // stops.
                            if (datas.size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore(true);
                            }
                        } else {
                            // Any non-200 code closes both indicators and turns load-more off
                            // until the list is loaded again from page 1.
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    private void initdata() {
        // Shows the blocking dialog that both getData callbacks dismiss; page is reset here so a
        // reload after following starts over.
        MProgressDialog.showProgress(this, getString(R.string.loading));
        page = 1;
        getData();
    }
}
