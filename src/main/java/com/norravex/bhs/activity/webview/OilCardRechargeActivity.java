/*
 * Hosts a web page, loaded from an intent URL or from raw HTML, and connects it to native
 * features. Requests from the page arrive as tagged EventBus events and as OnJsListenner
 * callbacks. The activity then runs permission checks, pickers, downloads or HomeModel requests,
 * and answers by evaluating window.eventBus.notify(json) scripts in the page. The int field type
 * remembers which pending action a permission grant or a compressed image should resume. HomeModel
 * results return through loadData, where a numeric flag picks the handler. Background download and
 * upload work reports back through the Handler field, and back navigation can be claimed by the
 * page or follows URL-specific history jumps.
 */
package com.norravex.bhs.activity.webview;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.account.NewLoginActivity;
import com.norravex.bhs.base.IBaseView;
import com.norravex.bhs.base.IFileView;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.beans.CarNewListBean;
import com.norravex.bhs.beans.ChoiceVehicleBean;
import com.norravex.bhs.beans.GetThirdKeyBean;
import com.norravex.bhs.beans.GetTokenBean;
import com.norravex.bhs.beans.ImageDB;
import com.norravex.bhs.beans.NotifyBean;
import com.norravex.bhs.beans.OssTokenBean;
import com.norravex.bhs.beans.PowerChargeBean;
import com.norravex.bhs.beans.ThirdGetTokenBody;
import com.norravex.bhs.beans.UploadBean;
import com.norravex.bhs.beans.UserBeans;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.event.BaseEvent;
import com.norravex.bhs.event.CarConfigEvent;
import com.norravex.bhs.event.ChargeOrderEvent;
import com.norravex.bhs.event.NavigationEvent;
import com.norravex.bhs.imagepickerstyle.WeChatPresenter;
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
import com.norravex.bhs.utils.AppJumpUtil;
import com.norravex.bhs.utils.CommonUtils;
import com.norravex.bhs.widget.MyActionSheetDialog;
import com.norravex.bhs.widget.dialog.PermissionExplainDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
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
import com.ypx.imagepicker.TakeVideoListener;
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
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 通用webview界面
 */
public class OilCardRechargeActivity extends BaseActivity implements IBaseView, JsObject.OnJsListenner {
    /**
     * Request codes passed to the permission library, whose callback switches on them to choose
     * the follow-up action, so they must stay distinct. PERMISSION_CAMERA is also the scanner's
     * startActivityForResult code, and PERMISSION_LOCATION is also the code for the
     * location-settings screen. onActivityResult relies on both of those reuses.
     */
    private final static int PERMISSION_PHONE = 1001;
    private final static int PERMISSION_CAMERA = 1002;//相机请求码
    private final static int PERMISSION_STORAGE = 1003;
    private final static int PERMISSION_LOCATION = 1005;
    /**
     * Runtime permission code used only by takeVideo's camera request; onRequestPermissionsResult
     * restarts the recording when it comes back granted. It differs from 1431, the code
     * startCamera uses, so each grant resumes the right kind of capture.
     */
    public final static int REQ_CAMERA_takevideo = 9431;//拍摄视频请求码
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.test)
    Button testBtn;
    @BindView(R.id.web_progressbar)
    ProgressBar mWebProgressbar;
    @BindView(R.id.web_container)
    FrameLayout webContainer;
    @BindView(R.id.rightTv2)
    TextView rightTv2;
    @BindView(R.id.closeIv)
    ImageView closeIv;
    @BindView(R.id.iv_function_left)
    ImageView mIvFunctionLeft;
    @BindView(R.id.text_message)
    TextView text_message;

    /**
     * Created in code and added to webContainer by initWebView rather than inflated from the
     * layout; onDestroy passes it to freeWebview.
     */
    X5WebView mWebserviceView;
    /**
     * Exposed to the page under three JavaScript names. When both its key and value are non-null,
     * MyWebViewClient sends them as an extra request header on every navigation it reloads.
     */
    private JsObject jsObject;
    private WXPayUtills mWXPayUtills;
    private String loadUrl;//加载web的url
    /**
     * Set from the page's goBackTag event. While true, the next back press sends a close message
     * to the page instead of navigating, and then the flag clears itself.
     */
    private boolean IsGoBackFlag;//是否由h5控制返回事件
    /**
     * Holds the whole "tel:" URL from the page, not a bare number, because call() parses it
     * straight into a URI once the phone permission is granted.
     */
    private String phoneStr = "";
    /**
     * Payload of the last download or save request: a URL for types 1 and 3, a base64 data string
     * for type 2. It is read only after the storage permission callback arrives, and a newer
     * request overwrites it.
     */
    private String content;
    /**
     * Extension appended to the downloaded file's name; for example "pdf" produces a cache file
     * named after the localized label plus ".pdf".
     */
    private String fileType;
    private String loadData;//加载web的内容
    private boolean flag = false;
    private String titleStr;//接收到上个界面传递过来的title
    /**
     * Once the page sets its own title, the page-finished branch in onProgressChanged stops
     * replacing the header with the document title.
     */
    private boolean issetAppTitleed = false;//由此判断h5是否控制了title
    private PermissionExplainDialog explainDialog;//权限申请警示对话
    /**
     * Pending action code read by the permission callback and by luban: 1 download image, 2 save
     * base64 image, 3 download file or send base64 image, 4 multipart image upload, 5 scan, 6
     * video upload, 7 base64 image with album choice. Each new request overwrites the previous
     * code.
     */
    private int type;//当前操作类型，1.判断当前下载的是图片
    /**
     * Path of the recorded or picked video. uploadVideo(tokenBean) copies it into the token bean,
     * so it must be set before the token request returns.
     */
    private String videoPath;//拍摄视频的地址
    /**
     * Built by the two video upload events. It tells getOssToken whether to reuse the
     * page-supplied token or fetch one; while it is null, getOssToken only shows a toast.
     */
    private AliyunVideoUploadBean aliyunVideoUploadBean;//上传视频bean
    /**
     * One HomeModel instance serves every request. Each call passes this activity as listener
     * together with an int flag, and loadData switches on that flag to route the result.
     */
    HomeModel model = new HomeModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_webview);
        ButterKnife.bind(this);
        // Starts the page-stay statistic; onDestroy ends it with the same event id and label, so
        // the two must stay paired.
        StatService.onEventStart(this, "C16", "stay");//百度统计页面
        mWXPayUtills = new WXPayUtills(this);
        // When "url" is non-empty, initWebView loads it and ignores the "Content" HTML; the HTML
        // is used only when the url is null or empty.
        loadUrl = getIntent().getStringExtra("url");
        loadData = getIntent().getStringExtra("Content");
        titleStr = getIntent().getStringExtra("title");
        mIvFunctionLeft.setImageResource(R.mipmap.back_icon);
        // Must run after ButterKnife.bind, because it adds the web view to webContainer, and after
        // the extras are read, because it loads them immediately.
        initWebView();
        if (explainDialog == null) {
            explainDialog = new PermissionExplainDialog(this);
        }
        // A non-http url is shown as plain text, cut at the first '&': "abc&x=1" shows "abc". Any
        // url containing "http" hides the label, and a missing url shows the word null.
        if (loadUrl != null) {
            if (loadUrl.contains("http")) {
                text_message.setVisibility(View.GONE);
            } else {
                text_message.setVisibility(View.VISIBLE);
                if (loadUrl.contains("&") && loadUrl.length() > 2) {
                    text_message.setText("" + loadUrl.substring(0, loadUrl.indexOf("&")));
                } else {
                    text_message.setText("" + loadUrl);
                }
            }
        } else {
            text_message.setVisibility(View.VISIBLE);
            text_message.setText("null");
        }
        mTvTitle.setText(TextEmptyUtils.isEmpty(titleStr));
        // The delete action stays hidden until the page sends setAppTitleTag with its flag set.
        rightTv2.setVisibility(View.GONE);
        closeIv.setVisibility(View.VISIBLE);
        Utils.log("当前weburl ============" + loadUrl, 101);
        testBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @OnClick({R.id.rl_iv_function_left, R.id.closeIv, R.id.rightTv2})
    public void OnClick(View view) {
        // The left arrow goes through goBack, so page-controlled and URL-specific back rules
        // apply; closeIv finishes the activity whatever the history holds.
        switch (view.getId()) {
            case R.id.rl_iv_function_left://返回
                goBack();
                break;
            case R.id.closeIv://返回
                finish();
                break;
            case R.id.rightTv2://删除车辆
                // Acts only when the label contains the localized delete word, which
                // setAppTitleTag writes when its flag is true.
                String content = rightTv2.getText().toString();
                if (content.contains(NowLanguage.getLanguageString("a_message_index_delete"))) {
                    deleteVehicle();
                }
                break;
        }
    }

    @Override
    public void gotoWechat(String appId, String appPath) {
    }

    @Override
    public void dolocation() {
        // JS bridge callback: it checks that location services are on first, then asks for the
        // runtime permission.
        requestPermissionsLocation();
    }

    @Override
    public void toTuhu(String code) {
        // The code is copied to the clipboard first so the user can paste it in the other app. If
        // the package is installed, its launch intent is started in a new task; otherwise its web
        // home page opens. When the launch intent is null, nothing opens.
        if (code != null && !code.equals("")) {
            CommonUtils.CopyClipboard(this, code);
        }
        if (AppJumpUtil.isAppInstalled(this, "cn.TuHu.android")) {
            PackageManager packageManager = getPackageManager();
            Intent launchIntent = packageManager.getLaunchIntentForPackage("cn.TuHu.android");
            if (launchIntent != null) {
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launchIntent);
            }
        } else {
            AppJumpUtil.OpenWebpage(OilCardRechargeActivity.this, "https://www.tuhu.cn/home/default");
        }
    }

    /**
     * 重写点击事件
     *
     * @param keyCode 点击类型
     * @param event   点击事件
     * @return 是否操作
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so the system never finishes the activity
        // directly; goBack decides between page messages, history jumps and finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // Drops queued download and upload messages so a thread that finishes late does not toast
        // or evaluate script in a destroyed page.
        handler.removeCallbacksAndMessages(null);
        StatService.onEventEnd(this, "C16", "stay");//百度统计页面结束
        // Released before super.onDestroy, while the activity is still a valid context for the
        // view.
        Utils.getInstance().freeWebview(mWebserviceView);//释放Webview的
        super.onDestroy();
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        mWebserviceView = new X5WebView(this);
        webContainer.addView(mWebserviceView);
        // A null or empty url falls back to the intent's HTML string, loaded as text/html in
        // UTF-8.
        if (!TextUtils.isEmpty(loadUrl)) {
            mWebserviceView.loadUrl(loadUrl);
        } else {
            mWebserviceView.loadDataWithBaseURL(null, loadData, "text/html", "utf-8", null);
        }
        //设置js事件交互
        jsObject = new JsObject(OilCardRechargeActivity.this, mWebserviceView);
        jsObject.setFragmentManager(getSupportFragmentManager());
        // Routes the bridge's OnJsListenner callbacks (toTuhu, dolocation, gotoWechat) to this
        // activity.
        jsObject.setListener(this);
        // The same object is registered under all three global names, so pages written against any
        // of them reach one bridge with shared key and value state.
        mWebserviceView.addJavascriptInterface(jsObject, "isAppWebView");
        mWebserviceView.addJavascriptInterface(jsObject, "czb");
        mWebserviceView.addJavascriptInterface(jsObject, "movingSticker");
        //控制WebView打开
        mWebserviceView.setWebViewClient(new MyWebViewClient());
        //显示进度WebView进度
        mWebserviceView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int i) {
                //当webView进度改变时进度条进度也改变
                if (i == 100) {
                    String title = webView.getTitle();
                    // At 100 percent, the page title fills the header only if no title came with
                    // the intent, the page has not set one, and it contains neither "jpg" nor
                    // "png", which filters out directly opened images whose title is a file name.
                    // Below 100 the bar shows the percentage.
                    if (null == titleStr && !issetAppTitleed && !title.contains("jpg") && !title.contains("png")) {
                        mTvTitle.setText(TextEmptyUtils.isEmpty(title));
                    }
                    mWebProgressbar.setVisibility(View.GONE);
                } else {
                    Log.d("CXB", "进度条的值" + i);
                    mWebProgressbar.setVisibility(View.VISIBLE);
                    mWebProgressbar.setProgress(i);
                }
            }
        });
        mWebserviceView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only image hit types are handled and return true, consuming the long press; any
                // other target falls through to normal handling.
                WebView.HitTestResult hitTestResult = mWebserviceView.getHitTestResult();
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 弹出保存图片的对话框
                    String picPath = hitTestResult.getExtra();
                    Utils.log("当前图片内容是：" + picPath, 101);
                    if (picPath != null) {
                        // 22 is the length of the prefix "data:image/png;base64,", so the check
                        // demands payload after it. Remote image URLs are consumed without any
                        // action.
                        if (picPath.length() > 22 && picPath.startsWith("data:image/png;base64,")) {
                            getScreenShotPower(picPath);
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 删除车辆
     */
    private void deleteVehicle() {
        // Sends a bean with type deleteVehicle and an empty message to the page's
        // window.eventBus.notify; the page performs the deletion.
        ChoiceVehicleBean choiceVehicleBean = new ChoiceVehicleBean();
        choiceVehicleBean.setType("deleteVehicle");
        Gson gson = new Gson();
        choiceVehicleBean.setMessage("");
        String data = gson.toJson(choiceVehicleBean);
        String str = "window.eventBus.notify(" + data + ");";
        mWebserviceView.evaluateJavascript(str, null);
    }

    /**
     * 关闭全局浮层
     */
    private void closeFloatLayer() {
        // Sends the type close event. goBack uses it when the page has claimed the back key, so
        // the page can dismiss its own overlay.
        ChoiceVehicleBean choiceVehicleBean = new ChoiceVehicleBean();
        choiceVehicleBean.setType("close");
        choiceVehicleBean.setMessage("");
        Gson gson = new Gson();
        String data = gson.toJson(choiceVehicleBean);
        String str = "window.eventBus.notify(" + data + ");";
        Utils.log("close===========" + str, 101);
        mWebserviceView.evaluateJavascript(str, null);
    }

    /**
     * 返回按钮
     */
    private void goBack() {
        //如果为true，则由JS控制返回事件
        if (IsGoBackFlag) {
            // Only one press is consumed this way; the page must send goBackTag again to claim the
            // next one.
            closeFloatLayer();
            IsGoBackFlag = false;
        } else {
            // A null URL from the view ends the activity through the outer else branch.
            String url = mWebserviceView.getUrl();
            if (mWebserviceView != null && url != null) {
                // A page showing the introduce.jpg image is left by finishing the activity,
                // whatever history exists.
                if (url.contains("introduce.jpg")) {
                    finish();
                } else {
                    // With history, some pages jump further back. From [A, B, C,
                    // refuelingSuccess], going back two entries lands on B, and rechargeSuccess
                    // goes back three. refuelCardRecharge, or a URL ending in listDetails.html,
                    // finishes the activity.
                    if (mWebserviceView.canGoBack()) {
                        if (!TextUtils.isEmpty(url) && url.contains("refuelingSuccess.html")) {
                            mWebserviceView.goBackOrForward(-2);
                        } else if (!TextUtils.isEmpty(url) && url.contains("refuelCardRecharge.html")) {
                            finish();
                        } else if (!TextUtils.isEmpty(url) && url.contains("rechargeSuccess.html")) {
                            mWebserviceView.goBackOrForward(-3);
                        } else if (!TextUtils.isEmpty(url) && url.endsWith("listDetails.html")) {
                            finish();
                        } else if (!TextUtils.isEmpty(url) && url.contains("")) {
                            if (flag) {
                                mWebserviceView.goBackOrForward(-3);
                                flag = false;
                            } else {
                                mWebserviceView.goBack(); //goBack()表示返回WebView的上一页面
                            }
                        } else {
                            mWebserviceView.goBack(); //goBack()表示返回WebView的上一页面
                        }
                    } else {
                        // With no web history left, the back press closes the activity.
                        finish();//结束退出程序
                    }
                }
            } else {
                finish();
            }
        }
    }

    @SuppressWarnings("deprecation")
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Utils.log("should url=========" + url, 101);
            // The scheme is opened by the external app only when it is installed, and flag is set
            // for goBack. Otherwise a toast shows. Both paths return true, so the web view never
            // tries to load the scheme itself.
            if (url.startsWith("weixin://")) { //如果是weixin://wap/pay?xxxxx形式的说明需要调起微信APP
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
            }
            if (url.contains("alipays://platformapi")) {
                // The web view steps back one page before the link goes to the external app; the
                // call returns true whether or not an app opens it.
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
            }
            //处理打电话
            if (url.startsWith("tel:")) {
                // The number is only stored here; the dial happens in the permission callback
                // after CALL_PHONE is confirmed.
                phoneStr = url;
                requestPermiss();
                return true;
            }
            //如果是原地址则用自身加载
            if (loadUrl != null && (loadUrl.contains("chargingPostList") || loadUrl.contains("penaltyDecisionNumer") || loadUrl.contains("xiaoju") || loadUrl.contains("OAuth"))) {
                return super.shouldOverrideUrlLoading(view, url);
            } else {//否则带Header头
                if (jsObject.getKey() != null && jsObject.getValue() != null) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put(jsObject.getKey(), jsObject.getValue());
                    //利用extraHeaders写Header跳转
                    view.loadUrl(url, extraHeaders);
                } else {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("Referer", "https://charge.carapp.example");
                    //利用extraHeaders写Header跳转
                    view.loadUrl(url, extraHeaders);
                }
                return true;
            }
        }
    }

    @Override
    public void setLoading() {

    }

    @Override
    public void hideLodaing() {

    }

    //=========================================以下是通知======================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCarConfig(CarConfigEvent event) {
        // Joins four stored names with "/" and adds the config part only when it is non-empty:
        // "A/B/C" or "A/B/C/D". Missing names stay as empty segments, so a missing factory gives
        // "A//C".
        String brandStr = PrefUtils.getSingleton().getString("brandName", "");
        String companyStr = PrefUtils.getSingleton().getString("factoryName", "");
        String modelStr = PrefUtils.getSingleton().getString("versionName", "");
        String modelConfig = PrefUtils.getSingleton().getString("configName", "");
        StringBuilder sb = new StringBuilder();
        sb.append(brandStr);
        sb.append("/").append(companyStr);
        sb.append("/").append(modelStr);
        if (!TextUtils.isEmpty(modelConfig)) {
            sb.append("/").append(modelConfig);
        }
        ChoiceVehicleBean choiceVehicleBean = new ChoiceVehicleBean();
        choiceVehicleBean.setType("getBrand");
        choiceVehicleBean.setMessage(sb.toString());
        Gson gson = new Gson();
        String data = gson.toJson(choiceVehicleBean);
        String str = "window.eventBus.notify(" + data + ");";
        // The joined text goes to the page as the message of a getBrand event.
        mWebserviceView.evaluateJavascript(str, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(NavigationEvent event) {
        // The location text is inserted into the script as is, so it must already be a valid
        // JavaScript expression such as JSON object text; other tags are ignored.
        if ("locationTag".equals(event.getTag())) {
            Utils.log("webView 通知==========" + event.getLocation(), 101);
            String str = "window.eventBus.notify(" + event.getLocation() + ");";
            mWebserviceView.evaluateJavascript(str, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(CarNewListBean carNewListBean) {
        // The whole car bean is serialized to JSON and placed as a string inside the appointment
        // event, so the page receives nested JSON text.
        if ("chooseCar".equals(carNewListBean.getTag())) {
            ChoiceVehicleBean choiceVehicleBean = new ChoiceVehicleBean();
            choiceVehicleBean.setType("appointment");
            Gson gson = new Gson();
            choiceVehicleBean.setMessage(gson.toJson(carNewListBean));
            String data = gson.toJson(choiceVehicleBean);
            String str = "window.eventBus.notify(" + data + ");";
            Utils.log("str==============" + str, 101);
            mWebserviceView.evaluateJavascript(str, null);
        }
    }


    /**
     * 传递信息用的
     *
     * @param baseEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(BaseEvent baseEvent) {
        // A non-empty constant sets type 7 and offers camera and album; an empty one sets type 3
        // with camera only. Both reach the base64 branch in luban, because only type 4 uploads the
        // file as multipart.
        if ("UploadImageTag".equals(baseEvent.getTag())) {//上传接口
            if (!TextUtils.isEmpty(baseEvent.getConstant())) {
                type = 7;
                chooseImage(false);
            } else {
                type = 3;
                chooseImage(true);
            }
        } else if ("ChooseImageTag".equals(baseEvent.getTag())) {//直接拍照
            // Type 4 makes luban upload the compressed file as multipart, and the result comes
            // back through loadData flag 4.
            type = 4;
            chooseImage(false);
        } else if ("UploadVideoTag".equals(baseEvent.getTag())) {//上传视频
            Utils.log("chooseFile===========" + baseEvent.isFlag(), 101);
            // Records the page's token for getOssToken, then requestCamera asks for camera and
            // storage; the grant with type 6 opens the record-or-pick sheet.
            aliyunVideoUploadBean = new AliyunVideoUploadBean();
            aliyunVideoUploadBean.setHaveToken(true);
            aliyunVideoUploadBean.setToken(baseEvent.getConstant());
            type = 6;
            requestCamera();
        } else if ("UploadVideoNotokenTag".equals(baseEvent.getTag())) {//上传视频
            Utils.log("chooseFileNotoken===========" + baseEvent.isFlag(), 101);
            aliyunVideoUploadBean = new AliyunVideoUploadBean();
            aliyunVideoUploadBean.setHaveToken(false);
            aliyunVideoUploadBean.setToken("");
            type = 6;
            requestCamera();
        } else if ("setAppTitleTag".equals(baseEvent.getTag())) {//H5是否控制title
            // Marks the title as page-owned, so later page-finished callbacks leave it alone.
            issetAppTitleed = true;
            mTvTitle.setText(TextEmptyUtils.isEmpty(baseEvent.getConstant()));
            if (baseEvent.isFlag()) {
                rightTv2.setText(NowLanguage.getLanguageString("a_message_index_delete"));
                rightTv2.setVisibility(View.VISIBLE);
            } else {
                rightTv2.setVisibility(View.GONE);
            }
        } else if ("goBackTag".equals(baseEvent.getTag())) {//是否控制返回事件
            // The page can also clear the claim by sending a false flag.
            IsGoBackFlag = baseEvent.isFlag();
        } else if ("backToAppTag".equals(baseEvent.getTag())) {//回到app
            finish();
        } else if ("goToWechatAppletTag".equals(baseEvent.getTag())) {//跳转到小程序
            // payType 0 shows a tip and 1 loads the helper page. 2 starts the order-key chain,
            // loadData flags 7, 8 and then 1, which ends in the mini-program. 4 opens the
            // mini-program directly with the constant as app id and the third-party path. Other
            // values do nothing.
            int payType = baseEvent.getType();
            if (payType == 0) {
                ToastUtils.show(NowLanguage.getLanguageString("a_webview_tip1"));
            } else if (payType == 1) {
                getHuzhu();
            } else if (payType == 2) {
                getOrderKey(baseEvent.getConstant());
            } else if (payType == 4) {
                String wxpath = baseEvent.getH5ThirdPath();
                String appId = baseEvent.getConstant();
                if (!mWXPayUtills.isInstallWx()) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_webview_tips"));
                    return;
                }
                mWXPayUtills.goToWechatApplet(appId, wxpath);
            }

        } else if ("downloadPicTag".equals(baseEvent.getTag())) {//下载图片
            // The URL is kept in content, and the download starts only after the storage
            // permission is confirmed with type 1.
            type = 1;
            content = baseEvent.getConstant();
            requestStoregePermiss();
        } else if ("downloadPicFileTag".equals(baseEvent.getTag())) {//下载文件
            type = 3;
            content = baseEvent.getConstant();
            fileType = baseEvent.getFileType();
            requestStoregePermiss();
        } else if ("scanCodeTag".equals(baseEvent.getTag())) {//扫描二维码
            // Type 5 makes the camera grant open the scanner instead of the video sheet.
            type = 5;
            requestCamera();
        } else if ("savePicFormBaseTag".equals(baseEvent.getTag())) {//保存base64图片
            // The base64 string is stored, and savePicFormBase64 runs once storage is confirmed
            // with type 2.
            type = 2;
            content = baseEvent.getConstant();
            requestStoregePermiss();
        } else if ("getUserAuthTag".equals(baseEvent.getTag())) {//授权
            // Without a login token, the login screen opens. With one, the token is sent only when
            // JsObject.isAppPage accepts the current page; otherwise nothing is sent.
            if (TextUtils.isEmpty(ConstantUrl.Token)) {
                Intent intent = new Intent(OilCardRechargeActivity.this, NewLoginActivity.class);
                startActivity(intent);
            } else if (JsObject.isAppPage(mWebserviceView, loadUrl)) {
                ChoiceVehicleBean choiceVehicleBean = new ChoiceVehicleBean();
                choiceVehicleBean.setType("token");
                Gson gson = new Gson();
                choiceVehicleBean.setMessage(ConstantUrl.Token);
                String data = gson.toJson(choiceVehicleBean);
                String str = "window.eventBus.notify(" + data + ");";
                mWebserviceView.evaluateJavascript(str, null);
            }
        } else if ("getStoreToken".equals(baseEvent.getTag()) && JsObject.isAppPage(mWebserviceView, loadUrl)) {//授权
            // Sends the shop token with an empty cookie. If the tag matches but isAppPage fails,
            // no later branch matches either, so nothing happens.
            NotifyBean notifyBean = new NotifyBean();
            notifyBean.setType("getStoreToken");
            final NotifyBean.Message param = new NotifyBean.Message();
            param.setToken(ConstantUrl.newShopToken);
            param.setCookie("");
            notifyBean.setMessage(param);
            Gson gson = new Gson();
            String data = gson.toJson(notifyBean);
            String str = "window.eventBus.notify(" + data + ");";
            mWebserviceView.evaluateJavascript(str, null);
        } else if ("GoVipFeaturePageTag".equals(baseEvent.getTag())) {
            // This local type shadows the field, so the pending action code is left unchanged.
            int type = baseEvent.getType();
            if (type == 1) {//去加油
                Reveal.getReveal().startOilZoneActivity();
            } else if (type == 2) {//团购优惠
                String url = "http://shop.carapp.example/api/".replace("/api/", "");
                Reveal.getReveal().startWebActivity(url, "");
            } else if (type == 3) {//去购物超市
                getRightMarket();
            } else {//提交订单
                Reveal.getReveal().startAppointmentOnline();
            }
        } else if ("goHelperController".equals(baseEvent.getTag())) {
            // Same path as payType 1: the helper token request, then the helper page in loadData
            // flag 2.
            getHuzhu();//获取数据然后跳转
        } else if ("getICBUserID".equals(baseEvent.getTag())) {
            UserBeans.DataBean dataBean = UserBeansUtils.getInstance().getDataBean(this);
            ChoiceVehicleBean choiceVehicleBean = new ChoiceVehicleBean();
            choiceVehicleBean.setType("id");
            // With no stored user data the page receives an empty id instead of null.
            choiceVehicleBean.setMessage(dataBean == null ? "" : TextEmptyUtils.isEmpty(dataBean.getId()));
            Gson gson = new Gson();
            String data = gson.toJson(choiceVehicleBean);
            String str = "window.eventBus.notify(" + data + ");";
            Utils.log("getICBUserID===========" + str, 101);
            mWebserviceView.evaluateJavascript(str, null);
        }
    }

    /**
     * 支付成功后通知界面
     *
     * @param baseEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(ChargeOrderEvent baseEvent) {
        // Reloads the given URL with the code appended to the user agent, the same mechanism used
        // for the charging result in loadData flag 3.
        if ("chargeOrderTag".equals(baseEvent.getTag())) {
            setUserAgent(baseEvent.getUrl(), baseEvent.getCode());
        }
    }

    /**
     * Called from loadData flag 1 with the built parameter string; without the app installed it
     * only shows a toast.
     */
    private void goToWechatApplet(String str) {
        if (!mWXPayUtills.isInstallWx()) {
            ToastUtils.show(NowLanguage.getLanguageString("a_webview_tips"));
            return;
        }
        mWXPayUtills.goToWechatApplet(str);
    }

    /**
     * 选择图片
     */
    private void chooseImage(boolean isPhoto) {
        // Thin wrapper; every image request goes through chooseImage1.
        chooseImage1(isPhoto);
    }

    /**
     * 选择图片
     */
    private void chooseImage1(boolean isPhoto) {
        // The camera item is always offered, and the album item only when isPhoto is false. Each
        // item shows the explanation dialog if it is not already showing, then sets its content.
        // The listener's which value starts the camera for 0 and the album for 1.
        MyActionSheetDialog dialog = new MyActionSheetDialog(this);
        dialog.builder();
        dialog.setCancelable(true);
        dialog.addSheetItem(NowLanguage.getLanguageString("a_base_request_camera"),
                MyActionSheetDialog.SheetItemColor.Blue, new MyActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        if (!explainDialog.isShowing()) {
                            explainDialog.show();
                        }
                        explainDialog.setContent(0, NowLanguage.getLanguageString("a_permission_tips6"), new com.norravex.bhs.listener.PermissionListener() {
                            @Override
                            public void yes(int which) {
                                if (which == 0) {
                                    startCamera();
                                } else if (which == 1) {
                                    startAlbum();
                                }
                            }
                        });
                    }
                });
        if (!isPhoto) {
            dialog.addSheetItem(NowLanguage.getLanguageString("a_sy_index_scan_photo"),
                    MyActionSheetDialog.SheetItemColor.Blue, new MyActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            if (!explainDialog.isShowing()) {
                                explainDialog.show();
                            }
                            explainDialog.setContent(1, NowLanguage.getLanguageString("a_permission_tips7"), new com.norravex.bhs.listener.PermissionListener() {
                                @Override
                                public void yes(int which) {
                                    if (which == 0) {
                                        startCamera();
                                    } else if (which == 1) {
                                        startAlbum();
                                    }
                                }
                            });
                        }
                    });
        }
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 1431 comes from startCamera's permission request. A grant restarts the photo; a denial
        // offers the settings dialog. The video code is handled the same way.
        if (requestCode == 1431) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera();
            } else {
                PPermissionUtils.create(this).showSetPermissionDialog(getString(R.string.picker_str_camera_permission));
            }
        } else if (requestCode == REQ_CAMERA_takevideo) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takeVideo();
            } else {
                PPermissionUtils.create(this).showSetPermissionDialog(getString(R.string.picker_str_camera_permission));
            }
        }
        // Called after the local checks so the base class still sees every result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 从相机拍照
     */
    private void startCamera() {
        // The capture file name is the current time in milliseconds; the first returned item's
        // path goes to luban. The permission request runs only on API 23 and above.
        ImagePicker.takePhoto(this, System.currentTimeMillis() + "", true, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                if (items != null && items.size() > 0) {
                    String path = items.get(0).getPath();
                    luban(path);
                }
            }
        }, new TakePhotoListener() {
            @Override
            public void requestCamera() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 1431);
                }
            }
        });
    }

    /**
     * 从相册中选择照片
     */
    private void startAlbum() {
        // Single image only, with GIF hidden and no camera tile; the first picked item's path goes
        // to luban, as for the camera.
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(1)//设置最大选择数量
                .setColumnCount(4)//设置列数
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)//过滤不显示的资源类型
                .showCamera(false)//是否显示拍照按钮
                .setPreview(true)//是否开启预览功能
                .setPreviewVideo(true)//是否预览视频
                .setVideoSinglePick(true)//是否视频单选
                .setSinglePickImageOrVideoType(true)
                .setSinglePickWithAutoComplete(false)//单选自动完成选择
                .setOriginal(false)//是否开启原图
                .setDefaultOriginal(false)//默认是否选中原图
                .setSelectMode(0)//模式 视频，图片 or 混合
                .setMaxVideoDuration(20 * 60 * 1000L)//视频最大时长 单位是ms
                .setMinVideoDuration(60 * 1000L)//最小时长 单位是ms
                .setLastImageList(null)//最后一次选中的值列表
                .setShieldList(null)//需要屏蔽的资源列表
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {//分别去对各自的结果进行处理
                        if (items != null && items.size() > 0) {
                            String path = items.get(0).getPath();
                            luban(path);
                        }
                    }
                });
    }

    /**
     * 上传视频：拍摄或从相册选择
     */
    private void uploadVideo() {
        // Both the record item and the pick item end in getOssToken once a video path is set.
        MyActionSheetDialog actionSheetDialog = new MyActionSheetDialog(this);
        actionSheetDialog.builder();
        actionSheetDialog.setCancelable(true);
        actionSheetDialog.addSheetItem(NowLanguage.getLanguageString("a_base_request_camera"),
                MyActionSheetDialog.SheetItemColor.Blue, new MyActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        takeVideo();
                    }
                });
        actionSheetDialog.addSheetItem(NowLanguage.getLanguageString("a_sy_index_scan_photo"),
                MyActionSheetDialog.SheetItemColor.Blue, new MyActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        chooseVideo();
                    }
                });
        actionSheetDialog.show();
    }

    public void takeVideo() {
        // Recording is capped at 10 * 60 * 1000 = 600000 ms, ten minutes. Only the first returned
        // item's path is kept.
        ImagePicker.takeVideo(this, System.currentTimeMillis() + "", 10 * 60 * 1000L, true
                , new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        if (items != null && items.size() > 0) {
                            videoPath = items.get(0).getPath();
                            getOssToken();
                        }
                    }
                }, new TakeVideoListener() {
                    @Override
                    public void requestCamera() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQ_CAMERA_takevideo);
                        }
                    }
                });
    }

    public void chooseVideo() {
        // Only videos between one second and ten minutes are offered, one at a time; the chosen
        // path feeds the same token and upload path as recording.
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(1)//设置最大选择数量
                .setColumnCount(4)//设置列数
                .mimeTypes(MimeType.ofVideo())
                .showCamera(false)//是否显示拍照按钮
                .setPreview(true)//是否开启预览功能
                .setPreviewVideo(true)//是否预览视频
                .setVideoSinglePick(true)//是否视频单选
                .setSinglePickImageOrVideoType(true)
                .setSinglePickWithAutoComplete(false)//单选自动完成选择
                .setOriginal(false)//是否开启原图
                .setDefaultOriginal(false)//默认是否选中原图
                .setSelectMode(0)//模式 视频，图片 or 混合
                .setMaxVideoDuration(10 * 60 * 1000L)//视频最大时长 单位是ms
                .setMinVideoDuration(1000L)//最小时长 单位是ms
                .setLastImageList(null)//最后一次选中的值列表
                .setShieldList(null)//需要屏蔽的资源列表
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {//分别去对各自的结果进行处理
                        if (items != null && items.size() > 0) {
                            videoPath = items.get(0).getPath();
                            getOssToken();
                        }
                    }
                });
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PERMISSION_CAMERA doubles as the scanner's request code, so this branch handles scan
        // results, and the "codedContent" text becomes a charging request.
        if (requestCode == PERMISSION_CAMERA && resultCode == RESULT_OK) {
            //返回扫描结果
            if (data != null) {
                String content = data.getStringExtra("codedContent");
                // 充电相关的
                scanResult(content);
            }
        } else if (requestCode == PERMISSION_LOCATION && Utils.isLocServiceEnable(this)) {
            //检测定位权限
            requestPermissionsLocation();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 对图片进行压缩
     *
     * @param path 图片的原始路径
     */
    private void luban(final String path) {
        // The full bitmap is decoded only to check that the file is a readable image. The finally
        // block recycles it at once; compression reads the file again from the path.
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
            } else {
                ToastUtils.show(NowLanguage.getLanguageString("a_webview_tip2"));
                return;
            }
        } catch (OutOfMemoryError oome) {
            oome.printStackTrace();
            // On OutOfMemoryError the decode threw before any assignment, so bitmap is still null
            // and the method stops with a toast; finally still runs.
            if (bitmap == null) {
                ToastUtils.show(NowLanguage.getLanguageString("a_webview_tip2"));
                return;
            }
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
                System.gc();
            }
        }

        //开启压缩
        ImageUtils.initZip(path, new IFileView() {
            @Override
            public void success(Object data) {
                File file = (File) data;
                if (type == 4) {//直接上传图片
                    uploadImage(file.getAbsolutePath());
                } else {
                    String picturePath = ImageUtils.bitmapToString(file.getAbsolutePath());
                    if (picturePath != null) {
                        updatePicture(picturePath);
                    }
                }
            }

            @Override
            public void fail(String msg) {

            }
        });
    }


    /**
     * 上传图片
     *
     * @param path 图片路径 ，字符串
     */
    private void updatePicture(final String path) {
        // Sends the base64 text as the "base64path" field. The upload runs on an IO thread,
        // results arrive on the main thread, and the lifecycle binding ends the subscription with
        // the activity.
        RetrofitHelper.getFileApi()
                .updateHead("base64path", path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ImageDB>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                                   @Override
                                   public void accept(Disposable disposable) throws Exception {
                                       progressHUD.showWithStatus(NowLanguage.getLanguageString("a_moto_chat_send_up"));
                                   }
                               }
                )
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ImageDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ImageDB imageDB) {
                        //返回上传图片后的url
                        progressHUD.dismiss();
                        // The returned data is the stored image URL; provideImage passes it to the
                        // page.
                        String url = imageDB.getData();
                        provideImage(url);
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

    /**
     * 提供给H5图片上传返回结果
     *
     * @param url 返回图片的URL
     */
    private void provideImage(String url) {
        // Sends the uploaded image URL to the page as an img event; both upload paths (flag 4 and
        // updatePicture) end here.
        ChoiceVehicleBean choiceVehicleBean = new ChoiceVehicleBean();
        choiceVehicleBean.setType("img");
        choiceVehicleBean.setMessage(url);
        Gson gson = new Gson();
        String data = gson.toJson(choiceVehicleBean);
        String str = "window.eventBus.notify(" + data + ");";
        Utils.log("provideImage===========" + str, 101);
        mWebserviceView.evaluateJavascript(str, null);
    }

    /**
     * 提供给H5视频上传返回结果
     *
     * @param url 返回视频的URL
     */
    private void provideVideo(String url) {
        // Sends the uploaded video URL to the page as a video event; it is reached through handler
        // message 1.
        ChoiceVehicleBean choiceVehicleBean = new ChoiceVehicleBean();
        choiceVehicleBean.setType("video");
        choiceVehicleBean.setMessage(url);
        Gson gson = new Gson();
        String data = gson.toJson(choiceVehicleBean);
        String str = "window.eventBus.notify(" + data + ");";
        Utils.log("provideImage===========" + str, 101);
        mWebserviceView.evaluateJavascript(str, null);
    }


    /**
     * 申请摄像头权限
     */
    private void requestCamera() {
        // Asks for camera and storage together under PERMISSION_CAMERA; the rationale dialog shows
        // only while either is missing, and the outcome arrives in permissionListener.
        AndPermission.with(this)
                .permission(Permission.CAMERA, Permission.STORAGE)
                .requestCode(PERMISSION_CAMERA)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        if (!hasCameraPermiss()) {
                            AndPermission.rationaleDialog(OilCardRechargeActivity.this, rationale).show();
                        }
                    }
                }).start();
    }

    /**
     * 权限申请
     */
    private void requestStoregePermiss() {
        // The storage result arrives in permissionListener under PERMISSION_STORAGE, where type
        // selects download, base64 save or file download.
        AndPermission.with(this)
                .permission(Permission.STORAGE)
                .requestCode(PERMISSION_STORAGE)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        if (!hasCameraPermiss()) {
                            AndPermission.rationaleDialog(OilCardRechargeActivity.this, rationale).show();
                        }
                    }
                }).start();
    }

    private void doScan() {
        // Opens the scanner with no beep, vibration on, barcodes enabled and scanning limited to
        // the frame; the result returns to onActivityResult under PERMISSION_CAMERA.
        Intent intent = new Intent(getApplicationContext(), CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(false);
        config.setShake(true);
        config.setDecodeBarCode(true);
        config.setFullScreenScan(false);//设为false则只会在扫描框中扫描
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, PERMISSION_CAMERA);
    }

    @SuppressWarnings("deprecation")
    private void setUserAgent(String url, String str) {
        // Strips any earlier suffix starting at "gokuaidian", then appends the new one. "UA
        // gokuaidian/x" plus " " becomes "UA " after removal, then "UA " + str. Repeated calls
        // therefore keep one suffix before the URL loads.
        WebSettings webSettings = mWebserviceView.getSettings();
        String user = webSettings.getUserAgentString();
        //在原UserAgent基础上追加自定义User-Agent
        String myUA = user + " ";
        String goKuaidian = "gokuaidian";
        if (myUA.contains(goKuaidian)) {
            String sKuaidian = myUA.substring(myUA.indexOf(goKuaidian));
            myUA = myUA.replace(sKuaidian, "");
        }
        String actualUserAgent = myUA + str;
        webSettings.setUserAgentString(actualUserAgent);
        mWebserviceView.loadUrl(url);
    }

    /**
     * 权限回调
     */
    private PermissionListener permissionListener = new PermissionListener() {
        // Each branch checks the real permission state again before acting and falls back to the
        // matching settings dialog if it is still missing.
        @Override
        public void onSucceed(int requestCode, List<String> grantPermissions) {
            // 权限申请成功回调。
            // 这里的requestCode就是申请时设置的requestCode。
            // 和onActivityResult()的requestCode一样，用来区分多个不同的请求。
            switch (requestCode) {
                case PERMISSION_PHONE: {
                    if (hasPermiss()) {
                        call(phoneStr);
                    } else {
                        showDialog();
                    }
                    break;
                }
                case PERMISSION_CAMERA: {//如果摄像机的权限成功
                    // Type 5 opens the scanner and type 6 the video sheet; any other type does
                    // nothing after the grant.
                    if (hasCameraPermiss()) {
                        if (type == 5) {
                            doScan();
                        } else if (type == 6) {
                            uploadVideo();
                        }
                    } else {
                        showDialog1();
                    }
                    break;
                }
                case PERMISSION_STORAGE: {//如果本地存储成功
                    if (hasStoragePermiss()) {
                        // Types 1, 2 and 3 map to image download, base64 save and file download;
                        // content and fileType were stored by the event.
                        if (type == 1) {
                            downloadPic(content);
                        } else if (type == 2) {
                            savePicFormBase64();
                        } else if (type == 3) {
                            downloadFile(content, fileType);
                        }
                    } else {
                        showDialog2();
                    }
                    break;
                }
                case PERMISSION_LOCATION:
                    try {
                        // Exceptions from the location call are only printed, so the page gets no
                        // reply in that case.
                        Utils.getInstance().doLocation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            switch (requestCode) {
                case PERMISSION_PHONE: {
                    if (!hasPermiss()) {
                        showDialog();
                    }
                    break;
                }
                case PERMISSION_CAMERA: {
                    if (!hasCameraPermiss()) {
                        showDialog1();
                    }
                    break;
                }
                case PERMISSION_STORAGE: {
                    if (!hasStoragePermiss()) {
                        showDialog2();
                    }
                    break;
                }
                case PERMISSION_LOCATION:
                    ToastUtils.show(NowLanguage.getLanguageString("a_webview_tip10"));
                    break;
            }
        }
    };

    /**
     * 申请拨打电话权限
     */
    private void requestPermiss() {
        // Requests CALL_PHONE under PERMISSION_PHONE; a grant dials the stored phoneStr.
        AndPermission.with(this)
                .permission("android.permission.CALL_PHONE")
                .requestCode(PERMISSION_PHONE)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        if (!hasPermiss()) {
                            AndPermission.rationaleDialog(OilCardRechargeActivity.this, rationale).show();
                        }
                    }
                }).start();
    }

    /**
     * 是否有电话权限
     *
     * @return true表示有，false表示没有
     */
    private boolean hasPermiss() {
        if (AndPermission.hasPermission(this, "android.permission.CALL_PHONE")) {
            return true;
        }
        return false;
    }


    /**
     * 是否有相机和存储权限
     *
     * @return true表示有，false表示没有
     */
    private boolean hasCameraPermiss() {
        // Returns true only when both camera and storage are granted, matching the pair
        // requestCamera asks for.
        if (AndPermission.hasPermission(this, Permission.CAMERA)) {
            if (AndPermission.hasPermission(this, Permission.STORAGE)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否有存储权限
     *
     * @return true表示有，false表示没有
     */
    private boolean hasStoragePermiss() {
        if (AndPermission.hasPermission(this, Permission.STORAGE)) {
            return true;
        }
        return false;
    }


    /**
     * 显示拨打电话的dialog
     */
    private void showDialog() {
        // Opens the library's settings prompt with the given request code; the message fills a
        // localized template with the permission's name.
        AndPermission.defaultSettingDialog(this, PERMISSION_PHONE)
                .setTitle(NowLanguage.getLanguageString("a_base_request_fail"))
                .setMessage(String.format(NowLanguage.getLanguageString("a_base_request_common"),
                        NowLanguage.getLanguageString("a_base_request_call")))
                .setPositiveButton(NowLanguage.getLanguageString("a_base_request_again"))
                .show();
    }

    /**
     * 显示相机权限的dialog
     */
    private void showDialog1() {
        AndPermission.defaultSettingDialog(this, PERMISSION_CAMERA)
                .setTitle(NowLanguage.getLanguageString("a_base_request_fail"))
                .setMessage(String.format(NowLanguage.getLanguageString("a_base_request_common"),
                        NowLanguage.getLanguageString("a_base_request_camera")))
                .setPositiveButton(NowLanguage.getLanguageString("a_base_request_again"))
                .show();
    }

    /**
     * 显示存储权限的dialog
     */
    private void showDialog2() {
        AndPermission.defaultSettingDialog(this, PERMISSION_STORAGE)
                .setTitle(NowLanguage.getLanguageString("a_base_request_fail"))
                .setMessage(String.format(NowLanguage.getLanguageString("a_base_request_common"),
                        NowLanguage.getLanguageString("a_base_request_store")))
                .setPositiveButton(NowLanguage.getLanguageString("a_base_request_again"))
                .show();
    }

    /**
     * 调用拨号界面
     *
     * @param phone 电话号码
     */
    private void call(String phone) {
        // ACTION_VIEW on a tel: URI opens the dialer with the number filled in, without placing
        // the call.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(phone));
        startActivity(intent);
    }

    /**
     * 下载图片
     *
     * @param url 图片的url
     */
    private void downloadPic(final String url) {
        // The loading state is shown before the thread starts; the handler dismisses it on success
        // or failure. The blocking execute() call is why the work runs on its own thread, with
        // 10-second connect and read limits.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                //定义OkHttp
                OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(10000, TimeUnit.MILLISECONDS)
                        .readTimeout(10000, TimeUnit.MILLISECONDS)
                        .build();
                try {
                    Request request = new Request.Builder()
                            .url(url)
                            .build();
                    //获取请求对象
                    okhttp3.Response response = null;
                    response = mOkHttpClient.newCall(request).execute();
                    //获取响应体
                    ResponseBody body = response.body();
                    InputStream in = body.byteStream();
                    File storeImgDir = getExternalCacheDir();
                    String storedDirPath = storeImgDir.getAbsolutePath();
                    // The cache file name is the same on every download, so a later image
                    // overwrites the earlier one before it is copied out.
                    File storeImgFile = new File(storedDirPath, NowLanguage.getLanguageString("a_webview_tip7") + ".png");
                    if (!storeImgFile.exists()) {
                        //文件不存在就创建文件
                        storeImgFile.createNewFile();
                    }
                    final FileOutputStream mFileOutputStream = new FileOutputStream(storeImgFile);
                    BufferedInputStream mBi = new BufferedInputStream(in);
                    // The output, buffered, input and response streams close in finally even when
                    // the copy fails; the IOException still reaches the outer catch.
                    try {
                        int mByte = 0;
                        byte[] buf = new byte[1024];
                        while ((mByte = mBi.read(buf)) != -1) {
                            mFileOutputStream.write(buf, 0, mByte);
                        }
                        mFileOutputStream.flush();
                    } finally {
                        mFileOutputStream.close();
                        mBi.close();
                        in.close();
                        response.close();
                    }
                    //最后通知图库更新
                    UriPathInfo mUriPathInfo = PBitmapUtils.copyFileToDCIM(OilCardRechargeActivity.this, storeImgFile.getAbsolutePath(), NowLanguage.getLanguageString("a_webview_tip7"), MimeType.PNG);
                    PSingleMediaScanner.refresh(OilCardRechargeActivity.this, mUriPathInfo.absolutePath, null);//获取到插入的文件
                    handler.sendEmptyMessage(2);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Failures become message 3, whose obj text is shown as a toast on the main
                    // thread.
                    Message message = new Message();
                    message.what = 3;
                    message.obj = NowLanguage.getLanguageString("a_webview_tip6") + e.getMessage();
                    handler.sendMessage(message);
                }
            }
        }).start();
    }

    /**
     * Built while the activity is constructed on the main thread, so its callback runs there. what
     * 1 carries a URL in obj that becomes the page's video result; this handler is passed to
     * model.uploadVideo. 2 toasts save success and 3 toasts the text in obj, and each dismisses
     * loading.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                dismiss();
                String url = (String) msg.obj;
                provideVideo(url);
            } else if (msg.what == 2) {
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
     * 下载文件
     *
     * @param url 文件的url
     */
    private void downloadFile(final String url, final String fileType) {
        // Same flow as downloadPic, but the cache file takes the given extension and a different
        // copy routine reports the public path.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                //定义OkHttp
                OkHttpClient mOkHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(10000, TimeUnit.MILLISECONDS)
                        .readTimeout(10000, TimeUnit.MILLISECONDS)
                        .build();
                try {
                    Request request = new Request.Builder()
                            .url(url)
                            .build();
                    //获取请求对象
                    okhttp3.Response response = null;
                    response = mOkHttpClient.newCall(request).execute();
                    //获取响应体
                    ResponseBody body = response.body();
                    InputStream in = body.byteStream();
                    File storeImgDir = getExternalCacheDir();
                    String storedDirPath = storeImgDir.getAbsolutePath();
                    File storeImgFile = new File(storedDirPath, NowLanguage.getLanguageString("a_webview_tip7") + "." + fileType);
                    if (!storeImgFile.exists()) {
                        //文件不存在就创建文件
                        storeImgFile.createNewFile();
                    }
                    final FileOutputStream mFileOutputStream = new FileOutputStream(storeImgFile);
                    BufferedInputStream mBi = new BufferedInputStream(in);
                    try {
                        int mByte = 0;
                        byte[] buf = new byte[1024];
                        while ((mByte = mBi.read(buf)) != -1) {
                            mFileOutputStream.write(buf, 0, mByte);
                        }
                        mFileOutputStream.flush();
                    } finally {
                        mFileOutputStream.close();
                        mBi.close();
                        in.close();
                        response.close();
                    }
                    String filePath = storeImgFile.getAbsolutePath();
                    //复制到公共目录
                    String path = PBitmapUtils.copyFileToDCIM1(OilCardRechargeActivity.this, filePath, NowLanguage.getLanguageString("a_webview_tip7"), fileType);
                    // An empty path means the public copy failed, so the toast shows the cache
                    // location instead; both outcomes use message 3.
                    if (path.equals("")) {
                        Message message = new Message();
                        message.what = 3;
                        message.obj = NowLanguage.getLanguageString("a_webview_tip8") + storeImgFile.getAbsolutePath();
                        handler.sendMessage(message);
                    } else {
                        Message message = new Message();
                        message.what = 3;
                        message.obj = NowLanguage.getLanguageString("a_webview_tip9") + path;
                        handler.sendMessage(message);
                    }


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

    /**
     * 检查定位服务并申请定位权限
     */
    private void requestPermissionsLocation() {
        // With location services off, the settings screen opens under PERMISSION_LOCATION, and
        // onActivityResult resumes the request on return.
        if (!Utils.isLocServiceEnable(OilCardRechargeActivity.this)) {
            opengps(PERMISSION_LOCATION);
            return;
        }
        AndPermission.with(this)
                .permission(Permission.LOCATION)
                .requestCode(PERMISSION_LOCATION)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        if (!AndPermission.hasPermission(OilCardRechargeActivity.this, Permission.LOCATION)) {
                            AndPermission.rationaleDialog(OilCardRechargeActivity.this, rationale).show();
                        }
                    }
                }).start();
    }

    @Override
    public void loadData(Object o, int flag) {
        // Loading is dismissed for every flag, including values not handled below.
        dismiss();
        if (flag == 1) {//获取并跳转
            // Builds a query-style string: token "t" and org 7 give
            // "t&orgid=7&channelId=...&channelAppId=...&uPhone=...". It is the last step of the
            // order-key chain and opens the mini-program.
            GetTokenBean getTokenBean = (GetTokenBean) o;
            StringBuilder str = new StringBuilder();
            str.append(getTokenBean.getUToken());
            str.append("&orgid=").append(getTokenBean.getUOrgId());
            str.append("&channelId=").append(getTokenBean.getUChannelId());
            str.append("&channelAppId=").append(getTokenBean.getUChannelAppId());
            str.append("&uPhone=").append(getTokenBean.getuPhone());
            goToWechatApplet(str.toString());
        } else if (flag == 2) {//护助
            String str = (String) o;
            // The helper token is URL-encoded so characters such as '&' or '=' cannot break the
            // query: "a b&c" becomes "a+b%26c".
            String url = "https://helper.carapp.example/carhelper2/#/home?source=acb&token=" + URLEncoder.encode(str);
            mWebserviceView.loadUrl(url);
        } else if (flag == 3) {//充电
            // The scan result comes back as a URL and sequence value, loaded through setUserAgent.
            PowerChargeBean powerChargeBean = (PowerChargeBean) o;
            setUserAgent(powerChargeBean.getUrl(), powerChargeBean.getSeq());
        } else if (flag == 4) {//上传用户图片
            UploadBean uploadBean = (UploadBean) o;
            String url = uploadBean.getUrl();
            provideImage(url);
        } else if (flag == 5) {//获取阿里云的token
            OssTokenBean tokenBean = (OssTokenBean) o;
            // The token bean received with flag 5 starts the actual video upload, which reports
            // through the handler.
            uploadVideo(tokenBean);
        } else if (flag == 7) {
            GetThirdKeyBean getThirdKeyBean = (GetThirdKeyBean) o;
            // Flag 7 (order key) triggers the phone lookup, flag 8 triggers getToken, and
            // getToken's result returns as flag 1.
            model.getHuZhuPhone(this, getThirdKeyBean, this, 8);
        } else if (flag == 8) {
            GetThirdKeyBean getThirdKeyBean = (GetThirdKeyBean) o;
            getToken(getThirdKeyBean);
        } else if (flag == 18) {
            String marketUrl = (String) o;
            Reveal.getReveal().startWebActivity(marketUrl, "");
        }
    }

    @Override
    public void errorData(String msg) {
        // Any failed model request dismisses loading and shows the message; no chain step
        // continues after a failure.
        dismiss();
        ToastUtils.show(msg);
    }

    /**
     * 用三方API秘钥获取token
     */
    private void getToken(GetThirdKeyBean getThirdKeyBean) {
        // The organisation id comes from the stored user data, and the phone, key and secret come
        // from the flag 8 result; the token returns as loadData flag 1.
        UserBeans.DataBean dataBean = UserBeansUtils.getInstance().getDataBean(this);
        ThirdGetTokenBody tokenBody = new ThirdGetTokenBody();
        tokenBody.setOrgId(dataBean.getShopId());
        tokenBody.setPhone(getThirdKeyBean.getMobile());
        tokenBody.setAuthKey(getThirdKeyBean.getKey());
        tokenBody.setAuthSecret(getThirdKeyBean.getSecret());
        model.getToken(tokenBody, OilCardRechargeActivity.this, 1);
    }

    /**
     * 获取护助数据
     */
    private void getHuzhu() {
        // The helper token returns as flag 2, which loads the helper page in the web view.
        model.getHuZhu(this, this, 2);
    }

    /**
     * 处理扫码结果（充电）
     */
    private void scanResult(String str) {
        showLoading();
        // Sends the scanned text with the stored charging token; the result returns as flag 3.
        model.powerCharge(str, ConstantUrl.fchToken, this, 3);
    }

    /**
     * 上传用户图片
     *
     * @param path 图片路径
     */
    private void uploadImage(String path) {
        showLoading();
        // The part's file name is the text after the last '/': "/x/y/a.jpg" gives "a.jpg". The
        // form also carries a fixed "filename" field of "pics".
        String imgName = path.substring(path.lastIndexOf("/") + 1);
        RequestBody photo = RequestBody.create(MediaType.parse("application/octet-stream"), new File(path));
        MultipartBody mMultipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("pics", imgName, photo)
                .addFormDataPart("filename", "pics")
                .build();
        model.uploadImage(this, mMultipartBody, 4);
    }

    /**
     * 上传视频前获取视频的凭证
     */
    private void getOssToken() {
        if (aliyunVideoUploadBean != null) {
            // The page-supplied token is used when the event carried one; otherwise the account's
            // own token is requested. Both return as flag 5.
            if (aliyunVideoUploadBean.isHaveToken()) {
                model.getOssToken(aliyunVideoUploadBean.getToken(), this, 5);
            } else {
                model.getMyOssToken(this, 5);
            }
        } else {
            ToastUtils.show(NowLanguage.getLanguageString("a_webview_tip3"));
        }
    }

    /**
     * 上传视频
     */
    private void uploadVideo(OssTokenBean tokenBean) {
        // Attaches the recorded or picked path to the token bean before the upload; the result URL
        // returns through handler message 1.
        tokenBean.setVideoPath(videoPath);
        showLoading();
        model.uploadVideo(this, handler, tokenBean);
    }


    /**
     * 获取微信的OrderKey
     *
     * @param orderKey 订单编号
     */
    private void getOrderKey(String orderKey) {
        // First step of the three-request chain that ends in the mini-program launch (flags 7, 8,
        // 1).
        model.getOrderKey(this, orderKey, this, 7);
    }


    /**
     * 获取市场链接并跳转
     */
    public void getRightMarket() {
        // The market URL returns as flag 18 and opens in a new web activity.
        model.getRightMarket(this, 18);
    }

    /**
     * 保存图片从base64
     */
    private void savePicFormBase64() {
        Utils.log("content============" + content, 101);
        // Only the PNG data prefix is stripped. If decoding gives no bitmap, nothing is saved and
        // no message is shown.
        content = content.replace("data:image/png;base64,", "");
        Bitmap bitmap = ImageUtils.stringToBitmap(content);
        if (null != bitmap) {
            ImageUtils.saveImageToGallery(this, NowLanguage.getLanguageString("a_my_nuochetie") + ".png", bitmap);
        }
    }

    /**
     * The file name is "screenshot_" plus the current time formatted as yyyy_MM_dd_HH_mm_ss, so
     * saves in different seconds get different names. Text after the first comma is decoded,
     * written to the cache, copied to DCIM and media-scanned. Any exception becomes a toast.
     */
    public void decoderBase64File(String base64Data) throws Exception {
        try {
            SimpleDateFormat sd = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault());
            Date date = new Date();
            String filename = sd.format(date);
            File storeImgDir = getExternalCacheDir();
            String storedDirPath = storeImgDir.getAbsolutePath();
            String name = "screenshot_" + filename;
            String mPhotoFolderPath = storedDirPath + File.separator + name + ".png";
            byte[] bs = Base64.decode(base64Data.split(",")[1], Base64.DEFAULT);
            //将base64图片存入手机SD卡
            FileOutputStream fos = new FileOutputStream(mPhotoFolderPath);
            fos.write(bs);
            fos.close();
            UriPathInfo pathInfo = PBitmapUtils.copyFileToDCIM(this, mPhotoFolderPath, name, MimeType.PNG);
            PSingleMediaScanner.refresh(this, pathInfo.absolutePath, null);//获取到插入的文件
            ToastUtils.show(NowLanguage.getLanguageString("a_webview_tip5") + name + ".png");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(NowLanguage.getLanguageString("a_webview_tip6") + e.getMessage());
        }


    }

    /**
     * 申请保存PNG
     *
     * @param content base64图片内容
     */
    private void getScreenShotPower(String content) {
        // requestEach emits one Permission for the single requested permission. A grant decodes
        // and saves; when the rationale can still be shown nothing happens; a permanent denial
        // shows a toast.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)//权限回调模式
                .subscribe(permission -> { // will emit 1 Permission object
                    if (permission.granted) {
                        decoderBase64File(content);
                    } else if (permission.shouldShowRequestPermissionRationale) {

                    } else {
                        ToastUtils.show(NowLanguage.getLanguageString("a_webview_tip4"));
                    }
                });
    }
}
