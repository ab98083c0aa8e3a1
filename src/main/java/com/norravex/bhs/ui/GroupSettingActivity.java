/*
 * Shows and edits the settings of one chat group. The screen reads groupId and topicId from the
 * launching intent and fetches the group record. It then fetches the first page of members into a
 * five-column grid, which ends with an "add" tile and, for the owner only, a "delete" tile. The
 * group field, filled by getGroupInfo, is the state the handlers share: all of them but the
 * clear-history one return early or do nothing while it is null. Renames post JSON and then
 * refetch. Leaving or dissolving posts a form, then removes the local conversation entry and
 * messages for the topic and closes any open group chat screen. Ownership is decided each time by
 * comparing the group's owner id with the logged-in user's id.
 */
package com.norravex.bhs.ui;

import android.content.Intent;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.Group;
import com.norravex.bhs.model.GroupUser;
import com.norravex.bhs.model.LocalImUser;
import com.norravex.bhs.ui.adapter.GroupSettingHeaderAdapter;
import com.norravex.bhs.util.KeyBoardUtils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.MsgHelper;
import com.norravex.bhs.utils.StringUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.InputDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

/**
 * getLayoutResId supplies the layout whose views ButterKnife binds into the annotated fields
 * below, so each R.id here must exist in that layout.
 */
public class GroupSettingActivity extends NewBaseActivity {

    /**
     * Shows the group's topic name rendered from HTML. Its current text is also reused as the hint
     * of the rename dialog.
     */
    @BindView(R.id.group_name)
    TextView group_name;
    /**
     * Shows the current user's nickname inside this group, rendered from HTML, and seeds the hint
     * of the nickname dialog.
     */
    @BindView(R.id.group_user_nickname)
    TextView group_user_nickname;
    @BindView(R.id.btn_group_user_manage)
    RelativeLayout btn_group_user_manage;
    /**
     * Stays in its layout state until a group has loaded; setData then makes it visible and labels
     * it as dissolve or quit.
     */
    @BindView(R.id.btn_group_delete)
    RelativeLayout btn_group_delete;
    @BindView(R.id.btn_group_delete_text)
    TextView btn_group_delete_text;

    /**
     * Five-column grid of member tiles followed by the synthetic add and delete tiles.
     */
    @BindView(R.id.users_lists)
    RecyclerView users_lists;


    /**
     * Holds GroupUser rows built by setUserLists: real members with an empty type, plus tiles
     * whose type is "add" or "delete".
     */
    private GroupSettingHeaderAdapter adapter;

    /**
     * Pull-to-refresh only; each pull reruns getGroupInfo, which ends the refresh state once the
     * member list call returns or fails.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Taken from the intent and defaulting to 0 when absent. It builds the fetch URL and is
     * forwarded to the add-member and member-list screens.
     */
    private Long groupId;

    /**
     * Null until the first successful fetch. It is replaced on every refresh and after a rename,
     * and handlers read owner, ids and topic data from it.
     */
    private Group group;
    /**
     * Taken from the intent and used in the fetch URL path and by the clear-history action; the
     * leave and dissolve cleanup use group.getTopicId() instead.
     */
    private Long topicId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_group_setting;
    }

    @Override
    public void initData() {
        // Every visible label is looked up by language key through the base class rather than set
        // from string resources.
        setTitle(getLanguageString("a_moto_chatgroup_set_title"));
        setMyIcbText(R.id.group_name_label,"a_moto_chatgroup_set_tips");
        group_name.setHint(getLanguageString("a_moto_chatgroup_set_tips1"));
        setMyIcbText(R.id.group_qr,"a_moto_chatgroup_set_tips2");
        setMyIcbText(R.id.group_user_nickname_label,"a_moto_chatgroup_set_tips3");
        group_user_nickname.setHint(getLanguageString("a_moto_chatgroup_set_tips1"));
        setMyIcbText(R.id.group_member,"a_moto_chatgroup_set_tips4");
        setMyIcbText(R.id.message_group_his,"a_moto_chat_set_his");
        setMyIcbText(R.id.message_group_his_clear,"a_moto_chat_set_his_clear");
        setMyIcbText(R.id.tv_group_tousu,"a_moto_chat_set_tousu");
        // getLongExtra returns the given default of 0 when the extra is missing, so a launch
        // without these extras sends 0 in the request path.
        groupId = getIntent().getLongExtra("groupId",0L);
        topicId = getIntent().getLongExtra("topicId",0L);

        adapter = new GroupSettingHeaderAdapter();

        // With 5 columns, a member list of 12 tiles lays out as rows of 5, 5 and 2.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        users_lists.setLayoutManager(layoutManager);
        users_lists.setAdapter(adapter);

        // The click handler chooses its action from the tile's type, which setUserLists assigned.
        users_lists.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is exactly the list last
                // passed to setNewData.
                GroupUser item = (GroupUser) adapter.getData().get(position);
                // An empty type marks a real member, whose profile opens by user id.
                if(StringUtils.isEmpty(item.getType())){
                    Intent intent = new Intent(GroupSettingActivity.this, FriendsDetailActivity.class);
                    intent.putExtra("user_id", item.getUserId());
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }else if(item.getType().equals("add")){

                    // The add tile passes the current member ids from the loaded group under the
                    // key excludeIds, together with groupId.
                    Intent intent = new Intent(GroupSettingActivity.this, GroupAddUserActivity.class);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("excludeIds",group.getUserIds());
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

                }else if(item.getType().equals("delete")){
                    // The delete tile is only appended when the owner check passed in
                    // setUserLists, and the same comparison is repeated here to fill isAdmin.
                    Intent intent = new Intent(GroupSettingActivity.this, GroupUserListsActivity.class);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("isAdmin", group.getOwnerId().equals(AichebaoApplication.getLoginUser().getUserId()));
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }
        });
        // Load-more is off because page is reset to 1 and never advanced, so only one page of
        // members is requested.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getGroupInfo();
            }
        });
        // Starts the first load; the handlers stay inert until its response fills group.
        getGroupInfo();

    }

    /**
     * Paging values sent with the member request: pageNum 1 and pageSize 10 on every call in this
     * screen.
     */
    private int page = 1;
    private int pageSize = 10;



    /**
     * Begins the load chain getGroupInfo, then setData, then getGroupUsers. The progress dialog
     * opened here is closed on success only by getGroupUsers' callback, so it spans both requests.
     * A non-200 code closes the screen. An unparseable body ends the refresh as failed and shows
     * the network error toast.
     */
    private void getGroupInfo() {
        MProgressDialog.showProgress(GroupSettingActivity.this, getLanguageString("a_base_loading1"));
        Map<String, String> params = new LinkedHashMap<>();
        params.put("groupId", String.valueOf(groupId));
        // Every request in this screen sends the login token as "Bearer <token>" in the
        // Authorization header.
        GetBuilder builder=OkHttpUtils.get()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()));
        // groupId goes both as a query parameter and as a path segment. For groupId 7 and topicId
        // 42, the path ends in "7/42".
        builder.params(params)
                .url("https://api.example/prod-app/api/group/"+String.format("%s/%s",groupId,topicId))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int i) {
                        MProgressDialog.dismissProgress();
                        refreshLayout.finishRefresh(false);
                        ToastUtils.show(getLanguageString("a_message_net_error"));
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // The TypeToken keeps the generic BaseResponse<Group> type for parsing. A
                        // null result is handled like a network failure.
                        BaseResponse<Group> jsonObject= JsonUtils.fromJson(s,new TypeToken<BaseResponse<Group>>(){}.getType());
                        if(jsonObject!=null){
                            if (jsonObject.getCode() == 200) {
                                group = jsonObject.getData();
                                // The progress dialog and refresh are deliberately left open here,
                                // because setData starts the member request that closes them.
                                setData();
                            }else {
                                MProgressDialog.dismissProgress();
                                showToast(jsonObject.getMsg());
                                // Any non-200 code shows the server message and closes the
                                // settings screen.
                                finish();
                            }
                        }else {
                            MProgressDialog.dismissProgress();
                            refreshLayout.finishRefresh(false);
                            ToastUtils.show(getLanguageString("a_message_net_error"));
                        }
                    }
                });
    }

    /**
     * Requires group to be non-null, since it reads group.getId() rather than the groupId field.
     * It posts the id and paging values as form fields.
     */
    private void getGroupUsers() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("groupId", String.valueOf(group.getId()));
        params.put("pageNum", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        PostFormBuilder builder=OkHttpUtils.post()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()));
        builder.params(params)
                .url("https://api.example/prod-app/api/group/users")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int i) {
                        MProgressDialog.dismissProgress();
                        ToastUtils.show(getLanguageString("a_message_net_error"));
                        refreshLayout.finishRefresh(false);
                    }
                    @Override
                    public void onResponse(String s, int i) {
                        // The progress dialog and refresh are finished as soon as any response
                        // arrives. The grid is replaced only on code 200, so other codes leave the
                        // previous tiles showing.
                        MProgressDialog.dismissProgress();
                        refreshLayout.finishRefresh(true);
                        BaseResponse<ArrayList<GroupUser>> jsonObject= JsonUtils.fromJson(s,new TypeToken<BaseResponse<ArrayList<GroupUser>>>(){}.getType());
                        if (jsonObject != null && jsonObject.getCode() == 200) {
                            ArrayList<GroupUser> lists = jsonObject.getData();
                            setUserLists(lists);
                        }
                    }
                });
    }

    /**
     * Builds the grid data from a fresh list. For example, 3 members and an owner give 5 tiles (3
     * members, add, delete), and a non-owner gets 4. A null or empty list still yields the add
     * tile, plus delete for the owner.
     */
    private void setUserLists(ArrayList<GroupUser> lists) {
        ArrayList<GroupUser> newLists = new ArrayList<>();
        if (lists != null && !lists.isEmpty()) {
            newLists.addAll(lists);
        }
        // Synthetic tiles carry only a type and a drawable id, so the adapter and the click
        // handler must not expect a user id on them.
        GroupUser add = new GroupUser();
        add.setType("add");
        add.setResId(R.mipmap.social_user_setting_add);
        newLists.add(add);
        // Calls equals on the owner id, so the loaded group must carry a non-null owner id.
        if(this.group.getOwnerId().equals(AichebaoApplication.getLoginUser().getUserId())){
            GroupUser delete = new GroupUser();
            delete.setType("delete");
            delete.setResId(R.mipmap.social_user_setting_delete);
            newLists.add(delete);
        }
        adapter.setNewData(newLists);
    }

    /**
     * Fills the header from group and then reloads members from page 1. A null group does nothing,
     * which leaves the progress dialog from getGroupInfo open.
     */
    private void setData() {
        if (group != null) {
            // Html.fromHtml interprets the names as markup, so tags are applied and entities are
            // decoded rather than shown literally.
            group_name.setText(Html.fromHtml(group.getTopicName()));
            group_user_nickname.setText(Html.fromHtml(group.getMyNickname()));

            btn_group_delete.setVisibility(View.VISIBLE);
            // The owner gets the dissolve label and everyone else gets quit; deleteGroup makes the
            // same comparison to pick the matching request.
            if(group.getOwnerId().equals(AichebaoApplication.getLoginUser().getUserId())){
                btn_group_delete_text.setText(getLanguageString("a_moto_chatgroup_dissolve"));
            }else {
                btn_group_delete_text.setText(getLanguageString("a_moto_chatgroup_quit"));
            }
            page = 1;
            getGroupUsers();
        }

    }

    /**
     * Opens a single-line text input capped at 50 characters. The OK listener returns true on
     * empty input, which keeps the dialog open with a toast. Otherwise it hides the keyboard,
     * posts the new name as JSON and returns false so the dialog closes before the reply.
     */
    @OnClick(R.id.group_name_label)
    public void setGroupName() {
        if (group == null) { return; }

        InputDialog.show(GroupSettingActivity.this,
                getLanguageString("a_moto_chatgroup_set_name_title"),
                getLanguageString("a_moto_chatgroup_set_name_content"),
                getLanguageString("a_base_call_confirm1"),
                getLanguageString("a_base_call_cancel"))
                .setHintText(group_name.getText().toString().trim())//提示文本
                .setInputInfo(new InputInfo().setMAX_LENGTH(50).setInputType(InputType.TYPE_CLASS_TEXT).setTextInfo(new TextInfo()
                        .setFontColor(getResources().getColor(R.color.textColorPrimary))).setMultipleLines(false))
                .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                        if (StringUtils.isEmpty(inputStr)) {
                            showToast(getLanguageString("a_moto_chatgroup_set_name_content"));
                            return true;
                        }
                        KeyBoardUtils.HideKeyboard(v);
                        // Only id and topicName are set. Gson leaves null fields out by default,
                        // so the body carries those two plus any field Group gives a non-null
                        // default.
                        Group params = new Group();
                        params.setId(group.getId());
                        params.setTopicName(inputStr);
                        Gson g = new Gson();
                        String content = g.toJson(params);
                        PostStringBuilder builder = OkHttpUtils.postString().content(content).addHeader("Authorization",
                                        String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                                .mediaType(MediaType.parse("application/json; charset=utf-8"));
                        builder.url("https://api.example/prod-app/api/group/update").build()
                                .execute(new StringCallback() {

                                    @Override
                                    public void onError(okhttp3.Call call, Exception e, int id) {
                                        MProgressDialog.dismissProgress();
                                        ToastUtils.show(getLanguageString("a_message_net_error"));
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        MProgressDialog.dismissProgress();
                                        BaseResponse<Group> jsonObject = JsonUtils.fromJson(response, new TypeToken<BaseResponse<Group>>() {
                                        }.getType());
                                        if (jsonObject == null) {
                                            ToastUtils.show(getLanguageString("a_message_net_error"));
                                        } else if (jsonObject.getCode() == 200) {

                                            // getGroupInfo is asynchronous, so group is first set
                                            // from this reply and later replaced again when the
                                            // refetch arrives.
                                            getGroupInfo();
                                            group = jsonObject.getData();
                                            if (group != null) {
                                                // rename the matching group conversation in the local chat list
                                                List<LocalImUser> localImUsers = MsgHelper.ImUserLists(GroupSettingActivity.this);
                                                // Walks the locally stored conversation list and
                                                // renames the first entry of type "chat_group" whose
                                                // account equals the topic id as text, e.g. topic id
                                                // 42 matches "42".
                                                if (localImUsers != null && !localImUsers.isEmpty()) {
                                                    for (LocalImUser localImUser : localImUsers) {
                                                        if (localImUser.getType().equals("chat_group") && localImUser.getFromAccount().equals(group.getTopicId().toString())) {
                                                            localImUser.setFromNickname(group.getTopicName());
                                                            MsgHelper.UpdateImUserLists(GroupSettingActivity.this, localImUser);
                                                            break;
                                                        }
                                                    }
                                                }
                                                // getInstance gives the open group chat screen, if
                                                // any, so its header can reload the new name.
                                                if(ImGroupChatActivity.getInstance()!=null){
                                                    ImGroupChatActivity.getInstance().getGroupInfo();
                                                }
                                            }
                                        } else {
                                            ToastUtils.show(jsonObject.getMsg());
                                        }
                                    }
                                });
                        return false;
                    }
                });
    }

    /**
     * Opens a preview of the group's QR code image at index 0. The download button is hidden and
     * the original image is always loaded.
     */
    @OnClick(R.id.group_qr)
    public void GroupQrCode() {
        if (group != null) {
            ImagePreview.getInstance()
                    .setContext(this)
                    .setIndex(0) //当前预览的图片id
                    .setImage(group.getQrCode())
                    .setShowDownButton(false) //设置显示下载按钮
                    .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin)
                    .start(); //开启预览图
        }
    }

    /**
     * Same dialog rules as the rename above, but the JSON body identifies the user's membership
     * record through group.getMyGroupUserId() and sets userNickname.
     */
    @OnClick(R.id.group_user_nickname_label)
    public void setGroupUserNickName() {
        if (group == null) { return; }

        InputDialog.show(GroupSettingActivity.this,
                getLanguageString("a_moto_chatgroup_nick_title"),
                getLanguageString("a_moto_chatgroup_nick_content"),
                getLanguageString("a_base_call_confirm1"),
                getLanguageString("a_base_call_cancel"))
                .setHintText(group_user_nickname.getText().toString().trim())//提示文本
                .setInputInfo(new InputInfo().setMAX_LENGTH(50).setInputType(InputType.TYPE_CLASS_TEXT).setTextInfo(new TextInfo()
                        .setFontColor(getResources().getColor(R.color.textColorPrimary))).setMultipleLines(false))
                .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                        if (StringUtils.isEmpty(inputStr)) {
                            showToast(getLanguageString("a_moto_chatgroup_nick_content"));
                            return true;
                        }
                        KeyBoardUtils.HideKeyboard(v);
                        GroupUser params = new GroupUser();
                        params.setId(group.getMyGroupUserId());
                        params.setUserNickname(inputStr);
                        Gson g = new Gson();
                        String content = g.toJson(params);
                        PostStringBuilder builder = OkHttpUtils.postString().content(content).addHeader("Authorization",
                                        String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                                .mediaType(MediaType.parse("application/json; charset=utf-8"));
                        builder.url("https://api.example/prod-app/api/group/update_user").build()
                                .execute(new StringCallback() {

                                    @Override
                                    public void onError(okhttp3.Call call, Exception e, int id) {
                                        MProgressDialog.dismissProgress();
                                        ToastUtils.show(getLanguageString("a_message_net_error"));
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        MProgressDialog.dismissProgress();
                                        BaseResponse<String> jsonObject = JsonUtils.fromJson(response, new TypeToken<BaseResponse<String>>() {
                                        }.getType());
                                        if (jsonObject == null) {
                                            ToastUtils.show(getLanguageString("a_message_net_error"));
                                        } else if (jsonObject.getCode() == 200) {
                                            // The refetch reruns setData, which is what puts the
                                            // new nickname into the header.
                                            getGroupInfo();
                                        } else {
                                            ToastUtils.show(jsonObject.getMsg());
                                        }
                                    }

                                });
                        return false;
                    }
                });
    }

    /**
     * Opens the member list with isAdmin true only when the logged-in user owns the group.
     */
    @OnClick(R.id.btn_group_user_manage)
    public void GroupUserManage() {
        if (group == null) { return; }
        Intent intent = new Intent(GroupSettingActivity.this, GroupUserListsActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("isAdmin", group.getOwnerId().equals(AichebaoApplication.getLoginUser().getUserId()));
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Passes the topic's id, name and avatar plus the ownership flag to the message history
     * screen.
     */
    @OnClick(R.id.btn_group_messages)
    public void GroupMessages() {
        if (group == null) { return; }
        Intent intent = new Intent(GroupSettingActivity.this, ImGroupMessageListsActivity.class);
        intent.putExtra("topicId", group.getTopicId());
        intent.putExtra("topicName", group.getTopicName());
        intent.putExtra("topicAvatar", group.getAvatar());
        intent.putExtra("isAdmin", group.getOwnerId().equals(AichebaoApplication.getLoginUser().getUserId()));
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Clears history only in local storage, keyed by the topicId from the intent, and makes no
     * network call. It needs no loaded group and closes any open group chat screen so it cannot
     * show the removed messages.
     */
    @OnClick(R.id.btn_group_messages_clean)
    public void GroupMessagesDelete() {
        MessageDialog.show(GroupSettingActivity.this, getLanguageString("a_sy_index_zhuxiu_title"), getLanguageString("a_moto_chatgroup_set_tips5"), getLanguageString("a_base_call_confirm1"), getLanguageString("a_base_call_cancel"))
                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        MsgHelper.DeleteMessageByTopicId(GroupSettingActivity.this, topicId);
                        if(ImGroupChatActivity.getInstance()!=null){
                            ImGroupChatActivity.getInstance().finish();
                        }
                        showToast(getLanguageString("a_moto_chat_set_do_suc"));
                        return false;
                    }
                });

    }

    /**
     * Opens the complaint screen with type "chat_group" and the group's record id as object_id.
     */
    @OnClick(R.id.btn_group_tousu)
    public void btn_group_tousu(){
        if (group == null) { return; }
        Intent intent = new Intent(GroupSettingActivity.this, ImComplaintActivity.class);
        intent.putExtra("type","chat_group");
        intent.putExtra("object_id",group.getId());
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Owners confirm and dissolve the group, and others confirm and leave it. On code 200, both
     * paths remove the local conversation entry and the topic's messages, close any open group
     * chat screen and finish this one. A non-200 code shows the server message and keeps the
     * screen.
     */
    @OnClick(R.id.btn_group_delete)
    public void deleteGroup() {
        if (group != null) {
            if (group.getOwnerId().equals(AichebaoApplication.getLoginUser().getUserId())) {
                //我群主
                MessageDialog.show(GroupSettingActivity.this, getLanguageString("a_sy_index_zhuxiu_title"), getLanguageString("a_moto_chatgroup_set_tips6"), getLanguageString("a_base_call_confirm1"), getLanguageString("a_base_call_cancel"))
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // This progress text comes from the string resources rather than a
                                // language key.
                                MProgressDialog.showProgress(GroupSettingActivity.this, getString(R.string.submitting));
                                Map<String, String> params = new LinkedHashMap<>();
                                params.put("groupId", String.valueOf(group.getId()));
                                PostFormBuilder builder=OkHttpUtils.post()
                                        .addHeader("Authorization",
                                                String.format("Bearer %s", AichebaoApplication.getInstance().getToken()));
                                builder.params(params)
                                        .url("https://api.example/prod-app/api/group/delete")
                                        .build()
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onError(okhttp3.Call call, Exception e, int id) {
                                                MProgressDialog.dismissProgress();
                                                ToastUtils.show(getLanguageString("a_message_net_error"));
                                            }
                                            @Override
                                            public void onResponse(String response, int id) {
                                                MProgressDialog.dismissProgress();
                                                BaseResponse<String> jsonObject= JsonUtils.fromJson(response,new TypeToken<BaseResponse<String>>(){}.getType());
                                                if (jsonObject == null) {
                                                    ToastUtils.show(getLanguageString("a_message_net_error"));
                                                } else if (jsonObject.getCode() == 200) {
                                                    showToast(jsonObject.getMsg());
                                                    // The local cleanup is keyed by the loaded group's
                                                    // topic id, written as text for the conversation
                                                    // entry.
                                                    MsgHelper.deleteImUserByAccount(GroupSettingActivity.this,"chat_group",String.valueOf(group.getTopicId()));
                                                    MsgHelper.DeleteMessageByTopicId(GroupSettingActivity.this, group.getTopicId());
                                                    if (ImGroupChatActivity.getInstance() != null) {
                                                        ImGroupChatActivity.getInstance().finish();
                                                    }
                                                    if(ImGroupChatActivity.getInstance()!=null){
                                                        ImGroupChatActivity.getInstance().finish();
                                                    }
                                                    finish();
                                                } else {
                                                    showToast(jsonObject.getMsg());
                                                }
                                            }
                                        });
                                // Returning false closes the confirm dialog at once, while the
                                // request continues in the background.
                                return false;
                            }
                        });
            } else {
                //我 不是群主
                MessageDialog.show(GroupSettingActivity.this, getLanguageString("a_sy_index_zhuxiu_title"), getLanguageString("a_moto_chatgroup_set_tips7"), getLanguageString("a_base_call_confirm1"), getLanguageString("a_base_call_cancel"))
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // The leave path mirrors the dissolve path but posts to the leave
                                // endpoint; only the request path and the confirm text differ.
                                MProgressDialog.showProgress(GroupSettingActivity.this, getString(R.string.submitting));
                                Map<String, String> params = new LinkedHashMap<>();
                                params.put("groupId", String.valueOf(group.getId()));
                                PostFormBuilder builder=OkHttpUtils.post()
                                        .addHeader("Authorization",
                                                String.format("Bearer %s", AichebaoApplication.getInstance().getToken()));
                                builder.params(params)
                                        .url("https://api.example/prod-app/api/group/delete_account")
                                        .build()
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onError(okhttp3.Call call, Exception e, int id) {
                                                MProgressDialog.dismissProgress();
                                                ToastUtils.show(getLanguageString("a_message_net_error"));
                                            }
                                            @Override
                                            public void onResponse(String response, int id) {
                                                MProgressDialog.dismissProgress();
                                                BaseResponse<String> jsonObject= JsonUtils.fromJson(response,new TypeToken<BaseResponse<String>>(){}.getType());
                                                if (jsonObject == null) {
                                                    ToastUtils.show(getLanguageString("a_message_net_error"));
                                                } else if (jsonObject.getCode() == 200) {
                                                    showToast(jsonObject.getMsg());
                                                    // Removes the conversation entry and messages for
                                                    // this topic, so the chat list no longer shows the
                                                    // group after leaving.
                                                    MsgHelper.deleteImUserByAccount(GroupSettingActivity.this,"chat_group",String.valueOf(group.getTopicId()));
                                                    MsgHelper.DeleteMessageByTopicId(GroupSettingActivity.this, group.getTopicId());
                                                    if (ImGroupChatActivity.getInstance() != null) {
                                                        ImGroupChatActivity.getInstance().finish();
                                                    }
                                                    finish();
                                                } else {
                                                    showToast(jsonObject.getMsg());
                                                }
                                            }
                                        });
                                return false;
                            }
                        });

            }
        }
    }
}
