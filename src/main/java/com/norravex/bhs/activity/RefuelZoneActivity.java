/*
 * Shows a refuelling screen with five tabs, each backed by its own RefuelZoneFragment created with
 * an index from 1 to 5 the first time its tab is chosen, plus an advert banner and a tab strip
 * that can be collapsed. initData runs initView, which highlights the first tab, shows fragment 1,
 * asks for location permission, measures the strip and then requests a login and the banner
 * adverts. Tab clicks swap the visible fragment through selectFragment and record its index in
 * type, which the back button uses to forward goBack to that fragment. Advert results arrive
 * through loadData with request code 12, and a granted permission may start a one-shot AMap
 * location whose result is stored on the application.
 */
package com.norravex.bhs.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.base.IBaseView;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.beans.AdvertBean;
import com.norravex.bhs.beans.AdvertBody;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.model.UserLocation;
import com.norravex.bhs.network.model.HomeModel;
import com.norravex.bhs.other.BannerImageLoader;
import com.norravex.bhs.ui.wz.RefuelZoneFragment;
import com.norravex.bhs.util.DisplayUtils;
import com.norravex.bhs.util.Utils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 加油专区页面
 **/
public class RefuelZoneActivity extends NewBaseActivity implements IBaseView {

    /**
     * Tab labels; the selected tab gets its coloured background and the other four have theirs
     * cleared, in initView and in onClick.
     */
    @BindView(R.id.tuanyouTv)
    TextView tuanyouTv;

    @BindView(R.id.xiaojuTv)
    TextView xiaojuTv;

    @BindView(R.id.yijiayouTv)
    TextView yijiayouTv;

    @BindView(R.id.qiaopaiTv)
    TextView qiaopaiTv;

    @BindView(R.id.taobaoyouTv)
    TextView taobaoyouTv;

    /**
     * Advert carousel, started and stopped with the activity in onStart and onStop and destroyed
     * in onDestroy; those methods check it for null before use.
     */
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Tab strip that the openLayout toggle collapses to GONE and expands again.
     */
    @BindView(R.id.oilLayout)
    LinearLayout oilLayout;

    @BindView(R.id.openIv)
    ImageView openIv;

    @BindView(R.id.openLayout)
    RelativeLayout openLayout;

    /**
     * Rebuilt on every selectFragment call; hideFragment reads this field, so it must be assigned
     * before hideFragment runs.
     */
    private FragmentTransaction transaction;
    private FragmentManager fragmentManager;
    /**
     * Each tab fragment stays null until its tab is first selected, then is kept and only hidden
     * or shown, so a tab keeps its state across switches.
     */
    private Fragment tuanyou;//团油
    private Fragment xiaoju;//消聚
    private Fragment yijiaoyou;//壹加油
    private Fragment qiaopai;//翘派
    private Fragment taoyoubao;//淘油宝

    private HomeModel model;
    /**
     * Index of the visible tab, 1 to 5, starting at 1 to match the fragment shown in initView;
     * goBack dispatches on it.
     */
    private int type = 1;
    /**
     * Top margin given to openLayout while the strip is collapsed: the strip's height plus 16dp.
     * For example, a 120px strip on a density-2 screen gives 120 + 32 = 152.
     */
    private int height;//初始填充位置

    @Override
    public int getLayoutResId() {
        return R.layout.refuel_zone_activity_layout;
    }

    @Override
    public void initData() {

        initView();
    }

    private void initView() {

        model = new HomeModel();
        fragmentManager = getSupportFragmentManager();

        tuanyouTv.setBackgroundResource(R.drawable.bg_rule_tuanyou);
        xiaojuTv.setBackground(null);
        yijiayouTv.setBackground(null);
        qiaopaiTv.setBackground(null);
        taobaoyouTv.setBackground(null);
        setTitle(getLanguageString("a_web_tips"));

        // Tab 1 is shown before anything else runs, so its fragment exists whenever goBack runs
        // with the starting type of 1.
        selectFragment(1);
        requestPermissionsLocation();
        // Computed once here and reused every time the strip collapses.
        height = DisplayUtils.getHeight(oilLayout) + DisplayUtils.dp2px(this, 16f);

        getData();
    }

    /**
     * 根据传入的index参数来设置选中的tab页。
     */
    private void selectFragment(int index) {

        // hideFragment adds a hide for every fragment created so far to this same transaction, and
        // the chosen one is then added or shown, so only it is visible; an index outside 1 to 5
        // hides them all and shows none.
        transaction = fragmentManager.beginTransaction();
        hideFragment();

        switch (index) {
            case 1://团油
                if (tuanyou == null) {

                    tuanyou = RefuelZoneFragment.newInstance(1);
                    // On first selection the fragment is added to the m_content container; this
                    // class never looks fragments up by tag and keeps its own references instead.
                    transaction.add(R.id.m_content, tuanyou, "indexFragment");
                } else {

                    transaction.show(tuanyou);
                }
                break;

            case 2://消聚
                if (xiaoju == null) {

                    xiaoju = RefuelZoneFragment.newInstance(2);
                    transaction.add(R.id.m_content, xiaoju, "FindFragment");
                } else {

                    transaction.show(xiaoju);
                }
                break;

            case 3://壹加油
                if (yijiaoyou == null) {

                    yijiaoyou = RefuelZoneFragment.newInstance(3);
                    transaction.add(R.id.m_content, yijiaoyou, "FindFragment");
                } else {

                    transaction.show(yijiaoyou);
                }
                break;

            case 4://翘派
                if (qiaopai == null) {

                    qiaopai = RefuelZoneFragment.newInstance(4);
                    transaction.add(R.id.m_content, qiaopai, "FindFragment");
                } else {

                    transaction.show(qiaopai);
                }
                break;

            case 5://淘油宝
                if (taoyoubao == null) {

                    taoyoubao = RefuelZoneFragment.newInstance(5);
                    transaction.add(R.id.m_content, taoyoubao, "FindFragment");
                } else {

                    transaction.show(taoyoubao);
                }
                break;
        }
        // commitAllowingStateLoss does not throw if the activity state was already saved, at the
        // cost of the change being lost on restore; executePendingTransactions then applies it at
        // once instead of on a later main-thread pass.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /**
     * 将所有的Fragment都置为隐藏状态
     */
    private void hideFragment() {

        // Fragments not yet created are skipped, since there is nothing to hide.
        if (tuanyou != null) {
            transaction.hide(tuanyou);
        }
        if (xiaoju != null) {
            transaction.hide(xiaoju);
        }
        if (yijiaoyou != null) {
            transaction.hide(yijiaoyou);
        }
        if (qiaopai != null) {
            transaction.hide(qiaopai);
        }
        if (taoyoubao != null) {
            transaction.hide(taoyoubao);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Resumes carousel autoplay when the activity becomes visible; onStop pauses it again.
        if (banner != null) {
            banner.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (banner != null) {
            banner.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (banner != null) {
            banner.destroy();
        }

        // Same release as releaseLocation; the null check covers the location callback having
        // already released the client, or location never having started.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    /**
     * 获取数据
     */
    private void getData() {

        // Starts a login through MainActivity only when no token is held.
        loginFch();  //返利登录

        getBanner();
    }

    private void getBanner() {

        AdvertBody advertBody = new AdvertBody();
        List<String> strings = new ArrayList<>();
        // Advert position code requested; the response is matched back by request code 12 in
        // setData.
        strings.add("app_advert_oil");
        advertBody.setCodeList(strings);

        // The result arrives later through loadData or errorData, since this activity is passed as
        // the IBaseView.
        model.getAdvert(this, advertBody, this, 12);
    }

    private static final int PERMISSION_LOCATION = 1001;
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Re-checks the permission even in the success callback; if it is still missing, the
            // settings dialog is shown instead of locating.
            if (requestCode == PERMISSION_LOCATION) {
                //获得权限
                if (AndPermission.hasPermission(RefuelZoneActivity.this, Permission.LOCATION)) {
                    //有位置权限
                    if (MainActivity.Lat == null || MainActivity.Lat.doubleValue() == 0.0) {
                        // Locates only when no latitude is known yet, treating a null or 0.0
                        // MainActivity.Lat as unknown.
                        doLocation();
                    }
                } else {
                    showLocDialog();
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            //拒绝权限
            if (requestCode == PERMISSION_LOCATION) {
                // Denial leads to the settings dialog, which reuses the same request code.
                showLocDialog();
            }
        }
    };

    private void requestPermissionsLocation() {
        // The callback receives the grant or denial for PERMISSION_LOCATION, and the rationale
        // listener shows its dialog only while the permission is not yet held.
        AndPermission.with(this)
                .permission(Permission.LOCATION)
                .requestCode(PERMISSION_LOCATION)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        if (!AndPermission.hasPermission(RefuelZoneActivity.this, Permission.LOCATION)) {
                            AndPermission.rationaleDialog(RefuelZoneActivity.this, rationale).show();
                        }
                    }
                })
                .start();
    }

    /***
     * 高德地图定位
     */
    private AMapLocationClient mLocationClient;
    /**
     * Lets the location be stored only once per activity, even if more callbacks arrive before the
     * client is released.
     */
    boolean isFirstLoc = true;

    private void loginFch() {
        // An empty or null token starts a login; without a MainActivity instance nothing happens
        // and the page goes on without it.
        if (TextUtils.isEmpty(ConstantUrl.fchToken)) {
            if (MainActivity.getInstance() != null) {
                //需要重新登陆
                MainActivity.getInstance().fchLogin();
            }
        }
    }

    /***
     * 位置没有权限加载
     */
    private void showLocDialog() {
        String result = getLanguageString("a_base_request_location");
        // The message template gets one argument, the location-permission label, through
        // String.format.
        AndPermission.defaultSettingDialog(this, PERMISSION_LOCATION)
                .setTitle(getLanguageString("a_base_request_fail"))
                .setMessage(String.format(getLanguageString("a_base_request_common"), result))
                .setPositiveButton(getLanguageString("a_base_request_again"))
                .show();
    }

    @Override
    @OnClick({R.id.tuanyouTv, R.id.xiaojuTv, R.id.yijiayouTv, R.id.qiaopaiTv, R.id.taobaoyouTv, R.id.openLayout, R.id.backkey})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backkey://返回
                goBack();
                break;
            case R.id.openLayout://收起
                // Collapse: the slide-out animation starts, the strip goes GONE and the toggle's
                // top margin becomes height (strip height plus 16dp), so inside its LinearLayout
                // parent the toggle keeps the same position the strip used to give it.
                if (oilLayout.getVisibility() == View.VISIBLE) {

                    Animation animationOpen = AnimationUtils.loadAnimation(this, R.anim.anim_left_out); //点击后加载动画
                    oilLayout.startAnimation(animationOpen);

                    openIv.setImageResource(R.mipmap.open_icon);
                    oilLayout.setVisibility(View.GONE);

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) openLayout.getLayoutParams();//获取Layout的布局参数
                    params.topMargin = height;
                    openLayout.setLayoutParams(params);
                } else {

                    // Expand: the strip comes back and the margin returns to 16dp, since the strip
                    // again supplies the rest of the offset.
                    Animation animationClose = AnimationUtils.loadAnimation(this, R.anim.anim_left_in); //点击后加载动画
                    oilLayout.startAnimation(animationClose);

                    oilLayout.setVisibility(View.VISIBLE);
                    openIv.setImageResource(R.mipmap.close_icon);

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) openLayout.getLayoutParams();//获取Layout的布局参数
                    params.topMargin = DisplayUtils.dp2px(this, 16f);
                    openLayout.setLayoutParams(params);
                }
                break;
            case R.id.tuanyouTv://团油
                // Each tab case swaps the fragment first and then records type, so type always
                // names a fragment that has been created.
                selectFragment(1);
                type = 1;

                tuanyouTv.setBackgroundResource(R.drawable.bg_rule_tuanyou);
                xiaojuTv.setBackground(null);
                yijiayouTv.setBackground(null);
                qiaopaiTv.setBackground(null);
                taobaoyouTv.setBackground(null);
                break;
            case R.id.xiaojuTv://消聚
                selectFragment(2);
                type = 2;

                tuanyouTv.setBackground(null);
                xiaojuTv.setBackgroundResource(R.drawable.bg_rule_xiaoju);
                yijiayouTv.setBackground(null);
                qiaopaiTv.setBackground(null);
                taobaoyouTv.setBackground(null);
                break;
            case R.id.yijiayouTv://壹加油
                selectFragment(3);
                type = 3;

                tuanyouTv.setBackground(null);
                xiaojuTv.setBackground(null);
                yijiayouTv.setBackgroundResource(R.drawable.bg_rule_yijiayou);
                qiaopaiTv.setBackground(null);
                taobaoyouTv.setBackground(null);
                break;
            case R.id.qiaopaiTv://翘派
                selectFragment(4);
                type = 4;

                tuanyouTv.setBackground(null);
                xiaojuTv.setBackground(null);
                yijiayouTv.setBackground(null);
                qiaopaiTv.setBackgroundResource(R.drawable.bg_rule_yijiayou);
                taobaoyouTv.setBackground(null);
                break;
            case R.id.taobaoyouTv://淘油宝
                selectFragment(5);
                type = 5;

                tuanyouTv.setBackground(null);
                xiaojuTv.setBackground(null);
                yijiayouTv.setBackground(null);
                qiaopaiTv.setBackground(null);
                taobaoyouTv.setBackgroundResource(R.drawable.bg_rule_taoyoubao);
                break;
        }
    }

    /**
     * Forwards back navigation to the visible tab's fragment; the cast relies on every tab
     * fragment being a RefuelZoneFragment, as selectFragment creates them.
     */
    private void goBack() {

        if (type == 1) {

            ((RefuelZoneFragment) tuanyou).goBack();
        } else if (type == 2) {

            ((RefuelZoneFragment) xiaoju).goBack();
        } else if (type == 3) {

            ((RefuelZoneFragment) yijiaoyou).goBack();
        } else if (type == 4) {

            ((RefuelZoneFragment) qiaopai).goBack();
        } else if (type == 5) {

            ((RefuelZoneFragment) taoyoubao).goBack();
        }
    }

    @Override
    public void loadData(Object o, int code) {
        setData(o, code);
    }

    /**
     * Errors are ignored, so a failed advert request leaves the banner's visibility as the layout
     * set it.
     */
    @Override
    public void errorData(String msg) {

    }

    private void setData(Object o, int code) {

        // Only the banner request, code 12, is handled and results with any other code are
        // dropped; the cast relies on the model delivering a List of AdvertBean for this code.
        if (code == 12) {
            banner.setVisibility(View.VISIBLE);
            setBanner((List<AdvertBean>) o);
        }
    }

    @Override
    public void setLoading() {

    }

    @Override
    public void hideLodaing() {

    }

    private void setBanner(List<AdvertBean> list) {

        // One image URL per advert in list order, so carousel position i maps back to list.get(i)
        // in the click handler.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            strings.add(list.get(i).getPictureUrl());
        }

        // The lifecycle observer ties the carousel to this activity on top of the explicit start
        // and stop calls.
        banner.addBannerLifecycleObserver(this)
                .setAdapter(new BannerImageLoader(strings, 0))
                .setIndicator(new CircleIndicator(this));

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {

                AdvertBean item = list.get(position);
                String url = item.getLink();
                String title = item.getTitle();
                // Adverts without a title do nothing on click; the link opens, with its title,
                // only when a title is present.
                if (!TextUtils.isEmpty(title)) {
                    Reveal.getReveal().outterLink(url, title);
                }
            }
        });

        banner.start();
    }

    public void doLocation() {
        Utils.log("高德定位初始化开始", 101);
        try {
            // The listener and options are set before startLocation, so the first result reaches
            // the listener and the chosen options apply.
            mLocationClient = new AMapLocationClient(this);


            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {
                    Utils.log("高德定位结果: " + location, 101);
                    if (location == null) {
                        return;
                    }

                    if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        //定位成功
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();

                        Utils.log("高德定位成功: 纬度=" + latitude + ", 经度=" + longitude, 101);

                        // 只需要定位一次，定位成功后停止
                        if (isFirstLoc && location.getCity() != null) {
                            isFirstLoc = false;

                            UserLocation locationBean = new UserLocation();
                            locationBean.setProvince(location.getProvince());
                            // BigDecimal.valueOf uses the double's shortest decimal string, so
                            // 31.2304 stays 31.2304 rather than picking up binary rounding digits.
                            locationBean.setLat(BigDecimal.valueOf(latitude));
                            locationBean.setLng(BigDecimal.valueOf(longitude));
                            locationBean.setAddress(location.getAddress());
                            locationBean.setCity(location.getCity());
                            locationBean.setDistrict(location.getDistrict());
                            // The city is used as the display name as well.
                            locationBean.setName(location.getCity());

                            AichebaoApplication.setUserLocation(locationBean);

                            // 定位成功后停止定位
                            if (mLocationClient != null) {
                                mLocationClient.stopLocation();
                                mLocationClient.onDestroy();
                                mLocationClient = null;

                            }
                        }
                    } else {
                        Utils.log("高德定位失败，错误码: " + location.getErrorCode() + ", 错误信息: " + location.getErrorInfo(), 101);
                    }
                }
            });

            // 配置定位参数
            AMapLocationClientOption mOption = new AMapLocationClientOption();
            mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);  // 高精度模式
            mOption.setOnceLocation(true);  // 单次定位
            mOption.setNeedAddress(true);  // 需要地址信息
            mOption.setMockEnable(false);  // 不模拟定位
            mOption.setHttpTimeOut(20000L);  // 网络请求超时时间20秒

            mLocationClient.setLocationOption(mOption);
            mLocationClient.startLocation();  // 启动定位
        } catch (Exception e) {
            // Any exception during setup is logged and swallowed, so the page goes on without a
            // location.
            Utils.log("高德定位初始化异常: " + e.getMessage(), 101);

        }
    }


    /**
     * Like onDestroy(), this stops the client and calls onDestroy() on it.
     */
    public void releaseLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

}
