/*
 * Shows a fixed confirmation screen whose title and return label are set in code rather than from
 * the language resources; tapping either the return label or the back control closes the screen.
 */
package com.norravex.bhs.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norravex.bhs.R;

public class CommitSuccessActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_return_homepage)
    TextView tvReturnHomepage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_success);
        // Binding has to follow setContentView so that the title and return views exist before
        // their text is set on the next lines.
        ButterKnife.bind(this);
        tvReturnHomepage.setText("返回");
        title.setText("提交成功");

    }

    @Override
    @OnClick({R.id.tv_return_homepage, R.id.back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_return_homepage:
            case R.id.back:
                finish();
                break;
        }
    }
}
