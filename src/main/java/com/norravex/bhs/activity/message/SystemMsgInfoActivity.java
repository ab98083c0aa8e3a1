/*
 * Shows the details of one SystemBean passed in the launching Intent under the key "data".
 * onCreate inflates the layout and binds the annotated fields through ButterKnife, then initView
 * fills the title, time and content views. The back view finishes the activity.
 */
package com.norravex.bhs.activity.message;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.SystemBean;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;

public class SystemMsgInfoActivity extends BaseActivity {

    @BindView(R.id.back)
    LinearLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content_title)
    TextView contentTitle;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content)
    TextView content;
    private SystemBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg_info);
        // Binding must follow setContentView, since the lookups search the window's view tree, and
        // initView relies on the fields it sets.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText(getString(R.string.message_info));
        bean = getIntent().getParcelableExtra("data");
        // With no bean in the Intent only the screen title is set and the other views keep their
        // layout text.
        if (bean != null) {
            contentTitle.setText(TextEmptyUtils.isEmpty(bean.getTitle()));

            // Guards the unboxing in longValue(), which would throw on a null create time; the
            // time view then keeps its layout text.
            if (bean.getCreateTime() != null) {
                time.setText(TimeHelpUtils.stampToDate(bean.getCreateTime().longValue()));
            }

            content.setText(TextEmptyUtils.isEmpty(bean.getContent()));
        }
    }

    @OnClick(R.id.back)
    public void onClick() {
        finish();
    }
}
