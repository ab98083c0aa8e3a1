/*
 * Shows one vehicle from a rescue list passed in the intent, finds the user's location on an AMap
 * map, and lets them file a rescue request that ends in a phone call. onCreate takes the first
 * list entry as the current vehicle, asks NotifyModel whether that VIN already has a rescue in
 * progress, and sets up the map; the map then drives the location client through activate and
 * deactivate. The first successful fix with an address fills the location field and shuts the
 * client down, and an AddressEvent from the map picker can replace that location later. A call
 * button runs takeEffect, the in-progress check and the coordinate check, then opens a
 * confirmation dialog; confirming posts the request with Retrofit and, if the server reports
 * success, requests CALL_PHONE and dials. Choosing another vehicle, from the list activity or the
 * progress dialog, goes through updataNow, which refreshes the views and queries progress again.
 */
package com.norravex.bhs.activity.rescue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.map.MapForAddressActivity;
import com.norravex.bhs.activity.rescue.dialog.RescueProgressDialog;
import com.norravex.bhs.base.BaseNewData;
import com.norravex.bhs.base.IBaseView;
import com.norravex.bhs.beans.RescueBeans;
import com.norravex.bhs.event.AddressEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.network.ApiConstants;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.api.RescueApi;
import com.norravex.bhs.network.model.NotifyModel;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.widget.dialog.BaseNiceDialog;
import com.norravex.bhs.widget.dialog.NiceDialog;
import com.norravex.bhs.widget.dialog.ViewConvertListener;
import com.norravex.bhs.widget.dialog.ViewHolder;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RescueMotoActivity extends BaseActivity implements LocationSource, AMapLocationListener {
    /**
     * Request code for the AndPermission location request and its settings dialog. It is kept
     * apart from 1002, which goes to opengps, and from 1, which is used both for the list activity
     * result and for the CALL_PHONE request.
     */
    private static final int PERMISSION_LOCATION = 1001;
    @BindView(R.id.back)
    ImageButton back;
    @BindView(R.id.car_fuwuhan)
    TextView car_fuwuhan;
    @BindView(R.id.car_logo)
    ImageView car_logo;
    @BindView(R.id.car_model)
    TextView car_model;
    @BindView(R.id.car_number)
    TextView car_number;
    @BindView(R.id.checked_injured)
    ImageView checked_injured;
    @BindView(R.id.unchecked_injured)
    ImageView unchecked_injured;
    @BindView(R.id.location_txt)
    TextView location_txt;
    @BindView(R.id.detail_loading)
    FrameLayout detail_loading;
    @BindView(R.id.post_call)
    TextView post_call;
    @BindView(R.id.post_call1)
    TextView post_call1;
    @BindView(R.id.rescue_progress_btn)
    TextView rescue_progress_btn;
    @BindView(R.id.car_listview)
    ImageView car_listview;

    @BindView(R.id.bmapView)
    MapView aMapView;
    /**
     * Stays true until the first successful fix that carries an address. Only that fix moves the
     * camera, fills location_txt and tears down the client.
     */
    private boolean isFirstLoc = true;
    private AMap aMap;
    private List<RescueBeans> lists;
    private UiSettings uiSettings;

    /**
     * Both stay 0 until a fix or an AddressEvent sets them. The call buttons treat either value
     * being 0 as "no location yet", so a latitude of exactly 0.0 also blocks a request.
     */
    private double nowAddrLat, nowAddrLon;
    private AMapLocationClient mlocationClient;

    /**
     * Set in activate and cleared in deactivate. onLocationChanged drops every fix while it is
     * null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private String nowAddress = "";
    /**
     * Millisecond timestamp, as a string, of the last location update. It is sent as gpsTime.
     */
    private String nowTime = "";
    private RescueBeans nowRescueBean;
    private NotifyModel mNotifyModel;
    /**
     * Both callbacks check the real permission state again, so the settings dialog appears
     * whenever location is still not granted, whichever callback fires.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == PERMISSION_LOCATION) {
                if (!AndPermission.hasPermission(RescueMotoActivity.this, Permission.LOCATION)) {
                    showLocationDialog(PERMISSION_LOCATION);
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == PERMISSION_LOCATION) {
                if (!AndPermission.hasPermission(RescueMotoActivity.this, Permission.LOCATION)) {
                    showLocationDialog(PERMISSION_LOCATION);
                }
            }
        }
    };
    /**
     * Set by the progress query and after a successful rescue post. While it is true, both call
     * buttons and the address picker show a toast and stop.
     */
    private boolean nowHaveRescueProcess = false;
    /**
     * Holds the number across the CALL_PHONE permission request, so onRequestPermissionsResult can
     * dial it afterwards.
     */
    private String phoneNuber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rescue_moto_detail);
        ButterKnife.bind(this);
        setMyIcbText(R.id.wuyou_tips, "a_cy_map_wyjy");
        rescue_progress_btn.setText(NowLanguage.getLanguageString("a_car_map_wuyou_tips"));
        car_fuwuhan.setText(NowLanguage.getLanguageString("a_car_map_wuyou_tips1"));
        setMyIcbText(R.id.wuyou_tips1, "a_car_map_wuyou_tips2");
        location_txt.setHint(NowLanguage.getLanguageString("a_car_map_wuyou_tips3"));
        post_call.setText(NowLanguage.getLanguageString("a_car_map_wuyou_tips4"));
        post_call1.setText(NowLanguage.getLanguageString("a_car_map_wuyou_tips5"));
        // The MapView needs its own onCreate with the saved bundle before initMap calls getMap.
        aMapView.onCreate(savedInstanceState);
        // The "list" extra must be present and non-empty. Its first entry becomes the vehicle
        // shown first.
        lists = (List<RescueBeans>) getIntent().getSerializableExtra("list");
        nowRescueBean = lists.get(0);
        mNotifyModel = new NotifyModel();
        initView();
        initData();
        initMap();
    }

    public void initView() {
        car_model.setText(nowRescueBean.getVersionName() + "");
        car_number.setText(nowRescueBean.getPlateNumber() + "");
        // rescueType picks the call buttons: 1 shows only post_call1, 2 only post_call, 3 both,
        // and any other value falls back to the type 1 layout. updataNow repeats this same rule.
        if (nowRescueBean.getRescueType() == 1) {
            post_call.setVisibility(View.GONE);
            post_call1.setVisibility(View.VISIBLE);
        } else if (nowRescueBean.getRescueType() == 2) {
            post_call.setVisibility(View.VISIBLE);
            post_call1.setVisibility(View.GONE);
        } else if (nowRescueBean.getRescueType() == 3) {
            post_call.setVisibility(View.VISIBLE);
            post_call1.setVisibility(View.VISIBLE);
        } else {
            post_call.setVisibility(View.GONE);
            post_call1.setVisibility(View.VISIBLE);
        }
        // The local moto logo serves as both the placeholder and the error fallback when the
        // remote logo fails to load.
        Glide.with(this).load(nowRescueBean.getLogo())
                .error(R.mipmap.rescue_moto_logo)
                .placeholder(R.mipmap.rescue_moto_logo)
                .into(car_logo);
    }

    public void initData() {
        // The query result sets nowHaveRescueProcess and the backgrounds of the call buttons.
        if (nowRescueBean != null)
            getRescueProcess(nowRescueBean.getVin());

    }

    private void initMap() {
        if (aMap == null) {
            aMap = aMapView.getMap();
        }
        uiSettings = aMap.getUiSettings();
        // Zoom controls and all gestures are off, so the user cannot pan or zoom the map; only
        // code moves the camera.
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setAllGesturesEnabled(false);
        LatLng latLng = new LatLng(39.915071, 116.403907);
        // The camera starts at this fixed point at zoom 11 until the first fix moves it to zoom
        // 15.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 11f));
        // 设置定位监听
        aMap.setLocationSource(this);
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationEnabled(true);
        // 设置定位蓝点样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // The 2000 ms interval matches the location client interval set in activate.
        myLocationStyle.myLocationType(4);
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        // The permission request runs after the location source is attached, so a fix can reach
        // onLocationChanged once permission is granted.
        requestPermissionsLocation();
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        // The listener is stored even if the client then fails to build.
        mListener = listener;
        // The client is built only once. If the constructor throws, mlocationClient stays null, so
        // a later activate tries again.
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(2000);
            mlocationClient.setLocationOption(mLocationOption);
            // 每隔固定时间发起一次定位请求
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Called by the map and from onPause and onDestroy. Stopping and then destroying the
        // client, and nulling the field, lets activate build a fresh one. It does nothing to the
        // client if it is already null, for example after the first fix released it.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            // Error code 0 means the fix succeeded. Every successful fix feeds the map's blue dot
            // and updates the coordinates and timestamp sent with a request.
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                nowAddrLat = amapLocation.getLatitude();//获取纬度
                nowAddrLon = amapLocation.getLongitude();//获取经度
                nowTime = System.currentTimeMillis() + "";
                // Example: a first fix without an address still updates the coordinates but leaves
                // isFirstLoc true; the next fix that has an address recenters and fills the text.
                if (isFirstLoc && amapLocation.getAddress() != null) {
                    isFirstLoc = false;
                    LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                    nowAddress = amapLocation.getAddress();
                    location_txt.setText(nowAddress);
                    // The client is released after the first addressed fix, so no further fixes
                    // arrive unless activate builds a new client.
                    if (mlocationClient != null) {
                        mlocationClient.stopLocation();
                        mlocationClient.onDestroy();
                        mlocationClient = null;
                    }
                }
            } else {
                // The toast shows the AMap error code and its message after a fixed prefix.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                ToastUtils.show(errText);
            }
        }
    }

    @OnClick({R.id.post_call1, R.id.post_call, R.id.checked_injured, R.id.unchecked_injured, R.id.back, R.id.location_txt, R.id.rescue_progress_btn, R.id.car_listview, R.id.car_fuwuhan})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.car_fuwuhan:
                // A service letter needs a non-blank orderId; otherwise only a toast appears.
                if (nowRescueBean.getOrderId() != null && !nowRescueBean.getOrderId().trim().equals("")) {
                    getRescueServiceLetterByOrderid(nowRescueBean.getOrderId());
                } else {
                    ToastUtils.show(NowLanguage.getLanguageString("a_car_map_wuyou_tips8"));
                }
                break;
            case R.id.car_listview:
                // Uses request code 1. onActivityResult reads the chosen vehicle back from the
                // "item" extra.
                Intent intent = new Intent(this, RescueMotoListActivity.class);
                intent.putExtra("list", (Serializable) lists);
                startActivityForResult(intent, 1);
                break;
            case R.id.checked_injured:
                // These two cases swap the checked and unchecked icons between the two image
                // views.
                checked_injured.setImageResource(R.mipmap.rescue_checked_icon);
                unchecked_injured.setImageResource(R.mipmap.rescue_unchecked_icon);
                break;
            case R.id.unchecked_injured:
                checked_injured.setImageResource(R.mipmap.rescue_unchecked_icon);
                unchecked_injured.setImageResource(R.mipmap.rescue_checked_icon);
                break;
            case R.id.location_txt:
                // The address cannot change while a rescue is in progress. Otherwise
                // MapForAddressActivity sends the chosen place back as an AddressEvent, handled in
                // mapAddress.
                if (nowHaveRescueProcess) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_car_map_wuyou_tips9"));
                } else {
                    startActivity(new Intent(this, MapForAddressActivity.class));
                }
                break;
            case R.id.post_call:
                // The checks run in order: order state, then an existing rescue, then a known
                // location, and each shows its own toast and stops. Example: state 2, no rescue,
                // lat 31.2 and lon 121.4 passes all three and opens the dialog with type 0.
                if (takeEffect()) return;
                if (nowHaveRescueProcess) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_car_map_wuyou_tips6"));
                    return;
                }
                if (nowAddrLon == 0 || nowAddrLat == 0) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_car_map_wuyou_tips7"));
                    return;
                }
                // The type decides both the number shown and dialed and the humanInjured value
                // posted. post_call uses type 0 and post_call1 uses type 1.
                showDianhuaDialog(0);
                break;
            case R.id.post_call1:
                if (takeEffect()) return;
                if (nowHaveRescueProcess) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_car_map_wuyou_tips6"));
                    return;
                }
                if (nowAddrLon == 0 || nowAddrLat == 0) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_car_map_wuyou_tips7"));
                    return;
                }
                showDianhuaDialog(1);
                break;
            case R.id.rescue_progress_btn:
                showProgressDialog();
                break;
        }
    }

    /**
     * 对当前救援状态的判断
     *
     * @return true标识当前不具备下一步操作的条件
     */
    private boolean takeEffect() {
        // Only orderServiceState 2 returns false and allows a call. States 1 and 3 have their own
        // messages. Any other value is put between two strings, so 5 shows tips12 + "5" + tips13.
        // A null current vehicle also blocks.
        if (nowRescueBean != null) {
            if (nowRescueBean.getOrderServiceState() == 1) {
                ToastUtils.show(NowLanguage.getLanguageString("a_car_map_wuyou_tips10"));
                return true;
            } else if (nowRescueBean.getOrderServiceState() == 2) {
                return false;
            } else if (nowRescueBean.getOrderServiceState() == 3) {
                ToastUtils.show(NowLanguage.getLanguageString("a_car_map_wuyou_tips11"));
                return true;
            } else {
                ToastUtils.show(NowLanguage.getLanguageString("a_car_map_wuyou_tips12") + nowRescueBean.getOrderServiceState() + NowLanguage.getLanguageString("a_car_map_wuyou_tips13"));
                return true;
            }
        } else {
            ToastUtils.show(NowLanguage.getLanguageString("a_car_map_wuyou_tips14"));
            return true;
        }
    }

    private void showProgressDialog() {
        int k = 0;
        // Finds the current vehicle's index by VIN. With duplicate VINs the last match wins, and k
        // stays 0 when nothing matches.
        for (int i = 0; i < lists.size(); i++) {
            if (lists.get(i).getVin().equals(nowRescueBean.getVin())) {
                k = i;
            }
        }
        RescueProgressDialog rescueProgressDialog = new RescueProgressDialog();
        rescueProgressDialog.setOnChangeListener(new RescueProgressDialog.OnChangeListener() {
            @Override
            public void onChange(int position) {
                // position indexes the same list passed in the bundle, so the chosen entry becomes
                // the current vehicle.
                updataNow(lists.get(position));
            }
        });
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) lists);
        // The dialog gets the whole list, type 0 and the index of the current vehicle.
        bundle.putInt("type", 0);
        bundle.putInt("now", k);
        rescueProgressDialog.setArguments(bundle);
        rescueProgressDialog.show(getSupportFragmentManager());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mapAddress(AddressEvent event) {
        // Runs on the main thread. It replaces the location, coordinates and timestamp that a
        // later request will send.
        nowTime = System.currentTimeMillis() + "";
        nowAddress = event.getAddress();
        nowAddrLat = event.getLat();
        nowAddrLon = event.getLon();
        location_txt.setText(nowAddress);
        if (aMap != null) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(nowAddrLat, nowAddrLon), 15));
            // clear removes all overlays before adding the single person marker, so repeated picks
            // leave one marker.
            aMap.clear();
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(nowAddrLat, nowAddrLon));
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.person_icon)));
            Marker marker = aMap.addMarker(markerOptions);
            if (marker != null) {
                // An anchor of 0.5, 0.5 centres the icon on the chosen point instead of using the
                // default anchor.
                marker.setAnchor(0.5f, 0.5f);
            }
        }
    }

    /**
     * 权限申请
     */
    private void requestPermissionsLocation() {
        // When the device location service is off, opengps(1002) runs instead. Permission is
        // requested only when the service is on.
        if (!Utils.isLocServiceEnable(this)) {
            opengps(1002);
        } else {
            AndPermission.with(this)
                    .permission(Permission.LOCATION)
                    .requestCode(PERMISSION_LOCATION)
                    .callback(permissionListener)
                    // rationale作用是：用户拒绝一次权限，再次申请时先征求用户同意，再打开授权对话框；
                    // 这样避免用户勾选不再提示，导致以后无法申请权限。
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                            // The rationale dialog appears only if location is still not granted
                            // when AndPermission asks.
                            if (!AndPermission.hasPermission(RescueMotoActivity.this, Permission.LOCATION)) {
                                AndPermission.rationaleDialog(RescueMotoActivity.this, rationale).show();
                            }
                        }
                    }).start();
        }
    }

    public void showLocationDialog(int requestCode) {
        // The localized location label is put into the a_base_request_common message through
        // String.format.
        String sofe = NowLanguage.getLanguageString("a_base_request_location");
        AndPermission.defaultSettingDialog(this, requestCode).setTitle(NowLanguage.getLanguageString("a_base_request_fail"))
                .setMessage(String.format(NowLanguage.getLanguageString("a_base_request_common"), sofe))
                .setPositiveButton(NowLanguage.getLanguageString("a_base_request_again")).show();
    }


    private void postRescueCall(boolean injuteStatus, String number) {
        // The loading view is hidden in both Retrofit callbacks.
        showLoading();
        // LinkedHashMap keeps the body fields in insertion order.
        Map<String, Object> map = new LinkedHashMap<>();
        // US symbols force a '.' decimal separator on any device locale. The pattern gives exactly
        // six decimals, so 31.2 becomes "31.200000" and 121.47370149 becomes "121.473701".
        DecimalFormat df = new DecimalFormat("######0.000000", DecimalFormatSymbols.getInstance(Locale.US));
        map.put("humanInjured", injuteStatus);
        map.put("lat", df.format(nowAddrLat));
        map.put("lon", df.format(nowAddrLon));
        map.put("vin", nowRescueBean.getVin());
        map.put("gpsTime", nowTime);
        // A new Retrofit instance is built for each request, against URLV3, with the OkHttp client
        // from RetrofitHelper.
        new Retrofit.Builder()
                .baseUrl(ApiConstants.URLV3)
                .client(RetrofitHelper.getOkHttpClientHaveAcbHeader())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RescueApi.class)
                .postRescueCall(map)
                .enqueue(new Callback<BaseNewData<Boolean>>() {
                    @Override
                    public void onResponse(Call<BaseNewData<Boolean>> call, Response<BaseNewData<Boolean>> response) {
                        dismiss();
                        // On HTTP success, a true status marks a rescue as in progress and moves
                        // on to the call permission and dialing. A false status shows the server
                        // message, and an HTTP error shows the response message.
                        if (response.isSuccessful()) {
                            if (response.body().isStatus()) {
                                nowHaveRescueProcess = true;
                                getPermission(number);
                            } else {
                                ToastUtils.show(response.body().getMessage());
                            }
                        } else {
                            ToastUtils.show(response.message());
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseNewData<Boolean>> call, Throwable t) {
                        // A network failure only shows the throwable's message. The in-progress
                        // flag is left unchanged, so the user can try again.
                        ToastUtils.show(t.getMessage());
                        dismiss();
                    }
                });
    }

    private void updataNow(RescueBeans rescueBeans) {
        // Shows the newly chosen vehicle with the same button rule and logo as initView. It then
        // queries progress for the new VIN, so the flag and button backgrounds follow this
        // vehicle.
        nowRescueBean = rescueBeans;
        if (nowRescueBean.getRescueType() == 1) {
            post_call.setVisibility(View.GONE);
            post_call1.setVisibility(View.VISIBLE);
        } else if (nowRescueBean.getRescueType() == 2) {
            post_call.setVisibility(View.VISIBLE);
            post_call1.setVisibility(View.GONE);
        } else if (nowRescueBean.getRescueType() == 3) {
            post_call.setVisibility(View.VISIBLE);
            post_call1.setVisibility(View.VISIBLE);
        } else {
            post_call.setVisibility(View.GONE);
            post_call1.setVisibility(View.VISIBLE);
        }
        car_model.setText(nowRescueBean.getVersionName() + "");
        car_number.setText(nowRescueBean.getPlateNumber() + "");


        Glide.with(this).load(nowRescueBean.getLogo())
                .error(R.mipmap.rescue_moto_logo)
                .placeholder(R.mipmap.rescue_moto_logo)
                .into(car_logo);
        if (nowRescueBean != null)
            getRescueProcess(nowRescueBean.getVin());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 here is the vehicle list activity. The CALL_PHONE request also uses 1 but
        // comes back through onRequestPermissionsResult instead.
        if (resultCode == RESULT_OK && requestCode == 1) {
            if (data != null)
                updataNow((RescueBeans) data.getSerializableExtra("item"));
        }
    }

    private void showDianhuaDialog(final int type) {
        // Bottom sheet, cancelable by tapping outside. Confirming closes it and posts the rescue
        // request; dialing happens only after the server reports success.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_rescue_call_detail)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView textView = (TextView) holder.getView(R.id.call_number);
                        // Type 0 shows the first number and type 1 the second, each after the
                        // localized label.
                        if (type == 0) {
                            textView.setText(NowLanguage.getLanguageString("a_car_map_wuyou_tips15") + " 010 5550 0101");
                        } else {
                            textView.setText(NowLanguage.getLanguageString("a_car_map_wuyou_tips15") + " 010 5550 0102");
                        }
                        holder.setText(R.id.call_diss, NowLanguage.getLanguageString("a_base_call_cancel"));
                        holder.setOnClickListener(R.id.call_number_enter, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // Type 0 posts humanInjured true with the first number and type 1
                                // posts false with the second. The digits are passed without
                                // spaces for the tel URI.
                                postRescueCall(type == 0 ? true : false, type == 0 ? "01055500101" : "01055500102");
                            }
                        });
                        holder.setOnClickListener(R.id.call_number_diss, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(0)//根据实际情况设置边距
                .setShowBottom(true)//显示在底部
                .setOutCancel(true)//点击对话框外取消
                .show(getSupportFragmentManager());
    }

    /**
     * 获取救援进度 判断是否进入救援
     */
    private void getRescueProcess(String vin) {
        // The loading view shown here is hidden by the hideLodaing or errorData callback.
        showLoading();
        mNotifyModel.getRescueVinProcess(vin, new IBaseView() {
            @Override
            public void hideLodaing() {
                dismiss();
            }

            @Override
            public void setLoading() {

            }

            @Override
            public void loadData(Object data, int what) {
                // The data is treated as a List. A non-empty list means a rescue already exists:
                // the flag is set and the buttons get the grey shape. An empty list clears the
                // flag and restores the red shape.
                if (((List) data).size() > 0) {
                    nowHaveRescueProcess = true;
                    post_call.setBackgroundResource(R.drawable.shape_round_grey_f24b24_18_1);
                    post_call1.setBackgroundResource(R.drawable.shape_round_grey_f24b24_18_1);
                } else {
                    nowHaveRescueProcess = false;
                    post_call.setBackgroundResource(R.drawable.shape_round_red_f24b24_18_1);
                    post_call1.setBackgroundResource(R.drawable.shape_round_red_f24b24_18_1);
                }
            }

            @Override
            public void errorData(String error) {
                // On error the loading view is hidden, and the flag and backgrounds keep their
                // previous values.
                dismiss();
            }
        }, 0);
    }

    public void getPermission(String number) {
        // The number is saved before the request, because the grant arrives later in
        // onRequestPermissionsResult.
        phoneNuber = number;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    1);
        } else {
            call(number);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty grantResults, as when the request is interrupted, counts as denied and
            // shows the toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                call(phoneNuber);
            } else {
                Toast.makeText(this, NowLanguage.getLanguageString("a_car_map_wuyou_tips16"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void call(String phoneNumber) {
        try {
            // ACTION_CALL dials at once, without a dialer confirmation step. A SecurityException,
            // thrown if the permission is missing at launch time, is caught and logged.
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + phoneNumber);
            intent.setData(data);
            startActivity(intent);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private void getRescueServiceLetterByOrderid(String orderid) {
        showLoading();
        mNotifyModel.getRescueServiceLetter(orderid, new IBaseView() {
            @Override
            public void hideLodaing() {
                dismiss();
            }

            @Override
            public void setLoading() {
            }

            @Override
            public void loadData(Object data, int what) {
                // The result is taken as a URL string. A blank string shows a toast; anything else
                // opens as a single image at index 0, with download and original-size buttons.
                String url = ((String) data);
                if (url.trim().equals("")) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_car_map_wuyou_tips17"));
                } else {
                    ArrayList<ImageInfo> imageLists = new ArrayList<>();
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setOriginUrl(url);
                    imageInfo.setThumbnailUrl(url);
                    imageLists.add(imageInfo);
                    ImagePreview
                            .getInstance()
                            .setContext(RescueMotoActivity.this)
                            .setIndex(0)
                            .setImageInfoList(imageLists)
                            .setShowDownButton(true)
                            .setShowOriginButton(true)
                            .setLoadStrategy(ImagePreview.LoadStrategy.Default)
                            .start();
                }
            }

            @Override
            public void errorData(String error) {
                dismiss();
            }
        }, 0);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Pausing also calls deactivate, which stops location updates while the screen is not
        // visible.
        if (aMapView != null)
            aMapView.onPause();
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (aMapView != null)
            aMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (aMapView != null) {
            aMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // deactivate runs again here. It is harmless if onPause already released the client,
        // because it checks for null.
        if (aMapView != null)
            aMapView.onDestroy();
        deactivate();
    }
}
