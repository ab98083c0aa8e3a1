/*
 * Shows the account's phone number and routes taps on the two rows to the change-phone and
 * change-password screens. getLayoutResId() and initData() supply the layout and the localized
 * labels. Each onResume first draws the cached user, then a fresh copy from the server, which
 * replaces both the in-memory and the stored copies.
 */
package com.norravex.bhs.activity.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.beans.UserBeans;
import com.norravex.bhs.listener.UserBeansListener;
import com.norravex.bhs.network.model.UserBeansModel;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.UserBeansUtils;

/**
 * 安全设置: shows the bound phone number and opens the change-phone and change-password screens.
 */
public class SecuritySettingsActivity extends NewBaseActivity {

    @BindView(R.id.security_phone_tv)
    TextView phoneTv;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_security_settings;
    }

    @Override
    public void initData() {
        // Labels are looked up by key at runtime, so the title and row captions follow the current
        // language.
        setTitle(getLanguageString("a_my_setting_safe_tip"));
        setMyIcbText(R.id.security_phone_tips, "a_my_setting_safe_tip1");
        setMyIcbText(R.id.security_password_tips, "a_my_setting_safe_tip2");
    }

    /**
     * Shows the stored number, then the one the server holds now, so a changed number shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        showPhone(UserBeansUtils.getInstance().getDataBean(this));
        new UserBeansModel().getUserBeans(this, new UserBeansListener() {
            @Override
            public void succes(UserBeans.DataBean bean) {
                // Both the in-memory bean and the user_beans pref are replaced, so later reads of
                // either agree with what is shown.
                UserBeansUtils.getInstance().updateDataBean(bean);
                PrefUtils.getSingleton().set("user_beans", new Gson().toJson(bean));
                showPhone(bean);
            }

            // On failure the cached number from the first draw stays on screen.
            @Override
            public void filed() {
            }
        });
    }

    private void showPhone(UserBeans.DataBean dataBean) {
        // A null bean clears the text rather than throwing.
        phoneTv.setText(dataBean != null ? TextEmptyUtils.isEmpty(dataBean.getMobile()) : "");
    }

    @OnClick({R.id.security_phone_layout, R.id.security_password_layout})
    @Override
    public void onClick(View v) {
        // Dispatches by id; any other view bound to this method does nothing.
        switch (v.getId()) {
            case R.id.security_phone_layout:
                startActivity(new Intent(this, NewChangePhoneActivity.class));
                break;
            case R.id.security_password_layout:
                startActivity(new Intent(this, ChangePassWordActivity.class));
                break;
        }
    }
}
