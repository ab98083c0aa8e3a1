/*
 * Shows one group's members in a paged list that supports pull-to-refresh, and lets an admin
 * remove a member by swiping a row. initData reads groupId and isAdmin from the launching intent,
 * wires the swipe list and the refresh listeners, then calls initdata, which shows a progress
 * dialog and loads page 1. getData posts pageNum, pageSize and groupId with a bearer token, and
 * either replaces the adapter's rows (page 1) or appends to them. The shared page counter is reset
 * by refresh, advanced by load-more and stepped back by a failed request. Tapping a row opens
 * FriendsDetailActivity. Confirming the delete dialog posts a removal and, on code 200, reloads
 * from page 1.
 */
package com.norravex.bhs.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.Group;
import com.norravex.bhs.model.GroupUser;
import com.norravex.bhs.ui.adapter.GroupUserListsAdapter;
import com.norravex.bhs.utils.JsonUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * @Description 群成组员
 */
public class GroupUserListsActivity extends NewBaseActivity {

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;
    /**
     * Rows come from getData. Both click handlers index into adapter.getData(), so their positions
     * match what is displayed.
     */
    private GroupUserListsAdapter adapter;
    /**
     * Read once from the launching intent, 0 when absent, and sent as a string with both the
     * member-list request and the removal request.
     */
    private Long groupId;
    /**
     * Gates both the swipe menu's delete item and its click handler. When false, no menu item is
     * created and menu clicks do nothing.
     */
    private boolean isAdmin;
    /**
     * One-based page last requested. Refresh and initdata set it to 1, load-more increments it
     * before the request, and onError steps it back when above 1.
     */
    private int page = 1;
    /**
     * Sent to the server as the page size, and also the threshold for spotting the last page.
     */
    private int pageSize = 20;

    /**
     * Builds each row's swipe menu. Non-admins get no menu items at all.
     */
    SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
        if (isAdmin) {
            // The only item added, so its menu position is 0, the one case the click listener acts
            // on.
            SwipeMenuItem deleteItem = new SwipeMenuItem(GroupUserListsActivity.this)
                    .setBackground(R.color.actionSwipeMenu1)
                    .setText(getLanguageString("a_message_index_delete"))
                    .setTextColor(Color.WHITE)
                    .setWidth(250)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem); // 各种文字和图标属性设置
        }
    };


    @Override
    public int getLayoutResId() {
        return R.layout.activity_group_users_lists;
    }

    @Override
    public void initData() {
        setTitle(getLanguageString("a_moto_chatgroup_members"));
        groupId = getIntent().getLongExtra("groupId", 0L);
        isAdmin = getIntent().getBooleanExtra("isAdmin", false);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerView.setSwipeItemClickListener((itemView, position) -> {
            // position indexes the adapter's current rows, and user_id carries that member's id to
            // the detail screen.
            GroupUser item = adapter.getData().get(position);
            Intent intent = new Intent(GroupUserListsActivity.this, FriendsDetailActivity.class);
            // CLEAR_TOP together with SINGLE_TOP reuses a FriendsDetailActivity already in the
            // task and closes activities above it, instead of stacking another copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("user_id", item.getUserId());
            startActivity(intent);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });
        //设置Adapter
        adapter = new GroupUserListsAdapter();
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down always restarts from the first page, so getData replaces the list.
                page = 1;
                getData();
            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request. If it fails, onError moves it back, so the next
                // load-more asks for the same page again.
                page++;
                getData();
            }
        });
        // The first load goes through initdata so that a progress dialog covers it.
        initdata();
    }

    //删除菜单
    SwipeMenuItemClickListener mMenuItemClickListener = menuBridge -> {
        // Checked again here as well as in the menu creator; non-admin taps are ignored.
        if (isAdmin) {
            menuBridge.closeMenu();
            // 菜单方向，-1为右侧菜单
            int direction = menuBridge.getDirection();
            // Item在Adapter中的Position
            int adapterPosition = menuBridge.getAdapterPosition();
            //第几个菜单，下标从0开始
            int menuPosition = menuBridge.getPosition();

            // -1 is the right-hand menu, the only side the creator ever fills.
            if (direction == -1) {
                // item is captured before the dialog opens, so the removal targets the member that
                // was swiped even if the list reloads while the dialog is shown.
                GroupUser item = adapter.getData().get(adapterPosition);
                if (menuPosition == 0) {
                    //删除记录
                    MessageDialog.show(this, getLanguageString("a_sy_index_zhuxiu_title"), getLanguageString("a_moto_chatgroup_members_delete"), getLanguageString("a_base_call_confirm1"), getLanguageString("a_base_call_cancel")).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {

                            // LinkedHashMap keeps the form fields in insertion order. userIds
                            // carries a single id here.
                            Map<String, String> data = new LinkedHashMap<>();
                            data.put("groupId", String.valueOf(groupId));
                            data.put("userIds", String.valueOf(item.getUserId()));
                            MProgressDialog.showProgress(GroupUserListsActivity.this, getLanguageString("a_base_submit"));
                            // The token is read from the application for each request and sent as
                            // a Bearer Authorization header.
                            PostFormBuilder postFormBuilder = OkHttpUtils.post().addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()));
                            postFormBuilder.params(data).url("https://api.example/prod-app/api/group/delete_accounts").build().execute(new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int i) {
                                    MProgressDialog.dismissProgress();
                                    ToastUtils.show(getLanguageString("a_message_net_error"));
                                }

                                @Override
                                public void onResponse(String s, int i) {
                                    MProgressDialog.dismissProgress();
                                    Type type = new TypeToken<BaseResponse<Group>>() {
                                    }.getType();
                                    // Only the code and msg are read from the reply, so the Group
                                    // type argument does not affect what is used.
                                    BaseResponse res = JsonUtils.fromJson(s, type);
                                    if (res != null) {
                                        if (res.getCode() == 200) {
                                            // The list is not edited locally. initdata reloads
                                            // from page 1, so the removed member disappears once
                                            // the server has dropped them.
                                            initdata();
                                        } else {
                                            ToastUtils.show(res.getMsg());
                                        }
                                    } else {
                                        ToastUtils.show(getLanguageString("a_message_net_error"));
                                    }
                                }
                            });

                            return false;
                        }
                    });
                }
            }
        }
    };

    /**
     * Posts one page request for groupId, then updates the adapter and both refresh states from
     * the reply. It uses whatever page the caller has already set.
     */
    private void getData() {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("pageNum", String.valueOf(page));
        data.put("pageSize", String.valueOf(pageSize));
        data.put("groupId", String.valueOf(groupId));
        PostFormBuilder postFormBuilder = OkHttpUtils.post().addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()));
        postFormBuilder.params(data).url("https://api.example/prod-app/api/group/users").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                // Closes initdata's progress dialog and ends whichever refresh or load-more
                // started this call.
                MProgressDialog.dismissProgress();
                refreshLayout.finishRefresh();
                // Undoes the load-more increment. A failed page 3 leaves page at 2, so the next
                // load-more asks for 3 again; a failed page 1 stays at 1.
                if (page > 1) {
                    page--;
                }
                refreshLayout.finishLoadMore(false);
                ToastUtils.show(getLanguageString("a_message_net_error"));
            }

            @Override
            public void onResponse(String s, int i) {
                MProgressDialog.dismissProgress();
                Type type = new TypeToken<BaseResponse<ArrayList<GroupUser>>>() {
                }.getType();
                BaseResponse<ArrayList<GroupUser>> res = JsonUtils.fromJson(s, type);
                // A reply that fails to parse (null) or has a code other than 200 goes to the else
                // branch.
                if (res != null && res.getCode() == 200) {
                    refreshLayout.finishRefresh(true);
                    ArrayList<GroupUser> listData = res.getData();
                    // Page 1 replaces the rows, so a refresh drops anything loaded earlier; later
                    // pages are appended.
                    if (page == 1) {
                        adapter.setNewData(listData);
                    } else {
                        adapter.addData(listData);
                    }
                    // A short page marks the end. With pageSize 20, a reply of 12 rows stops
                    // further load-more, while exactly 20 rows keeps it enabled even if nothing
                    // follows.
                    if (listData.size() < pageSize) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore(true);
                    }
                } else {
                    // A failed reply ends the refresh and marks no more data, so load-more stops
                    // offering further pages.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
    }

    /**
     * Shows the loading dialog that getData's callbacks dismiss, then restarts at page 1. Used for
     * the first load and after a removal.
     */
    private void initdata() {
        MProgressDialog.showProgress(this, getLanguageString("a_base_loading1"));
        page = 1;
        getData();
    }
}
