package com.norravex.bhs.activity.mapbaidunavi;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Poi;
import com.amap.api.navi.AmapNaviPage;
import com.amap.api.navi.AmapNaviParams;
import com.amap.api.navi.AmapNaviType;
import com.amap.api.navi.INaviInfoCallback;
import com.norravex.bhs.activity.mapspeech.BadiuListenListener;
import com.norravex.bhs.activity.mapspeech.SpeechService;
import com.norravex.bhs.util.Utils;

import java.io.File;

/**
 * Entry point for driving navigation. Voice setup runs first, and the route page is opened whether
 * it succeeds or fails.
 */
public class StartNaviMain {

    /**
     * 获取应用专属存储目录路径
     * Android 10+ 使用 getExternalFilesDir
     *
     * @param context 上下文
     * @return 存储路径字符串
     */
    private static String getSdcardDir(Context context) {
        // 检查Android 10及以上版本（API 29+）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 获取应用专属外部存储目录
            File externalDir = context.getExternalFilesDir(null);
            // The directory must exist as well as be non-null; otherwise the internal files
            // directory is used, which needs no storage permission.
            if (externalDir != null && externalDir.exists()) {
                return externalDir.getPath();
            }
            // 兜底方案：使用应用内部存储
            return context.getFilesDir().getPath();
        } else {
            // Android 10以下版本使用外部存储根目录
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
    }

    /**
     * 初始化导航，直接回调成功
     *
     * @param context  上下文
     * @param listener 初始化回调
     */
    public static void initAmapNavi(Context context, BadiuInitListener listener) {
        // No setup is done: the listener is told of success at once, so it must not be null. The
        // context is not used.
        listener.initSucess();
    }


    /**
     * 启动导航ui界面（汽车，电托）
     *
     * @param context        上下文
     * @param startLatitude  起点纬度
     * @param startLongitude 起点经度
     * @param startName      起点名称
     * @param endLatitude    终点纬度
     * @param endLongitude   终点经度
     * @param endName        终点名称
     * @param carid          车辆id
     */
    public static void startNaviUi(Context context,
                                   double startLatitude, double startLongitude, String startName,
                                   double endLatitude, double endLongitude, String endName, String carid) {
        // Navigation is started from both callbacks, so a voice failure only loses speech and does
        // not keep the route page from opening. Nothing opens until one of the callbacks fires.
        SpeechService.init(context, new BadiuListenListener() {
            @Override
            public void initSucess() {
                Utils.log("高德开车导航语音初始化完成", 101);
                startNaviUi1(context, startLatitude, startLongitude, startName, endLatitude, endLongitude, endName, carid);
            }

            @Override
            public void initFail() {
                Utils.log("高德开车导航语音初始化失败", 101);
                startNaviUi1(context, startLatitude, startLongitude, startName, endLatitude, endLongitude, endName, carid);
            }
        });
    }

    /**
     * 启动导航ui界面（汽车电托），用高德地图
     *
     * @param context        上下文
     * @param startLatitude  起点纬度
     * @param startLongitude 起点经度
     * @param startName      起点名称
     * @param endLatitude    终点纬度
     * @param endLongitude   终点经度
     * @param endName        终点名称
     * @param carid          车辆id
     */
    public static void startNaviUi1(Context context,
                                    double startLatitude, double startLongitude, String startName,
                                    double endLatitude, double endLongitude, String endName, String carid) {
        // 创建起点
        Poi start = new Poi(startName, new LatLng(startLatitude, startLongitude), "");
        // 创建终点
        Poi end = new Poi(endName, new LatLng(endLatitude, endLongitude), "");
        // 构建导航参数 - 设置为车辆导航类型
        AmapNaviParams amapNaviParams = new AmapNaviParams(start, null, end, AmapNaviType.DRIVER, null);
        // 是否使用内部语音播报
        amapNaviParams.setUseInnerVoice(true);
        // 展示时进行路径规划
        amapNaviParams.setNeedCalculateRouteWhenPresent(true);
        // DemoGuideActivity 未在运行时才启动
        if (!DemoGuideActivity.nowDemoGuideActivity) {
            //使用自定义的全屏导航页面
            Intent intent = new Intent(context, DemoGuideActivity.class);
            // The extra key is card_id while the parameter is carid; the receiving page has to
            // read it under card_id.
            intent.putExtra("card_id", carid);
            // 启动导航页面
            intent.putExtra("endLat", endLatitude);
            intent.putExtra("endLon", endLongitude);
            context.startActivity(intent);
        }

    }

}
