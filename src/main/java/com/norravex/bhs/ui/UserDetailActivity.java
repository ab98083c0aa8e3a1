/*
 * Shows another user's profile, fetched by id, and offers actions that depend on whether that user
 * is already a friend. initData reads the user_id extra and wires pull-to-refresh, so the first
 * load and each later refresh both go through getInfo. getInfo sends an authorized GET and, on
 * code 200, stores the parsed UserDetail and draws it through setData. The stored userDetail is
 * state shared by the rest of the class: setData uses it to choose which of the add-friend and
 * send-message buttons is visible, and the click handlers read the user id and user name from it.
 * Adding a friend collects a message in an input dialog, posts it, and closes the screen on
 * success.
 */
package com.norravex.bhs.ui;

import android.content.Intent;
import android.text.Html;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.UserDetail;
import com.norravex.bhs.util.KeyBoardUtils;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.CommonUtils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.StringUtils;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.util.TextInfo;
import com.kongzue.dialog.v3.InputDialog;
import com.maning.mndialoglibrary.MProgressDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public class UserDetailActivity extends NewBaseActivity {
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.avatar)
    ImageView avatar;
    @BindView(R.id.nickName)
    TextView nickName;
    @BindView(R.id.sex)
    ImageView sex;
    @BindView(R.id.age)
    TextView age;
    @BindView(R.id.member_grade)
    TextView member_grade;
    @BindView(R.id.signature)
    TextView signature;
    @BindView(R.id.btn_add_friend)
    Button btn_add_friend;
    @BindView(R.id.btn_send_message)
    Button btn_send_message;
    /**
     * Target user id taken from the launching intent; it is 0 when the extra is absent, and the
     * request URL then ends in /0.
     */
    private Long user_id;
    /**
     * Last profile from a code-200 response; it stays null until the first such response and is
     * replaced by each successful refresh.
     */
    private UserDetail userDetail;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_user_detail;
    }

    @Override
    public void initData() {
        setTitle(getLanguageString("a_cy_friend_details"));
        setMyIcbText(R.id.signature_label, "a_cy_friend_signature");
        setMyIcbText(R.id.action_more_info, "a_cy_friend_view_details");
        setMyIcbText(R.id.btn_add_friend, "a_moto_chat_set_friend_add");
        setMyIcbText(R.id.btn_send_message, "a_moto_chat_set_message_send");

        user_id = getIntent().getLongExtra("user_id", 0);

        // Only pull-to-refresh is used, since a single profile has nothing to page through.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getInfo();
            }
        });

        // First load; later reloads come only from the refresh listener above.
        getInfo();
    }

    /**
     * Each call shows a progress dialog, and both callbacks end the refresh animation and dismiss
     * that dialog, so a refresh and the first load behave alike.
     */
    private void getInfo() {
        MProgressDialog.showProgress(this, getLanguageString("a_base_loading1"));
        // Left empty because the user is identified only by the id added to the URL path.
        Map<String, String> params = new LinkedHashMap<>();
        // The bearer token comes from the application singleton, so a token abc gives the header
        // Authorization: Bearer abc.
        OkHttpUtils.get()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .params(params).url("https://app.example/prod-app/api/user/" + user_id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.log("user=============" + e.getMessage(), 101);
                // Stopping the refresh here lets the user pull again after a failure; the previous
                // userDetail and the views stay as they were.
                refreshLayout.finishRefresh();
                MProgressDialog.dismissProgress();
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Utils.log("user response=============" + response, 119);
                refreshLayout.finishRefresh();
                MProgressDialog.dismissProgress();
                // The TypeToken keeps the generic argument, so the data field is parsed as
                // UserDetail rather than a generic structure, which is what makes the cast below
                // hold.
                Type type = new TypeToken<BaseResponse<UserDetail>>() {
                }.getType();
                BaseResponse res = (BaseResponse) JsonUtils.fromJson(response, type);
                // Only code 200 updates the screen; any other code shows the server message and
                // keeps the old data.
                if (res.getCode() == 200) {
                    userDetail = (UserDetail) res.getData();
                    setData();
                } else {
                    showToast(res.getMsg());
                }
            }

        });
    }

    /**
     * Copies userDetail into the views; when it is null, the layout stays as inflated.
     */
    private void setData() {
        if (userDetail != null) {
            // Without an avatar URL nothing is loaded and no preview click listener is attached.
            if (StringUtils.isNotEmpty(userDetail.getAvatar())) {
                RequestOptions options = new RequestOptions().transforms(new RoundedCorners(CommonUtils.dip2px(UserDetailActivity.this, 10)));
                // The default avatar shows while the image loads and stays in place if loading
                // fails; the corners are rounded by the pixel value CommonUtils.dip2px returns for
                // 10.
                Glide.with(this).load(userDetail.getAvatar()).error(R.mipmap.default_avatar).placeholder(R.mipmap.default_avatar).apply(options).into(avatar);
                avatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens a full-screen preview of this one avatar at index 0, always
                        // loading the original image and hiding the download button.
                        ImagePreview.getInstance()
                                .setContext(UserDetailActivity.this)
                                .setIndex(0)
                                .setImage(userDetail.getAvatar())
                                .setShowDownButton(false)
                                .setLoadStrategy(ImagePreview.LoadStrategy.AlwaysOrigin).start();
                    }
                });
            }
            // The nickname is parsed as HTML, so markup in it is rendered instead of shown as
            // literal text.
            nickName.setText(Html.fromHtml(userDetail.getNickName()));
            if (StringUtils.isNotEmpty(userDetail.getMemberGrade())) {
                member_grade.setText(userDetail.getMemberGrade());
                member_grade.setVisibility(View.VISIBLE);
            } else {
                member_grade.setVisibility(View.GONE);
            }
            // A sex value of "0" selects the first icon; any other value selects the second.
            if (userDetail.getSex().equals("0")) {
                sex.setImageResource(R.mipmap.social_user_sex_0);
            } else {
                sex.setImageResource(R.mipmap.social_user_sex_1);
            }
            if (StringUtils.isNotEmpty(userDetail.getAge())) {
                age.setText(userDetail.getAge());
            } else {
                // An empty age falls back to a localized placeholder.
                age.setText(getLanguageString("a_cy_motosell_age_null"));
            }
            if (StringUtils.isNotEmpty(userDetail.getSignature())) {
                signature.setText(Html.fromHtml(userDetail.getSignature()));
                signature.setVisibility(View.VISIBLE);
            } else {
                signature.setVisibility(View.GONE);
            }
            // Exactly one action button is visible: send-message for a friend, add-friend
            // otherwise.
            if (userDetail.getFriend()) {
                btn_send_message.setVisibility(View.VISIBLE);
                btn_add_friend.setVisibility(View.GONE);
            } else {
                btn_send_message.setVisibility(View.GONE);
                btn_add_friend.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.action_more_info)
    public void moreInfo() {
        // details are not loaded yet
        if (userDetail == null) {
            return;
        }
        Intent intent = new Intent(this, FriendsDetailActivity.class);
        // The id sent here comes from the loaded profile, not from the user_id extra.
        intent.putExtra("user_id", userDetail.getUserId());
        startActivity(intent);
        // A fade replaces the default transition; this screen stays on the back stack underneath.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.btn_add_friend)
    public void addFriend() {
        // The message may span several lines and is capped at 50 characters; the title, hint and
        // button labels all come from localized strings.
        InputDialog.show(this, getLanguageString("a_moto_chat_set_friend_add"), getLanguageString("a_cy_friend_leave_message"), getLanguageString("a_base_call_confirm1"), getLanguageString("a_base_call_cancel")).setInputInfo(new InputInfo()
                .setMAX_LENGTH(50)
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .setTextInfo(new TextInfo().setFontColor(getResources().getColor(R.color.textColorPrimary)))
                .setMultipleLines(true)
        ).setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v, String inputText) {
                // Hides the soft keyboard before the request starts with the entered text, which
                // may be empty.
                KeyBoardUtils.HideKeyboard(v);
                addFriend(inputText);
                return false;
            }
        });
    }

    /**
     * Sends a friend request addressed by user name rather than id, with content as the attached
     * message; success shows the server message and closes this screen, while failure keeps it
     * open.
     */
    public void addFriend(String content) {
        MProgressDialog.showProgress(this, getLanguageString("a_base_submit"));
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userName", userDetail.getUserName());
        params.put("content", content);
        OkHttpUtils.post()
                .addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken()))
                .params(params).url("https://app.example/prod-app/api/friends/add").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Utils.log("add error=============" + e.getMessage(), 101);
                MProgressDialog.dismissProgress();
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Utils.log("add response=============" + response, 119);
                MProgressDialog.dismissProgress();
                // The data part is parsed as a String, but only the code and the message are used.
                Type type = new TypeToken<BaseResponse<String>>() {
                }.getType();
                BaseResponse res = (BaseResponse) JsonUtils.fromJson(response, type);
                if (res.getCode() == 200) {
                    showToast(res.getMsg());
                    finish();
                } else {
                    showToast(res.getMsg());
                }
            }
        });
    }

    @OnClick(R.id.btn_send_message)
    public void sendMessage() {
        // CLEAR_TOP together with SINGLE_TOP reuses a chat activity already in the task, clearing
        // whatever sits above it, instead of stacking a new one.
        Intent intent = new Intent(this, ImUserChatActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("user_id", userDetail.getUserId());
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        // Finishing here means going back from the chat does not return to this profile.
        finish();
    }
}
