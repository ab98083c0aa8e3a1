/*
 * Shows the contact list in pages of ten, loaded from the server with the stored Bearer token, and
 * adds entry rows for new friends, group chats and merchants plus a search bar. initData binds
 * these views, wires navigation and the refresh and load-more listeners, then calls initdata,
 * which shows progress and loads page 1. The shared page field decides whether a response replaces
 * the list or is appended to it. Load-more failures roll the page back. Tapping a contact opens a
 * chat with it. The right swipe menu deletes the friend and that friend's messages, then reloads
 * from page 1. The options menu opens the add-friend, create-group and blacklist screens.
 */
package com.norravex.bhs.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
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
import com.norravex.bhs.model.UserContact;
import com.norravex.bhs.ui.adapter.UserContactListsAdapter;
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
import java.util.Map;

import okhttp3.Call;

public class UserContactsActivity extends NewBaseActivity {

    /**
     * The page number starts at 1. Load-more increments it before the request, and onError undoes
     * that increment.
     */
    private int page = 1;
    /**
     * This value is sent to the server and also compared with the returned row count to detect the
     * last page.
     */
    private final int pageSize = 10;
    @BindView(R.id.refreshLayout)
    protected RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    protected SwipeMenuRecyclerView recyclerView;

    protected UserContactListsAdapter adapter;

    /**
     * These views are looked up by hand with findViewById in initData, unlike the two bound fields
     * above.
     */
    protected TextView search_bar;
    protected RelativeLayout usercontact_new;
    protected RelativeLayout usercontact_group;
    protected RelativeLayout usercontact_company;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_contacts;
    }

    @Override
    public void initData()
    {
        setTitle(getLanguageString("a_message_tab_address_book"));
        setMyIcbText(R.id.contact_newfriend,"a_message_tab_friend_new");
        setMyIcbText(R.id.contact_group_chat,"a_moto_chat_set_creat_group_list");
        setMyIcbText(R.id.contact_shop_number,"a_moto_chat_set_shanghuhao");

        // The lookups must come before the setHint and click-listener calls below, which use these
        // fields.
        search_bar = findViewById(R.id.search_bar);
        usercontact_new = findViewById(R.id.usercontact_new);
        usercontact_group = findViewById(R.id.usercontact_group);

        usercontact_company = findViewById(R.id.usercontact_company);

        search_bar.setHint(getLanguageString("a_message_tab_friend_search"));

        LinearLayoutManager linearManager = new LinearLayoutManager(this);
        linearManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearManager);

        //添加侧滑菜单
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        //侧滑菜单点击事件
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);

        //成员聊天
        recyclerView.setSwipeItemClickListener((view, position) -> {
            // The object id is turned into text and parsed as a long, so the extra is a long
            // whatever type getObjectId returns; the value must read as a decimal integer or
            // parseLong throws.
            UserContact userContact = adapter.getData().get(position);
            Intent intentToIndex = new Intent(this, ImUserChatActivity.class);
            intentToIndex.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intentToIndex.putExtra("user_id",Long.parseLong(String.valueOf(userContact.getObjectId())));
            startActivity(intentToIndex);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });

        adapter = new UserContactListsAdapter();
        recyclerView.setAdapter(adapter);

        //搜索
        search_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Search, add-friend, create-group and blacklist open with the custom in/out
                // animations passed in an options bundle. The entry rows below use plain fades
                // instead.
                ActivityOptionsCompat optionsCompat =  ActivityOptionsCompat.makeCustomAnimation(UserContactsActivity.this, R.anim.in, R.anim.out);
                Intent intent = new Intent(UserContactsActivity.this, SocialSearchIndexActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("searchType","contacts");
                ActivityCompat.startActivity(UserContactsActivity.this, intent, optionsCompat.toBundle());
            }
        });

        //新朋友
        usercontact_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserContactsActivity.this, FriendsNewActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        //群聊
        usercontact_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserContactsActivity.this, GroupListsActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        //商户
        usercontact_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(UserContactsActivity.this, CompanyListsActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the list instead of being
                // appended.
                page = 1;
                getData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after pages 1 and 2 are shown, page becomes 3. If that request fails,
                // onError sets it back to 2, so the next load-more asks for page 3 again.
                page = page + 1;
                getData();
            }
        });

        //初始化数据
        this.initdata();
    }

    /**
     * Sends pageNum and pageSize as form parameters. How the response is applied depends on the
     * value page has when the response arrives.
     */
    private void getData()
    {
        Map map = new LinkedHashMap();
        map.put("pageNum",String.valueOf(page));
        map.put("pageSize",String.valueOf(pageSize));

        OkHttpUtils.post()
            .addHeader("Authorization", String.format("Bearer %s",AichebaoApplication.getInstance().getToken()))
            .params(map)
            .url("https://backend.example/prod-app/api/message/contacts")
            .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    MProgressDialog.dismissProgress();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore(false);
                    // The rollback never goes below 1, so a failed first load leaves page at 1.
                    if (page > 1) page = page - 1;
                    ToastUtils.show(getLanguageString("a_message_net_error"));
                }

                @Override
                public void onResponse(String response, int id) {
                    MProgressDialog.dismissProgress();
                    BaseResponse responses = JsonUtils.fromJson(response, new TypeToken<BaseResponse<ArrayList<UserContact>>>(){}.getType());
                    // Unparsable JSON stops both indicators and keeps the current rows and page
                    // number.
                    if(responses == null){
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore(false);
                        ToastUtils.show(getLanguageString("a_message_net_error"));
                        return;
                    }
                    if(responses.getCode() == 200){
                        refreshLayout.finishRefresh(true);

                        ArrayList<UserContact> datalists = (ArrayList<UserContact>) responses.getData();

                        // Page 1 replaces the rows, as on first load, refresh or reload after a
                        // delete. Any later page is appended.
                        if(page == 1){
                            adapter.setNewData(datalists);
                        }else{
                            adapter.addData(datalists);
                        }

                        // A short page marks the end. With a page size of 10, 7 rows disable
                        // further loading. Exactly 10 rows keep it enabled, and if the next page
                        // returns 0 rows, loading stops then.
                        if (datalists.size() < pageSize) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                    }else{
                        refreshLayout.finishRefresh();
                        // A code other than 200 disables further loading. Only on page 1 is the
                        // list cleared; later pages keep the rows already shown, and page is not
                        // rolled back here.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        if(page == 1){
                            adapter.setNewData(null);
                        }
                    }

                }
            });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // The inflated items get their titles from the language strings. The create-group item is
        // not retitled and keeps its title from the menu resource.
        getMenuInflater().inflate(R.menu.user_contact, menu);
        MenuItem action_friends_add = menu.findItem(R.id.action_friends_add);
        action_friends_add.setTitle(getLanguageString("a_message_tab_friend_add"));
        MenuItem action_black_lists = menu.findItem(R.id.action_black_lists);
        action_black_lists.setTitle(getLanguageString("a_message_tab_black_book"));
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        int id = item.getItemId();
        // finish() does not return from this method. The id then matches none of the checks below
        // and reaches the final return true.
        if (id == android.R.id.home) finish();

        if (id == R.id.action_friends_add) {
            ActivityOptionsCompat optionsCompat =  ActivityOptionsCompat.makeCustomAnimation(UserContactsActivity.this, R.anim.in, R.anim.out);
            Intent intent = new Intent(UserContactsActivity.this, FriendsAddActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ActivityCompat.startActivity(UserContactsActivity.this, intent, optionsCompat.toBundle());
            return true;
        }

        //创建群聊
        if (id == R.id.action_group_create) {
            ActivityOptionsCompat optionsCompat =  ActivityOptionsCompat.makeCustomAnimation(UserContactsActivity.this, R.anim.in, R.anim.out);
            Intent intent = new Intent(UserContactsActivity.this, GroupCreateActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ActivityCompat.startActivity(UserContactsActivity.this, intent, optionsCompat.toBundle());
            return true;
        }

        //黑名单
        if (id == R.id.action_black_lists) {
            ActivityOptionsCompat optionsCompat =  ActivityOptionsCompat.makeCustomAnimation(UserContactsActivity.this, R.anim.in, R.anim.out);
            Intent intent = new Intent(UserContactsActivity.this, UserBlackListsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            ActivityCompat.startActivity(UserContactsActivity.this, intent, optionsCompat.toBundle());
            return true;
        }

        // Every item, including unrecognized ones, is reported as handled.
        return true;
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 显示加载进度并从第一页加载数据
     * */
    private void initdata()
    {
        // Resetting page ensures the reload after a friend deletion replaces the list rather than
        // appending to it.
        MProgressDialog.showProgress(this, getLanguageString("a_base_loading1"));
        page = 1;
        getData();
    }

    /**
     * Every row gets the same single right-side delete item, so menu position 0 is the only case
     * handled below.
     */
    SwipeMenuCreator mSwipeMenuCreator = (swipeLeftMenu, swipeRightMenu, position) -> {
        // The value 250 is passed to setWidth as it is, without any density scaling.
        int width = 250;
        SwipeMenuItem deleteItem = new SwipeMenuItem(UserContactsActivity.this)
                .setBackground(R.color.actionSwipeMenu1)
                .setText(getLanguageString("a_message_index_delete"))
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。
    };


    // 注册菜单点击监听。
    SwipeMenuItemClickListener mMenuItemClickListener = menuBridge -> {
        // The menu is closed before the confirmation dialog so the row slides back.
        menuBridge.closeMenu();

        int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
        int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
        int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

        // -1 为右侧菜单
        if (direction == -1) {
            // The contact is captured for the dialog callback, which uses both its object id and
            // its IM account.
            UserContact userContact = adapter.getData().get(adapterPosition);
            switch (menuPosition){
                case 0:
                    //删除好友
                    MessageDialog.show(
                            UserContactsActivity.this,
                            getLanguageString("a_sy_index_zhuxiu_title"),
                            getLanguageString("a_message_tab_tips"),
                            getLanguageString("a_base_call_confirm1"),
                            getLanguageString("a_base_call_cancel")
                    ).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            Map map = new LinkedHashMap();
                            // The same object id that the row click passes as the chat user id is
                            // sent here as userId.
                            map.put("userId",String.valueOf(userContact.getObjectId()));
                            MProgressDialog.showProgress(UserContactsActivity.this, getLanguageString("a_base_submit"));
                            OkHttpUtils.post()
                                    .addHeader("Authorization", String.format("Bearer %s",AichebaoApplication.getInstance().getToken()))
                                    .params(map).url("https://backend.example/prod-app/api/friends/delete").build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            MProgressDialog.dismissProgress();
                                            ToastUtils.show(getLanguageString("a_message_net_error"));
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            MProgressDialog.dismissProgress();
                                            // Only the code and msg fields are read; the data type
                                            // given here is never used.
                                            BaseResponse responses = JsonUtils.fromJson(response, new TypeToken<BaseResponse<ArrayList<String>>>(){}.getType());
                                            if(responses != null){
                                                if(responses.getCode() == 200){
                                                    //删除对应的会话记录
                                                    MsgHelper.DeleteMessageByAccount(UserContactsActivity.this, userContact.getImAccount());
                                                    // The list is reloaded from page 1 with a progress
                                                    // dialog, which drops any pages loaded earlier.
                                                    initdata();
                                                }else{
                                                    // A server-side failure shows the server's message
                                                    // and leaves the list unchanged.
                                                    showToast(responses.getMsg());
                                                }
                                            }else{
                                                ToastUtils.show(getLanguageString("a_message_net_error"));
                                            }
                                        }
                                    });

                            return false;
                        }
                    });
            }
        }
    };
}
