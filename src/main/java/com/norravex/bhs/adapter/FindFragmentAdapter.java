/*
 * Feeds a ViewPager with fragments and tab titles taken from a list and an array given to the
 * constructor, with the page count taken from the fragment list.
 */
package com.norravex.bhs.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.norravex.bhs.language.NowLanguage;

import java.util.List;

public class FindFragmentAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private List<Fragment> mFragments;

    public FindFragmentAdapter(FragmentManager fm,String[] titles, List<Fragment> mFragments) {
        super(fm);
        this.titles = titles;
        this.mFragments = mFragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A null list yields a blank Fragment, although getCount then reports no pages.
        return mFragments != null ? mFragments.get(position) : new Fragment();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs an entry for each fragment position; a null array gives the same localized
        // fallback title for every page.
        return titles != null ? titles[position] : NowLanguage.getLanguageString("a_cy_motosell_age_null");
    }

    @Override
    public int getCount() {
        return mFragments != null ? mFragments.size() : 0;
    }
}
