/*
 * Shows a paged list of incoming friend requests and lets the user open the requester's profile,
 * or agree to, reject or delete a request. initData wires the pull-to-refresh and load-more
 * listeners, the adapter with its empty view, and a bottom menu on item click, then calls initdata
 * for the first page. getData posts the shared page and pageSize fields to the news endpoint. A
 * response for page 1 replaces the adapter rows, and one for a later page appends to them.
 * agreeApply, rejectApply and deleteApply each ask for confirmation, post the request id, and then
 * reload the list from page 1 through initdata.
 */
package com.norravex.bhs.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import com.norravex.bhs.model.UserNew;
import com.norravex.bhs.ui.adapter.FriendsNewListsAdapter;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.view.RecyclerViewEmptySupport;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.MessageDialog;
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
 * initData and getLayoutResId override hooks of NewBaseActivity, and showToast and
 * getLanguageString are inherited helpers. The refreshLayout and recyclerView fields are filled by
 * FriendsNewActivity_ViewBinding.
 */
public class FriendsNewActivity extends NewBaseActivity {


    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerViewEmptySupport recyclerView;

    /**
     * Holds the UserNew rows. getData either replaces or appends them, and the click listener
     * reads them back by position.
     */
    private FriendsNewListsAdapter friendsNewListsAdapter;
    /**
     * 1-based page number sent as pageNum. onRefresh and initdata reset it to 1, and onLoadMore
     * increments it before the request. A failed request steps it back only if no newer request
     * has changed it.
     */
    private int page = 1;
    /**
     * Rows asked for per page. A response with fewer rows than this is treated as the last page.
     */
    private int pageSize = 10;

    @Override
    public void initData() {
        setTitle(getLanguageString("a_message_tab_friend_new"));
        //下拉加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes getData replace the adapter contents instead of appending
                // to them.
                page = 1;
                getData();
            }
        });
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incrementing before the call makes getData ask for the next page, and onError
                // undoes this if the request fails.
                page++;
                getData();
            }
        });

        friendsNewListsAdapter = new FriendsNewListsAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(friendsNewListsAdapter);
        // The adapter shows this view when it has no rows, for example when the first page comes
        // back empty or with a non-200 code.
        View emptyView = getLayoutInflater().inflate(R.layout.view_social_empty, null);
        TextView tvMessage = emptyView.findViewById(R.id.empty_message);
        tvMessage.setText(getLanguageString("a_message_tab_tips1"));
        friendsNewListsAdapter.setEmptyView(emptyView);

        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, final View view, int position) {
                final UserNew userNew=(UserNew) adapter.getData().get(position);
                // A request whose status equals the pending literal gets a three-item menu. Any
                // other status gets a two-item menu with delete in place of agree and reject.
                if(userNew.getApplyStatus().equals("待验证")){
                    BottomMenu.show(FriendsNewActivity.this, getLanguageString("a_message_tab_tips2"),new String[]{getLanguageString("a_message_tab_tips3"),getLanguageString("a_message_tab_tips4"),getLanguageString("a_message_tab_tips5")}, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            // The index follows the order of the label array: 0 opens the profile,
                            // 1 agrees and 2 rejects.
                            switch (index) {
                                case 0:
                                {
                                    Intent intent = new Intent(FriendsNewActivity.this,FriendsDetailActivity.class);
                                    // The profile screen gets the requester's user id, while the
                                    // agree, reject and delete calls below pass the request's own
                                    // id from getId.
                                    intent.putExtra("user_id", userNew.getUserId());
                                    startActivity(intent);
                                    overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                                }

                                    break;
                                case 1:
                                    agreeApply(userNew.getId());
                                    break;
                                case 2:
                                    rejectApply(userNew.getId());
                                    break;
                            }
                        }
                    });
                }else{
                    BottomMenu.show(FriendsNewActivity.this, getLanguageString("a_message_tab_tips2"),new String[]{getLanguageString("a_message_tab_tips3"),getLanguageString("a_message_tab_tips6")}, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            // Here 0 opens the profile and 1 deletes the request. There is no
                            // agree or reject for requests that are no longer pending.
                            switch (index) {
                                case 0:
                                {
                                    Intent intent = new Intent(FriendsNewActivity.this,FriendsDetailActivity.class);
                                    intent.putExtra("user_id", userNew.getUserId());
                                    startActivity(intent);
                                    overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                                }
                                    break;
                                case 1:
                                    deleteApply(userNew.getId());
                                    break;

                            }
                        }
                    });
                }
            }

            // Child-view clicks are not handled and only reach the superclass.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }
        });

        // The first load goes through initdata so that the loading dialog shows and page starts at
        // 1.
        initdata();

    }



    /**
     * Only the OK button of the confirmation dialog sends the request. On code 200 the list is
     * reloaded from page 1 so that the handled request's new status shows. Any other code shows
     * the server's message, and a network error shows a generic toast.
     */
    private void agreeApply(final Long applyId) {
        MessageDialog.show(this, getLanguageString("a_message_tab_tips2"), getLanguageString("a_message_tab_tips7"), getLanguageString("a_base_call_confirm1"), getLanguageString("a_base_call_cancel")).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                Map<String, String> params = new LinkedHashMap<>();
                params.put("applyId", String.valueOf(applyId));
                // The progress dialog is shown before posting, and both callbacks dismiss it.
                MProgressDialog.showProgress(FriendsNewActivity.this, getLanguageString("a_base_submit"));
                OkHttpUtils
                        .post()
                        .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                        .params(params)
                        .url("https://api.example/prod-app/api/friends/agree")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int i) {
                                MProgressDialog.dismissProgress();
                                ToastUtils.show(getLanguageString("a_message_net_error"));
                            }

                            @Override
                            public void onResponse(String s, int i) {
                                MProgressDialog.dismissProgress();
                                BaseResponse<ArrayList<String>> data = JsonUtils.fromJson(s, new TypeToken<BaseResponse<ArrayList<String>>>() {
                                }.getType());
                                if (data.getCode() == 200) {
                                    initdata();
                                }else{
                                    showToast(data.getMsg());
                                }
                            }
                        });
                return false;
            }

        });
    }

    /**
     * Follows the same flow as agreeApply with its own prompt and the reject endpoint. It reloads
     * only on code 200.
     */
    private void rejectApply(final Long applyId) {
        MessageDialog.show(this, getLanguageString("a_message_tab_tips2"), getLanguageString("a_message_tab_tips8"), getLanguageString("a_base_call_confirm1"), getLanguageString("a_base_call_cancel")).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                Map<String, String> params = new LinkedHashMap<>();
                params.put("applyId", String.valueOf(applyId));
                MProgressDialog.showProgress(FriendsNewActivity.this, getLanguageString("a_base_submit"));
                OkHttpUtils
                        .post()
                        .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                        .params(params)
                        .url("https://api.example/prod-app/api/friends/reject")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int i) {
                                MProgressDialog.dismissProgress();
                                ToastUtils.show(getLanguageString("a_message_net_error"));
                            }

                            @Override
                            public void onResponse(String s, int i) {
                                MProgressDialog.dismissProgress();
                                BaseResponse<ArrayList<String>> data = JsonUtils.fromJson(s, new TypeToken<BaseResponse<ArrayList<String>>>() {
                                }.getType());
                                if (data.getCode() == 200) {
                                    initdata();
                                }else{
                                    showToast(data.getMsg());
                                }
                            }
                        });
                return false;
            }

        });
    }

    /**
     * Unlike agreeApply and rejectApply, this reloads on any parsed response whatever its code,
     * and shows no server message.
     */
    private void deleteApply(final Long applyId) {
        MessageDialog.show(this, getLanguageString("a_message_tab_tips2"), getLanguageString("a_message_tab_tips9"), getLanguageString("a_base_call_confirm1"), getLanguageString("a_base_call_cancel")).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                Map<String, String> params = new LinkedHashMap<>();
                params.put("applyId", String.valueOf(applyId));
                MProgressDialog.showProgress(FriendsNewActivity.this, getLanguageString("a_base_submit"));
                OkHttpUtils
                        .post()
                        .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                        .params(params)
                        .url("https://api.example/prod-app/api/friends/delete_apply")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int i) {
                                MProgressDialog.dismissProgress();
                                ToastUtils.show(getLanguageString("a_message_net_error"));
                            }

                            @Override
                            public void onResponse(String s, int i) {
                                MProgressDialog.dismissProgress();
                                BaseResponse<ArrayList<String>> data = JsonUtils.fromJson(s, new TypeToken<BaseResponse<ArrayList<String>>>() {
                                }.getType());
                                if (data != null) {
                                        initdata();
                                    }
                            }
                        });
                return false;
            }

        });
    }

    private void getData() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        // Captures the page this request is for, so the callbacks can tell whether a newer refresh
        // or load-more changed page while this request was in flight.
        final int requestPage = page;
        OkHttpUtils
                .post()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .params(params)
                .url("https://api.example/prod-app/api/friends/news")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        MProgressDialog.dismissProgress();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore(false);
                        // Rolls back only when page still matches this request and is above 1. For
                        // example, load-more sets page to 3, the request fails and page returns to
                        // 2, so the next load-more asks for 3 again.
                        if (requestPage == page && page > 1) {
                            page--;
                        }
                        ToastUtils.show(getLanguageString("a_message_net_error"));
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // Drops a stale response. If a refresh resets page to 1 while page 3 is
                        // loading, the page-3 rows are ignored instead of being appended to the
                        // fresh list.
                        if (requestPage != page) {
                            return;
                        }
                        MProgressDialog.dismissProgress();
                        BaseResponse<ArrayList<UserNew>> data = JsonUtils.fromJson(s, new TypeToken<BaseResponse<ArrayList<UserNew>>>() {
                        }.getType());
                        if (data.getCode() == 200) {
                            refreshLayout.finishRefresh(true);
                            // The rows are used as returned. Page 1 replaces the adapter data and
                            // any later page appends to it.
                            ArrayList<UserNew> userNews = data.getData();
                            //追加数据
                            if (page == 1) {
                                friendsNewListsAdapter.setNewData(userNews);
                            } else {
                                friendsNewListsAdapter.addData(userNews);
                            }
                            //判断是否是最后一页
                            if (userNews.size() < pageSize) {
                                // With pageSize 10, a reply of 7 rows closes load-more. Exactly 10
                                // rows leave it open, so a following empty page is what ends it.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore(true);
                            }
                        } else {
                            // On a non-200 code a first-page request clears the list so that the
                            // empty view shows. A later page keeps the rows already shown. Either
                            // way load-more is closed.
                            if (page == 1) {
                                friendsNewListsAdapter.setNewData(null);
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    /**
     * Starts a full reload: it shows the loading dialog, resets page to 1 and fetches. It runs at
     * start-up and after agree, reject or delete. getData's callbacks dismiss the dialog.
     */
    private void initdata(){

        MProgressDialog.showProgress(this, getLanguageString("a_base_loading1"));
        page = 1;
        //列表初始化数据
        getData();
    }



    @Override
    public int getLayoutResId() {
        // This layout must contain the refreshLayout and recyclerView ids that the binding class
        // looks up.
        return R.layout.activity_friends_new;
    }
}
