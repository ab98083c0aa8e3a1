/*
 * Hosts a web page in an X5WebView inside this fragment and links that page with native features.
 * The "type" argument picks the page: type 1 builds its URL directly, and types 2, 3 and 5 ask
 * HomeModel for a link that arrives in loadData. Requests come in two ways: JsObject calls through
 * the listener interface, and tagged EventBus events. Either one can start a photo upload, a QR
 * scan, an image save, map navigation or a token handoff, usually after a permission check.
 * Results go back to the page by evaluating window.eventBus.notify(...) with a JSON-serialized
 * ChoiceVehicleBean. Shared fields such as loadUrl, content/type, flag and IsGoBackFlag carry
 * state between these callbacks and the back-key handling.
 */
package com.norravex.bhs.ui.wz;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mobstat.StatService;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.activity.account.NewLoginActivity;
import com.norravex.bhs.activity.webview.JsObject;
import com.norravex.bhs.base.IBaseView;
import com.norravex.bhs.base.IFileView;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.beans.AuthorizedLinkBean;
import com.norravex.bhs.beans.CarNewListBean;
import com.norravex.bhs.beans.ChoiceVehicleBean;
import com.norravex.bhs.beans.ImageDB;
import com.norravex.bhs.beans.PowerChargeBean;
import com.norravex.bhs.beans.TaoyoubaoBody;
import com.norravex.bhs.beans.UserBeans;
import com.norravex.bhs.beans.YiJiaYouBody;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.event.BaseEvent;
import com.norravex.bhs.event.CarConfigEvent;
import com.norravex.bhs.event.ChargeOrderEvent;
import com.norravex.bhs.event.NavigationEvent;
import com.norravex.bhs.fragment.BaseFragment;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.network.model.HomeModel;
import com.norravex.bhs.util.ErrorUitls;
import com.norravex.bhs.util.ImageUtils;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.UserBeansUtils;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.util.WXPayUtills;
import com.norravex.bhs.util.X5WebView;
import com.norravex.bhs.widget.MyActionSheetDialog;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.TakePhotoListener;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.UriPathInfo;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.utils.PBitmapUtils;
import com.ypx.imagepicker.utils.PPermissionUtils;
import com.ypx.imagepicker.utils.PSingleMediaScanner;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * IBaseView supplies the loadData/errorData callbacks that HomeModel requests report to.
 * OnClickListener serves the navigation bottom sheet, and OnJsListenner receives calls from the
 * page bridge.
 */
public class RefuelZoneFragment extends BaseFragment implements IBaseView, View.OnClickListener, JsObject.OnJsListenner {

    @BindView(R.id.web_progressbar)
    ProgressBar mWebProgressbar;
    @BindView(R.id.web_container)
    FrameLayout webContainer;
    /**
     * Created in code by initWebView and added to webContainer, not bound from the layout, so it
     * is null until initView has run.
     */
    X5WebView mWebserviceView;
    private String loadUrl;
    /**
     * Holds the whole "tel:" URL taken from the page, not just the digits, because call() parses
     * it as a Uri as it stands.
     */
    private String phoneStr = "";
    private WXPayUtills mWXPayUtills;
    private JsObject jsObject;

    /**
     * These three codes name the AndPermission requests and their settings dialogs.
     * PERMISSION_CAMERA is also the request code for the scanner activity, which onActivityResult
     * matches.
     */
    private final static int PERMISSION_PHONE = 1001;
    private final static int PERMISSION_CAMERA = 1002;
    private final static int PERMISSION_STORAGE = 1003;
    private boolean flag = false;
    private HomeModel model;
    /**
     * Payload of the last download or save request: a URL when type is 1, image data as a string
     * when type is 2. It is kept here because the actual work waits for the storage-permission
     * callback.
     */
    private String content;
    private int type;
    public BottomSheetDialog navigationDialog;
    private NavigationEvent navigationEvent;
    /**
     * Set from a "goBackTag" event. While true, the next back press only asks the page to close
     * its floating layer and does not navigate.
     */
    private boolean IsGoBackFlag;
    /**
     * Shared callback for all three AndPermission requests, told apart by request code. Each
     * success branch checks the permission again and falls back to the settings dialog if it is
     * still missing.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            switch (requestCode) {
                case PERMISSION_PHONE:
                    if (hasPermiss()) {
                        call(phoneStr);
                    } else {
                        showDialog();
                    }
                    break;
                case PERMISSION_CAMERA:
                    if (hasCameraPermiss()) {
                        doScan();
                    } else {
                        showDialog1();
                    }
                    break;
                case PERMISSION_STORAGE:
                    if (hasStoragePermiss()) {
                        // type chooses what to do once storage is granted. 1 downloads the URL
                        // held in content, 2 decodes content as image data, and any other value
                        // does nothing.
                        if (type == 1) {
                            downloadPic(content);
                        } else if (type == 2) {
                            savePicFormBase64();
                        }
                    } else {
                        showDialog2();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            switch (requestCode) {
                case PERMISSION_PHONE:
                    if (!hasPermiss()) {
                        showDialog();
                    }
                    break;
                case PERMISSION_CAMERA:
                    if (!hasCameraPermiss()) {
                        showDialog1();
                    }
                    break;
                case PERMISSION_STORAGE:
                    if (!hasStoragePermiss()) {
                        showDialog2();
                    }
                    break;
            }
        }
    };

    /**
     * Receives results from the download thread so toasts and dialog dismissal happen on the
     * thread that created the handler. what 2 means saved; what 3 carries a ready error string in
     * obj.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 2) {
                dismiss();
                ToastUtils.show(NowLanguage.getLanguageString("a_webview_save_suc"));
            } else if (msg.what == 3) {
                dismiss();
                ToastUtils.show((String) msg.obj);
            }
            return false;
        }
    });

    /**
     * The int stored under "type" is read once in initView. For example, newInstance(4) matches no
     * branch, so loadUrl stays empty and initWebView loads nothing.
     */
    public static RefuelZoneFragment newInstance(int type) {
        Bundle args = new Bundle();
        RefuelZoneFragment fragment = new RefuelZoneFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Content is loaded from initView, so this hook does nothing.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.refuel_zone_fragment_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mWXPayUtills = new WXPayUtills(getContext());
        model = new HomeModel();
        Bundle arguments = getArguments();
        if (null != arguments) {
            // This local type is the page source from the arguments and is separate from the field
            // type used for download mode.
            int type = arguments.getInt("type");
            if (type == 1) {
                // Only type 1 sets loadUrl here, by appending the stored user's mobile number to a
                // fixed landing URL. The other branches rely on loadData to set and load the link
                // the model returns.
                loadUrl = "https://refuel.example/statich5/fchPreferentialRefuel/loginLanding.html?source=acb&mobile=" +
                        UserBeansUtils.getInstance().getDataBean(getContext()).getMobile();
            } else if (type == 2) {//小菊
                xiaoju();
            } else if (type == 3) {//易加油
                yijiayou();
            } else if (type == 5) {//淘油宝
                taoyoubao();
            }
        }
        // Runs after the branches above, so the page is loaded immediately only when loadUrl is
        // already non-empty.
        initWebView();
    }


    @Override
    public void toTuhu(String pagePath) {

    }

    @Override
    public void gotoWechat(String wxAppId, String pagePath) {
        // Without the app installed a toast is shown and the mini-program is not opened. If
        // mWXPayUtills is null nothing happens.
        if (mWXPayUtills != null) {
            if (!mWXPayUtills.isInstallWx()) {
                ToastUtils.show(NowLanguage.getLanguageString("a_webview_tips"));
                return;
            } else {
                mWXPayUtills.goToWechatApplet(wxAppId, pagePath);
            }
        }
    }

    @Override
    public void setLoading() {

    }

    @Override
    public void hideLodaing() {
    }

    @Override
    public void dolocation() {

    }

    @Override
    public void onDestroy() {
        // Clears only messages already queued, so a download result that is queued but not yet
        // handled does not reach a torn-down fragment. It does not stop a download thread that is
        // still running.
        handler.removeCallbacksAndMessages(null);
        StatService.onEventEnd(getContext(), "C16", "stay");
        Utils.getInstance().freeWebview(mWebserviceView);
        super.onDestroy();
    }

    private void initWebView() {
        // The WebView is built with the activity as its context, so initView must run while the
        // fragment is attached.
        mWebserviceView = new X5WebView(getActivity());
        webContainer.addView(mWebserviceView);
        if (!TextUtils.isEmpty(loadUrl)) {
            mWebserviceView.loadUrl(loadUrl);
        }

        // The same JsObject is exposed under four global names, so the page can call it by any of
        // them. The listener set here sends those calls to this fragment's gotoWechat and related
        // methods.
        jsObject = new JsObject(getContext(), mWebserviceView);
        jsObject.setFragmentManager(getChildFragmentManager());
        jsObject.setListener(this);
        mWebserviceView.addJavascriptInterface(jsObject, "isAppWebView");
        mWebserviceView.addJavascriptInterface(jsObject, "czb");
        mWebserviceView.addJavascriptInterface(jsObject, "movingSticker");
        mWebserviceView.addJavascriptInterface(jsObject, "app");
        mWebserviceView.setWebViewClient(new MyWebViewClient());

        mWebserviceView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar hides at 100 percent. Any lower value, including 0 when a new page
                // starts, shows it again with that value.
                if (newProgress == 100) {
                    mWebProgressbar.setVisibility(View.GONE);
                } else {
                    Log.d("CXB", "进度条的值" + newProgress);
                    mWebProgressbar.setVisibility(View.VISIBLE);
                    mWebProgressbar.setProgress(newProgress);
                }
            }

            // 配置权限（同样在WebChromeClient中实现）
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // invoke(origin, true, false) grants geolocation to the requesting origin for this
                // request without remembering the choice, so each prompt is answered again.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
    }

    /**
     * Asks the page to close its floating layer by notifying it with type "close" and an empty
     * message. goBack calls this when IsGoBackFlag is set.
     */
    private void closeFloatLayer() {
        ChoiceVehicleBean bean = new ChoiceVehicleBean();
        bean.setType("close");
        bean.setMessage("");
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        String str = "window.eventBus.notify(" + json + ");";
        mWebserviceView.evaluateJavascript(str, null);
    }

    /**
     * Checks the URL in order: app schemes first, then phone links, then pages left to the
     * WebView, and finally a reload with extra headers. Returning true tells the WebView that the
     * code handled the URL itself.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            Utils.log("should url=========" + url, 101);
            if (url.startsWith("weixin://")) {
                if (mWXPayUtills.isInstallWx()) {
                    flag = true;
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else {
                    ToastUtils.show(NowLanguage.getLanguageString("a_webview_tips"));
                }
                return true;
            } else if (url.contains("alipays://platformapi")) {
                // Steps the WebView back before leaving for the payment app, so that page is not
                // left on screen on return.
                mWebserviceView.goBack();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Without an app for the payment link, a toast says so, as the wechat branch does.
                    ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips57"));
                }
                return true;
            } else if (url.startsWith("tel:")) {
                phoneStr = url;
                requestPermiss();
            } else if (loadUrl.contains("chargingPostList") || loadUrl.contains("penaltyDecisionNumer") || loadUrl.contains("xiaoju")) {
                return super.shouldOverrideUrlLoading(webView, url);
            } else if (jsObject.getKey() != null && jsObject.getValue() != null) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put(jsObject.getKey(), jsObject.getValue());
                webView.loadUrl(url, extraHeaders);
            } else {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "https://refuel.example");
                webView.loadUrl(url, extraHeaders);
            }
            return true;
        }
    }

    // 处理返回键
    public void goBack() {
        // While the page has asked for back handling, the first back press only closes its overlay
        // and clears the flag. A later press navigates normally.
        if (IsGoBackFlag) {
            closeFloatLayer();
            IsGoBackFlag = false;
        } else {
            if (mWebserviceView == null) {
                getActivity().finish();
                return;
            }
            // A null URL or the introduce.jpg page closes the activity instead of stepping back in
            // history.
            String url = mWebserviceView.getUrl();
            if (url == null) {
                getActivity().finish();
                return;
            }

            if (url.contains("introduce.jpg")) {
                getActivity().finish();
                return;
            }
            if (mWebserviceView.canGoBack()) {
                // index is set to 1 before these offsets, so -index - 1 steps back two entries and
                // -index - 2 steps back three.
                index = 1;
                if (!TextUtils.isEmpty(url) && url.contains("refuelingSuccess.html")) {
                    // After a refuel success page, going back two entries skips the page that led
                    // to it.
                    mWebserviceView.goBackOrForward(-index - 1);
                } else if (!TextUtils.isEmpty(url) && url.contains("refuelCardRecharge.html")) {
                    getActivity().finish();
                } else if (!TextUtils.isEmpty(url) && url.contains("rechargeSuccess.html")) {
                    mWebserviceView.goBackOrForward(-index - 2);
                } else if (!TextUtils.isEmpty(url) && url.endsWith("listDetails.html")) {
                    getActivity().finish();
                } else if (!TextUtils.isEmpty(url) && url.contains("")) {
                    if (flag) {
                        mWebserviceView.goBackOrForward(-index - 2);
                        flag = false;
                    } else {
                        mWebserviceView.goBack();
                    }
                } else {
                    mWebserviceView.goBack();
                }
            } else {
                getActivity().finish();
            }
        }
    }

    /**
     * Requests CALL_PHONE. The rationale dialog appears only when the permission is still missing,
     * and the outcome arrives in permissionListener under PERMISSION_PHONE.
     */
    private void requestPermiss() {
        AndPermission.with(this)
                .permission(Manifest.permission.CALL_PHONE)
                .requestCode(PERMISSION_PHONE)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        if (!hasPermiss()) {
                            AndPermission.rationaleDialog(getContext(), rationale).show();
                        }
                    }
                })
                .start();
    }

    private boolean hasPermiss() {
        if (AndPermission.hasPermission(getContext(), Manifest.permission.CALL_PHONE)) {
            return true;
        }
        return false;
    }

    private boolean hasCameraPermiss() {
        // Requires both camera and storage because requestCamera asks for both. Missing either one
        // sends the user to the camera settings dialog.
        if (AndPermission.hasPermission(getContext(), Permission.CAMERA) && AndPermission.hasPermission(getContext(), Permission.STORAGE)) {
            return true;
        }
        return false;
    }

    private boolean hasStoragePermiss() {
        if (AndPermission.hasPermission(getContext(), Permission.STORAGE)) {
            return true;
        }
        return false;
    }

    private void showDialog() {
        // Opens the library's settings dialog with the phone request code. The message fills the
        // common template with the call-permission text.
        AndPermission.defaultSettingDialog(this, PERMISSION_PHONE)
                .setTitle(NowLanguage.getLanguageString("a_base_request_fail"))
                .setMessage(String.format(NowLanguage.getLanguageString("a_base_request_common"), NowLanguage.getLanguageString("a_base_request_call")))
                .setPositiveButton(NowLanguage.getLanguageString("a_base_request_again"))
                .show();
    }

    private void showDialog1() {
        AndPermission.defaultSettingDialog(this, PERMISSION_CAMERA)
                .setTitle(NowLanguage.getLanguageString("a_base_request_fail"))
                .setMessage(String.format(NowLanguage.getLanguageString("a_base_request_common"), NowLanguage.getLanguageString("a_base_request_camera")))
                .setPositiveButton(NowLanguage.getLanguageString("a_base_request_again"))
                .show();
    }

    private void showDialog2() {
        AndPermission.defaultSettingDialog(this, PERMISSION_STORAGE)
                .setTitle(NowLanguage.getLanguageString("a_base_request_fail"))
                .setMessage(String.format(NowLanguage.getLanguageString("a_base_request_common"), NowLanguage.getLanguageString("a_base_request_store")))
                .setPositiveButton(NowLanguage.getLanguageString("a_base_request_again"))
                .show();
    }

    /**
     * Uses ACTION_VIEW with the tel: URI, which opens the dialer with the number filled in rather
     * than placing the call directly.
     */
    private void call(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Shows the loading HUD on the calling thread, then downloads on a new thread. The thread
     * reports back only through handler messages 2 and 3, which also dismiss the HUD.
     */
    private void downloadPic(final String url) {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each download builds its own client with 10-second connect and read timeouts.
                OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10000, TimeUnit.MILLISECONDS).readTimeout(10000, TimeUnit.MILLISECONDS).build();
                final Request request = new Request.Builder()
                        .url(url)
                        .build();
                try {
                    //下载图片到sd卡
                    InputStream inputStream = client.newCall(request).execute().body().byteStream();
                    // Writes to a fixed file name in the external cache directory.
                    // FileOutputStream truncates it, so each download replaces the previous one.
                    String parentPath = getContext().getExternalCacheDir().getAbsolutePath();
                    File outFile = new File(parentPath, "示例车辆安全保障服务" + ".png");
                    if (!outFile.exists()) {
                        outFile.createNewFile();
                    }
                    FileOutputStream fileOutputStream = new FileOutputStream(outFile);
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                    byte[] buf = new byte[1024];
                    int len = 0;
                    while ((len = bufferedInputStream.read(buf)) != -1) {
                        fileOutputStream.write(buf, 0, len);
                    }
                    fileOutputStream.flush();
                    fileOutputStream.close();
                    bufferedInputStream.close();
                    inputStream.close();

                    // Copies the cached file into DCIM and runs a media scan, so the image appears
                    // in the gallery before the success message is sent.
                    UriPathInfo path = PBitmapUtils.copyFileToDCIM(getContext(), outFile.getAbsolutePath(), "示例车辆安全保障服务", MimeType.PNG);
                    PSingleMediaScanner.refresh(getContext(), path.absolutePath, null);
                    handler.sendEmptyMessage(2);
                } catch (IOException e) {
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 3;
                    message.obj = NowLanguage.getLanguageString("a_webview_tip6") + e.getMessage();
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCarConfig(CarConfigEvent event) {
        // Builds "brand/factory/version" and appends "/config" only when a config name is stored,
        // so "A", "B", "C", "" gives "A/B/C" and adding "D" gives "A/B/C/D".
        String brandName = PrefUtils.getSingleton().getString("brandName", "");
        String factoryName = PrefUtils.getSingleton().getString("factoryName", "");
        String versionName = PrefUtils.getSingleton().getString("versionName", "");
        String configName = PrefUtils.getSingleton().getString("configName", "");
        StringBuilder builder = new StringBuilder();
        builder.append(brandName);
        builder.append("/");
        builder.append(factoryName);
        builder.append("/");
        builder.append(versionName);
        if (!TextUtils.isEmpty(configName)) {
            builder.append("/");
            builder.append(configName);
        }
        ChoiceVehicleBean bean = new ChoiceVehicleBean();
        bean.setType("getBrand");
        bean.setMessage(builder.toString());
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        String str = "window.eventBus.notify(" + json + ");";
        mWebserviceView.evaluateJavascript(str, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(NavigationEvent event) {
        // For "locationTag" the event's location string is inserted into the JavaScript call
        // exactly as it is, so it must already be a valid JavaScript expression.
        if ("locationTag".equals(event.getTag())) {
            Utils.log("webView 通知==========" + event.getLocation(), 101);
            String str = "window.eventBus.notify(" + event.getLocation() + ");";
            mWebserviceView.evaluateJavascript(str, null);
        } else if ("nagivationTag".equals(event.getTag())) {
            // With neither map app installed, the app market opens for one of them. Otherwise the
            // dialog is shown and the event is kept for the later option click.
            boolean baiduInstalled = Utils.getInstance().checkApkExist(getContext(), "com.baidu.BaiduMap");
            boolean gaodeInstalled = Utils.getInstance().checkApkExist(getContext(), "com.autonavi.minimap");
            if (!baiduInstalled && !gaodeInstalled) {
                Reveal.getReveal().goToMarket("com.autonavi.minimap");
            } else {
                navigationDialog();
                navigationEvent = event;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(CarNewListBean event) {
        // The whole event is serialized to JSON and sent as the message string of an "appointment"
        // notification, so the page receives JSON nested inside JSON.
        if ("chooseCar".equals(event.getTag())) {
            ChoiceVehicleBean bean = new ChoiceVehicleBean();
            bean.setType("appointment");
            Gson gson = new Gson();
            bean.setMessage(gson.toJson(event));
            String str = "window.eventBus.notify(" + gson.toJson(bean) + ");";
            Utils.log("str==============" + str, 101);
            mWebserviceView.evaluateJavascript(str, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(BaseEvent event) {
        // Download and save-from-data both store the payload and mode before asking for storage.
        // permissionListener later reads content and type to pick the action.
        if ("UploadImageTag".equals(event.getTag())) {
            chooseIm();
        } else if ("goBackTag".equals(event.getTag())) {
            IsGoBackFlag = event.isFlag();
        } else if ("downloadPicTag".equals(event.getTag())) {
            type = 1;
            content = event.getConstant();
            requestStoregePermiss();
        } else if ("scanCodeTag".equals(event.getTag())) {//扫一扫充电
            requestCamera();
        } else if ("savePicFormBaseTag".equals(event.getTag())) {
            type = 2;
            content = event.getConstant();
            requestStoregePermiss();
        }
        // This check is separate from the chain above. The tags differ, so at most one branch acts
        // per event.
        if ("getUserAuthTag".equals(event.getTag())) {
            if (TextUtils.isEmpty(ConstantUrl.Token)) {
                startActivity(new Intent(getContext(), NewLoginActivity.class));
                return;
            }
            // With no token the login screen opens. With a token, it is sent only when
            // JsObject.isAppPage accepts the current page for loadUrl.
            if (!JsObject.isAppPage(mWebserviceView, loadUrl)) {
                return;
            }
            ChoiceVehicleBean bean = new ChoiceVehicleBean();
            bean.setType("token");
            Gson gson = new Gson();
            bean.setMessage(ConstantUrl.Token);
            String str = "window.eventBus.notify(" + gson.toJson(bean) + ");";
            Utils.log("notify==============token", 101);
            mWebserviceView.evaluateJavascript(str, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(ChargeOrderEvent event) {
        // A charge order URL goes through the same user-agent rewrite and load that a scanned
        // charge code uses.
        if ("chargeOrderTag".equals(event.getTag())) {
            setUserAgent(event.getUrl(), event.getCode());
        }
    }

    /**
     * The action sheet has a single camera entry, and choosing it starts startCamera1.
     */
    private void chooseIm() {
        new MyActionSheetDialog(getContext()).builder().setCancelable(true)
                .addSheetItem(NowLanguage.getLanguageString("a_base_request_camera"), MyActionSheetDialog.SheetItemColor.Blue,
                        new MyActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                startCamera1();
                            }
                        })
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // 1431 is the code startCamera1 uses for the camera request. When granted the photo is
            // retried; otherwise the picker library's settings dialog explains the missing
            // permission.
            case 1431:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera1();
                } else {
                    PPermissionUtils.create(getContext()).showSetPermissionDialog(getString(R.string.picker_str_camera_permission));
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void startCamera1() {
        // The current time in milliseconds is used as the picker's tag string for this capture.
        String tag = System.currentTimeMillis() + "";
        ImagePicker.takePhoto(getActivity(), tag, true,
                new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        if (items != null && items.size() > 0) {
                            // Only the first returned item is used. It is compressed, turned into
                            // a string and uploaded, and a failed compression is dropped without
                            // any message.
                            ImageUtils.initZip(items.get(0).getPath(), new IFileView() {
                                @Override
                                public void success(Object t) {
                                    File file = (File) t;
                                    updatePicture(ImageUtils.bitmapToString(file.getAbsolutePath()));
                                }

                                @Override
                                public void fail(String message) {
                                }
                            });
                        }
                    }
                }, new TakePhotoListener() {
                    @Override
                    public void requestCamera() {
                        // Before Android M nothing is requested here, because permissions are
                        // granted at install time.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1431);
                        }
                    }
                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The scanner was started with PERMISSION_CAMERA as its request code. Only a RESULT_OK
        // with data is passed on, using the "codedContent" extra.
        if (requestCode == PERMISSION_CAMERA) {
            Activity activity = getActivity();
            if (resultCode == activity.RESULT_OK) {
                if (null != data) {
                    String result = data.getStringExtra("codedContent");
                    scanResult(result);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void updatePicture(String stringImage) {
        // The upload runs on the io scheduler and results arrive on the main thread. The later
        // subscribeOn(mainThread) makes doOnSubscribe, which shows the HUD, run on the main
        // thread. bindToLifecycle ties the request to the fragment's lifecycle.
        RetrofitHelper.getFileApi()
                .updateHead("base64path", stringImage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_my_setting_tips24"));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ImageDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ImageDB value) {
                        // The returned data string is passed to the page as an "img" notification.
                        // Errors show a toast and hide the HUD.
                        progressHUD.dismiss();
                        String data = value.getData();
                        provideImage(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show(ErrorUitls.getMessage(e));
                        progressHUD.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void provideImage(String link) {
        ChoiceVehicleBean bean = new ChoiceVehicleBean();
        bean.setType("img");
        bean.setMessage(link);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        String str = "window.eventBus.notify(" + json + ");";
        mWebserviceView.evaluateJavascript(str, null);
    }

    private void scanResult(String scanCode) {
        // Sends the scanned code with the fch token under request code 3. loadData then applies
        // the returned URL and seq through setUserAgent.
        model.powerCharge(scanCode, ConstantUrl.fchToken, this, 3);
    }

    private void xiaoju() {
        // Without stored user data no request is made and the WebView stays empty. The same holds
        // for yijiayou and taoyoubao.
        UserBeans.DataBean dataBean = UserBeansUtils.getInstance().getDataBean(getContext());
        if (null != dataBean) {
            model.getXiaoJu(dataBean.getMobile(), this, 4);
        }
    }

    private void yijiayou() {
        UserBeans.DataBean dataBean = UserBeansUtils.getInstance().getDataBean(getContext());
        if (null != dataBean) {
            YiJiaYouBody body = new YiJiaYouBody();
            body.setUserPhone(dataBean.getMobile());
            // The coordinates come from MainActivity's static Lat/Lng at the time of the call.
            body.setLatitude(MainActivity.Lat);
            body.setLongitude(MainActivity.Lng);
            model.getYiJiaYou((BaseActivity) getActivity(), body, this, 5);
        }
    }

    private void taoyoubao() {
        UserBeans.DataBean dataBean = UserBeansUtils.getInstance().getDataBean(getContext());
        if (null != dataBean) {
            TaoyoubaoBody body = new TaoyoubaoBody();
            body.setMobile(dataBean.getMobile());
            body.setLatitude(MainActivity.Lat);
            body.setLongitude(MainActivity.Lng);
            model.getTaoyoubao((BaseActivity) getActivity(), body, this, 6);
        }
    }

    /**
     * Hides the progress HUD when it is showing and always dismisses the navigation sheet. The
     * handler and the sheet's buttons both rely on this.
     */
    @Override
    public void dismiss() {
        if (progressHUD != null && progressHUD.isShowing()) {
            progressHUD.dismiss();
        }
        if (navigationDialog != null) {
            navigationDialog.dismiss();
        }
    }

    @Override
    public void loadData(Object t, int requestCode) {
        // The request codes match the model calls: 3 for power charge, 4 for xiaoju, 5 for
        // yijiayou and 6 for taoyoubao. Codes 4 to 6 store the link in loadUrl before loading it,
        // so URL routing and isAppPage see the page that is actually open.
        if (requestCode == 3) {
            PowerChargeBean bean = (PowerChargeBean) t;
            setUserAgent(bean.getUrl(), bean.getSeq());
        } else if (requestCode == 4) {
            AuthorizedLinkBean.DataBean dataBean = (AuthorizedLinkBean.DataBean) t;
            String link = dataBean.getLink();
            Utils.log("小菊============" + link, 101);
            loadUrl = link;
            mWebserviceView.loadUrl(link);
        } else if (requestCode == 5) {//易加油
            String link = (String) t;
            Utils.log("易加油============" + link, 101);
            loadUrl = link;
            mWebserviceView.loadUrl(link);
        } else if (requestCode == 6) {
            String link = (String) t;
            Utils.log("淘油宝============" + link, 101);
            loadUrl = link;
            mWebserviceView.loadUrl(link);
        }
    }

    @Override
    public void errorData(String error) {
        ToastUtils.show(error);
    }

    /**
     * Asks for camera and storage together under PERMISSION_CAMERA. When both are granted, doScan
     * opens the scanner.
     */
    private void requestCamera() {
        AndPermission.with(this)
                .permission(Permission.CAMERA, Permission.STORAGE)
                .requestCode(PERMISSION_CAMERA)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        if (!hasCameraPermiss()) {
                            AndPermission.rationaleDialog(getContext(), rationale).show();
                        }
                    }
                })
                .start();
    }

    /**
     * Asks for storage under PERMISSION_STORAGE. The granted branch runs the download or decode
     * chosen by the type field.
     */
    private void requestStoregePermiss() {
        AndPermission.with(this)
                .permission(Permission.STORAGE)
                .requestCode(PERMISSION_STORAGE)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        if (!hasCameraPermiss()) {
                            AndPermission.rationaleDialog(getContext(), rationale).show();
                        }
                    }
                })
                .start();
    }

    /**
     * The scanner runs without a beep, with vibration, with barcode decoding and with a framed
     * scan area. It is started for a result so onActivityResult can read the code.
     */
    private void doScan() {
        Intent intent = new Intent(getContext(), CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(false);
        config.setShake(true);
        config.setDecodeBarCode(true);
        config.setFullScreenScan(false);
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, PERMISSION_CAMERA);
    }

    private void savePicFormBase64() {
        // If the data cannot be decoded into a bitmap, nothing is saved and no message is shown. A
        // successful save always uses the same file name.
        Bitmap bitmap = ImageUtils.stringToBitmap(content);
        if (bitmap != null) {
            ImageUtils.saveImageToGallery(getContext(), "挪车贴.png", bitmap);
        }
    }

    private void setUserAgent(String url, String code) {
        WebSettings webSettings = mWebserviceView.getSettings();
        // A space is appended so the new code is separated from the existing agent.
        String oldUserAgent = webSettings.getUserAgentString() + " ";
        String index = "gokuaidian";
        // If the agent already contains the marker, everything from its first occurrence to the
        // end is removed. A code that starts with the marker therefore replaces the previous one
        // instead of adding to it. For example, "UA gokuaidian1 " becomes "UA " and then "UA " +
        // code.
        if (oldUserAgent.contains(index)) {
            int z = oldUserAgent.indexOf(index);
            String str = oldUserAgent.substring(z);
            oldUserAgent = oldUserAgent.replace(str, "");
        }
        String userAgentStr = oldUserAgent + code;
        webSettings.setUserAgentString(userAgentStr);
        // The URL is loaded after the new agent is set, so its first request already carries the
        // code.
        mWebserviceView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        // The gaode button passes 2 and the baidu button passes 1 to goToNavigation. Every button
        // closes the sheet first.
        switch (v.getId()) {
            case R.id.cancle_layout:
                dismiss();
                break;
            case R.id.gaode:
                dismiss();
                goToNavigation(navigationEvent, 2);
                break;
            case R.id.baidu:
                dismiss();
                goToNavigation(navigationEvent, 1);
                break;
        }
    }

    public void navigationDialog() {
        // The dialog object is reused, but a new view is inflated and set on each call, so each
        // showing checks again which map apps are installed.
        if (null == navigationDialog) {
            navigationDialog = new BottomSheetDialog(getContext());
        }
        View view = getLayoutInflater().inflate(R.layout.navigation_dialog_layout, null);
        TextView gaodeTv = view.findViewById(R.id.gaode);
        TextView baiduTv = view.findViewById(R.id.baidu);
        TextView cancleTv = view.findViewById(R.id.cancle_layout);
        gaodeTv.setOnClickListener(this);
        baiduTv.setOnClickListener(this);
        boolean baiduInstalled = Utils.getInstance().checkApkExist(getContext(), "com.baidu.BaiduMap");
        boolean gaodeInstalled = Utils.getInstance().checkApkExist(getContext(), "com.autonavi.minimap");
        Utils.log("baidu====" + baiduInstalled + ",gaode===" + gaodeInstalled, 101);
        // Each option is shown only when its app is installed, so the caller's check ensures at
        // least one option is visible.
        if (baiduInstalled) {
            baiduTv.setVisibility(View.VISIBLE);
        } else {
            baiduTv.setVisibility(View.GONE);
        }
        if (gaodeInstalled) {
            gaodeTv.setVisibility(View.VISIBLE);
        } else {
            gaodeTv.setVisibility(View.GONE);
        }
        cancleTv.setOnClickListener(this);
        navigationDialog.setContentView(view);
        navigationDialog.setCanceledOnTouchOutside(true);
        if (!navigationDialog.isShowing()) {
            navigationDialog.show();
        }
    }

    /**
     * Packs the start and end coordinates, each passed through TextEmptyUtils.isEmpty, into a
     * Bundle. flag 1 opens the baidu route and any other value opens the gaode route.
     */
    public void goToNavigation(NavigationEvent event, int flag) {
        Bundle bundle = new Bundle();
        bundle.putString("startlat", TextEmptyUtils.isEmpty(event.getStartLat()));
        bundle.putString("startlng", TextEmptyUtils.isEmpty(event.getStartLng()));
        bundle.putString("endlat", TextEmptyUtils.isEmpty(event.getEndLat()));
        bundle.putString("endlng", TextEmptyUtils.isEmpty(event.getEndLng()));
        if (flag == 1) {
            Reveal.getReveal().goToBaidu(bundle);
        } else {
            Reveal.getReveal().goToGaode(bundle);
        }
    }
}
