/*
 * Hosts three tabbed message pages in a ViewPager. The pages are two InteractiveFragment instances
 * with type 6 and type 4, then an InterestingFragment, in the same order as titles. The launching
 * intent supplies the starting tab, whether red dots are allowed, and a MsgCountBeans.DataBean
 * whose flags choose which tabs get a dot. Selecting a tab hides its dot.
 */
package com.norravex.bhs.activity.message;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.adapter.FindFragmentAdapter;
import com.norravex.bhs.beans.MsgCountBeans;
import com.norravex.bhs.fragment.InteractiveFragment;
import com.norravex.bhs.fragment.InterestingFragment;

import java.util.ArrayList;

public class InteractiveActivity extends NewBaseActivity {

    @BindView(R.id.comment_layout)
    SlidingTabLayout mCommentLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Order must match mFragments and the tab indices 0 to 2 used in setMsg.
     */
    private String[] titles = {"提问回复", "评论回复", "有趣问答"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private FindFragmentAdapter mFindFragmentAdapter;

    /**
     * Starting tab from the "position" extra, default 0. setMsg never puts a dot on this tab,
     * since it opens already visible.
     */
    private int postion = 0;
    private boolean isShowRedIcon = true;
    private MsgCountBeans.DataBean msgNumberDB;

    @Override
    public void initData() {
        setTitle(R.string.interactive_message);
        postion = getIntent().getIntExtra("position", 0);
        isShowRedIcon = getIntent().getBooleanExtra("status", true);
        msgNumberDB = (MsgCountBeans.DataBean) getIntent().getSerializableExtra("data");


        InteractiveFragment fragment = new InteractiveFragment();
        Bundle bundle1 = new Bundle();
        // type picks the fragment's content: 6 backs titles[0] and 4 backs titles[1].
        bundle1.putInt("type", 6);
        fragment.setArguments(bundle1);

        mFragments.add(fragment);


        InteractiveFragment commentFragment = new InteractiveFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", 4);
        commentFragment.setArguments(bundle2);
        mFragments.add(commentFragment);


        //有趣问答
        InterestingFragment interestingFragemnt = new InterestingFragment();
        mFragments.add(interestingFragemnt);

        mFindFragmentAdapter = new FindFragmentAdapter(getSupportFragmentManager(), titles, mFragments);
        mCommentLayout.setViewPager(mViewpager, titles, InteractiveActivity.this, mFragments);

        mViewpager.setAdapter(mFindFragmentAdapter);
        // A limit of 3 covers every other page, so switching tabs never destroys and rebuilds a
        // fragment.
        mViewpager.setOffscreenPageLimit(3);
        mViewpager.setCurrentItem(postion);
        // The "status" extra defaults to true. False suppresses all dots even when flags are set.
        if (isShowRedIcon) {
            setMsg();
        }
        mCommentLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Clears the dot only on the tab just selected. The others keep theirs until
                // visited.
                mCommentLayout.hideMsg(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Each flag maps to a fixed tab: story to 0, reply to 1, push story to 2. A count of 0 draws a
     * plain dot, shifted by margins 32 and 0. For example, position 1 with all three flags true
     * puts dots on tabs 0 and 2 only. A null msgNumberDB shows no dots.
     */
    private void setMsg() {
        if (msgNumberDB != null) {
            if (msgNumberDB.isStoryMsgState() && postion != 0) {
                mCommentLayout.showMsg(0, 0);
                mCommentLayout.setMsgMargin(0, 32, 0);
            }

            if (msgNumberDB.isReplyMsgState() && postion != 1) {
                mCommentLayout.showMsg(1, 0);
                mCommentLayout.setMsgMargin(1, 32, 0);
            }
            if (msgNumberDB.isPushStoryMsgState() && postion != 2) {
                mCommentLayout.showMsg(2, 0);
                mCommentLayout.setMsgMargin(2, 32, 0);
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.acitivity_car_server;
    }
}
