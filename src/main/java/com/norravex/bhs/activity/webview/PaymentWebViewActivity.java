/*
 * Shows a payment page in a WebView built in code, and passes payment-app links and in-page
 * actions back to native screens. onCreate binds the views. initView then reads the url, title and
 * id extras, turns on JavaScript, and attaches one JsInterface under four names. On API 23 and up
 * it asks for storage permission through AndPermission; below that it loads the page at once. In
 * onFailed setUrl always runs, while onSucceed calls it only when storage is held and otherwise
 * shows the settings dialog. MyWebViewClient takes over every navigation, and the toolbar button
 * and the back key share one step-back-or-leave rule.
 */
package com.norravex.bhs.activity.webview;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.order.OrderInfoSecondActivity;
import com.norravex.bhs.activity.order.OrderListActivity;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.event.PaySuccessEvent;
import com.norravex.bhs.event.WebviewEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.TextEmptyUtils;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.util.WXPayUtills;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ButterKnife fills the annotated fields in onCreate; webView is not among them and stays null
 * until initView creates it.
 */
public class PaymentWebViewActivity extends BaseActivity {
    @BindView(R.id.iv_function_left)
    ImageView mIvFunctionLeft;
    @BindView(R.id.rl_iv_function_left)
    RelativeLayout mRlIvFunctionLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    WebView webView;
    @BindView(R.id.web_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.webContainer)
    FrameLayout webContainer;
    private WXPayUtills mWXPayUtills;
    private String url;
    private String myTitle;
    /**
     * Starts as the id extra, is overwritten when a custom-scheme link carries a query, and is
     * read by JsInterface.query.
     */
    private String id;
    /**
     * Serves as the request code both for the permission request and for the settings dialog,
     * while the listener compares against the literal 1001, so the two must stay equal.
     */
    private static final int PERMISSION_LOCATION = 1001;
    private PermissionListener permissionListener;

    {
        // Instance initializer, so the listener exists before onCreate can reach
        // requestPermissionsLocation.
        permissionListener = new PermissionListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                // The granted list is not inspected; storage is checked again directly before the
                // page is loaded.
                if (requestCode == 1001) {
                    if (AndPermission.hasPermission(PaymentWebViewActivity.this, Permission.STORAGE)) {
                        setUrl(url);
                        return;
                    }
                    // When storage is still missing here, the page is not loaded; only the
                    // settings dialog appears.
                    showLocDialog();
                }
            }

            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                if (requestCode == 1001) {
                    // The payment page loads without the permission too; the dialog only offers the
                    // settings.
                    setUrl(url);
                    if (AndPermission.hasPermission(PaymentWebViewActivity.this, Permission.STORAGE)) {
                        return;
                    }
                    showLocDialog();
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_webview);
        ButterKnife.bind(this);
        initView();
        initToolbar();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        // The url extra is required: setUrl calls startsWith on it, so a missing extra throws
        // NullPointerException.
        url = getIntent().getStringExtra("url");
        myTitle = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("id");
        mWXPayUtills = new WXPayUtills(PaymentWebViewActivity.this);
        mTvTitle.setText(myTitle);

        // The WebView gets the application context rather than the activity, and onDestroy hands
        // it to Utils.freeWebview.
        webView = new WebView(getApplicationContext());
        webContainer.addView(webView);
        WebSettings webSettings = webView.getSettings();
        // 如果访问的页面中有Javascript，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        // No cache, so every load of the payment page goes to the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // One bridge object is registered under four global names, so page scripts using any of
        // them call the same methods.
        JsInterface jsInterface = new JsInterface(this, webView);
        webView.addJavascriptInterface(jsInterface, "android");
        webView.addJavascriptInterface(jsInterface, "isAppWebView");
        webView.addJavascriptInterface(jsInterface, "czb");
        webView.addJavascriptInterface(jsInterface, "movingSticker");

        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // Grants geolocation to every origin and asks the engine to remember it, before
                // delegating to super.
                callback.invoke(origin, true, true);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        // Runtime permissions exist only from API 23; older devices hold install-time permissions,
        // so the page loads straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissionsLocation();
        } else {
            setUrl(url);
        }

    }

    public void setUrl(String url) {
        if (url.startsWith("newichebao://illegalpayments")) {
            webView.loadUrl("file:///android_asset/test.html");
            if (url.split("\\?").length >= 2) {
                String[] split = url.split("\\?")[1].split("=");
                if (split.length >= 2) {
                    id = split[1];
                }
            }
        } else {
            webView.loadUrl(url);
        }
    }

    public void initToolbar() {
        mIvFunctionLeft.setImageResource(R.mipmap.back_icon);
    }

    @Override
    @OnClick({R.id.rl_iv_function_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_iv_function_left:
                // Steps back through page history first. Only at the start of history does it post
                // WebviewEvent, open OrderListActivity and close this screen.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    EventBus.getDefault().post(new WebviewEvent());
                    startActivity(new Intent(PaymentWebViewActivity.this, OrderListActivity.class));
                    finish();
                }
                break;
        }
    }

    /**
     * 判断是否安装支付宝APP
     *
     * @return 是否安装支付宝客户端的标识。true:已安装,false:未安装
     */
    public boolean checkAliPayInstalled(Context context) {
        // Returns true when any installed activity resolves an ACTION_VIEW intent for the alipays
        // scheme.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        boolean flag = componentName != null;
        return flag;
    }

    /**
     * Returns true for every url, so the WebView never navigates on its own; each kept load is
     * started explicitly here.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // After launching or warning, this branch falls through to the http check, which
            // fails, and ends at the final return true.
            if (url.startsWith("weixin://")) {
                if (mWXPayUtills.isInstallWx()) {
                    //微信启动
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else {
                    createDialog(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips56"));
                }
            } else if (url.startsWith("alipays://")) {
                if (checkAliPayInstalled(PaymentWebViewActivity.this)) {
                    //支付宝启动
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else {
                    createDialog(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips57"));
                }
                // Returns early, so no alipays link ever reaches the WebView.
                return true;
            } else if (url.startsWith("newichebao://illegalpayments")) {
                // Unlike setUrl, this path loads index.html, reusing the same id extraction from
                // the query.
                webView.loadUrl("file:///android_asset/index.html");
                if (url.split("\\?").length >= 2) {
                    String[] split = url.split("\\?")[1].split("=");
                    if (split.length >= 2) {
                        id = split[1];
                    }
                }
            }
            // Cancels the original load and reissues http(s) links with an extra Referer header;
            // any other scheme not handled above is silently dropped.
            if (url.startsWith("http") || url.startsWith("https")) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", "https://cxycash.cx580.com");
                view.loadUrl(url, extraHeaders);
            }

            return true;
        }

    }

    /**
     * 错误提示
     *
     * @param mssage
     */
    public void createDialog(String mssage) {
        // A single confirm button just dismisses the dialog; nothing else follows.
        AlertDialog.Builder builder = new AlertDialog.Builder(PaymentWebViewActivity.this);
        builder.setMessage(mssage);
        builder.setPositiveButton(NowLanguage.getLanguageString("a_base_call_confirm1"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private class JsInterface {
        public Context context;
        public WebView mWebserviceView;

        public JsInterface(Context context, WebView webView) {
            this.context = context;
            this.mWebserviceView = webView;
        }

        /**
         * 去查看订单
         */
        @JavascriptInterface
        public void query() {
            // WebviewEvent is posted before OrderInfoSecondActivity starts, and this screen then
            // finishes.
            EventBus.getDefault().post(new WebviewEvent());
            Intent intent = new Intent(PaymentWebViewActivity.this, OrderInfoSecondActivity.class);
            intent.putExtra("data", TextEmptyUtils.isEmpty(id));
            startActivity(intent);
            finish();
        }

        /**
         * 关闭
         */
        @JavascriptInterface
        public void complete() {
            EventBus.getDefault().post(new WebviewEvent());
            finish();
        }

        @JavascriptInterface
        public void ToLocalView(String message) {
            Utils.log("ToLocalView============" + message, 101);
            // Null and empty messages do nothing, and so does any value other than "SOCILAL". For
            // that value, an empty ConstantUrl.Token starts login and any other token starts
            // publishing.
            if (null == message || message.equals("")) {
                //do nothing
            } else if (message.equals("SOCILAL")) {
                if (TextUtils.isEmpty(ConstantUrl.Token)) {
                    Reveal.getReveal().startLogin();
                } else {
                    Reveal.getReveal().startPublish();
                }

            }
        }

        /**
         * 通知网页当前语言
         *
         * @return
         */
        @JavascriptInterface
        public String currentLang() {
            // Builds a call to window.eventBus.notify with the ISO code; with code "en" the script
            // is "window.eventBus.notify('en');". The same code is also returned, so the page
            // receives it both ways.
            String jsFun = "window.eventBus.notify('" + NowLanguage.languageISO + "');";
            Utils.log("通知webview语言===========" + jsFun, 101);
            // The evaluation is posted to the WebView's queue instead of running inside the bridge
            // call.
            mWebserviceView.post(() -> mWebserviceView.evaluateJavascript(jsFun, null));
            return NowLanguage.languageISO;
        }
    }

    /**
     * Asks only for STORAGE, and the result goes to permissionListener. The rationale dialog
     * appears only while storage is still missing.
     */
    private void requestPermissionsLocation() {
        AndPermission.with(this)
                .permission(
                        Permission.STORAGE)
                .requestCode(PERMISSION_LOCATION)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        if (!AndPermission.hasPermission(PaymentWebViewActivity.this, Permission.STORAGE)) {
                            AndPermission.rationaleDialog(PaymentWebViewActivity.this, rationale).show();
                        }
                    }
                }).start();
    }

    /**
     * 支付成功后关闭
     *
     * @param
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(PaySuccessEvent event) {
        // Runs on the main thread through EventBus whenever a PaySuccessEvent reaches this
        // subscriber.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://监听手机上返回键
                // Same rule as the toolbar button; it then returns false rather than handing the
                // back key to super.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    EventBus.getDefault().post(new WebviewEvent());
                    startActivity(new Intent(PaymentWebViewActivity.this, OrderListActivity.class));
                    finish();
                }
                return false;

            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 缺少权限时提示去设置界面
     */
    private void showLocDialog() {
        // Fills the localized template with another localized string and opens the system-settings
        // dialog under the same request code as the permission request.
        String locPer = NowLanguage.getLanguageString("a_base_request_location");
        AndPermission.defaultSettingDialog(PaymentWebViewActivity.this, PERMISSION_LOCATION)
                .setTitle(NowLanguage.getLanguageString("a_base_request_fail"))
                .setMessage(String.format(NowLanguage.getLanguageString("a_base_request_common"), locPer))
                .setPositiveButton(NowLanguage.getLanguageString("a_base_request_again"))
                .show();
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before super.onDestroy tears down the activity.
        Utils.getInstance().freeWebview(webView);
        super.onDestroy();
    }
}
