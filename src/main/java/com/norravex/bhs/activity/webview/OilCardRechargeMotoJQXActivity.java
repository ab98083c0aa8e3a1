/*
 * Hosts a web page in an X5 view and bridges it to native features such as payment apps, phone
 * calls, scanning, media upload, saving images and files, location and sharing. On creation it
 * fetches a token for the signed-in user's mobile number and loads `share_link` with that token
 * appended. The page reaches the activity through one JsObject registered under three JavaScript
 * names, and the baseEvent overloads handle EventBus events by tag. Most of these handlers record
 * a `type` and a payload, ask for a permission, and then act on that `type` in the permission
 * callback. Answers go back to the page as `window.eventBus.notify(...)` calls carrying a
 * Gson-serialized bean. Network calls go through one HomeModel, whose results arrive in loadData
 * keyed by request code, and background downloads report to the UI through `handler`.
 */
package com.norravex.bhs.activity.webview;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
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
 * Implements IBaseView so HomeModel results reach loadData/errorData, and JsObject.OnJsListenner
 * so the bridge object can call back into gotoWechat, dolocation and toTuhu.
 */
public class OilCardRechargeMotoJQXActivity extends BaseActivity implements IBaseView, JsObject.OnJsListenner {

    @BindView(R.id.web_container)
    FrameLayout webContainer;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.forword)
    ImageView forword;

    /**
     * 进度条
     */
    @BindView(R.id.web_progressbar)
    ProgressBar mWebProgressbar;

    @BindView(R.id.text_message)
    TextView text_message;

    @BindView(R.id.rightTv2)
    TextView rightTv2;
    /**
     * Built in code by initWebView rather than bound from the layout, then added to
     * `webContainer`; onDestroy hands it to Utils.freeWebview.
     */
    X5WebView mWebserviceView;
    /**
     * One bridge instance serves all three JavaScript names; its getKey/getValue pair also
     * supplies the extra request header used in MyWebViewClient.
     */
    private JsObject jsObject;
    private WXPayUtills mWXPayUtills;
    private String loadUrl;
    /**
     * Set by a goBackTag event from the page; while true, the next back press sends a "close"
     * message to the page instead of navigating, and then resets the flag.
     */
    private boolean IsGoBackFlag;// 返回时先关闭浮层的标识
    /**
     * Holds the whole `tel:` URL from the page until the phone permission is granted, when call()
     * parses it as a URI.
     */
    private String phoneStr = "";
    /**
     * Selector shared between the event handlers and the later callbacks: 1 downloads an image, 2
     * saves base64 data, 3 downloads a file or takes a camera-only photo, 4 uploads a picked image
     * as multipart, 5 scans a code, 6 uploads video, 7 uploads a picked image as base64. Callbacks
     * read it when they run, so a newer event can change what an earlier pending request does.
     */
    private int type;
    /**
     * Built by the two video events; getOssToken chooses the token request from its isHaveToken
     * flag and shows a toast while it is null.
     */
    private AliyunVideoUploadBean aliyunVideoUploadBean;
    /**
     * Written when a video is recorded or picked, and read only after the OSS token arrives in
     * loadData code 5.
     */
    private String videoPath;
    /**
     * `content` holds the event payload (a URL to download or base64 image data); `fileType` is
     * used as the extension of a downloaded file.
     */
    private String content,fileType;
    private boolean flag = false;
    private boolean issetAppTitleed = false;//标识是否被接口设置过title
    /**
     * One model serves every request; each call passes a request code that loadData uses to choose
     * what happens next.
     */
    HomeModel model = new HomeModel();
    /**
     * 分享到好友
     * 分享到微信朋友圈
     * 分享到站内动态
     */
    private String share_link;
    /**
     * The share fields come from intent extras and are reset to "" when missing, so the string
     * work in getMotoJqxToken and the share calls do not meet null.
     */
    private String share_title;
    private String share_pic;
    private String external_link;
    /**
     * Default to 0 when the intent has no such extras, and are passed unchanged to the in-app
     * share screen.
     */
    private int share_type;
    private long share_id;
    /**
     * Defaults to true; setAppTitleTag also reads it to restore the share button after it leaves
     * edit mode.
     */
    private boolean show_forword;

    //图片h5网页相关
    public static final int REQ_CAMERA_takevideo = 9431;
    /**
     * Request codes for AndPermission. PERMISSION_CAMERA is reused as the scanner's activity
     * request code and PERMISSION_LOCATION as the location-settings request code, so
     * onActivityResult matches them too.
     */
    private static final int PERMISSION_PHONE = 1001;
    private static final int PERMISSION_CAMERA = 1002;
    private static final int PERMISSION_STORAGE = 1003;
    private static final int PERMISSION_LOCATION = 1005;


    /**
     * Created during field setup on the main thread, so background threads use it to reach the UI:
     * what 1 carries an uploaded video URL, 2 marks a saved image, 3 carries a message to show.
     * Each case first dismisses the loading dialog.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // This handler is passed to model.uploadVideo, and what 1 delivers the video URL that
            // is then given to the page.
            if (msg.what == 1) { //大视频上传
                dismiss();
                String videoUrl = (String) msg.obj;
                provideVideo(videoUrl);
            } else if (msg.what == 2) {
                // 保存图片
                dismiss();
                ToastUtils.show(NowLanguage.getLanguageString("a_webview_save_suc"));

            } else if (msg.what == 3) {
                dismiss();
                String msgStr = (String) msg.obj;

                ToastUtils.show(msgStr);
            }
            // Returning false lets the Handler's own handleMessage also run, which adds nothing
            // here.
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initWebView, which adds the web view to `webContainer`.
        setContentView(R.layout.activity_new_webview_motojqx);
        ButterKnife.bind(this);
        // Starts a stay-time statistics event; onEventEnd in onDestroy closes it with the same
        // arguments.
        StatService.onEventStart(this, "C16", "stay");
        mWXPayUtills = new WXPayUtills(this);
        // The intent URL fills only the label below and the URL checks; the page actually loaded
        // is the token URL set in getMotoJqxToken.
        loadUrl = getIntent().getStringExtra("url");
        initWebView();
        if (loadUrl != null) {
            // A value holding "http" hides the label; otherwise the label shows the text up to the
            // first '&', e.g. "abc&x=1" shows "abc", or the whole value when there is no '&'.
            if (loadUrl.contains("http")) {
                text_message.setVisibility(View.GONE);
            } else {
                text_message.setVisibility(View.VISIBLE);
                if (loadUrl.contains("&") && loadUrl.length() > 2) {
                    text_message.setText(loadUrl.substring(0, loadUrl.indexOf("&")) + "");
                } else {
                    text_message.setText(loadUrl + "");
                }

            }
        } else {
            // With no "url" extra the label shows the literal text "null".
            text_message.setVisibility(View.VISIBLE);
            text_message.setText("null");
        }

        // The delete button stays hidden until a setAppTitleTag event turns on edit mode.
        rightTv2.setVisibility(View.GONE);

        Utils.log("当前weburl ============" + loadUrl, 101);
        share_link = getIntent().getStringExtra("share_link");
        share_pic = getIntent().getStringExtra("share_pic");
        share_title = getIntent().getStringExtra("share_title");
        show_forword = getIntent().getBooleanExtra("show_forword", true);
        external_link = getIntent().getStringExtra("external_link");
        // getMotoJqxToken calls contains on share_link, so a missing extra must become "" first.
        if (null == share_link) {
            share_link = "";
        }

        if (null == share_pic) {
            share_pic = "";
        }

        if (null == share_title) {
            share_title = "";
        }
        share_type = getIntent().getIntExtra("share_type", 0);
        share_id = getIntent().getLongExtra("share_id", 0);


        // The share button is shown unless the intent passes show_forword=false.
        if (show_forword) {
            forword.setVisibility(View.VISIBLE);
        } else {
            forword.setVisibility(View.GONE);
        }

        Utils.log("当前的title设置1:" + TextEmptyUtils.isEmpty(share_title), 101);

        // Nothing is loaded into the web view until this request succeeds.
        getMotoJqxToken();

    }


    /**
     * 获取摩托车页面的token，拼接到分享地址后加载
     */
    private void getMotoJqxToken() {
        // With no stored user data the method does nothing: no loading dialog, no request and no
        // page.
        UserBeans.DataBean dataBean = UserBeansUtils.getInstance().getDataBean(this);
        if (dataBean != null) {
            String mobile = dataBean.getMobile();
            showLoading();
            // Uses its own IBaseView instead of `this`, so request code 4 here does not reach the
            // activity's loadData, where code 4 means an image upload result.
            model.getMotoJQXToken(mobile, new IBaseView() {
                @Override
                public void setLoading() {
                }

                @Override
                public void hideLodaing() {
                    dismiss();
                }

                @Override
                public void loadData(Object object, int requestCode) {
                    MotoJQXTokenBean.DataBean dataBean = (MotoJQXTokenBean.DataBean) object;

                    String lastUrl;
                    // Appends the token as a new query parameter or adds a query string, e.g.
                    // "page?a=1" becomes "page?a=1&token=T" and "page" becomes "page?token=T".
                    if (share_link.contains("?")) {
                        lastUrl = share_link + "&token=" + dataBean.getToken();
                    } else {
                        lastUrl = share_link + "?token=" + dataBean.getToken();
                    }
                    Utils.log("motowebview原地址：" + share_link, 101);

                    // loadUrl is replaced before loading, so the later URL checks in
                    // MyWebViewClient and isAppPage see the token URL.
                    if (mWebserviceView != null) {
                        loadUrl = lastUrl;
                        mWebserviceView.loadUrl(loadUrl);
                    }

                }

                @Override
                public void errorData(String msg) {
                    // A failed token request leaves the web view empty and only shows the error
                    // text.
                    dismiss();
                    ToastUtils.show(msg);
                }
            }, 4);
        }
    }


    @OnClick({R.id.rl_iv_function_left, R.id.closeIv, R.id.forword, R.id.rightTv2})
    public void OnClick(View view) {
        // Back and close buttons differ: back goes through goBack with its history rules, close
        // finishes at once.
        switch (view.getId()) {
            case R.id.rl_iv_function_left:
                goBack();
                break;
            case R.id.forword:// 分享按钮
                forwordDetail();
                break;

            case R.id.rightTv2:// 删除车辆
                // Deletes only when the label holds the localized delete text, which
                // setAppTitleTag writes in edit mode.
                if (rightTv2.getText().toString().contains(NowLanguage.getLanguageString("a_message_index_delete"))) {
                    deleteVehicle();
                }
                break;
            case R.id.closeIv:
                finish();
                break;
        }
    }

    @Override
    public void setLoading() {

    }

    @Override
    public void hideLodaing() {

    }

    @Override
    public void loadData(Object object, int requestCode) {
        // Every result closes the loading dialog before it is handled by code.
        dismiss();
        // Code 1 is the last step of the chain 7 → 8 → 1. It builds a string starting with the raw
        // token, e.g. "T&orgid=O&channelId=C&channelAppId=A&uPhone=P", and passes it to the
        // mini-program launch as its argument.
        if (requestCode == 1) {
            GetTokenBean bean = (GetTokenBean) object;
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
            goToWechatApplet(sb.toString());
        } else if (requestCode == 2) {
            String url = "https://helper.example/carhelper2/#/home?source=acb&token=" + URLEncoder.encode((String) object);
            mWebserviceView.loadUrl(url);
        } else if (requestCode == 3) {
            PowerChargeBean chargeBean = (PowerChargeBean) object;
            setUserAgent(chargeBean.getUrl(), chargeBean.getSeq());
        } else if (requestCode == 4) {
            UploadBean uploadBean = (UploadBean) object;
            provideImage(uploadBean.getUrl());
        } else if (requestCode == 5) {
            OssTokenBean tokenBean = (OssTokenBean) object;
            uploadVideo(tokenBean);
        } else if (requestCode == 7) {
            GetThirdKeyBean getThirdKeyBean = (GetThirdKeyBean) object;
            model.getHuZhuPhone(this, getThirdKeyBean, this, 8);
        } else if (requestCode == 8) {
            GetThirdKeyBean getThirdKeyBean = (GetThirdKeyBean) object;
            getToken(getThirdKeyBean);
        } else if (requestCode == 18) {
            String url = (String) object;
            Reveal.getReveal().startWebActivity(url, "");
        }

    }

    @Override
    public void errorData(String msg) {
        dismiss();
        ToastUtils.show(msg);
    }

    @Override
    public void gotoWechat(String code, String id) {

    }

    @Override
    public void dolocation() {
        // The page's location request goes through the location-service and permission checks
        // below.
        requestPermissionsLocation();
    }

    @Override
    public void toTuhu(String phone) {
        // A non-empty phone number is put on the clipboard first so it can be pasted in the opened
        // app or page.
        if (phone != null && !phone.equals("")) {
            CommonUtils.CopyClipboard(this, phone);
        }
        // Launches the installed app with the package checked here in a new task, or opens the
        // matching website when it is not installed.
        if (AppJumpUtil.isAppInstalled(this, "cn.TuHu.android")) {
            Intent launchIntent = getPackageManager().getLaunchIntentForPackage("cn.TuHu.android");
            if (launchIntent != null) {
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launchIntent);
            }
        } else {
            AppJumpUtil.OpenWebpage(this, "https://www.tuhu.cn/home/default");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so goBack alone decides between closing a float layer,
        // moving through history and finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        // Drops messages still queued from download or upload threads before the activity goes
        // away.
        handler.removeCallbacksAndMessages(null);
        StatService.onEventEnd(this, "C16", "stay");
        Utils.getInstance().freeWebview(mWebserviceView);
        super.onDestroy();
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        // The view is created with the activity as its context and needs `webContainer` to be
        // bound already.
        mWebserviceView = new X5WebView(this);
        webContainer.addView(mWebserviceView);
        jsObject = new JsObject(this, mWebserviceView);
        jsObject.setFragmentManager(getSupportFragmentManager());
        jsObject.setListener(this);
        // The same object is exposed under three names, so page scripts can reach it by any of
        // them.
        mWebserviceView.addJavascriptInterface(jsObject, "isAppWebView");
        mWebserviceView.addJavascriptInterface(jsObject, "czb");
        mWebserviceView.addJavascriptInterface(jsObject, "movingSticker");
        mWebserviceView.setWebViewClient(new MyWebViewClient());
        mWebserviceView.setWebChromeClient(new WebChromeClient() {

            // At 100 the progress bar is hidden; at any lower value it is shown and set to that
            // value.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                //根据加载进度显示或隐藏进度条
                if (newProgress == 100) {
                    // 网页加载完成
                    String title = view.getTitle();
                    mWebProgressbar.setVisibility(View.GONE);
                } else {
                    // 加载中
                    Log.d("CXB", "进度条的值" + newProgress);
                    mWebProgressbar.setVisibility(View.VISIBLE);
                    mWebProgressbar.setProgress(newProgress);

                }
            }
        });

        // 长按base64图片保存截图
        mWebserviceView.setOnLongClickListener(new View.OnLongClickListener() {
            // Handles long presses on images so PNG data URIs can be saved to the gallery.
            @Override
            public boolean onLongClick(View v) {
                final WebView.HitTestResult hitTestResult = mWebserviceView.getHitTestResult();

                // 如果是图片类型或者是带有图片链接的类型
                if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                        hitTestResult.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    String extra = hitTestResult.getExtra();
                    Utils.log("当前图片内容是：" + extra, 101);
                    // The prefix "data:image/png;base64," is 22 characters, so a length above 22
                    // means there is payload after it; other image kinds are not saved.
                    if (null != extra && extra.length() > 22 && extra.startsWith("data:image/png;base64,")) {
                        getScreenShotPower(extra);
                    }
                    // Any image hit consumes the long press, even when nothing is saved, so no
                    // other long-press handling follows.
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
        ChoiceVehicleBean choiceVehicleBean = new ChoiceVehicleBean();
        choiceVehicleBean.setType("deleteVehicle");
        choiceVehicleBean.setMessage("");
        Gson gson = new Gson();
        // The page receives the serialized bean through its window.eventBus.notify hook; the same
        // pattern is used for every native-to-page message here.
        String str = "window.eventBus.notify(" + gson.toJson(choiceVehicleBean) + ");";
        mWebserviceView.evaluateJavascript(str, null);
    }

    /**
     * 关闭浮动层
     */
    private void closeFloatLayer() {
        ChoiceVehicleBean choiceVehicleBean = new ChoiceVehicleBean();
        choiceVehicleBean.setType("close");
        choiceVehicleBean.setMessage("");
        Gson gson = new Gson();
        // Sends a "close" message so the page closes its own float layer; goBack uses this instead
        // of history navigation.
        String str = "window.eventBus.notify(" + gson.toJson(choiceVehicleBean) + ");";
        Utils.log("close===========" + str, 101);
        mWebserviceView.evaluateJavascript(str, null);
    }

    /**
     * Intercepts navigation: payment and phone schemes leave the web view, a few page families
     * keep default loading, and every other URL is reloaded with an extra header.
     */
    private class MyWebViewClient extends WebViewClient {
        /**
         * 是否拦截跳转
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Utils.log("should url=========" + url, 101);
            if (url.startsWith("weixin://")) { //微信跳转连接
                if (mWXPayUtills.isInstallWx()) {
                    // Records the jump so goBack can later skip the extra history entries left by
                    // the payment flow.
                    flag = true;
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);

                } else {
                    ToastUtils.show(NowLanguage.getLanguageString("a_webview_tips"));
                }
                return true;
            } else if (url.contains("alipays://platformapi")) {//支付宝跳转链接

                // The web view steps back first so it does not stay on the redirect page while the
                // payment app opens.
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
            } else if (url.startsWith("tel:")) {//拨打电话
                // The permission result decides whether the call happens; onSucceed calls
                // call(phoneStr).
                phoneStr = url;
                requestPermiss();
                return true;
            }
            // The choice depends on the page the activity was opened for (loadUrl), not on the
            // clicked URL; for these families the web view loads the link normally.
            if (loadUrl.contains("chargingPostList") || loadUrl.contains("penaltyDecisionNumer") || loadUrl.contains("xiaoju") || loadUrl.contains("OAuth")) {//特定单独作处理的配置
                return super.shouldOverrideUrlLoading(view, url);
            } else {//通用配置
                //加头
                if (null != jsObject.getKey() && null != jsObject.getValue()) {

                    // When the bridge holds a header key and value, every link is reloaded with
                    // that header; otherwise a fixed Referer header is sent.
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put(jsObject.getKey(), jsObject.getValue());
                    view.loadUrl(url, extraHeaders);


                } else {
                    Map<String, String> extraHeaders = new HashMap<String, String>();
                    extraHeaders.put("Referer", "https://web.example");
                    view.loadUrl(url, extraHeaders);
                }
                // Returning true tells the web view the load was already handled by the
                // view.loadUrl call above.
                return true;
            }

        }

    }

    /**
     * 返回键监听实现，返回上一级
     */
    private void goBack() {
        // A float layer opened by the page takes the first back press; history is only used once
        // the flag is clear.
        if (IsGoBackFlag) {
            closeFloatLayer();
            IsGoBackFlag = false;
        } else {

            String url = mWebserviceView.getUrl();
            if (mWebserviceView == null || url == null) {
                finish();
                return;
            }

            // An introduce.jpg URL closes the screen at once, whatever the history holds.
            if (url.contains("introduce.jpg")) {//点击返回直接关闭页面
                finish();
            } else if (mWebserviceView.canGoBack()) {// 后退按钮
                // After a refuel success page, back skips two entries, and after a recharge
                // success page, three, so the user does not return to the pages of the finished
                // payment.
                if (!TextUtils.isEmpty(url) && url.contains("refuelingSuccess.html")) {
                    mWebserviceView.goBackOrForward(-2);
                } else if (!TextUtils.isEmpty(url) && url.contains("refuelCardRecharge.html")) {
                    // On these pages back leaves the screen instead of going through web history.
                    finish();
                } else if (!TextUtils.isEmpty(url) && url.contains("rechargeSuccess.html")) {
                    mWebserviceView.goBackOrForward(-3);
                } else if (!TextUtils.isEmpty(url) && url.endsWith("listDetails.html")) {
                    finish();
                } else if (!TextUtils.isEmpty(url) && url.contains("")) {
                    // After a WeChat jump (flag set) back skips three entries once and clears the
                    // flag; otherwise it goes back one entry.
                    if (flag) {
                        mWebserviceView.goBackOrForward(-3);
                        flag = false;
                    } else {
                        mWebserviceView.goBack();
                    }
                } else {
                    mWebserviceView.goBack();
                }
            } else {
                // With no web history left, back finishes the activity.
                finish();
            }
        }

    }

    /**
     * 请求拨打电话权限
     */
    private void requestPermiss() {
        // Asks for CALL_PHONE; the result arrives in permissionListener under PERMISSION_PHONE.
        AndPermission.with(this)
                .permission("android.permission.CALL_PHONE")
                .requestCode(PERMISSION_PHONE)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        // The rationale dialog appears only while the permission is still missing.
                        if (hasPermiss()) {
                            return;
                        } else {
                            // 这里使用一个Dialog展示没有这些权限应用程序无法继续运行，询问用户是否授予。
                            // 当然，你也可以直接调用rationale.resume()，这样用户就看不到提示。
                            // 包含重新请求的逻辑
                            AndPermission.rationaleDialog(OilCardRechargeMotoJQXActivity.this, rationale).show();
                        }
                    }
                })
                .start();
    }

    /**
     * 判断拨打电话权限
     *
     * @return
     */
    private boolean hasPermiss() {
        // Requests and callbacks check this again, so a grant made in system settings is picked
        // up.
        return AndPermission.hasPermission(this, "android.permission.CALL_PHONE") ? true : false;
    }
    /**
     * 判断相机权限
     * @return
     */
    private boolean hasCameraPermiss() {
        // The camera flows also write files, so both camera and storage must be granted.
        return AndPermission.hasPermission(this, Permission.CAMERA) && AndPermission.hasPermission(this, Permission.STORAGE);
    }
    /**
     * 判断存储权限
     *
     * @return
     */
    private boolean hasStoragePermiss() {
        return AndPermission.hasPermission(this, Permission.STORAGE) ? true : false;
    }

    /**
     * Shared callback for every AndPermission request here; the request code selects the branch,
     * and the shared `type` field selects the action inside it.
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, List<String> grantedPermissions) {
            switch (requestCode) {
                case PERMISSION_PHONE: {
                    // Grant is checked again before acting; if it is still missing, the settings
                    // dialog is shown instead.
                    if (hasPermiss()) {
                        call(phoneStr);
                    } else {
                        showDialog();
                    }
                    break;
                }
                case PERMISSION_CAMERA:
                    if (hasCameraPermiss()) {
                        // Type 5 (scanCodeTag) opens the scanner and type 6 (video events) opens
                        // the record-or-pick sheet; other types do nothing here.
                        if (type == 5) {
                            doScan();
                        } else if (type == 6) {

                            uploadVideo();
                        }
                    } else {
                        showDialog1();
                    }
                    break;
                case PERMISSION_STORAGE:
                    if (hasStoragePermiss()) {
                        // Type 1 downloads the image at `content`, type 2 saves the base64 data in
                        // `content`, type 3 downloads `content` as a file with `fileType` as its
                        // extension.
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
                case PERMISSION_LOCATION: {
                    // Exceptions from starting the location lookup are caught so a failure does
                    // not crash the screen.
                    try {
                        Utils.getInstance().doLocation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
        }


        @Override
        public void onFailed(int requestCode, List<String> grantedPermissions) {
            switch (requestCode) {
                case PERMISSION_PHONE: {
                    // The settings dialog is shown only when the permission is really missing at
                    // this point.
                    if (!hasPermiss()) {
                        showDialog();
                    }
                    break;
                }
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
                case PERMISSION_LOCATION: {
                    // A denied location request only shows a toast; nothing is sent to the page.
                    ToastUtils.show(NowLanguage.getLanguageString("a_webview_tip10"));
                    break;
                }
            }
        }
    };

    private void showDialog() {
        // Each dialog fills the shared "request failed" message with the name of the denied
        // permission and carries that permission's request code.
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
     * 打电话
     */
    private void call(String uri) {
        // Opens the `tel:` URI with ACTION_VIEW, handing the number to the system's phone
        // handling.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    /**
     * 保存图片
     *
     * @param imgUrl
     */
    private void downloadPic(final String imgUrl) {
        // The download runs on a plain thread; its results reach the UI only through `handler`,
        // which also closes this loading dialog.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Connect and read each time out after 10000 ms, i.e. 10 seconds.
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(10000, TimeUnit.MILLISECONDS)
                            .readTimeout(10000, TimeUnit.MILLISECONDS)
                            .build();

                    Request request = new Request.Builder().url(imgUrl).build();

                    Response response = client.newCall(request).execute();
                    InputStream ins = response.body().byteStream();
                    String storePath = getExternalCacheDir().getAbsolutePath();
                    // The cache file has one fixed localized name, so each download overwrites the
                    // last one before it is copied.
                    File file = new File(storePath, NowLanguage.getLanguageString("a_webview_tip7") + ".png");
                    FileOutputStream fos = null;
                    try {
                        if (!file.exists())
                            file.createNewFile();
                        fos = new FileOutputStream(file);
                        BufferedInputStream bis = new BufferedInputStream(ins);
                        byte[] bytes = new byte[1024];
                        int len;
                        // Copies in 1024-byte chunks until read returns -1 at end of stream.
                        while ((len = bis.read(bytes)) != -1) {
                            fos.write(bytes, 0, len);
                        }
                        fos.flush();
                    } finally {
                        // The response body and the file stream are closed even when copying
                        // fails.
                        response.body().close();
                        if (fos != null) {
                            fos.close();
                        }
                    }


                    // Copies the cached PNG into the public gallery and asks the media scanner to
                    // index it so it shows up at once.
                    UriPathInfo info = PBitmapUtils.copyFileToDCIM(OilCardRechargeMotoJQXActivity.this, file.getAbsolutePath(), NowLanguage.getLanguageString("a_webview_tip7"), MimeType.PNG);
                    PSingleMediaScanner.refresh(OilCardRechargeMotoJQXActivity.this, info.absolutePath, null);
                    handler.sendEmptyMessage(2);
                } catch (IOException e) {
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = 3;
                    // An IOException from the request or the file work becomes a message-3 toast
                    // holding the exception text.
                    message.obj = NowLanguage.getLanguageString("a_webview_tip6") + e.getMessage();
                    handler.sendMessage(message);
                }
            }
        }).start();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCarConfig(CarConfigEvent event) {
        // Missing preference values read as "", so the slashes still appear between the parts.
        String brandName = PrefUtils.getSingleton().getString("brandName", "");
        String factoryName = PrefUtils.getSingleton().getString("factoryName", "");
        String versionName = PrefUtils.getSingleton().getString("versionName", "");
        String configName = PrefUtils.getSingleton().getString("configName", "");
        StringBuilder builder = new StringBuilder();
        builder.append(brandName + "/");
        builder.append(factoryName + "/");
        builder.append(versionName);
        //  判断是否为空
        if (!TextUtils.isEmpty(configName)) {
            builder.append("/");
            builder.append(configName);
        }

        ChoiceVehicleBean choiceVehicleBean = new ChoiceVehicleBean();
        choiceVehicleBean.setType("getBrand");
        choiceVehicleBean.setMessage(builder.toString());
        Gson gson = new Gson();
        String str = "window.eventBus.notify(" + gson.toJson(choiceVehicleBean) + ");";
        mWebserviceView.evaluateJavascript(str, null);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(NavigationEvent event) {
        if ("locationTag".equals(event.getTag())) {
            Utils.log("webView 通知==========" + event.getLocation(), 101);
            // The location text is put into the script unchanged, so it must already be a valid
            // JavaScript value such as a JSON object.
            String str = "window.eventBus.notify(" + event.getLocation() + ");";
            mWebserviceView.evaluateJavascript(str, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(CarNewListBean event) {
        if ("chooseCar".equals(event.getTag())) {
            ChoiceVehicleBean choiceVehicleBean = new ChoiceVehicleBean();
            choiceVehicleBean.setType("appointment");
            Gson gson = new Gson();
            // The car event is serialized to a JSON string and that string becomes the message, so
            // the page receives JSON nested inside a string field.
            choiceVehicleBean.setMessage(gson.toJson(event));
            String str = "window.eventBus.notify(" + gson.toJson(choiceVehicleBean) + ");";
            Utils.log("str==============" + str, 101);
            mWebserviceView.evaluateJavascript(str, null);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(BaseEvent event) {
        // With a constant the user can pick from camera or album (type 7); without one it is
        // camera only (type 3). Both reach luban, which sends them as base64 because the type is
        // not 4.
        if ("UploadImageTag".equals(event.getTag())) {
            if (!TextUtils.isEmpty(event.getConstant())) {
                type = 7;
                chooseImage(false);
            } else {
                type = 3;
                chooseImage(true);
            }

        } else if ("ChooseImageTag".equals(event.getTag())) {
            // Type 4 makes luban upload the compressed file as multipart instead of base64.
            type = 4;
            chooseImage(false);
        } else if ("UploadVideoTag".equals(event.getTag())) {
            Utils.log("chooseFile===========" + event.isFlag(), 101);
            // The event's constant is the upload token; type 6 routes the camera grant to the
            // record-or-pick sheet.
            AliyunVideoUploadBean bean = new AliyunVideoUploadBean();
            bean.setHaveToken(true);
            bean.setToken(event.getConstant());
            this.aliyunVideoUploadBean = bean;
            type = 6;
            requestCamera();
        } else if ("UploadVideoNotokenTag".equals(event.getTag())) {
            Utils.log("chooseFileNotoken===========" + event.isFlag(), 101);
            // Without a token, getOssToken later asks for the app's own OSS credentials.
            AliyunVideoUploadBean bean = new AliyunVideoUploadBean();
            bean.setHaveToken(false);
            bean.setToken("");
            this.aliyunVideoUploadBean = bean;
            type = 6;
            requestCamera();
        } else if ("setAppTitleTag".equals(event.getTag())) {
            issetAppTitleed = true;
            Utils.log("当前的title设置3:" + TextEmptyUtils.isEmpty(event.getConstant()), 101);
            // The title is set from the constant, passed through TextEmptyUtils.isEmpty as
            // elsewhere in this class.
            mTvTitle.setText(TextEmptyUtils.isEmpty(event.getConstant()));
            boolean isEdit = event.isFlag();
            // Edit mode shows the delete action and hides share; leaving it hides delete and
            // brings share back only if the intent allowed it.
            if (isEdit) {
                rightTv2.setText(NowLanguage.getLanguageString("a_message_index_delete"));
                rightTv2.setVisibility(View.VISIBLE);  //显示删除车辆按钮
                forword.setVisibility(View.GONE);
            } else {
                rightTv2.setVisibility(View.GONE);
                if (show_forword) forword.setVisibility(View.VISIBLE);
                else forword.setVisibility(View.GONE);
            }
        } else if ("goBackTag".equals(event.getTag())) {
            // The page reports whether it has a float layer open, so the next back press can close
            // it first.
            IsGoBackFlag = event.isFlag();
        } else if ("backToAppTag".equals(event.getTag())) {
            finish();
        } else if ("goToWechatAppletTag".equals(event.getTag())) {

            // This local `type` hides the field, so this branch leaves the shared selector
            // unchanged.
            int type = event.getType();

            // 0 shows a notice, 1 requests the helper token (code 2), 2 starts the order-key chain
            // (7 → 8 → 1), 4 opens the mini program directly with the given path; other values do
            // nothing.
            if (0 == type) {
                ToastUtils.show(NowLanguage.getLanguageString("a_webview_tip1"));
            } else if (1 == type) {
                getHuzhu();
            } else if (2 == type) {
                String partnerId = event.getConstant();
                getOrderKey(partnerId);
            } else if (4 == type) {
                String tenpay = event.getH5ThirdPath();

                String NewWechatId = event.getConstant();
                if (!mWXPayUtills.isInstallWx()) { //未安装微信
                    ToastUtils.show(NowLanguage.getLanguageString("a_webview_tips"));

                } else {
                    mWXPayUtills.goToWechatApplet(NewWechatId, tenpay);
                }
            }

        } else if ("downloadPicTag".equals(event.getTag())) {
            // Remembers the URL, then downloads it in onSucceed once storage is granted.
            type = 1;
            content = event.getConstant();
            requestStoregePermiss();
        } else if ("downloadPicFileTag".equals(event.getTag())) {
            // Type 3 here means a file download; the same value also marks a camera-only image
            // upload, so the latest event decides which one runs.
            type = 3;
            content = event.getConstant();
            fileType = event.getFileType();
            requestStoregePermiss();
        } else if ("scanCodeTag".equals(event.getTag())) {
            // Scanning needs camera and storage; onSucceed with type 5 opens the scanner.
            type = 5;
            requestCamera();

        } else if ("savePicFormBaseTag".equals(event.getTag())) {
            // The base64 data is kept in `content` and saved when storage is granted.
            type = 2;
            content = event.getConstant();
            requestStoregePermiss();
        } else if ("getUserAuthTag".equals(event.getTag())) {
            // Without a login token the login screen opens; with one, the token is sent only when
            // isAppPage accepts the current page.
            if (TextUtils.isEmpty(ConstantUrl.Token)) {
                Intent intent = new Intent(this, NewLoginActivity.class);
                startActivity(intent);
            } else if (JsObject.isAppPage(mWebserviceView, loadUrl)) {
                ChoiceVehicleBean choiceVehicleBean = new ChoiceVehicleBean();
                choiceVehicleBean.setType("token");
                Gson gson = new Gson();
                choiceVehicleBean.setMessage(ConstantUrl.Token);
                String str = "window.eventBus.notify(" + gson.toJson(choiceVehicleBean) + ");";
                mWebserviceView.evaluateJavascript(str, null);
            }
        } else if ("getStoreToken".equals(event.getTag()) && JsObject.isAppPage(mWebserviceView, loadUrl)) {
            // Sends the store token with an empty cookie, again only to pages accepted by
            // isAppPage.
            NotifyBean bean = new NotifyBean();
            bean.setType("getStoreToken");
            NotifyBean.Message message = new NotifyBean.Message();
            message.setToken(ConstantUrl.newShopToken);
            message.setCookie("");
            bean.setMessage(message);
            Gson gson = new Gson();
            String str = "window.eventBus.notify(" + gson.toJson(bean) + ");";
            mWebserviceView.evaluateJavascript(str, null);
        } else if ("GoVipFeaturePageTag".equals(event.getTag())) {
            // 1 opens the oil zone screen, 2 a web page, 3 asks for the market URL (code 18), and
            // any other value the online appointment screen.
            int type = event.getType();
            if (1 == type) {
                Reveal.getReveal().startOilZoneActivity();
            } else if (2 == type) {
                // The replace removes the "/api/" path, leaving just the host address to open.
                String url = "http://portal.example/api/".replace("/api/", "");
                Reveal.getReveal().startWebActivity(url, "");
            } else if (3 == type) {
                getRightMarket();
            } else {
                Reveal.getReveal().startAppointmentOnline();
            }
        } else if ("goHelperController".equals(event.getTag())) {
            // Same helper-token request as type 1 of goToWechatAppletTag, answered as loadData
            // code 2.
            getHuzhu();
        } else if ("getICBUserID".equals(event.getTag())) {
            UserBeans.DataBean dataBean = UserBeansUtils.getInstance().getDataBean(this);

            ChoiceVehicleBean bean = new ChoiceVehicleBean();
            bean.setType("id");
            // Sends "" when there is no stored user data.
            bean.setMessage(dataBean == null ? "" : TextEmptyUtils.isEmpty(dataBean.getId()));
            Gson gson = new Gson();
            String str = "window.eventBus.notify(" + gson.toJson(bean) + ");";
            Utils.log("getICBUserID===========" + str, 101);
            mWebserviceView.evaluateJavascript(str, null);

        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(ChargeOrderEvent event) {
        if ("chargeOrderTag".equals(event.getTag())) {
            // Charging orders reuse the scanner's path: the code goes into the user agent and the
            // URL is loaded.
            setUserAgent(event.getUrl(), event.getCode());
        }
    }


    private void goToWechatApplet(String partnerId) {
        // The mini program opens only when the WeChat client is installed; otherwise a toast
        // explains.
        if (!mWXPayUtills.isInstallWx()) { //未安装微信
            ToastUtils.show(NowLanguage.getLanguageString("a_webview_tips"));
        } else {
            mWXPayUtills.goToWechatApplet(partnerId);
        }
    }


    private void chooseImage(boolean onlyCamera) {
        // Forwards to chooseImage1, which builds the sheet.
        chooseImage1(onlyCamera);
    }

    private void chooseImage1(boolean onlyCamera) {
        // The camera item is always added; the album item only when onlyCamera is false.
        MyActionSheetDialog myActionSheetDialog = new MyActionSheetDialog(this);
        myActionSheetDialog.builder();
        myActionSheetDialog.setCancelable(true);
        myActionSheetDialog.addSheetItem(NowLanguage.getLanguageString("a_base_request_camera"),
                MyActionSheetDialog.SheetItemColor.Blue, new MyActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        startCamera();
                    }

                });
        if (!onlyCamera) {
            myActionSheetDialog.addSheetItem(NowLanguage.getLanguageString("a_sy_index_scan_photo"),
                    MyActionSheetDialog.SheetItemColor.Blue, new MyActionSheetDialog.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int which) {
                            startAlbum();
                        }
                    });
        }


        myActionSheetDialog.show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // 1431 is the code startCamera's permission request uses; a grant retries the photo and a
        // denial shows the picker's settings dialog.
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
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    private void startCamera() {
        // The current time in milliseconds names the photo; the first returned item goes through
        // luban for checking and compression.
        ImagePicker.takePhoto(this, System.currentTimeMillis() + "", true,
                new OnImagePickCompleteListener() {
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
                        // Below Android M no runtime request is made, as camera access is granted
                        // at install time there.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            requestPermissions(new String[]{Manifest.permission.CAMERA}
                                    , 1431);
                        }
                    }
                });
    }

    private void startAlbum() {
        // Single-image album pick with GIFs filtered out; the picked path goes through luban like
        // a camera photo.
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(1)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofImage())
                .filterMimeTypes(MimeType.GIF)
                .showCamera(false)
                .setPreview(true)
                .setPreviewVideo(true)
                .setVideoSinglePick(true)
                .setSinglePickImageOrVideoType(true)
                .setSinglePickWithAutoComplete(false)
                .setOriginal(false)
                .setDefaultOriginal(false)
                .setSelectMode(0)
                .setMaxVideoDuration(1200 * 1000)
                .setMinVideoDuration(60 * 1000)
                .setLastImageList(null)
                .setShieldList(null)
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                        if (items != null && items.size() > 0) {
                            String path = items.get(0).getPath();
                            luban(path);
                        }

                    }
                });
    }

    /**
     * Offers recording or picking a video; either ends in getOssToken once a path is set.
     */
    private void uploadVideo() {
        MyActionSheetDialog myActionSheetDialog = new MyActionSheetDialog(this);
        myActionSheetDialog.builder();
        myActionSheetDialog.setCancelable(true);
        myActionSheetDialog.addSheetItem(NowLanguage.getLanguageString("a_base_request_camera"),
                MyActionSheetDialog.SheetItemColor.Blue, new MyActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        takeVideo();

                    }

                })
                .addSheetItem(NowLanguage.getLanguageString("a_sy_index_scan_photo"),
                        MyActionSheetDialog.SheetItemColor.Blue, new MyActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                chooseVideo();

                            }
                        })
                .show();
    }

    /**
     * 录视频
     */
    public void takeVideo() {
        // Recording is capped at 10 * 60 * 1000 ms, i.e. ten minutes; the path is kept before the
        // OSS token is requested.
        ImagePicker.takeVideo(this, System.currentTimeMillis() + "", 10 * 60 * 1000, true,
                new OnImagePickCompleteListener() {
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

    /**
     * 从相册选择视频
     */
    public void chooseVideo() {
        // Album videos are limited to between 1000 ms and ten minutes, one video per pick.
        ImagePicker.withMulti(new WeChatPresenter())//指定presenter
                .setMaxCount(1)
                .setColumnCount(4)
                .mimeTypes(MimeType.ofVideo())
                .showCamera(false)
                .setPreview(true)
                .setPreviewVideo(true)
                .setVideoSinglePick(true)
                .setSinglePickImageOrVideoType(true)
                .setSinglePickWithAutoComplete(false)
                .setOriginal(false)
                .setDefaultOriginal(false)
                .setSelectMode(0)
                .setMaxVideoDuration(10 * 60 * 1000)
                .setMinVideoDuration(1000)
                .setLastImageList(null)
                .setShieldList(null)
                .pick(this, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> items) {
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

        // The scanner was started with PERMISSION_CAMERA as its request code and returns the
        // decoded text in "codedContent".
        if (requestCode == PERMISSION_CAMERA && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                String result = data.getStringExtra("codedContent");
                //拿到码之后
                scanResult(result);
            }
        } else if (requestCode == PERMISSION_LOCATION && Utils.isLocServiceEnable(this)) {
            // Returning from location settings with the service now on restarts the permission
            // check.
            requestPermissionsLocation();
        }
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Decoding the whole file first checks that it is a readable image; the bitmap is recycled at
     * once and only the path is compressed and sent.
     */
    private void luban(final String path) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(path);
            // A null bitmap means the file is not a decodable image, so a toast is shown and
            // nothing is uploaded.
            if (bitmap == null) {
                ToastUtils.show(NowLanguage.getLanguageString("a_webview_tip2"));
                return;
            }
        } catch (OutOfMemoryError memory) {
            memory.printStackTrace();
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
        ImageUtils.initZip(path, new IFileView() {
            @Override
            public void success(Object object) {
                File file = (File) object;
                // Type 4 uploads the compressed file as multipart; other types turn it into a
                // base64 string and post it through updatePicture.
                if (type == 4) {
                    uploadImage(file.getAbsolutePath());
                } else {
                    String path = ImageUtils.bitmapToString(file.getAbsolutePath());
                    if (null != path) {
                        updatePicture(path);
                    }
                }
            }

            @Override
            public void fail(String msg) {

            }
        });

    }

    /**
     * 上传了图片，然后向h5提供图片url
     *
     * @param image
     */
    private void provideImage(String image) {
        // Sends the uploaded image URL to the page as an "img" message.
        ChoiceVehicleBean choiceVehicleBean = new ChoiceVehicleBean();
        choiceVehicleBean.setType("img");
        choiceVehicleBean.setMessage(image);
        Gson gson = new Gson();
        String str = "window.eventBus.notify(" + gson.toJson(choiceVehicleBean) + ");";
        Utils.log("provideImage===========" + str, 101);
        mWebserviceView.evaluateJavascript(str, null);
    }


    /**
     * 上传了视频，然后向h5提供视频url
     *
     * @param image
     */
    private void provideVideo(String image) {
        // Sends the uploaded video URL as a "video" message; it comes from handler message 1.
        ChoiceVehicleBean choiceVehicleBean = new ChoiceVehicleBean();
        choiceVehicleBean.setType("video");
        choiceVehicleBean.setMessage(image);
        Gson gson = new Gson();
        String str = "window.eventBus.notify(" + gson.toJson(choiceVehicleBean) + ");";
        Utils.log("provideImage===========" + str, 101);
        mWebserviceView.evaluateJavascript(str, null);
    }


    /**
     * 请求照相权限
     */
    private void requestCamera() {
        // One request covers camera and storage; onSucceed then acts on type 5 or 6.
        AndPermission.with(this)
                .permission(Permission.CAMERA, Permission.STORAGE)
                .requestCode(PERMISSION_CAMERA)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        if (hasCameraPermiss()) {
                            return;
                        } else {
                            // 这里使用一个Dialog展示没有这些权限应用程序无法继续运行，询问用户是否授予。
                            // 当然，你也可以直接调用rationale.resume()，这样用户就看不到提示。
                            // 包含重新请求的逻辑
                            AndPermission.rationaleDialog(OilCardRechargeMotoJQXActivity.this, rationale).show();
                        }
                    }
                })
                .start();
    }


    /**
     * 请求外存权限
     */
    private void requestStoregePermiss() {
        // Storage grant leads onSucceed to act on types 1, 2 or 3.
        AndPermission.with(this)
                .permission(Permission.STORAGE)
                .requestCode(PERMISSION_STORAGE)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                        if (hasCameraPermiss()) {
                            return;
                        } else {
                            // 这里使用一个Dialog展示没有这些权限应用程序无法继续运行，询问用户是否授予。
                            // 当然，你也可以直接调用rationale.resume()，这样用户就看不到提示。
                            // 包含重新请求的逻辑
                            AndPermission.rationaleDialog(OilCardRechargeMotoJQXActivity.this, rationale).show();
                        }
                    }
                })
                .start();
    }


    /**
     * 扫一扫
     */
    private void doScan() {
        // The scanner result comes back to onActivityResult under PERMISSION_CAMERA.
        Intent intent = new Intent(getApplicationContext(), CaptureActivity.class);
        /*ZxingConfig是配置类
         *可以设置是否显示底部布局，闪光灯，相册，
         * 是否播放提示音  震动
         * 设置扫描框颜色等
         * */
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(false);//是否播放扫描声音
        config.setShake(true);//是否震动
        config.setDecodeBarCode(true);//是否扫描条形码
        config.setFullScreenScan(false);//是否全屏扫描  设为false则只会在扫描框中扫描
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, PERMISSION_CAMERA);
    }

    /**
     * 设置UserAgent
     *
     * @param url
     * @param code
     */
    private void setUserAgent(String url, String code) {
        // A space is added and any earlier text from "gokuaidian" onward is removed before the new
        // code is appended, e.g. "UA gokuaidianOLD" plus a space becomes "UA ", then "UA NEW".
        WebSettings webSettings = mWebserviceView.getSettings();
        String userAgent = webSettings.getUserAgentString() + " ";
        if (userAgent.contains("gokuaidian")) {
            userAgent = userAgent.replace(userAgent.substring(userAgent.indexOf("gokuaidian")), "");
        }
        userAgent += code;
        webSettings.setUserAgentString(userAgent);
        // The new user agent is set before the load, so this request already carries the code.
        mWebserviceView.loadUrl(url);
    }


    /**
     * 请求定位权限
     */
    private void requestPermissionsLocation() {

        //判断是否开启位置服务
        if (!Utils.isLocServiceEnable(this)) {//开启位置
            // With location services off, the settings screen opens under PERMISSION_LOCATION, and
            // onActivityResult repeats this check on return.
            opengps(PERMISSION_LOCATION);
        } else {//检测定位权限
            AndPermission.with(this)
                    .permission(Permission.LOCATION)
                    .requestCode(PERMISSION_LOCATION)
                    .callback(permissionListener)
                    .rationale(new RationaleListener() {
                        @Override
                        public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                            if (AndPermission.hasPermission(OilCardRechargeMotoJQXActivity.this, Permission.LOCATION)) {
                                return;
                            } else {
                                // 这里使用一个Dialog展示没有这些权限应用程序无法继续运行，询问用户是否授予。
                                // 当然，你也可以直接调用rationale.resume()，这样用户就看不到提示。
                                // 包含重新请求的逻辑
                                AndPermission.rationaleDialog(OilCardRechargeMotoJQXActivity.this, rationale).show();
                            }
                        }
                    })
                    .start();
        }
    }

    private void getToken(GetThirdKeyBean getThirdKeyBean) {
        UserBeans.DataBean dataBean = UserBeansUtils.getInstance().getDataBean(this);
        ThirdGetTokenBody body = new ThirdGetTokenBody();
        // The body joins the user's shop id with the phone, key and secret from the code-8 result;
        // the answer comes back as code 1.
        body.setOrgId(dataBean.getShopId());
        body.setPhone(getThirdKeyBean.getMobile());
        body.setAuthKey(getThirdKeyBean.getKey());
        body.setAuthSecret(getThirdKeyBean.getSecret());
        model.getToken(body, this, 1);
    }

    private void getHuzhu() {
        // The result is a token string handled as loadData code 2.
        model.getHuZhu(this, this, 2);
    }

    private void scanResult(String result) {
        showLoading();
        // The scanned text is sent with the stored charging token; the answer is code 3.
        model.powerCharge(result, ConstantUrl.fchToken, this, 3);
    }

    private void uploadImage(String path) {
        showLoading();
        // The file name is the text after the last '/', e.g. "/a/b/c.jpg" gives "c.jpg".
        String fileName = path.substring(path.lastIndexOf("/") + 1);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream")
                , new File(path));
        // The form carries the file under "pics" and a "filename" field set to "pics"; the result
        // returns as code 4.
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("pics", fileName, requestBody)
                .addFormDataPart("filename", "pics")
                .build();
        model.uploadImage(this, multipartBody, 4);
    }

    private void getOssToken() {
        if (aliyunVideoUploadBean != null) {
            if (aliyunVideoUploadBean.isHaveToken()) {
                // Both requests report as code 5, so loadData uploads the video the same way
                // whichever token source was used.
                model.getOssToken(aliyunVideoUploadBean.getToken(), this, 5);
            } else {
                model.getMyOssToken(this, 5);
            }
        } else {
            ToastUtils.show(NowLanguage.getLanguageString("a_webview_tip3"));
        }
    }

    private void uploadVideo(OssTokenBean ossTokenBean) {
        ossTokenBean.setVideoPath(videoPath);
        showLoading();
        // The handler goes to the model, which reports the finished video URL as message 1.
        model.uploadVideo(this, handler, ossTokenBean);
    }

    private void getOrderKey(String partnerId) {
        // First step of the 7 → 8 → 1 chain that ends in the mini-program launch.
        model.getOrderKey(this, partnerId, this, 7);
    }

    public void getRightMarket() {
        model.getRightMarket(this, 18);
    }

    private void getScreenShotPower(final String extra) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEach reports this one permission; a grant saves the image, a plain denial does
        // nothing, and a permanent denial shows a toast.
        rxPermissions
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {// 用户已经同意该权限
                        decoderBase64File(extra);
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                    } else {
                        // 用户拒绝了该权限，并且选中『不再询问』
                        ToastUtils.show(NowLanguage.getLanguageString("a_webview_tip4"));
                    }
                });
    }

    public void decoderBase64File(String base64Code) throws Exception {
        try {
            // The file name uses the current time as "yyyy_MM_dd_HH_mm_ss", so saves made in
            // different seconds get different names.
            String time = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(new Date());
            String storePath = getExternalCacheDir().getAbsolutePath();
            String fileName = ("screenshot_"
                    + time);
            String filePath = storePath + File.separator + fileName + ".png";

            // The text after the first comma is the base64 payload; the long-press check has
            // already made sure the data-URI prefix is there.
            byte[] decode = Base64.decode(base64Code.split(",")[1], Base64.DEFAULT);

            FileOutputStream file = new FileOutputStream(filePath);
            file.write(decode);
            file.close();
            // The cached file is copied to the gallery and scanned, and the toast shows the saved
            // name.
            UriPathInfo info = PBitmapUtils.copyFileToDCIM(this, filePath, fileName, MimeType.PNG);
            PSingleMediaScanner.refresh(this, info.absolutePath, null);

            ToastUtils.show(NowLanguage.getLanguageString("a_webview_tip5")
                    + fileName + ".png");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(NowLanguage.getLanguageString("a_webview_tip6") + e.getMessage());
        }
    }


    /**
     * 保存base64图片到相册
     */
    private void savePicFormBase64() {

        Utils.log("content============" + content,101);
        // Only the PNG data-URI prefix is stripped before decoding; a null bitmap saves nothing.
        content = content.replace("data:image/png;base64,", "");
        Bitmap bitmap = ImageUtils.stringToBitmap(content);
        if (null != bitmap) {
            ImageUtils.saveImageToGallery(this, NowLanguage.getLanguageString("a_my_nuochetie") + ".png", bitmap);
        }
    }


    /**
     * 保存文件
     *
     * @param imgUrl
     */
    private void downloadFile(final String imgUrl,final String fileType) {
        // Works like downloadPic but keeps the page-given extension and reports both outcomes as
        // message 3.
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient client = new OkHttpClient.Builder()
                            .connectTimeout(10000, TimeUnit.MILLISECONDS)
                            .readTimeout(10000, TimeUnit.MILLISECONDS)
                            .build();
                    Request request = new Request.Builder().url(imgUrl).build();
                    Response response = client.newCall(request).execute();
                    InputStream ins = response.body().byteStream();
                    String storePath = getExternalCacheDir().getAbsolutePath();
                    // The file has one fixed localized name plus `fileType`, e.g. extension "pdf"
                    // gives name + ".pdf".
                    File file = new File(storePath, NowLanguage.getLanguageString("a_webview_tip7") + "." + fileType);
                    FileOutputStream fos = null;
                    try {
                        if (!file.exists())
                            file.createNewFile();
                        fos = new FileOutputStream(file);
                        BufferedInputStream bis = new BufferedInputStream(ins);
                        byte[] bytes = new byte[1024];
                        int len;
                        while ((len = bis.read(bytes)) != -1) {
                            fos.write(bytes, 0, len);
                        }
                        fos.flush();
                    } finally {
                        response.body().close();
                        if (fos != null) {
                            fos.close();
                        }
                    }
                    String downFilePath = PBitmapUtils.copyFileToDCIM1(OilCardRechargeMotoJQXActivity.this,file.getAbsolutePath(),NowLanguage.getLanguageString("a_webview_tip7"),fileType);
                    // An empty path from the gallery copy means it failed; the toast then shows
                    // the cache path instead of the copied one.
                    if(downFilePath.equals("")){
                        Message message = new Message();
                        message.what = 3;
                        message.obj = NowLanguage.getLanguageString("a_webview_tip8") + file.getAbsolutePath();
                        handler.sendMessage(message);
                    }else {
                        Message message = new Message();
                        message.what = 3;
                        message.obj = NowLanguage.getLanguageString("a_webview_tip9") + downFilePath;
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

    private void updatePicture(String path) {
        // Posts the base64 image, then sends the returned URL to the page.
        RetrofitHelper.getFileApi()
                .updateHead("base64path", path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The progress HUD appears on subscribe and is dismissed in onNext or
                        // onError.
                        progressHUD.showWithStatus(NowLanguage.getLanguageString("a_moto_chat_send_up"));
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ImageDB>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ImageDB mBaseResponse) {
                        progressHUD.dismiss();
                        String url = mBaseResponse.getData();
                        provideImage(url);
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastUtils.show(ErrorUitls.getMessage(t));
                        progressHUD.dismiss();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * 分享弹框
     */
    private void forwordDetail() {
        // 底部弹框
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_forword_detail)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    protected void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        TextView title = holder.getView(R.id.forword_title);
                        TextView wechat = holder.getView(R.id.forword_wechat_pyq);
                        TextView wechat_hy = holder.getView(R.id.forword_wechat_hy);
                        TextView cancel_icb = holder.getView(R.id.forword_wechat_icb);
                        TextView cancel = holder.getView(R.id.forword_cancel);

                        title.setText(NowLanguage.getLanguageString("a_dialog_forword_title"));
                        wechat.setText(NowLanguage.getLanguageString("a_dialog_forword_pengyouquan"));
                        wechat_hy.setText(NowLanguage.getLanguageString("a_dialog_forword_haoyou"));
                        cancel_icb.setText(NowLanguage.getLanguageString("a_dialog_forword_icb"));
                        cancel.setText(NowLanguage.getLanguageString("a_base_call_cancel"));


                        //分享到微信朋友圈
                        holder.setOnClickListener(R.id.forword_wechat, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // Type 1 is passed for moments and 0 for friends; shareWechat
                                // hands the value on unchanged.
                                shareWechat(1);
                            }
                        });
                        //分享到微信 好友
                        holder.setOnClickListener(R.id.forword_wechat_session, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                shareWechat(0);
                            }
                        });
                        //分享到站内
                        holder.setOnClickListener(R.id.forword_im, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                // In-app sharing forwards all share fields from the intent to the
                                // publish screen.
                                Reveal.getReveal().startSharePublishActivity(share_link, share_pic, share_title, share_type, share_id, external_link);

                            }
                        });

                        //取消
                        holder.setOnClickListener(R.id.forword_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                    }
                })
                .setMargin(0).setShowBottom(true)
                .setOutCancel(true).
                show(getSupportFragmentManager());
    }

    /**
     * 分享到微信
     */
    public void shareWechat(final int type) {
        // Without the WeChat client a toast is shown and nothing is shared.
        if (!mWXPayUtills.isInstallWx()) { //未安装微信
            ToastUtils.show(NowLanguage.getLanguageString("a_webview_tips"));

        } else {
            showLoading();
            Utils.log("分享到微信：logo是：" + share_pic + "    title:" + share_title + "    url:" + share_link, 101);
            // The thumbnail is loaded as a bitmap and both Glide caches may be used, so a repeat
            // share can skip the download.
            Glide.with(this).asBitmap().load(share_pic)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // If the thumbnail fails to load, the link is still shared, without an
                            // image.
                            super.onLoadFailed(errorDrawable);
                            OilCardRechargeMotoJQXActivity.this.dismiss();
                            Utils.log("分享到微信：logo加载失败", 101);
                            mWXPayUtills.shareWxUrl(share_link, share_title, null, type);
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            OilCardRechargeMotoJQXActivity.this.dismiss();
                            Utils.log("分享到微信：logo加载成功", 101);
                            // The loaded bitmap becomes the share thumbnail.
                            mWXPayUtills.shareWxUrl(share_link, share_title, resource, type);
                        }
                    });

        }
    }


}
