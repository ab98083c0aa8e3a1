/*
 * Lets the user book a shop service for a vehicle: on create it loads the vehicle list for a shop
 * and the service types, fills the form from the chosen vehicle, and submits a booking once a
 * vehicle, time, phone and service type are set. Vehicles reach the form either from the list load
 * or from an OrderCarEvent handled on the main thread, and both paths go through setCarInfoView,
 * which also stores the shop coordinates used for navigation. The booking time comes back from
 * ChooseTimeActivity through onActivityResult. Navigating needs the current position first, so
 * startToNavi requests location permission and a one-shot fix, and the location callback calls
 * startToNavi again once a fix arrives.
 */
package com.norravex.bhs.activity.shopservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.carset.OrderCarListActivity;
import com.norravex.bhs.activity.mapbaidunavi.DemoGuideActivity;
import com.norravex.bhs.adapter.ServiceTypeAdapter;
import com.norravex.bhs.beans.CarInfoBeans;
import com.norravex.bhs.beans.CarListInfo;
import com.norravex.bhs.beans.FastBespokePrams;
import com.norravex.bhs.beans.OrderOnlineBeans;
import com.norravex.bhs.beans.ServiceTypeBeans;
import com.norravex.bhs.event.OrderCarEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.CarListener;
import com.norravex.bhs.listener.OnRecyCbClickListener;
import com.norravex.bhs.listener.OrderCarInfoListener;
import com.norravex.bhs.listener.OrderOnLineListener;
import com.norravex.bhs.network.model.HomeStoryModel;
import com.norravex.bhs.network.model.OrderCarListModel;
import com.norravex.bhs.network.model.OrderOnLineModel;
import com.norravex.bhs.util.MathUtils;
import com.norravex.bhs.util.PermissionCheck;
import com.norravex.bhs.util.PriceUtil;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.widget.EmptyView;
import com.norravex.bhs.widget.MileagePopupWindow;
import com.norravex.bhs.widget.dialog.BaseNiceDialog;
import com.norravex.bhs.widget.dialog.NiceDialog;
import com.norravex.bhs.widget.dialog.PermissionExplainDialog;
import com.norravex.bhs.widget.dialog.ViewConvertListener;
import com.norravex.bhs.widget.dialog.ViewHolder;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 在线预约
 */
public class OrderOnLineActivity extends BaseActivity implements OrderCarInfoListener, OrderOnLineListener, MileagePopupWindow.MileageListener, CarListener, OnRecyCbClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_side_title)
    TextView rightSideTitle;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.im_logo)
    ImageView imLogo;
    @BindView(R.id.tv_plant_number)
    TextView tvPlantNumber;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.ed_desc)
    EditText edDesc;
    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.tv_service_time)
    TextView tvServiceTime;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.tv_address)
    TextView tvAddress;

    /**
     * Last time and date strings returned by ChooseTimeActivity; they are passed back to it each
     * time it is reopened.
     */
    private String showTime = null;
    private String showDate = null;
    private OrderCarListModel mOrderCarListModel;
    private OrderOnLineModel mOrderOnLineModel;
    private HomeStoryModel model;
    /**
     * From the main entry both come from the stored user data; otherwise shopId comes from the
     * intent and carId is only set once a vehicle is shown.
     */
    private String shopId, carId;
    private CarInfoBeans mBeans;
    private ServiceTypeAdapter mServiceTypeAdapter;
    private MileagePopupWindow mMileagePopupWindow;
    /**
     * -1 means no service type picked yet, and toOrder refuses to submit while it stays -1;
     * otherwise it holds the key of the tapped item, not its position.
     */
    private int serviceType=-1;
    /**
     * Backing list for the service type adapter; onItemClick indexes into it by adapter position,
     * so both must keep the same order.
     */
    private List<ServiceTypeBeans> typeList = new ArrayList<>();
    /**
     * Read from the "status" extra, defaulting to true; decides where shopId and carId come from
     * and which loaded vehicle is shown.
     */
    private boolean isMainIn = true;
    /**
     * Shop destination copied from the shown vehicle; a zero in either one makes startToNavi
     * refuse to navigate.
     */
    private double lat, lon;
    /**
     * Null until the first location fix; startToNavi uses it to choose between navigating at once
     * and locating first.
     */
    private LatLng nowLocation;
    private AMapLocationClient mLocationClient;
    private String plantNumber;
    private String shopAddress;
    /**
     * Booking time from ChooseTimeActivity; 0 means no time picked, which blocks submission.
     */
    private long timelong;
    /**
     * Used both as the permission request code and as the request code for ChooseTimeActivity, so
     * onActivityResult matches the time result on this value.
     */
    private static final int PERMISSION_LOCATION = 1001;
    /**
     * Created on first need and reused for later taps.
     */
    private PermissionExplainDialog explainDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_on_line);
        // Views must be bound before the label setup below and before initView touch them.
        ButterKnife.bind(this);
        setMyIcbText(R.id.order_online_tips, "a_web_tips3");
        setMyIcbText(R.id.order_online_tips1, "a_my_setting_order_renew_tips5");
        tvServiceTime.setText(NowLanguage.getLanguageString("a_moto_chat_set_tousu_btn"));
        setMyIcbText(R.id.order_online_tips2, "a_my_setting_order_tips7");
        setMyIcbText(R.id.order_online_tips3, "a_my_setting_orderonline_tips4");
        edDesc.setHint(NowLanguage.getLanguageString("a_web_tips4"));
        setMyIcbText(R.id.order_online_tips5, "a_web_tips5");
        setMyIcbText(R.id.order_online_tips6, "a_web_tips6");
        /**
         * 统计onEventDuration的开始，传入事件ID
         */
        StatService.onEventStart(this, "C11", "stay");
        // Models must exist before initData issues both loads; their results arrive through this
        // activity's listener methods.
        initView();
        initModel();
        initData();
        initPopupWindow();

    }

    private void initView() {
        title.setText(NowLanguage.getLanguageString("a_my_setting_orderonline_tips12"));
        rightSideTitle.setText(NowLanguage.getLanguageString("a_base_call_confirm1"));
        rightSideTitle.setTextColor(ContextCompat.getColor(this, R.color.color_387CF8));
        // Service types are laid out five per row.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 5));
    }

    private void initModel() {
        mOrderOnLineModel = new OrderOnLineModel();
        mOrderCarListModel = new OrderCarListModel();
        model = new HomeStoryModel();
    }

    private void initData() {
        // The extra defaults to true when absent, so a plain launch behaves like the main entry.
        isMainIn = getIntent().getBooleanExtra("status", true);
        if (isMainIn) {
            shopId = UserBeansUtils.getInstance().getDataBean(this).getShopId();
            carId = UserBeansUtils.getInstance().getDataBean(this).getDefaultVehicleId();

        } else {
            shopId = getIntent().getStringExtra("shopID");
        }
        // Results come back through showLoadingView, succesCarInfo or fialedCarInfo.
        mOrderCarListModel.getMaxVehicleList(this, shopId, this);
        // Results come back through succesServiceType.
        mOrderOnLineModel.getServiceTpye(this, this);
    }

    public void initPopupWindow() {
        mMileagePopupWindow = new MileagePopupWindow(this);
        // The popup reports a new mileage through setNewMileage.
        mMileagePopupWindow.setLinstener(this);
    }

    @OnClick({R.id.back, R.id.layout_car_info, R.id.layout_mileage, R.id.layout_to_navi, R.id.layout_time, R.id.right_side_title})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.layout_mileage:
                // Passes the current carId so the new mileage is saved for that vehicle; carId can
                // still be null before any vehicle is shown.
                mMileagePopupWindow.show(tvMileage, 0, carId);
                break;
            case R.id.layout_car_info:
                Intent mIntent = new Intent(OrderOnLineActivity.this, OrderCarListActivity.class);
                // From the main entry an empty shop id is passed, otherwise the shop this screen
                // was opened for.
                if (isMainIn) {
                    mIntent.putExtra("shopID", "");
                } else {
                    mIntent.putExtra("shopID", shopId);
                }
                startActivity(mIntent);
                break;
            case R.id.right_side_title:
                StatService.onEvent(OrderOnLineActivity.this, "D19", "onclick", 1);
                toOrder();
                break;
            case R.id.layout_time:
                // The chooser needs a shop id, so picking a time is blocked until one is known.
                if (TextUtils.isEmpty(shopId)) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_web_tips9"));
                    return;
                }
                Intent mIntent1 = new Intent(this, ChooseTimeActivity.class);
                mIntent1.putExtra("id", shopId);
                mIntent1.putExtra("time", showTime);
                mIntent1.putExtra("date", showDate);
                mIntent1.putExtra("shopID", shopId);
                // The picked time is read in onActivityResult under the same request code.
                startActivityForResult(mIntent1, PERMISSION_LOCATION);
                break;
            case R.id.layout_to_navi:
                // With location permission navigation starts directly; otherwise an explanation
                // dialog is shown and its confirm callback calls startToNavi, which requests the
                // permission itself when no position is known yet.
                if (PermissionCheck.permissionCheckLocaiton(this)) {
                    startToNavi();
                } else {
                    // The dialog is kept after the first tap and only shown again if not already
                    // visible.
                    if (explainDialog == null) {
                        explainDialog = new PermissionExplainDialog(this);
                    }
                    if (!explainDialog.isShowing()) {
                        explainDialog.show();
                    }
                    explainDialog.setContent(0, NowLanguage.getLanguageString("a_permission_tips8"), new com.norravex.bhs.listener.PermissionListener() {
                        @Override
                        public void yes(int requesCode) {
                            startToNavi();
                        }
                    });
                }

                break;
            default:
                break;
        }
    }

    /**
     * 跳转到高德导航
     */
    private void startToNavi() {
        // Zero coordinates mean the shown vehicle carries no shop location (or none is shown yet);
        // for example lat 0 with any lon shows the toast and stops.
        if (MathUtils.isZero(lat) || MathUtils.isZero(lon)) {
            ToastUtils.show(NowLanguage.getLanguageString("a_web_tips8"));
            return;
        }
        // On a second call, made from the location callback, nowLocation is set and this branch
        // runs.
        if (nowLocation != null) {
            startAmapNavi(nowLocation.latitude, nowLocation.longitude, lat, lon, carId);
        } else {
            /**
             * 尚无当前位置：显示进度条，请求定位权限并发起定位
             */
            progressHUD.showWithStatus(NowLanguage.getLanguageString("a_web_tips7"));
            // Permission request and location start together; doLocation runs whatever the
            // permission outcome, and the permission callbacks may call it again, which replaces
            // the earlier client.
            requestPermissionsLocation();
            doLocation();
        }
    }

    /**
     * 调用高德地图导航
     *
     * @param startLat  起始点纬度
     * @param startLon  起始点经度
     * @param endLat    终点纬度
     * @param endLon    终点经度
     * @param vehicleId 车辆id
     */
    private void startAmapNavi(double startLat, double startLon, double endLat, double endLon, String vehicleId) {
        Poi start = new Poi("起点", new LatLng(startLat, startLon), "");
        Poi end = new Poi("终点", new LatLng(endLat, endLon), "");
        AmapNaviParams params = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER);
        // 设置使用内置语音(true) 还是语音包(false)
        params.setUseInnerVoice(true);
        params.setNeedCalculateRouteWhenPresent(true);
        // The guide screen receives the vehicle id and the destination coordinates through these
        // extras.
        Intent intent = new Intent(this, DemoGuideActivity.class);
        intent.putExtra("carId", vehicleId);
        intent.putExtra("endLat", endLat);
        intent.putExtra("endLon", endLon);
        startActivity(intent);
    }

    /**
     * 设置车辆信息
     *
     * @param beans
     */
    private void setCarInfoView(CarInfoBeans beans) {
        // The default car image is used both while loading and when the logo fails to load.
        Glide.with(this).load(beans.getLogo()).placeholder(R.mipmap.car_im).error(R.mipmap.car_im).into(imLogo);
        // Plate and alias are joined with a single space.
        tvPlantNumber.setText(beans.getPlate() + " " + beans.getAlias());
        tvMileage.setText(NowLanguage.getLanguageString("a_web_tips10")+"  " + PriceUtil.getMiInfoKm(beans.getMileage()));
        // Falls back to a localized text when the vehicle has no shop name.
        tvAddress.setText(TextEmptyUtils.isEmpty(beans.getShopName(), NowLanguage.getLanguageString("a_web_tips11")));
        // Stored for startToNavi as the navigation destination.
        lat = beans.getShopAddrLat();
        lon = beans.getShopAddrLon();
        // The phone field is refilled from user data each time a vehicle is shown, replacing any
        // edit.
        edPhone.setText(UserBeansUtils.getInstance().getDataBean(this).getMobile());
        // Later bookings, mileage changes and navigation all use this vehicle.
        carId = beans.getId();
        plantNumber = beans.getPlate();
        shopAddress = beans.getShopAddrDesc();
    }

    /**
     * 提交订单
     */
    private void toOrder() {
        // Checks run in this order and the first failing one shows its toast and stops; the phone
        // is only checked for being non-empty.
        if (TextUtils.isEmpty(carId)) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_orderonline_tips15"));
            return;
        }
        if (timelong == 0) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_orderonline_tips7"));
            return;
        }

        if (TextUtils.isEmpty(edPhone.getText())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_orderonline_tips8"));
            return;
        }
        if (serviceType == -1) {
            ToastUtils.show(NowLanguage.getLanguageString("a_web_tips12"));
            return;
        }
        FastBespokePrams bean = new FastBespokePrams();
        bean.setShopId(shopId);
        bean.setVehicleId(carId);
        bean.setMobile(edPhone.getText().toString());
        bean.setRemark(edDesc.getText().toString());
        bean.setTime(timelong);
        bean.setVehiclePlate(plantNumber);
        bean.setType(serviceType);
        // Progress and outcome come back through showOrderLoading, disOrderLoading, orderSucces
        // and orderFailed.
        mOrderOnLineModel.toOrder(this, bean, this);

    }

    /**
     * 预约成功弹窗
     */
    private void showDialog(String id) {
        // Tapping outside does not close the dialog; both buttons close it and finish this screen,
        // the right one after opening the booking details for the returned id.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_base_layout)//弹出框内容layout
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView dialogTitle = holder.getView(R.id.dialog_title);
                        dialogTitle.setText(NowLanguage.getLanguageString("a_web_tips13"));
                        TextView dialogContent = holder.getView(R.id.dialog_second_title);
                        dialogContent.setText(NowLanguage.getLanguageString("a_web_tips14"));
                        TextView dialogLeft = holder.getView(R.id.dialog_tv_left);
                        dialogLeft.setText(NowLanguage.getLanguageString("a_car_map_wuyou_tips20"));
                        TextView dialogRight = holder.getView(R.id.dialog_tv_right);
                        dialogRight.setText(NowLanguage.getLanguageString("a_cy_friend_view_details"));
                        holder.setOnClickListener(R.id.dialog_tv_left, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.dialog_tv_right, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent mIntent = new Intent(OrderOnLineActivity.this, BespeakInfoActivity.class);
                                mIntent.putExtra("id", id);
                                startActivity(mIntent);
                                dialog.dismiss();
                                finish();
                            }
                        });

                    }
                })
                .setMargin(40)//左右边距
                .setShowBottom(false)//是否在底部显示
                .setOutCancel(false)//点击外部关闭掉dilog
                .show(getSupportFragmentManager());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick is applied; a cancelled chooser leaves the earlier time in place.
        if (requestCode == PERMISSION_LOCATION && resultCode == Activity.RESULT_OK) {
            showTime = data.getStringExtra("time");
            showDate = data.getStringExtra("date");
            // A missing extra yields 0, which keeps toOrder blocking submission.
            timelong = data.getLongExtra("timelong", 0);
            tvServiceTime.setText(showDate + " " + showTime);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCar(OrderCarEvent event) {
        mBeans = event.getBeans();
        // The shop follows the chosen vehicle, so the time chooser and the booking use that
        // vehicle's shop.
        shopId = mBeans.getShopId();
        setCarInfoView(mBeans);
    }

    /**
     * 获取车辆信息加载状态
     */
    @Override
    public void showLoadingView() {
        // The form is hidden while the empty view shows its loading state.
        emptyView.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        emptyView.setErrorType(1);
    }

    /**
     * 获取车辆信息成功
     *
     * @param beans
     */
    @Override
    public void succesCarInfo(List<CarInfoBeans> beans) {
        emptyView.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        // From the main entry the vehicle whose id equals the stored default is shown; if none
        // matches nothing is filled in, and if several match each is applied in turn so the last
        // wins.
        if (isMainIn) {
            for (CarInfoBeans b : beans) {
                if (TextUtils.equals(carId, b.getId())) {
                    setCarInfoView(b);
                }
            }

        } else {
            // From a shop entry the first returned vehicle is shown.
            setCarInfoView(beans.get(0));
        }

    }

    /**
     * 获取车辆信息失败
     *
     * @param mErrorMsg
     */
    @Override
    public void fialedCarInfo(String mErrorMsg) {
        // The form stays hidden and the empty view shows the error message.
        emptyView.setErrorContent(mErrorMsg);
        emptyView.setErrorType(3);
    }

    /**
     * 提交订单加载状态
     */
    @Override
    public void showOrderLoading() {
        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_orderonline_tips16"));
    }

    /**
     * 隐藏提交订单加载状态
     */
    @Override
    public void disOrderLoading() {
        progressHUD.dismiss();
    }

    /**
     * 提交成功
     *
     * @param beans
     */
    @Override
    public void orderSucces(OrderOnlineBeans beans) {
        // The returned booking id is carried into the dialog for the details screen.
        showDialog(beans.getId());
    }

    /**
     * 提交失败
     *
     * @param mErrorMsg
     */
    @Override
    public void orderFailed(String mErrorMsg) {
        ToastUtils.show(mErrorMsg);
    }

    /**
     * 加载服务类型
     *
     * @param mlist
     */
    @Override
    public void succesServiceType(List<ServiceTypeBeans> mlist) {
        // Items are appended to typeList and a new adapter is built over it on each call.
        typeList.addAll(mlist);
        mServiceTypeAdapter = new ServiceTypeAdapter(this, typeList);
        recyclerview.setAdapter(mServiceTypeAdapter);
        mServiceTypeAdapter.setListener(this);
    }

    @Override
    public void setNewMileage(String mlg, int units, String vehicleId) {
        // The change goes to HomeStoryModel with this activity as listener; modifySuccess then
        // updates the label.
        model.modifyMileage(this, vehicleId, mlg, units, this);
    }

    @Override
    public void modifySuccess(String mlg, int units) {
        // Shows the entered value with a km suffix.
        tvMileage.setText(NowLanguage.getLanguageString("a_web_tips10")+"  " + mlg + "km");

    }

    @Override
    public void carError() {

    }

    @Override
    public void showNewDialog() {
        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_carlist_tips1"));
    }

    @Override
    public void newDismiss() {
        progressHUD.dismiss();
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void modifyError() {

    }

    @Override
    public void setData(List<CarListInfo> list) {

    }

    @Override
    public void noCardata() {

    }

    @Override
    public void onItemClick(int position, boolean isSelcect) {
        // Stores the tapped item's key; the selection flag is not used here.
        serviceType = typeList.get(position).getKey();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        /**
         * 统计onEventDuration的结束
         */
        StatService.onEventEnd(this, "C11", "stay");
        // Releases a location client that is still running so it cannot call back after the screen
        // is gone.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        /**
         *  页面开始计时
         */
        StatService.onPageStart(this, "页面_在线预约");
    }

    @Override
    public void onPause() {
        super.onPause();
        /**
         *  页面结束计时
         */
        StatService.onPageEnd(this, "页面_在线预约");
    }


    //第一次定位
    boolean isFirstLoc = true;

    /**
     * 发起定位
     */
    public void doLocation() {
        try {
            // Any earlier client is stopped and destroyed first so only one is live at a time.
            if (mLocationClient != null) {
                mLocationClient.stopLocation();
                mLocationClient.onDestroy();
                mLocationClient = null;
            }
            mLocationClient = new AMapLocationClient(this);
            //初始化定位
            AMapLocationListener mLocationListener = new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation amapLocation) {
                    // The progress shown by startToNavi is hidden on every callback, successful or
                    // not.
                    progressHUD.dismiss();
                    // AMap reports success with error code 0; other codes are only logged.
                    if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                        //可在其中解析amapLocation获取相应内容。
                        Utils.log("高德定位成功: " + amapLocation.toString(), 101);
                        //定位成功回调信息，设置相关消息
                        if (isFirstLoc) {
                            isFirstLoc = false;
                            nowLocation = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                            // The client is released after the first fix since no further updates
                            // are needed.
                            if (mLocationClient != null) {
                                mLocationClient.stopLocation();
                                mLocationClient.onDestroy();
                                mLocationClient = null;
                            }
                            /**
                             * 定位成功，跳转到导航页面界面
                             */
                            startToNavi();
                        }
                    } else {
                        //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                        Utils.log("高德定位失败，错误码: " + (amapLocation != null ? amapLocation.getErrorCode() : "null"), 101);
                    }
                }
            };

            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            //声明AMapLocationClientOption对象
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置返回地址信息
            mLocationOption.setNeedAddress(true);
            // High accuracy mode, a single fix, mock locations refused, and a 20000 ms network
            // timeout.
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);
            mLocationOption.setMockEnable(false);
            mLocationOption.setHttpTimeOut(20000);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        } catch (Exception e) {
            // A failure to create or start the client is only logged.
            Utils.log("高德定位初始化异常: " + e.getMessage(), 101);
        }
    }

    //请求定位权限
    private void requestPermissionsLocation() {
        // The outcome is delivered to permissionListener under PERMISSION_LOCATION.
        AndPermission.with(this)
                .permission(Permission.LOCATION)
                .requestCode(PERMISSION_LOCATION)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // If permission is still missing the rationale dialog is shown; if it was
                        // granted meanwhile location starts right away.
                        if (!AndPermission.hasPermission(OrderOnLineActivity.this, Permission.LOCATION)) {
                            AndPermission.rationaleDialog(OrderOnLineActivity.this, rationale).show();
                        } else {
                            doLocation();
                        }
                    }
                })
                .start();
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // Both callbacks re-check the actual permission state rather than trusting which
            // callback fired: granted starts location, otherwise a settings dialog is shown and
            // the progress is hidden.
            if (requestCode == PERMISSION_LOCATION) {
                if (AndPermission.hasPermission(OrderOnLineActivity.this, Permission.LOCATION)) {
                    doLocation();
                } else {
                    String location = NowLanguage.getLanguageString("a_base_request_location");
                    AndPermission.defaultSettingDialog(OrderOnLineActivity.this, PERMISSION_LOCATION)
                            .setTitle(NowLanguage.getLanguageString("a_base_request_fail"))
                            .setMessage(String.format(NowLanguage.getLanguageString("a_base_request_common"), location))
                            .setPositiveButton(NowLanguage.getLanguageString("a_base_request_again"))
                            .show();
                    // Hides the progress shown by startToNavi, since no location will follow.
                    progressHUD.dismiss();
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {

            if (requestCode == PERMISSION_LOCATION) {
                // Same handling as onSucceed, so a grant made outside this request still starts
                // location.
                if (AndPermission.hasPermission(OrderOnLineActivity.this, Permission.LOCATION)) {
                    doLocation();
                } else {
                    String location = NowLanguage.getLanguageString("a_base_request_location");
                    AndPermission.defaultSettingDialog(OrderOnLineActivity.this, PERMISSION_LOCATION)
                            .setTitle(NowLanguage.getLanguageString("a_base_request_fail"))
                            .setMessage(String.format(NowLanguage.getLanguageString("a_base_request_common"), location))
                            .setPositiveButton(NowLanguage.getLanguageString("a_base_request_again"))
                            .show();
                    progressHUD.dismiss();
                }
            }
        }
    };


}
