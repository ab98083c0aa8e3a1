/*
 * Runs the app's main screen: a five-tab bottom bar whose selection swaps one of five lazily
 * created fragments, a bound MyService for logins, and the listener for incoming IM messages,
 * location fixes and several EventBus events. onCreate must run initService and initModel before
 * selectFragment, updateLanguage and updateCommunity, because those later steps use
 * fragmentManager and mRenewInfoModel, which are assigned there. When a token exists, startup
 * fetches the renewal reminder, push tags and an installed-app report. Later RefreshLoginEvent,
 * CarInfoEvent, DeleteCarEvent, AgainLogin and BaseEvent posts repeat or extend that work.
 * Location runs once through the AMap client and is stored on AichebaoApplication, and the
 * language pack is re-downloaded when its version changes.
 */
package com.norravex.bhs.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.MyApplication;
import com.norravex.bhs.MyService;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.account.NewLoginActivity;
import com.norravex.bhs.activity.order.OrderInfoXiaoshiguActivity;
import com.norravex.bhs.activity.personal.RenewIcbActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.beans.MotoJQXOrderTipsBean;
import com.norravex.bhs.beans.RenewInfoBeans;
import com.norravex.bhs.beans.TagsDB;
import com.norravex.bhs.beans.UserBeans;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.controller.NetworkController;
import com.norravex.bhs.event.AgainLogin;
import com.norravex.bhs.event.BaseEvent;
import com.norravex.bhs.event.CarInfoEvent;
import com.norravex.bhs.event.DeleteCarEvent;
import com.norravex.bhs.event.RefreshLoginEvent;
import com.norravex.bhs.fragment.CarProtectFragment;
import com.norravex.bhs.fragment.FindFragment;
import com.norravex.bhs.fragment.IndexFragment;
import com.norravex.bhs.fragment.MessageFragment;
import com.norravex.bhs.fragment.MyFragment;
import com.norravex.bhs.language.FileLanguage;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.language.bean.LanguageBeans;
import com.norravex.bhs.language.listener.LanguageBagListener;
import com.norravex.bhs.language.listener.LanguageVersionListener;
import com.norravex.bhs.listener.PermissionsListener;
import com.norravex.bhs.listener.RenewInfoListener;
import com.norravex.bhs.listener.UserBeansListener;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.ChatGroupMsg;
import com.norravex.bhs.model.ChatMsg;
import com.norravex.bhs.model.PushMessage;
import com.norravex.bhs.model.User;
import com.norravex.bhs.model.UserDevice;
import com.norravex.bhs.model.UserLocation;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.model.RenewInfoModel;
import com.norravex.bhs.network.model.UserBeansModel;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.sputils.SpCarset;
import com.norravex.bhs.sputils.SpLanguage;
import com.norravex.bhs.ui.FriendsNewActivity;
import com.norravex.bhs.ui.ImGroupChatActivity;
import com.norravex.bhs.ui.ImUserChatActivity;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.AppJumpUtil;
import com.norravex.bhs.utils.JsonUtils;
import com.norravex.bhs.utils.MsgHelper;
import com.norravex.bhs.utils.NotificationUtils;
import com.norravex.bhs.utils.UserManager;
import com.norravex.bhs.widget.MainTabItemView;
import com.norravex.bhs.widget.MyAlertDialog;
import com.norravex.bhs.widget.dialog.BaseNiceDialog;
import com.norravex.bhs.widget.dialog.NiceDialog;
import com.norravex.bhs.widget.dialog.ViewConvertListener;
import com.norravex.bhs.widget.dialog.ViewHolder;
import com.kongzue.dialog.interfaces.OnNotificationClickListener;
import com.kongzue.dialog.v3.Notification;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.xiaomi.mimc.MIMCGroupMessage;
import com.xiaomi.mimc.MIMCMessage;
import com.xiaomi.mimc.MIMCOnlineMessageAck;
import com.xiaomi.mimc.MIMCServerAck;
import com.xiaomi.mimc.common.MIMCConstant;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.SimpleTabItemSelectedListener;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the permission, user-info, renewal, IM-message and location callbacks itself, so the
 * models, UserManager and the location client call back into this single instance.
 */
public class MainActivity extends BaseActivity
        implements PermissionsListener, UserBeansListener, RenewInfoListener, UserManager.OnHandleMIMCMsgListener, AMapLocationListener {

    /**
     * Set in onCreate and returned by getInstance, so it is null until the first onCreate has run.
     */
    private static MainActivity mainActivity;
    /**
     * Read from the launching intent in onCreate and handed to NotificationUtils.openPushActivity
     * once the "ImLoginedTag" event arrives.
     */
    public static PushMessage pushMessage;
    private FragmentManager fragmentManager;
    /**
     * Each of the five fragment fields stays null until its tab is first selected; hideFragment
     * skips the null ones.
     */
    private Fragment indexFragment;
    private Fragment findFragment;
    private Fragment carFragment;
    private Fragment messageFragment;
    private Fragment myFragment;
    /**
     * Replaced on every selectFragment call; hideFragment works on this field, so it may only run
     * after beginTransaction has assigned it.
     */
    private FragmentTransaction transaction;
    //底部导航
    private PageNavigationView main_page_naviga;
    private BaseTabItem tab1;
    private NavigationController navigationController;
    private UserBeansModel model;

    /**
     * Time of the last Back press that showed the exit toast; it starts at zero, so the first
     * press always shows the toast.
     */
    private long mExitTime;

    public static Double Lng = 0.0;
    public static Double Lat = 0.0;

    /**
     * Holds the bottom-bar index, not the fragment position; selectFragment converts it when the
     * car-fans tab is hidden.
     */
    private int selindex = 0;

    private RenewInfoModel mRenewInfoModel;
    /**
     * First entry of the renewal list, read later by the reminder dialog's confirm button.
     */
    private RenewInfoBeans mRenewInfoBeans;

    /**
     * The fourth tab item, kept so setTabNumber can toggle its message badge.
     */
    private BaseTabItem tab3;
    /**
     * Null until the service connects, and null again after a disconnect or onDestroy; every
     * caller checks it before use.
     */
    private MyService myService;
    private ServiceConnection conn;
    /**
     * Counts relogin attempts made from onHandleStatusChanged; InitIm resets it to zero and the
     * cap is 10.
     */
    private int imLoginTimes;

    private AMapLocationClient locationClient;
    /**
     * When true, onLocationChanged stops the client after the first result, whether that result
     * succeeded or failed.
     */
    private boolean isNeedStopAfterFirstFix = true; // 首次定位后是否自动停止

    public static MainActivity getInstance() {

        return mainActivity;
    }

    /*登陆弹出窗*/
    private MyAlertDialog dialog;
    /**
     * True while the relogin dialog is on screen; addMotoTips returns early while it is set, and
     * onCreate and the dialog's button reset it.
     */
    public static boolean islogoutToMTJQX = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mainActivity = MainActivity.this;
        // Taken before the layout is built so it is ready for the BaseEvent handler, whenever the
        // IM login event fires.
        pushMessage = (PushMessage) getIntent().getSerializableExtra("pushMessage");

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The service is bound and the models are created before any fragment work, because
        // initModel assigns fragmentManager, which selectFragment needs on the next lines.
        initService();
        initModel();//执行加载

        main_page_naviga = (PageNavigationView) findViewById(R.id.main_page_naviga);
        // Read only once and captured by the tab listener, so a later change to this setting takes
        // effect only after the activity is recreated.
        final boolean showCarFans = SpCarset.getShowCheyou(this);

        // Shows the first fragment (selindex starts at 0) before the bar is built, so the home
        // page is visible without waiting for a tab event.
        selectFragment(selindex, showCarFans);
        //未选中  选中
        tab1 = newItem(R.mipmap.icon_find, R.mipmap.icon_finds, NowLanguage.getLanguageString("a_sy_tab_cy"));
        tab3 = newItem(R.mipmap.icon_service, R.mipmap.icon_services, NowLanguage.getLanguageString("a_sy_tab_xx"));

        navigationController = main_page_naviga.custom()
                .addItem(newItem(R.mipmap.icon_homepage, R.mipmap.icon_homepages, NowLanguage.getLanguageString("a_sy_tab_sy")))
                .addItem(tab1)
                .addItem(newItem(R.mipmap.iprotectcar_unselected_icon, R.mipmap.iprotectcar_selected_icon, NowLanguage.getLanguageString("a_sy_tab_icb")))
                .addItem(tab3)
                .addItem(newItem(R.mipmap.icon_percenter, R.mipmap.icon_percenters, NowLanguage.getLanguageString("a_sy_tab_wd")))
                .build();
        // Each tab tap stores the new index and swaps fragments; the index is the visible
        // position, which shifts once tab 1 is removed.
        navigationController.addSimpleTabItemSelectedListener(new SimpleTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                selindex = index;
                selectFragment(index, showCarFans);
            }
        });
        //是否展示车友
        if (!showCarFans) {
            // Removes the second tab. Visible indices above 0 then sit one below their fragment
            // positions, which selectFragment corrects by adding 1.
            navigationController.removeItem(1);
        }
        // On the isOppoXiaomi path, location starts only if permission is already granted, and no
        // prompt is shown; otherwise the user is asked for the permission once the stored privacy
        // consent is true.
        if (MyApplication.isOppoXiaomi) {
            initDoLoacation();
        } else {
            boolean isFlag = PrefUtils.getSingleton().getBoolean("ProtocalTag", false);
            Utils.log("初始化mainactivity:isFlag:" + isFlag, 101);
            if (isFlag) {
                //请求定位权限
                RequestPermission();
            }
        }
        islogoutToMTJQX = false;

        // Views removed from llRoot (the moto tip cards) shrink, fade and slide 400 px to the
        // right over 500 ms instead of vanishing at once.
        LayoutTransition mTransition = new LayoutTransition();
        mTransition.setAnimator(LayoutTransition.DISAPPEARING, getDisappearingAnimation());
        mTransition.setDuration(LayoutTransition.DISAPPEARING, 500);
        llRoot.setLayoutTransition(mTransition);

        //语言包版本更新
        updateLanguage();
        //社区
        updateCommunity();
    }

    /**
     * The animators are created with null targets; LayoutTransition sets each disappearing child
     * as the target when it runs them.
     */
    private Animator getDisappearingAnimation() {
        AnimatorSet disappearingAnim = new AnimatorSet();
        disappearingAnim.playTogether(
                ObjectAnimator.ofFloat(null, "ScaleX", 1f, 0f),
                ObjectAnimator.ofFloat(null, "ScaleY", 1f, 0f),
                ObjectAnimator.ofFloat(null, "Alpha", 1f, 0f),
                ObjectAnimator.ofFloat(null, "translationX", 0f, 400f)
        );
        return disappearingAnim;
    }

    //oppo小米定位
    private void initDoLoacation() {
        Utils.log("定位权限1:是否有定位:" + AichebaoApplication.getUserLocation().getLat().doubleValue(), 101);
        // A stored latitude other than 0.0 counts as an existing fix, so the method returns and no
        // new location request is made.
        if (AichebaoApplication.getUserLocation().getLat().doubleValue() != 0.0) return;
        boolean isFlag = PrefUtils.getSingleton().getBoolean("ProtocalTag", false);
        Utils.log("定位权限2:是否同意隐私协议:" + isFlag, 101);
        if (isFlag) {
            //检查定位权限
            boolean isPermission = checkPermission2(MainActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
            Utils.log("定位权限4:是否有定位权限:" + isPermission, 101);
            if (isPermission) {
                doLocation();
            }
        }
    }


    /**
     * Stops at the first permission that is not granted and returns false; an empty array returns
     * true.
     */
    public boolean checkPermission2(Context context, String[] strings) {
        boolean hasPermission = true;
        for (String permission : strings) {
            if (context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                Log.w("TAG", "required permission not granted . permission = " + permission);
                hasPermission = false;
                break;
            }
        }
        return hasPermission;
    }

    /**
     * requestEachCombined emits one combined result that is granted only if every listed
     * permission was granted; a denial does nothing.
     */
    public void RequestPermission() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(permissions -> {
                    if (permissions.granted) {
                        // 已经获取权限
                        doLocation();
                    }
                });
    }

    /**
     * Assigns fragmentManager, which selectFragment depends on. The network requests are skipped
     * while ConstantUrl.Token is empty; the RefreshLoginEvent handlers repeat them after login.
     */
    private void initModel() {
        fragmentManager = getSupportFragmentManager();

        model = new UserBeansModel();
        mRenewInfoModel = new RenewInfoModel();
        //用户还未登陆，先不请求
        if (!TextUtils.isEmpty(ConstantUrl.Token)) {
            mRenewInfoModel.getRenewInfo(MainActivity.this, this);
            getTags();
            getAppInstall();
        }
    }

    /**
     * BIND_AUTO_CREATE starts MyService if it is not running. The binder is cast to
     * MyService.MyBinder to reach the instance that fchLogin, shopLogin, ImLogin and setRefresh
     * call.
     */
    private void initService() {
        conn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                MyService.MyBinder binder = (MyService.MyBinder) service;
                myService = binder.getService(); //获取到service对象
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                myService = null;
            }
        };
        Intent intent = new Intent(MainActivity.this, MyService.class);
        bindService(intent, conn, Context.BIND_AUTO_CREATE);
    }

    /**
     * Runs only after privacy consent. It uploads the JPush registration ID with the model string
     * "Android"; the response is only logged and parsed, and errors are only logged.
     */
    public void updateUserDevice() {
        Utils.log("初始化:极光updateUserDevice", 101);
        boolean isFlag = PrefUtils.getSingleton().getBoolean("ProtocalTag", false);
        if (isFlag) {
            String deviceToken = JPushInterface.getRegistrationID(AichebaoApplication.getContext());
            UserDevice userDevice = new UserDevice();
            userDevice.setDeviceToken(deviceToken);
            userDevice.setMobileModel("Android");
            NetworkController.updateUserDevice(userDevice, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Utils.log("uploadDevice error=========" + e.getMessage(), 101);
                }

                @Override
                public void onResponse(String response, int id) {
                    Utils.log("uploadDevice resp=========" + response, 101);
                    Type type = new TypeToken<BaseResponse<User>>() {
                    }.getType();
                    BaseResponse<User> baseResponse = JsonUtils.fromJson(response, type);
                }
            });

        }
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({})
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onPermissionClick() {
    }


    /**
     * Hides every existing fragment, then either adds the selected one under its tag on first use
     * or shows it again, all in one transaction. The analytics event fires on each selection of
     * positions 1 to 4, but for position 0 only when the fragment is shown again.
     * executePendingTransactions applies the commit at once, so the fragment exists when this
     * method returns.
     */
    private void selectFragment(int position, boolean showCarFans) {
        transaction = fragmentManager.beginTransaction();
        hideFragment();
        int newposition = position;
        // Example with car fans hidden: the visible tabs are home, insurance, message and mine, so
        // tapping index 2 gives position 3, which is MessageFragment. Index 0 stays 0.
        if (!showCarFans && position > 0) {
            newposition = newposition + 1;//为了兼容车友栏位隐藏
        }
        switch (newposition) {
            case 0:
                if (indexFragment == null) {
                    indexFragment = new IndexFragment();
                    transaction.add(R.id.main_fragment, indexFragment, "indexFragment");
                } else {
                    transaction.show(indexFragment);//显示
                    Utils.log("百度统计点击首页 ============", 101);
                    StatService.onEvent(this, "D5", "onclick", 1);
                }
                break;
            case 1:
                //车友
                StatService.onEvent(this, "D6", "onclick", 1);
                if (findFragment == null) {
                    findFragment = new FindFragment();
                    transaction.add(R.id.main_fragment, findFragment, "FindFragment");
                } else {
                    transaction.show(findFragment);
                }
                break;
            case 2:
                //车险
                StatService.onEvent(this, "D7", "onclick", 1);
                if (carFragment == null) {
                    carFragment = new CarProtectFragment();
                    transaction.add(R.id.main_fragment, carFragment, "carFragment");
                } else {
                    transaction.show(carFragment);
                }
                break;
            case 3:
                //消息
                StatService.onEvent(this, "D8", "onclick", 1);
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    transaction.add(R.id.main_fragment, messageFragment, "MessageFragment");
                } else {
                    transaction.show(messageFragment);
                }
                break;
            case 4:
                //我的
                StatService.onEvent(this, "D9", "onclick", 1);
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    transaction.add(R.id.main_fragment, myFragment, "personalCenterFragment");
                } else {
                    transaction.show(myFragment);
                }
                break;
        }
        // commitAllowingStateLoss does not throw when this runs after the activity state has been
        // saved.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    /**
     * 隐藏Fragment
     */
    private void hideFragment() {
        if (indexFragment != null) {
            transaction.hide(indexFragment);
        }
        if (findFragment != null) {
            transaction.hide(findFragment);
        }
        if (carFragment != null) {
            transaction.hide(carFragment);
        }
        if (messageFragment != null) {
            transaction.hide(messageFragment);
        }
        if (myFragment != null) {
            transaction.hide(myFragment);
        }
    }

    /**
     * Fetches push tags on the IO scheduler and handles them on the main thread, tied to the
     * activity lifecycle. Only a successful, non-empty list reaches setTags; errors are ignored.
     */
    private void getTags() {
        Observer<TagsDB> observer = new Observer<TagsDB>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(TagsDB tagsDB) {
                if (tagsDB.isStatus()) {
                    if (tagsDB.getData().size() > 0) {
                        setTags(tagsDB);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        };
        RetrofitHelper.getFindApi().getPushTagApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * Copying into a HashSet removes duplicate tags before they are handed to JPush with sequence
     * 3. Nothing is sent until privacy consent is stored.
     */
    private void setTags(TagsDB tagsDB) {
        Set<String> set = new HashSet<>();
        List<String> tags = tagsDB.getData();
        for (String s : tags) {
            set.add(s);
        }
        Utils.log("初始化:极光setTags", 101);
        boolean isFlag = PrefUtils.getSingleton().getBoolean("ProtocalTag", false);
        if (isFlag) {
            JPushInterface.setTags(MainActivity.this, 3, set);
        }
    }


    /**
     * Each server string is parsed as a JSON object whose "android" field is a package name, and
     * the result is recorded as "name:true" or "name:false" according to whether that package is
     * installed. For example, an installed "a.b" adds "a.b:true". The whole array is posted
     * through model. A JSONException in any entry skips the post entirely.
     */
    private void getAppInstall() {
        ErrorSubscribe<BaseNewData<List<String>>> subscribe = new ErrorSubscribe<BaseNewData<List<String>>>(MainActivity.this) {

            @Override
            public void onNext(BaseNewData<List<String>> listBaseBean) {
                if (listBaseBean != null && listBaseBean.isStatus() == true && listBaseBean.getData() != null && listBaseBean.getData().size() > 0) {
                    List<String> list = listBaseBean.getData();
                    try {
                        JsonArray jsonArray = new JsonArray();
                        for (int i = 0; i < list.size(); i++) {
                            JSONObject jsonObject = new JSONObject(list.get(i));
                            String android = jsonObject.optString("android");
                            boolean isInstall = AppJumpUtil.isAppInstalled(MainActivity.this, android);
                            Utils.log("检查包名：是否有该包名：" + android + "  boolean:" + isInstall, 101);
                            String pandings = android + ":" + isInstall;
                            jsonArray.add(pandings);
                        }
                        if (model != null) {
                            model.postActivity2022(MainActivity.this, jsonArray.toString());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void getErrorMessge(String msg) {
                Utils.log("getActivity2022getError失败：" + msg, 101);
            }

            @Override
            public void onError(Throwable e) {
                Utils.log("getActivity2022onError失败：" + e.toString(), 101);
            }
        };

        RetrofitHelper.getOrderApi()
                .getActivity2022()
                .compose(this.<BaseNewData<List<String>>>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscribe);
    }

    /**
     * This method and setRefreshLogin both subscribe to RefreshLoginEvent. Together they re-fetch
     * tags, run the service login, redo the install report and reload renewal info after a login.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefresh(RefreshLoginEvent refreshLoginEvent) {
        getTags();
        if (myService != null) {
            myService.login();
        }
        getAppInstall();
    }

    /**
     * Creates the renewal model if it is missing before reloading renewal info, which leads to
     * succesRenewInfo and possibly the reminder dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefreshLogin(RefreshLoginEvent refreshLoginEvent) {
        if (mRenewInfoModel == null) {
            mRenewInfoModel = new RenewInfoModel();
        }
        mRenewInfoModel.getRenewInfo(MainActivity.this, this);
    }

    /**
     * Reloads the user info after a car is deleted; the result arrives in succes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCarInfo(DeleteCarEvent deleteCarEvent) {
        model.getUserBeans(MainActivity.this, this);
    }

    /**
     * Back must be pressed twice within 2000 ms to finish. For example, a press at t=10000 shows
     * the toast and stores 10000; a press at 11500 differs by 1500, so the activity finishes,
     * while a press at 12500 would show the toast again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /*行为所对应的执行事件 keyCode=4的情况是Back操作*/
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            //需要处理的事件内容
            if (System.currentTimeMillis() - mExitTime > 2000) {
                ToastUtils.show(NowLanguage.getLanguageString("a_sy_exit"));
                mExitTime = System.currentTimeMillis();
            } else {
                finish();
                return true;
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Also stops and destroys the location client and logs out and destroys the IM user.
     * Exceptions from those calls are swallowed, so each later step is skipped but onDestroy still
     * returns normally.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding happens whenever a connection was registered. Clearing myService first
        // stops the other methods from calling into the service.
        if (conn != null) {
            myService = null;
            unbindService(conn);
        }
        try {
            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient.onDestroy();
                locationClient = null;
            }
            if (UserManager.getInstance().getMIMCUser() != null) {
                UserManager.getInstance().getMIMCUser().logout();
                UserManager.getInstance().getMIMCUser().destroy();
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Stores the user data as JSON under "user_beans", updates the in-memory copy, and, only after
     * privacy consent, sets the JPush alias to the user id with sequence 1.
     */
    @Override
    public void succes(UserBeans.DataBean dataBean) {
        PrefUtils.getSingleton().set("user_beans", new Gson().toJson(dataBean));
        UserBeansUtils.getInstance().updateDataBean(dataBean);
        Utils.log("初始化:极光setAlias", 101);
        boolean isFlag = PrefUtils.getSingleton().getBoolean("ProtocalTag", false);
        if (isFlag) {
            JPushInterface.setAlias(MainActivity.this, 1, dataBean.getId());
        }
    }

    /**
     * Reloads the user info whenever car info changes, in the same way as changeCarInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCar(CarInfoEvent carInfoEvent) {
        model.getUserBeans(MainActivity.this, this);
    }

    /**
     * Builds the relogin dialog once and reuses it. Repeated AgainLogin events do not stack
     * dialogs because it is shown only when not already showing, and showing it also suppresses
     * moto tips.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setAgainLogin(AgainLogin againLogin) {
        if (dialog == null) {
            dialog = new MyAlertDialog(this, R.layout.dialog_new, new int[]{R.id.btn_neg});
            dialog.setOnCenterItemClickListener(new MyAlertDialog.OnCenterItemClickListener() {
                @Override
                public void OnCenterItemClick(MyAlertDialog dialog, View view) {
                    islogoutToMTJQX = false;
                    Intent intent = new Intent(MainActivity.this, NewLoginActivity.class);
                    startActivity(intent);
                }
            });
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.showDialog();
            islogoutToMTJQX = true;
        }
    }

    /**
     * Dismisses the relogin dialog before finishing so it is not left attached to the finishing
     * activity's window.
     */
    @Override
    public void finish() {
        if (dialog != null) {
            dialog.dismiss();
        }
        super.finish();
    }

    @Override
    public void filed() {
    }

    /**
     * Only the first renewal entry is used. The reminder appears unless "not_remind" has been
     * stored as false; when the key is absent it defaults to true, so the reminder shows.
     */
    @Override
    public void succesRenewInfo(List<RenewInfoBeans> renewInfoBeans) {
        if (renewInfoBeans.size() > 0) {
            mRenewInfoBeans = renewInfoBeans.get(0);
            if (PrefUtils.getSingleton().getBoolean("not_remind", true))
                initRenew();
        }
    }

    @Override
    public void failedRenewInfo() {
    }

    /**
     * The confirm button routes by type: type 9 opens the order screen with just the order id, and
     * any other type opens the renewal screen with the whole bean. Cancel stores "not_remind"
     * false, so later launches skip the dialog, while the close icon only dismisses it.
     */
    private void initRenew() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_home_renew)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        //去续保  不了
                        TextView tvContent = holder.getView(R.id.tv_content);
                        Button tvConfirm = holder.getView(R.id.tv_confirm);
                        TextView tvCancel = holder.getView(R.id.tv_cancel);
                        tvContent.setText(NowLanguage.getLanguageString("a_sy_renew_order"));
                        tvConfirm.setText(NowLanguage.getLanguageString("a_base_call_confirm1"));
                        tvCancel.setText(NowLanguage.getLanguageString("a_sy_renew_order_cancel"));
                        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                //区分哪种需要使用新的
                                if (mRenewInfoBeans.getType() == 9) {
                                    Intent intent = new Intent(MainActivity.this, OrderInfoXiaoshiguActivity.class);
                                    intent.putExtra("data", mRenewInfoBeans.getOrderId());
                                    startActivity(intent);
                                } else {
                                    //续保新地址
                                    Intent intent = new Intent(MainActivity.this, RenewIcbActivity.class);
                                    intent.putExtra("data", mRenewInfoBeans);
                                    startActivity(intent);
                                }
                            }
                        });
                        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                //续保提醒设置成false
                                PrefUtils.getSingleton().set("not_remind", false);
                            }
                        });
                        holder.setOnClickListener(R.id.iv_close, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setShowBottom(false)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    /**
     * Resets the relogin counter, creates the IM user when none exists or it has no token,
     * registers this activity as the message listener and logs in if offline. Any exception is
     * swallowed, leaving IM unconnected.
     */
    public void InitIm() {
        imLoginTimes = 0;
        try {
            if (AichebaoApplication.getLoginUser() != null && AichebaoApplication.getLoginUser().getUserImAccount() != null) {
                if (UserManager.getInstance().getMIMCUser() == null || UserManager.getInstance().getMIMCUser().getToken() == null) {
                    UserManager.getInstance().newMIMCUser(AichebaoApplication.getLoginUser().getUserImAccount());
                }
                UserManager.getInstance().setHandleMIMCMsgListener(this);
                if (!UserManager.getInstance().getMIMCUser().isOnline()) {
                    UserManager.getInstance().getMIMCUser().login();
                }
            }
        } catch (Exception ex) {

        }
    }


    /**
     * IM callbacks may arrive off the main thread, so all handling is posted to the UI thread. The
     * message is shown as a notification, added to the chat list unless it came from the user's
     * own account, saved to history and forwarded to an open chat screen. A RECALL payload holds a
     * message id, which is then deleted locally and in the open chat; the history save runs first,
     * so the deletion follows it.
     */
    @Override
    public void onHandleMessage(final ChatMsg item) {
        Utils.log("Main-onHandleMessage======" + item.getBizType(), 101);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NotificationUtils.show_notification(MainActivity.this, item);
                if (!item.getFromAccount().equals(AichebaoApplication.getLoginUser().getUserImAccount())) {
                    MsgHelper.setImUserLists(MainActivity.this, item.getBizType(), new String(item.getMsg().getPayload()), item.getFromAccount(), item.getMsg().getFromNickname(), item.getMsg().getFromAvatar(), item.getToAccount());
                }
                MsgHelper.SaveP2PHistory(MainActivity.this, item);
                if (ImUserChatActivity.getInstance() != null && !ImUserChatActivity.getInstance().isDestroyed()) {
                    ImUserChatActivity.getInstance().onHandleMessage(item);
                }
                if (item.getBizType().equals("RECALL")) {
                    String msgId = new String(item.getMsg().getPayload());
                    MsgHelper.DeleteMessageByMsgId(MainActivity.this, msgId);
                    if (ImUserChatActivity.getInstance() != null && !ImUserChatActivity.getInstance().isDestroyed()) {
                        ImUserChatActivity.getInstance().deleteMessageByMsgId(msgId);
                    }
                }
                if (MessageFragment.getInstance() != null) {
                    MessageFragment.getInstance().ReFreshImUserLists();
                }
                // A friend request also shows an in-app notification. Tapping it opens the friends
                // screen with CLEAR_TOP and SINGLE_TOP, so an existing instance is reused instead
                // of stacking a new one.
                if (item.getBizType().equals("FRIEND_REQUEST")) {
                    Notification.show(MainActivity.this, "好友申请", String.format("%s提交了车友申请，点此查看。", item.getMsg().getFromNickname()))
                            .setOnNotificationClickListener(new OnNotificationClickListener() {
                                @Override
                                public void onClick() {
                                    Intent Intent = new Intent(MainActivity.this, FriendsNewActivity.class);
                                    Intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                    startActivity(Intent);
                                }
                            });
                }
            }
        });
    }

    /**
     * DISMISS always removes the group entry and its stored messages. KICK removes them only when
     * the payload text contains the user's own IM account. Afterwards the notification, history
     * save, forwarding and RECALL handling still run for every type, just as for one-to-one
     * messages.
     */
    @Override
    public void onHandleGroupMessage(final ChatGroupMsg item) {
        Log.v("Main-HandleGroupMessage", item.getBizType());
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (item.getBizType().equals("DISMISS")) {
                    MsgHelper.deleteImUserByAccount(MainActivity.this, "chat_group", String.valueOf(item.getTopicId()));
                    MsgHelper.DeleteMessageByTopicId(MainActivity.this, item.getTopicId());
                }

                if (item.getBizType().equals("KICK")) {
                    String msg = new String(item.getMsg().getPayload());
                    if (msg.contains(AichebaoApplication.getLoginUser().getUserImAccount())) {
                        MsgHelper.deleteImUserByAccount(MainActivity.this, "chat_group", String.valueOf(item.getTopicId()));
                        MsgHelper.DeleteMessageByTopicId(MainActivity.this, item.getTopicId());
                    }
                }


                NotificationUtils.show_notification_group(MainActivity.this, item);
                MsgHelper.SaveGroupHistory(MainActivity.this, item);

                if (ImGroupChatActivity.getInstance() != null && !ImGroupChatActivity.getInstance().isDestroyed()) {
                    ImGroupChatActivity.getInstance().onHandleMessage(item);
                }
                if (item.getBizType().equals("RECALL")) {
                    String msgId = new String(item.getMsg().getPayload());
                    MsgHelper.DeleteGroupMessageByMsgId(MainActivity.this, msgId);
                    if (ImGroupChatActivity.getInstance() != null && !ImGroupChatActivity.getInstance().isDestroyed()) {
                        ImGroupChatActivity.getInstance().deleteMessageByMsgId(msgId);
                    }
                }
                if (MessageFragment.getInstance() != null) {
                    MessageFragment.getInstance().ReFreshImUserLists();
                }
            }
        });
    }

    /**
     * Every status change while the IM user is offline triggers another login attempt, up to 10
     * attempts per InitIm call. For example, after the tenth failure imLoginTimes is 10 and
     * retries stop until InitIm resets it.
     */
    @Override
    public void onHandleStatusChanged(MIMCConstant.OnlineStatus status) {
        Log.v("IM状态OnlineStatus00：", status.toString());
        // 未在线时重新登录，最多重试10次
        if (imLoginTimes < 10 && AichebaoApplication.getLoginUser() != null && AichebaoApplication.getLoginUser().getUserImAccount() != null) {
            if (UserManager.getInstance().getMIMCUser() != null && !UserManager.getInstance().getMIMCUser().isOnline()) {
                UserManager.getInstance().getMIMCUser().login();
                imLoginTimes++;
            }
        }
    }

    @Override
    public void onHandleServerAck(MIMCServerAck serverAck) {

    }

    @Override
    public void onHandleCreateGroup(String groupId, boolean success) {
        Log.v("onHandleCreateGroup", groupId);
    }

    @Override
    public void onHandleQueryGroupInfo(String groupInfo, boolean success) {
        Log.v("QueryGroupInfo", groupInfo);
    }

    @Override
    public void onHandleQueryGroupsOfAccount(String accountInfo, boolean success) {
        Log.v("QueryGroupsOfAccount", accountInfo);
    }

    @Override
    public void onHandleJoinGroup(String result, boolean success) {
        Log.v("onHandleJoinGroup", result);
    }

    @Override
    public void onHandleQuitGroup(String result, boolean success) {
        Log.v("onHandleQuitGroup", result);
    }

    @Override
    public void onHandleKickGroup(String result, boolean success) {
        Log.v("onHandleKickGroup", result);
    }

    @Override
    public void onHandleUpdateGroup(String result, boolean success) {
        Log.v("onHandleUpdateGroup", result);
    }

    @Override
    public void onHandleDismissGroup(String result, boolean success) {
        Log.v("onHandleDismissGroup", result);
    }

    @Override
    public void onHandleSendMessageTimeout(MIMCMessage message) {
        Log.v("SendMessageTimeout", message.toString());
    }

    @Override
    public void onHandleSendGroupMessageTimeout(MIMCGroupMessage groupMessage) {
        Log.v("SendGroupMessageTimeout", groupMessage.toString());
    }

    @Override
    public void onHandlePullP2PHistory(String result, boolean success) {
    }

    @Override
    public void onHandlePullP2THistory(String result, boolean success) {
    }

    @Override
    public void onPullNotification() {
    }

    @Override
    public void onHandleOnlineMessageAck(MIMCOnlineMessageAck onlineMessageAck) {
    }

    /**
     * 定位请求
     */
    public void doLocation() {
        try {
            //初始化定位
            AMapLocationClient.updatePrivacyShow(this, true, true);
            AMapLocationClient.updatePrivacyAgree(this, true);//需要在获取定位权限之前调用
            locationClient = new AMapLocationClient(getApplicationContext());
            //初始化AMapLocationClientOption对象
            AMapLocationClientOption option = new AMapLocationClientOption();
            //设置定位模式
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);    // 高精度模式
            option.setOnceLocation(true);     // 单次定位
            //可选项：设置是否返回逆地址信息
            option.setNeedAddress(true);      // 开启逆地址解析（获取省市区）
            //可选项：设置场景化（签到场景）
            option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            //绑定配置
            locationClient.setLocationOption(option);
            //设置定位监听
            locationClient.setLocationListener(this);
            //启动定位
            locationClient.startLocation();
        } catch (Exception e) {
            Log.e("Location", "定位初始化失败", e);
        }
    }

    /**
     * A null result is ignored without stopping the client. Otherwise success and failure are
     * handled separately, and the client is stopped afterwards while isNeedStopAfterFirstFix is
     * true.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null) return;
        //场景化定位结果解析
        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            handleSuccessLocation(aMapLocation);
        } else {
            handleErrorLocation(aMapLocation);
        }
        // 首次定位后停止
        if (isNeedStopAfterFirstFix && locationClient != null) {
            locationClient.stopLocation();
        }
    }

    /**
     * 定位成功处理
     */
    private void handleSuccessLocation(AMapLocation aMapLocation) {
        // 获取地址信息
        String address = aMapLocation.getAddress();        // 完整地址
        Log.d("Location", "定位成功: " + address);
        UserLocation userLocation = new UserLocation();
        userLocation.setProvince(aMapLocation.getProvince());
        // BigDecimal.valueOf uses the double's shortest string form, so the stored coordinates
        // match what the log line prints.
        userLocation.setLat(BigDecimal.valueOf(aMapLocation.getLatitude()));
        userLocation.setLng(BigDecimal.valueOf(aMapLocation.getLongitude()));
        userLocation.setAddress(aMapLocation.getAddress());
        userLocation.setCity(aMapLocation.getCity());
        userLocation.setDistrict(aMapLocation.getDistrict());
        userLocation.setName(aMapLocation.getCity());
        AichebaoApplication.setUserLocation(userLocation);

        Log.d("Location", "坐标: " + aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());
    }

    /**
     * 定位失败处理
     */
    private void handleErrorLocation(AMapLocation aMapLocation) {
        Log.e("Location", "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());

        switch (aMapLocation.getErrorCode()) {
            case 4:
                break;
            case 9:
                break;
            case 12:
                break;
            case 18:
                break;
            default:
                break;
        }
    }

    /**
     * Reacts only to the "ImLoginedTag" tag: it connects IM and then opens the screen for the push
     * message from the launching intent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(BaseEvent baseEvent) {
        if ("ImLoginedTag".equals(baseEvent.getTag())) {
            InitIm();
            NotificationUtils.openPushActivity(this, pushMessage);
        }
    }

    /**
     * fchLogin, shopLogin and ImLogin all forward to the bound service and do nothing until it has
     * connected.
     */
    public void fchLogin() {
        if (myService != null) {
            myService.fchLogin();
        }
    }

    public void shopLogin() {
        if (myService != null) {
            myService.shopLogin();
        }
    }

    public void ImLogin() {
        if (myService != null) {
            myService.ImLogin();
        }
    }

    /**
     * Builds one bottom-bar item with unchecked and checked icons and fixed default and checked
     * text colours.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        MainTabItemView mainTabItem = new MainTabItemView(this);
        mainTabItem.initialize(drawable, checkedDrawable, text);
        mainTabItem.setTextDefaultColor(getResources().getColor(R.color.color_484848));
        mainTabItem.setTextCheckedColor(getResources().getColor(R.color.color_f14a42));
        return mainTabItem;
    }

    /**
     * Toggles the badge on the fourth tab; it does nothing if the bar has not been built yet.
     */
    public void setTabNumber(boolean type) {
        if (tab3 != null) {
            tab3.setHasMessage(type);
        }
    }

    /**
     * Bound by ButterKnife in onCreate; holds the stacked moto tip cards and carries the
     * disappearing animation set up in onCreate.
     */
    @BindView(R.id.llRoot)
    RelativeLayout llRoot;

    /**
     * Removes every tip card at once; the layout transition animates each removal.
     */
    public void clearMotoTips() {
        if (llRoot != null) {
            llRoot.removeAllViews();
        }
    }

    /**
     * Skipped while the relogin dialog is up or before the layout is bound. The text is chosen by
     * status 2 or 0; any other status keeps the layout's default text. The second number is
     * rightsNum minus carboxnumber, so 5 and 2 give 5 and 3.
     */
    public void addMotoTips(MotoJQXOrderTipsBean.DataBean data, int carboxnumber, int rightsNum) {
        if (islogoutToMTJQX) {
            return;
        }
        if (llRoot == null) return;
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_moto_order_tips, null);
        TextView conetent = dialogView.findViewById(R.id.moto_text_content);
        Button requst = dialogView.findViewById(R.id.moto_btn_enter);
        ImageView close = dialogView.findViewById(R.id.moto_btn_close);
        if (data.getStatus() == 2) {
            conetent.setText(String.format(NowLanguage.getLanguageString("a_sy_moto_tips"), rightsNum, rightsNum - carboxnumber));
        } else if (data.getStatus() == 0) {
            conetent.setText(String.format(NowLanguage.getLanguageString("a_sy_moto_tips1"), rightsNum, rightsNum - carboxnumber));
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llRoot.removeView(dialogView);
            }
        });
        requst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card is removed before the web page opens, and the order id is appended to
                // the page address.
                llRoot.removeView(dialogView);
                //跳转地址
                String url = "https://insurance.example/motoinsurancehapp/#/order/refineinfo?formType=2&orderId=" + data.getOrderId();
                Reveal.getReveal().startMotoJQXWebView(url, "", "", 1, 0, false, "");
            }
        });
        // Each new card's top margin is 5 dp per existing child, so with two cards already shown
        // the third is placed 10 dp down and the cards overlap in a visible stack.
        int now = llRoot.getChildCount() * 5;
        // 设置 margin
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = Utils.dip2px(this, now);
        params.leftMargin = Utils.dip2px(this, 15);
        params.rightMargin = Utils.dip2px(this, 15);
        llRoot.addView(dialogView, params);
    }

    /**
     * Compares the server's language version with the stored one. A different version triggers a
     * download; an equal version triggers one only when the saved file is null or empty.
     */
    private void updateLanguage() {
        mRenewInfoModel.getLanguageVersion(this, new LanguageVersionListener() {
            @Override
            public void getVersion(String version) {
                String nowVersion = SpLanguage.getLanguageVersion(MainActivity.this);
                Utils.log("当前语言包版本：" + version + "  本地语言包版本：" + nowVersion, 101);
                if (version.equals(nowVersion)) {
                    String bags = FileLanguage.fileJsonGet(MainActivity.this);
                    if (bags == null || bags.equals("")) {
                        Utils.log("当前语言包丢失，重新拉取", 101);
                        updateLanguageBag(version);
                    } else {
                        Utils.log("当前语言包已是最新，不需要拉取", 101);
                    }
                } else {
                    //更新语言包
                    updateLanguageBag(version);
                }
            }
        });
    }

    /**
     * The file is written only when serialization returns non-null, but the version is stored in
     * every case, so with an equal version only the empty-file check in updateLanguage would
     * trigger a new download.
     */
    private void updateLanguageBag(String version) {
        mRenewInfoModel.getLanguageBag(this, new LanguageBagListener() {
            @Override
            public void updateBag(LanguageBeans languageBeans) {
                String content = JsonUtils.toJson(languageBeans);
                if (content != null) {
                    FileLanguage.fileJsonPut(MainActivity.this, content);
                    Utils.log("当前语言包下载完成,存入本地", 101);
                }
                SpLanguage.setLanguageVersion(MainActivity.this, version);
            }
        });
    }

    /**
     * 更新社区接口和参数
     */
    private void updateCommunity() {
        int pingtai = updateAssetsPingtai();
        mRenewInfoModel.getPass(MainActivity.this, pingtai);
    }

    /**
     * Joins every line of the asset "p" without separators and parses the result as an int, so "3"
     * followed by a newline gives 3. An empty asset returns -1, and a missing file or non-numeric
     * text throws, which is caught and also returns -1.
     */
    private int updateAssetsPingtai() {
        int p = -1;
        try (InputStream is = getAssets().open("p")) {
            String str = null;
            StringBuffer buffer = new StringBuffer();
            if (is != null) {
                //用InputStream流来读取数据
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
                //循环读取
                while ((str = bufferedReader.readLine()) != null) {
                    buffer.append(str);
                }
                if (buffer != null && buffer.toString().length() > 0) {
                    return Integer.parseInt(buffer.toString());
                } else return p;
            } else return p;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
