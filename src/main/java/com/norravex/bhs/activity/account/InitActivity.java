/*
 * Shows a fixed information screen. onCreate inflates the layout, binds its views and fills the
 * title and two message texts from the current language's strings. The back button closes the
 * screen.
 */
package com.norravex.bhs.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.language.NowLanguage;

public class InitActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout mBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.right_side_title)
    TextView mRightSideTitle;
    @BindView(R.id.title_layout)
    RelativeLayout mTitleLayout;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_login_info)
    LinearLayout mLlLoginInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initdata);
        ButterKnife.bind(this);
        mTitle.setText(NowLanguage.getLanguageString("a_init_title"));
        setMyIcbText(R.id.tv_title,"a_init_message");
        setMyIcbText(R.id.tv_info,"a_init_message1");
    }

    @Override
    @OnClick(R.id.back)
    public void onClick(View v){
        // The id check means that only back closes the screen, even if other views are later
        // routed to this handler.
        if (v.getId() == R.id.back) {
            finish();
        }
    }
}
