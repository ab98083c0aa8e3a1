/*
 * Shows the user's orders split across five tabs, each an OrderListFragment that differs only in
 * the "status" integer placed in its arguments. The constructor builds the five tab titles from
 * language strings. initData sets the screen title and calls initFragment, which creates the
 * fragments, hands titles and fragments to FindFragmentAdapter, installs that adapter on the
 * ViewPager and links the SlidingTabLayout to the pager.
 */
package com.norravex.bhs.activity.order;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.adapter.FindFragmentAdapter;
import com.norravex.bhs.fragment.OrderListFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends NewBaseActivity {

    @BindView(R.id.tl_5)
    SlidingTabLayout mTab;
    @BindView(R.id.vp_data)
    ViewPager mViewPager;
    private String titles [];
    private   FindFragmentAdapter adapter;
    private List<Fragment> fragments = new ArrayList<>();
    public OrderListActivity(){
        // Five titles, kept in the same order as the five fragments added in initFragment, so the
        // count and position of titles and pages line up; adding a tab means adding to both.
        titles=new String[]{getLanguageString("a_my_setting_orderlist_tips"),getLanguageString("a_my_setting_orderlist_tips1"),
                getLanguageString("a_my_setting_orderlist_tips2"),
                getLanguageString("a_my_setting_orderlist_tips3"),getLanguageString("a_my_setting_orderlist_tips4")};
    }
    @Override
    public void initData() {
        setTitle(getLanguageString("a_my_setting_orderlist_tips5"));
        initFragment();
    }

    /**
     * Each call appends five more fragments to the fragments list, which is never cleared here.
     */
    public void initFragment(){
        OrderListFragment fragment1=new OrderListFragment();
        Bundle args1=new Bundle();
        // The "status" values in tab order are -1, 0, 1, 10, 20; only this integer distinguishes
        // the five fragments.
        args1.putInt("status",-1 );
        fragment1.setArguments(args1);
        OrderListFragment fragment2=new OrderListFragment();
        Bundle args2=new Bundle();
        args2.putInt("status",0 );
        fragment2.setArguments(args2);
        OrderListFragment fragment3=new OrderListFragment();
        Bundle args3=new Bundle();
        args3.putInt("status",1 );
        fragment3.setArguments(args3);
        OrderListFragment fragment4=new OrderListFragment();
        Bundle args4=new Bundle();
        args4.putInt("status",10 );
        fragment4.setArguments(args4);
        OrderListFragment fragment5=new OrderListFragment();
        Bundle args5=new Bundle();
        args5.putInt("status",20 );
        fragment5.setArguments(args5);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        fragments.add(fragment5);
        adapter = new FindFragmentAdapter(getSupportFragmentManager(), titles, fragments);
        mViewPager.setAdapter(adapter);
        // With five pages, a limit of 5 keeps every tab's fragment alive while the user swipes, so
        // switching tabs does not recreate them.
        mViewPager.setOffscreenPageLimit(5);
        // Runs after setAdapter, because the tab layout builds its tabs from the pager's adapter.
        mTab.setViewPager(mViewPager);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_order_list;
    }
}
