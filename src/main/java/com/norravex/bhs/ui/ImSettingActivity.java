/*
 * Settings screen for a one-to-one chat with the user whose id arrives as the "user_id" extra.
 * initData labels the controls and loads the user's details from the server; on success setData
 * draws the avatar, sets the block switch from the returned black flag and shows the add button
 * only for non-friends. The userDetail field, filled only by a successful load, is shared by the
 * block request and the click handlers, most of which return early until it is set. Blocking posts
 * to the server and, on a reply whose message contains "成功", deletes the local contact and
 * messages, closes the open chat screen and finishes this one.
 */
package com.norravex.bhs.ui;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.controller.NetworkController;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.UserDetail;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.CommonUtils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.MsgHelper;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public class ImSettingActivity extends NewBaseActivity {


    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.user_avatar)
    ImageView user_avatar;
    @BindView(R.id.btn_add_black)
    Switch btn_add_black;
    @BindView(R.id.btn_user_add)
    RelativeLayout btn_user_add;

    /**
     * Null until the first successful load; each later successful load replaces it.
     */
    private UserDetail userDetail;
    /**
     * Defaults to 0 when the extra is missing; used for the server lookup and passed on to the
     * profile screen.
     */
    private Long user_id;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_im_setting;
    }

    @Override
    public void initData() {

        setTitle(getLanguageString("a_moto_chat_set_title"));
        setMyIcbText(R.id.message_btn_his, "a_moto_chat_set_his");
        setMyIcbText(R.id.message_btn_his_clear, "a_moto_chat_set_his_clear");
        setMyIcbText(R.id.message_btn_tousu, "a_moto_chat_set_tousu");
        btn_add_black.setText(getLanguageString("a_moto_chat_set_black_in"));
        setMyIcbText(R.id.message_btn_friend_add, "a_moto_chat_set_friend_add");


        user_id = getIntent().getLongExtra("user_id", 0L);

        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                getUserInfoByUserId();
            }
        });
        getUserInfoByUserId();
    }

    /**
     * Runs for the first load and for each pull-down. Both callbacks close the progress dialog and
     * the refresh indicator. An unparseable reply shows the network error toast; code 200 stores
     * the data and calls setData; any other code shows the server message in a dialog whose OK
     * button finishes this screen.
     */
    private void getUserInfoByUserId() {
        MProgressDialog.showProgress(this, getLanguageString("a_base_loading1"));
        NetworkController.getUserInfo(user_id, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                MProgressDialog.dismissProgress();
                refreshLayout.finishRefresh();
                showToast(getLanguageString("a_message_net_error"));
            }

            @Override
            public void onResponse(String response, int i) {
                refreshLayout.finishRefresh();
                MProgressDialog.dismissProgress();

                // The anonymous TypeToken subclass keeps the full generic type
                // BaseResponse<UserDetail> for parsing.
                BaseResponse<UserDetail> baseResponse = JsonUtils.fromJson(response,
                        new TypeToken<BaseResponse<UserDetail>>() {
                        }.getType());
                if (baseResponse != null) {
                    if (baseResponse.getCode() == 200) {
                        userDetail = baseResponse.getData();
                        setData();
                    } else {
                        MessageDialog.show(ImSettingActivity.this,
                                getLanguageString("a_sy_index_zhuxiu_title"),
                                baseResponse.getMsg(),
                                getLanguageString("a_base_call_confirm1")
                        ).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                finish();
                                return false;
                            }
                        });
                    }
                } else {
                    showToast(getLanguageString("a_message_net_error"));
                }
            }
        });
    }

    /**
     * Does nothing while userDetail is null. On the first call setChecked runs before any listener
     * is attached, so showing the server's block state sends no request; the listener is set again
     * on every successful reload.
     */
    private void setData() {

        if (userDetail != null) {
            // Corners are rounded by 10 dp converted to pixels; the default avatar is shown while
            // loading and if the load fails.
            RequestOptions requestOptions = new RequestOptions()
                    .transforms(new RoundedCorners(CommonUtils.dip2px(this, 10)));
            Glide.with(this)
                    .load(userDetail.getAvatar())
                    .error(R.mipmap.default_avatar)
                    .placeholder(R.mipmap.default_avatar)
                    .apply(requestOptions)
                    .into(user_avatar);

            btn_add_black.setChecked(userDetail.getBlack());
            btn_add_black.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                    //选中时先确认再拉黑，取消选中时直接提交
                    if (compoundButton.isChecked()) {
                        // Kept so the cancel handler can detach and then reattach this same
                        // listener.
                        final CompoundButton.OnCheckedChangeListener self = this;
                        MessageDialog.show(
                                ImSettingActivity.this,
                                getLanguageString("a_sy_index_zhuxiu_title"),
                                getLanguageString("a_moto_chat_set_black_result"),
                                getLanguageString("a_base_call_confirm1"),
                                getLanguageString("a_base_call_cancel")
                        ).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                shielding();
                                return false;
                            }
                        }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // The listener is removed while the switch is reset to off, so
                                // undoing the toggle does not call back here and send a request;
                                // it is set back for later toggles.
                                btn_add_black.setOnCheckedChangeListener(null);
                                btn_add_black.setChecked(false);
                                btn_add_black.setOnCheckedChangeListener(self);
                                return false;
                            }
                        });
                    } else {
                        // Switching off posts the same request as switching on, without asking;
                        // the request carries only the user id, not the switch state.
                        shielding();
                    }
                }
            });

            // Friends get no add button; anyone else sees it.
            if(userDetail.getFriend()){
                btn_user_add.setVisibility(View.GONE);
            }else{
                btn_user_add.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Posts the shown user's id as a form field to the block endpoint with the app token as a
     * bearer Authorization header. It reads userDetail without a null check, which holds because
     * it is reached only from the switch listener that setData installs after checking userDetail.
     */
    private void shielding() {

        MProgressDialog.showProgress(ImSettingActivity.this, getLanguageString("a_base_submit"));

        Map<String, String> params = new LinkedHashMap<>();
        params.put("userId", String.valueOf(userDetail.getUserId()));

        OkHttpUtils
        .post()
        .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
        .params(params)
        .url("https://app.example/prod-app/api/user/black")
        .build()
        .execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.log("black error===========" + e.getMessage(), 101);
                MProgressDialog.dismissProgress();
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Utils.log("black response===========" + response, 101);
                MProgressDialog.dismissProgress();
                BaseResponse<String> baseResponse = JsonUtils.fromJson(response, new TypeToken<BaseResponse<String>>() {
                }.getType());
                // A reply that cannot be parsed stops here with the generic network error.
                if (baseResponse == null) {
                    showToast(getLanguageString("a_message_net_error"));
                    return;
                }
                if (baseResponse.getCode() == 200) {
                    showToast(baseResponse.getMsg());
                    // Code 200 alone only shows the message; the local cleanup and both finishes
                    // happen only when that message contains "成功".
                    if (baseResponse.getMsg().contains("成功")) {
                        //删除好友
                        MsgHelper.deleteImUserByAccount(ImSettingActivity.this, "chat_user", userDetail.getUserImAccount());
                        //删除消息
                        MsgHelper.DeleteMessageByAccount(ImSettingActivity.this, userDetail.getUserImAccount());

                        //关闭当前对话页面
                        if (ImUserChatActivity.getInstance() != null) {
                            ImUserChatActivity.getInstance().finish();
                        }
                        //退出当前页面
                        finish();
                    }
                } else {
                    showToast(baseResponse.getMsg());
                }
            }
        });
    }

    /**
     * Opens the history list for this user's IM account, which ImMessageListsActivity reads as
     * "toAccount"; ignored until details have loaded.
     */
    @OnClick(R.id.btn_user_messages)
    public void UserMessages() {
        if (userDetail == null) {
            return;
        }
        Intent intent = new Intent(ImSettingActivity.this, ImMessageListsActivity.class);
        intent.putExtra("toAccount", userDetail.getUserImAccount());
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Asks before deleting every local message with this user's IM account, then makes an open
     * chat screen reload its local messages so it matches storage. If details have not loaded, the
     * failure toast appears only after the user confirms.
     */
    @OnClick(R.id.btn_user_messages_clean)
    public void UserMessageClean() {
        MessageDialog.show(this,
                getLanguageString("a_sy_index_zhuxiu_title"),
                getLanguageString("a_moto_chat_set_his_delete_all"),
                getLanguageString("a_base_call_confirm1"),
                getLanguageString("a_base_call_cancel")
        ).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                if (userDetail != null) {
                    MsgHelper.DeleteMessageByAccount(ImSettingActivity.this, userDetail.getUserImAccount());
                    if (ImUserChatActivity.getInstance() != null) {
                        ImUserChatActivity.getInstance().LoadLocalMessages();
                    }
                    showToast( getLanguageString("a_moto_chat_set_do_suc"));

                } else {
                    showToast( getLanguageString("a_moto_chat_set_do_fail"));

                }
                return false;
            }
        });
    }


    /**
     * Uses the id from the intent rather than userDetail, so it works before the details have
     * loaded.
     */
    @OnClick(R.id.user_avatar)
    public void showUserInfo() {
        Intent intent = new Intent(ImSettingActivity.this, FriendsDetailActivity.class);
        intent.putExtra("user_id", user_id);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Starts GroupCreateActivity without extras, so nothing about this user is passed on.
     */
    @OnClick(R.id.user_add)
    public void UserAdd() {
        Intent intent = new Intent(ImSettingActivity.this, GroupCreateActivity.class);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Files a complaint typed "chat_user" with the user's server id as "object_id"; ignored until
     * details have loaded.
     */
    @OnClick(R.id.btn_user_tousu)
    public void UserTousu() {
        if (userDetail == null) {
            return;
        }
        Intent intent = new Intent(ImSettingActivity.this, ImComplaintActivity.class);
        intent.putExtra("type", "chat_user");
        intent.putExtra("object_id", userDetail.getUserId());
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Opens the user's profile; CLEAR_TOP with SINGLE_TOP reuses an existing UserDetailActivity in
     * the task and clears the activities above it instead of stacking a new one.
     */
    @OnClick(R.id.btn_user_add)
    public void btn_user_add() {
        if (userDetail == null) {
            return;
        }
        Intent intent = new Intent(ImSettingActivity.this, UserDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("user_id", userDetail.getUserId());
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


}
