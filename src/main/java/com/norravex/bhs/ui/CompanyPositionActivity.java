/*
 * Shows one company's logo, name and address beside a map of the user's own position, and hands
 * the company's coordinates to the AMap navigation app. initData reads the company id from the
 * intent, sets up the map and location client, asks for fine-location permission and starts a GET
 * request for the company. A successful response fills the header views and reveals the toolbar
 * that holds the navigation button. onLocationChanged centres the camera on the first valid fix
 * only, guarded by isFirstLoc. The MapView and location client are driven from the activity's
 * lifecycle callbacks, which must keep forwarding to them for the map to render and for location
 * updates to stop while paused.
 */
package com.norravex.bhs.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.model.BaseResponse;
import com.norravex.bhs.model.Company;
import com.norravex.bhs.utils.JsonUtils;
import com.kongzue.dialog.v3.MessageDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedHashMap;

import okhttp3.Call;

/**
 * 企业地址 页面
 */
public class CompanyPositionActivity extends NewBaseActivity implements AMapLocationListener {

    /**
     * Filled by CompanyPositionActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.logo)
    CircleImageView logo;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.bottom_toolbar)
    LinearLayout bottom_toolbar;

    //高德地图
    @BindView(R.id.bmapView)
    MapView amapView;
    /**
     * Taken from amapView once in initMap and then reused for the style, camera and gesture
     * settings.
     */
    private AMap aMap;// 地图控制器对象
    /**
     * Created in initLocation; if construction throws it stays null, which is why the lifecycle
     * methods check it before use.
     */
    private AMapLocationClient locationClient;// 定位发起端
    private AMapLocationClientOption locationOption;// 定位参数

    /**
     * Cleared by the first successful fix, so later fixes, arriving every 2000 ms, no longer move
     * a camera the user may have panned.
     */
    private boolean isFirstLoc = true; // 是否首次定位

    /**
     * Null until the company request succeeds; setData and onNavClick do nothing while it is null.
     */
    private Company company;
    private Long company_id;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("导航");
        // A missing extra yields 0, and the request is then still sent for id 0.
        company_id = getIntent().getLongExtra("company_id", 0);

        // The refresh layout serves only as a container here, so both pull gestures are turned
        // off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        //在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，
        // 创建地图
        amapView.onCreate(savedInstanceState);
        // The MapView must be created first, because initMap calls getMap on it.
        initMap();
        getInfo();
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // 初始化地图
        if (aMap == null) {
            aMap = amapView.getMap();
        }
        // 设置定位蓝点样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Locates continuously without moving the camera, which onLocationChanged centres once.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        // Interval in milliseconds, matching the interval given to the location client.
        myLocationStyle.interval(2000);
        aMap.setMyLocationStyle(myLocationStyle);
        // Shows the location layer, so the dot appears.
        aMap.setMyLocationEnabled(true);

        // Users cannot rotate the map by gesture.
        aMap.getUiSettings().setRotateGesturesEnabled(false);

        //设置放大级别为15的地图
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

        // 初始化定位
        initLocation();
        // The client has already started before this request; the result only produces a toast on
        // denial and does not restart the client, though onResume calls startLocation again.
        requestPermission();
    }

    private void requestPermission() {
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    // Denial leaves the map usable but without the location dot.
                    if (!granted) {
                        ToastUtils.show("需要位置权限才能使用导航功能");
                    }
                });
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        // Any exception during client setup is printed and swallowed, so locationClient may be
        // null or never started.
        try {
            // 初始化client
            locationClient = new AMapLocationClient(this.getApplicationContext());
            // 设置定位参数
            locationOption = new AMapLocationClientOption();
            // 设置高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位间隔,单位毫秒
            locationOption.setInterval(2000);
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 开始定位
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 定位监听
     */
    @Override
    public void onLocationChanged(AMapLocation location) {
        // 地图使用
        if (null != location && location.getErrorCode() == 0) {
            // Fixes that are null or carry a non-zero error code are ignored and do not clear
            // isFirstLoc.
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            if (isFirstLoc) {
                isFirstLoc = false;
                // newLatLng moves only the centre, so the zoom level of 15 set in initMap is kept.
                aMap.animateCamera(CameraUpdateFactory.newLatLng(ll));
            }
        }
    }

    /**
     * 获取信息
     */
    private void getInfo() {
        // The map stays empty; the company id travels in the URL path instead.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        // An authenticated GET using the bearer token held by the application instance.
        OkHttpUtils
                .get()
                .addHeader("Authorization", "Bearer " + AichebaoApplication.getInstance().getToken())
                .params(params)
                .url("https://app.example/prod-app/api/company/" + company_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network failure only shows a toast; the page keeps its hidden toolbar
                        // and empty header.
                        ToastUtils.show("网络错误");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        BaseResponse<Company> res = JsonUtils.fromJson(response, new TypeToken<BaseResponse<Company>>() {
                        }.getType());
                        // Any code other than 200 is ignored silently, leaving company null.
                        if (res.getCode() == 200) {
                            company = res.getData();
                            setData();
                        }
                    }
                });
    }

    private void setData() {
        // The toolbar holding the nav button is shown only once the company has loaded, and only
        // while the page is open: Glide refuses a destroyed activity.
        if (company != null && !isDestroyed()) {
            Glide.with(this).load(company.getLogo())
                    .placeholder(R.mipmap.default_image)
                    .into(logo);
            name.setText(company.getName());
            address.setText(company.getAddress());
            bottom_toolbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clicks are ignored until the company loads, although the button's toolbar stays hidden until
     * then anyway.
     */
    @OnClick(R.id.btn_nav)
    public void onNavClick() {
        if (company != null) {
            // Without the app installed, a dialog asks the user to install it instead of launching
            // anything.
            if (isAppInstalled("com.autonavi.minimap")) {
                MessageDialog.show(this, "导航", "确定导航到该位置？", "确定", "取消")
                        .setOnOkButtonClickListener((baseDialog, v) -> {
                            try {
                                // Each %s takes the string form of its value and %d receives 0;
                                // the address is URI-encoded so spaces and non-ASCII characters
                                // survive in the query.
                                String url = "amapuri://route/plan/?did=BGVIS2&dlat=%s&dlon=%s&dname=%s&dev=0&t=%d";
                                String finalUrl = String.format(url,
                                        company.getLat(),
                                        company.getLng(),
                                        Uri.encode(company.getAddress()),
                                        0);
                                Intent intent = new Intent("android.intent.action.VIEW",
                                        Uri.parse(finalUrl));
                                // Restricting the intent to the package means only that app may
                                // handle it; if it cannot, startActivity throws and the catch
                                // shows a toast.
                                intent.setPackage("com.autonavi.minimap");
                                startActivity(intent);
                            } catch (Exception e) {
                                ToastUtils.show("启动高德地图失败");
                            }
                            return false;
                        });
            } else {
                MessageDialog.show(this, "导航", "请安装高德地图APP");
            }
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which is turned into
     * false.
     */
    private boolean isAppInstalled(String packageName) {
        final PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume ()，实现地图生命周期管理
        amapView.onResume();
        // Restarts the updates that onPause stopped.
        if (locationClient != null) {
            // 开始定位
            locationClient.startLocation();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause ()，实现地图生命周期管理
        amapView.onPause();
        // Stops updates while the page is in the background.
        if (locationClient != null) {
            // 停止定位
            locationClient.stopLocation();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，实现地图生命周期管理
        amapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Updates are stopped before the client is destroyed.
        if (locationClient != null) {
            // 停止定位
            locationClient.stopLocation();
            // 销毁定位客户端
            locationClient.onDestroy();
        }
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        amapView.onDestroy();

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_company_position;
    }

    /**
     * Left empty; all setup happens in initData(Bundle).
     */
    @Override
    public void initData() {
    }
}
