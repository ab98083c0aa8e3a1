package com.norravex.bhs.activity.personal;

import android.widget.TextView;

import butterknife.BindView;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.util.SystemUtil;

/**
 * 关于我们: the app name and version.
 */
public class AboutUsActivity extends NewBaseActivity {

    @BindView(R.id.about_app_name)
    TextView appNameTv;
    @BindView(R.id.about_version)
    TextView versionTv;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initData() {
        setTitle(getLanguageString("a_my_setting_about_us_tips"));
        appNameTv.setText(getString(R.string.app_name));
        versionTv.setText("V" + SystemUtil.getVersionName(this));
    }
}
