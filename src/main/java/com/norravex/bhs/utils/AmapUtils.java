/*
 * Static map helpers with no shared state. They choose a scale from a zoom level and a latitude
 * span, and a zoom level from a distance in metres. They format metres as localized metre or
 * kilometre text and compute the great-circle distance between two LatLng points. They also start
 * driving navigation, in the Amap app when isInstallApp finds it installed and otherwise through
 * Amap's web navigation page.
 */
package com.norravex.bhs.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.norravex.bhs.language.NowLanguage;

import java.math.BigDecimal;
import java.util.Locale;

public class AmapUtils {

    // 根据地图级别设置地图Zoom
    public static float getZoomFloat1(float zoom, double minLat, double maxLat) {
        // Each branch covers zooms up to its bound, and the scale doubles at each level: zoom 10
        // gives 0.00175, zoom 11 gives 0.0035, and anything above 15 gives 0.1.
        Float scale = null;
        if (zoom <= 7) {
            scale = 0.000219f;
        } else if (zoom <= 8) {
            scale = 0.0004385f;
        } else if (zoom <= 9) {
            scale = 0.000875f;
        } else if (zoom <= 10) {
            scale = 0.00175f;
        } else if (zoom <= 11) {
            scale = 0.0035f;
        } else if (zoom <= 12) {
            scale = 0.007f;
        } else if (zoom <= 13) {
            scale = 0.014f;
        } else if (zoom <= 14) {
            scale = 0.028f;
        } else if (zoom <= 15) {
            scale = 0.056f;
        } else {
            scale = 0.1f;
        }
        //放大倍数
        double div = Math.abs((minLat - maxLat) / 2 / 50);
        if (div <= 1) {
            div = 1;
        }
        scale = (float) (scale * div);
        return scale;
    }

    /* 距离格式化：不足1000米按米显示，否则按公里显示 */
    public static String getDistance(float distance) {

        // The fraction is truncated first, so 999.9 is shown as 999 metres rather than crossing
        // into kilometres.
        BigDecimal bigDecimal = new BigDecimal(distance).setScale(0, BigDecimal.ROUND_DOWN);
        distance = bigDecimal.floatValue();
        if (distance >= 1000) {
            BigDecimal bigDecimal1 = new BigDecimal("" + distance);
            // Rounding mode 4 is ROUND_HALF_UP with no decimals, so 1499 gives 1 and 1500 gives 2.
            // stripTrailingZeros turns 10 into 1E+1, and toPlainString prints it back as 10.
            bigDecimal1 = bigDecimal1.divide(new BigDecimal("1000"), 0, 4);
            return bigDecimal1.stripTrailingZeros().toPlainString() + NowLanguage.getLanguageString("a_moto_publish_car_mileage_unit");
        } else {
            return bigDecimal.toPlainString() + NowLanguage.getLanguageString("a_find_map_type_distance_unit");
        }

    }

    /**
     * 启动高德地图驾车导航
     *
     * @param context   上下文
     * @param startLat  起点纬度
     * @param startLng  起点经度
     * @param endLat    终点纬度
     * @param endLng    终点经度
     */
    public static void navigate(Context context, double startLat, double startLng, double endLat, double endLng) {

        try {

            // When the app is installed, its URI scheme is sent to that package only. Otherwise
            // the web URL opens in any app that handles it.
            if (isInstallApp(context, "com.autonavi.minimap")) {

                // 使用 scheme 调用
                String uri = String.format(Locale.US,
                        "amapuri://route/plan/?sourceApplication=%s&slat=%f&slon=%f&sname=起点&dlat=%f&dlon=%f&dname=终点&dev=0&t=0",
                        context.getPackageName(), startLat, startLng, endLat, endLng);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setPackage("com.autonavi.minimap");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse(uri));
                context.startActivity(intent);
            } else {

                // 使用 Web 跳转（未安装高德地图时）
                String uri = String.format(Locale.US,
                        "https://uri.amap.com/navigation?from=%f,%f,起点&to=%f,%f,终点&mode=car&src=%s",
                                 startLat, startLng, endLat, endLng, context.getPackageName());

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(uri));
                context.startActivity(intent);
            }

        } catch (Exception e) {
            // Any failure, such as no activity being able to handle the intent, is caught here and
            // shown as a toast instead of crashing.
            e.printStackTrace();
            Toast.makeText(context, "导航启动失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 检查是否安装高德地图
     */
    private static boolean isInstallApp(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception is what produces false.
            pm.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 计算两点的距离
     * @param startPoint 起点坐标
     * @param endPoint 终点坐标
     * @return 距离，单位为米
     */
    public static float calculateLineDistance(LatLng startPoint, LatLng endPoint) {
        // A null point gives a distance of 0 instead of throwing.
        if (startPoint == null || endPoint == null) {
            return 0;
        }
        double latA = startPoint.latitude;
        double lonA = startPoint.longitude;
        double latB = endPoint.latitude;
        double lonB = endPoint.longitude;

        // 将度转换为弧度
        double lat1Rad = Math.toRadians(latA);
        double lat2Rad = Math.toRadians(latB);

        // Haversine公式
        double dLat = Math.toRadians(latB - latA);
        double dLon = Math.toRadians(lonB - lonA);
        // a is the haversine of the central angle and c is that angle in radians. Multiplied by
        // the mean Earth radius, points one degree of latitude apart come out at about 111195 m.
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(lat1Rad) * Math.cos(lat2Rad) *
                        Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        double R = 6371000; // 地球半径(米)

        return (float) (R * c);
    }
    /**
     * The thresholds double at each zoom level. 3000 m falls under 5158 and gives 13, and anything
     * past 330112 m gives 6.3. Only the first check is strict, so exactly 1289 m gives 14.
     */
    public static float getZoom(double distance) {
        if (distance < 1289) {
            return (float) 15.0;
        }
        if (distance <= 2579) {
            return (float) 14.0;
        }
        if (distance <= 5158) {
            return (float) 13.0;
        }
        if (distance <= 10316) {
            return (float) 12.0;
        }

        if (distance <= 20632) {
            return (float) 11.0;
        }

        if (distance <= 41264) {
            return (float) 10.0;
        }
        if (distance <= 82528) {
            return (float) 9.0;
        }

        if (distance <= 165056) {
            return (float) 8.0;
        }
        if (distance <= 330112) {
            return (float) 7.0;
        }
        return (float) 6.3;
    }
}
