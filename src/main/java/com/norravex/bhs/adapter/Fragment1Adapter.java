/*
 * Supplies ViewPager pages from a fragment list and tab titles and icons from a parallel
 * SysTablayoutBean list, and builds custom tab views from that bean list. getCount uses the title
 * list, so the fragment list needs at least as many entries or getItem fails with an index error.
 */
package com.norravex.bhs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.norravex.bhs.R;
import com.norravex.bhs.beans.SysTablayoutBean;

import java.util.List;

public class Fragment1Adapter extends FragmentStatePagerAdapter {
    Context context;
    List<Fragment> fragmentList;
    List<SysTablayoutBean> list;

    public Fragment1Adapter(Context context, FragmentManager mgr, List<Fragment> list, List<SysTablayoutBean> titlelist) {
        super(mgr);
        this.fragmentList = list;
        this.list = titlelist;
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return list.get(position).getTextString();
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
        // Inflated without a parent, so the caller must add the returned view to a tab itself.
        View v = LayoutInflater.from(context).inflate(R.layout.fragment_tablayout_title_txtstyle, null);
        ImageView img_icon = (ImageView) v.findViewById(R.id.sys_mess_icon);
        img_icon.setBackgroundResource(list.get(position).getImageid());
        TextView txt = (TextView) v.findViewById(R.id.sys_mess_icon_txt);
        txt.setText(list.get(position).getTextString());
        return v;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the pager treat every page as changed, so
        // notifyDataSetChanged rebuilds all pages.
        return POSITION_NONE;
    }
}
