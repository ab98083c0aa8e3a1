/*
 * Shows a profile header for the user whose id arrives in the "user_id" extra, above two tabbed
 * lists for that user. onCreate reads that id and asks PersonalAnswerModel for data, passing this
 * activity as the callback. It then builds the collapsing toolbar and the two fragments. Profile
 * data arrives in setPersonInfo, which fills the header and sets flagMenu and nickName; the
 * toolbar handlers read both later. Attention changes, request callbacks and a RefreshLoginEvent
 * on the main thread all go through setInfo, which reloads the profile through the model.
 */
package com.norravex.bhs.activity.find;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.adapter.FindFragmentAdapter;
import com.norravex.bhs.beans.PersonInfoBean;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.event.RefreshLoginEvent;
import com.norravex.bhs.fragment.AnswerFragment;
import com.norravex.bhs.fragment.ResolvedFragment;
import com.norravex.bhs.listener.LoginListener;
import com.norravex.bhs.listener.PersonalAnswerListener;
import com.norravex.bhs.network.model.PersonalAnswerModel;
import com.norravex.bhs.util.ImageUtils;
import com.norravex.bhs.util.LoginUtils;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.util.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 回答列表的详情
 */
public class AnswerDetailsActivity extends BaseActivity implements PersonalAnswerListener, LoginListener {
    /**
     * The views below are injected by ButterKnife.bind in onCreate and are null until that call.
     */
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R.id.comment_layout)
    SlidingTabLayout mCommentLayout;
    @BindView(R.id.appbar)
    AppBarLayout mAppBar;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.main_content)
    CoordinatorLayout mMainContent;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    /**
     * Avatar; tapping it opens a full-screen image pager through onClick.
     */
    @BindView(R.id.ic_touxiang)
    CircleImageView headView;
    @BindView(R.id.tv_person_name)
    TextView mTvName;
    @BindView(R.id.tv_attention)
    TextView mTvAttention;
    @BindView(R.id.tv_fans)
    TextView mTvFans;
    @BindView(R.id.tv_car_name)
    TextView mTvCarName;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.iv_function_left)
    ImageView mIvLeft;
    @BindView(R.id.rl_iv_function_left)
    RelativeLayout rl_iv_function_left;
    @BindView(R.id.img_vip)
    ImageView mImgVip;
    @BindView(R.id.img_sex)
    ImageView mImgSex;

    /**
     * Tab titles, index-aligned with mFragments: index 0 is ResolvedFragment, index 1 is
     * AnswerFragment.
     */
    private String[] titles = {"提问", "回答"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private FindFragmentAdapter mFindFragmentAdapter;
    private ResolvedFragment mResolvedFragment;
    private AnswerFragment mAnswerFragment;
    /**
     * Last profile received; it stays null until setPersonInfo runs, and onClick allows for that.
     */
    private PersonInfoBean bean;
    private String useName;
    private String userId;
    private PersonalAnswerModel mPersonalAnswerModel;
    /**
     * Becomes true on the first setPersonInfo call; the profile menu item does nothing before
     * then.
     */
    private boolean flagMenu = false;
    /**
     * Name shown as the toolbar title once the header has collapsed; set by setPersonInfo.
     */
    private String nickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent status bar flag is set before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_answer_details);
        ButterKnife.bind(this);

        // initData must run first, because initToolbar and initTablayout both read the userId it
        // sets.
        initData();
        initToolbar();
        initTablayout();
    }

    public void initData() {
        userId = getIntent().getStringExtra("user_id");
        mPersonalAnswerModel = new PersonalAnswerModel();
        // The activity is passed as both context and callback, so results come back through the
        // listener methods below.
        mPersonalAnswerModel.login(this, this, 41);
    }

    private void initToolbar() {
        mAppBar.setBackgroundResource(R.mipmap.bg_touxiang);
        // The menu is inflated only when isUserId(userId) is false; otherwise the toolbar has no
        // menu items and the click listener never fires.
        if (!UserBeansUtils.getInstance().isUserId(userId)) {
            mToolbar.inflateMenu(R.menu.menu_answer);
        }
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                //取消CollapsingToolbarLayout的title
                mCollapsingToolbar.setTitle(" ");
                //控制头布局的透明度渐变
                double alpha = 1 - (float) -i / appBarLayout.getTotalScrollRange();
                mLlContent.setAlpha((float) alpha);
                //toolbar颜色渐变
                if (alpha < 0.1f) {
                    mTvTitle.setTextColor(ContextCompat.getColor(AnswerDetailsActivity.this, R.color.colorBlack3));
                    mIvLeft.setImageResource(R.mipmap.back_icon);
                    mToolbar.setAlpha((float) (1 - alpha * 10));
                    mTvTitle.setText(nickName);
                    mToolbar.setBackgroundColor(ContextCompat.getColor(AnswerDetailsActivity.this, R.color.colorWhite));
                } else {
                    mTvTitle.setTextColor(ContextCompat.getColor(AnswerDetailsActivity.this, R.color.white));
                    mIvLeft.setImageResource(R.mipmap.back_white);
                    mTvTitle.setText("");
                    mToolbar.setAlpha(1);
                    mToolbar.setBackgroundColor(ContextCompat.getColor(AnswerDetailsActivity.this, R.color.color_transparent));
                }
            }
        });
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                //更多资料
                if (item.getItemId() == R.id.action_ziliao) {
                    // A non-empty token is required; without one the user is sent to login
                    // instead.
                    if (!TextUtils.isEmpty(ConstantUrl.Token)) {
                        // The full profile opens only after setPersonInfo has set flagMenu.
                        if (flagMenu) {

                            Intent intent = new Intent(AnswerDetailsActivity.this, PersonalInfoActivity.class);
                            intent.putExtra("user_id", userId);
                            startActivity(intent);
                        }
                    } else {
                        LoginUtils.startLoginActivity(AnswerDetailsActivity.this);
                    }
                }
                // Every item click is reported as handled.
                return true;
            }
        });
        rl_iv_function_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Both fragments receive the same Bundle, holding status 13 and userId.
     */
    public void initTablayout() {
        //提问：
        mResolvedFragment = new ResolvedFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", 13);
        bundle.putString("user_id", userId);
        mResolvedFragment.setArguments(bundle);
        mFragments.add(mResolvedFragment);

        //回答：
        mAnswerFragment = new AnswerFragment();
        mAnswerFragment.setArguments(bundle);
        mFragments.add(mAnswerFragment);
        mFindFragmentAdapter = new FindFragmentAdapter(getSupportFragmentManager(), titles, mFragments);
        mCommentLayout.setViewPager(mViewPager, titles, this, mFragments);
        mViewPager.setAdapter(mFindFragmentAdapter);
    }

    @Override
    public void setPersonInfo(PersonInfoBean info) {
        // Marks profile data as loaded, which enables the menu action.
        flagMenu = true;
        this.bean = info;
        if (UserBeansUtils.getInstance().getDataBean(this) != null && UserBeansUtils.getInstance().getDataBean(this).getId() != null) {
            UserBeansUtils.getInstance().getDataBean(this).getId().equals(userId);
        }
        Utils.getInstance().loadImage(info.getHeadPic(), headView, R.mipmap.icon_default);
        // Only vip level 3 shows the badge; any other value hides it.
        if (info.getVip() == 3) {
            mImgVip.setVisibility(View.VISIBLE);
        } else {
            mImgVip.setVisibility(View.GONE);
        }
        // Sex 2 shows the female icon; every other value, including 0, shows male.
        if (info.getSex() == 2) {
            mImgSex.setImageResource(R.mipmap.female);
        } else {
            mImgSex.setImageResource(R.mipmap.male);
        }
        // An empty or null nick name becomes "匿名", so the collapsed title always has text.
        if (!TextUtils.isEmpty(info.getNickName())) {
            this.nickName = info.getNickName();
        } else {
            this.nickName = "匿名";
        }
        mTvName.setText(nickName);
        // The counts are concatenated with "" because TextView.setText(int) would treat a bare int
        // as a resource id.
        mTvAttention.setText(info.getAttentions() + "");
        mTvFans.setText(info.getFans() + "");
        // A null vehicle name shows "未知".
        mTvCarName.setText(info.getVehicleName() != null ? info.getVehicleName() : "未知");
        if (info.getFriendType() == 1) {

        }else if(info.getFriendType() == 1){

        }
    }

    @Override
    public void isAliasSuccess(String objFlag) {

    }

    /**
     * Any attention change, true or false, reloads the profile.
     */
    @Override
    public void isAttention(boolean attention) {
        setInfo();
    }

    @Override
    public void isOnClick(boolean onClickStatus) {

    }

    /**
     * Each completed request callback reloads the profile, whatever its id.
     */
    @Override
    public void requestListener(int requestId) {
        setInfo();
    }

    /**
     * Runs on the main thread after a login refresh event and reloads the header data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefresh(RefreshLoginEvent finishActivity) {
        setInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.ic_touxiang,})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_touxiang:
                // The pager always gets exactly one entry: the avatar URL, or an empty string when
                // no profile or picture has loaded yet.
                ArrayList<String> list = new ArrayList<>();
                if (bean != null && bean.getHeadPic() != null) {
                    list.add(bean.getHeadPic());
                } else {
                    list.add("");
                }
                // Opens at index 0, the only entry.
                ImageUtils.showViewPagerForImgs(AnswerDetailsActivity.this, 0, list, false);
                break;
            default:
                break;
        }
    }

    public void setInfo() {//设置个人信息
        // isUserId decides which request is sent: getMySelfInfo with the id, or getPersonalInfo
        // with the id under the "ownerId" key.
        if (UserBeansUtils.getInstance().isUserId(userId)) {
            mPersonalAnswerModel.getMySelfInfo(this, userId, this);
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("ownerId", userId);
            mPersonalAnswerModel.getPersonalInfo(this, map, this);
        }
    }
}
