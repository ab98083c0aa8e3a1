/*
 * Lets the user pick an address on an AMap map and hands it back through EventBus. The map starts
 * at a fixed point. The location client's first successful fix animates the camera there and fills
 * city, address, lat and lon. After that, each camera stop is reverse-geocoded asynchronously, and
 * onRegeocodeSearched overwrites the same four fields; a SearchResultEvent does the same. The
 * confirm button checks those four fields and posts them as an AddressEvent, while the lifecycle
 * methods forward to MapView and stop or restart the location client.
 */
package com.norravex.bhs.activity.map;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.event.AddressEvent;
import com.norravex.bhs.event.SearchResultEvent;
import com.norravex.bhs.language.NowLanguage;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//地图获取地址
public class MapForAddressActivity extends BaseActivity implements GeocodeSearch.OnGeocodeSearchListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.right_side_title)
    TextView rightSideTitle;
    @BindView(R.id.bmapView)
    MapView mapView;
    /**
     * city, address, lat and lon hold the currently chosen place. They start as null and 0, and
     * are written by the first location fix, by each successful reverse-geocode and by each search
     * result.
     */
    private String city;
    private String address;
    private double lon;
    private double lat;

    private static final int PERMISSION_LOCATION = 1001;

    private UiSettings uiSettings;
    private AMap aMap;
    private AMapLocationClient locationClient;
    private GeocodeSearch geocodeSearch;
    /**
     * Fixes arrive every 2000 ms while the client runs, but only the first successful one moves
     * the camera and fills the fields; later good fixes are ignored, and every failed fix shows a
     * toast. The mapView check makes callbacks after onDestroy return at once.
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation == null || mapView == null){
                return;
            }
            if (aMapLocation.getErrorCode() == 0){
                LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());

                if (isFirstLoc){
                    // The flag is cleared before animating on purpose. When this animation stops,
                    // onCameraChangeFinish sees isFirstLoc false and reverse-geocodes the target,
                    // so the address shown here is soon replaced by the geocoder's formatted
                    // address.
                    isFirstLoc = false;
					CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 0));
                    aMap.animateCamera(cameraUpdate);

                    city = aMapLocation.getCity();
                    address = aMapLocation.getAddress();
                    lat = aMapLocation.getLatitude();
                    lon = aMapLocation.getLongitude();
                    tvAddress.setText(address);
                }

            }else {
                ToastUtils.show("定位失败: " + aMapLocation.getErrorInfo());
            }
        }
    };




    /**
     * Stays true until the first successful fix, and while true no camera stop is
     * reverse-geocoded. It is never reset, so onResume restarting location does not re-centre the
     * map.
     */
    boolean isFirstLoc = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_for_address);
        ButterKnife.bind(this);
        mapView.onCreate(savedInstanceState);
        title.setText(NowLanguage.getLanguageString("a_car_map_wuyou_tips21"));
        rightSideTitle.setText(NowLanguage.getLanguageString("a_base_call_confirm1"));
        tvAddress.setText(NowLanguage.getLanguageString("a_car_map_wuyou_tips22"));
        rightSideTitle.setTextColor(ContextCompat.getColor(this, R.color.color_387CF8));

        // If initMap throws, the exception is only printed and every setup step after the throwing
        // call is skipped, including starting location and the permission request.
        try {
            initMap();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }



    private void initMap() throws AMapException {

        // The null checks let initMap run again without creating a second geocoder or map handle.
        if (geocodeSearch == null){
            geocodeSearch = new GeocodeSearch(this);
            geocodeSearch.setOnGeocodeSearchListener(this);
        }

        if (aMap == null){
            aMap = mapView.getMap();
        }

        uiSettings = aMap.getUiSettings();
        //控制地图旋转,true开启旋转，false关闭旋转
        uiSettings.setRotateGesturesEnabled(false);

        // Before any fix, the map jumps without animation to a fixed point at zoom 11. The camera
        // listener is registered only below, so this jump is never geocoded.
        LatLng latLng = new LatLng(39.915071,116.403907);
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 11, 0, 0));
        aMap.moveCamera(cameraUpdate);

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(1);
        // Alpha 0 makes the stroke and fill around the location marker fully transparent.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Only camera stops after the first fix send a query. The query point is the map
                // centre, and the answer arrives later in onRegeocodeSearched.
                if (cameraPosition.target != null){
                    if (!isFirstLoc){
                        LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 100, "autonavi");
                        geocodeSearch.getFromLocationAsyn(query);
                    }
                }

            }
        });

        // initLocation already starts locating before the permission request; after a grant,
        // permissionListener calls startLocation again.
        initLocation();
        requestPermissionsLocation();
    }

    /**
     * Any exception while creating or configuring the client is printed and swallowed, which can
     * leave locationClient null; the lifecycle methods and the permission callback null-check it.
     */
    private void initLocation() {
        try {
            locationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            option.setInterval(2000);
            //设置是否返回地址信息
            option.setNeedAddress(true);
            option.setWifiActiveScan(true);
            //设置是否允许模拟位置,false为不允许模拟位置
            option.setMockEnable(false);
            //设置请求超时时间,单位毫秒
            option.setHttpTimeOut(20000);
            //设置是否开启缓存
            option.setLocationCacheEnable(true);

            locationClient.setLocationOption(option);
            locationClient.setLocationListener(locationListener);
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    /**
     * onRegeocodeSearched()方法返回逆地理编码结果。
     * @param regeocodeResult
     * @param i
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

        // Any other result code, or a result without an address, leaves the previous selection as
        // it was. lat and lon come from the query point, that is the camera centre that was asked
        // about, and not from the returned address.
        if (i == AMapException.CODE_AMAP_SUCCESS){//处理搜索结果错误码。1000代表成功。
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null){
                RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                city = address.getCity();
                this.address = address.getFormatAddress();
                lat = regeocodeResult.getRegeocodeQuery().getPoint().getLatitude();
                lon = regeocodeResult.getRegeocodeQuery().getPoint().getLongitude();

                tvAddress.setText(this.address);
            }

        }

    }

    @Override
    @OnClick({R.id.back, R.id.layout_address, R.id.right_side_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();


                break;
            case R.id.layout_address:
                // Search needs a known city, which is passed as the data extra. Until a fix, a
                // geocode or a search result supplies one, a toast is shown instead.
                if (city != null && !city.equals("")){
                    Intent intent = new Intent(this, SearchActivity.class);
                    intent.putExtra("data", city);
                    startActivity(intent);
                }else {
                    ToastUtils.show(NowLanguage.getLanguageString("a_car_map_wuyou_tips23"));
                }


                break;
            case R.id.right_side_title:
                // Confirm is refused while no address is known or lat is exactly 0, its initial
                // value. Otherwise the address and coordinates are posted as an AddressEvent and
                // the screen closes.
                if (address == null || address.equals("") || lat == 0){
                    ToastUtils.show(NowLanguage.getLanguageString("a_car_map_wuyou_tips24"));
                    return;
                }
                EventBus.getDefault().post(new AddressEvent(address, lat, lon));
                finish();
                break;

        }
    }


    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // The permission is checked again even on success. If it is held, location restarts;
            // if not, the same settings dialog as in onFailed is shown.
            if (requestCode == PERMISSION_LOCATION){
                if (AndPermission.hasPermission(MapForAddressActivity.this, Permission.LOCATION)){
                    if (locationClient != null){
                        locationClient.startLocation();
                    }

                }else {
                    String permission = NowLanguage.getLanguageString("a_base_request_location");
                    AndPermission.defaultSettingDialog(MapForAddressActivity.this, PERMISSION_LOCATION)
                            .setTitle(NowLanguage.getLanguageString("a_base_request_fail"))
                            .setMessage(String.format(NowLanguage.getLanguageString("a_base_request_common"),permission))
                            .setPositiveButton(NowLanguage.getLanguageString("a_base_request_again"))
                            .show();
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == PERMISSION_LOCATION){
                String permission = NowLanguage.getLanguageString("a_base_request_location");
                AndPermission.defaultSettingDialog(MapForAddressActivity.this, PERMISSION_LOCATION)
                        .setTitle(NowLanguage.getLanguageString("a_base_request_fail"))
                        .setMessage(String.format(NowLanguage.getLanguageString("a_base_request_common"),permission))
                        .setPositiveButton(NowLanguage.getLanguageString("a_base_request_again"))
                        .show();
            }
        }
    };

    private void requestPermissionsLocation(){
        AndPermission.with(this)
                .permission(Permission.LOCATION)
                .requestCode(PERMISSION_LOCATION)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        // The rationale dialog appears only while location permission is still
                        // missing.
                        if (!AndPermission.hasPermission(MapForAddressActivity.this, Permission.LOCATION)){
                            AndPermission.rationaleDialog(MapForAddressActivity.this, rationale).show();
                        }
                    }
                })
                .start();
    }

    /**
     * 搜索框搜索结果
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeMileages(SearchResultEvent event) {
        // This runs on the main thread and does nothing before the map exists or without a POI.
        // The camera animates to the POI at zoom 17, and the fields take the POI's city, snippet
        // followed by title, and coordinates. Once a first fix has happened, the camera stop that
        // follows triggers a reverse-geocode, and its result replaces these values.
        if (aMap != null && event.getPoiItem() != null){
            PoiItem poiItem = event.getPoiItem();
            LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,17));
            city = poiItem.getCityName();
            this.address = poiItem.getSnippet() + poiItem.getTitle();
            this.lat = poiItem.getLatLonPoint().getLatitude();
            this.lon = poiItem.getLatLonPoint().getLongitude();
            if (this.tvAddress != null){
                this.tvAddress.setText(this.address);
            }

        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // onPause stops locating and hides the location layer, and onResume undoes both, so no
        // fixes arrive while the screen is in the background.
        if (mapView != null) {
            mapView.onPause();
        }
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        if (aMap != null) {
            aMap.setMyLocationEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        if (locationClient != null) {
            locationClient.startLocation();
        }
        if (aMap != null) {
            aMap.setMyLocationEnabled(true);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location client and MapView are released and set to null, so a late location
        // callback hits the mapView null check and returns.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        if (aMap != null) {
            aMap.setMyLocationEnabled(false);
        }
        if (mapView != null) {
            mapView.onDestroy();
            mapView = null;
        }

        if (geocodeSearch != null){
            geocodeSearch = null;
        }

    }
}
