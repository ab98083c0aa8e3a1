/*
 * Shows a paged, pull-to-refresh list of users fetched from the fans endpoint for the user id in
 * the launching intent, and lets the viewer open a user's detail screen or follow them. initData
 * wires the refresh and load-more listeners, the adapter and the click handlers, then calls
 * initdata, which opens a progress dialog, resets page to 1 and calls getData. getData posts
 * userId, pageNum and pageSize with a bearer token, and its callback replaces or appends the
 * adapter data depending on whether page is 1, then ends the refresh or load-more state. The page
 * field is shared by the listeners and callbacks, so each path sets it before calling getData.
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
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public class FriendsFansActivity extends NewBaseActivity {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerViewEmptySupport recyclerView;
    /**
     * Sent as userId on every list request and set once in initData.
     */
    private Long user_id;
    /**
     * One-based page number sent as pageNum: refresh and initdata reset it to 1, load-more
     * increments it and a failed request steps it back.
     */
    private int page = 1;
    /**
     * Also the threshold for detecting the last page, since a reply shorter than this ends
     * load-more.
     */
    private int pageSize = 10;
    private FriendsFansListsAdapter friendsFansListsAdapter;

    @Override
    public void initData() {

        // Falls back to 0 when the intent carries no user_id extra.
        user_id = getIntent().getLongExtra("user_id", 0);
        setTitle("车友");
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the reply replace the list rather than append to it.
                page = 1;
                getData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so getData asks for the next page, and onError
                // undoes this on failure.
                page++;
                getData();
            }
        });
        //列表操作
        friendsFansListsAdapter = new FriendsFansListsAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(friendsFansListsAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, so the cast relies on the list
                // holding the UserDetail items set by getData.
                UserDetail item = (UserDetail) adapter.getData().get(position);

                Intent Intent = new Intent(FriendsFansActivity.this, FriendsDetailActivity.class);
                Intent.putExtra("user_id", item.getUserId());
                startActivity(Intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);


            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);

                UserDetail infoDto = (UserDetail) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.btn_follow:

                        // A request is sent only for a user not yet followed; tapping the button
                        // for a followed user does nothing here.
                        if(!infoDto.getFollow() ) {
                            Map<String, String> headers = new LinkedHashMap<>();
                            // The entries of this map are sent as form parameters through params,
                            // with the tapped user's id as userId.
                            headers.put("userId", String.valueOf(infoDto.getUserId()));
                            PostFormBuilder postFormBuilder = OkHttpUtils.post();

                            // The token from the application instance is sent as a Bearer
                            // Authorization header.
                            postFormBuilder.addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()));


                            PostFormBuilder builder = postFormBuilder
                                    .params(headers);


                            builder
                                    .url("https://api.example/prod-app/api/user/follow")
                                    .build()
                                    .execute(new StringCallback() {


                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            ToastUtils.show(getString(R.string.network_error));

                                        }

                                        @Override
                                        public void onResponse(String response, int id) {

                                            BaseResponse<String> reponseCode = null;
                                            Type tpes = new TypeToken<BaseResponse<String>>() {
                                            }.getType();
                                            reponseCode = JsonUtils.fromJson(response, tpes);

                                            // On code 200 the list is reloaded from page 1 so the
                                            // rows are fetched again with their current data; in
                                            // both branches the server message is shown.
                                            if (reponseCode.getCode() == 200) {
                                                showToast(reponseCode.getMsg());
                                                initdata();
                                            }else{
                                                showToast(reponseCode.getMsg());
                                            }
                                        }
                                    });
                        }


                        break;
                }
            }
        });

        // First load; the progress dialog it opens is dismissed in either of getData's callbacks.
        initdata();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_friends_fans;
    }


    /**
     * Fetches the current page of fans for user_id and feeds the result to the adapter and the
     * refresh layout; nothing is sent when the application token is null or empty.
     */
    private void getData() {
        if (AichebaoApplication.getInstance().getToken() != null && !AichebaoApplication.getInstance().getToken().equals("")) {


            Map<String, String> headers = new LinkedHashMap<>();
            headers.put("userId", String.valueOf(user_id));
            headers.put("pageNum", String.valueOf(page));
            headers.put("pageSize", String.valueOf(pageSize));
            PostFormBuilder postFormBuilder = OkHttpUtils.post();

            postFormBuilder.addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()));
            PostFormBuilder builder = postFormBuilder
                    .params(headers);


            builder
                    .url("https://api.example/prod-app/api/friends/fans")
                    .build()
                    .execute(new StringCallback() {


                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Utils.log("fans error==============" + e.getMessage(), 101);

                            MProgressDialog.dismissProgress();
                            // Stepping back keeps a failed load-more retryable: page goes from 1
                            // to 2, the request fails, page returns to 1, and the next load-more
                            // asks for 2 again. Page 1 is never lowered.
                            if (page > 1) {
                                page--;
                            }
                            refreshLayout.finishRefresh();
                            // Both states are ended because either a refresh or a load-more may
                            // have started this request, and load-more is marked as failed.
                            refreshLayout.finishLoadMore(false);
                            ToastUtils.show(e.getMessage());

                        }

                        @Override
                        public void onResponse(String response, int id) {

                            Utils.log("fans response============"+response, 119);

                            MProgressDialog.dismissProgress();

                            BaseResponse<ArrayList<UserDetail>> responseBean = null;
                            // The TypeToken keeps the generic type so that data is parsed as a
                            // list of UserDetail.
                            Type type = new TypeToken<BaseResponse<ArrayList<UserDetail>>>() {
                            }.getType();
                            responseBean = JsonUtils.fromJson(response, type);
                            if (responseBean.getCode() == 200) {
                                refreshLayout.finishRefresh(true);
                                ArrayList<UserDetail> contentBeanArrayList = responseBean.getData();
                                // Page 1 replaces the adapter contents, which covers the first
                                // load, pull-to-refresh and the reload after a follow; later pages
                                // are appended.
                                if (page == 1) {
                                    friendsFansListsAdapter.setNewData(contentBeanArrayList);
                                } else {
                                    friendsFansListsAdapter.addData(contentBeanArrayList);
                                }
                                // A short page marks the end: with pageSize 10, a reply of 7 items
                                // stops further load-more, while exactly 10 leaves it enabled, so
                                // a last full page needs one more request that returns fewer
                                // items.
                                if (contentBeanArrayList.size() < pageSize) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                } else {
                                    refreshLayout.finishLoadMore(true);
                                }

                            } else {

                                // A non-200 code ends the refresh and marks no more data, keeping
                                // the current rows and leaving page unchanged.
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }


                        }
                    });

        }
    }

    /**
     * Full reload behind a progress dialog, used for the first load and after a successful follow,
     * whereas pull-to-refresh uses the layout's own indicator.
     */
    private void initdata() {
        MProgressDialog.showProgress(this, getString(R.string.loading));
        this.page = 1;
        getData();
    }

}
