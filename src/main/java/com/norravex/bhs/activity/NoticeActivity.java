/*
 * Notice screen whose title comes from getLanguageString and whose two content views get their
 * text by language key through setMyIcbText.
 */
package com.norravex.bhs.activity;

import com.norravex.bhs.R;

public class NoticeActivity extends NewBaseActivity {
    @Override
    public void initData() {

        setTitle(getLanguageString("a_event_publish_title"));
        setMyIcbText(R.id.notice_content, "a_event_publish_content");
        setMyIcbText(R.id.notice_content1, "a_event_publish_content1");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_notice;
    }

}
