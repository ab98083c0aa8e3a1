/*
 * Full-screen AMap navigation screen. It hosts an AMapNaviView, obtains the AMapNavi singleton,
 * registers itself as navigation and view listener, and starts navigation as soon as it is
 * created. Lifecycle calls are forwarded to the view, and onDestroy stops navigation, destroys the
 * AMapNavi instance and releases SpeechService. Navigation text from the SDK is spoken through
 * SpeechService, while most other callbacks are empty or only log. A public static flag records
 * whether an instance lies between onCreate and onDestroy.
 */
package com.norravex.bhs.activity.mapbaiduqixing;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.amap.api.maps.AMapException;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.NaviInfo;
import com.norravex.bhs.activity.mapspeech.SpeechService;

/**
 * 高德地图导航页面
 * 骑行导航Activity
 * 导航引导页面，展示导航路线和进行语音引导
 */
public class AMapBikeGuideActivity extends Activity implements AMapNaviListener, AMapNaviViewListener {

    private static final String TAG = AMapBikeGuideActivity.class.getSimpleName();
    /**
     * Set true at the start of onCreate and false at the end of onDestroy, so other classes can
     * check whether this screen is alive. With two instances, the first one destroyed clears it.
     */
    public static boolean nowAMapBikeGuideActivity = false;
    private AMapNaviView mNaviView;
    /**
     * Stays null if getInstance throws; onDestroy checks for that before stopping.
     */
    private AMapNavi mNavi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Raised before getInstance, so it is true even when creation fails and finish() is
        // called; onDestroy then clears it again.
        nowAMapBikeGuideActivity = true;
        // 创建导航视图控件
        mNaviView = new AMapNaviView(this);
        // 设置内容视图
        setContentView(mNaviView);

        // 获取导航引擎单例
        try {
            // Uses the application context so the singleton holds no reference to this activity.
            // On success, execution goes on to register this activity as navigation and view
            // listener before startNavi, so callbacks fired by the start reach it.
            mNavi = AMapNavi.getInstance(getApplicationContext());
        } catch (AMapException e) {
            e.printStackTrace();
            // Finishing here still leads to onDestroy, which must cope with mNavi being null;
            // mNaviView already exists by this point.
            finish();
            return;
        }

        // 添加导航事件监听器
        mNavi.addAMapNaviListener(this);
        // 添加导航视图监听器
        mNaviView.setAMapNaviViewListener(this);
        // 开始导航，类型为1
        mNavi.startNavi(1);
    }

    @Override
    protected void onResume() {
        // Forwards the activity lifecycle to the navigation view, which renders a map and needs
        // these calls.
        super.onResume();
        // 恢复导航视图
        mNaviView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 暂停导航视图
        mNaviView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Teardown order: the view is destroyed, navigation is stopped, the shared AMapNavi
        // singleton is destroyed, and speech is released last.
        super.onDestroy();
        // 销毁导航视图
        mNaviView.onDestroy();
        // 停止并销毁导航
        if (mNavi != null) {
            mNavi.stopNavi();
        }
        // AMapNavi.destroy is static and acts on the process-wide instance, not only on this
        // activity's reference.
        AMapNavi.destroy();// 销毁导航实例，释放资源

        // Releases SpeechService, which onGetNavigationText uses for playback.
        SpeechService.release();

        // 设置导航标志为 false
        nowAMapBikeGuideActivity = false;
    }

    /**
     * 导航初始化失败时的回调函数
     */
    @Override
    public void onInitNaviFailure() {
        // Failure is only logged; the activity stays open.
        Log.e(TAG, "导航初始化失败");
    }

    /**
     * 导航初始化成功时的回调函数
     */
    @Override
    public void onInitNaviSuccess() {
        Log.d(TAG, "导航初始化成功");
    }

    /**
     * 开始导航回调
     * @param naviMode 导航类型
     */
    @Override
    public void onStartNavi(int naviMode) {
        Log.d(TAG, "开始导航 type=" + naviMode);
    }

    /**
     * Empty implementations like this one exist because AMapNaviListener declares them; these
     * events are ignored.
     */
    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult aMapCalcRouteResult) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo aMapNaviTrafficFacilityInfo) {

    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] aMapNaviTrafficFacilityInfos) {

    }

    /**
     * 路线计算成功时的回调函数
     * @param ints 路线 id 数组
     */
    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        Log.d(TAG, "路线计算成功");
    }

    /**
     * 路线计算失败时的回调函数
     * @param i 错误码
     */
    @Override
    public void onCalculateRouteFailure(int i) {
        // Only the error code is logged; no retry or user message follows.
        Log.e(TAG, "路线计算失败 error=" + i);
    }

    @Override
    public void notifyParallelRoad(int i) {

    }

    /**
     * 导航播报信息回调函数，交给语音服务播报
     * @param s 播报文字
     */
    @Override
    public void onGetNavigationText(String s) {
        Log.d("tts", s);
        // Every text broadcast from this overload is logged under the tag "tts" and handed to
        // SpeechService; the two-argument overload below ignores its input.
        SpeechService.speakText(s);
    }

    /**
     * 导航播报信息回调函数
     * @param i 播报类型
     * @param s 播报文字
     */
    @Override
    public void onGetNavigationText(int i, String s) {

    }

    /**
     * 停止语音播报时的回调函数
     */
    public void onStopSpeaking() {
        Log.d(TAG, "停止语音播报");
    }

    /**
     * 模拟导航结束时的回调函数
     */
    @Override
    public void onEndEmulatorNavi() {
        Log.d(TAG, "结束模拟导航");
    }

    /**
     * 到达目的地时的回调函数
     */
    @Override
    public void onArriveDestination() {

    }

    /**
     * 到达目的地
     */
    public void onArrivedDestination() {
        Log.d(TAG, "到达目的地");
    }

    /**
     * 位置变化回调
     * @param naviLocation 当前位置信息
     */
    @Override
    public void onLocationChange(AMapNaviLocation naviLocation) {

    }

    /**
     * 到达途经点回调
     */
    @Override
    public void onArrivedWayPoint(int i) {

    }

    /**
     * 导航信息更新
     * @param naviInfo 当前导航信息
     */
    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        if (naviInfo != null) {
            String roadName = naviInfo.getNextRoadName();
            int iconType = naviInfo.getIconType();
        }
    }

    /**
     * 摄像头信息更新
     * @param naviinfo 摄像头信息
     */
    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] naviinfo) {

    }

    /**
     * 区间测速摄像头信息更新
     */
    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo cameraInfo, AMapNaviCameraInfo cameraInfo1, int i) {

    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] aMapServiceAreaInfos) {

    }

    @Override
    public void showCross(AMapNaviCross aMapNaviCross) {

    }

    @Override
    public void hideCross() {

    }

    /**
     * 展示车道线信息
     */
    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] s, byte[] laneBackgroundInfo) {

    }

    /**
     * 展示车道信息
     * @param laneInfo 车道信息
     */
    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {

    }

    @Override
    public void hideLaneInfo() {

    }


    @Override
    public boolean onNaviBackClick() {
        return false;
    }

    @Override
    public void onNaviMapMode(int i) {

    }

    @Override
    public void onNaviCancel() {
        // Cancelling from the navigation view closes the screen, and the cleanup in onDestroy
        // follows.
        finish();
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

    /**
     * 因拥堵重新算路
     */
    @Override
    public void onReCalculateRouteForTrafficJam() {

    }

    /**
     * 偏航重新算路
     */
    @Override
    public void onReCalculateRouteForYaw() {

    }

    /**
     * GPS状态变化
     */
    @Override
    public void onGpsOpenStatus(boolean b) {

    }

    /**
     * GPS信号不强
     */
    @Override
    public void onGpsSignalWeak(boolean b) {

    }

    /**
     * 播放提示音的回调
     */
    @Override
    public void onPlayRing(int i) {

    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimLessModeStat) {

    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo aimLessModeCongestionInfo) {

    }

    /**
     * 显示模型路口
     */
    @Override
    public void showModeCross(AMapModelCross aMapModelCross) {

    }

    /**
     * 隐藏模型路口
     */
    @Override
    public void hideModeCross() {

    }

    /**
     * 导航界面加载完成回调
     */
    @Override
    public void onNaviViewLoaded() {

    }

    /**
     * 导航设置按钮点击回调
     */
    @Override
    public void onNaviSetting() {

    }

    /**
     * 显示模式回调
     */
    @Override
    public void onNaviViewShowMode(int i) {

    }

    @Override
    public void onMapTypeChanged(int i) {

    }

    @Override
    public void onLockMap(boolean b) {

    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData aMapNaviRouteNotifyData) {

    }

    @Override
    public void onTrafficStatusUpdate() {

    }
}
