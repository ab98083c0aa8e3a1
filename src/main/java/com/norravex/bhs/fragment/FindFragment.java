/*
 * Shows six tabs over a ViewPager, with titles taken from NowLanguage keys and one child fragment
 * per tab. initView calls initFragment, which fills list and fragments in the same order, so index
 * i in each list describes the same tab. Fragment2Adapter supplies the pages and the custom tab
 * views, and the tab layout is built from the pager. setTabColor restyles the tab labels whenever
 * a page is selected, highlighting the selected index.
 */
package com.norravex.bhs.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.norravex.bhs.R;
import com.norravex.bhs.adapter.Fragment2Adapter;
import com.norravex.bhs.language.NowLanguage;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_finds;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initFragment();
    }

    @Override
    protected void loadData() {

    }

    @BindView(R.id.tabLayout)
    XTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    FindFragment0 findFragment0;
    FindFragment1 findFragment1;
    FindFragment2 findFragment2;
    FindFragment3 findFragment3;
    FindFragment4 findFragment4;
    FindFragment5 findFragment5;
    List<String> list;

    private void initFragment() {
        list = new ArrayList<>();
        list.add(NowLanguage.getLanguageString("a_cy_index_cyq"));
        list.add(NowLanguage.getLanguageString("a_sy_index_adqc"));
        list.add(NowLanguage.getLanguageString("a_sy_index_adml"));
        list.add(NowLanguage.getLanguageString("a_sy_index_kdjy"));
        list.add(NowLanguage.getLanguageString("a_sy_index_adhc"));
        list.add(NowLanguage.getLanguageString("a_cy_index_topic"));
        findFragment0 = new FindFragment0();
        // Only the first child fragment receives arguments, with type set to 0.
        Bundle bundle=new Bundle();
        bundle.putInt("type",0);
        findFragment0.setArguments(bundle);
        findFragment1 = new FindFragment1();
        findFragment2 = new FindFragment2();
        findFragment3 = new FindFragment3();
        findFragment4 = new FindFragment4();
        findFragment5 = new FindFragment5();
        fragments.add(findFragment0);
        fragments.add(findFragment1);
        fragments.add(findFragment2);
        fragments.add(findFragment3);
        fragments.add(findFragment4);
        fragments.add(findFragment5);
        // Both lists go in together, and the adapter pairs page i with title i.
        Fragment2Adapter myAdapter = new Fragment2Adapter(
                getContext(),
                getChildFragmentManager(),
                fragments, list
        );

        viewPager.setAdapter(myAdapter);
        // With six titles the limit is 5, so every other page stays alive and is not recreated
        // when the user switches tabs.
        viewPager.setOffscreenPageLimit(list.size() - 1);
        tabLayout.setupWithViewPager(viewPager);
        // setupWithViewPager creates the tabs from the adapter, and each default tab view is then
        // replaced with the adapter's custom view.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            XTabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(myAdapter.getTabView(i));
            }
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setTabColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
        // The starting tab is styled directly rather than left to the page listener.
        setTabColor(0);

    }

    /**
     * Loops over list.size(), which matches the number of tabs. A tab without a custom view first
     * gets fragment_find_tablayout inflated, so the label lookup succeeds. For position 2, tab 2
     * gets color_f24b42_18sp and all other tabs get color_303133_15sp.
     */
    private void setTabColor(int position) {
        for (int i = 0; i < list.size(); i++) {
            if(tabLayout.getTabAt(i).getCustomView()==null){
                tabLayout.getTabAt(i).setCustomView(R.layout.fragment_find_tablayout);
            }
            TextView tabSelect = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.find_tablayout_content);
            if (position == i) {
                tabSelect.setTextAppearance(getContext(), R.style.color_f24b42_18sp);
            } else {
                tabSelect.setTextAppearance(getContext(), R.style.color_303133_15sp);
            }
        }
    }
}
