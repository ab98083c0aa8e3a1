/*
 * Same pager setup as Fragment1Adapter but with plain string titles. Pages come from the fragment
 * list, while the count and titles come from the string list, which must not be longer than the
 * fragment list. getPageTitle and getTabView both trim the title.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norravex.bhs.R;

import java.util.List;

public class Fragment2Adapter extends FragmentStatePagerAdapter {
    Context context;
    List<Fragment> fragmentList;
    List<String> list;

    public Fragment2Adapter(Context context, FragmentManager mgr, List<Fragment> list, List<String> titlelist) {
        super(mgr);
        this.fragmentList = list;
        this.list = titlelist;
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).toString().trim();
    }


    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * 自定义tab选项卡View
     */
    public View getTabView(int position) {
        // Inflated with no parent; the caller attaches the view to its tab.
        View v = LayoutInflater.from(context).inflate(R.layout.fragment_find_tablayout, null);
        TextView txt = (TextView) v.findViewById(R.id.find_tablayout_content);
        txt.setText(list.get(position).toString().trim());
        return v;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE forces every page to be recreated on notifyDataSetChanged.
        return POSITION_NONE;
    }
}
