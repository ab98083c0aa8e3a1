/*
 * Shows system messages as swipeable tabs. Each tab is a fragment told its kind through a "type"
 * argument. The interaction tab (type 0) appears only when SpCarset.getShowCheyou is true, and the
 * type 2 tab is always shown. The tab entries in list and the fragments are added under the same
 * condition, so index i of one matches index i of the other. The intent's "page" extra picks the
 * tab shown first.
 */
package com.norravex.bhs.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.adapter.Fragment1Adapter;
import com.norravex.bhs.beans.SysTablayoutBean;
import com.norravex.bhs.fragment.SysMessagesFragment0;
import com.norravex.bhs.fragment.SysMessagesFragment2;
import com.norravex.bhs.sputils.SpCarset;

import java.util.ArrayList;
import java.util.List;

public class SystemMessageActivity0 extends NewBaseActivity {

    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();

    SysMessagesFragment0 messagesFragment0;
    SysMessagesFragment2 messagesFragment2;
    List<SysTablayoutBean> list;
    /**
     * Index of the tab opened first. When only one tab exists, ViewPager clamps a larger index to
     * the last page.
     */
    private int defaultPage = 0;
    //是否显示车友互动
    private boolean showCarFans = false;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_message_system0;
    }

    @Override
    public void initData() {
        defaultPage = getIntent().getIntExtra("page", 0);
        initFragment();
    }


    private void initFragment() {
        showCarFans = SpCarset.getShowCheyou(this);
        setTitle(R.string.system_message);
        list = new ArrayList<>();
        if (showCarFans)
            list.add(new SysTablayoutBean(R.mipmap.system_mess_icon_interact, getLanguageString("a_message_system_tab")));
            // Runs whether or not showCarFans is set; the if above guards only the line before it.
            list.add(new SysTablayoutBean(R.mipmap.system_mess_icon_usercar1, getLanguageString("a_message_system_tab1")));

        messagesFragment0 = new SysMessagesFragment0();
        Bundle bundle0 = new Bundle();
        bundle0.putInt("type", 0);
        messagesFragment0.setArguments(bundle0);

        messagesFragment2 = new SysMessagesFragment2();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 2);
        messagesFragment2.setArguments(bundle2);

        if (showCarFans)
        fragments.add(messagesFragment0);

        fragments.add(messagesFragment2);

        Fragment1Adapter adapter = new Fragment1Adapter(this, getSupportFragmentManager(), fragments, list);
        viewPager.setAdapter(adapter);
        // Example: with two tabs the limit is 1, which keeps the other page alive. With one tab it
        // is 0, which ViewPager raises to its minimum of 1.
        viewPager.setOffscreenPageLimit(list.size() - 1);
        tabLayout.setupWithViewPager(viewPager);

        // setupWithViewPager creates the tabs first, so the custom views from the adapter replace
        // their default look here.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            XTabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(adapter.getTabView(i));
            }
        }
        viewPager.setCurrentItem(defaultPage);
    }
}
