/*
 * Shows the second-hand car publishing notice: initData sets a localized title and fills the
 * icb_car_agreement view from a language key.
 */
package com.norravex.bhs.activity;

import com.norravex.bhs.R;

/**
 * 二手车发布须知
 */
public class SecondCarPublishNoticeActivity extends NewBaseActivity {

    @Override
    public void initData() {
        setTitle(getLanguageString("a_moto_publish_car_agreement3"));
        setMyIcbText(R.id.icb_car_agreement,"a_moto_publish_car_agreement4");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_second_publish_notice;
    }

}
