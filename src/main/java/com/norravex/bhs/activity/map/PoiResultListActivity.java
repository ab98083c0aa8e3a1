/*
 * Shows a list of points of interest handed over in the launching intent and starts navigation to
 * one when a child view in its row is tapped. It first tries the AMap app through its URI scheme.
 * If no such app resolves, it falls back to the AMapNavi SDK, which calculates a driving route and
 * starts navigating from the listener's success callback. The SDK instance and its listener are
 * created lazily on the first fallback and released in onDestroy.
 */
package com.norravex.bhs.activity.map;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.NewBaseActivity;
import com.norravex.bhs.adapter.PoiResultListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PoiResultListActivity extends NewBaseActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private PoiResultListAdapter mAdapter;
    /**
     * Taken from the "data" extra; it is null if that extra is absent.
     */
    private ArrayList<PoiItem> poiItems;
    /**
     * From the "type" extra, with -1 when absent; it picks the title and is also handed to the
     * adapter.
     */
    private int type;
    /**
     * Start coordinates from the "personlat"/"personlon" extras; each defaults to 0 when missing,
     * so a route would then start at latitude 0, longitude 0.
     */
    private double personelat;
    private double personelon;
    private AMapNavi mAMapNavi;
    private com.amap.api.navi.AMapNaviListener mNaviListener;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_poi_result_list;
    }

    @Override
    public void initData() {
        // setView must run first, because the adapter built in setRecyclerview needs type and
        // poiItems.
        setView();
        setRecyclerview();
    }

    private void setView() {
        personelat = getIntent().getDoubleExtra("personlat", 0);
        personelon = getIntent().getDoubleExtra("personlon", 0);
        type = getIntent().getIntExtra("type", -1);
        // Unchecked cast: any other Serializable under "data" throws ClassCastException here.
        poiItems = (ArrayList<PoiItem>) getIntent().getSerializableExtra("data");
        
        // Types 0, 2, 4 and 6 get fixed titles; any other value, including the -1 default, uses
        // the "title" extra.
        switch (type) {
            case 0: setTitle("加油站"); break;
            case 2: setTitle("停车场"); break;
            case 4: setTitle("交通队"); break;
            case 6: setTitle("充电桩"); break;
            default: setTitle(getIntent().getStringExtra("title"));
        }
    }

    private void setRecyclerview() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The list type is passed on so the adapter can vary each row by it.
        mAdapter = new PoiResultListAdapter(R.layout.item_poi_result,type);
        recyclerview.setAdapter(mAdapter);
        mAdapter.setNewData(poiItems);
        // This fires for child views inside a row, not for taps on the whole row.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data, which is the list set just above.
                PoiItem poiItem = (PoiItem) adapter.getData().get(position);
                startNavigation(poiItem);
            }
        });
    }

    private void startNavigation(PoiItem poiItem) {
        // The URI below uses Locale.US so %f always prints a '.' separator (for example 31.5
        // becomes "31.500000" rather than "31,500000"), and the title is URI-encoded so characters
        // such as '&' cannot break the query.
        try {
            // 获取目标地点坐标
            LatLonPoint destPoint = poiItem.getLatLonPoint();
            
            // 方法1: 使用高德地图URL Scheme
            String uri = String.format(Locale.US,
                "amapuri://route/plan/?slat=%f&slon=%f&sname=起点&dlat=%f&dlon=%f&dname=%s&dev=0&t=0",
                personelat, personelon,
                destPoint.getLatitude(), destPoint.getLongitude(),
                Uri.encode(poiItem.getTitle())
            );
            
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            // Limiting the intent to the AMap app's package keeps other handlers of the URI from
            // being chosen.
            intent.setPackage("com.autonavi.minimap");
            
            // resolveActivity returns null when no activity in that package can handle the intent,
            // which triggers the SDK fallback.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                // 方法2: 使用AMapNavi SDK进行导航
                startAMapNavi(poiItem);
            }
            
        } catch (Exception e) {
            // Any exception, such as a POI without coordinates, ends in this generic toast.
            Toast.makeText(this, "导航启动失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Gets the AMapNavi singleton and adds the listener only on first use, so repeated taps do not
     * stack listeners. Every callback is empty except the route-success callback, which starts
     * navigation, so failures go unobserved.
     */
    private void startAMapNavi(PoiItem poiItem) {
        try {
            if (mAMapNavi == null) {
                mAMapNavi = AMapNavi.getInstance(this);
                mNaviListener = new com.amap.api.navi.AMapNaviListener() {
                    @Override
                    public void onInitNaviSuccess() {}

                    @Override
                    public void onInitNaviFailure() {}

                    @Override
                    public void onGetNavigationText(int type, String text) {}

                    @Override
                    public void onLocationChange(com.amap.api.navi.model.AMapNaviLocation location) {}

                    @Override
                    public void onArriveDestination() {}

                    @Override
                    public void onStartNavi(int type) {}

                    @Override
                    public void OnUpdateTrafficFacility(com.amap.api.navi.model.AMapNaviTrafficFacilityInfo trafficFacilityInfo) {}

                    @Override
                    public void OnUpdateTrafficFacility(com.amap.api.navi.model.AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {}

                    @Override
                    public void updateAimlessModeStatistics(com.amap.api.navi.model.AimLessModeStat aimLessModeStat) {}

                    @Override
                    public void updateAimlessModeCongestionInfo(com.amap.api.navi.model.AimLessModeCongestionInfo aimLessModeCongestionInfo) {}

                    @Override
                    public void onGetNavigationText(String s) {}

                    @Override
                    public void onEndEmulatorNavi() {}

                    @Override
                    public void onArrivedWayPoint(int wayId) {}

                    @Override
                    public void onReCalculateRouteForYaw() {}

                    @Override
                    public void onReCalculateRouteForTrafficJam() {}

                    @Override
                    public void onCalculateRouteFailure(int errorInfo) {}

                    // This int-array overload is empty; only the AMapCalcRouteResult overload
                    // starts navigation.
                    @Override
                    public void onCalculateRouteSuccess(int[] ints) {}

                    @Override
                    public void showCross(com.amap.api.navi.model.AMapNaviCross aMapNaviCross) {}

                    @Override
                    public void hideCross() {}

                    @Override
                    public void showModeCross(com.amap.api.navi.model.AMapModelCross aMapModelCross) {}

                    @Override
                    public void hideModeCross() {}

                    @Override
                    public void showLaneInfo(com.amap.api.navi.model.AMapLaneInfo[] aMapLaneInfos, byte[] bytes, byte[] bytes1) {}

                    @Override
                    public void showLaneInfo(com.amap.api.navi.model.AMapLaneInfo aMapLaneInfo) {}

                    @Override
                    public void hideLaneInfo() {}

                    @Override
                    public void onCalculateRouteSuccess(com.amap.api.navi.model.AMapCalcRouteResult aMapCalcRouteResult) {
                        // Runs later from the SDK callback and reads the field, so it depends on
                        // onDestroy not having cleared mAMapNavi yet.
                        mAMapNavi.startNavi(1);
                    }

                    @Override
                    public void onCalculateRouteFailure(com.amap.api.navi.model.AMapCalcRouteResult aMapCalcRouteResult) {}

                    @Override
                    public void notifyParallelRoad(int i) {}

                    @Override
                    public void updateCameraInfo(com.amap.api.navi.model.AMapNaviCameraInfo[] aMapNaviCameraInfo) {}

                    @Override
                    public void updateIntervalCameraInfo(com.amap.api.navi.model.AMapNaviCameraInfo aMapNaviCameraInfo, com.amap.api.navi.model.AMapNaviCameraInfo aMapNaviCameraInfo1, int i) {}

                    @Override
                    public void onServiceAreaUpdate(com.amap.api.navi.model.AMapServiceAreaInfo[] amapServiceAreaInfos) {}

                    @Override
                    public void onPlayRing(int i) {}

                    @Override
                    public void onNaviInfoUpdate(com.amap.api.navi.model.NaviInfo naviInfo) {}

                    @Override
                    public void onNaviRouteNotify(com.amap.api.navi.model.AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {}

                    @Override
                    public void onGpsOpenStatus(boolean b) {}

                    @Override
                    public void onGpsSignalWeak(boolean b) {}

                    @Override
                    public void onTrafficStatusUpdate() {}
                };
                // Added inside the null check, so the listener is registered once per SDK
                // instance.
                mAMapNavi.addAMapNaviListener(mNaviListener);
            }
            
            // 设置起点和终点
            List<NaviLatLng> startPoints = new ArrayList<NaviLatLng>();
            // Start point from the intent coordinates; end point from the chosen POI.
            startPoints.add(new NaviLatLng(personelat, personelon));
            
            List<NaviLatLng> endPoints = new ArrayList<NaviLatLng>();
            endPoints.add(new NaviLatLng(poiItem.getLatLonPoint().getLatitude(), poiItem.getLatLonPoint().getLongitude()));
            
            // 计算驾车导航路线
            mAMapNavi.calculateDriveRoute(startPoints, endPoints, null, 0);
            // Navigation starts from the listener once the route has been calculated.
            
        } catch (Exception e) {
            // e.getMessage() can be null, and the toast then shows the text "null".
            Toast.makeText(this, "导航失败：" + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        // The check skips cleanup when the SDK fallback was never used.
        if (mAMapNavi != null) {
            // The listener is removed before destroy, and the field is nulled so nothing later
            // reuses the released instance.
            mAMapNavi.removeAMapNaviListener(mNaviListener);
            mAMapNavi.destroy();
            mAMapNavi = null;
        }
        // Super is called after the SDK has been released.
        super.onDestroy();
    }

}
