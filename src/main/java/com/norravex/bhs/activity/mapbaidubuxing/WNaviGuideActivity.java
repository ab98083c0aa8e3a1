package com.norravex.bhs.activity.mapbaidubuxing;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.NaviLatLng;
import com.norravex.bhs.activity.mapbaidunavi.DemoGuideActivity;

/**
 * 高德骑行导航页面: the guidance page of DemoGuideActivity on a riding route from the current
 * position to "endLat"/"endLon".
 */
public class WNaviGuideActivity extends DemoGuideActivity {

    /**
     * True from onCreate until onDestroy, so StartNaviMainQixing does not open a second page.
     */
    public static boolean nowWNaviGuideActivity = false;

    @Override
    protected void setRunning(boolean running) {
        nowWNaviGuideActivity = running;
    }

    @Override
    protected void calculateRoute(AMapNavi navi, NaviLatLng end) {
        navi.calculateRideRoute(end);
    }
}
