/*
 * Exposes JavaScript-callable methods to a web page and turns each call into work on the app side.
 * Most methods log and post a tagged BaseEvent, NavigationEvent or ChargeOrderEvent on the default
 * EventBus, and the subscriber for that tag does the actual work. A few other methods start
 * activities through the application context, call the optional OnJsListenner set by the host, or
 * show a BasicDialog through a FragmentManager that must be set first. Methods marked
 * @JavascriptInterface are called from the web view's bridge thread, which need not be the UI
 * thread. For that reason tybRegisterData moves its web view read onto the UI thread, and
 * currentLang posts its script back to the view.
 */
package com.norravex.bhs.activity.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.fragment.app.FragmentManager;

import com.hjq.toast.ToastUtils;
import com.norravex.bhs.MyApplication;
import com.norravex.bhs.activity.carset.ChooseCarBrandActivity;
import com.norravex.bhs.activity.carset.GarageListActivity;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.event.BaseEvent;
import com.norravex.bhs.event.ChargeOrderEvent;
import com.norravex.bhs.event.NavigationEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.utils.AESUtil;
import com.norravex.bhs.widget.dialog.BasicDialog;
import com.tencent.smtt.sdk.WebView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.FutureTask;

public class JsObject {
    /**
     * Checked by the token polling thread to see whether the host activity is finishing, and cast
     * to Activity in tybRegisterData to reach the UI thread.
     */
    private Context context;
    /**
     * The header name and value come from the page through setExtraInfoHead. They are only stored
     * here and read back through the getters, and each later call replaces both.
     */
    private String key;
    private String value;
    /**
     * The web view this bridge serves. It is read on the UI thread for the page check and used to
     * run script back in the page.
     */
    private WebView mWebserviceView;
    /**
     * Null until setFragmentManager is called; while it is null, showDialog does nothing.
     */
    private FragmentManager fragmentManager;
    /**
     * Holds the running token poller, so a second getStoreToken call while it is alive does not
     * start another one.
     */
    private Thread storeTokenThread;

    /**
     * Callbacks for work this class hands to its host. Every call site checks for a null listener,
     * so while no listener is set, those requests are simply dropped.
     */
    public interface OnJsListenner {
        void dolocation();

        void gotoWechat(String dstUserID, String path);

        void toTuhu(String url);
    }

    private OnJsListenner onJsListenner;

    public JsObject(Context context, WebView mWebserviceView) {
        this.context = context;
        this.mWebserviceView = mWebserviceView;
    }

    /**
     * True when the page that view shows is on the host of appUrl, the page that the app itself
     * opened there; only such a page is handed the user's token or the partner's key.
     */
    public static boolean isAppPage(WebView view, String appUrl) {
        String page = view.getUrl();
        return page != null && appUrl != null && TextUtils.equals(Uri.parse(page).getHost(), Uri.parse(appUrl).getHost());
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setListener(OnJsListenner onJsListenner) {
        this.onJsListenner = onJsListenner;
    }


    /**
     * 跳转导航
     */
    @JavascriptInterface
    public void startNavigate(String startLat, String startLng, String endLat, String endLng) {
        // All four coordinates must be non-empty. They are passed on as strings without any
        // parsing, so a value that is not a number still goes out in the event.
        if (!TextUtils.isEmpty(startLat) && !TextUtils.isEmpty(startLng) && !TextUtils.isEmpty(endLat) && !TextUtils.isEmpty(endLng)) {
            NavigationEvent navigationEvent = new NavigationEvent();
            navigationEvent.setStartLat(startLat);
            navigationEvent.setStartLng(startLng);
            navigationEvent.setEndLat(endLat);
            navigationEvent.setEndLng(endLng);
            navigationEvent.setTag("nagivationTag");
            EventBus.getDefault().post(navigationEvent);
            return;
        }
        // A null or empty coordinate ends here with a toast instead of an event.
        ToastUtils.show("有不正确的数据");
    }

    @JavascriptInterface
    public void loactionHandle() {
        Utils.log("locationHandle===========", 101);
        // The app locates directly only when the location permission is granted and the device
        // location service is on. Otherwise the listener is asked to handle the request, and with
        // no listener nothing happens.
        boolean hasLocationPermission = AndPermission.hasPermission(MyApplication.getContext(), Permission.LOCATION);
        boolean isLocServiceEnable = Utils.isLocServiceEnable(MyApplication.getContext());
        if (hasLocationPermission && isLocServiceEnable) {
            // Exceptions from the location call are printed and swallowed, so none of them reaches
            // the page's script.
            try {
                Utils.getInstance().doLocation();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (onJsListenner != null)
                onJsListenner.dolocation();
        }
    }

    @JavascriptInterface
    public void setExtraInfoHead(String s, String s1) {
        setKey(s);
        setValue(s1);
    }

    @JavascriptInterface
    public void ChoiceVehicle() {
        Utils.log("choiceVehicle=========", 101);
        Intent intent = new Intent(MyApplication.getContext(), ChooseCarBrandActivity.class);
        // An activity started from the application context instead of an activity context needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 1);
        MyApplication.getContext().startActivity(intent);
    }


    @JavascriptInterface
    public void uploadImg() {
        Utils.log("uploadImg===========", 101);
        EventBus.getDefault().post(new BaseEvent("UploadImageTag"));
    }

    /**
     * Posts the same tag as the no-argument form, and also carries the page's scheme string in the
     * event's constant field.
     */
    @JavascriptInterface
    public void uploadImg(String scheme) {
        Utils.log("uploadImg===========", 101);
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setTag("UploadImageTag");
        baseEvent.setConstant(scheme);
        EventBus.getDefault().post(baseEvent);
    }

    @JavascriptInterface
    public void chooseImage() {
        Utils.log("chooseImage===========", 101);
        EventBus.getDefault().post(new BaseEvent("ChooseImageTag"));
    }

    @JavascriptInterface
    public void uploadVideo(String URL, boolean length) {
        Utils.log("UploadVideoTag===========" + URL + ",chooseFile=======" + length, 101);
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setTag("UploadVideoTag");
        baseEvent.setFlag(length);
        baseEvent.setConstant(URL);

        EventBus.getDefault().post(baseEvent);
    }

    @JavascriptInterface
    public void uploadVideoNoToken() {
        Utils.log("uploadVideoNoToken===========", 101);
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setTag("UploadVideoNotokenTag");
        EventBus.getDefault().post(baseEvent);
    }

    @JavascriptInterface
    public void backToApp() {
        Utils.log("backToApp=============", 101);
        EventBus.getDefault().post(new BaseEvent("backToAppTag"));
    }

    @JavascriptInterface
    public void goBack(boolean flag) {
        Utils.log("goBack=========" + flag, 101);
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setTag("goBackTag");
        baseEvent.setFlag(flag);
        EventBus.getDefault().post(baseEvent);
    }

    @JavascriptInterface
    public void setAppTitle(String title, boolean flag) {
        Utils.log("setAppTitle=============" + title, 101);
        // A title containing this marker text returns here, and no title event is posted.
        if (title.contains("登录")) {
            return;
        }
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setFlag(flag);
        baseEvent.setConstant(title);
        baseEvent.setTag("setAppTitleTag");
        EventBus.getDefault().post(baseEvent);
    }

    @JavascriptInterface
    public void chooseVehicle() {
        Utils.log("chooseVehicle=============", 101);
        Intent intent = new Intent(MyApplication.getContext(), GarageListActivity.class);
        intent.putExtra("chooseVehicle", "chooseVehicle");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getContext().startActivity(intent);
    }

    @JavascriptInterface
    public void goToWechatApplet(int type) {
        Utils.log("goToWechatApplet22============" + type, 101);
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setTag("goToWechatAppletTag");
        baseEvent.setType(type);
        EventBus.getDefault().post(baseEvent);
    }

    @JavascriptInterface
    public void goToWechatApplet(int type, int orderType) {
        Utils.log("goToWechatApplet============" + type + ",orderType===" + orderType, 101);
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setTag("goToWechatAppletTag");
        baseEvent.setType(type);
        EventBus.getDefault().post(baseEvent);
    }

    @JavascriptInterface
    public void goToWechatApplet(int type, String orderType, String orderId) {
        Utils.log("goToWechatApplet============" + type + ",orderType===" + orderType + ",orderId=======" + orderId, 101);
        // Type 4 also forwards orderType as the H5 third-party path. Every other type sends only
        // the type and the orderId.
        if (type == 4) {
            BaseEvent baseEvent = new BaseEvent();
            baseEvent.setTag("goToWechatAppletTag");
            baseEvent.setType(type);
            baseEvent.setH5ThirdPath(orderType);
            baseEvent.setConstant(orderId);
            EventBus.getDefault().post(baseEvent);
        } else {
            BaseEvent baseEvent = new BaseEvent();
            baseEvent.setTag("goToWechatAppletTag");
            baseEvent.setType(type);
            baseEvent.setConstant(orderId);
            EventBus.getDefault().post(baseEvent);
        }

    }

    @JavascriptInterface
    public void downloadPic(String url) {
        Utils.log("downloadPic================" + url, 101);
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setTag("downloadPicTag");
        baseEvent.setConstant(url);
        EventBus.getDefault().post(baseEvent);
    }

    @JavascriptInterface
    public void downloadFile(String url, String fileType) {
        Utils.log("downloadPicFile================" + url, 101);
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setTag("downloadPicFileTag");
        baseEvent.setConstant(url);
        baseEvent.setFileType(fileType);
        EventBus.getDefault().post(baseEvent);
    }

    @JavascriptInterface
    public void scanCode() {
        Utils.log("scanCode==========", 101);
        EventBus.getDefault().post(new BaseEvent("scanCodeTag"));
    }

    @JavascriptInterface
    public void chargeOrder(String url, String code) {
        Utils.log("chargeOrder==========", 101);
        ChargeOrderEvent chargeOrderEvent = new ChargeOrderEvent();
        chargeOrderEvent.setCode(code);
        chargeOrderEvent.setUrl(url);
        chargeOrderEvent.setTag("chargeOrderTag");
        EventBus.getDefault().post(chargeOrderEvent);
    }

    @JavascriptInterface
    public void moreClick(String url) {
        Utils.log("moreClick==========" + url, 101);
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setTag("moreClickTag");
        baseEvent.setConstant(url);
    }

    @JavascriptInterface
    public void savePicFormBase64(String base64) {
        Utils.log("savePicFormBase64==========", 101);
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setConstant(base64);
        baseEvent.setTag("savePicFormBaseTag");
        EventBus.getDefault().post(baseEvent);
    }

    @JavascriptInterface
    public void getUserAuth() {
        Utils.log("getUserAuth=============", 101);
        EventBus.getDefault().post(new BaseEvent("getUserAuthTag"));
    }

    @JavascriptInterface
    public void getStoreToken() {
        Utils.log("getStoreToken==========", 101);
        // Poll every 2 seconds until the shop token is available
        if (storeTokenThread != null && storeTokenThread.isAlive()) {
            // A poller is already waiting, so a repeated call from the page returns here and no
            // second thread starts.
            return;
        }
        storeTokenThread = new Thread() {
            @Override
            public void run() {
                // Because this is a do-while loop, the first token check runs only after a 2000 ms
                // sleep, even when the token is already there.
                do {
                    try {
                        sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // An interrupt ends the thread and nothing is posted.
                        return;
                    }
                    // Polling stops once the host activity is finishing. If context is not an
                    // Activity, this check never triggers, and polling goes on until a token
                    // appears.
                    if (context instanceof Activity && ((Activity) context).isFinishing()) {
                        return;
                    }
                } while (ConstantUrl.getShopToken(1, true).equals(""));
                // Posted once per poller run, and only after getShopToken(1, true) returns a
                // non-empty string.
                EventBus.getDefault().post(new BaseEvent("getStoreToken"));
            }
        };
        storeTokenThread.start();

    }

    @JavascriptInterface
    public void goVipFeaturePage(int type) {
        Utils.log("goVipFeaturePage==========" + type, 101);
        BaseEvent baseEvent = new BaseEvent();
        baseEvent.setTag("GoVipFeaturePageTag");
        baseEvent.setType(type);
        EventBus.getDefault().post(baseEvent);
    }

    @JavascriptInterface
    public void chooseAddress() {
        Utils.log("chooseAddress============", 101);
        Reveal.getReveal().startAddress("chooseAddr");
    }

    @JavascriptInterface
    public void goHelperController() {
        Utils.log("goHelperController============", 101);
        EventBus.getDefault().post(new BaseEvent("goHelperController"));
    }

    @JavascriptInterface
    public void receiveVip() {
        Utils.log("receiveVip=========", 101);
        // Sets the cached user's VIP value to 1 directly, without posting any event.
        UserBeansUtils.getInstance().setVip(1);
    }

    @JavascriptInterface
    public void getICBUserID() {
        Utils.log("getICBUserID=========", 101);
        EventBus.getDefault().post(new BaseEvent("getICBUserID"));
    }

    @JavascriptInterface
    public void ToLocalView(String target) {
        Utils.log("ToLocalView============" + target, 101);
        // A null or empty target is ignored, and so is any value other than the two handled below.
        if (target == null || target.equals(""))
            return;
        if (target.equals("SOCILAL")) {
            // For the social target, the login screen opens when there is no token; otherwise the
            // publish screen opens.
            if (TextUtils.isEmpty(ConstantUrl.Token)) {
                Reveal.getReveal().startLogin();
            } else {
                Reveal.getReveal().startPublish();
            }
        } else if (target.equals("OILPAGE")) {
            // A VIP value of -1 shows the open-membership dialog instead of the oil page. That
            // dialog appears only if a FragmentManager was set.
            if (UserBeansUtils.getInstance().isVip() == -1) {//不是vip
                Bundle bundle = new Bundle();
                bundle.putString("type", "OpenVipMemberTag");
                showDialog(bundle);
                return;
            } else {
                Reveal.getReveal().startOilZoneActivity();
            }
        }
    }


    /**
     * 淘柚宝注册固定信息
     *
     * @return String
     */
    @JavascriptInterface
    public String tybRegisterData() {
        // Only a page on the host of the page that the app opened here, the first in the web
        // view's history, gets the key; the web view is read on its own thread.
        FutureTask<Boolean> onAppPage = new FutureTask<>(() -> isAppPage(mWebserviceView,
                mWebserviceView.copyBackForwardList().getItemAtIndex(0).getUrl()));
        ((Activity) context).runOnUiThread(onAppPage);
        try {
            // get() blocks this bridge thread until the UI thread has run the check. A false
            // result returns an empty string and leaves out the key.
            if (!onAppPage.get()) {
                return "";
            }
        } catch (Exception e) {
            // An exception thrown while the check runs comes out of get() as an
            // ExecutionException, and it also produces an empty string.
            return "";
        }

        // Builds a JSON object with two fields by joining strings. The values go in without
        // escaping, so they stay valid JSON only while they contain no quotes or backslashes.
        String aesString = "{\n" +
                "\"app_id\":\"" + AESUtil.taoyoubaoAppid + "\",\n" +
                "\"secret\":\"" + AESUtil.taoyoubaoKEY + "\"\n" +
                "}";

        return aesString;
    }

    /**
     * 返回当前app多语言
     *
     * @return string
     */
    @JavascriptInterface
    public String currentLang() {
        // The page gets the language code twice: once through a call on window.eventBus and once
        // as this method's return value.
        String str = "window.eventBus.notify('" + NowLanguage.languageISO + "');";
        Utils.log("通知webview语言===========" + str, 101);
        // The script is posted to the view because this method runs on the bridge thread. The
        // method returns before the script has run.
        mWebserviceView.post(() -> mWebserviceView.evaluateJavascript(str, null));
        return NowLanguage.languageISO;
    }


    /**
     * 跳转微信小程序
     */
    @JavascriptInterface
    public String openMiniProgram(String appId) {
        try {
            // The argument is a JSON string. optString gives an empty string for a missing key, so
            // a missing app_id or path reaches the listener as empty. Malformed JSON is printed
            // and ignored, and the method returns an empty string in every case.
            JSONObject jsonObject = new JSONObject(appId);
            String id = jsonObject.optString("app_id");
            String path = jsonObject.optString("path");
            if (onJsListenner != null)
                onJsListenner.gotoWechat(id, path);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    @JavascriptInterface
    public void toTuhu(String url) {
        Utils.log("跳转途虎", 101);
        if (onJsListenner != null) {
            onJsListenner.toTuhu(url);
        }
    }

    /**
     * Shows the dialog 280 wide, and a touch outside it cancels it. With no FragmentManager set,
     * the bundle is dropped and nothing is shown.
     */
    public void showDialog(Bundle bundle) {
        if (fragmentManager != null) {
            BasicDialog.newInstance(bundle)
                    .setWidth(280)
                    .setOutCancel(true)
                    .show(fragmentManager);
        }
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
