/*
 * Shows a map centred on the user's live position and searches a 5 km radius for one category of
 * place (gas, parking, traffic or charging), drawing each hit as a marker. Location fixes from
 * AMapLocationClient update the user coordinates and feed the map's location layer; the first fix
 * starts a parking search and stores the position application-wide. Category buttons and PoiEvent
 * messages set type and start an async PoiSearch, whose callback redraws the markers, records
 * shownType and fills poiItems. Tapping a marker highlights it and fills the detail panel, whose
 * navigation button hands off to an external route planner or a web page.
 */
package com.norravex.bhs.activity.map;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.event.PoiEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.model.UserLocation;
import com.norravex.bhs.utils.AmapUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索周边
 */
public class PoiAroundSearchActivity extends BaseActivity implements AMap.OnMarkerClickListener, PoiSearch.OnPoiSearchListener, AMap.OnMapClickListener, LocationSource, AMapLocationListener {

    /**
     * Request code passed to AndPermission and checked in both permission callbacks, so replies to
     * other requests are ignored.
     */
    private static final int PERMISSION_LOCATION = 101;
    @BindView(R.id.bmapView)
    MapView aMapView;
    @BindView(R.id.poisearch_cancle_search)
    TextView cancleSearch;
    @BindView(R.id.poisearch_search_lin)
    LinearLayout poisearchSearchLin;
    @BindView(R.id.poisearch_name_im)
    ImageView poiSearchNameImage;
    @BindView(R.id.poisearch_name)
    TextView resultName;
    @BindView(R.id.poisearch_distance)
    TextView distance;
    @BindView(R.id.poisearch_address)
    TextView address;
    @BindView(R.id.poisearch_result)
    LinearLayout poiSearchResult;
    @BindView(R.id.navigation)
    ImageView navigation;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.poisearch_tosearch)
    ImageView toSearch;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.poisearch_parking)
    RadioButton parking;
    @BindView(R.id.poisearch_gasstation)
    RadioButton gasStation;
    @BindView(R.id.poisearch_traffic)
    RadioButton traffic;
    @BindView(R.id.poisearch_shop)
    RadioButton shop;
    @BindView(R.id.poisearch_more)
    RadioButton poisearch_more;
    private AMap aMap;
    private LocationSource.OnLocationChangedListener locationListener;
    private AMapLocationClient locationClient;
    private PoiSearch poiSearch;
    private Marker detailMarker;
    private Marker mlastMarker;
    private UiSettings uiSettings;
    /**
     * Coordinates of the marker last tapped; they stay zero until a marker is tapped, which the
     * navigation button treats as nothing selected.
     */
    private double currentPoiLat;
    private double currentPoiLon;
    /**
     * Latest successful fix of the user; zero until the first fix arrives, which doSearchQuery and
     * the navigation button read as meaning no position yet.
     */
    private double personelat;
    private double personelon;

    private int type;//0 加油站 2 停车场 4 交通队 6 充电桩
    /**
     * Category of the markers currently drawn. type changes as soon as a search starts, but
     * shownType only after that search succeeds, so a failed search keeps the icons and the bottom
     * text consistent with the markers still on the map.
     */
    private int shownType;

    /**
     * Icons come in pairs indexed by category code: markers[code] is the normal icon and
     * markers[code + 1] the selected one, so parking (code 2) uses entries 2 and 3.
     */
    private int[] markers = new int[]{R.mipmap.icon_maker_jyz, R.mipmap.icon_maker_jyz_s,
            R.mipmap.icon_marker_pakr, R.mipmap.icon_marker_pakr_s, R.mipmap.icon_marker_jjd,
            R.mipmap.icon_marker_jjd_s, R.mipmap.icon_marker_cdz, R.mipmap.icon_marker_cdz_s,
            R.mipmap.dingwei2, R.mipmap.dingwei1};
    /**
     * Results of the last successful search, sent as the data extra to the result list screen;
     * cleared and refilled on each success.
     */
    private ArrayList<PoiItem> poiItems = new ArrayList<>();
    /**
     * Set to false by the first successful fix so that the camera move, the initial parking search
     * and the application-wide location happen only once.
     */
    private boolean isFirstLoc = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_around_search);
        ButterKnife.bind(this);
        setMyIcbText(R.id.chazhao_zhoubian, "a_find_map_title");
        parking.setText(NowLanguage.getLanguageString("a_find_map_type_parking"));
        gasStation.setText(NowLanguage.getLanguageString("a_find_map_type_gas"));
        traffic.setText(NowLanguage.getLanguageString("a_find_map_type_traffic"));
        shop.setText(NowLanguage.getLanguageString("a_find_map_type_charging"));
        poisearch_more.setText(NowLanguage.getLanguageString("a_sy_index_more"));
        setMyIcbText(R.id.poi_distance, "a_find_map_type_distance");
        // The MapView must receive onCreate before setUpMap asks it for its map.
        aMapView.onCreate(savedInstanceState);
        initView();
        // setUpMap is declared to throw because the location client construction in startLocation
        // is; a failure here is only logged.
        try {
            setUpMap();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initView() {
        showSearchResult(false);
        // Only marks parking as checked; checking a radio button does not fire the OnClick
        // handler, so the first search comes from the first location fix instead.
        radioGroup.check(R.id.poisearch_parking);

    }

    private void setUpMap() throws Exception {
        if (aMap == null) {
            aMap = aMapView.getMap();
        }
        uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);
        // Registering this activity as LocationSource makes the map call activate and deactivate,
        // and the location dot is drawn only from fixes passed to locationListener in
        // onLocationChanged.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
        // The client is created and started before permission is asked; if permission is granted
        // later, the startLocation call in onSucceed finds the client already built and does
        // nothing.
        startLocation();
        requestPermissionsLocation();
    }

    private void startLocation() throws Exception {
        // Builds and starts the client only once; later calls are no-ops, so restarting after a
        // pause is done directly in onResume.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Continuous mode with a 2000 ms interval, so onLocationChanged keeps firing about
            // every two seconds while started. Addresses are requested because the first fix
            // stores province, city, district and address.
            mLocationOption.setOnceLocation(false);
            mLocationOption.setInterval(2000);
            mLocationOption.setNeedAddress(true);
            //设置定位参数
            locationClient.setLocationOption(mLocationOption);
            // 设置定位监听
            locationClient.setLocationListener(this);
            locationClient.startLocation();
        }
    }

    /**
     * 响应点击事件
     */
    @OnClick({R.id.back, R.id.navigation, R.id.poisearch_gasstation, R.id.poisearch_parking, R.id.poisearch_search_lin,
            R.id.poisearch_cancle_search, R.id.poisearch_traffic, R.id.poisearch_shop, R.id.poisearch_more, R.id.tv_bottom})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.navigation:
                // Needs both a user fix and a tapped marker; while either is still zero, the tap
                // does nothing.
                if (personelat != 0 && currentPoiLat != 0) {
                    // Locale.US keeps a decimal point in the %f output; under a comma-decimal
                    // locale 31.23 would print as 31,230000 and break the query string. The
                    // destination comes first, then the user's position as the start.
                    String uri = String.format(Locale.US, "amapuri://route/plan/?dlat=%f&dlon=%f&dname=%s&slat=%f&slon=%f&sname=%s&dev=0&t=0", currentPoiLat, currentPoiLon, "目的地", personelat, personelon, "我的位置");
                    Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(uri));
                    // Restricting the intent to one package lets resolveActivity detect whether
                    // that map app is installed; if nothing resolves, the same route is opened as
                    // a web URL.
                    intent.setPackage("com.autonavi.minimap");
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        // 如果未安装高德地图，转到网页版
                        uri = String.format(Locale.US, "https://uri.amap.com/navigation?to=%f,%f,%s&from=%f,%f,%s&mode=car", currentPoiLat, currentPoiLon, "目的地", personelat, personelon, "我的位置");
                        final Intent webNavIntent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(uri));
                        startActivity(webNavIntent);
                    }
                }
                break;
            case R.id.poisearch_gasstation:
                // Each category button sets the code that indexes markers and picks the bottom
                // text, swaps the panel icon and starts a keyword search; the code reaches
                // shownType only if that search succeeds.
                type = 0;
                poiSearchNameImage.setImageResource(R.mipmap.jiayouxiamiande);
                try {
                    doSearchQuery("加油站");
                } catch (AMapException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.poisearch_parking:
                type = 2;
                poiSearchNameImage.setImageResource(R.mipmap.p);
                try {
                    doSearchQuery("停车场");
                } catch (AMapException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.poisearch_traffic:
                type = 4;
                poiSearchNameImage.setImageResource(R.mipmap.jiaotongxiamiande);
                try {
                    doSearchQuery("交通队");
                } catch (AMapException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.poisearch_shop:
                type = 6;
                poiSearchNameImage.setImageResource(R.mipmap.icon_cdz_small);
                try {
                    doSearchQuery("充电桩");
                } catch (AMapException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.poisearch_search_lin:
                startActivity(new Intent(this, SearchPoiArroundActivity.class));
                break;
            case R.id.tv_bottom: {
                Intent intent = new Intent(this, PoiResultListActivity.class);
                // Passes shownType rather than type, so the list matches the markers actually
                // shown even while a newer search is pending or has failed.
                intent.putExtra("type", shownType);
                intent.putExtra("data", poiItems);
                intent.putExtra("personlat", personelat);
                intent.putExtra("personlon", personelon);
                startActivity(intent);
                break;
            }
            case R.id.poisearch_more:
                startActivity(new Intent(this, MoreSecrchPoiActivity.class));
                break;
        }
    }

    /**
     * 开始进行poi搜索
     */
    private void doSearchQuery(String keyWord) throws AMapException {
        // personelat stays zero until the first fix, so a search requested before then only shows
        // a tip instead of querying.
        if (personelat != 0) {
            // The PoiSearch and its listener are created once; each call then replaces the query
            // and bound, so one search object delivers every result to onPoiSearched.
            if (poiSearch == null) {
                PoiSearch.Query query = new PoiSearch.Query(keyWord, "");
                poiSearch = new PoiSearch(this, query);
                poiSearch.setOnPoiSearchListener(this);
            }
            PoiSearch.Query query = new PoiSearch.Query(keyWord, "");
            poiSearch.setQuery(query);
            // Circle of 5000 m around the latest user fix; the search runs asynchronously and its
            // result arrives in onPoiSearched.
            PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(new LatLonPoint(personelat, personelon), 5000);
            poiSearch.setBound(searchBound);
            poiSearch.searchPOIAsyn();
        } else {
            ToastUtils.show(NowLanguage.getLanguageString("a_find_map_tips"));
        }

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes with a non-zero error code are ignored, leaving the previous coordinates in place.
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {
            personelat = amapLocation.getLatitude();
            personelon = amapLocation.getLongitude();
            if (locationListener != null) {
                locationListener.onLocationChanged(amapLocation); //显示系统小蓝点
            }
            if (isFirstLoc) {
                isFirstLoc = false;
                // Zoom level 15 centred on the user; the parking search below repeats what the
                // parking button does, matching the radio button checked in initView.
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(personelat, personelon), 15));
                type = 2;
                poiSearchNameImage.setImageResource(R.mipmap.p);
                try {
                    doSearchQuery("停车场");
                } catch (AMapException e) {
                    e.printStackTrace();
                }
                // The first fix is also published as the application's UserLocation, with the city
                // used as its name; later fixes do not update it.
                UserLocation userLocation = new UserLocation();
                userLocation.setProvince(amapLocation.getProvince());
                userLocation.setLat(BigDecimal.valueOf(personelat));
                userLocation.setLng(BigDecimal.valueOf(personelon));
                userLocation.setAddress(amapLocation.getAddress());
                userLocation.setCity(amapLocation.getCity());
                userLocation.setDistrict(amapLocation.getDistrict());
                userLocation.setName(amapLocation.getCity());
                AichebaoApplication.setUserLocation(userLocation);
            }
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int resultCode) {
        // Only a successful, non-null result replaces the markers; otherwise the old markers,
        // shownType and poiItems stay and only a tip is shown.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null) {
            shownType = type;
            // Clearing the map drops every marker of the previous search before the new ones are
            // added.
            aMap.clear();
            showBottomText(type);
            whetherToShowDetailInfo(false);
            if (mlastMarker != null) {
                resetlastmarker();
            }
            poiItems.clear();
            List<PoiItem> pois = poiResult.getPois();
            // Zero hits leave the map cleared and poiItems empty, show a tip, and keep the bottom
            // text already set for the new category.
            if (pois != null && pois.size() > 0) {
                poiItems.addAll(pois);
                LatLngBounds.Builder bounds = new LatLngBounds.Builder();
                for (PoiItem poiItem : pois) {
                    LatLng latLng = new LatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude());
                    MarkerOptions options = new MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), markers[shownType])));
                    Marker marker = aMap.addMarker(options);
                    // Each marker carries its PoiItem so onMarkerClick can read the title, snippet
                    // and position back from it.
                    marker.setObject(poiItem);
                    bounds.include(latLng);
                }
                // Fits the camera to all hits with 100 px padding; the builder always has at least
                // one point here because the list is non-empty.
                aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 100));
            } else {
                ToastUtils.show(NowLanguage.getLanguageString("a_find_map_tips5"));
            }
        } else {
            ToastUtils.show(NowLanguage.getLanguageString("a_find_map_tips5"));
        }
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Object object = marker.getObject();
        // A marker without a PoiItem is ignored, but the click is still consumed.
        if (object instanceof PoiItem) {
            PoiItem poiItem = (PoiItem) object;
            whetherToShowDetailInfo(true);
            currentPoiLat = poiItem.getLatLonPoint().getLatitude();
            currentPoiLon = poiItem.getLatLonPoint().getLongitude();
            // The previous selection gets its normal icon back before this marker takes
            // markers[shownType + 1].
            if (mlastMarker != null) {
                resetlastmarker();
            }
            mlastMarker = marker;
            mlastMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), markers[shownType + 1])));
            resultName.setText(poiItem.getTitle());
            // The distance is a straight line from the last user fix, formatted by
            // AmapUtils.getDistance, not a route length.
            LatLng start = new LatLng(personelat, personelon);
            LatLng end = new LatLng(currentPoiLat, currentPoiLon);
            float lineDistance = AMapUtils.calculateLineDistance(start, end);
            distance.setText(AmapUtils.getDistance(lineDistance));
            address.setText(poiItem.getSnippet());
        }
        // Returning true tells the map the click was handled, so it applies no default marker
        // behaviour of its own.
        return true;
    }



    @Override
    public void onMapClick(LatLng latLng) {
        // Tapping empty map hides the panel and gives the selected marker its normal icon back.
        whetherToShowDetailInfo(false);
        if (mlastMarker != null) {
            resetlastmarker();
        }
    }

    /**
     * Same visibility switch as whetherToShowDetailInfo; at start-up it hides the panel and the
     * navigation button.
     */
    private void showSearchResult(boolean visible) {
        poiSearchResult.setVisibility(visible ? View.VISIBLE : View.GONE);
        navigation.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Restores markers[shownType], the normal icon of the drawn category, on the selected marker
     * and clears the selection.
     */
    private void resetlastmarker() {
        if (mlastMarker != null) {
            mlastMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), markers[shownType])));
            mlastMarker = null;
        }
    }

    /**
     * Codes other than 0, 2, 4 and 6 make the text visible without changing it.
     */
    private void showBottomText(int type) {
        tvBottom.setVisibility(View.VISIBLE);
        switch (type) {
            case 0:
                tvBottom.setText(NowLanguage.getLanguageString("a_find_map_tips1"));
                break;
            case 2:
                tvBottom.setText(NowLanguage.getLanguageString("a_find_map_tips2"));
                break;
            case 4:
                tvBottom.setText(NowLanguage.getLanguageString("a_find_map_tips3"));
                break;
            case 6:
                tvBottom.setText(NowLanguage.getLanguageString("a_find_map_tips4"));
                break;
        }
    }

    private void whetherToShowDetailInfo(boolean isToShow) {
        if (isToShow) {
            poiSearchResult.setVisibility(View.VISIBLE);
            navigation.setVisibility(View.VISIBLE);
        } else {
            poiSearchResult.setVisibility(View.GONE);
            navigation.setVisibility(View.GONE);
        }
    }

    /**
     * AndPermission asks for the location group and shows a rationale dialog when the system calls
     * for one; the result arrives in permissionListener under PERMISSION_LOCATION.
     */
    private void requestPermissionsLocation() {
        // 先判断是否被赋予权限，没有则申请权限
        AndPermission.with(this)
                .permission(Permission.LOCATION)
                .requestCode(PERMISSION_LOCATION)
                .rationale(rationaleListener)
                .callback(permissionListener)
                .start();
    }

    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {

            AndPermission.rationaleDialog(PoiAroundSearchActivity.this, rationale).show();

        }
    };

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            if (requestCode == PERMISSION_LOCATION) {
                try {
                    startLocation();//开始定位
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            if (requestCode == PERMISSION_LOCATION) {
                // A denial opens a settings dialog built from localized strings, so the user can
                // grant location from the system settings.
                showLocDialog();
            }
        }
    };

    private void showLocDialog() {
        AndPermission.defaultSettingDialog(this, PERMISSION_LOCATION)
                .setTitle(NowLanguage.getLanguageString("a_base_request_fail"))
                .setMessage(String.format(NowLanguage.getLanguageString("a_base_request_common"), NowLanguage.getLanguageString("a_base_request_location")))
                .setPositiveButton(NowLanguage.getLanguageString("a_base_request_again"))
                .show();
    }


    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;
        try {
            startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deactivate() {
        // Dropping the listener stops fixes from reaching the map layer, and stopping the client
        // halts updates until startLocation is called on it again.
        locationListener = null;
        stopLocation();
    }

    private void stopLocation() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView must get each lifecycle call; location restarts here because startLocation
        // would not restart an existing client.
        aMapView.onResume();
        if (locationClient != null) {
            locationClient.startLocation();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        aMapView.onPause();
        // Updates stop while the activity is paused and restart in onResume.
        stopLocation();
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        aMapView.onSaveInstanceState(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        aMapView.onDestroy();
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
        }
        if (poiSearch != null) {
            poiSearch = null;
        }
    }

    /**
     * EventBus delivers PoiEvent on the main thread, where the view updates must run. Indices 0 to
     * 3 map to parking, gas, traffic and charging, an order different from the type codes 2, 0, 4
     * and 6; any other index does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeSearch(PoiEvent poiEvent) throws AMapException {
        switch (poiEvent.getIndex()) {
            case 0:
                // Checking the radio button only updates its state and fires no click, so the
                // search is started here; an AMapException from it is thrown to the caller.
                radioGroup.check(R.id.poisearch_parking);
                type = 2;
                poiSearchNameImage.setImageResource(R.mipmap.p);
                doSearchQuery("停车场");
                break;
            case 1:
                radioGroup.check(R.id.poisearch_gasstation);
                type = 0;
                poiSearchNameImage.setImageResource(R.mipmap.jiayouxiamiande);
                doSearchQuery("加油站");
                break;
            case 2:
                radioGroup.check(R.id.poisearch_traffic);
                type = 4;
                poiSearchNameImage.setImageResource(R.mipmap.jiaotongxiamiande);
                doSearchQuery("交通队");
                break;
            case 3:
                radioGroup.check(R.id.poisearch_shop);
                type = 6;
                poiSearchNameImage.setImageResource(R.mipmap.icon_cdz_small);
                doSearchQuery("充电桩");
                break;
        }
    }
}
