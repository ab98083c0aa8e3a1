/*
 * Serves a caller-supplied list of fragments to a ViewPager. It returns the instance stored at
 * each position and uses the list's size as the page count.
 */
package com.norravex.bhs.activity.rescue.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages through the rescue progress fragments, one per vehicle; the pages have no titles.
 */
public class Fragment3Adapter extends FragmentStatePagerAdapter {
    Context context;
    /**
     * Held by reference, so after changing the list the caller must call notifyDataSetChanged for
     * the pager to see the change.
     */
    List<Fragment> fragmentList;

    public Fragment3Adapter(Context context, FragmentManager mgr, List<Fragment> list) {
        super(mgr);
        this.context = context;
        this.fragmentList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
