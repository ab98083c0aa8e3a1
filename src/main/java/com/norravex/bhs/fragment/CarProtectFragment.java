/*
 * Shows the user's vehicles and the phone's own position on an AMap map, with the car-protection
 * shortcuts laid around it. After login it polls vehicle positions every 20 seconds and draws or
 * moves one marker per vehicle id. It copies the selected vehicle into the selctedCar* fields,
 * which the buttons, navigation and distance check then read. A continuous phone location client
 * feeds personLatLng and a time-stamped queue, and distence compares the queued phone fix nearest
 * in time with the car to raise one local notification while they stay apart. Model callbacks fill
 * the headline marquee, traffic-limit banner, rescue entry and advert dialog, and EventBus events
 * refresh them on login, logout and limit changes. Lifecycle overrides forward to the MapView and
 * start or stop location and polling as the fragment is shown, hidden, paused or destroyed.
 */
package com.norravex.bhs.fragment;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.baidu.mobstat.StatService;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.MyApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.activity.message.CarServerActivity;
import com.norravex.bhs.activity.message.InteractiveActivity;
import com.norravex.bhs.activity.message.MessageCenterActivity;
import com.norravex.bhs.activity.message.NewsInformationActivity;
import com.norravex.bhs.activity.message.SystemMessageActivity;
import com.norravex.bhs.activity.personal.SuggestionHistoryActivity;
import com.norravex.bhs.activity.rescue.dialog.RescueProgressDialog;
import com.norravex.bhs.activity.webview.WebCarRemindMsgActivity;
import com.norravex.bhs.activity.webview.WebInfoActivity;
import com.norravex.bhs.activity.webview.WebTrafficControlsActivity;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.base.IBaseView;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.beans.AdverBean;
import com.norravex.bhs.beans.CarLocationDB;
import com.norravex.bhs.beans.CarRemindParmas;
import com.norravex.bhs.beans.LimitsBeans;
import com.norravex.bhs.beans.MessageRollBeans;
import com.norravex.bhs.beans.MessageSelfBean;
import com.norravex.bhs.beans.RescueBeans;
import com.norravex.bhs.beans.StatusData;
import com.norravex.bhs.beans.UserBeans;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.event.LimitsEvent;
import com.norravex.bhs.event.LoginOutEvent;
import com.norravex.bhs.event.RefreshLoginEvent;
import com.norravex.bhs.event.RefreshMsgNumber;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.LimitsListener;
import com.norravex.bhs.listener.MsgRollListener;
import com.norravex.bhs.marqueeview.MarqueeView;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.model.CarRemindSetModel;
import com.norravex.bhs.network.model.LimitsModel;
import com.norravex.bhs.network.model.MsgRollInfoModel;
import com.norravex.bhs.network.model.NotifyModel;
import com.norravex.bhs.sputils.SpCarset;
import com.norravex.bhs.util.DisplayUtils;
import com.norravex.bhs.util.GPStoBaidu;
import com.norravex.bhs.util.MathUtils;
import com.norravex.bhs.util.PermissionCheck;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.TimeHelpUtils;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.SpUtilsCarsetFirst;
import com.norravex.bhs.widget.AlertDialog;
import com.norravex.bhs.widget.ContactCustomerPopWindow;
import com.norravex.bhs.widget.dialog.BaseNiceDialog;
import com.norravex.bhs.widget.dialog.NiceDialog;
import com.norravex.bhs.widget.dialog.PermissionExplainDialog;
import com.norravex.bhs.widget.dialog.ViewConvertListener;
import com.norravex.bhs.widget.dialog.ViewHolder;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the map screen and receives several kinds of callback: marquee results (MsgRollListener),
 * traffic-limit results (LimitsListener), the contact popup's confirm, marker clicks, and AMap's
 * LocationSource activate/deactivate, through which fixes reach the map's location dot.
 */
public class CarProtectFragment extends BaseFragment implements MsgRollListener, LimitsListener, ContactCustomerPopWindow.CallBackListener,
        AMap.OnMarkerClickListener, LocationSource {
    /**
     * Request code for the location permission. The value plus one, 1002, is the code used when
     * the system location-service screen is opened, and onActivityResult tells the two apart by
     * it.
     */
    private static final int PERMISSION_LOCATION = 1001;
    /**
     * Request code for CALL_PHONE; the permission callbacks and showDialog check it before acting.
     */
    private static final int PERMISSION_CALL = 100;
    @BindView(R.id.bmapView)
    MapView amapView;

    @BindView(R.id.unfoldIv)
    ImageView unfoldIv;
    @BindView(R.id.change_position)
    ImageView changePositionIm;
    private AMap mAMap;
    private UiSettings uiSettings;

    /**
     * Map markers keyed by vehicle id. setMarkerOptions adds an entry the first time an id has a
     * non-zero longitude, and later polls move the existing marker instead of adding another.
     */
    private Map<String, Marker> markerMap = new HashMap<>();
    /**
     * The vehicle bean recorded when each marker was created, looked up through the id stored in
     * the marker's snippet; later polls update selectedCarBean but do not rewrite this map.
     */
    private Map<String, CarLocationDB> markerMapObject = new HashMap<>();
    /**
     * The vehicle whose data fills the bottom panel; onMarkerClick and each poll replace it, and
     * setCarData copies it into the selctedCar* fields below.
     */
    private CarLocationDB selectedCarBean;
    private String selctedCarID;
    private String selctedCarLogo;
    private String selctedCarAlias;
    /**
     * A latitude or longitude of 0 here means no vehicle position yet; changePositionIm falls back
     * to personal mode and the location listener skips the distance check while either is 0.
     */
    private double selctedCarLat = 0;
    private double selctedCarLon = 0;
    private String lastLocationAddress;
    /**
     * True until the first non-empty poll, when setMarkerOptions picks the initial selected
     * vehicle; later polls keep whatever the user chose.
     */
    private boolean isFirst = true;
    private boolean isMotorcycle;
    private boolean isBatteryCar;

    /**
     * Holds the mode the position button switches to next, not the current one: changePositionIm
     * stores 1 after showing mode 0, 2 after mode 1 and 0 after mode 2.
     */
    private int locationStatus = 0;
    private boolean isLogin = false;
    /**
     * Skips the poll restart on the first onResume, because onActivityCreated has just started
     * polling through initCarLocation.
     */
    private boolean isFisrstIn = true;

    private UserBeans.DataBean userBean;
    @BindView(R.id.my_car_icon)
    ImageView myCarIv;
    @BindView(R.id.my_car_plate)
    TextView myCarPlateTv;
    @BindView(R.id.my_car_brand)
    TextView myCarBrand;
    @BindView(R.id.my_car_speed)
    TextView myCarSpeedTv;

    @BindView(R.id.my_car_addressTv)
    TextView myCarAddressTv;

    @BindView(R.id.my_position_addressTv)
    TextView myPositionAddressTv;
    private String selctedCarNumber;

    @BindView(R.id.marqueeview)
    MarqueeView marqueeview;
    @BindView(R.id.layout_marqueeview)
    LinearLayout layoutMarqueeview;
    private MsgRollInfoModel msgModel;

    @BindView(R.id.baoxiuquanyiTv)
    TextView baoxiuquanyiTv;

    @BindView(R.id.daolujiuyuanTv)
    ImageView daolujiuyuanTv;
    @BindView(R.id.daolujiuyuanTvTitle)
    ImageView daolujiuyuanTvTitle;
    @BindView(R.id.daolujiuyuanTv1)
    TextView daolujiuyuanTv1;

    @BindView(R.id.layout_traffic_controls)
    LinearLayout layoutTrafficControls;
    @BindView(R.id.im_traffic_controls)
    ImageView imTrafficControls;
    @BindView(R.id.marqueeview_traffic_controls)
    MarqueeView marqueeviewTrafficControls;
    @BindView(R.id.bg_traffic_controls)
    View bgTrafficControls;
    @BindView(R.id.im_close)
    ImageView imClose;
    @BindView(R.id.layout_marqueeview_two)
    LinearLayout layoutMarqueeviewTwo;
    @BindView(R.id.tv_traffic_controls_hint)
    LinearLayout trafficControlsHint;
    @BindView(R.id.my_car_layout)
    LinearLayout myCarLayout;
    @BindView(R.id.my_position_layout)
    LinearLayout myPositionLayout;

    @BindView(R.id.query_Rescue_Process)
    ImageView query_Rescue_Process;
    private List<RescueBeans> rescueBeansList;
    private RescueBeans nowRescueBeans;
    @BindView(R.id.first_carset_notify)
    ImageView myFirstCarsetLayout;

    long time = 0L;
    /**
     * Recent phone positions with their capture time in milliseconds; addQueue appends them and
     * trims entries older than about 300 seconds, and calDistance searches a copy of it.
     */
    LinkedList<CarLocationDB> queue = new LinkedList<>();
    private boolean nowHaveRescueProcess = false;
    private boolean isGetLimitsSet;//初始化是否获取接口,防止乱跳动
    private boolean isGetLimitsEnable;//收费路段是否开启
    /**
     * The last non-empty vehicle list from polling; the vehicle panel click passes it to the
     * selection screen and does nothing while it is null.
     */
    private ArrayList<CarLocationDB> carDatas;
    private NotifyModel mNotifyModel;
    private boolean isFirstShowedK4T4 = true;//广州是否第一次显示了K4T4
    private String nowCity;
    @BindView(R.id.functionLayout)
    LinearLayout functionLayout;
    private boolean isLocNotic;
    private LimitsModel mLimitsModel;
    private PermissionExplainDialog explainDialog;

    /**
     * Becomes true once the location-permission flow has ended (granted, settings dialog dismissed
     * or returned from); checkNotifySetting waits for it so two dialogs are not stacked.
     */
    private boolean isLocationDialog;
    /**
     * Set after the notification-settings dialog is shown once, so checkNotifySetting never shows
     * it again while this fragment lives.
     */
    private boolean isNoticeDialog;
    private boolean isNotifySetting; //判断用户是否允许通知

    /**
     * Latest valid phone position; null until the first accepted fix, and the mode switcher,
     * navigation and distance notification read it.
     */
    private LatLng personLatLng;

    /**
     * Called by the map when it stops needing location; stops and destroys the client and drops
     * the map's listener, so a later start needs a newly built client.
     */
    @Override
    public void deactivate() {
        if (mLocClient != null) {
            mLocClient.stopLocation();
            mLocClient.onDestroy();
            mLocClient = null;
        }
        mMapLocationListener = null;
    }

    //地图的位置变化监听
    private OnLocationChangedListener mMapLocationListener;
    /**
     * The single location client shared by initMap, initLocation, the lifecycle overrides and the
     * retry handlers; each of them null-checks it before use.
     */
    private AMapLocationClient mLocClient;

    /**
     * Mirrors the last onHiddenChanged value so onResume does not restart polling for a hidden
     * fragment.
     */
    private boolean isHidden = false;
    private List<String> limitsMsgList = new ArrayList<>();
    /**
     * Vehicle ids from the last limits response; setLimitsOpen sends a fence toggle for each of
     * them.
     */
    private List<String> carIdList = new ArrayList<>();
    private CarRemindSetModel carRemindSetModel;
    private boolean showCarFans;
    private int currentLocationType;//0=本人,1=车辆,2=本人和车辆
    boolean isFirstLoc = true;
    private Map<Marker, Bundle> markerDataMap = new HashMap<>();

    /**
     * A listener that accepts a fix only when the error code is success and both coordinates are
     * further than 0.1 from zero; for example 0.05, 116.4 is rejected and restarts the client.
     */
    private AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            Log.d("Location", "Bearing: " + location.getBearing() + ", Speed: " + location.getSpeed()
                    + ", GPS状态: " + location.getGpsAccuracyStatus());
            Log.d("DIRECTION", "当前方向角: " + location.getBearing());
            Log.d("AMapLocation location", "AMapLocation location: " + location);
            if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                if (Math.abs(latitude) > 0.1 && Math.abs(longitude) > 0.1) {
                    Log.d("Location", "有效坐标: " + latitude + ", " + longitude);
                    personLatLng = new LatLng(latitude, longitude);
                    // Values 0 and 2 of locationStatus mean the personal view is the next or
                    // current focus here, so the camera follows the phone at zoom 15.
                    if (locationStatus == 0 || locationStatus == 2) {
                        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(personLatLng, 15));
                    }
                    // The distance check needs both a phone fix and a vehicle position, so it runs
                    // only once the selected car has non-zero coordinates.
                    if (selctedCarLat != 0 && selctedCarLon != 0) {
                        distence();
                    }
                } else {
                    Log.e("Location", "无效坐标: " + latitude + ", " + longitude);
                    mLocClient.startLocation();
                }
            } else {
                Log.e("Location", "定位失败: " + location.getErrorCode() + ", " + location.getErrorInfo());
            }
        }
    };

    /**
     * Sets the localised labels, creates the MapView with the saved state and applies map
     * settings; the co-owner button is hidden here when the stored preference turns it off.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        setMyIcbText(R.id.car_navigation_tv, "a_cy_map_navigation");
        setMyIcbText(R.id.my_car_address_title, "a_cy_map_car_address_title");
        setMyIcbText(R.id.my_address_title, "a_cy_map_my_address_title");
        setMyIcbText(R.id.baoxiuquanyiTv, "a_cy_map_bxqy");
        setMyIcbText(R.id.daolujiuyuanTv1, "a_cy_map_wyjy");
        setMyIcbText(R.id.chefangshezhiTv, "a_cy_map_cfsz");
        setMyIcbText(R.id.xingcheshujuTv, "a_cy_map_xcsj");
        setMyIcbText(R.id.morefunctionTv, "a_cy_map_gdgn");


        // MapView.onCreate must run before getMap, otherwise the map object is not ready;
        // onResume, onPause, onSaveInstanceState and the destroy methods forward the rest of the
        // lifecycle.
        amapView.onCreate(savedInstanceState);
        mAMap = amapView.getMap();
        if (mAMap != null) {
            UiSettings uiSettings = mAMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);

            showCarFans = SpCarset.getShowCheyou(getContext());
            if (!showCarFans) {
                baoxiuquanyiTv.setVisibility(View.GONE);
            }

            // The explanation dialog is built once and reused by requestPermissionsCall, which
            // calls isShowing on it.
            if (explainDialog == null) {
                explainDialog = new PermissionExplainDialog(getContext());
            }
        } else {
            Log.e("Map", "AMap initialization failed");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_car_protect;
    }

    @Override
    protected void loadData() {
    }

    /**
     * Starts the stay-time statistic, then runs setup in a fixed order: initData sets isLogin and
     * userBean, which every later init step reads, and initMap creates mAMap before
     * initCarLocation can add markers.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatService.onEventStart(getContext(), "C08", "stay");
        initTitleLayout();
        initData();

        initMap();

        initCarLocation();

        initLimitsModel();

        initNotifyModel();

    }

    /**
     * Starts vehicle polling only for a logged-in user whose vip value is above 0; the same check
     * gates initLimitsModel.
     */
    private void initCarLocation() {
        if (isLogin) {
            if (userBean != null && userBean.getVip() > 0) {
                Utils.log("当前有用户id:" + userBean.getId(), 101);
                getCarLocation();
            }
        }
    }

    /**
     * Creates a new limits model and requests limit info; the answer arrives in succesLimits,
     * emptyLimits or filedLimits.
     */
    private void initLimitsModel() {
        if (isLogin) {
            if (userBean != null && userBean.getVip() > 0) {
                mLimitsModel = new LimitsModel();
                mLimitsModel.getLimitsInfo((BaseActivity) getActivity(), this);
            }
        }
    }

    /**
     * The notify model is created even when logged out, because the rescue and advert requests
     * made later after a login event use it.
     */
    private void initNotifyModel() {
        mNotifyModel = new NotifyModel();
        if (isLogin) {
            getAdvers1024();
            getRescueVehicles(0);
        }
    }

    /**
     * From Android M on, the marquee bar's top margin is set to the status bar height so the bar
     * starts below it.
     */
    private void initTitleLayout() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int statusBarHeight = DisplayUtils.getStatusBarHeight(getActivity());
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layoutMarqueeviewTwo.getLayoutParams();
            layoutParams.topMargin = statusBarHeight;
            layoutMarqueeviewTwo.setLayoutParams(layoutParams);
        }
    }

    /**
     * Login state is taken from whether ConstantUrl.Token is non-empty; the marquee request is
     * made only for a logged-in user, with the result delivered to succeed or failed.
     */
    private void initData() {
        userBean = UserBeansUtils.getInstance().getDataBean(getContext());
        isLogin = !TextUtils.isEmpty(ConstantUrl.Token);
        msgModel = new MsgRollInfoModel();
        if (isLogin) {
            msgModel.getMsgRollInfo((BaseActivity) getActivity(), this);
        }
    }

    /**
     * Handles every shortcut and map button that needs a session; the vehicle buttons act only
     * when a selected vehicle has a device and otherwise show a localised hint.
     */
    @OnClick({R.id.query_Rescue_Process, R.id.chefangshezhiTv, R.id.car_navigation_tv,
            R.id.morefunctionTv, R.id.xingcheshujuTv, R.id.monthlyDrivingReportTv,
            R.id.accidentReportTv, R.id.baoxiuquanyiTv, R.id.change_position, R.id.my_car_layout, R.id.daolujiuyuanTv, R.id.daolujiuyuanTv1,
            R.id.im_traffic_controls, R.id.im_close})
    public void onClick(View view) {

        // Without a token no branch runs and the login screen opens instead.
        if (TextUtils.isEmpty(ConstantUrl.Token)) {
            Reveal.getReveal().startLogin();
            return;
        }

        switch (view.getId()) {
            case R.id.query_Rescue_Process://查询救援进度
                if (rescueBeansList != null) {
                    if (rescueBeansList.size() > 0) {
                        //救援进度弹窗
                        RescueProgressDialog rescueProgressDialog = new RescueProgressDialog();
                        rescueProgressDialog.setOnChangeListener(new RescueProgressDialog.OnChangeListener() {
                            @Override
                            public void onChange(int key) {

                            }
                        });
                        // Picks the dialog's starting page as the index whose vin matches
                        // nowRescueBeans; the loop does not stop at a match, so with duplicate
                        // vins the last one wins, and with no match it stays 0.
                        int now = 0;
                        if (nowRescueBeans != null) {
                            for (int i = 0; i < rescueBeansList.size(); i++) {
                                if (rescueBeansList.get(i).getVin().equals(nowRescueBeans.getVin())) {
                                    now = i;//取出当前vin
                                }
                            }
                        } else {
                            now = 0;
                        }
                        Bundle bundle = new Bundle();
                        // The rescue list is handed over as a Serializable under "list", together
                        // with type 1 and the chosen index.
                        bundle.putSerializable("list", (Serializable) rescueBeansList);
                        bundle.putInt("type", 1);
                        bundle.putInt("now", now);
                        rescueProgressDialog.setArguments(bundle);
                        rescueProgressDialog.show(getChildFragmentManager());
                    } else {
                        ToastUtils.show(NowLanguage.getLanguageString("a_cy_map_tost"));
                    }
                }
                break;
            case R.id.change_position:
                StatService.onEvent(getContext(), "D53", "onclick", 1);
                // Passes the stored next mode, so repeated clicks cycle 0, 1, 2, 0: personal view,
                // then vehicle view, then both.
                changePositionIm(locationStatus, true);
                break;
            case R.id.daolujiuyuanTv:    //点击道路救援cv以及图片
            case R.id.daolujiuyuanTv1: //点击道路救援Tv
                // Type 1 fetches rescue vehicles with a loading indicator and opens rescue or the
                // contact popup, unlike the silent type 0 refresh.
                getRescueVehicles(1);
                break;
            case R.id.im_traffic_controls:
                StatService.onEvent(getContext(), "D46", "onclick", 1);
                Intent intent = new Intent(getContext(), WebTrafficControlsActivity.class);
                // Passes the selected vehicle id, which is still null before the first poll has
                // selected a vehicle.
                intent.putExtra("id",selctedCarID);
                startActivity(intent);
                trafficControlsHint.setVisibility(View.GONE);
                // Storing false under is_show_hint keeps the traffic hint hidden from now on,
                // because setLimitsMsg, setLimitsOpen and the hint dialog check this key.
                PrefUtils.getSingleton().set("is_show_hint", false);
                break;
            case R.id.im_close:
                // Hides the limit marquee and its background and close icon; the traffic-control
                // icon itself stays visible.
                imClose.setVisibility(View.GONE);
                bgTrafficControls.setVisibility(View.GONE);
                marqueeviewTrafficControls.setVisibility(View.GONE);
                break;
            case R.id.accidentReportTv:
                Reveal.getReveal().startAccidentReportActivity();
                break;
            case R.id.baoxiuquanyiTv://点击车友
                String baseUrl = "https://portal.example/fchextends/#/login?token=%s&path=IProtect/home";
                // The current token is formatted into the page address and a version parameter is
                // appended after formatting.
                String url = String.format(baseUrl, ConstantUrl.Token);
                url = url + "&v=2";
                Reveal.getReveal().startWebActivity(url, "");
                break;
            case R.id.monthlyDrivingReportTv:
                Reveal.getReveal().startMonthlyDrivingRecord(selctedCarID, isMotorcycle, isBatteryCar);
                break;
            case R.id.xingcheshujuTv:
                if (selectedCarBean != null && selectedCarBean.isHasDevice()) {
                    Reveal.getReveal().startDrivingRecordActivity(selctedCarID, isMotorcycle, isBatteryCar);
                } else {
                    ToastUtils.show(NowLanguage.getLanguageString("a_cy_map_tost2"));
                }
                break;
            case R.id.morefunctionTv:
                if (selectedCarBean != null && selectedCarBean.isHasDevice()) {
                    Reveal.getReveal().startCarServiceActivity(selctedCarID, selctedCarNumber, isMotorcycle, isBatteryCar);
                } else {
                    ToastUtils.show(NowLanguage.getLanguageString("a_cy_map_tost2"));
                }
                break;
            case R.id.car_navigation_tv:
                if (selectedCarBean != null && selectedCarBean.isHasDevice()) {
                    // Coordinates pass through GPStoBaidu.convert; when it returns null the raw
                    // stored coordinates are used for the navigation target.
                    LatLng distctBaiduLatLng = new LatLng(selctedCarLat, selctedCarLon);
                    LatLng baiduLatLng = GPStoBaidu.convert(distctBaiduLatLng, getContext());
                    if (baiduLatLng != null) {
                        Reveal.getReveal().startNavigation(personLatLng, baiduLatLng, selctedCarID, lastLocationAddress);
                    } else {
                        Reveal.getReveal().startNavigation(personLatLng, new LatLng(selctedCarLat, selctedCarLon), selctedCarID, lastLocationAddress);
                    }
                } else {
                    ToastUtils.show(NowLanguage.getLanguageString("a_cy_map_tost2"));
                }
                break;
            case R.id.chefangshezhiTv:
                if (selectedCarBean != null && selectedCarBean.isHasDevice()) {
                    LatLng distctBaiduLatLng = new LatLng(selctedCarLat, selctedCarLon);
                    LatLng baiduLatLng = GPStoBaidu.convert(distctBaiduLatLng, getContext());
                    // The same null fallback as navigation, so the car-control screen always gets
                    // a latitude and longitude.
                    if (baiduLatLng == null) {
                        baiduLatLng = distctBaiduLatLng;
                    }
                    Reveal.getReveal().startCarControlSetting(selctedCarID, selctedCarNumber, selctedCarLogo, selctedCarAlias, isMotorcycle, isBatteryCar, baiduLatLng.latitude, baiduLatLng.longitude);
                } else {
                    ToastUtils.show(NowLanguage.getLanguageString("a_cy_map_tost2"));
                }
                break;
            case R.id.my_car_layout:
                if (carDatas != null) {
                    // Opening the selector clears the first-time flag, so the first-use hint image
                    // stays hidden on later polls and mode changes.
                    SpUtilsCarsetFirst.saveFirst(getContext());
                    myFirstCarsetLayout.setVisibility(View.GONE);
                    Reveal.getReveal().startSelectVehicleActivity(carDatas, selctedCarID);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles the service call button and the fold toggle, neither of which needs a login.
     */
    @OnClick({R.id.service_cb, R.id.unfoldIv})
    public void Onclick(View view) {

        switch (view.getId()) {
            case R.id.service_cb://点击拨打电话权限
                requestPermissionsCall(1);
                break;

            case R.id.unfoldIv://点击展开图标
                // The fold icon swaps with visibility: visible layout becomes GONE with the unfold
                // icon, otherwise it becomes visible with the pack-up icon.
                if (functionLayout.getVisibility() == View.VISIBLE) {
                    functionLayout.setVisibility(View.GONE);
                    unfoldIv.setImageResource(R.mipmap.unfold_icon);//展开
                } else {
                    functionLayout.setVisibility(View.VISIBLE);
                    unfoldIv.setImageResource(R.mipmap.pack_up_icon);//收起
                }
                break;

            default:
                break;
        }
    }

    /**
     * 客服弹出二次确认 回调
     */
    @Override
    public void callBack() {
        // The contact popup's confirm takes the same route as the service button, explanation
        // dialog then call permission.
        requestPermissionsCall(1);
    }


    /**
     * Switches the map's live traffic layer with the checkbox and shows a matching toast.
     */
    @OnCheckedChanged({R.id.carinmap_traffic_cb})
    public void radioButtonCheckChange(CheckBox button, boolean isChecked) {
        switch (button.getId()) {
            case R.id.carinmap_traffic_cb:
                //实时交通
                StatService.onEvent(getContext(), "D48", "onclick", 1);
                if (isChecked) {
                    mAMap.setTrafficEnabled(true);
                    ToastUtils.show(NowLanguage.getLanguageString("a_cy_map_tost3"));
                } else {
                    mAMap.setTrafficEnabled(false);
                    ToastUtils.show(NowLanguage.getLanguageString("a_cy_map_tost4"));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sets up the map and the location client: privacy flags, default camera, location dot through
     * LocationSource, marker clicks, then a continuous high-accuracy client with a 5-second
     * interval.
     */
    private void initMap() {

        //设置隐私权接口
        MapsInitializer.updatePrivacyShow(getContext(), true, true);
        MapsInitializer.updatePrivacyAgree(getContext(), true);
        // 初始化地图
        mAMap = amapView.getMap();
        uiSettings = mAMap.getUiSettings();
        uiSettings.setRotateGesturesEnabled(false);

        //设置地图缩放级别
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(39.915071, 116.403907), 11);
        mAMap.moveCamera(cameraUpdate);

        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // 相机视角发生变化时（移动、缩放、旋转）调用
                Log.d("MapState", "地图视角变化: " + cameraPosition.target.toString());
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // 相机视角变化结束时调用
                Log.d("MapState", "地图视角变化结束");
            }
        });
        // Registering this fragment as LocationSource makes the map call activate with the
        // listener that MyLocationListenner later feeds.
        mAMap.setLocationSource(this);
        mAMap.setMyLocationEnabled(true);

        //初始化定位蓝点样式类
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        //设置定位蓝点的显示模式
        myLocationStyle.myLocationType(7);
        myLocationStyle.showMyLocation(true);
        //设置定位蓝点的Style
        mAMap.setMyLocationStyle(myLocationStyle);
        // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        mAMap.setMyLocationEnabled(true);
        // Marker taps go to onMarkerClick, which moves the selection to the tapped vehicle.
        mAMap.setOnMarkerClickListener(this);

        //定位
        try {
            AMapLocationClient.updatePrivacyShow(getContext(), true, true);
            //设置隐私政策
            AMapLocationClient.updatePrivacyAgree(getContext(), true);
            // 初始化定位
            if (mLocClient == null) {
                // The client is only built when none exists, so later calls reuse it and only
                // restart location.
                mLocClient = new AMapLocationClient(getContext());
                mLocClient.setLocationListener(new MyLocationListenner());
                // 配置定位参数
                AMapLocationClientOption locationOption = new AMapLocationClientOption();
                // 配置定位模式
                locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // 设置定位间隔(ms)
                locationOption.setInterval(5000);
                // 启用地址反编译
                locationOption.setNeedAddress(true);
                // 启用GPS优先
                locationOption.setGpsFirst(true);
                // 启用传感器
                locationOption.setSensorEnable(true);
                // 启用wifi扫描
                locationOption.setWifiScan(true);
                locationOption.setOnceLocation(false);
                // 设置返回结果语言类型
                locationOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
                //禁用定位缓存，设置为 false 时将强制执行定位操作。
                locationOption.setLocationCacheEnable(false);
                // POI search is prepared here, inside the creation block, so it is set up once per
                // new client.
                initPoiSearch();
                // 设置定位参数
                mLocClient.setLocationOption(locationOption);
            }
            // 开始定位
            if (PermissionCheck.permissionCheckLocaiton(getContext())) {
                //开始定位
                mLocClient.startLocation();
            } else {
                requestPermissionsLocation();
            }
        } catch (Exception e) {
            // Any exception from client creation or setup is only logged, leaving mLocClient
            // possibly null; every later use checks for that.
            Log.e("LocationInit", "定位初始化失败: " + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * Builds a POI search with an empty keyword and city and 20 results per page; its callbacks
     * only log titles or the error code.
     */
    private void initPoiSearch() {
        try {
            PoiSearch.Query query = new PoiSearch.Query("", "");
            query.setPageSize(20);
            mPoiSearch = new PoiSearch(getContext(), query);


            mPoiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {

                @Override
                public void onPoiSearched(PoiResult result, int rCode) {
                    if (rCode == AMapException.CODE_AMAP_SUCCESS) {
                        if (result != null && result.getPois() != null) {
                            for (PoiItem poi : result.getPois()) {
                                Log.d("POI", "名称: " + poi.getTitle());
                            }
                        }
                    } else {
                        Log.e("POI", "搜索失败，错误码: " + rCode);
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int rCode) {
                    if (rCode == AMapException.CODE_AMAP_SUCCESS && poiItem != null) {
                        Log.d("POI", "单个POI详情: " + poiItem.getTitle());
                    }
                }
            });
        } catch (Exception e) {
            Log.e("POI", "初始化失败", e);
        }
    }

    private PoiSearch mPoiSearch;

    /**
     * Polls vehicle positions: the interval fires at once and then every 20 seconds, each tick
     * triggers a network call, and results are handled on the main thread.
     */
    private void getCarLocation() {
        Observable.interval(0, 20, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .flatMap(new Function<Long, ObservableSource<BaseNewData<ArrayList<CarLocationDB>>>>() {
                    @Override
                    public ObservableSource<BaseNewData<ArrayList<CarLocationDB>>> apply(Long aLong) throws Exception {
                        return RetrofitHelper.getJkApi().getCarLocation();
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.PAUSE))
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                        return throwableObservable.flatMap(new Function<Throwable, ObservableSource<?>>() {
                            @Override
                            public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                if (throwable instanceof UnknownHostException) {
                                    return Observable.error(throwable);
                                }
                                return Observable.timer(5, TimeUnit.SECONDS);
                            }
                        });
                    }
                }).subscribe(new Observer<BaseNewData<ArrayList<CarLocationDB>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // The subscription is kept so onHiddenChanged can dispose it when the fragment is
                // hidden.
                mDisposable = disposable;
            }

            @Override
            public void onNext(BaseNewData<ArrayList<CarLocationDB>> data) {
                ArrayList<CarLocationDB> datas = data.getData();
                boolean status = data.isStatus();
                // Only a response with status true and at least one vehicle reaches the map and
                // panel; empty or failed responses leave the previous markers in place.
                if (status) {
                    if (datas != null && datas.size() > 0) {
                        showLocation(datas);
                    }
                }

                if (datas != null) {
                    for (CarLocationDB carLocationDB : datas) {
                        if (carLocationDB.getDirection() != 0.0f){
                            Log.d("DIRECTION", "更新方向: " + carLocationDB.getDirection());
                        }
                    }
                }


            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Draws the markers first, then stores the list for the selection screen and shows the vehicle
     * panel instead of the phone-address panel.
     */
    private void showLocation(ArrayList<CarLocationDB> carDatas) {
        setMarkerOptions(carDatas);
        this.carDatas = carDatas;
        myCarLayout.setVisibility(View.VISIBLE);//本人车辆默认
        //首次安装用户
        if (SpUtilsCarsetFirst.getFirst(getContext())) {
            myFirstCarsetLayout.setVisibility(View.VISIBLE);
        } else {
            myFirstCarsetLayout.setVisibility(View.GONE);
        }
        myPositionLayout.setVisibility(View.GONE);//手机地址默认
    }

    //创建MarkerOptions
    private void setMarkerOptions(ArrayList<CarLocationDB> locationDatas) {
        // On the first poll the selection defaults to index 0 and then moves to the first vehicle
        // with a non-zero longitude; for vehicles A (lon 0) and B (lon 113.2), B is chosen.
        if (isFirst) {
            isFirst = false;
            selectedCarBean = locationDatas.get(0);
            //获取第一辆车位置
            for (int i = 0; i < locationDatas.size(); i++) {
                CarLocationDB databean = locationDatas.get(i);
                boolean lonisZero = MathUtils.isZero(databean.getLon());
                if (!lonisZero) {
                    selectedCarBean = databean;
                    break;
                }
            }
        }
        if (selectedCarBean != null) {
            // Motorcycles and battery vehicles never show traffic controls; for other vehicles the
            // hint dialog is considered only after the limits answer has set isGetLimitsSet.
            if (selectedCarBean.isMotorcycle() || selectedCarBean.isBatteryCar()) {
                if (layoutTrafficControls != null) {
                    layoutTrafficControls.setVisibility(View.GONE);
                    trafficControlsHint.setVisibility(View.GONE);
                }

            } else {
                // The hint dialog opens at most once, and only when limits are answered but not
                // enabled and nowCity matches the city literal; when limits are enabled the
                // once-flag is simply spent.
                if (isGetLimitsSet) {
                    if (isGetLimitsEnable) {
                        isFirstShowedK4T4 = false;
                    } else {
                        if (isFirstShowedK4T4) {
                            if (null != nowCity && nowCity.equals("广州市")) {
                                isFirstShowedK4T4 = false;
                                dialogTrafficHint();
                            }
                        }
                    }
                }
            }
        }
        for (int i = 0; i < locationDatas.size(); i++) {
            CarLocationDB databean = locationDatas.get(i);
            // A vehicle whose longitude MathUtils.isZero reports as zero gets no marker and no
            // update this round.
            boolean lonisZero = MathUtils.isZero(databean.getLon());
            if (!lonisZero) {
                LatLng cLatLng = new LatLng(databean.getLat(), databean.getLon());
                LatLng baiduLatLng;
                // Conversion errors become null through safeConvert, and the raw coordinates are
                // then used so the marker still appears.
                baiduLatLng = safeConvert(cLatLng);
                if (baiduLatLng == null) {
                    Log.w("Map", "坐标转换失败, 使用原始坐标");
                    baiduLatLng = cLatLng; // 降级到原始坐标
                }
                // An existing marker is moved in place; a direction of exactly 0.0 is taken as no
                // heading and leaves the current rotation.
                if (markerMap.containsKey(databean.getId())) {//已存在该设备的marker则更新位置
                    Marker removeMarker = getMarker(databean.getId());
                    if (removeMarker != null) {
                        removeMarker.setPosition(baiduLatLng);
                        if(databean.getDirection() != 0.0f) {
                            removeMarker.setRotateAngle(GPStoBaidu.rotateAngle(databean.getDirection()));
                            Log.d("DEBUG", "Vehicle direction: " + databean.getDirection());
                        }
                    }
                    // Keeps the selected vehicle's fields current with each poll, because
                    // setCarData copies from this object.
                    if (databean.getId().equals(selectedCarBean.getId())) {
                        selectedCarBean = databean;
                    }
                } else {
                    //Marker
                    MarkerOptions markerOption = new MarkerOptions();
                    markerOption.position(baiduLatLng);
                    if (databean.isMotorcycle()) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_moto);
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                    } else if (databean.isBatteryCar()) {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_batterycar);
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                    } else {
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.car_inmap);
                        markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                    }
                    // The vehicle id goes into the snippet, which markGetDatabean reads back to
                    // find the bean on a click.
                    markerOption.snippet(databean.getId());
                    Marker addMarker = mAMap.addMarker(markerOption);
                    if (addMarker != null) {
                        //设置标记marker的锚点为中心
                        addMarker.setAnchor(0.5f, 0.5f);
                        markerMap.put(databean.getId(), addMarker);
                        markerMapObject.put(databean.getId(), databean);
                    }
                }
            }
        }
        // Refreshes the panel and the selctedCar* fields from the possibly updated selection after
        // every marker pass.
        setCarData();
    }

    /**
     * 地图marker的点击事件
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        //取出点击的databean
        CarLocationDB oldSelectedCarBean = markGetDatabean(marker);
        Utils.log("当前点击marker:取出点击的databean:" + oldSelectedCarBean, 101);
        // A tap on a marker with no known bean leaves the previous selection in place.
        if (oldSelectedCarBean != null) {
            selectedCarBean = oldSelectedCarBean;
        }
        // Must run before setCarData: selctedCarID still holds the previous vehicle's id here, so
        // the old marker loses its highlighted icon and info window before the id is overwritten.
        setOldSelctedMarker();
        setCarData();

        // Returning true tells the map this listener has handled the tap.
        return true;
    }

    //去除选择的上一辆车的显示
    private void setOldSelctedMarker() {
        // Restores the normal icon on the previously selected marker, using the same kind order as
        // marker creation; nothing happens when no marker has that id.
        Marker bitoldSelector = getMarker(selctedCarID);
        if (null != bitoldSelector) {
            bitoldSelector.hideInfoWindow();
            CarLocationDB beanOld = markGetDatabean(bitoldSelector);
            Utils.log("当前点击marker:取出之前的databean:" + beanOld, 101);
            if (beanOld != null) {
                if (beanOld.isMotorcycle()) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_moto);
                    bitoldSelector.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
                } else if (beanOld.isBatteryCar()) {
                    Bitmap bitmapBatteryCar = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_batterycar);
                    bitoldSelector.setIcon(BitmapDescriptorFactory.fromBitmap(bitmapBatteryCar));
                } else {
                    Bitmap bitmapCar = BitmapFactory.decodeResource(getResources(), R.mipmap.car_inmap);
                    bitoldSelector.setIcon(BitmapDescriptorFactory.fromBitmap(bitmapCar));
                }
            }
        }
    }

    /**
     * 根据点击的marker取出databean
     */
    private CarLocationDB markGetDatabean(Marker marker) {
        // A null snippet is treated like an empty id, and an empty id returns null without
        // touching the map.
        String id = "";
        if (marker.getSnippet() == null) {
            id = "";
        } else {
            id = marker.getSnippet();
        }
        CarLocationDB selectCarBean = null;
        if (!id.equals("")) {
            selectCarBean = markerMapObject.get(id);
        }
        return selectCarBean;
    }

    /**
     * Copies the selected vehicle into the selctedCar* fields used by the button handlers,
     * navigation and distance check, then fills the panel; nothing changes while no vehicle is
     * selected.
     */
    private void setCarData() {
        if (selectedCarBean != null) {
            //设置车辆信息
            selctedCarID = selectedCarBean.getId();//车辆id
            selctedCarLogo = selectedCarBean.getLogo();
            selctedCarAlias = selectedCarBean.getAliasName();
            isMotorcycle = selectedCarBean.isMotorcycle();
            isBatteryCar = selectedCarBean.isBatteryCar();
            selctedCarLat = selectedCarBean.getLat();
            selctedCarLon = selectedCarBean.getLon();
            lastLocationAddress = selectedCarBean.getAddress();
            selctedCarNumber = selectedCarBean.getPlateNumber();
            //初始化车辆信息 车辆速度（km/h）  PlateNumber
            myCarSpeedTv.setText(selectedCarBean.getSpeed() + "km/h");
            myCarPlateTv.setText(TextUtils.isEmpty(selectedCarBean.getPlateNumber()) ? NowLanguage.getLanguageString("a_cy_map_tost5") : selectedCarBean.getPlateNumber());//设置车辆车牌号
            myCarBrand.setText(TextEmptyUtils.isEmpty(selectedCarBean.getAliasName()));//设置车辆别名
            // Vehicles without a device show a fixed no-device text instead of their address.
            if (selectedCarBean.isHasDevice()) {
                myCarAddressTv.setText(TextUtils.isEmpty(selectedCarBean.getAddress()) ? NowLanguage.getLanguageString("a_cy_map_tost6") : selectedCarBean.getAddress());//返回定位地址 addrss
            } else {
                myCarAddressTv.setText(NowLanguage.getLanguageString("a_cy_map_tost7"));//无设备时的提示
            }

            if (!isMotorcycle && !isBatteryCar) {
                Utils.getInstance().loadImage(selectedCarBean.getLogo(), myCarIv, R.mipmap.car_icon, 4);
            } else {
                Utils.getInstance().loadImage(selectedCarBean.getLogo(), myCarIv, R.mipmap.motocar_icon, 4);
            }

            // Motorcycles show the rescue text entry and hide the co-owner entry, and their warn
            // configuration is requested for the selected id.
            if (isMotorcycle) {
                myCarPlateTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.my_motorcycle_icon), null, null, null);
                baoxiuquanyiTv.setVisibility(View.GONE);
                daolujiuyuanTv1.setVisibility(View.VISIBLE);

                msgModel.warnconfig((BaseActivity) getActivity(), selectedCarBean.getId());
            } else {
                myCarPlateTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.my_car_icon), null, null, null);
                if (showCarFans) {
                    baoxiuquanyiTv.setVisibility(View.VISIBLE);
                } else {
                    baoxiuquanyiTv.setVisibility(View.GONE);
                }
                daolujiuyuanTv1.setVisibility(View.GONE);
            }

            // In vehicle mode each refresh re-runs mode 1 so the highlight and camera follow the
            // selected vehicle; click is false, so no toast appears.
            if (currentLocationType == 1) {
                changePositionIm(1, false);
            }

        }


    }

    /**
     * Highlights the selected vehicle: shows its info window, sets the selected icon variant,
     * rotates it and centres the camera at zoom 15 when the longitude is non-zero.
     */
    private void setSelectedCar() {
        Marker ckeckBif = getMarker(selctedCarID);
        if (ckeckBif == null) {
            return;
        }
        CarLocationDB newSelectedCarBean = markGetDatabean(ckeckBif);
        //一开始为null点不开.
        if (newSelectedCarBean != null) {
            showInfoWindow(ckeckBif, newSelectedCarBean);
            //判断图标
            if (newSelectedCarBean.isMotorcycle()) {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_moto_s);
                ckeckBif.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            } else if (newSelectedCarBean.isBatteryCar()) {
                Bitmap bitmapBattery = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_batterycar_s);
                ckeckBif.setIcon(BitmapDescriptorFactory.fromBitmap(bitmapBattery));
            } else {
                Bitmap bitmapCar = BitmapFactory.decodeResource(getResources(), R.mipmap.car_inmap_s);
                ckeckBif.setIcon(BitmapDescriptorFactory.fromBitmap(bitmapCar));
            }
            // Unlike marker updates, a direction of 0 is applied here too, through
            // GPStoBaidu.rotateAngle.
            float direction = newSelectedCarBean.getDirection();
            ckeckBif.setRotateAngle(GPStoBaidu.rotateAngle(direction));
            if (!MathUtils.isZero(selctedCarLon)) {
                LatLng lalon = new LatLng(selctedCarLat, selctedCarLon);
                LatLng baiduLatLng = GPStoBaidu.convert(lalon, getContext());
                if (baiduLatLng == null) {
                    baiduLatLng = lalon;
                }
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(baiduLatLng, 15);
                mAMap.moveCamera(cameraUpdate);
            }
        }
    }


    /**
     * Wraps GPStoBaidu.convert so any exception is logged and becomes null, which callers treat as
     * use the raw coordinates.
     */
    private LatLng safeConvert(LatLng original) {
        try {
            return GPStoBaidu.convert(original, getContext());
        } catch (Exception e) {
            Log.e("CoordConvert", "坐标转换异常", e);
            return null;
        }
    }

    /**
     * An alternative setup that first checks the location service (opening settings with code
     * 1002) and the permission, then builds a client with a 2-second interval only if none exists
     * yet.
     */
    private void initLocation() {
        try {
            // 1. 检查定位服务是否开启
            if (!Utils.isLocServiceEnable(getContext())) {
                opengps(1002);
                return;
            }
            // 2. 检查定位权限
            if (!PermissionCheck.permissionCheckLocaiton(getContext())) {
                requestPermissionsLocation();
                return;
            }

            // 3. 初始化定位客户端
            if (mLocClient == null) {
                mLocClient = new AMapLocationClient(getActivity());

                // 4. 配置定位参数
                AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
                // 高精度模式（GPS+网络）
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // 连续定位
                mLocationOption.setOnceLocation(false);
                // 定位间隔2秒
                mLocationOption.setInterval(2000);
                // 返回地址信息
                mLocationOption.setNeedAddress(true);
                // 启用传感器
                mLocationOption.setSensorEnable(true);
                // 启用WiFi扫描
                mLocationOption.setWifiScan(true);
                // 禁用缓存（强制实时定位）
                mLocationOption.setLocationCacheEnable(false);

                // The listener set next saves accepted positions under personlat and personlon and
                // updates the address and camera on the UI thread.
                mLocClient.setLocationOption(mLocationOption);

                // 5. 设置定位监听器
                mLocClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                            // 成功获取定位结果
                            double latitude = aMapLocation.getLatitude();
                            double longitude = aMapLocation.getLongitude();
                            Log.d("Location", "Bearing: " + aMapLocation.getBearing() + ", Speed: " + aMapLocation.getSpeed() + ", GPS状态: " + aMapLocation.getGpsAccuracyStatus());
                            Log.d("DIRECTION", "当前方向角: " + aMapLocation.getBearing());
                            Log.d("AMapLocation location", "AMapLocation location: " + aMapLocation);

                            // 验证定位有效性（排除0,0等无效坐标）
                            if (Math.abs(latitude) > 0.1 && Math.abs(longitude) > 0.1) {
                                // 更新定位信息
                                personLatLng = new LatLng(latitude, longitude);
                                // 保存定位信息
                                PrefUtils.getSingleton().set("personlat", String.valueOf(latitude));
                                PrefUtils.getSingleton().set("personlon", String.valueOf(longitude));

                                // The address view and the camera are changed on the main thread
                                // through runOnUiThread.
                                requireActivity().runOnUiThread(() -> {
                                    myPositionAddressTv.setText(aMapLocation.getAddress());

                                    // 根据定位模式调整地图
                                    if (locationStatus == 0 || locationStatus == 2) {
                                        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(personLatLng, 15));
                                    }
                                });
                            }
                        } else {
                            // 定位失败
                            String errorInfo = aMapLocation != null ? aMapLocation.getErrorInfo() : "location is null";
                            Log.e("Location", "定位失败: " + errorInfo);
                        }
                    }
                });

                // 6. 启动定位
                mLocClient.startLocation();

            }
        } catch (Exception e) {
            Log.e("Location", "定位初始化异常", e);
        }
    }

    /**
     * Keeps the map's listener so MyLocationListenner can pass each accepted fix on to the map's
     * location dot; deactivate clears it.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mMapLocationListener = listener;
    }

    /**
     * Attaches the bean to the marker, installs the shared info-window adapter once, and opens the
     * window; the adapter reads the bean back through getObject, so setObject must come first.
     */
    private void showInfoWindow(Marker marker, CarLocationDB dataBean) {
        marker.setObject(dataBean);
        if (!isInfoWindowAdapterSet) {
            mAMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    // The whole window is inflated here and getInfoContents returns null, so this
                    // custom view replaces the default frame.
                    View viewInfoContent = getActivity().getLayoutInflater().inflate(
                            R.layout.marker_info_window, null);
                    CarLocationDB markerBean = (CarLocationDB) marker.getObject();
                    ((TextView) viewInfoContent.findViewById(R.id.tv_car_num)).setText(
                            TextEmptyUtils.isEmpty(markerBean.getPlateNumber(), "未设置车牌"));
                    ((TextView) viewInfoContent.findViewById(R.id.tv_car_speed)).setText(
                            markerBean.getSpeed() + "km/h");
                    ((TextView) viewInfoContent.findViewById(R.id.tv_address)).setText(
                            TextEmptyUtils.isEmpty(markerBean.getAddress()));
                    ((TextView) viewInfoContent.findViewById(R.id.tv_time)).setText(
                            NowLanguage.getLanguageString("a_cy_map_tost13") + TimeHelpUtils.timeStamp2Date(markerBean.getTime(), null));
                    return viewInfoContent;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }
            });

            // Reset in onDestroy, so a recreated fragment installs the adapter on its new map.
            isInfoWindowAdapterSet = true; // 设置已设置适配器的标志
        }
        marker.showInfoWindow();

    }

    private boolean isInfoWindowAdapterSet = false; // 标志变量

    /**
     * Returns null for an unknown or null id, which every caller checks.
     */
    private Marker getMarker(String key) {
        Marker marker = markerMap.get(key);
        return marker;
    }

    /**
     * Finds the queued phone position closest in time to the car's timestamp, within 10000, and
     * returns its straight-line distance in metres to the car; 0 means no match.
     */
    private double calDistance() {
        long tolerance = selectedCarBean.getTime();
        double distance = 0.0D;
        CarLocationDB selectCar = null;
        // A copy is iterated so additions to the queue during the loop cannot disturb it.
        LinkedList<CarLocationDB> clonedQueue = new LinkedList<>(queue);
        for (CarLocationDB v : clonedQueue) {
            long data = Math.abs(v.getTime() - selectedCarBean.getTime());

            // tolerance starts at the car time and shrinks to the best gap; with car time 1000000
            // and queued times 995000 (gap 5000) and 1003000 (gap 3000), the latter is chosen.
            if (data < tolerance && data <= 10000) {
                tolerance = data;
                selectCar = v;
            }
        }
        if (selectCar != null) {
            LatLng beforePoint = new LatLng(selectCar.getLat(), selectCar.getLon());
            LatLng nowPoint = new LatLng(selctedCarLat, selctedCarLon);
            distance = AMapUtils.calculateLineDistance(beforePoint, nowPoint);
            // Only the local copy is cleared; the queue itself keeps its entries.
            clonedQueue.clear();
        }
        return distance;
    }

    /**
     * Checks notification permission, then computes the person-to-car distance and raises one
     * message and one local notification when the car moves away from the phone.
     */
    private void distence() {
        checkNotifySetting();//检查手机通知栏设置
        double distance = calDistance();
        // Runs before the threshold test so a distance under the limit re-arms the notification
        // before it is checked.
        isPushed(distance);
        //超过了阀值并且速度大于0
        if (distance >= ConstantUrl.DISTANCE && selectedCarBean.getSpeed() > 0 && !isLocNotic && isNotifySetting) {
            // Reached only when the distance is at least ConstantUrl.DISTANCE, the car speed is
            // above 0, no notification is pending and notifications are allowed.
            String notice;
            String plateNumber;
            plateNumber = selectedCarBean.getPlateNumber();
            if (TextUtils.isEmpty(plateNumber)) {
                plateNumber = NowLanguage.getLanguageString("a_cy_map_tost5");
            }
            notice = String.format(NowLanguage.getLanguageString("a_car_map_tips"), plateNumber);
            MessageSelfBean messageSelfBean = new MessageSelfBean();
            //构建一个JSONObject对象
            JSONObject jsonObject = new JSONObject();
            try {
                //向json中添加一个键值对
                jsonObject.put("plate", plateNumber);
                jsonObject.put("lon", selctedCarLon);
                jsonObject.put("lat", selctedCarLat);
                jsonObject.put("alarmType", "8192");
                jsonObject.put("desc", notice);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The message carries the phone position, so personLatLng must already be set, which
            // the callers that need a fix ensure.
            messageSelfBean.setLat(personLatLng.latitude);
            messageSelfBean.setLon(personLatLng.longitude);
            messageSelfBean.setVehicleId(selectedCarBean.getId());
            messageSelfBean.setContent(jsonObject.toString());
            messageSelfBean.setLink("");
            messageSelfBean.setMessageType(2);
            messageSelfBean.setContentType(1);
            messageSelfBean.setAlert(notice);
            messageSelfBean.setChannel(4);
            messageSelfBean.setStatus(1);

            msgModel.MsgSelf((BaseActivity) getActivity(), messageSelfBean);
            JPushLocalNotification pushmsg = new JPushLocalNotification();
            pushmsg.setBuilderId(0);
            pushmsg.setContent(notice);
            pushmsg.setTitle(NowLanguage.getLanguageString("a_cy_map_tost8"));
            // The fixed notification id lets onDestroy remove this notification, and a repeat
            // replaces rather than stacks it.
            pushmsg.setNotificationId(11111111);
            JPushInterface.addLocalNotification(MyApplication.getContext(), pushmsg);


            // Latches until isPushed sees the distance fall below the threshold, so one departure
            // gives one notification.
            isLocNotic = true;
        }
    }

    /**
     * Clears the latch once the pair is close again; with a threshold of 500 m, a distance of 120
     * re-arms it and 800 keeps it set.
     */
    private void isPushed(double distance) {
        if (isLocNotic) {
            if (distance < ConstantUrl.DISTANCE) {
                isLocNotic = false;
            }
        }
    }

    /**
     * Stores whether notifications are enabled; when they are not, asks the user once to open
     * settings, but only after the location-permission flow has finished.
     */
    public void checkNotifySetting() {
        isNotifySetting = Utils.getInstance().checkNotifySetting();
        if (!isNotifySetting && isLocationDialog && !isNoticeDialog) {
            new AlertDialog(getActivity()).builder().setTitle(NowLanguage.getLanguageString("a_cy_map_tost9")).setMsg(NowLanguage.getLanguageString("a_cy_map_tost10")).setPositiveButton(NowLanguage.getLanguageString("a_cy_map_tost11"), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.getInstance().openSetting();
                }
            }).setNegativeButton(NowLanguage.getLanguageString("a_base_call_cancel"), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            }).show();
            isNoticeDialog = true;
        }
    }


    /**
     * Applies view mode value (0 personal, 1 vehicle, 2 both), updates the button icon and panels,
     * and stores the next mode in locationStatus; isCliked only controls the no-location toast in
     * mode 0.
     */
    private void changePositionIm(int value, boolean isCliked) {
        Log.d("MapDebug",
                "切换视角模式: " + value +
                        ", 人坐标: " + (personLatLng != null ? personLatLng.toString() : "null") +
                        ", 车坐标: " + selctedCarLat + "," + selctedCarLon
        );
        // Without a vehicle latitude only personal mode applies, whatever value was passed.
        if (selctedCarLat == 0) {
            value = 0;
        }
        switch (value) {
            case 0:  // 个人定位模式
                currentLocationType = 0;
                // locationStatus advances only when a vehicle exists, so without one every click
                // stays in personal mode.
                if (selctedCarLat != 0) { // 如果有车辆
                    locationStatus = 1;
                }
                // 更新UI
                changePositionIm.setImageResource(R.mipmap.icon_location_man);
                // 立即移动到个人位置（无动画）
                if (personLatLng == null) {
                    // Without a phone fix the camera stays put, and a toast appears only for a
                    // user click.
                    if (isCliked) {
                        ToastUtils.show(NowLanguage.getLanguageString("a_cy_map_tost12"));
                    }
                } else {
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(personLatLng, 15));
                    Marker removeMarker = getMarker(selctedCarID);
                    if (removeMarker != null) {
                        showInfoWindow(removeMarker, selectedCarBean);
                    }
                }

                // Swaps to the phone-address panel only when a vehicle exists, because logout and
                // the first poll already set these panels otherwise.
                if (selctedCarLat != 0) { // 如果有车辆
                    // 显示个人位置面板
                    myCarLayout.setVisibility(View.GONE);
                    myFirstCarsetLayout.setVisibility(View.GONE);
                    myPositionLayout.setVisibility(View.VISIBLE);
                }

                break;
            // Vehicle mode highlights the selected marker and centres on it through
            // setSelectedCar, and shows the vehicle panel with the first-use hint while that flag
            // is set.
            case 1:  // 车辆跟踪模式
                currentLocationType = 1;
                if (!TextUtils.isEmpty(selctedCarID)) { // 如果有选中车辆
                    locationStatus = 2;
                }

                // 更新UI
                changePositionIm.setImageResource(!isMotorcycle && !isBatteryCar ?
                        R.mipmap.icon_location_car :
                        R.mipmap.icon_location_motorcycle);

                // 高亮显示选中的车辆
                setSelectedCar();

                // 更新车辆信息显示
                myCarLayout.setVisibility(View.VISIBLE);
                myFirstCarsetLayout.setVisibility(SpUtilsCarsetFirst.getFirst(getContext()) ? View.VISIBLE : View.GONE);
                myPositionLayout.setVisibility(View.GONE);

                break;

            // Both mode fits the camera around the phone and the vehicle; it needs a phone fix and
            // a non-zero vehicle longitude, otherwise the camera is not moved.
            case 2:  // 同时显示个人和车辆
                currentLocationType = 2;
                if (!TextUtils.isEmpty(selctedCarID)) { // 如果有选中车辆
                    locationStatus = 0;
                }

                // 更新UI
                changePositionIm.setImageResource(!isMotorcycle && !isBatteryCar ?
                        R.mipmap.icon_location_both :
                        R.mipmap.icon_location_motorcycle_both);
                // 计算地图边界（包含个人和车辆位置）
                if (personLatLng == null) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_cy_map_tost12"));
                } else {
                    if (!MathUtils.isZero(selctedCarLon)) {
                        LatLng carLatLng = new LatLng(selctedCarLat, selctedCarLon);

                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        builder.include(personLatLng);
                        builder.include(carLatLng);
                        LatLngBounds bounds = builder.build();

                        // 调整地图视角包含两个位置
                        int padding = (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
                        // The padding is 50 dp converted to pixels, for example 150 px at density
                        // 3, so neither marker sits on the screen edge.
                        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
                        mAMap.moveCamera(cu);

                        // 更新选中车辆显示
                        Marker removeMarker = getMarker(selctedCarID);
                        if (removeMarker != null) {
                            showInfoWindow(removeMarker, selectedCarBean);
                        }
                    }

                }

                // 更新面板显示
                myCarLayout.setVisibility(View.VISIBLE);
                myFirstCarsetLayout.setVisibility(SpUtilsCarsetFirst.getFirst(getContext()) ? View.VISIBLE : View.GONE);
                myPositionLayout.setVisibility(View.GONE);

                break;
        }
    }


    /**
     * 申请定位权限
     */
    private void requestPermissionsLocation() {

        // When the system location service is off, the settings screen opens with code 1002 and
        // onActivityResult asks for the permission again on return.
        if (!Utils.isLocServiceEnable(getContext())) {
            opengps(PERMISSION_LOCATION + 1);
        } else {
            AndPermission.with(this)
                    .permission(Permission.LOCATION)
                    .requestCode(PERMISSION_LOCATION)
                    .callback(permissionListener)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            // The rationale dialog is shown only while the permission is still
                            // missing; if it is already granted the flow is marked finished.
                            if (!AndPermission.hasPermission(getContext(), Permission.LOCATION)) {
                                AndPermission.rationaleDialog(getContext(), rationale).show();
                            } else {
                                isLocationDialog = true;
                            }
                        }
                    })
                    .start();
        }
    }

    /**
     * Success and failure are handled the same way: the real permission is checked again, and a
     * grant asks the host MainActivity to start location while a denial shows the settings dialog.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == PERMISSION_LOCATION) {
                if (AndPermission.hasPermission(getContext(), Permission.LOCATION)) {
                    isLocationDialog = true;
                    ((MainActivity) getActivity()).doLocation();
                } else {
                    //没有权限
                    showDialog(PERMISSION_LOCATION);
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == PERMISSION_LOCATION) {
                if (AndPermission.hasPermission(getContext(), Permission.LOCATION)) {
                    isLocationDialog = true;
                    ((MainActivity) getActivity()).doLocation();
                } else {
                    //没有权限
                    showDialog(PERMISSION_LOCATION);
                }
            }
        }
    };

    /**
     * Shows the explanation dialog, then asks for the call permission when confirmed; the type
     * argument is not read here, the dialog's yes position becomes the call type.
     */
    public void requestPermissionsCall(int type) {
        if (!explainDialog.isShowing()) {
            explainDialog.show();
        }
        explainDialog.setContent(0, NowLanguage.getLanguageString("a_permission_tips9"), new com.norravex.bhs.listener.PermissionListener() {
            @Override
            public void yes(int position) {
                requestPermissionsCall1(position);
            }
        });
    }


    /**
     * 申请拨打电话权限
     */
    public void requestPermissionsCall1(int type) {

        // Requests CALL_PHONE and dispatches on type: 2 calls through Reveal, 3 dials the rescue
        // number, any other value opens the service confirmation dialog.
        AndPermission.with(this)
                .requestCode(PERMISSION_CALL)
                .permission(Manifest.permission.CALL_PHONE)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        if (requestCode == PERMISSION_CALL) {
                            if (AndPermission.hasPermission(getContext(), Manifest.permission.CALL_PHONE)) {

                                if (type == 2) {
                                    Reveal.getReveal().callPhone();
                                } else if (type == 3) {
                                    callDaolujiuyuan();
                                } else {
                                    callIcb();
                                }
                            } else {
                                //没有权限
                                showDialog(PERMISSION_CALL);
                            }
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        if (requestCode == PERMISSION_CALL) {
                            // Failure re-checks the permission as success does, so a grant
                            // reported as failure still proceeds.
                            if (AndPermission.hasPermission(getContext(), Manifest.permission.CALL_PHONE)) {

                                if (type == 2) {
                                    Reveal.getReveal().callPhone();
                                } else if (type == 3) {
                                    callDaolujiuyuan();
                                } else {
                                    callIcb();
                                }
                            } else {
                                //没有权限
                                showDialog(PERMISSION_CALL);
                            }

                        }
                    }
                })
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        if (!AndPermission.hasPermission(getContext(), Manifest.permission.CALL_PHONE)) {
                            AndPermission.rationaleDialog(getContext(), rationale).show();
                        }

                    }
                })
                .start();

    }

    /**
     * 拨打客服电话确认弹窗
     */
    private void callIcb() {
        // Confirmation dialog for the service line; confirm dismisses it and calls through Reveal,
        // cancel only dismisses.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_call)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView dialogTitle = (TextView) holder.getView(R.id.dialog_title);
                        TextView dialogSdcondTitle = (TextView) holder.getView(R.id.dialog_second_title);
                        Button cameraBtn = (Button) holder.getView(R.id.dialog_confirm);
                        Button picBtn = (Button) holder.getView(R.id.dialog_cancel);
                        dialogTitle.setText(NowLanguage.getLanguageString("a_base_call_content"));
                        dialogSdcondTitle.setText("400-0000-000");
                        cameraBtn.setText(NowLanguage.getLanguageString("a_base_call_confirm"));
                        picBtn.setText(NowLanguage.getLanguageString("a_base_call_cancel"));
                        holder.setOnClickListener(R.id.dialog_confirm, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                Reveal.getReveal().callPhone();
                            }
                        });
                        holder.setOnClickListener(R.id.dialog_cancel, new View.OnClickListener() {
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
                .show(getChildFragmentManager());
    }

    /**
     * Adds a phone fix with the current time and trims the oldest entry when the span exceeds 300
     * seconds; with the first at 0 ms and the last at 301000 ms, 301 > 300 removes one.
     */
    private void addQueue(LatLng latLng) {
        CarLocationDB locationDB = new CarLocationDB();
        locationDB.setLat(latLng.latitude);
        locationDB.setLon(latLng.longitude);
        locationDB.setTime(System.currentTimeMillis());
        queue.add(locationDB);
        CarLocationDB first = queue.getFirst();
        CarLocationDB last = queue.getLast();
        //首尾相差超过300秒时移除最早的位置
        if (first != null && last != null && (last.getTime() - first.getTime()) / 1000 > 300) {
            // Only one entry is removed per call, so the span can stay above 300 seconds until
            // later calls trim more.
            queue.removeFirst();
        }
    }


    /**
     * 简单的信息窗口
     */
    public View getInfoContents(CarLocationDB dataBean) {

        // Builds the same info-window layout from a bean directly, with a localised no-plate
        // fallback and the speed without a unit.
        String num = TextEmptyUtils.isEmpty(dataBean.getPlateNumber(), NowLanguage.getLanguageString("a_cy_map_tost5"));
        View viewInfoContent = getActivity().getLayoutInflater().inflate(R.layout.marker_info_window, null);
        ((TextView) viewInfoContent.findViewById(R.id.tv_car_num)).setText(num);
        ((TextView) viewInfoContent.findViewById(R.id.tv_car_speed)).setText(dataBean.getSpeed() + "");
        ((TextView) viewInfoContent.findViewById(R.id.tv_address)).setText(TextEmptyUtils.isEmpty(dataBean.getAddress()));
        ((TextView) viewInfoContent.findViewById(R.id.tv_time)).setText(NowLanguage.getLanguageString("a_cy_map_tost13") + TimeHelpUtils.timeStamp2Date(dataBean.getTime(), null));
        return viewInfoContent;
    }

    /**
     * 接收EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefresh(RefreshLoginEvent event) {
        // Login restores the state onActivityCreated would have set: marquee, vehicle polling and
        // limits for vip users, then the advert and a silent rescue refresh.
        isLogin = true;
        msgModel.getMsgRollInfo((BaseActivity) getActivity(), this);
        userBean = UserBeansUtils.getInstance().getDataBean(getContext());
        if (userBean != null && userBean.getVip() > 0) {
            getCarLocation();
            initLimitsModel();
        }
        getAdvers1024();
        getRescueVehicles(0);
    }

    /**
     * 接收EventBus事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefresh(LoginOutEvent event) {
        // Logout shows the phone panel, removes every marker from the map and empties markerMap so
        // the next login's poll creates fresh markers.
        isLogin = false;
        userBean = UserBeansUtils.getInstance().getDataBean(getContext());

        myPositionLayout.setVisibility(View.VISIBLE);//手机地址默认
        myCarLayout.setVisibility(View.GONE);//本人车辆默认
        myFirstCarsetLayout.setVisibility(View.GONE);
        for (Marker ckeckBif : markerMap.values()) {
            if (ckeckBif != null) {
                ckeckBif.hideInfoWindow();
                ckeckBif.remove();
            }
        }
        markerMap.clear();
        // The entry buttons are reset from the last selected vehicle kind, since isMotorcycle is
        // not cleared on logout.
        if (isMotorcycle) {
            myCarPlateTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.my_motorcycle_icon), null, null, null);
            baoxiuquanyiTv.setVisibility(View.GONE);
            daolujiuyuanTv1.setVisibility(View.VISIBLE);
        } else {
            myCarPlateTv.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.my_car_icon), null, null, null);
            if (showCarFans) {
                baoxiuquanyiTv.setVisibility(View.VISIBLE);
            } else {
                baoxiuquanyiTv.setVisibility(View.GONE);
            }
            daolujiuyuanTv1.setVisibility(View.GONE);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefreshMsgNum(RefreshMsgNumber event) {
        // The model is created if missing before the marquee request, so this event also works
        // when it arrives before initData.
        if (msgModel == null) {
            msgModel = new MsgRollInfoModel();
        }
        msgModel.getMsgRollInfo((BaseActivity) getActivity(), this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void warnconfig(StatusData data) {
        // A StatusData event whose isSegregate is true runs the distance check for the current
        // vehicle.
        if (data != null) {
            if (data.isSegregate() && selectedCarBean != null) {
                distence();
            }
        }
    }

    private Disposable mDisposable;

    @Override
    public void onResume() {
        super.onResume();
        StatService.onPageStart(getContext(), "页面_i车保护");
        // Polling restarts only from the second resume on, and only while visible; the silent
        // rescue refresh runs on every resume while logged in.
        if (PrefUtils.getSingleton().getBoolean("loginstatus", false)) {
            if (isFisrstIn) {
                isFisrstIn = false;
            } else {
                if (!isHidden) {
                    initCarLocation();
                }
            }
            getRescueVehicles(0);
        }
        if (amapView != null) {
            amapView.onResume();
        }
        // Location restarts only with permission granted and a client built, matching the stop in
        // onPause.
        if (PermissionCheck.permissionCheckLocaiton(getContext())) {
            if (mLocClient != null) mLocClient.startLocation();
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getContext(), "页面_i车保护");
        if (amapView != null) {
            //暂停地图的绘制
            amapView.onPause();
        }
        // Stopping location here pairs with the restart in onResume; the poll ends by itself
        // through bindUntilEvent(PAUSE).
        if (mLocClient != null) mLocClient.stopLocation();
    }

    /**
     * Destroys the map view before the fragment's view is released.
     */
    @Override
    public void onDestroyView() {
        if (amapView != null) {
            //销毁地图
            amapView.onDestroy();
        }
        super.onDestroyView();
    }

    /**
     * Hiding stops polling and stops the location client in mapOnstop.
     * Showing restarts the poll and the location client.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Stored before any other step so a resume while hidden skips restarting the poll.
        isHidden = hidden;
        if (isHidden()) {
            mapOnstop();
            // Hiding disposes the current poll; showing again starts location and a fresh poll.
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        } else {
            mapOnstart();
            initCarLocation();
        }
    }

    /**
     * Restarts location on the existing client, if there is one.
     */
    private void mapOnstart() {
        if (mLocClient != null) mLocClient.startLocation();
    }

    private void mapOnstop() {
        if (mLocClient != null) {
            mLocClient.stopLocation();
        }
    }


    /**
     * Lets the MapView save its own state into the bundle that initView passes back to onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (amapView != null) {
            //保存地图当前的状态
            amapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the adapter flag, stops and destroys the client, turns off the location layer,
        // destroys the map and empties the queue and marker maps.
        isInfoWindowAdapterSet = false; // 重置标志
        if (mLocClient != null) {
            mLocClient.stopLocation();
            mLocClient.onDestroy();
        }
        if (mAMap != null) {
            mAMap.setMyLocationEnabled(false);
        }
        if (amapView != null) {
            //销毁地图
            amapView.onDestroy();
            amapView = null;
        }

        if (queue != null) {
            queue.clear();
        }
        if (markerMap != null) {
            markerMap.clear();
        }
        if (markerMapObject != null) {
            markerMapObject.clear();
        }
        StatService.onEventEnd(getContext(), "C08", "stay");
        // Removes the distance notification by the same fixed id distence used.
        JPushInterface.removeLocalNotification(getActivity(), 11111111);
    }

    @Override
    public void disLodaing() {
    }

    //头条公告
    @Override
    public void succeed(MessageRollBeans dataBean) {
        // Fills the headline marquee with each entry's description; an item click opens the page
        // for the entry at the same position.
        if (dataBean.getData().size() > 0) {
            if (layoutMarqueeview != null) {
                layoutMarqueeview.setVisibility(View.VISIBLE);
            }
            List<String> infoMesgList = new ArrayList<>();
            for (int i = 0; i < dataBean.getData().size(); i++) {
                infoMesgList.add(dataBean.getData().get(i).getDesc());
            }
            if (marqueeview != null) {

                marqueeview.startWithList(infoMesgList);
                //设置点击事件
                marqueeview.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, TextView textView) {
                        StatService.onEvent(getContext(), "D47", "onclick", 1);
                        jumpMessageActivity(dataBean.getData().get(position));
                    }
                });
            }
        } else {
            if (layoutMarqueeview != null) {
                layoutMarqueeview.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void failed(String msg) {
        if (layoutMarqueeview != null) {
            layoutMarqueeview.setVisibility(View.GONE);
        }
    }

    /**
     * 跳转不同消息页面
     */
    private void jumpMessageActivity(MessageRollBeans.DataBean data) {
        // Routes a headline entry by type: 1 system message or detail page, 2 vehicle reminders, 3
        // news, 4 and 6 the interactive page at tabs 0 and 1, 5, 8 and 9 the service page, 7
        // suggestions, any other the message centre.
        switch (data.getType()) {
            case 1:
//                跳转系统消息页面
                if (TextUtils.isEmpty(data.getId())) {
                    startActivity(new Intent(getContext(), SystemMessageActivity.class));
                } else {
                    Intent intent5 = new Intent(getContext(), WebInfoActivity.class);
                    intent5.putExtra("id", data.getId());
                    startActivity(intent5);
                }
                break;
            case 2:
//                跳转车辆提醒消息页面
                startActivity(new Intent(getContext(), WebCarRemindMsgActivity.class));
                break;
            case 3:
//                跳转资讯页面
                startActivity(new Intent(getContext(), NewsInformationActivity.class));
                break;
            case 4:
//                跳转互动消息页面
                Intent intent = new Intent(getContext(), InteractiveActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("status", false);
                startActivity(intent);
                break;
            case 5:
            case 8:
            case 9:
//                救援进度
                startActivity(new Intent(getContext(), CarServerActivity.class));
                break;
            case 6:
                Intent intent1 = new Intent(getContext(), InteractiveActivity.class);
                intent1.putExtra("position", 1);
                intent1.putExtra("status", false);
                startActivity(intent1);
                break;
            case 7:
//                爱车建议
                startActivity(new Intent(getContext(), SuggestionHistoryActivity.class));
                break;
            default:
//                跳转消息中心页面
                startActivity(new Intent(getContext(), MessageCenterActivity.class));
                break;
        }
    }

    /**
     * Offers to turn on traffic controls; it does nothing when the controls are already visible.
     */
    private void dialogTrafficHint() {
        if (layoutTrafficControls != null && layoutTrafficControls.getVisibility() == View.VISIBLE) {
            return;
        }
        // The dialog is shown only while the fragment manager can still commit, since a dialog
        // shown after the state is saved would throw.
        if (getFragmentManager() == null || getFragmentManager().isDestroyed() || getFragmentManager().isStateSaved()) {
            return;
        }
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_traffic_hint)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView dialogTitle = (TextView) holder.getView(R.id.dialog_title);
                        TextView dialogContent = (TextView) holder.getView(R.id.dialog_second_title);
                        TextView leftBtn = (TextView) holder.getView(R.id.dialog_tv_left);
                        TextView rightBtn = (TextView) holder.getView(R.id.dialog_tv_right);
                        dialogTitle.setText(NowLanguage.getLanguageString("a_cy_map_tost14"));
                        dialogContent.setText(NowLanguage.getLanguageString("a_cy_map_tost15"));
                        leftBtn.setText(NowLanguage.getLanguageString("a_cy_map_tost16"));
                        rightBtn.setText(NowLanguage.getLanguageString("a_cy_map_tost17"));
                        holder.setOnClickListener(R.id.dialog_tv_left, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.dialog_tv_right, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming shows the controls, shows the hint unless it was
                                // dismissed, hides the marquee and turns on the fence toggle for
                                // each vehicle.
                                layoutTrafficControls.setVisibility(View.VISIBLE);
                                Object hint = PrefUtils.getSingleton().getBoolean("is_show_hint", true);
                                if ((boolean) hint) {
                                    trafficControlsHint.setVisibility(View.VISIBLE);
                                }
                                bgTrafficControls.setVisibility(View.GONE);
                                marqueeviewTrafficControls.setVisibility(View.GONE);
                                dialog.dismiss();
                                setLimitsOpen();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setShowBottom(false)
                .setOutCancel(true)
                .show(getFragmentManager());
    }

    @Override
    public void succesLimits(LimitsBeans beans) {
        // Successful limits results go straight to setLimitsMsg.
        setLimitsMsg(beans);
    }

    @Override
    public void emptyLimits() {
        // No limits data counts as answered and disabled, which lets setMarkerOptions consider the
        // hint dialog.
        isGetLimitsSet = true;
        isGetLimitsEnable = false;
        if (layoutTrafficControls != null) {
            layoutTrafficControls.setVisibility(View.GONE);
            trafficControlsHint.setVisibility(View.GONE);
        }
    }

    /**
     * Resets every traffic view, then rebuilds it from the response: any enabled vehicle turns the
     * controls on, and enabled, limited vehicles with a message feed the marquee.
     */
    private void setLimitsMsg(LimitsBeans limitsBeans) {
        isGetLimitsEnable = false;
        imTrafficControls.setVisibility(View.GONE);
        bgTrafficControls.setVisibility(View.GONE);
        trafficControlsHint.setVisibility(View.GONE);
        marqueeviewTrafficControls.setVisibility(View.GONE);
        imClose.setVisibility(View.GONE);
        limitsMsgList.clear();
        carIdList.clear();

        // Every vehicle id is collected, enabled or not, so setLimitsOpen can switch them all on
        // later.
        for (LimitsBeans.DataBean data : limitsBeans.getData()) {
            carIdList.add(data.getId());
            if (data.isEnabled()) {
                isGetLimitsEnable = true;
                layoutTrafficControls.setVisibility(View.VISIBLE);
                imTrafficControls.setVisibility(View.VISIBLE);
                Object isShowHint = PrefUtils.getSingleton().getBoolean("is_show_hint", true);
                if ((boolean) isShowHint) {
                    trafficControlsHint.setVisibility(View.VISIBLE);
                }
                if (data.isIsLimit()) {
                    if (!TextUtils.isEmpty(data.getMessage())) {
                        limitsMsgList.add(data.getMessage());
                    }
                }
            }
        }
        // Set only after the loop, so the hint logic sees final enabled state.
        isGetLimitsSet = true;

        // The marquee, its background and close icon appear only when at least one message was
        // collected.
        if (limitsMsgList.size() > 0) {
            marqueeviewTrafficControls.startWithList(limitsMsgList);
            bgTrafficControls.setVisibility(View.VISIBLE);
            marqueeviewTrafficControls.setVisibility(View.VISIBLE);
            imClose.setVisibility(View.VISIBLE);
        } else {
            bgTrafficControls.setVisibility(View.GONE);
            marqueeviewTrafficControls.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the controls and sends a fence toggle set to "true" for each collected id; with no ids
     * nothing happens.
     */
    private void setLimitsOpen() {
        if (carIdList.size() > 0) {
            layoutTrafficControls.setVisibility(View.VISIBLE);
            Object isShowHint = PrefUtils.getSingleton().getBoolean("is_show_hint", true);
            if ((boolean) isShowHint) {
                trafficControlsHint.setVisibility(View.VISIBLE);
            }
            imTrafficControls.setVisibility(View.VISIBLE);
            CarRemindSetModel carRemindSetModel = new CarRemindSetModel();
            for (String carId : carIdList) {
                CarRemindParmas carRemindParms = new CarRemindParmas();
                carRemindParms.setVehicleId(carId);
                carRemindParms.setElectronicFence("true");
                carRemindSetModel.setToggle(this, carRemindParms);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefreshMsgNum(LimitsEvent event) {
        // A limits change event fetches limits again through the same vip check.
        initLimitsModel();

    }

    @Override
    public void finshRefresh() {
    }

    @Override
    public void showLodaing() {
    }

    @Override
    public void dismissLodaing() {
    }

    @Override
    public void filedLimits() {
    }

    /**
     * Shows the library's go-to-settings dialog for the given code; cancelling also marks the
     * location flow finished so the notification check can continue.
     */
    private void showDialog(final int requestCode) {
        String permissionName = "";
        if (requestCode == PERMISSION_LOCATION) {
            permissionName = NowLanguage.getLanguageString("a_base_request_location");
        } else if (requestCode == PERMISSION_CALL) {
            permissionName = NowLanguage.getLanguageString("a_base_request_call");
        }
        AndPermission.defaultSettingDialog(CarProtectFragment.this, requestCode).setTitle(NowLanguage.getLanguageString("a_base_request_fail")).setMessage(String.format(NowLanguage.getLanguageString("a_base_request_common"), permissionName)).setPositiveButton(NowLanguage.getLanguageString("a_base_request_again")).setNegativeButton(NowLanguage.getLanguageString("a_base_call_cancel"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                isLocationDialog = true;
            }
        }).show(); // 用户否勾选不再提示并且拒绝时，只能引导用户到设置中去；
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the permission settings screen ends the location flow, while returning
        // from the location-service screen (1002) asks for the permission again.
        if (requestCode == PERMISSION_LOCATION) {
            isLocationDialog = true;
        } else if (requestCode == PERMISSION_LOCATION + 1) {
            requestPermissionsLocation();
        }
    }

    /**
     * Fetches the user's rescue vehicles: type 0 refreshes the progress entry silently, any other
     * type shows loading and opens rescue or the contact popup.
     */
    private void getRescueVehicles(final int requestType) {
        if (!isLogin) {
            return;
        }
        if (requestType != 0) {
            showLoading();
        }
        mNotifyModel.getRescueVehicles((BaseActivity) getActivity(), new IBaseView() {
            @Override
            public void errorData(String msg) {
                if (requestType != 0) {
                    dismiss();
                    ToastUtils.show(msg);
                } else {
                    // In the silent refresh a "Not Found" reply hides the rescue entry; other
                    // errors are shown as toasts.
                    if (msg.trim().equals("Not Found")) {
                        if (daolujiuyuanTv != null) {
                            daolujiuyuanTv.setVisibility(View.GONE);
                            daolujiuyuanTvTitle.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtils.show(msg);
                    }
                }
            }

            /**
             * 隐藏Loading控件
             */
            @Override
            public void hideLodaing() {
            }

            /**
             * 显示loading加载按控件
             */
            @Override
            public void setLoading() {

            }

            /**
             * 加载数据
             */
            @Override
            public void loadData(Object result, int type) {
                if (requestType != 0) {
                    dismiss();
                }
                if (requestType == 0) {
                    //逐个查询车辆的救援进度
                    nowHaveRescueProcess = false;
                    rescueBeansList = (List<RescueBeans>) result;
                    // Counters reset for this round; each vehicle's progress request adds one, and
                    // the entry's final visibility is set when all have answered.
                    allRescueProcess = rescueBeansList.size();
                    nowRescueProcess = 0;
                    if (rescueBeansList.size() > 0) {
                        for (int i = 0; i < rescueBeansList.size(); i++) {
                            getRescueProcess(rescueBeansList.get(i));
                        }
                    }
                } else {
                    // A click with vehicles opens rescue; with none it shows the contact popup
                    // anchored to the co-owner view, whose confirm leads to callBack.
                    List<RescueBeans> rescueBeansList = (List<RescueBeans>) result;
                    if (rescueBeansList.size() > 0) {
                        Reveal.getReveal().startRescue(rescueBeansList);
                    } else {
                        ContactCustomerPopWindow popWindow = new ContactCustomerPopWindow(getContext());
                        popWindow.setLinstener(CarProtectFragment.this::callBack);
                        popWindow.show(baoxiuquanyiTv);
                    }
                }
            }
        }, 2);
    }

    /**
     * Total vehicles and answered progress requests for the current silent rescue refresh.
     */
    private int allRescueProcess = 0;
    private int nowRescueProcess = 0;

    //获取每个Vin的进度，如果存在进度就允许查询。
    private void getRescueProcess(RescueBeans item) {
        // Once any vehicle has progress, further calls only show the entry and send no request.
        if (nowHaveRescueProcess) {
            query_Rescue_Process.setVisibility(View.VISIBLE);
        } else {
            mNotifyModel.getRescueVinProcess(item.getVin(), new IBaseView() {
                @Override
                public void errorData(String msg) {
                    // Errors count as answers, so one failing vehicle cannot keep the entry state
                    // undecided.
                    nowRescueProcess += 1;
                    if (nowRescueProcess >= allRescueProcess) {
                        if (nowHaveRescueProcess) {
                            query_Rescue_Process.setVisibility(View.VISIBLE);
                        } else {
                            query_Rescue_Process.setVisibility(View.GONE);
                        }
                    }
                }

                /**
                 * 隐藏Loading控件
                 */
                @Override
                public void hideLodaing() {
                }

                /**
                 * 显示loading加载按控件
                 */
                @Override
                public void setLoading() {

                }

                /**
                 * 加载数据
                 */
                @Override
                public void loadData(Object result, int type) {
                    nowRescueProcess += 1;
                    List<Object> rescueBeansList = (List<Object>) result;
                    // With 3 vehicles where only the second has progress, the entry shows at that
                    // reply and stays after the third, when the count reaches 3.
                    if (rescueBeansList.size() > 0) {
                        nowHaveRescueProcess = true;
                        nowRescueBeans = item;
                        query_Rescue_Process.setVisibility(View.VISIBLE);
                    }
                    if (nowRescueProcess >= allRescueProcess) {
                        if (nowHaveRescueProcess) {
                            query_Rescue_Process.setVisibility(View.VISIBLE);
                        } else {
                            query_Rescue_Process.setVisibility(View.GONE);
                        }
                    }
                }
            }, 0);
        }

    }

    //获取广告图
    private void getAdvers1024() {
        // Requests the advert for a logged-in user; replies whose type is not 1 are ignored.
        if (isLogin) {
            mNotifyModel.getAdvers1024((BaseActivity) getActivity(), new IBaseView() {
                @Override
                public void errorData(String msg) {

                }

                /**
                 * 隐藏Loading控件
                 */
                @Override
                public void hideLodaing() {
                }

                /**
                 * 显示loading加载按控件
                 */
                @Override
                public void setLoading() {
                }

                /**
                 * 加载数据
                 */
                @Override
                public void loadData(Object result, int type) {
                    if (type != 1) {
                        return;
                    }
                    //显示1024
                    AdverBean advers = (AdverBean) result;
                    //设置1024
                    setDialog1024(advers);
                }
            }, 1);
        }
    }

    /**
     * Shows an advert dialog from the first picture, link and title; tapping the image closes it
     * and opens the link.
     */
    private void setDialog1024(AdverBean advers) {
        List<String> pictures = advers.getPictures();
        List<String> links = advers.getLinks();
        List<String> titles = advers.getTitles();
        String picStr = pictures.get(0);
        String link = links.get(0);
        String titleStr = titles.get(0);
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_adver_1024)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        ImageView confimIv = (ImageView) holder.getView(R.id.confirmTv);
                        Utils.getInstance().loadImage(picStr + "", confimIv, R.mipmap.default_image);
                        ImageView closeIv = (ImageView) holder.getView(R.id.closeIv);
                        confimIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                Reveal.getReveal().startWebActivity(link + "", titleStr + "");
                            }
                        });
                        closeIv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                })
                .setMargin(40)
                .setShowBottom(false)
                .setOutCancel(true)
                .show(getFragmentManager());
    }

    /**
     * Parcelable wrapper that writes one Bundle and reads it back through CREATOR.
     */
    public static class BundleWrapper implements Parcelable {
        private final Bundle bundle;

        public BundleWrapper(Bundle bundle) {
            this.bundle = bundle;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeBundle(bundle);
        }

        public Bundle getBundle() {
            return bundle;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<BundleWrapper> CREATOR = new Creator<BundleWrapper>() {
            @Override
            public BundleWrapper createFromParcel(Parcel in) {
                return new BundleWrapper(in.readBundle());
            }

            @Override
            public BundleWrapper[] newArray(int size) {
                return new BundleWrapper[size];
            }
        };
    }

    /**
     * Parcelable holder for a marker id and an extra Bundle, built from a Parcel; fields are read
     * in the order writeToParcel writes them, id first, then the bundle.
     */
    public class MarkerDataWrapper implements Parcelable {
        public final Creator<MarkerDataWrapper> CREATOR = new Creator<MarkerDataWrapper>() {
            @Override
            public MarkerDataWrapper createFromParcel(Parcel in) {
                return new MarkerDataWrapper(in);
            }

            @Override
            public MarkerDataWrapper[] newArray(int size) {
                return new MarkerDataWrapper[size];
            }
        };
        private String id;
        private Bundle extraBundle;

        protected MarkerDataWrapper(Parcel in) {
            id = in.readString();
            extraBundle = in.readBundle();
        }

        public String getId() {
            return id;
        }

        public Bundle getExtraBundle() {
            return extraBundle;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeBundle(extraBundle);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Dialog whose button asks for the call permission with type 3, which dials the rescue line
     * once granted.
     */
    private void showDaolujiuyuan() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_daolujiuyuan_detail)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.daolujiuyuan_btn, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                //申请拨号权限
                                requestPermissionsCall(3);
                            }
                        });
                    }
                })
                .setMargin(40)
                .setShowBottom(false)
                .setOutCancel(true)
                .show(getFragmentManager());
    }

    /**
     * 拨打电话
     */
    public void callDaolujiuyuan() {
        // ACTION_CALL dials directly and needs CALL_PHONE; a SecurityException is caught and only
        // printed.
        try {
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + "4000000000");
            intent.setData(data);
            startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }

    }


    /**
     * The listener initMap registers: on success with coordinates further than 0.1 from zero it
     * updates the camera, address, personLatLng, queue and prefs on the UI thread; otherwise it
     * retries after 5 seconds.
     */
    public class MyLocationListenner implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A fix arriving after the map view was destroyed is dropped.
            if (location == null || amapView == null){
                Log.e("Location", "定位返回null对象");
                return;
            }
            // 更新定位状态
            Log.d("Location", "Bearing: " + location.getBearing() + ", Speed: " + location.getSpeed()
                    + ", GPS状态: " + location.getGpsAccuracyStatus());
            Log.d("DIRECTION", "当前方向角: " + location.getBearing());
            Log.d("AMapLocation location", "AMapLocation location: " + location);
            System.out.println("AMapLocation location: " + location);
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {


                // 有效性验证
                if (Math.abs(location.getLatitude()) > 0.1 &&
                        Math.abs(location.getLongitude()) > 0.1) {
                    LatLng myLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                    getActivity().runOnUiThread(() -> {
                        // The camera follows the phone only in personal mode.
                        if (currentLocationType == 0){ // 个人定位模式
                            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLatLng, 15));
                        }
                        if (location.getAddress() != null) {

                            String currentAddress = location.getAddress();
                            String s = location.getDescription();
                            // The description, when present, is appended to the address text.
                            if (s != null) {
                                currentAddress = currentAddress + location.getDescription();
                            }
                            myPositionAddressTv.setText(currentAddress);
                        }

                        personLatLng = myLatLng;
                        // Each accepted fix is queued with its time so calDistance can match it to
                        // a vehicle timestamp.
                        addQueue(myLatLng);
                        PrefUtils.getSingleton().set("personlat", location.getLatitude() + "");
                        PrefUtils.getSingleton().set("personlon", location.getLongitude() + "");

                        // Forwards the fix to the map's listener from activate, which draws the
                        // location dot.
                        mMapLocationListener.onLocationChanged(location);

                    });

                } else {
                    // 坐标无效处理
                    Log.e("Location", "无效定位: " + location.getErrorCode() + ", " + location.getErrorInfo());
                    // 重启定位服务
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        // Invalid coordinates restart the client after 5 seconds, if it still
                        // exists.
                        if (mLocClient != null) {
                            mLocClient.startLocation();
                        }
                    }, 5000);
                }
            } else {
                // 定位失败处理
                Log.e("Location", "无效定位: " + location.getErrorCode() + ", " + location.getErrorInfo());
                // 5秒后重试定位
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    // A failed fix retries on the same 5-second delay.
                    if (mLocClient != null) {
                        mLocClient.startLocation();
                    }
                }, 5000);
            }
        }
    }



}
