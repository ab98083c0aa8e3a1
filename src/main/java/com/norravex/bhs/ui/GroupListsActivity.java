/*
 * Shows the user's groups in a paged, pull-to-refresh list with a search header. Tapping a row
 * opens that group's chat, and a right swipe offers a delete action that leaves the group.
 * initdata resets page to 1, shows progress and calls getData. It runs from initData, from every
 * onResume and after a successful delete. getData replaces the adapter data for page 1 and appends
 * later pages. The header holds position 0 in the RecyclerView, so the click and swipe handlers
 * subtract one to index the group data. The options menu opens GroupCreateActivity.
 */
package com.norravex.bhs.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.Group;
import com.norravex.bhs.ui.adapter.GroupListsAdapter;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.MsgHelper;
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
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class GroupListsActivity extends NewBaseActivity {
    /**
     * page and pageSize are shared by the refresh and load-more listeners, getData and its
     * callbacks. A page shorter than 10 is treated as the last.
     */
    private int page = 1, pageSize = 10;
    private TextView search_bar;
    private GroupListsAdapter groupListsAdapter;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;

    /**
     * 菜单创建器。在Item要创建菜单的时候调用。
     */
    SwipeMenuCreator mSwipeMenuCreator = (swipeLeftMenu, swipeRightMenu, viewType) -> {
        // Only rows of view type 0 get a swipe menu; any other view type gets none.
        if (viewType == 0) {
            //为0 代表是普通类型
            int width = 250;
            // A single delete item, full row height, goes into the right menu, so it sits at menu
            // position 0, which the click listener tests.
            SwipeMenuItem deleteItem = new SwipeMenuItem(this)
                    .setBackground(R.color.actionSwipeMenu1)
                    .setText(getLanguageString("a_message_index_delete"))
                    .setTextColor(Color.WHITE)
                    // 文字颜色
                    .setWidth(width)
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            swipeRightMenu.addMenuItem(deleteItem);
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    SwipeMenuItemClickListener mMenuItemClickListener = (menuBridge) -> {
        // The menu is closed first, so the row slides back whatever happens next.
        menuBridge.closeMenu();
        int direction = menuBridge.getDirection();
        int adapterPosition = menuBridge.getAdapterPosition();
        int position = menuBridge.getPosition();
        // menu on the right side; position 0 is the header view
        if (direction == -1) {
            // adapterPosition counts the header, so the group sits one index lower in the data
            // list. Example: adapterPosition 3 is data index 2.
            if (adapterPosition > 0) {
                List<Group> list = groupListsAdapter.getData();
                Group group = list.get(adapterPosition - 1);
                // position is the index inside the swipe menu; 0 is the delete item built by
                // mSwipeMenuCreator.
                if (position == 0) {
                    // The leave request is sent only after the user confirms in this dialog.
                    MessageDialog.show(this, getLanguageString("a_sy_index_zhuxiu_title"), getLanguageString("a_web_tips20"), getLanguageString("a_base_call_confirm1"), getLanguageString("a_base_call_cancel"))
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    MProgressDialog.showProgress(GroupListsActivity.this, getLanguageString("a_base_submit"));
                                    Map<String, String> params = new LinkedHashMap<>();
                                    // The server request names the group by id, while the local
                                    // cleanup below uses its topicId.
                                    params.put("groupId", String.valueOf(group.getId()));

                                    OkHttpUtils.post()
                                            .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                                            .params(params)
                                            .url("https://api.example/prod-app/api/group/delete_account")
                                            .build()
                                            .execute(new StringCallback() {
                                                @Override
                                                public void onError(Call call, Exception e, int id) {
                                                    MProgressDialog.dismissProgress();
                                                    ToastUtils.show(getLanguageString("a_message_net_error"));
                                                }

                                                @Override
                                                public void onResponse(String response, int id) {
                                                    MProgressDialog.dismissProgress();
                                                    BaseResponse<String> baseResponse = (BaseResponse<String>) JsonUtils.fromJson(response, new TypeToken<BaseResponse<String>>() {
                                                    }.getType());
                                                    // On 200 it removes the stored "chat_group" record
                                                    // and that topic's stored messages, closes any open
                                                    // group chat, then reloads from page 1.
                                                    if (baseResponse.getCode() == 200) {
                                                        // delete local group
                                                        MsgHelper.deleteImUserByAccount(GroupListsActivity.this, "chat_group", String.valueOf(group.getTopicId()));
                                                        // delete local group message
                                                        MsgHelper.DeleteMessageByTopicId(GroupListsActivity.this, group.getTopicId());

                                                        //删除成功，关闭群组聊天窗口
                                                        if (ImGroupChatActivity.getInstance() != null) {
                                                            ImGroupChatActivity.getInstance().finish();//销毁GroupChatActivity实例
                                                        }
                                                        initdata();
                                                    } else {
                                                        MessageDialog.show(GroupListsActivity.this, "温馨提示", baseResponse.getMsg(), "确定");
                                                    }
                                                }
                                            });
                                    // Returning false lets the dialog close while the request
                                    // runs.
                                    return false;
                                }
                            });
                }
            }
        }
    };

    @Override
    public int getLayoutResId() {
        return R.layout.activity_group_lists;
    }

    @Override
    public void initData() {
        setTitle(getLanguageString("a_moto_chat_set_creat_group_list"));
        // The header inflates as the list's first row and carries the search bar.
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_group_list_header, null);
        search_bar = headerView.findViewById(R.id.search_bar);
        search_bar.setHint(getLanguageString("a_moto_chat_set_creat_group_search"));

        search_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen in group mode with custom enter and exit animations;
                // this list stays on the stack.
                ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeCustomAnimation(
                        GroupListsActivity.this, R.anim.in, R.anim.out);

                Intent intent = new Intent(GroupListsActivity.this, SocialSearchIndexActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("searchType", "group");
                ActivityCompat.startActivity(GroupListsActivity.this, intent, activityOptions
                        .toBundle());
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over from page 1, so getData replaces the adapter data.
                page = 1;
                getData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before fetching; getData's error path lowers it again so the same page is
                // retried.
                page++;
                getData();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        recyclerView.setSwipeItemClickListener((itemView, position) -> {
            // This position also counts the header, so group rows start at 1 and map to data index
            // position - 1.
            if(position > 0){
                Group group = groupListsAdapter.getData().get(position - 1);
                Intent intent = new Intent(this, ImGroupChatActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("groupId", group.getId());
                this.startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        groupListsAdapter = new GroupListsAdapter();
        groupListsAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(groupListsAdapter);

        initdata();
    }

    /**
     * Posts the current page and pageSize with the bearer token to the group list endpoint and
     * merges the result into groupListsAdapter.
     */
    private void getData() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));

        OkHttpUtils.post()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .params(params)
                .url("https://api.example/prod-app/api/group/list")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MProgressDialog.dismissProgress();
                        refreshLayout.finishRefresh();
                        // Undoes the load-more increment but never goes below 1; on page 1 there
                        // is nothing to undo.
                        if (page > 1) {
                            page--;
                        }
                        refreshLayout.finishLoadMore(false);
                        ToastUtils.show(getLanguageString("a_message_net_error"));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MProgressDialog.dismissProgress();
                        BaseResponse<ArrayList<Group>> baseResponse = (BaseResponse<ArrayList<Group>>) JsonUtils.fromJson(response, new TypeToken<BaseResponse<ArrayList<Group>>>() {
                        }.getType());
                        // The parsed response is read straight away; the TypeToken keeps the
                        // element type as Group.
                        if (baseResponse.getCode() == 200) {
                            refreshLayout.finishRefresh(true);
                            ArrayList<Group> data = baseResponse.getData();

                            // Page 1 replaces all rows; later pages are appended after the
                            // existing ones.
                            if (page == 1) {
                                groupListsAdapter.setNewData(data);
                            } else {
                                groupListsAdapter.addData(data);
                            }

                            // Example: 10 requested and 4 returned marks no more data; exactly 10
                            // keeps load-more enabled.
                            if (data.size() < pageSize) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore(true);
                            }
                        } else {
                            // On a failed first page the list is emptied so no stale groups
                            // remain; on later pages the rows already shown are kept.
                            if (page == 1) {
                                groupListsAdapter.setNewData(null);
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {

        super.onCreateOptionsMenu(menu);
        // Adds the create-group action and gives it a localized title.
        getMenuInflater().inflate(R.menu.group, menu);
        menu.findItem(R.id.action_group_create).setTitle(getLanguageString("a_moto_chat_set_creat_group_initiate"));
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        super.onOptionsItemSelected(item);
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }
        // Opens the create screen with custom animations without finishing this one, so onResume
        // reloads the list on return.
        if (id == R.id.action_group_create) {
            ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeCustomAnimation(
                    this, R.anim.in, R.anim.out);
            Intent intent = new Intent(this, GroupCreateActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ActivityCompat.startActivity(this, intent, activityOptions
                    .toBundle());
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1, so groups created or left elsewhere
        // show up.
        initdata();
    }

    /**
     * Shows the progress dialog and fetches page 1; getData's callbacks dismiss the dialog.
     */
    private void initdata() {
        MProgressDialog.showProgress(this, getLanguageString("a_base_loading1"));
        page = 1;
        getData();
    }
}
