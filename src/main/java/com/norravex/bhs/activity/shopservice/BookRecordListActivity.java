/*
 * Shows three BookRecordListFragment pages under a sliding tab strip. initData sets a localized
 * title and calls initFragment. initFragment gives each fragment a "status" argument and hands the
 * fragments and titles to a FindFragmentAdapter on the ViewPager. It then links the tab strip to
 * that pager.
 */
package com.norravex.bhs.activity.shopservice;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.adapter.FindFragmentAdapter;
import com.norravex.bhs.fragment.BookRecordListFragment;

import java.util.ArrayList;
import java.util.List;

public class BookRecordListActivity extends NewBaseActivity {


    @BindView(R.id.tl_5)
    SlidingTabLayout mTab;
    @BindView(R.id.vp_data)
    ViewPager mViewPager;

    /**
     * Three localized tab labels, resolved while the activity is constructed and kept in the same
     * order as the fragments added in initFragment.
     */
    private String[] titles = {getLanguageString("a_my_setting_orderlist_tips"),getLanguageString("a_my_setting_orderonline_tips18"),getLanguageString("a_my_setting_orderonline_tips19")};

    private List<Fragment> fragments = new ArrayList<>();
    private FindFragmentAdapter adapter;



    @Override
    public void initData() {
        setTitle(getLanguageString("a_my_setting_orderonline_tips20"));
        initFragment();
    }


    @Override
    public int getLayoutResId() {
        return R.layout.activity_book_record_list;
    }



    public void initFragment(){
        BookRecordListFragment fragmentAll = new BookRecordListFragment();
        Bundle bundleAll = new Bundle();
        // The three pages differ only in this "status" value: -1, 0 and -200 for the first, second
        // and third tab.
        bundleAll.putInt("status",-1);
        fragmentAll.setArguments(bundleAll);

        BookRecordListFragment fragment1 = new BookRecordListFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("status",0);
        fragment1.setArguments(bundle1);
        BookRecordListFragment fragment2 = new BookRecordListFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("status",-200);
        fragment2.setArguments(bundle2);
        fragments.add(fragmentAll);
        fragments.add(fragment1);
        fragments.add(fragment2);
        adapter = new FindFragmentAdapter(getSupportFragmentManager(), titles, fragments);
        // Needs mViewPager and mTab already bound. A limit of 3 exceeds the largest distance, 2,
        // between pages of a three-page pager, so no page is destroyed when swiping.
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(3);
        mTab.setViewPager(mViewPager);
    }
}
