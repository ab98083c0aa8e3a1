/*
 * Three-page introduction that SplashActivity opens, paged with a ViewPager over views inflated in
 * advance. The skip button and the image on the last page both open MainActivity and close this
 * screen. Creating it sets the "show" preference to false, which SplashActivity checks when
 * deciding whether to show this guide.
 */
package com.norravex.bhs.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.util.PrefUtils;

import java.util.ArrayList;
import java.util.List;

public class WelcomGuideActivity extends BaseActivity {

    @BindView(R.id.guide_view_group)
    ViewPager mViewPager;
    private List<View> mListViews = new ArrayList<>();
    private MyPagerAdapter mPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏显示布局
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcom_guide);
        ButterKnife.bind(this);
        setMyIcbText(R.id.skipBtn, "a_st_jump");
        // Written before the pages are built, so even a guide left early is not shown again on the
        // next launch.
        PrefUtils.getSingleton().set("show", false);
        initView();

    }

    private void initView() {
        LayoutInflater mInflater = getLayoutInflater();
        // Pages are inflated without a parent, and the ViewPager attaches them when the adapter
        // instantiates them.
        View view1 = mInflater.inflate(R.layout.guid_view1, null);
        View view2 = mInflater.inflate(R.layout.guid_view2, null);
        View view3 = mInflater.inflate(R.layout.guid_view3, null);
        ImageView experienceIv = view3.findViewById(R.id.experienceIv);
        mListViews.add(view1);
        mListViews.add(view2);
        mListViews.add(view3);

        mPagerAdapter = new MyPagerAdapter(mListViews);
        mViewPager.setAdapter(mPagerAdapter);
        experienceIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startGuide();
            }
        });
    }

    @OnClick(R.id.skipBtn)
    public void Onclick(View view) {
        startGuide();
    }

    private void startGuide() {
        startActivity(new Intent(WelcomGuideActivity.this, MainActivity.class));
        // Finishing keeps back from returning to the guide from MainActivity.
        finish();
    }

    /**
     * Adapter over a fixed list of views. Each page object is the view itself, so isViewFromObject
     * is an identity check. destroyItem only detaches the view at that position, which stays in
     * the list for reuse.
     */
    private class MyPagerAdapter extends PagerAdapter {
        private List<View> views;

        public MyPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }


        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }


        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position), 0);
            return views.get(position);
        }


        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
