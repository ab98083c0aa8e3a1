package com.norravex.bhs.activity.account;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.beans.UserBeans;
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
        setTitle(getLanguageString("a_my_setting_safe_tip"));
        setMyIcbText(R.id.security_phone_tips, "a_my_setting_safe_tip1");
        setMyIcbText(R.id.security_password_tips, "a_my_setting_safe_tip2");
    }

    /**
     * Read again on every resume, so a changed number shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        UserBeans.DataBean dataBean = UserBeansUtils.getInstance().getDataBean(this);
        phoneTv.setText(dataBean != null ? TextEmptyUtils.isEmpty(dataBean.getMobile()) : "");
    }

    @OnClick({R.id.security_phone_layout, R.id.security_password_layout})
    @Override
    public void onClick(View v) {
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
