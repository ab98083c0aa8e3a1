/*
 * Lets the user look up another user by name and opens that user's detail screen. initData sets
 * the title and hint, and makes the keyboard's search action hide the keyboard and call
 * searchUser. searchUser posts the trimmed name to the friends search endpoint. On a 200 code it
 * opens UserDetailActivity for the returned user id and closes this screen; otherwise it shows the
 * server message.
 */
package com.norravex.bhs.ui;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.User;
import com.norravex.bhs.util.KeyBoardUtils;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.StringUtils;
import com.maning.mndialoglibrary.MProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

public class FriendsAddActivity extends NewBaseActivity {
    @BindView(R.id.keyword)
    EditText keyword;


    @Override
    public void initData() {
        setTitle(getLanguageString("a_message_tab_friend_add"));
        keyword.setHint(getLanguageString("a_message_friend_add_tips"));
        keyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for other actions leaves
                // them to the default editor handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏软键盘
                    KeyBoardUtils.HideKeyboard(keyword);
                    searchUser();
                    return true;
                }
                return false;
            }
        });
    }

    private void searchUser() {
        String key = keyword.getText().toString().trim();
        // A blank or all-space entry stops here, shows the hint as a toast and sends no request.
        if (StringUtils.isEmpty(key)) {
            showToast(getLanguageString("a_message_friend_add_tips"));
            return;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("userName", key);
        MProgressDialog.showProgress(this, getLanguageString("a_base_loading1"));
        OkHttpUtils.post().addHeader("Authorization", String.format("Bearer %s", AichebaoApplication.getInstance().getToken())).params(params).url("https://api.example/prod-app/api/friends/search").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                MProgressDialog.dismissProgress();
                ToastUtils.show(getLanguageString("a_message_net_error"));
            }

            @Override
            public void onResponse(String response, int id) {
                MProgressDialog.dismissProgress();
                // The field is cleared on every received response, before the code is checked.
                keyword.setText("");
                BaseResponse baseResponse = JsonUtils.fromJson(response, new TypeToken<BaseResponse<User>>() {
                }.getType());
                if (baseResponse.getCode() == 200) {
                    User user = (User) baseResponse.getData();
                    Intent intent = new Intent(FriendsAddActivity.this, UserDetailActivity.class);
                    // CLEAR_TOP with SINGLE_TOP reuses an existing UserDetailActivity in the task
                    // and clears screens above it, instead of stacking a new one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("user_id", user.getUserId());
                    startActivity(intent);
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    // Finishing after a match means back from the detail screen skips this search
                    // screen.
                    finish();
                } else {
                    showToast(baseResponse.getMsg());
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // The home (up) button hides the keyboard before finishing, so the keyboard does not stay
        // open over the previous screen.
        if (item.getItemId() == android.R.id.home) {
            //隐藏软键盘
            KeyBoardUtils.HideKeyboard(keyword);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_friends_add;
    }
}
