/*
 * Shows a web page in an X5WebView and connects it to native features. It registers one JsObject
 * under three JavaScript names, implements that object's listener, and reacts to EventBus events
 * whose tags ask for native work. Replies go back to the page by evaluating
 * window.eventBus.notify(...) with a Gson-serialized bean. Permission-gated actions first record
 * what was asked in type, content or phoneStr, then request the permission, and permissionListener
 * acts on those fields when the result arrives. Network calls go through HomeModel, whose replies
 * come back to loadData keyed by a request number; some replies start the next request. goBack
 * handles every back press, choosing between closing an overlay, stepping back through history or
 * finishing the screen.
 */
package com.norravex.bhs.activity.webview;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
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
import com.norravex.bhs.beans.MotoJQXTokenBean;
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
import com.norravex.bhs.widget.dialog.BaseNiceDialog;
import com.norravex.bhs.widget.dialog.NiceDialog;
import com.norravex.bhs.widget.dialog.ViewConvertListener;
import com.norravex.bhs.widget.dialog.ViewHolder;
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
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IBaseView so that HomeModel calls passed this as the view report to loadData and
 * errorData. Implements JsObject.OnJsListenner so the bridge can call dolocation, toTuhu and
 * gotoWechat.
 */
public class ReadEssayWebview1 extends BaseActivity implements IBaseView, JsObject.OnJsListenner {


    /**
     * One HomeModel serves every request here. The final int argument of each call comes back as
     * requestType in loadData, or in the anonymous view inside getMotoJqxToken.
     */
    HomeModel model = new HomeModel();
    @BindView(R.id.external_link_btn)
    TextView external_link_btn;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.text_message)
    TextView text_message;
    @BindView(R.id.rightTv2)
    TextView rightTv2;
    @BindView(R.id.web_progressbar)
    ProgressBar mWebProgressbar;
    /**
     * Not bound by ButterKnife: initWebView creates it in code and adds it to webContainer, so it
     * is null until initWebView runs in onCreate. onDestroy passes it to freeWebview.
     */
    X5WebView mWebserviceView;
    @BindView(R.id.web_container)
    FrameLayout webContainer;
    @BindView(R.id.forword)
    ImageView forword;

    private JsObject jsObject;
    private WXPayUtills mWXPayUtills;
    /**
     * Starts as the intent's url extra, and getMotoJqxToken may replace it. MyWebViewClient tests
     * this value, not the link being followed, to decide whether the WebView handles a link
     * itself. JsObject.isAppPage also receives it.
     */
    private String loadUrl;
    /**
     * Holds the tel: URI from the last intercepted link until permissionListener reports the
     * CALL_PHONE result and dials it.
     */
    private String phoneStr = "";
    /**
     * Request codes shared by the AndPermission requests, permissionListener and onActivityResult.
     * PERMISSION_CAMERA is also the scanner's activity result code, and PERMISSION_LOCATION is the
     * code passed to opengps.
     */
    private static final int PERMISSION_PHONE = 1001;
    private static final int PERMISSION_CAMERA = 1002;
    private static final int PERMISSION_STORAGE = 1003;
    private static final int PERMISSION_LOCATION = 1005;

    /**
     * Chooses the work done after a permission grant or an image pick. Values 1 and 2 act on
     * content after the storage grant, 5 and 6 after the camera grant, and in luban 4 sends the
     * compressed file as multipart while any other value sends it as base64. Each event overwrites
     * it, so the latest request wins.
     */
    private int type;//1下载图片 2 base64保存图片 3/4/7上传图片 5扫一扫 6上传视频

    /**
     * Picture URL (type 1) or base64 image data (type 2), kept until the storage grant arrives.
     * savePicFormBase64 writes it back with the data-URI prefix removed.
     */
    private String content;
    private boolean flag = false;
    //====================================================
    private String share_link;
    private String share_pic;
    private String share_title;
    /**
     * share_type and share_id default to 0 when the extras are absent. They are used only by the
     * in-app share entry of the forward dialog.
     */
    private int share_type;
    private long share_id;
    /**
     * Read from the intent with a default of true. setAppTitleTag events consult it again when
     * they restore the forward button.
     */
    private boolean show_forword;//是否显示分享按钮
    /**
     * Any value that lacks "http" hides the external link button, as onCreate checks.
     */
    private String external_link;//外部链接，有效时显示外部链接按钮

    //==============================================
    private boolean IsGoBackFlag;
    private boolean issetAppTitleed = false;
    /**
     * Built anew by each video upload event. getOssToken reads it to choose between the page's
     * token and a token the model fetches itself.
     */
    private AliyunVideoUploadBean aliyunVideoUploadBean;
    /**
     * Path of the recorded or picked video, kept until the OSS token reply reaches
     * uploadVideo(OssTokenBean).
     */
    private String videoPath;
    /**
     * Kept apart from REQ_CAMERA so onRequestPermissionsResult knows whether to retry takeVideo or
     * startCamera after the camera grant.
     */
    public static final int REQ_CAMERA_takevideo = 9431;
    //==============================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_webview_motojqx1);
        ButterKnife.bind(this);
        setMyIcbText(R.id.external_link_btn, "a_webview_read_btn_apply");

        // Starts the "C16" stay event. onDestroy ends the same id and label, so the two calls must
        // stay paired.
        StatService.onEventStart(ReadEssayWebview1.this, "C16", "stay");

        mWXPayUtills = new WXPayUtills(this);
        loadUrl = getIntent().getStringExtra("url");
        // initWebView starts loading loadUrl at once, so the url extra must be read before this
        // call.
        initWebView();//初始化控件

        // text_message appears only for a url without "http". It shows the part before the first
        // "&" when the string holds one and is longer than two characters ("abc&x=1" gives "abc"),
        // and the whole string otherwise. A missing extra shows the literal text "null".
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


        // Stays hidden until a setAppTitleTag event with its flag set turns it into the delete
        // button.
        rightTv2.setVisibility(View.GONE);

        Utils.log("当前weburl ============" + loadUrl, 101);
//===========================================================================

        share_link = getIntent().getStringExtra("share_link");
        share_pic = getIntent().getStringExtra("share_pic");//可null
        share_title = getIntent().getStringExtra("share_title");
        show_forword = getIntent().getBooleanExtra("show_forword", true);
        external_link = getIntent().getStringExtra("external_link");
        // The button shows only for a non-null, non-empty external_link that contains "http". A
        // tap opens that link in another instance of this screen.
        if (external_link == null || external_link.equals("") || !external_link.contains("http")) {
            external_link_btn.setVisibility(View.GONE);
        } else {
            external_link_btn.setVisibility(View.VISIBLE);
        }


        // Missing share extras become empty strings. This keeps share_link.contains in
        // getMotoJqxToken, the logging in shareWechat and the forward dialog's extras free of
        // null.
        if (share_link == null) {
            share_link = "";
        }

        if (share_pic == null) {
            share_pic = "";
        }

        if (share_title == null) {
            share_title = "";
        }

        share_type = getIntent().getIntExtra("share_type", 0);
        share_id = getIntent().getLongExtra("share_id", 0);


        if (show_forword) {
            forword.setVisibility(View.VISIBLE);
        } else {
            forword.setVisibility(View.GONE);
        }
        Utils.log("当前的title设置1:" + TextEmptyUtils.isEmpty(share_title), 101);


    }


    /**
     * 极简先锋token
     */
    private void getMotoJqxToken() {
        // Does nothing without a stored user. The user's mobile is sent, and the reply arrives in
        // the anonymous IBaseView below as request 4 rather than in loadData.
        UserBeans.DataBean dataBean = UserBeansUtils.getInstance().getDataBean(this);
        if (dataBean != null) {
            showLoading();
            model.getMotoJQXToken(dataBean.getMobile(), new IBaseView() {
                @Override
                public void loadData(Object result, int requestType) {
                    String str = "";
                    MotoJQXTokenBean.DataBean bean = (MotoJQXTokenBean.DataBean) result;
                    // Appends the token as one more query parameter: "page?a=1" becomes
                    // "page?a=1&token=T", and "page" becomes "page?token=T". It builds from
                    // share_link, not from the loaded url.
                    if (share_link.contains("?")) {
                        str = share_link + "&token=" + bean.getToken();
                    } else {
                        str = share_link + "?token=" + bean.getToken();
                    }

                    Utils.log("motowebview原地址：" + share_link, 101);
                    if (mWebserviceView != null) {
                        // loadUrl is updated as well, so later checks in MyWebViewClient and
                        // isAppPage see the address that carries the token.
                        loadUrl = str;
                        mWebserviceView.loadUrl(loadUrl);
                    }
                }

                @Override
                public void errorData(String error) {
                    // A failure and the hide callback both only dismiss the loading indicator. No
                    // error text is shown.
                    dismiss();
                }

                @Override
                public void setLoading() {

                }

                @Override
                public void hideLodaing() {
                    dismiss();
                }
            }, 4);
        }
    }

    @OnClick({R.id.rightTv2,  R.id.forword, R.id.rl_iv_function_left, R.id.closeIv, R.id.external_link_btn})
    public void OnClick(View view) {

        switch (view.getId()) {
            case R.id.rightTv2://
                // The button deletes only while its text contains the localized delete label that
                // setAppTitleTag sets. With any other text a tap does nothing.
                if (rightTv2.getText().toString().contains(NowLanguage.getLanguageString("a_message_index_delete"))) {
                    deleteVehicle();//删除爱车
                }
                break;
            case R.id.rl_iv_function_left://
                // Same path as the hardware back key, so the history rules in goBack apply to
                // both.
                goBack();
                break;

            case R.id.forword://
                forwordDetail();
                break;
            case R.id.closeIv://关闭
                finish();
                break;
            case R.id.external_link_btn://
                Reveal.getReveal().startReadEssayWebView(external_link, share_pic, share_title, 1, 0, false, "");//跳转webview，不显示分享按钮
                break;

        }
    }


    /**
     * Called by the JsObject listener. GPS state and the location permission are both handled in
     * requestPermissionsLocation.
     */
    @Override
    public void dolocation() {
        requestPermissionsLocation();
    }

    @Override
    public void toTuhu(String url) {
        // A non-empty url is copied to the clipboard before the switch. The named package is
        // launched when it is installed and has a launch intent. Otherwise a fixed web page opens.
        // An installed package without a launch intent gets neither.
        if (url != null && !url.equals("")) {
            CommonUtils.CopyClipboard(ReadEssayWebview1.this, url);
        }
        if (AppJumpUtil.isAppInstalled(ReadEssayWebview1.this, "cn.TuHu.android")) {
            //打开第三方进行处理
            Intent intent = getPackageManager().getLaunchIntentForPackage("cn.TuHu.android");
            if (intent != null) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);

            }
        } else {
            AppJumpUtil.OpenWebpage(ReadEssayWebview1.this, "https://www.tuhu.cn/home/default");
        }
    }


    /**
     * 只在这里处理返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Every back key press is consumed here and never reaches the default handling, so goBack
        // alone decides whether the screen finishes.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // Clears messages still queued on handler, such as download results, before teardown, so
        // their toasts and dismiss calls don't run afterwards.
        handler.removeCallbacksAndMessages(null);
        StatService.onEventEnd(ReadEssayWebview1.this, "C16", "stay");
        // 释放webview
        Utils.getInstance().freeWebview(mWebserviceView);
        super.onDestroy();
    }


    /**
     * webview 初始化
     */
    private void initWebView() {
        // The WebView is created in code and added to web_container rather than inflated from the
        // layout.
        mWebserviceView = new X5WebView(this);
        webContainer.addView(mWebserviceView);
        // Loading starts before the bridge and the clients below are attached. The later calls
        // configure the same WebView instance.
        mWebserviceView.loadUrl(loadUrl);
        jsObject = new JsObject(this, mWebserviceView);
        jsObject.setFragmentManager(getSupportFragmentManager());
        jsObject.setListener(this);
        // The same JsObject is exposed under three global names, so scripts using any of those
        // names reach the same methods.
        mWebserviceView.addJavascriptInterface(jsObject, "isAppWebView");
        mWebserviceView.addJavascriptInterface(jsObject, "czb");
        mWebserviceView.addJavascriptInterface(jsObject, "movingSticker");
        mWebserviceView.setWebViewClient(new MyWebViewClient());
        mWebserviceView.setWebChromeClient(new WebChromeClient() {

            // 在进度发生变化时调用
            @Override
            public void onProgressChanged(WebView view, int progress) { // progress代表当前加载进度

                // The bar is shown and updated for each value below 100, and hidden at 100.
                if (progress == 100) {
                    // 获取加载完毕的标题
                    String title = view.getTitle();
                    // 关闭进度条
                    mWebProgressbar.setVisibility(View.GONE);
                } else { // 页面正在加载
                    Log.d("CXB", "进度条的值" + progress);
                    // 显示进度条，准备显示加载的状态
                    mWebProgressbar.setVisibility(View.VISIBLE);
                    // 设置进度
                    mWebProgressbar.setProgress(progress);

                }
            }
        });
        mWebserviceView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult hitTestResult = mWebserviceView.getHitTestResult();
                // Only image hits are handled. Returning true consumes the long press for any
                // image; other hits return false and get the WebView's default behaviour.
                if ((hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) || (hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE)) {
                    final String s = hitTestResult.getExtra();
                    Utils.log("当前图片内容是：" + s, 101);
                    // Only inline PNG data URIs are saved. The prefix is 22 characters, so length
                    // > 22 means at least one payload character. Images with a normal URL are
                    // consumed without any action.
                    if (s != null && s.length() > 22 && s.startsWith("data:image/png;base64,")) {
                        getScreenShotPower(s);
                    }
                    return true;
                }
                return false;
            }
        });
    }


    //======================================================================================
    //======================================================================================
    //======================================================================================
    //======================================================================================
    //======================================================================================

    private void deleteVehicle() {
        // Asks the page to delete through window.eventBus.notify, passing a serialized
        // ChoiceVehicleBean of type deleteVehicle with an empty message.
        ChoiceVehicleBean bean = new ChoiceVehicleBean();
        bean.setType("deleteVehicle");
        Gson gson = new Gson();
        bean.setMessage("");
        String str = "window.eventBus.notify(" + gson.toJson(bean) + ");";
        mWebserviceView.evaluateJavascript(str, null);

    }


    /**
     * Same notify shape with type close. goBack sends it once while IsGoBackFlag is set.
     */
    private void closeFloatLayer() {
        ChoiceVehicleBean bean = new ChoiceVehicleBean();
        bean.setType("close");
        bean.setMessage("");
        Gson gson = new Gson();
        String str = "window.eventBus.notify(" + gson.toJson(bean) + ");";
        Utils.log("close===========" + str, 101);
        mWebserviceView.evaluateJavascript(str, null);
    }


    private void goBack() {
        // A goBackTag event with its flag set makes the next back press close the page's layer
        // instead of navigating. The flag is cleared, so the press after that navigates again.
        if (IsGoBackFlag) {
            closeFloatLayer();
            IsGoBackFlag = false;
        } else {
            String url = mWebserviceView.getUrl();
            if (mWebserviceView != null && url != null) {
                // A url containing introduce.jpg always finishes the screen, even when there is
                // history behind it.
                if (url.contains("introduce.jpg")) {
                    finish();
                } else {//其他页面
                    if (mWebserviceView.canGoBack()) {//进行判断,如果为true,说明webView可以返回上个界面
                        // Tested in order, first match wins: refuelingSuccess.html steps back two
                        // entries, refuelCardRecharge.html finishes, rechargeSuccess.html steps
                        // back three entries, and a url ending in listDetails.html finishes.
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
                                mWebserviceView.goBack();
                            }

                        } else {
                            mWebserviceView.goBack(); // 后退
                        }
                    } else {
                        // With no history left, back finishes the screen.
                        finish();
                    }
                }

            } else {
                finish();
            }
        }

    }


    //======================================================================================
    //======================================================================================
    //======================================================================================
    //======================================================================================
    //======================================================================================
    //======================================================================================

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Utils.log("should url=========" + url, 101);

            if (url.startsWith("weixin://")) { //加载的url是微信url
                if (mWXPayUtills.isInstallWx()) {//判断用户是否安装微信
                    // flag is set only when the app for the scheme is installed and the intent is
                    // started. Without it a toast is shown and the link is still consumed.
                    flag = true;
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else {
                    ToastUtils.show(NowLanguage.getLanguageString("a_webview_tips"));
                }
                return true;//返回true
            } else if (url.contains("alipays://platformapi")) {   //加载的url是支付宝支付的url
                // The WebView steps back one entry before the payment link goes to the system. If
                // no activity can take the intent, only a toast follows.
                mWebserviceView.goBack();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);//action与data是一组的
                intent.setData(Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Without an app for the payment link, a toast says so, as the wechat branch does.
                    ToastUtils.show(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips57"));
                }
                return true;//返回true
               } else if (url.startsWith("tel:")) { //拨打电话
                // The call waits for the CALL_PHONE grant; permissionListener dials phoneStr.
                phoneStr = url;
                requestPermiss();
                return true;
            } else if (loadUrl.contains("chargingPostList") || loadUrl.contains("penaltyDecisionNumer") || loadUrl.contains("xiaoju") || loadUrl.contains("OAuth")) {
                // Decided by loadUrl, the url this screen opened with or its token version, not by
                // the link being followed. On matching pages the WebView loads links itself with
                // no extra header.
                return super.shouldOverrideUrlLoading(view, url);

            } else {
                // The header pair from JsObject is used only when both key and value are set;
                // otherwise a fixed Referer header is sent. Both paths call loadUrl on the view,
                // so the next navigation passes through this method again.
                if (jsObject.getKey() != null && jsObject.getValue() != null) {
                    Map extraHeaders = new HashMap();
                    //构造一个 map key 可以填写referer
                    extraHeaders.put(jsObject.getKey(), jsObject.getValue());
                    //加载网页 url 添加 map
                    view.loadUrl(url, extraHeaders);
                } else {
                    Map extraHeaders = new HashMap();
                    //构造一个 map key 可以填写referer
                    extraHeaders.put("Referer", "https://charge.vendor.example");
                    //加载网页 url 添加 map
                    view.loadUrl(url, extraHeaders);
                }
                return true;
            }
        }
    }

    /**
     * Asks for CALL_PHONE under PERMISSION_PHONE, and permissionListener gets the result. The
     * rationale dialog shows only while the permission is still missing.
     */
    private void requestPermiss() {
        AndPermission.with(this)
                .permission("android.permission.CALL_PHONE")
                .requestCode(PERMISSION_PHONE)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int i, Rationale rationale) {
                        if (!hasPermiss()) {

                            //拒绝授权,再次请求权限,请自行弹出对话框
                            AndPermission.rationaleDialog(ReadEssayWebview1.this, rationale).show();
                        }
                    }

                })
                .start();
    }

    /**
     * One listener serves all four AndPermission request codes. onSucceed checks the real
     * permission again before acting and falls back to the settings dialog. The action after a
     * camera or storage grant depends on type, so type must be set before the request starts.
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
                case PERMISSION_CAMERA://=====扫一扫权限===
                    if (hasCameraPermiss()) {
                        // type 5 opens the scanner and type 6 offers recording or picking a video.
                        // Any other type does nothing after the camera grant.
                        if (type == 5) {
                            doScan();
                        } else if (type == 6) {
                            uploadVideo();
                        }
                    } else {
                        showDialog1();
                    }
                    break;
                case PERMISSION_STORAGE://=====存储权限===
                    if (hasStoragePermiss()) {
                        // type 1 downloads the URL in content and type 2 decodes the base64 in
                        // content. Other values do nothing.
                        if (type == 1) {
                            downloadPic(content);
                        } else if (type == 2) {
                            savePicFormBase64();
                        }
                    } else {
                        showDialog2();
                    }
                    break;

                case PERMISSION_LOCATION://定位

                    // Errors from the location lookup are printed and swallowed, so they never
                    // propagate out of the callback.
                    try {
                        Utils.getInstance().doLocation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

            }
        }

        @Override
        public void onFailed(int requestCode, List<String> deniedPermissions) {
            // After a denial, phone, camera and storage show their settings dialog only if the
            // permission is still missing. A location denial only shows a toast.
            switch (requestCode) {
                case PERMISSION_PHONE:
                    if (!hasPermiss()) {
                        showDialog();
                    }
                    break;

                case PERMISSION_CAMERA://=====扫一扫权限===
                    if (!hasCameraPermiss()) {
                        showDialog1();
                    }
                    break;
                case PERMISSION_STORAGE://=====存储权限===
                    if (!hasStoragePermiss()) {
                        showDialog2();
                    }
                    break;
                case PERMISSION_LOCATION://定位权限====================================================
                    ToastUtils.show(NowLanguage.getLanguageString("a_webview_tip10"));
                    break;
            }
        }
    };

    private boolean hasPermiss() {
        if (AndPermission.hasPermission(this, "android.permission.CALL_PHONE")) {
            return true;
        }
        return false;
    }

    /**
     * Requires camera and storage together, the same pair requestCamera asks for.
     */
    private boolean hasCameraPermiss() {
        if (AndPermission.hasPermission(this, Permission.CAMERA) && AndPermission.hasPermission(this, Permission.STORAGE)) {
            return true;
        }
        return false;
    }

    private boolean hasStoragePermiss() {
        if (AndPermission.hasPermission(this, Permission.STORAGE)) {
            return true;
        }
        return false;
    }

    /**
     * Each of the three dialogs fills the shared localized template with the name of the missing
     * permission, and is opened under that permission's request code.
     */
    private void showDialog() {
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
     * Passes the tel: URI to the system as an ACTION_VIEW intent.
     */
    private void call(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Downloads url on a new thread and reports back only through handler: what 2 on success, or
     * what 3 with a localized prefix plus the exception message on any failure. Both cases dismiss
     * the loading shown here.
     */
    private void downloadPic(final String url) {
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A new client for each download, with 10 second connect and read timeouts
                    // (10000 ms).
                    OkHttpClient okHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(10000, TimeUnit.MILLISECONDS)
                            .readTimeout(10000, TimeUnit.MILLISECONDS)
                            .build();
                    Request request = new Request.Builder()
                            .url(url)
                            .build();
                    Response response = okHttpClient.newCall(request).execute();
                    File file;
                    try {
                        InputStream inputStream = response.body().byteStream();//得到图片的流
                        String absolutePath = getExternalCacheDir().getAbsolutePath();
                        // The cache file name is fixed, so each download overwrites the previous
                        // cached copy. FileOutputStream truncates an existing file.
                        file = new File(absolutePath, NowLanguage.getLanguageString("a_webview_tip7") + ".png");
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        FileOutputStream fos = new FileOutputStream(file);
                        BufferedInputStream bis = new BufferedInputStream(inputStream);
                        byte[] b = new byte[1024];
                        int len;
                        try {
                            while ((len = bis.read(b)) != -1) {
                                fos.write(b, 0, len);
                            }
                            fos.flush();
                        } finally {
                            // The streams close in the inner finally and the response in the outer
                            // one, so both are released even when the copy fails.
                            fos.close();
                            bis.close();
                            inputStream.close();
                        }
                    } finally {
                        response.close();
                    }
                    //--------------------
                    UriPathInfo info = PBitmapUtils.copyFileToDCIM(ReadEssayWebview1.this, file.getAbsolutePath(), NowLanguage.getLanguageString("a_webview_tip7"), MimeType.PNG);
                    // The cached file is copied into the DCIM gallery folder, and the media
                    // scanner is told about the copy's path so it shows in gallery apps.
                    PSingleMediaScanner.refresh(ReadEssayWebview1.this, info.absolutePath, null);
                    //----------
                    handler.sendEmptyMessage(2);
                } catch (Exception e) {
                    e.printStackTrace();
                    handler.obtainMessage(3, NowLanguage.getLanguageString("a_webview_tip6") + e.getMessage()).sendToTarget();
                }
            }
        }).start();
    }

    /**
     * Built without a Looper argument while the activity is constructed on the main thread, so
     * messages sent from download threads are handled on the main thread. what 1 carries a JSON
     * string for the page's video message, 2 means saved, and 3 carries text to toast. Each case
     * first dismisses the loading indicator.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1://视频
                    dismiss();
                    String json = (String) msg.obj;
                    provideVideo(json);
                    break;
                case 2://保存成功
                    dismiss();
                    ToastUtils.show(NowLanguage.getLanguageString("a_webview_save_suc"));
                    break;
                case 3://提示信息
                    dismiss();
                    String data = (String) msg.obj;
                    ToastUtils.show(data);
                    break;
            }
            return false;
        }
    });

    //=============================================================================================
    //=============================================================================================
    //=============================================================================================
    //=============================================================================================
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCarConfig(CarConfigEvent event) {
        // The vehicle choice is read from preferences; nothing from the event itself is used.
        String brandname = PrefUtils.getSingleton().getString("brandName", "");
        String facname = PrefUtils.getSingleton().getString("factoryName", "");
        String modelname = PrefUtils.getSingleton().getString("versionName", "");
        String config = PrefUtils.getSingleton().getString("configName", "");

        // Joins brand, factory and version with "/", for example "A/B/C". A non-empty configName
        // adds a fourth part, giving "A/B/C/D". Missing preferences become empty segments, as in
        // "//".
        StringBuilder sb = new StringBuilder();
        sb.append(brandname);
        sb.append("/");
        sb.append(facname);
        sb.append("/");
        sb.append(modelname);

        if (!TextUtils.isEmpty(config)) {
            sb.append("/");
            sb.append(config);
        }

        ChoiceVehicleBean bean = new ChoiceVehicleBean();
        bean.setType("getBrand");
        bean.setMessage(sb.toString());
        Gson gson = new Gson();
        String str = "window.eventBus.notify(" + gson.toJson(bean) + ");";
        mWebserviceView.evaluateJavascript(str, null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(NavigationEvent event) {
        if ("locationTag".equals(event.getTag())) {
            Utils.log("webView 通知==========" + event.getLocation(), 101);
            // Only locationTag events are forwarded. The location text goes into the script as is,
            // not through Gson, so it must already be a valid JavaScript argument.
            String str = "window.eventBus.notify(" + event.getLocation() + ");";
            mWebserviceView.evaluateJavascript(str, null);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(CarNewListBean carBean) {
        if ("chooseCar".equals(carBean.getTag())) {
            ChoiceVehicleBean bean = new ChoiceVehicleBean();
            bean.setType("appointment");
            Gson gson = new Gson();
            // The car is serialized twice: first into a JSON string used as message, then again
            // inside the outer bean. The page therefore gets the car as an escaped string, not as
            // a nested object.
            bean.setMessage(gson.toJson(carBean));
            String str = "window.eventBus.notify(" + gson.toJson(bean) + ");";
            Utils.log("str==============" + str, 101);
            mWebserviceView.evaluateJavascript(str, null);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(BaseEvent event) {
        // Dispatches on the event tag, and tags not listed are ignored. A non-empty constant means
        // type 7 with camera and album both offered. An empty one means type 3 with the camera
        // only. Both end in luban's base64 upload.
        if ("UploadImageTag".equals(event.getTag())) {
            if (!TextUtils.isEmpty(event.getConstant())) {
                type = 7;
                chooseImage(false);
            } else {
                type = 3;
                chooseImage(true);
            }
        } else if ("ChooseImageTag".equals(event.getTag())) {
            // Type 4 makes luban upload the compressed file as multipart and send the returned URL
            // to the page.
            type = 4;
            chooseImage(false);
        } else if ("UploadVideoTag".equals(event.getTag())) {
            Utils.log("chooseFile===========" + event.isFlag(), 101);
            // Both video tags replace any earlier upload bean. The first keeps the page's token
            // from constant for getOssToken. The second leaves the token empty, so the model
            // fetches one itself.
            aliyunVideoUploadBean = new AliyunVideoUploadBean();
            aliyunVideoUploadBean.setHaveToken(true);
            aliyunVideoUploadBean.setToken(event.getConstant());
            type = 6;
            requestCamera();
        } else if ("UploadVideoNotokenTag".equals(event.getTag())) {
            Utils.log("chooseFileNotoken===========" + event.isFlag(), 101);
            aliyunVideoUploadBean = new AliyunVideoUploadBean();
            aliyunVideoUploadBean.setHaveToken(false);
            aliyunVideoUploadBean.setToken("");
            type = 6;
            requestCamera();
        } else if ("setAppTitleTag".equals(event.getTag())) {
            issetAppTitleed = true;
            Utils.log("当前的title设置3:" + TextEmptyUtils.isEmpty(event.getConstant()), 101);
            mTvTitle.setText(TextEmptyUtils.isEmpty(event.getConstant()));
            // A flagged event turns rightTv2 into the delete button and hides sharing. An
            // unflagged one hides rightTv2 and brings the forward button back according to
            // show_forword from the intent.
            if (event.isFlag()) {
                rightTv2.setText(NowLanguage.getLanguageString("a_message_index_delete"));
                rightTv2.setVisibility(View.VISIBLE);
                forword.setVisibility(View.GONE);
            } else {
                rightTv2.setVisibility(View.GONE);
                if (show_forword) {
                    forword.setVisibility(View.VISIBLE);
                } else {
                    forword.setVisibility(View.GONE);
                }
            }
        } else if ("goBackTag".equals(event.getTag())) {
            // Stores the flag goBack reads. A true value makes only the next back press close the
            // page's layer.
            IsGoBackFlag = event.isFlag();
        } else if ("backToAppTag".equals(event.getTag())) {
            finish();
        } else if ("goToWechatAppletTag".equals(event.getTag())) {
            // appletType 0 only shows a toast, 1 opens the helper page through getHuzhu, and 2
            // starts the key, phone and token chain that ends in goToWechatApplet (see loadData).
            // 4 opens the applet id in constant at the given path. Other values do nothing.
            int appletType = event.getType();
            if (appletType == 0) {
                ToastUtils.show(NowLanguage.getLanguageString("a_webview_tip1"));
            } else if (appletType == 1) {
                getHuzhu();
            } else if (appletType == 2) {
                getOrderKey(event.getConstant());
            } else if (appletType == 4) {
                String path = event.getH5ThirdPath();
                String id = event.getConstant();
                if (!mWXPayUtills.isInstallWx()) {
                    ToastUtils.show(NowLanguage.getLanguageString("a_webview_tips"));
                    return;
                }
                mWXPayUtills.goToWechatApplet(id, path);
            }
        } else if ("downloadPicTag".equals(event.getTag())) {
            // type and content must be set before the storage request, because permissionListener
            // reads both when the grant arrives.
            type = 1;
            content = event.getConstant();
            requestStoregePermiss();
        } else if ("scanCodeTag".equals(event.getTag())) {
            type = 5;
            requestCamera();
        } else if ("savePicFormBaseTag".equals(event.getTag())) {
            type = 2;
            content = event.getConstant();
            requestStoregePermiss();
        } else if ("getUserAuthTag".equals(event.getTag())) {
            // Without a token the login screen opens and nothing goes to the page. With one, the
            // token is sent only when JsObject.isAppPage accepts the current page.
            if (TextUtils.isEmpty(ConstantUrl.Token)) {
                startActivity(new Intent(this, NewLoginActivity.class));
                return;
            }
            if (!JsObject.isAppPage(mWebserviceView, loadUrl)) {
                return;
            }
            ChoiceVehicleBean bean = new ChoiceVehicleBean();
            bean.setType("token");
            Gson gson = new Gson();
            bean.setMessage(ConstantUrl.Token);
            String str = "window.eventBus.notify(" + gson.toJson(bean) + ");";
            mWebserviceView.evaluateJavascript(str, null);
        } else if ("getStoreToken".equals(event.getTag()) && JsObject.isAppPage(mWebserviceView, loadUrl)) {
            // Both conditions sit in the else-if, so getStoreToken on a page that isAppPage
            // rejects falls through to the remaining tags. None of them match, so nothing happens.
            NotifyBean bean = new NotifyBean();
            bean.setType("getStoreToken");
            NotifyBean.Message message = new NotifyBean.Message();
            message.setToken(ConstantUrl.newShopToken);
            message.setCookie("");
            bean.setMessage(message);
            Gson gson = new Gson();
            String str = "window.eventBus.notify(" + gson.toJson(bean) + ");";
            Utils.log("str==============getStoreToken", 101);
            mWebserviceView.evaluateJavascript(str, null);
        } else if ("GoVipFeaturePageTag".equals(event.getTag())) {
            // 1 opens the oil zone, and 2 opens the shop address with its "/api/" segment removed.
            // 3 asks for a market URL, which loadData opens as request 18. Any other value opens
            // online appointments.
            int pageType = event.getType();
            if (pageType == 1) {
                Reveal.getReveal().startOilZoneActivity();
            } else if (pageType == 2) {
                String url = "http://shop.vendor.example/api/".replace("/api/", "");
                Reveal.getReveal().startWebActivity(url, "");
            } else if (pageType == 3) {
                getRightMarket();
            } else {
                Reveal.getReveal().startAppointmentOnline();
            }
        } else if ("goHelperController".equals(event.getTag())) {
            getHuzhu();
        } else if ("getICBUserID".equals(event.getTag())) {
            UserBeans.DataBean dataBean = UserBeansUtils.getInstance().getDataBean(this);
            ChoiceVehicleBean bean = new ChoiceVehicleBean();
            bean.setType("id");
            // Sends the stored user's id, or an empty string when no user is stored.
            bean.setMessage(dataBean == null ? "" : TextEmptyUtils.isEmpty(dataBean.getId()));
            Gson gson = new Gson();
            String str = "window.eventBus.notify(" + gson.toJson(bean) + ");";
            Utils.log("getICBUserID===========" + str, 101);
            mWebserviceView.evaluateJavascript(str, null);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(ChargeOrderEvent event) {
        // Only chargeOrderTag events apply. The code from the event is appended to the user agent
        // before the url loads.
        if ("chargeOrderTag".equals(event.getTag())) {
            setUserAgent(event.getUrl(), event.getCode());
        }
    }


    private void goToWechatApplet(String str) {
        // Shared by the token chain's last step in loadData. The applet opens only when its app is
        // installed; otherwise a toast is shown.
        if (!mWXPayUtills.isInstallWx()) {
            ToastUtils.show(NowLanguage.getLanguageString("a_webview_tips"));
            return;
        }
        mWXPayUtills.goToWechatApplet(str);
    }

    /**
     * Required by the JsObject listener; this screen does nothing for it.
     */
    @Override
    public void gotoWechat(String id, String url) {
    }


    //=============================================================================================
    //=============================================================================================
    //=============================================================================================

    //上传图片
    private void chooseImage(boolean take) {
        chooseImage1(take);
    }


    /**
     * The camera item is always added; the album item is added only when take is false. Both paths
     * pass the chosen path to luban.
     */
    private void chooseImage1(boolean take) {
        final MyActionSheetDialog dialog = new MyActionSheetDialog(ReadEssayWebview1.this);
        dialog.builder();
        dialog.setCancelable(true);
        dialog.addSheetItem(NowLanguage.getLanguageString("a_base_request_camera"), MyActionSheetDialog.SheetItemColor.Blue, new MyActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                startCamera();
            }
        });
        if (!take) {
            dialog.addSheetItem(NowLanguage.getLanguageString("a_sy_index_scan_photo"), MyActionSheetDialog.SheetItemColor.Blue, new MyActionSheetDialog.OnSheetItemClickListener() {
                @Override
                public void onClick(int which) {
                    startAlbum();
                }
            });
        }

        dialog.show();

    }

    /**
     * Request code for the camera permission that startCamera's picker asks for;
     * onRequestPermissionsResult retries startCamera under it.
     */
    private static final int REQ_CAMERA = 1431;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked, since each of these requests asks for the camera
        // alone. A grant retries the capture that needed it; a denial shows the picker's settings
        // dialog. Every code still reaches super afterwards.
        if (requestCode == REQ_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
                //用户允许权限，再次触发拍照
                startCamera();
            } else {
                //用户拒绝权限
                PPermissionUtils.create(this).showSetPermissionDialog(getString(R.string.picker_str_camera_permission));
            }
        } else if (requestCode == REQ_CAMERA_takevideo) {
            if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
                //用户允许权限，再次触发录像
                takeVideo();
            } else {
                //用户拒绝权限
                PPermissionUtils.create(this).showSetPermissionDialog(getString(R.string.picker_str_camera_permission));
            }
        }


        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    private void startCamera() {
        // The current time in milliseconds names each photo, so every capture gets a new file
        // name. Only the first returned item goes on to luban.
        ImagePicker.takePhoto(this, System.currentTimeMillis() + "", true, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                if (items != null && items.size() > 0) {
                    String img = items.get(0).getPath();//相对路径
                    luban(img);
                }
            }
        }, new TakePhotoListener() {
            @Override
            public void requestCamera() {
                // Below Android M permissions are granted at install, so nothing is requested
                // there.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA
                    }, REQ_CAMERA);
                }
            }
        });
    }

    private void startAlbum() {
        // Picks one image with GIFs excluded and the camera tile hidden. The path goes to luban
        // like a captured photo.
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(1)              //最大选择数量
                .setColumnCount(4)          //列数
                .mimeTypes(MimeType.ofImage())//设置开启的资源类型
                .filterMimeTypes(MimeType.GIF)//过滤掉GIF这个资源类型
                .showCamera(false)           //不显示拍照
                .setPreview(true)
                .setPreviewVideo(true)
                .setVideoSinglePick(true)                              //视频、图片混合模式时，配置视频单独选取还是和图片一起多选
                .setSinglePickImageOrVideoType(true)                    //配置同种模式下(图片和视频格式的切换) 是否单独模式选取
                .setSinglePickWithAutoComplete(false)
                .setOriginal(false)                                     //原图相关
                .setDefaultOriginal(false)
                .setSelectMode(0)  //选取模式
                .setMaxVideoDuration(1200000)                  //最大视频时长
                .setMinVideoDuration(60000)                    //最小视频时长
                .setLastImageList(null)                     //设置上次选中的图片集合
                .setShieldList(null)
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        if (items != null && items.size() > 0) {
                            String img = items.get(0).getPath();//相对路径
                            luban(img);

                        }
                    }
                });
    }

    private void uploadVideo() {

        // Offers recording or picking. Both store videoPath and call getOssToken, whose reply as
        // request 5 reaches uploadVideo(OssTokenBean).
        final MyActionSheetDialog dialog = new MyActionSheetDialog(this);
        dialog.builder()
                .setCancelable(true)
                .addSheetItem(NowLanguage.getLanguageString("a_base_request_camera"), MyActionSheetDialog.SheetItemColor.Blue, new MyActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        takeVideo();
                    }
                })
                .addSheetItem(NowLanguage.getLanguageString("a_sy_index_scan_photo"), MyActionSheetDialog.SheetItemColor.Blue, new MyActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        chooseVideo();
                    }
                }).show();


    }


    public void takeVideo() {
        // 10 * 60 * 1000L = 600000 ms caps recording at ten minutes, the same maximum chooseVideo
        // allows.
        ImagePicker.takeVideo(this, System.currentTimeMillis() + "", 10 * 60 * 1000L, true, new OnImagePickCompleteListener() {
            @Override
            public void onImagePickComplete(ArrayList<ImageItem> items) {
                if (items != null && items.size() > 0) {
                    videoPath = items.get(0).getPath();//相对路径
                    getOssToken();

                }
            }
        }, new TakeVideoListener() {
            @Override
            public void requestCamera() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA
                    }, REQ_CAMERA_takevideo);
                }
            }
        });
    }


    public void chooseVideo() {
        // Picks one video from 1 second (1000 ms) up to 10 minutes (600000 ms) long, then goes the
        // same token path as a recording.
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(1)              //最大选择数量
                .setColumnCount(4)          //列数
                .mimeTypes(MimeType.ofVideo())//设置开启的资源类型
                .showCamera(false)           //不显示拍照
                .setPreview(true)
                .setPreviewVideo(true)
                .setVideoSinglePick(true)                              //视频、图片混合模式时，配置视频单独选取还是和图片一起多选
                .setSinglePickImageOrVideoType(true)                    //配置同种模式下(图片和视频格式的切换) 是否单独模式选取
                .setSinglePickWithAutoComplete(false)
                .setOriginal(false)                                     //原图相关
                .setDefaultOriginal(false)
                .setSelectMode(0)  //选取模式
                .setMaxVideoDuration(10 * 60 * 1000L)                  //最大视频时长
                .setMinVideoDuration(1 * 1000L)                    //最小视频时长
                .setLastImageList(null)                     //设置上次选中的图片集合
                .setShieldList(null)
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        if (items != null && items.size() > 0) {
                            videoPath = items.get(0).getPath();//相对路径
                            getOssToken();

                        }
                    }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PERMISSION_CAMERA is the scanner's request code here, and the decoded text comes in the
        // codedContent extra. A cancelled scan or null data does nothing.
        if (requestCode == PERMISSION_CAMERA && resultCode == RESULT_OK) {
            if (data != null) {
                scanResult(data.getStringExtra("codedContent"));
            }
        } else {
            // Coming back under PERMISSION_LOCATION with location services now on restarts the
            // permission request; if they are still off, nothing happens.
            if (requestCode == PERMISSION_LOCATION && Utils.isLocServiceEnable(this)) {
                requestPermissionsLocation();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }


    private void luban(final String imgPath) {

        // Decodes the image only to check that it is a readable picture, and recycles the bitmap
        // in finally. A null decode or an OutOfMemoryError shows the invalid-file toast and stops
        // before compression.
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(imgPath);
            if (bitmap != null) {//过滤无效文件
            } else {
                ToastUtils.show(NowLanguage.getLanguageString("a_webview_tip2"));
                return;
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            ToastUtils.show(NowLanguage.getLanguageString("a_webview_tip2"));
            return;
        } finally {
            if (bitmap != null) {
                bitmap.recycle();
                System.gc();
            }
        }
        // The compressed file from ImageUtils.initZip goes out as multipart for type 4 and as
        // base64 otherwise. A compression failure does nothing.
        ImageUtils.initZip(imgPath, new IFileView() {
            @Override
            public void success(Object object) {
                File file = (File) object;
                if (type == 4) {
                    uploadImage(file.getAbsolutePath());
                } else {
                    String img = ImageUtils.bitmapToString(file.getAbsolutePath());//上传
                    // A null base64 string means nothing is uploaded.
                    if (img != null)
                        updatePicture(img);

                }
            }

            @Override
            public void fail(String s) {

            }
        });
    }


    private void updatePicture(String file) {
        // Uploads the base64 under the name base64path and sends the returned data string to the
        // page as an img message. The later subscribeOn(mainThread) runs doOnSubscribe on the main
        // thread so the HUD can appear. The first subscribeOn keeps the request on the io
        // scheduler, and bindToLifecycle ties the call to the activity lifecycle.
        RetrofitHelper.getFileApi()
                .updateHead("base64path", file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<ImageDB>bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        progressHUD.showWithStatus("上传中...");

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ImageDB>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(ImageDB imageDB) {
                        progressHUD.dismiss();
                        String data = imageDB.getData();
                        provideImage(data);//提供结果


                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The error text comes from ErrorUitls and the HUD is dismissed, so a
                        // failed upload leaves nothing on screen.
                        ToastUtils.show(ErrorUitls.getMessage(throwable));
                        progressHUD.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Shared by both image upload paths. The message is the data string from updatePicture or the
     * URL from the multipart upload.
     */
    private void provideImage(String data) {
        ChoiceVehicleBean bean = new ChoiceVehicleBean();
        bean.setType("img");
        bean.setMessage(data);
        Gson gson = new Gson();
        String str = "window.eventBus.notify(" + gson.toJson(bean) + ");";
        Utils.log("provideImage===========" + str, 101);
        mWebserviceView.evaluateJavascript(str, null);
    }


    /**
     * Same notify shape with type video. Reached through handler's what 1 case with the JSON
     * string in msg.obj.
     */
    private void provideVideo(String json) {
        ChoiceVehicleBean bean = new ChoiceVehicleBean();
        bean.setType("video");
        bean.setMessage(json);
        Gson gson = new Gson();
        String str = "window.eventBus.notify(" + gson.toJson(bean) + ");";
        Utils.log("provideImage===========" + str, 101);
        mWebserviceView.evaluateJavascript(str, null);
    }

    //   ========开启摄像头

    private void requestCamera() {
        // Asks for camera and storage together under PERMISSION_CAMERA. permissionListener then
        // acts on type 5 or 6.
        AndPermission.with(this)
                .permission(Permission.CAMERA, Permission.STORAGE)
                .requestCode(PERMISSION_CAMERA)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int i, Rationale rationale) {
                        if (!hasCameraPermiss()) {
                            AndPermission.rationaleDialog(ReadEssayWebview1.this, rationale).show();
                        }
                    }
                })
                .start();
    }

    /**
     * The result goes to permissionListener under PERMISSION_STORAGE, where type 1 downloads and
     * type 2 saves the base64 picture.
     */
    private void requestStoregePermiss() {
        AndPermission.with(this)
                .permission(Permission.STORAGE)
                .requestCode(PERMISSION_STORAGE)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int i, Rationale rationale) {
                        // The rationale dialog shows only while hasCameraPermiss is false, which
                        // also checks the camera permission.
                        if (!hasCameraPermiss()) {

                            //拒绝授权,再次请求权限,请自行弹出对话框
                            AndPermission.rationaleDialog(ReadEssayWebview1.this, rationale).show();
                        }
                    }

                })
                .start();
    }


    /**
     * Opens the zxing capture screen with no beep, vibration on, barcodes decoded and a framed,
     * not full-screen, scan area.
     */
    private void doScan() {
        Intent intent = new Intent(getApplicationContext(), CaptureActivity.class);

        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(false);//是否播放提示音
        config.setShake(true);//是否震动
        config.setDecodeBarCode(true);//是否扫描条形码
        config.setFullScreenScan(false);//是否全屏扫描
        intent.putExtra("zxingConfig", config);

        // The result comes back in onActivityResult under PERMISSION_CAMERA and goes to
        // scanResult.
        startActivityForResult(intent, PERMISSION_CAMERA);
    }

    /**
     * 设置UserAgent并加载url
     *
     * @param url
     * @param code
     */
    private void setUserAgent(String url, String code) {
        // Everything from the first "gokuaidian" onward is removed, so an earlier suffix starting
        // with that marker is replaced rather than stacked. For "UA gokuaidianX", name is "UA
        // gokuaidianX ", trimmed to "UA ", and then the code is appended. A user agent without the
        // marker only gets a space and the code added.
        WebSettings userAgent = mWebserviceView.getSettings();
        String name = userAgent.getUserAgentString() + " ";
        if (name.contains("gokuaidian")) {
            int i = name.indexOf("gokuaidian");
            String substring = name.substring(i);
            name = name.replace(substring, "");
        }
        String cookie = name + code;
        userAgent.setUserAgentString(cookie);
        mWebserviceView.loadUrl(url);
    }


    //开启定位权限
    private void requestPermissionsLocation() {
        // With location services off, opengps runs under PERMISSION_LOCATION, and onActivityResult
        // calls this method again once they are on. Otherwise the location permission is
        // requested, and permissionListener runs the lookup.
        if (!Utils.isLocServiceEnable(this)) {
            opengps(PERMISSION_LOCATION);
        } else {

            AndPermission.with(this)
                    .permission(Permission.LOCATION)
                    .requestCode(PERMISSION_LOCATION)
                    .callback(permissionListener)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int i, Rationale rationale) {
                            if (!AndPermission.hasPermission(ReadEssayWebview1.this,
                                    Permission.LOCATION)) {
                                //拒绝授权,再次请求权限,请自行弹出对话框

                                AndPermission.rationaleDialog(ReadEssayWebview1.this, rationale).show();
                            }
                        }

                    })
                    .start();
        }
    }

    //=============================================================================================
    //=============================================================================================
    //=============================================================================================

    private void getToken(GetThirdKeyBean bean1) {
        // Needs a stored user, since its shop id is read directly. The phone, key and secret come
        // from bean1, and the reply arrives as request 1.
        UserBeans.DataBean dataBean = UserBeansUtils.getInstance().getDataBean(ReadEssayWebview1.this);

        ThirdGetTokenBody body = new ThirdGetTokenBody();
        body.setOrgId(dataBean.getShopId());
        body.setPhone(bean1.getMobile());
        body.setAuthKey(bean1.getKey());
        body.setAuthSecret(bean1.getSecret());
        model.getToken(body, this, 1);
    }

    /**
     * The reply arrives as request 2, which loads the helper page with the token URL-encoded.
     */
    private void getHuzhu() {
        model.getHuZhu(this, this, 2);
    }


    /**
     * Sends the scanned code with fchToken. Request 3 in loadData loads the returned url with the
     * returned seq added to the user agent.
     */
    private void scanResult(String code) {
        showLoading();
        model.powerCharge(code, ConstantUrl.fchToken, this, 3);
    }

    private void uploadImage(String path) {
        showLoading();
        // The part after the last "/" names the file: "/a/b/c.jpg" gives "c.jpg". The file goes in
        // part "pics", and a text part "filename" carries the value "pics".
        String picName = path.substring(path.lastIndexOf("/") + 1);
        MediaType BINARY = MediaType.parse("application/octet-stream");
        RequestBody requestFile = RequestBody.create(BINARY, new File(path));
        MultipartBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("pics", picName, requestFile)
                .addFormDataPart("filename", "pics")
                .build();
        model.uploadImage(this, body, 4);
    }

    /**
     * 获取token
     */
    private void getOssToken() {//获取aliyunVideoUploadBean
        // Without an upload bean, meaning no video upload event came first, only a toast is shown.
        // The token path uses the page's token; the other asks the model for one.
        if (aliyunVideoUploadBean != null) {
            if (aliyunVideoUploadBean.isHaveToken()) {
                model.getOssToken(aliyunVideoUploadBean.getToken(), this, 5);
            } else {
                model.getMyOssToken(this, 5);
            }
        } else {
            ToastUtils.show(NowLanguage.getLanguageString("a_webview_tip3"));
        }

    }


    private void uploadVideo(OssTokenBean bean) {
        // The video path from the picker is attached to the token bean. handler is passed on; its
        // what 1 case dismisses the loading shown here and forwards a JSON string to the page.
        bean.setVideoPath(videoPath);
        showLoading();
        model.uploadVideo(this, handler, bean);
    }


    /**
     * The reply arrives as request 7 and starts the phone and token chain.
     */
    private void getOrderKey(String url) {
        model.getOrderKey(this, url, this, 7);
    }

    /**
     * The reply arrives as request 18, a URL that opens in a web activity.
     */
    public void getRightMarket() {
        model.getRightMarket(this, 18);
    }

    @Override
    public void setLoading() {

    }

    @Override
    public void loadData(Object result, int requestType) {
        // Dismisses loading first, then branches on the request number. Codes 7, 8 and 1 form a
        // chain: getOrderKey → getHuZhuPhone → getToken → goToWechatApplet. Unknown codes only
        // dismiss.
        dismiss();
        // Builds the applet parameter as
        // "<token>&orgid=<org>&channelId=<c>&channelAppId=<a>&uPhone=<p>"; the token has no key
        // before it.
        if (requestType == 1) {
            GetTokenBean bean = (GetTokenBean) result;
            StringBuilder sb = new StringBuilder();
            sb.append(bean.getUToken());
            sb.append("&orgid=");
            sb.append(bean.getUOrgId());
            sb.append("&channelId=");
            sb.append(bean.getUChannelId());
            sb.append("&channelAppId=");
            sb.append(bean.getUChannelAppId());
            sb.append("&uPhone=");
            sb.append(bean.getuPhone());
            Utils.log("sb==============orgid=" + bean.getUOrgId(), 101);
            goToWechatApplet(sb.toString());
        } else if (requestType == 2) {
            // The result is the token string, URL-encoded before it is appended to the helper
            // address and loaded in this WebView.
            String str = "https://helper.vendor.example/carhelper2/#/home?source=acb&token=" + URLEncoder.encode((String) result);
            mWebserviceView.loadUrl(str);
        } else if (requestType == 3) {
            PowerChargeBean bean = (PowerChargeBean) result;
            String url = bean.getUrl();
            // The charge reply's url loads with its seq appended to the user agent.
            setUserAgent(url, bean.getSeq());
        } else if (requestType == 4) {
            UploadBean bean = (UploadBean) result;
            String url = bean.getUrl();
            provideImage(url);//提供结果


        } else if (requestType == 5) {
            OssTokenBean bean = (OssTokenBean) result;
            uploadVideo(bean);
        } else if (requestType == 7) {
            GetThirdKeyBean bean = (GetThirdKeyBean) result;

            // The key bean from request 7 is passed on to get the phone number, as request 8.
            model.getHuZhuPhone(this, bean, this, 8);
        } else if (requestType == 8) {
            // Request 8's GetThirdKeyBean supplies mobile, key and secret to getToken, which
            // replies as request 1.
            getToken((GetThirdKeyBean) result);

        } else if (requestType == 18) {
            // The market URL from getRightMarket opens in a separate web activity.
            String result1 = (String) result;
            Reveal.getReveal().startWebActivity(result1, "");

        }
    }

    @Override
    public void hideLodaing() {

    }

    @Override
    public void errorData(String error) {
        // Any failed request dismisses loading and shows the error text as a toast.
        dismiss();
        ToastUtils.show(error);
    }


    /**
     * Asks for WRITE_EXTERNAL_STORAGE through RxPermissions. A grant saves the image. A plain
     * denial does nothing. A denial with "don't ask again" shows a toast pointing to settings.
     */
    private void getScreenShotPower(String base64) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        decoderBase64File(base64);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 拒绝但未勾选不再询问，不做处理
                    } else {
                        // 拒绝且不再询问，需要去设置中开启
                        ToastUtils.show(NowLanguage.getLanguageString("a_webview_tip4"));
                    }
                });
    }

    public void decoderBase64File(String base64Code) throws Exception {
        try {
            // The file name comes from the current time down to the second, so each save gets a
            // new name unless two happen within the same second.
            String facename = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(new Date());
            String path = getExternalCacheDir().getAbsolutePath();
            String filename = "screenshot_" + facename;
            String filepath = path + File.separator + filename + ".png";
            // Decodes the data after the comma. The long-press handler passes only strings that
            // start with the PNG data-URI prefix, so index 1 exists. Any failure on the way is
            // caught and shown as a toast, so nothing is thrown out of this method.
            byte[] buffer = Base64.decode(base64Code.split(",")[1], Base64.DEFAULT);
            FileOutputStream out = new FileOutputStream(filepath);
            out.write(buffer);
            out.close();
            //---------------
            UriPathInfo info = PBitmapUtils.copyFileToDCIM(ReadEssayWebview1.this, filepath, filename, MimeType.PNG);
            // Like downloadPic, the cached file is copied into DCIM and the media scanner is told
            // about the copy. The toast names the saved file.
            PSingleMediaScanner.refresh(ReadEssayWebview1.this, info.absolutePath, null);
            ToastUtils.show(NowLanguage.getLanguageString("a_webview_tip5") + filename + ".png");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(NowLanguage.getLanguageString("a_webview_tip6") + e.getMessage());
        }
    }


    private void savePicFormBase64() {
        Utils.log("content============" + content, 101);
        // content is stored without its data-URI prefix. Text without that prefix is decoded as it
        // stands.
        String s = content.replace("data:image/png;base64,", "");
        content = s;
        Bitmap bitmap = ImageUtils.stringToBitmap(s);
        // The bitmap is saved under a fixed localized name. A string that doesn't decode leaves
        // nothing saved and shows nothing.
        if (bitmap != null) {
            ImageUtils.saveImageToGallery(ReadEssayWebview1.this, NowLanguage.getLanguageString("a_my_nuochetie") + ".png", bitmap);
        }
    }


    /**
     * 转发
     */
    private void forwordDetail() {


        // Bottom sheet built from dialog_forword_detail. Each action dismisses the dialog before
        // it runs, and a tap outside cancels it.
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_forword_detail)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView tv_title = (TextView) holder.getView(R.id.forword_title);
                        TextView tv_forword_wechat_pyq = (TextView) holder.getView(R.id.forword_wechat_pyq);
                        TextView tv_forword_wechat_hy = (TextView) holder.getView(R.id.forword_wechat_hy);
                        TextView tv_forword_wechat_icb = (TextView) holder.getView(R.id.forword_wechat_icb);
                        TextView tv_forword_cancel = (TextView) holder.getView(R.id.forword_cancel);


                        tv_title.setText(NowLanguage.getLanguageString("a_dialog_forword_title"));
                        tv_forword_wechat_pyq.setText(NowLanguage.getLanguageString("a_dialog_forword_pengyouquan"));
                        tv_forword_wechat_hy.setText(NowLanguage.getLanguageString("a_dialog_forword_haoyou"));
                        tv_forword_wechat_icb.setText(NowLanguage.getLanguageString("a_dialog_forword_icb"));
                        tv_forword_cancel.setText(NowLanguage.getLanguageString("a_base_call_cancel"));

                        // forword_wechat shares with 1 and forword_wechat_session with 0;
                        // shareWxUrl receives that number.
                        holder.setOnClickListener(R.id.forword_wechat, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                shareWechat(1);
                            }
                        });
                        holder.setOnClickListener(R.id.forword_wechat_session, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                shareWechat(0);
                            }
                        });
                        holder.setOnClickListener(R.id.forword_im, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // The in-app share receives every share field from the intent,
                                // including external_link.
                                Reveal.getReveal().startSharePublishActivity(share_link, share_pic, share_title, share_type, share_id, external_link);
                            }
                        });
                        holder.setOnClickListener(R.id.forword_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(0)
                .setShowBottom(true)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }


    /**
     * 分享到微信
     */
    public void shareWechat(int type) {
        // The type parameter hides the type field here and is the 1 or 0 picked in the forward
        // dialog. Nothing is shared when the app is not installed.
        if (!mWXPayUtills.isInstallWx()) {
            ToastUtils.show(NowLanguage.getLanguageString("a_webview_tips"));
            return;
        }

        showLoading();

        Utils.log("分享到微信：logo是：" + share_pic + "    title:" + share_title + "    url:" + share_link, 101);
        // Loads share_pic as a bitmap for the thumbnail. The loading indicator is dismissed in
        // both callbacks before sharing.
        Glide.with(this)
                .asBitmap()
                .load(share_pic)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        dismiss();
                        Utils.log("分享到微信：logo加载成功", 101);
                        mWXPayUtills.shareWxUrl(share_link, share_title, resource, type);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        dismiss();
                        Utils.log("分享到微信：logo加载失败", 101);
                        // If the image can't be loaded, the link is still shared with a null
                        // thumbnail.
                        mWXPayUtills.shareWxUrl(share_link, share_title, null, type);
                    }
                });


    }


}
