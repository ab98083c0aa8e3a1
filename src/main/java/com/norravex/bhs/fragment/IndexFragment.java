/*
 * Builds the home screen: a banner, a grid of shortcut buttons, a three-item product grid, an
 * insurance product strip, three article lists and a paged list of second-hand bikes. Each section
 * is filled by a HomeModel request, and each reply comes back through loadData, where setData
 * picks the branch by request code. initView sets texts, shows the consent dialog until it is
 * accepted, wires the adapters, then getData sends every request; pull-to-refresh repeats this and
 * load-more fetches the next page of bikes. The login token in ConstantUrl.Token gates many
 * requests and clicks, and the VIP level stored through UserBeansUtils decides which shortcut
 * actions open. EventBus events refetch data after login and after the messaging login, and update
 * the ad-setting banner; the insurance config reply can start a dialog chain that ends with order
 * tips in MainActivity.
 */
package com.norravex.bhs.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.MyApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.activity.secondbike.SecondBikeSellActivity;
import com.norravex.bhs.adapter.AimolvListAdapter;
import com.norravex.bhs.adapter.MotoJQXProductsAdapter1;
import com.norravex.bhs.adapter.MyAnjiaTrainingAdapter;
import com.norravex.bhs.adapter.MyButtonsAdapter;
import com.norravex.bhs.adapter.RecommendProductsAdapter;
import com.norravex.bhs.adapter.SecondBikeListAdapter;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.base.IBaseView;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.beans.AdvertBean;
import com.norravex.bhs.beans.AdvertBody;
import com.norravex.bhs.beans.CreditsBalanceBean;
import com.norravex.bhs.beans.HotProductBean;
import com.norravex.bhs.beans.IsReveiveBean;
import com.norravex.bhs.beans.MotoJQXConfigBean;
import com.norravex.bhs.beans.MotoJQXOrderTipsBean;
import com.norravex.bhs.beans.MotoJQXTokenBean;
import com.norravex.bhs.beans.MyButtonBean;
import com.norravex.bhs.beans.UserBeans;
import com.norravex.bhs.beans.VipMessageBean;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.event.BaseEvent;
import com.norravex.bhs.event.GuanggaoSetEvent;
import com.norravex.bhs.event.RefreshLoginEvent;
import com.norravex.bhs.language.MyCaptureActivity;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.model.CompanyEvents;
import com.norravex.bhs.model.Events;
import com.norravex.bhs.network.model.HomeModel;
import com.norravex.bhs.other.BannerImageLoader;
import com.norravex.bhs.sputils.SpCarset;
import com.norravex.bhs.util.ActivityCollector;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.PageNumUtils;
import com.norravex.bhs.utils.SpUtilsCarsetFirst;
import com.norravex.bhs.utils.SpaceItemDecoration2;
import com.norravex.bhs.utils.SpaceItemDecoration5;
import com.norravex.bhs.utils.SpaceItemDecoration7;
import com.norravex.bhs.widget.MyClickText;
import com.norravex.bhs.widget.MyClickText1;
import com.norravex.bhs.widget.dialog.BaseNiceDialog;
import com.norravex.bhs.widget.dialog.MotoJQXDialog;
import com.norravex.bhs.widget.dialog.MotoJQXOrderTipsDialog;
import com.norravex.bhs.widget.dialog.NiceDialog;
import com.norravex.bhs.widget.dialog.ViewConvertListener;
import com.norravex.bhs.widget.dialog.ViewHolder;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页
 */
public class IndexFragment extends BaseFragment implements IBaseView
        , OnRefreshListener, OnLoadMoreListener {
    /**
     * Started in onStart and again by setBanner, stopped in onStop and destroyed in onDestroy;
     * each of these checks for null before use.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.hotProductRecycler)
    RecyclerView hotProductRecycler;
    @BindView(R.id.my_buttons_recycler)
    RecyclerView buttonsRecycler;
    @BindView(R.id.second_bike_recycler)
    RecyclerView secondBikeRecycler;
    @BindView(R.id.second_bike_to_cheyouquan)
    TextView secondBikeToCheyouquan;
    @BindView(R.id.moto_jqx_root)
    RelativeLayout moto_jqx_root;
    @BindView(R.id.moto_jqx_recycler)
    RecyclerView motoJqxRecycler;

    @BindView(R.id.anjia_training_recycler)
    RecyclerView anjiaTrainingRecycler;
    @BindView(R.id.anjia_root)
    RelativeLayout anjia_root;

    @BindView(R.id.aimolv_recycler)
    RecyclerView aimolv_recycler;
    @BindView(R.id.aimolv_root)
    RelativeLayout aimolv_root;

    @BindView(R.id.kuaijiuyuan_recycler)
    RecyclerView kuaijiuyuan_recycler;
    @BindView(R.id.kuaijiuyuan_root)
    RelativeLayout kuaijiuyuan_root;

    @BindView(R.id.ershouche_root)
    RelativeLayout ershouche_root;
    @BindView(R.id.second_bike_more)
    TextView secondBikeMore;
    /**
     * The seven adapters are created once in initAdapter; the reply branches in setData check most
     * of them for null and return before touching them.
     */
    private RecommendProductsAdapter recommendAdapter;
    private MyButtonsAdapter myButtonsAdapter;
    private SecondBikeListAdapter mySecondHandBikeAdapter;
    private MotoJQXProductsAdapter1 motoJQXAdapter;
    private MyAnjiaTrainingAdapter myAnjiaTrainingAdapter;
    private AimolvListAdapter myAimolvListAdapter;
    private MyAnjiaTrainingAdapter myKuaijiuyuanAdapter;


    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.btn_to_top)
    Button btn_to_top;
    /**
     * Start position in recommendProducts for the next three-item page built by
     * setRecommendProduct; after a page reaches the end of the list it wraps to a value from 0 to
     * 2.
     */
    private int index = 0;
    private int jqxIndex = 0;

    @BindView(R.id.advertLayout)
    ImageView advertLayout;
    /**
     * Target of the single advert image and the title passed with it; both are filled by the
     * request 16 reply and read when advertLayout is clicked.
     */
    private String advertUrl;
    private String title;

    @BindView(R.id.shangcheng_root)
    LinearLayout shangcheng_root;
    /**
     * Source list that setRecommendProduct pages through three items at a time; while it is empty
     * that method changes nothing.
     */
    private List<HotProductBean> recommendProducts = new ArrayList<>();
    /**
     * Holds only the insurance configs whose isOpen is true; the request 30 reply clears it and
     * refills it each time, and setMotoJQXProduct shows a copy of it.
     */
    private List<MotoJQXConfigBean.DataBean> motoJQXProducts = new ArrayList<>();

    /**
     * Created on first need by setRecommendProduct with a 10 second length; when it finishes it
     * calls setRecommendProduct, which starts it again, so the product page advances every 10
     * seconds while the fragment is started.
     */
    private TimeCount timeCount;
    /**
     * Restarted in onStart and cancelled in onStop and onDestroy, like timeCount; when it finishes
     * it refills the insurance strip through setMotoJQXProduct.
     */
    private TimeJQXCount timeJQXCount;
    /**
     * Sends every network request for this screen; each call gets this fragment as the view and a
     * request code, which setData uses to pick how the reply is handled.
     */
    private HomeModel model;
    /**
     * Lets the request 30 reply start the recommended-insurance dialog chain only once; it is
     * cleared there and set back to true by initView and by RefreshLoginEvent.
     */
    private boolean onceDialog = true;    //是否第一次进入界面
    /**
     * Read from SpCarset in initView; when false, several sections stay hidden and the request 23
     * reply drops a fixed set of shortcut names.
     */
    private boolean showCarFans = false;

    /**
     * Request code for the camera and storage permission request; the listener and showDialog(int)
     * act only on this code.
     */
    private static final int PERMISSION_CAMERA = 1002;
    /**
     * Request code for the scanner activity; onActivityResult reads the scanned text only for this
     * code with RESULT_OK.
     */
    private static final int REQUEST_CODE_SCAN = 1003;
    /**
     * Created by setMotoJQXDialog on first use and reused afterwards, so its listener is attached
     * only once.
     */
    private MotoJQXDialog motoJQXDialog;
    /**
     * Full shortcut list from the last request 23 reply, kept so the synthetic all-apps button can
     * pass every entry on, including ones the grid leaves out.
     */
    private List<MyButtonBean> myButtonBeanList;    //保存的按键list

    @BindView(R.id.now_guanggao_root)
    LinearLayout nowGuanggaoRoot;
    @BindView(R.id.now_guanggao_root0)
    RelativeLayout nowGuanggaoRoot0;
    @BindView(R.id.now_guanggao_state)
    TextView nowGuanggaoState;
    @BindView(R.id.title_banner)
    LinearLayout title_banner;
    @BindView(R.id.llRoot)
    RelativeLayout llRoot;

    @Override
    public int getLayoutId() {
        return R.layout.fch_fragment_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        setMyIcbText(R.id.index_title, "a_sy_index_title");

        setMyIcbText(R.id.moto_title, "a_sy_index_moto_title");
        setMyIcbText(R.id.shop_title, "a_sy_index_shop_title");
        setMyIcbText(R.id.shop_title1, "a_sy_index_shop_title1");
        setMyIcbText(R.id.shop_more, "a_sy_index_more");

        setMyIcbText(R.id.anjia_1, "a_sy_index_adqc");
        setMyIcbText(R.id.anjia_2, "a_sy_index_recommend");
        setMyIcbText(R.id.anjia_more, "a_sy_index_more");

        setMyIcbText(R.id.aimolv_1, "a_sy_index_adml");
        setMyIcbText(R.id.aimolv_2, "a_sy_index_recommend");
        setMyIcbText(R.id.aimolv_more, "a_sy_index_more");

        setMyIcbText(R.id.kuaijiuyuan_1, "a_sy_index_kdjy");
        setMyIcbText(R.id.kuaijiuyuan_2, "a_sy_index_recommend");
        setMyIcbText(R.id.kuaijiuyuan_more, "a_sy_index_more");

        setMyIcbText(R.id.sencond_bike_1, "a_sy_index_adhc");
        setMyIcbText(R.id.second_bike_more, "a_sy_index_more");
        setMyIcbText(R.id.second_bike_to_cheyouquan, "a_sy_index_motosell_more");

        setMyIcbText(R.id.btn_to_top, "a_sy_index_back_top");
        // The model must exist before protocal, initAdapter and getData run, because the request
        // methods called from there use it.
        model = new HomeModel();
        // Shows the consent dialog first; it returns at once if the stored ProtocalTag flag is
        // already true.
        protocal();

        // Adapters and listeners are set before getData, so replies that arrive later find their
        // adapters in place.
        initAdapter();
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The back-to-top button appears only once the scroll view is more than 1920
                // pixels from the top; scrolling back above that hides it again.
                if (scrollY > 1920) {
                    //设置回到顶部的按钮可见
                    btn_to_top.setVisibility(View.VISIBLE);
                } else {
                    //设置按钮不可见
                    btn_to_top.setVisibility(View.GONE);
                }

            }
        });

        // Reset here so that the first request 30 reply after the screen is built may start the
        // recommended-insurance dialog.
        onceDialog = true;
        // true makes getSecondBike fetch page 1 and replace the bike list rather than append to
        // it.
        getData(true);
        showCarFans = SpCarset.getShowCheyou(getContext());
        // The stored ad setting picks both the status text and whether the status bar is shown;
        // the GuanggaoSetEvent handler repeats this logic when the setting changes.
        boolean guanggao = SpUtilsCarsetFirst.getGuanggao(getContext());
        String open = NowLanguage.getLanguageString("a_sy_index_adver_tip") +
                NowLanguage.getLanguageString("a_sy_index_adver_on");
        String close = NowLanguage.getLanguageString("a_sy_index_adver_off");
        nowGuanggaoState.setText(guanggao ? open : close);
        nowGuanggaoRoot.setVisibility(guanggao ? View.VISIBLE : View.GONE);
        // With the flag on, the top banner, shop and kuaijiuyuan sections are shown and the second
        // status bar follows the ad setting; with it off, these sections, the second-hand section
        // and that status bar are all hidden.
        if (showCarFans) {
            nowGuanggaoRoot0.setVisibility(guanggao ? View.VISIBLE : View.GONE);
            title_banner.setVisibility(View.VISIBLE);
            shangcheng_root.setVisibility(View.VISIBLE);
            kuaijiuyuan_root.setVisibility(View.VISIBLE);
        } else {
            shangcheng_root.setVisibility(View.GONE);
            nowGuanggaoRoot0.setVisibility(View.GONE);
            ershouche_root.setVisibility(View.GONE);
            title_banner.setVisibility(View.GONE);
            kuaijiuyuan_root.setVisibility(View.GONE);

        }

        // Only the DISAPPEARING transition is replaced, so children removed from llRoot shrink,
        // fade and slide out over 500 ms, while other changes keep the default animations.
        LayoutTransition transition = new LayoutTransition();
        transition.setAnimator(LayoutTransition.DISAPPEARING, getDisappearingAnimation());
        transition.setDuration(LayoutTransition.DISAPPEARING, 500);
        llRoot.setLayoutTransition(transition);
    }

    /**
     * The four animators have no target because LayoutTransition sets each removed child as the
     * target; together they scale X and Y from 1 to 0, fade alpha from 1 to 0, and move the child
     * 400 pixels to the right.
     */
    private Animator getDisappearingAnimation() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(null, "ScaleX", 1f, 0f),
                ObjectAnimator.ofFloat(null, "ScaleY", 1f, 0f),
                ObjectAnimator.ofFloat(null, "Alpha", 1f, 0f),
                ObjectAnimator.ofFloat(null, "translationX", 0f, 400f)
        );
        return set;

    }

    @Override
    public void onStart() {
        // CountDownTimer.start restarts from the full length, so each return to the screen waits
        // the whole 10 seconds before the product page changes.
        super.onStart();
        if (banner != null) {
            banner.start();
        }
        if (timeCount != null)
            timeCount.start();
        if (timeJQXCount != null)
            timeJQXCount.start();
    }


    @Override
    public void onStop() {
        // Stopping the banner and cancelling both timers here keeps the timers from updating
        // adapters while the fragment is not started.
        super.onStop();
        if (banner != null) {
            banner.stop();
        }
        if (timeCount != null) {
            timeCount.cancel();
        }
        if (timeJQXCount != null) {
            timeJQXCount.cancel();
        }
    }

    @Override
    public void onDestroy() {
        // Both timers are set to null after cancel, so a later setRecommendProduct builds a new
        // TimeCount.
        super.onDestroy();
        if (banner != null) {
            banner.destroy();
        }
        if (timeCount != null) {
            timeCount.cancel();
            timeCount = null;
        }
        if (timeJQXCount != null) {
            timeJQXCount.cancel();
            timeJQXCount = null;
        }
    }

    /**
     * One-shot timer whose only work is in onFinish; onTick is left empty, so the tick interval
     * given to it has no visible effect.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            //参数依次为总时长,和计时的时间间隔
        }

        /**
         * Calling setRecommendProduct shows the next page and starts this timer again, which makes
         * the timer repeat.
         */
        @Override
        public void onFinish() {
            //计时完毕时触发
            setRecommendProduct();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * Timer whose onFinish refills the insurance strip from motoJQXProducts; onTick does nothing.
     */
    private class TimeJQXCount extends CountDownTimer {
        public TimeJQXCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            //计时完毕时刷新摩托保险产品
            setMotoJQXProduct();
        }

        @Override
        public void onTick(long millisUntilFinished) {
        }
    }

    /**
     * Shows the next three products from recommendProducts and wraps to the start when fewer than
     * three remain. Example with 7 items: index 0 shows 0,1,2 and sets index to 3; then 3,4,5 and
     * index 6; then 6 plus 0,1 and index 2; then 2,3,4 and index 5; then 5,6 plus 0 and index 1.
     */
    public void setRecommendProduct() {
        if (recommendAdapter == null)
            return;
        if (recommendProducts != null && recommendProducts.size() > 0) {
            // Works on a copy, so the pages handed to the adapter are separate lists from
            // recommendProducts.
            List<HotProductBean> list = new ArrayList<>();
            for (int j = 0; j < recommendProducts.size(); j++) {
                list.add(recommendProducts.get(j));
            }

            List<HotProductBean> newList = new ArrayList<>();
            // Only lists longer than three rotate; with three or fewer items, the else branch
            // shows them all and does not start the timer.
            if (list.size() > 3) {
                int totalCanAddCount;
                //开始处到剩余的数量不够时
                if (list.size() - index < 3) {
                    // totalCanAddCount is how many items remain from index to the end, capped at
                    // 3; the second subList then takes 3 minus that count from the front, which is
                    // empty when three remain.
                    totalCanAddCount = list.size() - index;
                } else {
                    totalCanAddCount = 3;
                }

                newList.addAll(list.subList(index, index + totalCanAddCount));
                newList.addAll(list.subList(0, 3 - totalCanAddCount));
                recommendAdapter.setNewData(newList);

                // Reaching the end exactly sets the next start to the number of items already
                // taken from the front, so no item is shown twice in a row.
                if (index + totalCanAddCount == list.size()) {
                    index = 3 - totalCanAddCount;
                } else {
                    index = index + 3;
                }

                // The timer is made on first need and then restarted for each page, so only one
                // TimeCount exists at a time.
                if (timeCount == null) {
                    timeCount = new TimeCount(10000, 1000);
                }
                timeCount.start();
            } else {
                recommendAdapter.setNewData(list);
            }
        }
    }

    /**
     * Shows every item in motoJQXProducts in the horizontal strip and does not rotate them; it
     * does nothing when the adapter is missing or the list is empty, which leaves the old items
     * visible.
     */
    public void setMotoJQXProduct() {
        if (motoJQXAdapter == null)
            return;
        if (motoJQXProducts != null && motoJQXProducts.size() > 0) {
            List<MotoJQXConfigBean.DataBean> list = new ArrayList<>();
            for (int j = 0; j < motoJQXProducts.size(); j++) {
                list.add(motoJQXProducts.get(j));
            }
            motoJQXAdapter.setNewData(list);
        }
    }

    /**
     * BaseFragment hook left empty; loading goes through getData from initView and onRefresh
     * instead.
     */
    @Override
    protected void loadData() {

    }

    /**
     * Request 22; the reply branch in setData URL-encodes the returned string, appends it as the
     * token parameter of a fixed page address, and opens that page.
     */
    private void pushMutual() {
        model.getHuZhu((BaseActivity) getActivity(), this, 22);
    }

    private void initAdapter() {
        // This fragment is both the refresh and load-more listener: refresh reloads every section,
        // and load-more fetches the next page of second-hand bikes only.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        recommendAdapter = new RecommendProductsAdapter(R.layout.main_recommend_product_item);
        // Products use a 3-column grid and shortcut buttons a 5-column grid, so the ten buttons
        // built by the request 23 reply fill two rows.
        hotProductRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Nested scrolling is turned off on each inner list so that the outer NestedScrollView
        // does all the scrolling.
        hotProductRecycler.setNestedScrollingEnabled(false);
        hotProductRecycler.setHasFixedSize(false);
        hotProductRecycler.setAdapter(recommendAdapter);

        myButtonsAdapter = new MyButtonsAdapter(R.layout.my_buttons_item_layout);
        buttonsRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        buttonsRecycler.setNestedScrollingEnabled(false);
        buttonsRecycler.setHasFixedSize(false);
        buttonsRecycler.setAdapter(myButtonsAdapter);

        mySecondHandBikeAdapter = new SecondBikeListAdapter(getContext());
        secondBikeRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        secondBikeRecycler.setNestedScrollingEnabled(false);
        secondBikeRecycler.setHasFixedSize(false);
        secondBikeRecycler.addItemDecoration(new SpaceItemDecoration2(getContext()));
        secondBikeRecycler.setAdapter(mySecondHandBikeAdapter);

        // The insurance strip is the only horizontal list; the others are vertical.
        motoJQXAdapter = new MotoJQXProductsAdapter1();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        motoJqxRecycler.setLayoutManager(layoutManager);
        motoJqxRecycler.setNestedScrollingEnabled(false);
        motoJqxRecycler.setHasFixedSize(false);
        motoJqxRecycler.setAdapter(motoJQXAdapter);
        motoJqxRecycler.addItemDecoration(new SpaceItemDecoration7(getContext()));

        myAnjiaTrainingAdapter = new MyAnjiaTrainingAdapter();
        anjiaTrainingRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        anjiaTrainingRecycler.setNestedScrollingEnabled(false);
        anjiaTrainingRecycler.setHasFixedSize(false);
        anjiaTrainingRecycler.addItemDecoration(new SpaceItemDecoration5(getContext()));
        anjiaTrainingRecycler.setAdapter(myAnjiaTrainingAdapter);

        myAimolvListAdapter = new AimolvListAdapter(getContext());
        aimolv_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        aimolv_recycler.setNestedScrollingEnabled(false);
        aimolv_recycler.setHasFixedSize(false);
        aimolv_recycler.addItemDecoration(new SpaceItemDecoration2(getContext()));
        aimolv_recycler.setAdapter(myAimolvListAdapter);


        myKuaijiuyuanAdapter = new MyAnjiaTrainingAdapter();
        kuaijiuyuan_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        kuaijiuyuan_recycler.setNestedScrollingEnabled(false);
        kuaijiuyuan_recycler.setHasFixedSize(false);
        kuaijiuyuan_recycler.addItemDecoration(new SpaceItemDecoration5(getContext()));
        kuaijiuyuan_recycler.setAdapter(myKuaijiuyuanAdapter);

        // Delete asks for confirmation in doDelete; update opens the sell screen in edit mode with
        // request code 1, whose result replaces the item at the same position in onActivityResult;
        // video play does nothing here.
        mySecondHandBikeAdapter.setCallBack(new SecondBikeListAdapter.CallBack() {
            @Override
            public void delete(long id, int position) {
                doDelete(id, position, mySecondHandBikeAdapter);
            }

            @Override
            public void update(Events events, int position) {
                Intent intent = new Intent(getContext(), SecondBikeSellActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("position", position);
                intent.putExtra("events", events);
                startActivityForResult(intent, 1);
            }

            @Override
            public void playVideo(String videoUrl, int position) {
            }
        });

        mySecondHandBikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item's id opens its detail screen; the list holds Events objects, so
                // the cast matches what the 25 and 26 reply branches store.
                Events events = (Events) adapter.getData().get(position);
                Reveal.getReveal().startSecondBikeDetailActivity(events.getId());
            }
        });


        // The three article lists share one click action: open the article in the web reader with
        // its link, thumb, title and external link.
        myAnjiaTrainingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyEvents events = (CompanyEvents) adapter.getData().get(position);
                Reveal.getReveal().startReadEssayWebView(events.getLinkUrl(), events.getThumb(), events.getTitle(), 1, 0, true, events.getExternalLink());
            }
        });
        myKuaijiuyuanAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyEvents events = (CompanyEvents) adapter.getData().get(position);
                Reveal.getReveal().startReadEssayWebView(events.getLinkUrl(), events.getThumb(), events.getTitle(), 1, 0, true, events.getExternalLink());
            }
        });

        myAimolvListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CompanyEvents events = (CompanyEvents) adapter.getData().get(position);
                Reveal.getReveal().startReadEssayWebView(events.getLinkUrl(), events.getThumb(), events.getTitle(), 1, 0, true, events.getExternalLink());
            }
        });



        // A product tap needs both a login token and a shop token; without the first it opens
        // login, without the second it shows a toast and opens nothing.
        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(ConstantUrl.Token)) {
                    Reveal.getReveal().startLogin();
                    return;
                }
                HotProductBean hotData = (HotProductBean) adapter.getItem(position);
                String shopToken = ConstantUrl.getShopToken(2, true);
                if (TextUtils.isEmpty(shopToken)) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_sy_index_shop_loginoff"));
                } else {
                    // The product id is placed into the %s of the fixed detail page address.
                    String url = "http://mall.example/pages/goods_details/index?id=%s";
                    url = String.format(url, hotData.getId());
                    Reveal.getReveal().startWebActivity(url, "");
                }
            }
        });


        // A tap needs login, then opens the product link with from_type=1 appended; the dialog
        // path in setMotoJQXDialog appends from_type=2 the same way.
        motoJQXAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (TextUtils.isEmpty(ConstantUrl.Token)) {
                    Reveal.getReveal().startLogin();
                    return;
                }
                MotoJQXConfigBean.DataBean hotData = (MotoJQXConfigBean.DataBean) adapter.getItem(position);
                String url = "";
                // The separator depends on whether the link already has a query string: a link
                // like /pay becomes /pay?from_type=1, and /pay?id=5 becomes /pay?id=5&from_type=1.
                if (hotData.getLink().contains("?")) {
                    url = hotData.getLink() + "&from_type=1";
                } else {
                    url = hotData.getLink() + "?from_type=1";
                }
                Reveal.getReveal().startMotoJQXWebView(url, hotData.getImg(), hotData.getTitle(), 1, 0, false, "");

                if (hotData.getTitle() != null && hotData.getTitle().equals("交强险")) {
                } else if (hotData.getTitle() != null && hotData.getTitle().equals("驾意险")) {
                }
            }
        });

        myButtonsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Buttons are matched by name with contains, checked in order, so the first branch
                // whose text appears in the name decides the action.
                MyButtonBean bean = (MyButtonBean) adapter.getItem(position);

                // These four actions open without a login check; every branch after them needs a
                // token.
                if (bean.getName().contains("查找周边")) {
                    //查找周边
                    Reveal.getReveal().startSearchArroudActivity();
                    return;
                } else if (bean.getName().contains("找车位")) {
                    Reveal.getReveal().startLookForParkingSpace();
                    return;
                } else if (bean.getName().contains("找代驾")) {
                    Reveal.getReveal().startLookForGenerationDrive();
                    return;
                } else if (bean.getName().contains("应急电话")) {
                    Reveal.getReveal().startSOSCallActivity();
                    return;
                }

                // Levels come from setData: 1 after request 17 reports a VIP or trial VIP, 0 when
                // request 21 reports the trial not yet claimed, and -1 when it has been claimed.
                int isVip = UserBeansUtils.getInstance().isVip();

                if (TextUtils.isEmpty(ConstantUrl.Token)) {
                    Reveal.getReveal().startLogin();
                    return;
                }
                // Gated actions follow one rule: level 0 hands showDialog a TrialMemberTag bundle,
                // level -1 hands it an OpenVipMemberTag bundle and returns, and any other level
                // opens the feature. The all-apps branch passes the full saved list, and names
                // that match nothing open their own Android link.
                if (bean.getName().contains("助修宝")) {
                    //助修宝
                    pushMutual();
                } else if (bean.getName().contains("加油")) {
                    //加油
                    if (isVip == 0) {
                        // A trial-level user gets the trial dialog instead of the fuel screen, and
                        // the return skips the rest of the handler.
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "TrialMemberTag");
                        showDialog(bundle);
                        return;
                    } else if (isVip == -1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "OpenVipMemberTag");
                        showDialog(bundle);
                        return;
                    } else {
                        Reveal.getReveal().startOilZoneActivity();
                    }
                } else if (bean.getName().contains("EGo商城")) {
                    //跳转到H5 跳转到EGo商城
                    String path = "http://mall.example/api/";
                    // The replace strips the /api/ ending from the fixed address, leaving the site
                    // root with no trailing slash.
                    path = path.replace("/api/", "");

                    Reveal.getReveal().startWebActivity(path, "");
                } else if (bean.getName().contains("权益")) {
                    //权益
                    if (isVip == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "TrialMemberTag");
                        showDialog(bundle);
                        return;
                    } else if (isVip == -1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("type", "OpenVipMemberTag");
                        showDialog(bundle);
                        return;
                    } else {
                        getRightMarket();
                    }
                } else if (bean.getName().contains("洗车")) {
                    //洗车
                    washCarVoucher();
                } else if (bean.getName().contains("违章查询")) {
                    //违章查询
                    Reveal.getReveal().startCarListActivity();
                } else if (bean.getName().contains("全部应用")) {
                    //全部应用
                    Reveal.getReveal().startAllApplication(myButtonBeanList);
                } else if (bean.getName().contains("微信推送")) {
                    //微信推送
                    Reveal.getReveal().startBindWxActivity();
                } else if (bean.getName().contains("一键提问")) {
                    Reveal.getReveal().startOneKeyQuestionActivity();
                } else if (bean.getName().contains("积分商城")) {
                    Reveal.getReveal().startShoppingMallActivity();
                } else if (bean.getName().contains("预约")) {
                    Reveal.getReveal().startAppointmentOnline();
                } else if (bean.getName().contains("二手摩托")) {
                    Reveal.getReveal().startSecondBikeListActivity();
                } else {
                    // Fallback for server-defined buttons: the link stored in the button bean is
                    // opened with an empty title.
                    Reveal.getReveal().outterLink(bean.getAndroidLink(), "");

                }
            }
        });
    }


    /**
     * Request 12 asks only for the banner advert code; setBanner gets the reply list.
     */
    private void getBanner() {
        AdvertBody body = new AdvertBody();
        List<String> codeList = new ArrayList<>();
        codeList.add("app_advert_banner");
        body.setCodeList(codeList);
        model.getAdvert((BaseActivity) getActivity(), body, this, 12);
    }

    /**
     * Request 18; the reply is a URL string that setData opens in the web activity.
     */
    public void getRightMarket() {
        model.getRightMarket(this, 18);
    }

    /**
     * Request 23 with sourceType 2; the reply replaces the shortcut grid after the filtering in
     * setData.
     */
    private void getButtons() {
        HashMap<String, String> params = new HashMap<>();
        params.put("sourceType", "2");
        model.myButtons(params, this, 23);
    }

    /**
     * Request 15 for the popup advert code; setData shows the first entry at most once per
     * calendar day.
     */
    private void getAdvertPopup() {
        AdvertBody body = new AdvertBody();
        List<String> codeList = new ArrayList<>();
        codeList.add("app_advert_popup");
        body.setCodeList(codeList);
        model.getAdvert((BaseActivity) getActivity(), body, this, 15);
    }

    /**
     * Request 16 for the single image advert; setData shows the first entry in advertLayout and
     * stores its link and title for clicks.
     */
    private void getAdvert() {
        AdvertBody body = new AdvertBody();
        List<String> codeList = new ArrayList<>();
        codeList.add("app_advert_private");
        body.setCodeList(codeList);
        model.getAdvert((BaseActivity) getActivity(), body, this, 16);
    }

    private void getVipMessage() {
        // Sent only when logged in, with the token prefixed by acb and a space as the other
        // token-based requests here do; without a token the VIP level is left as it was.
        if (!TextUtils.isEmpty(ConstantUrl.Token)) {
            String token = "acb " + ConstantUrl.Token;
            model.getVipMessage(token, this, 17);
        }
    }

    /**
     * Asks for page 1 with up to 20 items; the request 20 reply shows only the first three.
     */
    private void getHotProduct() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("limit", "20");
        model.getHotProduct((BaseActivity) getActivity(), this, params, 20);
    }


    private void getCredits() {
        // Request 19 is sent only when logged in; its reply may open the credits dialog.
        if (!TextUtils.isEmpty(ConstantUrl.Token)) {
            model.getCredits(this, this, 19);
        }
    }


    private void isReceive() {
        // Request 21; its reply sets the VIP level to 0 or -1, so it is sent only when request 17
        // shows the user has neither VIP nor trial VIP.
        if (!TextUtils.isEmpty(ConstantUrl.Token)) {
            String token = "acb " + ConstantUrl.Token;
            model.isReceive(this, token, 21);
        }
    }

    /**
     * Request 30 has no login check; the login check in its reply branch decides whether the
     * dialog chain starts.
     */
    private void getMotoConfig() {
        model.getMotoJQXConfig(this, 30);
    }

    private void getMotoOrderTips() {
        // Needs both a token and the stored user data; the user's mobile number is sent as request
        // 32, whose reply supplies the token for the order-tips request 33.
        if (!TextUtils.isEmpty(ConstantUrl.Token)) {
            UserBeans.DataBean dataBean = UserBeansUtils.getInstance().getDataBean(getContext());
            if (dataBean != null) {
                model.getMotoJQXToken(dataBean.getMobile(), this, 32);
            }
        }
    }

    /**
     * 洗车券
     */
    public void washCarVoucher() {
        // Request 24 needs a login; the reply is a URL that setData logs and opens.
        if (!TextUtils.isEmpty(ConstantUrl.Token)) {
            String token = "acb " + ConstantUrl.Token;
            model.washCarVoucher(this, token, 24);
        }
    }

    public void getSecondBike(boolean flag) {
        // Uses the application-held token, not ConstantUrl.Token; without it, the load-more footer
        // is finished so the spinner does not stay visible.
        if (TextUtils.isEmpty(AichebaoApplication.getInstance().getToken())) {
            //如果没有登录，就取消加载动画
            refreshLayout.finishLoadMore();
            return;
        }
        //延迟刷新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs 3 seconds later on the thread that created the Handler. true asks for page
                // 1 under code 25, whose reply replaces the list; false asks for the page after
                // the items already loaded under code 26, whose reply appends.
                if (flag) {
                    //刷新
                    model.getSecondBikeTitle(IndexFragment.this, 25, 1, refreshLayout);
                } else {
                    model.getSecondBikeTitle(IndexFragment.this, 26, PageNumUtils.getNowPageNum(mySecondHandBikeAdapter.getData(), 10), refreshLayout);
                }
            }
        }, 3000);
    }

    /**
     * requestCode picks the adapter in setData (27, 28, 29) and typeId picks the article category;
     * the same typeIds 29, 30 and 31 are passed by the matching more buttons.
     */
    public void getCompanyEventsById(int requestCode, int typeId) {
        if (TextUtils.isEmpty(AichebaoApplication.getInstance().getToken()))
            return;
        model.getCompanyEvents(this, requestCode, typeId);
    }


    @OnClick({R.id.btn_to_top, R.id.shop_more, R.id.advertLayout, R.id.anjia_more, R.id.aimolv_more,
            R.id.kuaijiuyuan_more, R.id.scanIv, R.id.second_bike_more, R.id.second_bike_to_cheyouquan})
    public void OnClick(View view) {
        // The shop link and the advert image need a login; the other targets open without one.
        switch (view.getId()) {
            case R.id.shop_more:
                if (TextUtils.isEmpty(ConstantUrl.Token)) {
                    Reveal.getReveal().startLogin();
                    return;
                }
                String path = "http://mall.example/api/";
                path = path.replace("/api/", "");

                Reveal.getReveal().startWebActivity(path, "");
                break;
            case R.id.anjia_more://安家
                Reveal.getReveal().startEssayListActivity(29, NowLanguage.getLanguageString("a_sy_index_adqc"));
                break;
            case R.id.aimolv_more://爱陌驴
                Reveal.getReveal().startEssayListActivity(30, NowLanguage.getLanguageString("a_sy_index_adml"));

                break;
            case R.id.kuaijiuyuan_more:
                Reveal.getReveal().startEssayListActivity(31, NowLanguage.getLanguageString("a_sy_index_kdjy"));
                break;
            case R.id.advertLayout:
                if (TextUtils.isEmpty(ConstantUrl.Token)) {
                    Reveal.getReveal().startLogin();
                    return;
                }
                // advertUrl and title are null until the request 16 reply arrives, so a click
                // before that passes nulls to the web activity.
                Reveal.getReveal().startWebActivity(advertUrl, title);
                break;
            case R.id.btn_to_top://回到顶部
                // fullScroll with FOCUS_UP jumps to the top; the scroll listener then hides the
                // button again.
                scrollView.fullScroll(View.FOCUS_UP);
                break;
            case R.id.scanIv: //scan
                checkCameraPermiss();
                break;
            case R.id.second_bike_more: //二手车更多
                Reveal.getReveal().startSecondBikeListActivity();
                break;
            case R.id.second_bike_to_cheyouquan: //车友圈
                Reveal.getReveal().startCarFriendsCircle();
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanned text is opened as a page with the token appended as a query parameter, using
        // & when it already has a ? and ? otherwise; empty scans are ignored.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                if (!TextUtils.isEmpty(content)) {
                    Reveal.getReveal().startWebActivity(content + (content.contains("?") ? "&" : "?") + "token=" + ConstantUrl.fchToken, "");
                }
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Result of the edit screen opened with request code 1; the returned Events replaces
            // the item at the returned position, defaulting to position 0 if none was sent.
            if (null != data) {
                Events events = (Events) data.getSerializableExtra("events");
                int position = data.getIntExtra("position", 0);
                if (null != mySecondHandBikeAdapter) {
                    mySecondHandBikeAdapter.setData(position, events);
                }
            }
        }
    }


    /**
     * After login, refetches the data that depends on the user and sets onceDialog so the config
     * reply may show the recommended-insurance dialog again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(RefreshLoginEvent event) {
        getButtons();

        getVipMessage();
        getCredits();
        onceDialog = true;
        getMotoConfig();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(BaseEvent event) {
        // Sections that use the application token are loaded only after the messaging login tag
        // arrives, because getSecondBike and getCompanyEventsById return early without it.
        if ("ImLoginedTag".equals(event.getTag())) {
            //im登录成功，下载数据
            getSecondBike(true);
            getCompanyEventsById(27, 29);
            getCompanyEventsById(28, 30);
            getCompanyEventsById(29, 31);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(GuanggaoSetEvent event) {
        // Same text and visibility rules as initView, but driven by the new setting carried by the
        // event instead of the stored one.
        String open = NowLanguage.getLanguageString("a_sy_index_adver_tip") +
                NowLanguage.getLanguageString("a_sy_index_adver_on");

        String close = NowLanguage.getLanguageString("a_sy_index_adver_off");
        nowGuanggaoState.setText(event.isOpen() ? open : close);
        nowGuanggaoRoot.setVisibility(event.isOpen() ? View.VISIBLE : View.GONE);
        if (showCarFans)
            nowGuanggaoRoot0.setVisibility(event.isOpen() ? View.VISIBLE : View.GONE);
        else {
            nowGuanggaoRoot0.setVisibility(View.GONE);
        }
    }


    /**
     * Model callback for every reply; it passes the result straight to setData with the request
     * code it was sent with.
     */
    @Override
    public void loadData(Object object, int requestCode) {
        setData(object, requestCode);
    }

    /**
     * The loading, hide and error callbacks are left empty, so failed requests leave the sections
     * unchanged.
     */
    @Override
    public void setLoading() {

    }

    @Override
    public void hideLodaing() {

    }

    @Override
    public void errorData(String message) {

    }

    /**
     * Each branch casts the reply to the type its request returns; the request code is the only
     * link between request and handler, so a new request needs a new code and a branch here.
     */
    private void setData(Object object, int requestCode) {
        if (requestCode == 12) {
            List<AdvertBean> list = (List<AdvertBean>) object;
            setBanner(list);
        } else if (requestCode == 15) {
            List<AdvertBean> list = (List<AdvertBean>) object;
            // The date of the last popup is stored under AdvertPopupTag as yyyy-MM-dd; if it
            // equals today's date nothing is shown, otherwise the first advert is shown and
            // today's date is saved.
            String lastDay = PrefUtils.getSingleton().getString("AdvertPopupTag");
            String nowDay = TimeHelpUtils.stampToDate(System.currentTimeMillis(), "yyyy-MM-dd");    //一天弹出一次
            if (!nowDay.equals(lastDay)) {
                AdvertBean bean = list.get(0);
                Bundle bundle = new Bundle();
                bundle.putString("type", "AdvertPopupTag");
                bundle.putString("link", bean.getLink());
                bundle.putString("pictureUrl", bean.getPictureUrl());
                showDialog(bundle);
                PrefUtils.getSingleton().set("AdvertPopupTag", nowDay);
            }
        } else if (requestCode == 16) {
            if (advertLayout == null)
                return;
            List<AdvertBean> list = (List<AdvertBean>) object;
            AdvertBean bean = list.get(0);
            // Clicks go to the advert link, or to the picture URL when the link is empty.
            advertUrl = (!TextUtils.isEmpty(bean.getLink())) ? bean.getLink() : bean.getPictureUrl();
            title = bean.getTitle();
            advertLayout.setVisibility(View.VISIBLE);
            Utils.getInstance().loadImage(bean.getPictureUrl(), advertLayout, R.mipmap.default_image);
        } else if (requestCode == 17) {
            VipMessageBean data = (VipMessageBean) object;
            VipMessageBean.AiCheBaoTryVipBean vipBean = data.getAiCheBaoTryVip();
            // Either flag set to 1 marks the user as VIP level 1; the trial members URL is stored
            // for other screens whatever the flags say.
            if ("1".equals(data.getVip()) || "1".equals(vipBean.getTryVip())) {
                UserBeansUtils.getInstance().setVip(1);
            }
            ConstantUrl.trialMembersUrl = data.getUrl();
            if ("1".equals(data.getStatus())) {
                if (data.getVip().equals("1")) {
                }
            } else if ("0".equals(data.getVip()) && "0".equals(vipBean.getTryVip())) {
                // Only when status is not 1 and both flags are 0 is request 21 sent to learn
                // whether the trial can still be claimed.
                isReceive();   //判断是否试用领取完毕
            }
        } else if (requestCode == 18) {
            String webUrl = (String) object;
            Reveal.getReveal().startWebActivity(webUrl, "");
        } else if (requestCode == 19) {
            List<CreditsBalanceBean> datas = (List<CreditsBalanceBean>) object;
            boolean isReChushu = false;
            // The credits dialog appears if any entry is marked as recharged, and at most once per
            // reply because the loop stops at the first match.
            for (int j = 0; j < datas.size(); j++) {
                if (datas.get(j).isRecharge()) {
                    isReChushu = true;
                    break;
                }
            }
            if (isReChushu) {
                showCreditsDialog();
            }
        } else if (requestCode == 20) {
            List<HotProductBean> lastDatas = (List<HotProductBean>) object;    //最新的
            List<HotProductBean> newDatas = new ArrayList<>();
            // Only the first three hot products are shown; a list of three or fewer is shown as it
            // is.
            if (lastDatas.size() > 3) {
                newDatas.addAll(lastDatas.subList(0, 3));
            } else {
                newDatas.addAll(lastDatas);
            }
            recommendAdapter.setNewData(newDatas);

        } else if (requestCode == 21) {
            BaseNewData<IsReveiveBean> datas = (BaseNewData<IsReveiveBean>) object;
            IsReveiveBean bean = datas.getData();
            // A message containing 未领, or a status of 0, counts as not yet claimed and sets level
            // 0; anything else sets level -1.
            if (datas.getMsg().contains("未领") || (null != bean && "0".equals(bean.getStatus()))) {
                UserBeansUtils.getInstance().setVip(0);         //未领取
            } else {
                UserBeansUtils.getInstance().setVip(-1);      //已领取，无法开通
            }
        } else if (requestCode == 22) {
            String url = "https://helper.example/carhelper2/#/home?source=acb&token=";
            // The returned string is URL-encoded before it is appended, so reserved characters in
            // it cannot break the query string.
            url += URLEncoder.encode((String) object);
            Reveal.getReveal().startWebActivity(url, "");

        } else if (requestCode == 23) {
            if (null == myButtonsAdapter)
                return;
            // The whole reply is kept for the all-apps button before filtering, so that screen
            // sees every button.
            myButtonBeanList = (List<MyButtonBean>) object;
            if (myButtonBeanList != null) {
                List<MyButtonBean> newMyButtonDatas = new ArrayList<>();
                for (int j = 0; j < myButtonBeanList.size(); j++) {
                    MyButtonBean bean = myButtonBeanList.get(j);
                    // Entries without a name, and any all-apps entry from the server, are skipped,
                    // so the grid has at most one all-apps button.
                    if (bean.getName() == null)
                        continue;
                    if (bean.getName().equals("全部应用"))
                        continue;
                    // Once ten entries exist every later bean is skipped; the bean reached when
                    // nine exist is replaced by the synthetic all-apps button. Example: with 12
                    // named buttons and none filtered, the grid shows the first 9 and then
                    // all-apps, and buttons 10 to 12 are left out.
                    if (newMyButtonDatas.size() >= 10)
                        continue;
                    if (newMyButtonDatas.size() == 9) {
                        MyButtonBean myButtonAllBean = new MyButtonBean();
                        myButtonAllBean.setName("全部应用");
                        newMyButtonDatas.add(myButtonAllBean);
                    } else {
                        // Buttons removed by the name filter below do not count toward the nine,
                        // so a hidden button lets a later one move into the grid.
                        if (showCarFans) {
                            newMyButtonDatas.add(bean);
                        } else {
                            // With showCarFans off, exact names and names containing certain words
                            // are left out; contains matches any name that includes the word
                            // anywhere.
                            if (!(bean.getName().equals("二手摩托") ||
                                    bean.getName().equals("助修宝") ||
                                    bean.getName().equals("海外延保") ||
                                    bean.getName().equals("EGo商城") ||
                                    bean.getName().contains("加油") ||
                                    bean.getName().contains("违章") ||
                                    bean.getName().contains("罚单") ||
                                    bean.getName().contains("语言包") ||
                                    bean.getName().contains("权益"))) {
                                newMyButtonDatas.add(bean);
                            }
                        }
                    }
                }
                myButtonsAdapter.setNewData(newMyButtonDatas);
            }
        } else if (requestCode == 24) {
            String url = (String) object;
            Utils.log("洗车=========" + url, 101);
            Reveal.getReveal().startWebActivity(url, "");
        } else if (requestCode == 25) {
            //刷新
            if (null == mySecondHandBikeAdapter)
                return;
            // Code 25 is the page 1 reply and replaces the list; code 26 appends the next page.
            mySecondHandBikeAdapter.setNewData((List<Events>) object);
            mySecondHandBikeAdapter.notifyDataSetChanged();
        } else if (requestCode == 26) {
            //加载更多
            if (null == mySecondHandBikeAdapter)
                return;
            mySecondHandBikeAdapter.addData((List<Events>) object);
            mySecondHandBikeAdapter.notifyDataSetChanged();
        } else if (requestCode == 27) {        //安家
            if (null == myAnjiaTrainingAdapter)
                return;
            // Codes 27, 28 and 29 each replace one article list, matching the getCompanyEventsById
            // calls in getData.
            myAnjiaTrainingAdapter.setNewData((List<CompanyEvents>) object);
            myAnjiaTrainingAdapter.notifyDataSetChanged();
        }  else if (requestCode == 28) {        //爱陌驴
            if (null == myAimolvListAdapter)
                return;
            myAimolvListAdapter.setNewData((List<CompanyEvents>) object);
            myAimolvListAdapter.notifyDataSetChanged();
        } else if (requestCode == 29) {        //快救援
            if (null == myKuaijiuyuanAdapter)
                return;
            myKuaijiuyuanAdapter.setNewData((List<CompanyEvents>) object);
            myKuaijiuyuanAdapter.notifyDataSetChanged();
        } else if (requestCode == 30) {
            ArrayList<MotoJQXConfigBean.DataBean> configs = (ArrayList<MotoJQXConfigBean.DataBean>) object;
            if (null != motoJQXProducts) {
                // The list is emptied before each refill, so configs that are no longer open drop
                // out of the strip.
                motoJQXProducts.clear();
            }

            // Only configs with isOpen true are kept; the recommend search further down still
            // scans the full reply.
            for (int j = 0; j < configs.size(); j++) {
                if (configs.get(j).isOpen()) {
                    //这个开放了
                    motoJQXProducts.add(configs.get(j));
                }
            }
            // The product list is already updated before this return, so a later setMotoJQXProduct
            // can still show it if the view is gone now.
            if (moto_jqx_root == null) return;
            if (null != motoJQXProducts && motoJQXProducts.size() > 0) {
                moto_jqx_root.setVisibility(View.VISIBLE);
                setMotoJQXProduct();
            } else {
                moto_jqx_root.setVisibility(View.GONE);
            }

            // Runs only when logged in and onceDialog is set; clearing the flag first keeps later
            // config replies from opening the dialog again until a reset.
            if (!TextUtils.isEmpty(ConstantUrl.Token)) {
                if (onceDialog) {
                    onceDialog = false;
                    //获取到推荐的
                    MotoJQXConfigBean.DataBean hotData = null;
                    // Takes the first config marked recommended and asks the model, as request 31,
                    // whether to show its dialog; with none marked, it goes straight to order
                    // tips.
                    for (int j = 0; j < configs.size(); j++) {
                        if (configs.get(j).isRecommend()) {
                            hotData = configs.get(j);
                            break;
                        }
                    }
                    if (null != hotData) {
                        model.getMotoJQXDialogIsshow(this, 31, hotData);
                    } else {
                        getMotoOrderTips();
                    }
                }
            }

        } else if (requestCode == 31) {
            // A non-null reply means the dialog should show, so its image is loaded first; null
            // skips to the order-tips request.
            MotoJQXConfigBean.DataBean hotData = (MotoJQXConfigBean.DataBean) object;
            if (null != hotData) {
                getMotoJQXDialogImg(hotData);
            } else {
                getMotoOrderTips();
            }
        } else if (requestCode == 32) {
            MotoJQXTokenBean.DataBean data = (MotoJQXTokenBean.DataBean) object;
            // Request 33 is sent only when the reply carries a token.
            if (null != data.getToken()) {
                model.getMotoOrderTips(data.getToken(), this, 33);
            }
        } else if (requestCode == 33) {
            // Only status 0 (not completed) and status 2 (completed) are kept; other statuses are
            // dropped.
            ArrayList<MotoJQXOrderTipsBean.DataBean> beans = (ArrayList<MotoJQXOrderTipsBean.DataBean>) object;
            ArrayList<MotoJQXOrderTipsBean.DataBean> unCompantBeans = new ArrayList<>();
            ArrayList<MotoJQXOrderTipsBean.DataBean> compantBeans = new ArrayList<>();
            for (int j = 0; j < beans.size(); j++) {
                MotoJQXOrderTipsBean.DataBean data = beans.get(j);
                if (data.getStatus() == 0) {
                    //未完成
                    unCompantBeans.add(data);
                } else if (data.getStatus() == 2) {
                    //已完成
                    compantBeans.add(data);
                }
            }
            //先翻转list
            Collections.reverse(unCompantBeans);
            // Both groups are reversed so that each shows the last entries of the reply first.
            Collections.reverse(compantBeans);

            // Old tips are cleared in MainActivity before the new ones are added, completed orders
            // first and then the rest.
            int total = unCompantBeans.size() + compantBeans.size();
            ((MainActivity) getActivity()).clearMotoTips();
            setMotoJQXOrderTipsDialogView(compantBeans, 0, total);
            setMotoJQXOrderTipsDialogView(unCompantBeans, compantBeans.size(), total);
        }
    }

    /**
     * Loads the dialog image as a bitmap with memory and full disk caching; the dialog opens on
     * success with the image, or on failure without it, so one of the two callbacks opens it. A
     * null recommend link becomes an empty URL.
     */
    private void getMotoJQXDialogImg(final MotoJQXConfigBean.DataBean hotData) {
        Utils.log("当前加载dialog图片:开始" + hotData.getRecommendLink(), 101);
        String url = "";
        if (hotData.getRecommendLink() != null) {
            url = hotData.getRecommendLink();
        }
        Glide.with(this)
                .asBitmap()
                .load(url)
                .skipMemoryCache(false)     //使用内存缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL)   //缓存所有版本图片
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Utils.log("当前加载dialog图片:成功", 101);
                        setMotoJQXDialog(hotData, true, resource);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        Utils.log("当前加载dialog图片:失败", 101);
                        setMotoJQXDialog(hotData, false, null);
                    }
                });
    }

    /**
     * Returns at once when the MainActivity flag is set. Otherwise the dialog is built on first
     * use: entering needs login and opens the link with from_type=2, and closing requests the
     * order tips, so the tips follow the recommended dialog.
     */
    private void setMotoJQXDialog(MotoJQXConfigBean.DataBean data, boolean flag, Bitmap bitmap) {
        if (MainActivity.islogoutToMTJQX)
            return;
        if (null == motoJQXDialog) {
            motoJQXDialog = new MotoJQXDialog(getContext());
            motoJQXDialog.setListener(new MotoJQXDialog.onDialogListener() {
                @Override
                public void onEnter(MotoJQXConfigBean.DataBean bean) {
                    if (TextUtils.isEmpty(ConstantUrl.Token)) {
                        Reveal.getReveal().startLogin();
                        return;
                    }
                    String url = "";
                    if (bean.getLink().contains("?")) {
                        url = bean.getLink() + "&from_type=2";
                    } else {
                        url = bean.getLink() + "?from_type=2";
                    }
                    Reveal.getReveal().startMotoJQXWebView(url, bean.getImg(), bean.getTitle(), 1, 0, false, "");

                    if (bean.getTitle() != null && bean.getTitle().equals("交强险")) {
                    }
                }

                @Override
                public void onClosed() {
                    getMotoOrderTips();
                }
            });
        }

        // A dialog already on screen is left as it is, so the chain cannot open it twice.
        if (null == motoJQXDialog || motoJQXDialog.isShowing())
            return;
        motoJQXDialog.show();
        motoJQXDialog.setContent(data, flag, bitmap);

    }

    /**
     * Each bean is passed to MainActivity.addMotoTips with its position in its own group and that
     * group's size.
     */
    private void setMotoJQXOrderTipsDialogView(ArrayList<MotoJQXOrderTipsBean.DataBean> beans, int beginIndex, int total) {
        if (beans.size() > 0) {
            for (int q = 0; q < beans.size(); q++) {
                MotoJQXOrderTipsBean.DataBean bean = beans.get(q);

                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.addMotoTips(bean, q, beans.size());
            }
        }
    }

    /**
     * Builds a new tips dialog on each call, unless the MainActivity flag is set; entering opens
     * the order page for that order id in the insurance web view.
     */
    private void setMotoJQXOrderTipsDialog(MotoJQXOrderTipsBean.DataBean bean, int orderIndex, int orderTotal, int tipOrderIndex, int total) {
        if (MainActivity.islogoutToMTJQX)
            return;
        final MotoJQXOrderTipsDialog motoJQXOrderTipsDialog = new MotoJQXOrderTipsDialog(getContext());
        motoJQXOrderTipsDialog.setListener(new MotoJQXOrderTipsDialog.onDialogListener() {
            @Override
            public void onEnter(MotoJQXOrderTipsBean.DataBean data) {
                String url = "https://insure.example/motoinsurancehapp/#/order/refineinfo?formType=2&orderId=" + data.getOrderId();
                Reveal.getReveal().startMotoJQXWebView(url, "", "", 1, 0, false, "");
            }

        });
        motoJQXOrderTipsDialog.show();
        motoJQXOrderTipsDialog.setContent(bean, orderIndex, orderTotal, tipOrderIndex, total);
    }

    /**
     * 首页广告轮播
     * 以及点击事件
     *
     * @param list
     */
    private void setBanner(final List<AdvertBean> list) {
        // Builds a list of picture URLs from the adverts, attaches the banner to this fragment's
        // lifecycle, and starts it; a null banner view means nothing is done.
        if (banner == null)
            return;
        List<String> listurl = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            listurl.add(list.get(j).getPictureUrl());
        }
        banner.addBannerLifecycleObserver(this).setAdapter(new BannerImageLoader(listurl, 0)).setIndicator(new RectangleIndicator(getContext()));
        banner.setIndicatorRadius(0);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object object, int position) {
                // Clicks index into the same list that built the images, so positions match; links
                // containing carhelper go through pushMutual, and other clicks open the link, or
                // the picture URL when the link is empty.
                AdvertBean bean = list.get(position);
                if (bean != null) {
                    if (bean.getLink() != null && bean.getLink().contains("carhelper")) {
                        pushMutual();
                    } else {
                        String url = (!TextUtils.isEmpty(bean.getLink())) ? bean.getLink() : bean.getPictureUrl();
                        String title = bean.getTitle();
                        Reveal.getReveal().outterLink(url, title);
                    }
                }
            }
        });
        banner.start();
    }


    public void doDelete(final long id, final int position, final SecondBikeListAdapter adapter) {
        // Asks for confirmation first; only the OK button sends the delete, and the model is given
        // the adapter and position.
        MessageDialog.show((BaseActivity) getContext(), NowLanguage.getLanguageString("a_sy_index_zhuxiu_title"),
                NowLanguage.getLanguageString("a_sy_index_event_delete"),
                NowLanguage.getLanguageString("a_base_call_confirm"),
                NowLanguage.getLanguageString("a_base_call_cancel")).setOnOkButtonClickListener(new OnDialogButtonClickListener() {
            @Override
            public boolean onClick(BaseDialog baseDialog, View v) {
                Utils.log("doDelete===========" + position, 101);
                model.deleteEventsSecondBike(getContext(), id, position, adapter);
                return false;
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Reloads every section, including page 1 of the bikes; the refresh header closes after 2
        // seconds whether or not the replies have arrived.
        getData(true);
        refreshLayout.finishRefresh(2000);
    }

    /**
     * bool only affects the second-hand list (page 1 when true); every other request is sent on
     * each call, and requests that need a token skip themselves when logged out.
     */
    private void getData(boolean bool) {
        getBanner();
        getButtons();
        getAdvert();
        getAdvertPopup();
        getVipMessage();
        getHotProduct();
        getCredits();
        getSecondBike(bool);
        getCompanyEventsById(27, 29);
        getCompanyEventsById(28, 30);
        getCompanyEventsById(29, 31);
        getMotoConfig();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more only pages the second-hand bikes, and only after a 3 second delay; without a
        // login, getSecondBike finishes the footer at once.
        getSecondBike(false);
    }

    private void checkCameraPermiss() {
        // Asks for camera and storage together under PERMISSION_CAMERA; the rationale dialog is
        // shown only while at least one of the two is missing.
        AndPermission.with(this)
                .permission(Permission.CAMERA, Permission.STORAGE)
                .requestCode(PERMISSION_CAMERA)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        if (!hasCameraPermiss()) {
                            AndPermission.rationaleDialog(getContext(), rationale).show();
                        }
                    }
                })
                .start();
    }


    private boolean hasCameraPermiss() {
        // True only when both camera and storage are granted; the scanner is not opened with just
        // one.
        boolean hasPermissionCamera = AndPermission.hasPermission(getContext(), Permission.CAMERA);
        boolean hasPermissionStorage = AndPermission.hasPermission(getContext(), Permission.STORAGE);
        if (hasPermissionCamera && hasPermissionStorage) {
            return true;
        } else {
            return false;
        }
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Success is checked again against both permissions; if both are granted the scanner
            // opens, or login opens when there is no token, and a partial grant leads to the
            // settings dialog.
            if (requestCode == PERMISSION_CAMERA) {
                if (hasCameraPermiss()) {
                    if (!TextUtils.isEmpty(ConstantUrl.Token)) {
                        doScan();
                    } else {
                        Reveal.getReveal().startLogin();
                    }
                } else {
                    showDialog(PERMISSION_CAMERA);
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == PERMISSION_CAMERA) {
                // Any denial for this code leads to the settings dialog rather than a silent
                // return.
                showDialog(PERMISSION_CAMERA);
            }
        }
    };

    private void showDialog(int requestCode) {
        // The permission name is filled into the language string's format slot; for any code other
        // than PERMISSION_CAMERA it stays empty.
        String permissionName = "";
        if (requestCode == PERMISSION_CAMERA) {
            permissionName = NowLanguage.getLanguageString("a_base_request_camera_store");
        }

        AndPermission.defaultSettingDialog(getActivity(), requestCode)
                .setTitle(NowLanguage.getLanguageString("a_base_request_fail"))
                .setMessage(String.format(NowLanguage.getLanguageString("a_base_request_common"), permissionName))
                .setPositiveButton(NowLanguage.getLanguageString("a_base_request_again"))
                .show();
    }


    private void doScan() {
        // The scanner is started for a result with the beep turned off; onActivityResult reads the
        // codedContent extra.
        Intent intent = new Intent(getContext(), MyCaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(false);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }


    private void showCreditsDialog() {
        // Confirming closes the dialog and runs pushMutual, which opens the helper page; cancel,
        // or a tap outside, only closes it.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_call)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView dialog_title = (TextView) holder.getView(R.id.dialog_title);
                        TextView dialog_second_title = (TextView) holder.getView(R.id.dialog_second_title);
                        TextView dialog_confirm = (TextView) holder.getView(R.id.dialog_confirm);
                        TextView dialog_cancel = (TextView) holder.getView(R.id.dialog_cancel);
                        dialog_title.setText(NowLanguage.getLanguageString("a_sy_index_zhuxiu_title"));
                        dialog_second_title.setText(NowLanguage.getLanguageString("a_sy_index_zhuxiu_content"));
                        dialog_confirm.setText(NowLanguage.getLanguageString("a_sy_index_zhuxiu_enter"));
                        dialog_cancel.setText(NowLanguage.getLanguageString("a_base_call_cancel"));

                        dialog_confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                pushMutual();
                            }
                        });
                        dialog_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();

                            }
                        });
                    }
                })
                .setMargin(40)
                .setShowBottom(false)
                .setOutCancel(true)
                .show(getFragmentManager());
    }


    private void protocal() {
        // The ProtocalTag flag is set only by the agree button, so the dialog returns on each
        // start until the user agrees.
        boolean hasPrortoal = PrefUtils.getSingleton().getBoolean("ProtocalTag", false);
        if (hasPrortoal)
            return;
        NiceDialog.init()
                .setLayoutId(R.layout.protocol_dialog_layout)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView contentTitle = (TextView) holder.getView(R.id.contentTitle);
                        TextView contentTv = (TextView) holder.getView(R.id.contentTv);
                        TextView cancleTv = (TextView) holder.getView(R.id.cancleTv);
                        TextView confirmTv = (TextView) holder.getView(R.id.confirmTv);
                        contentTitle.setText(NowLanguage.getLanguageString("a_sy_index_zhuxiu_title"));
                        cancleTv.setText(NowLanguage.getLanguageString("a_sy_user_disagree"));
                        confirmTv.setText(NowLanguage.getLanguageString("a_sy_user_agree"));


                        String tips1 = NowLanguage.getLanguageString("a_sy_user_agreement1");
                        String tips2 = NowLanguage.getLanguageString("a_sy_user_agreement2");
                        String tips3 = NowLanguage.getLanguageString("a_sy_user_agreement3");
                        String tips4 = NowLanguage.getLanguageString("a_sy_user_agreement4");
                        String tips5 = NowLanguage.getLanguageString("a_sy_user_agreement5");
                        String tips6 = NowLanguage.getLanguageString("a_sy_user_agreement6");
                        String tips7 = NowLanguage.getLanguageString("a_sy_user_agreement7");
                        String tips8 = NowLanguage.getLanguageString("a_sy_user_agreement8");
                        String tips9 = NowLanguage.getLanguageString("a_sy_user_agreement9");
                        String tips10 = NowLanguage.getLanguageString("a_sy_user_agreement10");
                        String tips11 = NowLanguage.getLanguageString("a_sy_user_agreement1");

                        // The eleven language parts are joined into one text; the parts at
                        // positions 2, 4, 6, 8 and 10 become clickable spans, whose bounds are
                        // running sums of the earlier lengths.
                        String tips = tips1 + tips2 + tips3 + tips4 + tips5 + tips6 + tips7 + tips8 + tips9 + tips10 + tips11;
                        SpannableStringBuilder builder = new SpannableStringBuilder();
                        builder.append(tips);
                        // Example: if tips1 has 10 characters and tips2 has 6, the first span
                        // covers characters 10 to 16; each later span adds up every earlier part
                        // the same way.
                        int begin = tips1.length();
                        int total = begin + tips2.length();
                        builder.setSpan(new MyClickText(0), begin, total, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        int begin1 = tips1.length() + tips2.length() + tips3.length();
                        int total1 = begin1 + tips4.length();
                        builder.setSpan(new MyClickText(1), begin1, total1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        begin1 = tips1.length() + tips2.length() + tips3.length() + tips4.length() + tips5.length();
                        total1 = begin1 + tips6.length();
                        builder.setSpan(new MyClickText1(1), begin1, total1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        begin1 = tips1.length() + tips2.length() + tips3.length() + tips4.length() + tips5.length() + tips6.length() + tips7.length();
                        total1 = begin1 + tips8.length();
                        builder.setSpan(new MyClickText1(1), begin1, total1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        begin1 = tips1.length() + tips2.length() + tips3.length() + tips4.length() + tips5.length() + tips6.length() + tips7.length() + tips8.length() + tips9.length();
                        total1 = begin1 + tips10.length();
                        builder.setSpan(new MyClickText(1), begin1, total1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // LinkMovementMethod makes the spans respond to taps, and the transparent
                        // highlight hides the pressed-link colour.
                        contentTv.setMovementMethod(LinkMovementMethod.getInstance());
                        contentTv.setHighlightColor(getResources().getColor(R.color.color_transparent));
                        contentTv.setText(builder);
                        cancleTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                disagreeProtocal();
                            }
                        });
                        confirmTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The flag is saved before the rest, so the dialog will not
                                // return; then the application's deferred setup starts, and
                                // MainActivity asks for permissions unless the application flag
                                // checked here is set.
                                PrefUtils.getSingleton().set("ProtocalTag", true);
                                dialog.dismiss();
                                MyApplication.getMyApplication().lazyInitStart();
                                if (!MyApplication.isOppoXiaomi) {
                                    ((MainActivity) getActivity()).RequestPermission();
                                }
                            }
                        });

                    }
                })
                .setMargin(40)
                .setShowBottom(false)
                .setOutCancel(false)
                .show(getChildFragmentManager());
    }

    /**
     * 用户拒绝了协议的话，直接退出app，或者回到协议界面
     */
    private void disagreeProtocal() {
        // Both dialogs have outside cancel turned off, so one button must be pressed: one finishes
        // every activity tracked by ActivityCollector, and the other reopens the consent dialog,
        // which repeats until the user agrees or leaves.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_add_carnumber_hint)     //设置dialog布局文件
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setText(R.id.title, NowLanguage.getLanguageString("a_sy_index_user_refuse"));

                        TextView dialog_add_plate_number = (TextView) holder.getView(R.id.dialog_add_plate_number);
                        TextView dialog_cancel = (TextView) holder.getView(R.id.dialog_cancel);


                        dialog_add_plate_number.setText(NowLanguage.getLanguageString("a_sy_index_user_enter"));
                        dialog_cancel.setText(NowLanguage.getLanguageString("a_sy_index_user_cancel"));

                        dialog_add_plate_number.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                ActivityCollector.finishAll();
                            }
                        });
                        dialog_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                protocal();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setShowBottom(false)
                .setOutCancel(false)
                .show(getChildFragmentManager());
    }

}
