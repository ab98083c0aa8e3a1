/*
 * Confirms a submitted report and offers three exits. onCreate sets the title and keeps the
 * ReportBeans.DataBean passed as "data". "See details" hands that bean to ReportInfoActivity with
 * status 0 and closes this screen, and "return to homepage" posts FinshActivityEvent(true) on
 * EventBus before closing.
 */
package com.norravex.bhs.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.ReportBeans;
import com.norravex.bhs.event.FinshActivityEvent;

import org.greenrobot.eventbus.EventBus;

public class ReportSuccessActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    private ReportBeans.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_success);
        ButterKnife.bind(this);
        title.setText(getString(R.string.commit_success));
        dataBean = (ReportBeans.DataBean) getIntent().getSerializableExtra("data");
    }

    @OnClick({R.id.back, R.id.tv_see_details, R.id.tv_return_homepage})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_see_details:
                Intent intent = new Intent(this, ReportInfoActivity.class);
                intent.putExtra("data", dataBean);
                // Status 0 tells ReportInfoActivity to read "data" as a ReportBeans.DataBean, the
                // type stored here.
                intent.putExtra("status", 0);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_return_homepage:
                EventBus.getDefault().post(new FinshActivityEvent(true));
                finish();
                break;
            default:
                break;
        }
    }
}
