/*
 * Shows the current user's blacklist as a vertical swipe list loaded in one request from the
 * server, with the stored token sent as a Bearer header. initData wires the row click, the swipe
 * menu and pull-to-refresh, then starts the first load through initdata, which shows a progress
 * dialog before calling getData. Pull-to-refresh calls getData directly, and each response
 * replaces the whole list. Tapping a row opens FriendsDetailActivity for that user. The right
 * swipe menu's delete item asks for confirmation, posts the user id to the black endpoint and, on
 * success, reloads the full list.
 */
package com.norravex.bhs.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.User;
import com.norravex.bhs.ui.adapter.UserBlacksListsAdapter;
import com.norravex.bhs.utils.JsonUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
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

public class UserBlackListsActivity extends NewBaseActivity {

    /**
     * Both bound fields are left non-private because the binding class assigns them directly; they
     * are null until binding has run.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView recyclerView;

    /**
     * The row click and the swipe menu both index into this adapter's current data by position, so
     * that data must be the list the user is seeing.
     */
    private UserBlacksListsAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_black_lists;
    }

    @Override
    public void initData()
    {
        setTitle(getLanguageString("a_message_tab_black_book"));

        LinearLayoutManager linearManager = new LinearLayoutManager(this);
        linearManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearManager);

        //添加侧滑菜单
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        //侧滑菜单点击事件
        recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);

        //查看用户详情
        recyclerView.setSwipeItemClickListener((view, position) -> {
            // position is the tapped row's adapter position, read from the current data. CLEAR_TOP
            // with SINGLE_TOP reuses a FriendsDetailActivity already in the task instead of
            // stacking a new one.
            User user = adapter.getData().get(position);
            Intent intentToIndex = new Intent(this, FriendsDetailActivity.class);
            intentToIndex.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intentToIndex.putExtra("user_id",user.getUserId());
            startActivity(intentToIndex);
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        });

        // The adapter is created before the first load, so getData's callbacks always have an
        // adapter to fill. The listeners above only read it when they fire.
        adapter = new UserBlacksListsAdapter();
        recyclerView.setAdapter(adapter);

        // The server returns the whole blacklist in one response and no page is sent, so only
        // pull-down refresh is offered.
        refreshLayout.setEnableLoadMore(false);//关闭上拉加载更多
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh skips initdata because the refresh header already shows
                // progress; getData's callbacks end both kinds of indicator.
                getData();
            }
        });

        //初始化数据
        this.initdata();
    }

    /**
     * Posts with no parameters. Both callbacks stop the refresh animation and dismiss the progress
     * dialog because the call may come from initdata (dialog) or from pull-to-refresh (header).
     */
    private void getData()
    {
        OkHttpUtils.post()
                .addHeader("Authorization", String.format("Bearer %s",AichebaoApplication.getInstance().getToken()))
                .url("https://backend.example/prod-app/api/user/blacks")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MProgressDialog.dismissProgress();
                refreshLayout.finishRefresh();
                ToastUtils.show(getLanguageString("a_message_net_error"));
            }

            @Override
            public void onResponse(String response, int id) {
                refreshLayout.finishRefresh();
                MProgressDialog.dismissProgress();
                // The TypeToken makes Gson build the data field as an ArrayList of User. A null
                // result, meaning unparsable JSON, is reported as a network error and the list is
                // left as it was.
                BaseResponse responses = JsonUtils.fromJson(response, new TypeToken<BaseResponse<ArrayList<User>>>(){}.getType());
                if(responses != null){
                    if(responses.getCode() == 200){
                        ArrayList<User> datalists = (ArrayList<User>) responses.getData();
                        // The server's list replaces the shown rows entirely; nothing is merged.
                        adapter.setNewData(datalists);
                    }else{
                        // Any code other than 200 empties the list without showing the server's
                        // message.
                        adapter.setNewData(null);
                    }

                }else{
                    ToastUtils.show(getLanguageString("a_message_net_error"));
                }

            }
        });
    }


    /**
     * 显示加载进度并加载数据
     * */
    private void initdata()
    {
        // Called on first open and again after a successful removal; getData's callbacks dismiss
        // this dialog.
        MProgressDialog.showProgress(this, getLanguageString("a_base_loading1"));
        getData();
    }

    /**
     * Each row gets exactly one right-side item, so a menu position of 0 always means delete.
     */
    SwipeMenuCreator mSwipeMenuCreator = (swipeLeftMenu, swipeRightMenu, position) -> {
        // The value 250 is handed to setWidth as it is, without any density scaling.
        int width = 250;
        SwipeMenuItem deleteItem = new SwipeMenuItem(UserBlackListsActivity.this)
                .setBackground(R.color.actionSwipeMenu1)
                .setText(getLanguageString("a_message_index_delete"))
                .setTextColor(Color.WHITE)
                .setWidth(width)
                .setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        swipeRightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧侧菜单。
    };


    // 注册菜单点击监听。
    SwipeMenuItemClickListener mMenuItemClickListener = menuBridge -> {
        // The menu is closed first so the row slides back before the confirmation dialog appears.
        menuBridge.closeMenu();

        int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
        int adapterPosition = menuBridge.getAdapterPosition(); // RecyclerView的Item的position。
        int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

        // -1 为右侧菜单
        if (direction == -1) {
            // The user is read now and captured by the dialog callback, so confirming removes the
            // swiped user even if the list changes while the dialog is open.
            User user = adapter.getData().get(adapterPosition);
            switch (menuPosition){
                case 0:
                    //删除
                    MessageDialog.show(
                            UserBlackListsActivity.this,
                            getLanguageString("a_sy_index_zhuxiu_title"),
                            getLanguageString("a_message_black_list_tips"),
                            getLanguageString("a_base_call_confirm1"),
                            getLanguageString("a_base_call_cancel")
                    ).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // The id is sent as a form parameter in string form.
                            Map map = new LinkedHashMap();
                            map.put("userId",String.valueOf(user.getUserId()));
                            MProgressDialog.showProgress(UserBlackListsActivity.this, getLanguageString("a_base_submit"));
                            OkHttpUtils.post()
                                    .addHeader("Authorization", String.format("Bearer %s",AichebaoApplication.getInstance().getToken()))
                                    .params(map).url("https://backend.example/prod-app/api/user/black").build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            MProgressDialog.dismissProgress();
                                            ToastUtils.show(getLanguageString("a_message_net_error"));
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            MProgressDialog.dismissProgress();
                                            BaseResponse responses = JsonUtils.fromJson(response, new TypeToken<BaseResponse<String>>(){}.getType());
                                            if(responses != null){
                                                if(responses.getCode() == 200){
                                                    // On success the whole list is reloaded with a
                                                    // progress dialog rather than the row being removed
                                                    // locally.
                                                    initdata();
                                                }else{
                                                    // On failure the server's own message is shown and
                                                    // the list is kept.
                                                    ToastUtils.show(responses.getMsg());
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
