/*
 * Starts cycling navigation. initAmapNavi first initialises SpeechService and, whether that
 * succeeds or fails, goes on to routePlanWithBikeParam. That method builds AMap ride parameters
 * from the coordinates, shows a toast, and opens WNaviGuideActivity with the destination unless
 * that activity's static flag says it is already running.
 */
package com.norravex.bhs.activity.mapbaiduqixing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.activity.mapbaidubuxing.WNaviGuideActivity;
import com.norravex.bhs.activity.mapspeech.BadiuListenListener;
import com.norravex.bhs.activity.mapspeech.SpeechService;
import com.norravex.bhs.util.Utils;

/**
 * Stateless helper whose methods are all static.
 */
public class StartNaviMainQixing {
    /**
     * 初始化地图导航
     *
     * @param context        上下文
     * @param startlatitude  起点纬度
     * @param startlongitude 起点经度
     * @param endlatitude    终点纬度
     * @param endlongitude   终点经度
     */
    public static void initAmapNavi(Activity context, double startlatitude, double startlongitude, double endlatitude, double endlongitude) {
        Utils.log("高德骑行导航初始化开始", 101);

        // Navigation does not depend on voice: both callbacks make the same call, so a failed
        // speech init only changes the log line.
        SpeechService.init(context, new BadiuListenListener() {
            @Override
            public void initSucess() {
                Utils.log("高德骑行语音初始化成功", 101);
                // 执行骑行路线规划
                routePlanWithBikeParam(context, startlatitude, startlongitude, endlatitude, endlongitude);
            }

            @Override
            public void initFail() {
                Utils.log("高德骑行语音初始化失败", 101);
                // 执行骑行路线规划
                routePlanWithBikeParam(context, startlatitude, startlongitude, endlatitude, endlongitude);
            }
        });
    }

    /**
     * 执行骑行路线规划
     *
     * @param context        上下文
     * @param startlatitude  起点纬度
     * @param startlongitude 起点经度
     * @param endlatitude    终点纬度
     * @param endlongitude   终点经度
     */
    private static void routePlanWithBikeParam(Context context, double startlatitude, double startlongitude, double endlatitude, double endlongitude) {
        // 创建起点
        Poi start = new Poi("起点", new LatLng(startlatitude, startlongitude), "");
        // 创建终点
        Poi end = new Poi("终点", new LatLng(endlatitude, endlongitude), "");
        // 构建导航参数 - 设置为骑行导航类型
        AmapNaviParams amapNaviParams = new AmapNaviParams(start, null, end, AmapNaviType.RIDE);
        // 是否使用内部语音播报
        amapNaviParams.setUseInnerVoice(true);
        // 展示时进行路径规划
        amapNaviParams.setNeedCalculateRouteWhenPresent(true);

        // Shown before the running check, so it appears even when no new screen is opened.
        ToastUtils.show("骑行导航开始");

        // WNaviGuideActivity 未在运行时才启动
        if (!WNaviGuideActivity.nowWNaviGuideActivity) {
            // 使用自定义的全屏导航页面
            Intent intent = new Intent(context, WNaviGuideActivity.class);

            // The intent carries only the destination, as the double extras endLat and endLon. Any
            // exception from startActivity is logged with its message and shown as a failure toast
            // instead of propagating.
            try {
                // 启动导航页面
                intent.putExtra("endLat", endlatitude);
                intent.putExtra("endLon", endlongitude);
                context.startActivity(intent);
            } catch (Exception e) {
                Utils.log("高德骑行导航启动失败: " + e.getMessage(), 101);
                ToastUtils.show("骑行导航启动失败");
            }
        }
    }

}
