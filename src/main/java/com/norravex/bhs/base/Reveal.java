/*
 * Centralizes screen navigation for the app. A process-wide singleton holds the Activity last
 * passed to setActivity. Each start method builds an explicit Intent from that Activity to one
 * target screen, puts extras under fixed string keys, and starts it. Many methods first check a
 * token kept in ConstantUrl and open the login screen instead when it is empty. A few methods
 * build deep-link URIs for external map apps, open the phone dialer, or show a toast and then open
 * an app market through a Handler. setActivity must be called before any other method, because
 * every launch uses the stored Activity.
 */
package com.norravex.bhs.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.maps.model.LatLng;
import com.baidu.mobstat.StatService;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.AdvertActivity;
import com.norravex.bhs.activity.AllApplicationActivity1;
import com.norravex.bhs.activity.CarServiceActivity;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.activity.NoticeActivity;
import com.norravex.bhs.activity.OneKeyQuestionActivity;
import com.norravex.bhs.activity.RefuelZoneActivity;
import com.norravex.bhs.activity.SOSCallActivity;
import com.norravex.bhs.activity.SecondCarPublishNoticeActivity;
import com.norravex.bhs.activity.account.NewLoginActivity;
import com.norravex.bhs.activity.carset.CarListActivity;
import com.norravex.bhs.activity.carset.CarRemindSetActivity;
import com.norravex.bhs.activity.carset.ChangeCarActivity;
import com.norravex.bhs.activity.carset.GarageListActivity;
import com.norravex.bhs.activity.carset.SelectVehicleActivity;
import com.norravex.bhs.activity.carset.TachographActivity;
import com.norravex.bhs.activity.equipment.CalendarActivity;
import com.norravex.bhs.activity.events.SharePublishActivity;
import com.norravex.bhs.activity.mall.GoodActivity;
import com.norravex.bhs.activity.map.PoiAroundSearchActivity;
import com.norravex.bhs.activity.map.SetNaviActivity;
import com.norravex.bhs.activity.order.OrderListActivity;
import com.norravex.bhs.activity.personal.BasicSetActivity;
import com.norravex.bhs.activity.personal.BindWXActivity;
import com.norravex.bhs.activity.personal.MyCaseActivity;
import com.norravex.bhs.activity.personal.OnlineServiceActivity;
import com.norravex.bhs.activity.report.OneKeyToReportActivity;
import com.norravex.bhs.activity.rescue.RescueMotoActivity;
import com.norravex.bhs.activity.secondbike.SecondBikeDetailActivity;
import com.norravex.bhs.activity.secondbike.SecondBikeListActivity;
import com.norravex.bhs.activity.shopservice.OrderOnLineActivity;
import com.norravex.bhs.activity.webview.AndroidWebInfoActivity;
import com.norravex.bhs.activity.webview.FindCarWebViewActivity;
import com.norravex.bhs.activity.webview.OilCardRechargeActivity;
import com.norravex.bhs.activity.webview.OilCardRechargeMotoJQXActivity;
import com.norravex.bhs.activity.webview.ReadEssayWebview1;
import com.norravex.bhs.activity.webview.WebCarRemindMsgActivity;
import com.norravex.bhs.activity.webview.WebViewActivity;
import com.norravex.bhs.beans.CarLocationDB;
import com.norravex.bhs.beans.MyButtonBean;
import com.norravex.bhs.beans.RescueBeans;
import com.norravex.bhs.beans.UserBeans;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.ui.CompanyDetailActivity;
import com.norravex.bhs.ui.CompanyEventsActivity;
import com.norravex.bhs.ui.EventsActivity;
import com.norravex.bhs.ui.EventsPublishActivity;
import com.norravex.bhs.ui.FriendsFollowActivity;
import com.norravex.bhs.ui.PlayVideoActivity;
import com.norravex.bhs.ui.UserPortalActivity;
import com.norravex.bhs.util.InitUtils;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.util.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc  界面跳转帮助类
 */

public class Reveal {

    /**
     * Created lazily by getReveal. Because it is static, it lives for the whole process, together
     * with the Activity it refers to.
     */
    private static Reveal reveal;
    /**
     * Every method uses this as both the Context and the launcher. It is shared by all callers of
     * the singleton, so the most recent setActivity call decides which screen launches from here.
     * While it is null, any navigation call throws a NullPointerException.
     */
    Activity activity;

    /**
     * The constructor is public, so other instances can exist beside the singleton. Each one has
     * its own activity field and its own handler.
     */
    public Reveal() {
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }


    /**
     * Synchronized so that two threads calling at the same time cannot create two instances. The
     * first caller also builds the handler field, so the Handler binds to that thread's Looper.
     */
    public static synchronized Reveal getReveal() {
        if (reveal == null) {
            reveal = new Reveal();
        }
        return reveal;
    }

    /**
     * 本地跳转webview
     * @param url
     */
    public void outterLink(String url,String title){
        // A null or empty url does nothing at all. No login prompt and no toast are shown.
        if (!TextUtils.isEmpty(url)){
            // This gate reads ConstantUrl.fchToken. The other login gates in this class read
            // ConstantUrl.Token instead.
            String token = ConstantUrl.fchToken;
            if (TextUtils.isEmpty(token)){
                startLogin();
            }else {
                StringBuilder sb=new StringBuilder();
                sb.append(url);
                // The token is added as a query parameter. For example, "page?x=1" becomes
                // "page?x=1&token=T", and "page" becomes "page?token=T". The token is appended as
                // is, with no URL encoding.
                if (url.contains("?")){
                    sb.append("&token="+token);
                }else {
                    sb.append("?token="+token);
                }
                // The url is non-empty here, so the null-to-empty replacement in startWebActivity
                // never applies to this call.
                startWebActivity(sb.toString(),title);

            }
        }
    }

    /**
     * 直接跳转登录界面
     */
    public void startLogin() {

        // This is a plain launch with no flags, so the calling screen stays on the back stack
        // below the login screen.
        Intent mainIntent = new Intent(activity, NewLoginActivity.class);
        activity.startActivity(mainIntent);

    }

    /**
     *  启动一键救援界面  摩托车
     */
    public void startRescue(List<RescueBeans> list) {
        // This is the login gate. An empty or null Token opens the login screen, and the rescue
        // screen is not opened. The caller gets no signal about which screen appeared.
        if (TextUtils.isEmpty(ConstantUrl.Token)) {
            getReveal().startLogin();
            return;
        }
        Intent intent = new Intent(activity, RescueMotoActivity.class);
        // The list must be Serializable at runtime, such as an ArrayList, or this cast throws a
        // ClassCastException. A null list passes the cast.
        intent.putExtra("list", (Serializable) list);
        activity.startActivity(intent);
    }

    /**
     * 启动车友圈 发布动态界面   跳转发现，发布
     */
    public void startPublish() {
        Intent intent = new Intent(activity, EventsPublishActivity.class);
        activity.startActivity(intent);
    }


    /**
     * 启动跳转到webview,显示html样式
     *
     * @param url
     * @param title
     */
    public void startWebActivity(String url, String title) {
        // A null url is replaced with an empty string, so the web screen never receives null for
        // "url". The title is passed on unchanged and may still be null.
        if (url == null) {
            url = "";
        }
        // Generic web pages from this class open in this screen, including the links with an added
        // token that outterLink builds.
        Intent intent = new Intent(activity, OilCardRechargeActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);

    }
    /**
     * 启动跳转到webview,显示html样式,
     * 仅用于启动 《服务协议与隐私政策》的界面
     * @param url
     * @param title
     */
    public void startWebActivityForUserAgreement(String url, String title) {
        if (url == null) {
            url = "";
        }
        // There is no login gate here, so the agreement page can be shown before the user has
        // signed in.
        Intent intent = new Intent(activity, AndroidWebInfoActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * 启动二手摩托车列表
     */
    public void startSecondBikeListActivity() {
        if (TextUtils.isEmpty(ConstantUrl.Token)) {
            getReveal().startLogin();
            return;
        }
        Intent intent = new Intent(activity, SecondBikeListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 启动二手摩托车详情
     *
     * @param event_id 二手摩托车id
     */
    public void startSecondBikeDetailActivity(Long event_id) {
        if (TextUtils.isEmpty(ConstantUrl.Token)) {
            getReveal().startLogin();
            return;
        }
        Intent intent = new Intent(activity, SecondBikeDetailActivity.class);
        // The parameter is a boxed Long, so the Serializable overload of putExtra stores it. A
        // null id is stored as null, and readers using getLongExtra then receive their default
        // value.
        intent.putExtra("event_id", event_id);
        activity.startActivity(intent);
    }

    /**启动企业文章列表
     * @param companyId
     */
    public void startEssayListActivity(long companyId,String companyName) {
        if (TextUtils.isEmpty(ConstantUrl.Token)) {
            getReveal().startLogin();
            return;
        }
        Intent intent = new Intent(activity, CompanyEventsActivity.class);
        // The company id goes under "company_id", the same key that startCompanyDetail uses. The
        // company name is sent under "title".
        intent.putExtra("company_id", companyId);
        intent.putExtra("title", companyName);
        activity.startActivity(intent);
    }

    /**启动文章/视频/二手车的webview详情
     * @param share_link
     * @param share_pic
     * @param share_title
     * @param share_type
     * @param share_id
     */
    public void startReadEssayWebView(String share_link, String share_pic, String share_title, int share_type, long share_id, boolean show_forword,String external_link) {
        if (TextUtils.isEmpty(ConstantUrl.Token)) {
            getReveal().startLogin();
            return;
        }
        Intent intent = new Intent(activity, ReadEssayWebview1.class);
        intent.putExtra("share_link", share_link);
        intent.putExtra("share_pic", share_pic);
        intent.putExtra("share_title", share_title);
        intent.putExtra("share_type", share_type);
        intent.putExtra("share_id", share_id);
        intent.putExtra("show_forword", show_forword);
        intent.putExtra("external_link", external_link);
        // share_link is stored twice, under "share_link" and under the generic "url" key, so the
        // web screen can load it through either key.
        intent.putExtra("url",share_link);
        activity.startActivity(intent);
    }

    /**
     *  摩托车看点 详情   分享 发布动态界面
     * @param share_link
     * @param share_pic
     * @param share_title
     * @param share_type
     * @param share_id
     */
    public void startSharePublishActivity(String share_link, String share_pic, String share_title, int share_type, long share_id,String external_link) {
        if (TextUtils.isEmpty(ConstantUrl.Token)) {
            getReveal().startLogin();
            return;
        }
        // Unlike the two web-view launches, this one sends neither "show_forword" nor a duplicate
        // "url" extra.
        Intent intent = new Intent(activity, SharePublishActivity.class);
        intent.putExtra("share_link", share_link);
        intent.putExtra("share_pic", share_pic);
        intent.putExtra("share_title", share_title);
        intent.putExtra("share_type", share_type);
        intent.putExtra("share_id", share_id);
        intent.putExtra("external_link", external_link);
        activity.startActivity(intent);
    }

    /**
     *  摩托车驾骑行 路线  文章 详情 webview
     * @param share_link
     * @param share_pic
     * @param share_title
     * @param share_type
     * @param share_id
     * @param show_forword
     *
     */
    public void startMotoJQXWebView(String share_link, String share_pic, String share_title, int share_type, long share_id, boolean show_forword,String external_link) {
        if (TextUtils.isEmpty(ConstantUrl.Token)) {
            getReveal().startLogin();
            return;
        }
        // The extras match startReadEssayWebView key for key, but the page opens in a different
        // screen class.
        Intent intent = new Intent(activity, OilCardRechargeMotoJQXActivity.class);
        intent.putExtra("share_link", share_link);
        intent.putExtra("share_pic", share_pic);
        intent.putExtra("share_title", share_title);
        intent.putExtra("share_type", share_type);
        intent.putExtra("share_id", share_id);
        intent.putExtra("show_forword", show_forword);
        intent.putExtra("external_link", external_link);
        intent.putExtra("url",share_link);
        activity.startActivity(intent);
    }


    /**
     * 前往应用市场更新
     */
    Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // Each message carries the market package name in obj. Returning false lets the
            // Handler's own no-op handleMessage run after this callback.
            String marketPkg = (String) msg.obj;

            // This reads the activity field when the message is delivered, not when it was queued.
            // If setActivity is called in the 500 ms gap, the market opens from the newer screen.
            Utils.getInstance().goToMarket(activity, marketPkg);
            return false;

        }

    });

    /**
     * The market package is only opened if at least one app market is installed. For example, for
     * "com.autonavi.minimap" the suffix "minimap" matches, so a toast about installing the map app
     * appears, and then the market opens after 500 ms.
     */
    public void goToMarket(String marketPkg) {
        // 查询本机安装的应用市场中包含当前应用的 应用市场包名
        List<String> pkgs = Utils.getInstance().queryInstalledMarketPkgs(activity);
        // A null or empty list shows the no-market toast, and no message is queued.
        if (null != pkgs && pkgs.size() > 0) {
            Message msg = handler.obtainMessage();
            msg.obj = marketPkg;
            // Suffixes are tested in order, and at most one toast is shown. A package with none of
            // these suffixes shows no toast but still opens the market. marketPkg must be
            // non-null, or endsWith throws.
            if (marketPkg.endsWith("mm")) {

                ToastUtils.show(activity.getString(R.string.install_wechat));
            } else if (marketPkg.endsWith("minimap")) {

                ToastUtils.show(activity.getString(R.string.install_map));
            } else if (marketPkg.endsWith("AlipayGphone")) {

                ToastUtils.show(activity.getString(R.string.install_aipay));
            }

            // The toast is shown first, and the market launch is delivered 500 ms later on the
            // handler's thread.
            handler.sendMessageDelayed(msg, 500);
        } else {

            ToastUtils.show(activity.getString(R.string.no_install_market));
        }
    }

    /**
     * 百度地图导航
     */
    public void goToBaidu(Bundle bundle) {
        // Only NumberFormatException is caught here. Other failures, such as no installed app
        // handling the URI scheme, propagate to the caller.
        try {
            Intent intent = new Intent();
            StringBuilder sb = new StringBuilder();
            // Coordinates are read with getString. A missing key, or a value stored as a double
            // rather than a String, yields null, which is appended as the text "null".
            sb.append("baidumap://map/direction?region=我的位置");
            sb.append("&region=" + bundle.getString("startlat"));
            sb.append("," + bundle.getString("startlng"));
            sb.append("&destination=终点");
            sb.append("&destination=" + bundle.getString("endlat"));
            sb.append("," + bundle.getString("endlng"));
            sb.append("&coord_type=gcj02&mode=driving&src=andr.baidu.openAPIdemo");
            Utils.log("百度 sb==================" + sb.toString(), 101);
            // The Intent has data but no action or package, so the system picks any app that
            // handles this URI.
            intent.setData(Uri.parse(sb.toString()));
            activity.startActivity(intent); // 启动调用
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }


    /**
     * 高德地图跳转
     */
    public void goToGaode(Bundle bundle) {


        try {
            // It reads the same four bundle keys as goToBaidu, as Strings. The dev and t
            // parameters are always 0.
            StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan/?");
            stringBuffer.append("slat=")
                    .append(bundle.getString("startlat"))
                    .append("&slon=")
                    .append(bundle.getString("startlng"))
                    .append("&sname=我的位置")
                    .append("&dlat=")
                    .append(bundle.getString("endlat"))
                    .append("&dlon=")
                    .append(bundle.getString("endlng"))
                    .append("&dname=终点")
                    .append("&dev=")
                    .append(0)
                    .append("&t=")
                    .append(0);
            Utils.log("高德 sb===========" + stringBuffer.toString(), 101);
            Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
            // Restricting the Intent to this package means it fails if that app is absent. The
            // ActivityNotFoundException is then caught below and only printed.
            intent.setPackage("com.autonavi.minimap");
            activity.startActivity(intent); // 启动调用
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * 启动到页面
     * @param personLatLng
     * @param destLatLng
     * @param endAddress
     */
    public void startNavigation(LatLng personLatLng, LatLng destLatLng, String id,String endAddress) {

        Log.d("DIRECTION", "personLatLng: " + personLatLng);
        // A missing user location shows a localized toast and starts no navigation.
        if (personLatLng == null) {
            ToastUtils.show(NowLanguage.getLanguageString("a_cy_map_tost12"));
            return;
        }
        Intent intent = new Intent(activity, SetNaviActivity.class);
        // destLatLng is dereferenced without a check, so it must be non-null. Coordinates are
        // stored as doubles under "startlat", "startlon", "endlat" and "endlon". These are not the
        // String "startlng" and "endlng" keys that the map deep-link methods read.
        intent.putExtra("status", 0);
        intent.putExtra("id", id);
        intent.putExtra("startlat", personLatLng.latitude);
        intent.putExtra("startlon", personLatLng.longitude);
        intent.putExtra("endlat", destLatLng.latitude);
        intent.putExtra("endlon", destLatLng.longitude);
        intent.putExtra("endAddress", endAddress);
        activity.startActivity(intent);
    }

    public void startAddress(String address) {
    }


    /**
     * 去启动远程控车界面。
     *
     * @param ownerId deviceId
     */
    public void startCarControlSetting(String ownerId, String data, String logo, String brand, boolean isMotorcycle, boolean isBatteryCar, double carLat, double carLong) {
        // A null or empty ownerId returns silently, with no screen and no toast.
        if (TextUtils.isEmpty(ownerId)) {
            return;
        }
        Intent intent = new Intent(activity, CarRemindSetActivity.class);
        intent.putExtra("id", ownerId);
        intent.putExtra("data", data);
        intent.putExtra("logo", logo);
        // The brand is sent under the key "alias", not "brand".
        intent.putExtra("alias", brand);
        intent.putExtra("isMotorcycle", isMotorcycle);//是否是摩托车
        intent.putExtra("isBatteryCar", isBatteryCar);//是否是电车
        intent.putExtra("carLat", carLat);
        intent.putExtra("carLong",carLong);
        activity.startActivity(intent);
    }

    /**
     * 跳到行车记录界面
     *
     * @param ownerId
     */
    public void startDrivingRecordActivity(String ownerId, boolean isMotorcycle, boolean isBatteryCar) {
        // A click event is recorded with the analytics service before the launch. The screen opens
        // whether or not recording succeeds.
        StatService.onEvent(activity, "D58", "onclick", 1);
        Intent intent = new Intent(activity, TachographActivity.class);
        // The ownerId travels under "data", not "id" as in startCarControlSetting.
        intent.putExtra("data", ownerId);
        intent.putExtra("isMotorcycle", isMotorcycle);
        intent.putExtra("isBatteryCar", isBatteryCar);
        activity.startActivity(intent);
    }

    /**
     * 跳转我的设置页面
     */
    public void startSettingActivity(boolean isServiceAuth) {
        Intent intent = new Intent(activity, BasicSetActivity.class);
        // "status" carries a boolean here, while other launches in this class put an int under
        // "status". The receiving screen must read it as a boolean.
        intent.putExtra("status", isServiceAuth);
        activity.startActivity(intent);
    }

    /**
     * 跳转到车辆隐私设置页面
     */
    public void startVehiclePrivacy() {
        StatService.onEvent(activity, "D79", "onclick", 1);
        Intent intent = new Intent(activity, CarListActivity.class);
        // This opens the same car list screen as startCarListActivity, but with status 4.
        // startCarListActivity sends no status extra.
        intent.putExtra("status", 4);
        activity.startActivity(intent);
    }

    /**
     *     摩托车修改车辆 ，车库
     */
    public void startGarageActivity() {
        StatService.onEvent(activity, "D76", "onclick", 1);
        Intent intent = new Intent(activity, GarageListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 跳转到我的订单列表
     */
    public void startMyOrderActivity() {
        StatService.onEvent(activity, "D75", "onclick", 1);
        Intent intent = new Intent(activity, OrderListActivity.class);

        activity.startActivity(intent);
    }

    /**
     *   加油专区
     */
    public void startOilZoneActivity() {
        Intent intent = new Intent(activity, RefuelZoneActivity.class);

        activity.startActivity(intent);
    }

    /**
     * 跳转行车月报
     *
     * @param ownerId deviceId
     */
    public void startMonthlyDrivingRecord(String ownerId, boolean isMotorcycle, boolean isBatteryCar) {
        StatService.onEvent(activity, "D60", "onclick", 1);
        Intent intent = new Intent(activity, CalendarActivity.class);
        intent.putExtra("data", ownerId);
        intent.putExtra("isMotorcycle", isMotorcycle);
        intent.putExtra("isBatteryCar", isBatteryCar);
        activity.startActivity(intent);
    }


    /**
     * 跳转事故报警
     */
    public void startAccidentReportActivity() {
        StatService.onEvent(activity, "D59", "onclick", 1);
        Intent intent = new Intent(activity, OneKeyToReportActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 启动车辆服务界面
     */
    public void startCarServiceActivity(String selctedCarID, String selctedCarNumber, boolean isMotorcycle, boolean isBatteryCar) {
        Intent intent = new Intent(activity, CarServiceActivity.class);
        // These extras are nested in a Bundle under the single key "bundle". The receiver must
        // read getBundleExtra("bundle") rather than top-level extras.
        Bundle bundle = new Bundle();
        bundle.putString("selctedCarID", selctedCarID);
        bundle.putString("selctedCarNumber", selctedCarNumber);
        bundle.putBoolean("isMotorcycle", isMotorcycle);
        bundle.putBoolean("isBatteryCar", isBatteryCar);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

    /**
     * 启动选择车辆列表
     * @param list
     * @param selectedCarId
     */
    public void startSelectVehicleActivity(ArrayList<CarLocationDB> list, String selectedCarId) {
        Intent intent = new Intent(activity, SelectVehicleActivity.class);
        // This compiles only because CarLocationDB is Parcelable. The list is sent under
        // "carDatas".
        intent.putParcelableArrayListExtra("carDatas", list);
        intent.putExtra("selctedCarID", selectedCarId);
        activity.startActivity(intent);
    }



    /**
     * 启动到绑定微信
     */
    public void startBindWxActivity() {
        Intent intent = new Intent(activity, BindWXActivity.class);
        activity.startActivity(intent);
    }


    /**
     * 启动SOS电话
     */
    public void startSOSCallActivity() {
        Intent intent = new Intent(activity, SOSCallActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 启动一键提问界面
     */
    public void startOneKeyQuestionActivity() {
        Intent intent = new Intent(activity, OneKeyQuestionActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 启动商城
     */
    public void startShoppingMallActivity() {
        Intent intent = new Intent(activity, GoodActivity.class);
        activity.startActivity(intent);

    }
    /**
     * 启动车辆列表
     */
    public void startCarListActivity(){
        Intent intent = new Intent(activity, CarListActivity.class);
        activity.startActivity(intent);
    }



    /**
     * 启动周边搜索页面
     */
    public void startSearchArroudActivity() {

        Intent intent = new Intent(activity, PoiAroundSearchActivity.class);

        activity.startActivity(intent);
    }

    /**
     * 启动到在线预约（商城）
     */
    public void startAppointmentOnline() {
        // The stored user data is dereferenced without a null check, so a user record must already
        // be saved.
        UserBeans.DataBean bean = UserBeansUtils.getInstance().getDataBean(activity);
        // Checks run in order. A missing default vehicle shows the first tip. Then an empty shop
        // id, or one equal to the fixed id below, shows the second tip. Only when both checks pass
        // does the order screen open.
        if (TextUtils.isEmpty(bean.getDefaultVehicleId())) {
            ToastUtils.show(NowLanguage.getLanguageString("a_web_tips1"));
        } else {
            if (TextUtils.isEmpty(bean.getShopId()) || bean.getShopId().equals("1514814a05534c1cb1a1147a13e0cbad")) {
                ToastUtils.show(NowLanguage.getLanguageString("a_web_tips2"));
            } else {//可以下单
                Intent intent = new Intent(activity, OrderOnLineActivity.class);
                // "status" is true here.
                intent.putExtra("status", true);
                activity.startActivity(intent);

            }
        }
    }

    /**所有应用界面
     * @param list
     */
    public void startAllApplication(List<MyButtonBean> list) {

        Intent intent=new Intent(activity,AllApplicationActivity1.class);
        // As in startRescue, the list must be Serializable at runtime, or the cast throws.
        intent.putExtra("list",(Serializable)list);
        activity.startActivity(intent);
    }


    /**好友关注界面
     * @param follower_id
     */
    public void startFrindsFollowActivity(long follower_id) {
        Intent intent=new Intent(activity,FriendsFollowActivity.class);
        // The follower id is sent under "user_id".
        intent.putExtra("user_id",follower_id);
        activity.startActivity(intent);
    }

    /**我的主页
     */
    public void startMyDynamicActivity() {
        Intent intent=new Intent(activity,UserPortalActivity.class);
        activity.startActivity(intent);
    }

    /**车友圈发现界面
     */
    public void startCarFriendsCircle() {
        if (TextUtils.isEmpty(ConstantUrl.Token)) {
            getReveal().startLogin();
            return;
        }
        Intent intent = new Intent(activity, EventsActivity.class);
        // The screen title comes from the language table rather than a resource string.
        intent.putExtra("title", NowLanguage.getLanguageString("a_cy_index_cyq"));
        activity.startActivity(intent);
    }

    /**找停车位
     *
     */
    public void startLookForParkingSpace() {
        Intent intent = new Intent(activity, FindCarWebViewActivity.class);
        // The page address is fixed here, and the title comes from the language table.
        intent.putExtra("url", "https://parking.example/u/partner.html");
        intent.putExtra("title", NowLanguage.getLanguageString("a_driving_tips6"));

        activity.startActivity(intent);

    }
    /**
     * 找代驾
     */
    public void startLookForGenerationDrive() {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The url comes from the data held by InitUtils and is read at call time. "share" is
        // always false.
        intent.putExtra("url", InitUtils.getData().getDaijia());
        intent.putExtra("title", "e");
        intent.putExtra("share", false);
        activity.startActivity(intent);

    }
    /**
     * 我的安保页面
     */
    public  void startMySafeguardActivity(){
        Intent intent = new Intent(activity,ChangeCarActivity.class);
        // ChangeCarActivity is opened with status 2.
        intent.putExtra("status",2);
        activity.startActivity(intent);
    }

    /**
     * 跳转到我的案例列表页面
     */
    public void startMyCaseActivity(){
        Intent intent = new Intent(activity, MyCaseActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 播放视频
     */
    public void playVideo(String path){
        Intent intent = new Intent(activity, PlayVideoActivity.class);
        // The path goes under "VIDEO_PATH" and is passed unchanged.
        intent.putExtra("VIDEO_PATH",path);
        activity.startActivity(intent);
    }

    /**
     * 跳转车辆消息页面
     */
    public void startCarMessage(){
        Intent intent = new Intent(activity, WebCarRemindMsgActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 启动 查看全部公告 列表界面
     */
    public void startNocieActivity(){
        Intent intent = new Intent(activity, NoticeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 启动 二手车上传界面
     */
    public void startSecondCarPublishNoticeActivity(){
        Intent intent = new Intent(activity, SecondCarPublishNoticeActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 调用客服电话
     */
    public void callPhone(){
        // ACTION_DIAL only pre-fills the dialer. The user must press call, so no call permission
        // is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:4000000000"));
        activity.startActivity(intent);
    }


    public void startOnlineServiceActivity(){
        Intent intent = new Intent(activity, OnlineServiceActivity.class);
        activity.startActivity(intent);

    }
    /**
     * 启动 开屏 界面
     */
    public void startAdvertActivity(){
        // No flags are set, so the calling screen remains on the back stack unless it finishes
        // itself.
        Intent intent = new Intent(activity, AdvertActivity.class);
        activity.startActivity(intent);
    }
    /**
     * 启动 主界面 界面
     */
    public void startMainActivity(){
        // Like startAdvertActivity, this is a plain launch. Clearing the back stack is left to the
        // caller.
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开企业详情
     */
    public void startCompanyDetail(long id){
        Intent intent = new Intent(activity, CompanyDetailActivity.class);
        // The company id is sent under "company_id", the same key that startEssayListActivity
        // uses.
        intent.putExtra("company_id", id);
        activity.startActivity(intent);

    }
}
