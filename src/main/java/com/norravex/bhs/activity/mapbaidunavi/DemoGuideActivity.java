package com.norravex.bhs.activity.mapbaidunavi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.SimpleNaviListener;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.enums.PathPlanningStrategy;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.NaviLatLng;
import com.norravex.bhs.activity.mapspeech.SpeechService;

import java.util.ArrayList;
import java.util.List;

/**
 * 高德驾车导航页面: plans a driving route from the current position to "endLat"/"endLon" and
 * guides along it, speaking the instructions through SpeechService.
 */
public class DemoGuideActivity extends Activity implements AMapNaviViewListener {

    private static final String TAG = DemoGuideActivity.class.getSimpleName();
    /**
     * True from onCreate until onDestroy, so StartNaviMain does not open a second page.
     */
    public static boolean nowDemoGuideActivity = false;
    private AMapNaviView mNaviView;
    private AMapNavi mNavi;

    private final SimpleNaviListener naviListener = new SimpleNaviListener() {
        @Override
        public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {
            mNavi.startNavi(NaviType.GPS);
        }

        @Override
        public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {
            Log.e(TAG, "路线计算失败 error=" + aMapCalcRouteResult.getErrorCode());
        }

        @Override
        public void onGetNavigationText(String s) {
            SpeechService.speakText(s);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRunning(true);
        mNaviView = new AMapNaviView(this);
        mNaviView.onCreate(savedInstanceState);
        setContentView(mNaviView);
        mNaviView.setAMapNaviViewListener(this);
        try {
            mNavi = AMapNavi.getInstance(getApplicationContext());
        } catch (AMapException e) {
            e.printStackTrace();
        }
        mNavi.addAMapNaviListener(naviListener);
        // No start point: the route starts at the current position.
        calculateRoute(mNavi, new NaviLatLng(getIntent().getDoubleExtra("endLat", 0), getIntent().getDoubleExtra("endLon", 0)));
    }

    /** Marks this page as open or closed for its starter. */
    protected void setRunning(boolean running) {
        nowDemoGuideActivity = running;
    }

    /** Plans the route to end that the guidance follows: a driving route here. */
    protected void calculateRoute(AMapNavi navi, NaviLatLng end) {
        List<NaviLatLng> ends = new ArrayList<>();
        ends.add(end);
        navi.calculateDriveRoute(ends, null, PathPlanningStrategy.DRIVING_DEFAULT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mNaviView.onDestroy();
        mNavi.removeAMapNaviListener(naviListener);
        mNavi.stopNavi();
        AMapNavi.destroy();
        SpeechService.release();
        setRunning(false);
    }

    @Override
    public void onNaviCancel() {
        finish();
    }

    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviSetting() {
    }

    @Override
    public void onNaviMapMode(int i) {
    }

    @Override
    public void onNaviTurnClick() {
    }

    @Override
    public void onNextRoadClick() {
    }

    @Override
    public void onScanViewButtonClick() {
    }

    @Override
    public void onLockMap(boolean b) {
    }

    @Override
    public void onNaviViewLoaded() {
    }

    @Override
    public void onMapTypeChanged(int i) {
    }

    @Override
    public void onNaviViewShowMode(int i) {
    }
}
