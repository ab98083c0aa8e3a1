/*
 * Hosts a web page in the com.tencent.smtt WebView, which is created in code and added to a
 * container, with its title and address taken from intent extras. The chrome client grants
 * geolocation requests and drives a progress bar, and one JsObject is registered under three
 * script names. MyWebViewClient intercepts every navigation: two app URL schemes are handed to an
 * installed app, or a localized dialog is shown if that app is missing; http URLs are loaded in
 * the same view; any other scheme is dropped. The toolbar back button and the back key both walk
 * the history before finishing, and onDestroy releases the view through Utils.
 */
package com.norravex.bhs.activity.webview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.Utils;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class FindCarWebViewActivity extends BaseActivity {
    WebView webView;
    @BindView(R.id.iv_function_left)
    ImageView mIvFunctionLeft;
    @BindView(R.id.rl_iv_function_left)
    RelativeLayout mRlIvFunctionLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.web_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.webContainer)
    FrameLayout webContainer;
    private String url;
    private String myTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_webview);

        ButterKnife.bind(this);

        // initView must follow ButterKnife.bind because it uses mTvTitle and webContainer.
        initView();
        initToolbar();
    }

    private void initView() {
        url = getIntent().getStringExtra("url");
        myTitle = getIntent().getStringExtra("title");
        mTvTitle.setText(myTitle);

        // Not bound by ButterKnife, so it is created here with the application context and added
        // to the container before any settings are applied.
        webView = new WebView(getApplicationContext());
        webContainer.addView(webView);

        WebSettings webSettings = webView.getSettings();
        // 支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new MyWebViewClient());

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // Passing true for both allow and retain grants location access to every
                // requesting origin and remembers the grant.
                callback.invoke(origin, true, true);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    Log.d("CXB", "进度条的值" + newProgress);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });

        webView.loadUrl(url);

        JsObject jsObject = new JsObject(this, webView);
        jsObject.setFragmentManager(getSupportFragmentManager());
        webView.addJavascriptInterface(jsObject, "isAppWebView");
        webView.addJavascriptInterface(jsObject, "czb");
        webView.addJavascriptInterface(jsObject, "movingSticker");
    }

    public void initToolbar() {
        mIvFunctionLeft.setImageResource(R.mipmap.back_icon);
    }

    @Override
    @OnClick(R.id.rl_iv_function_left)
    public void onClick(View view) {
        if (view.getId() == R.id.rl_iv_function_left) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        }
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("bdapp://")) {
                // Hands the URL to the app only if the package check finds it installed; otherwise
                // a localized hint is shown in a dialog.
                if (isAvilible(FindCarWebViewActivity.this, "com.baidu.BaiduMap")) {
                    //可以跳转到百度App
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else {
                    createDialog(NowLanguage.getLanguageString("a_driving_tips3"));
                }
            } else if (url.startsWith("androidamap://")) {
                if (isAvilible(FindCarWebViewActivity.this, "com.autonavi.minimap")) {
                    //可以跳转到高德App
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                } else {
                    createDialog(NowLanguage.getLanguageString("a_driving_tips4"));
                }
            } else if (url.startsWith("http") || url.startsWith("https")) {
                view.loadUrl(url);
            }
            // Returning true for every URL stops the view from navigating by itself, so only
            // http(s) links loaded above are shown and other schemes go nowhere.
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is fully handled here in both branches, so super is not called for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 判断相应包名的App是否存在
     */
    private boolean isAvilible(Context context, String packageName) {
        // A null context or a null or empty package name is treated as not installed.
        if (context == null || packageName == null || packageName.length() == 0) {
            return false;
        }
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageInfo throws when the package is not installed; any throwable is caught and
            // reported as false.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (Throwable ignored) {
        }
        return false;
    }

    /**
     * 创建对话框
     */
    public void createDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(msg);
        // A single localized confirm button that only dismisses the dialog.
        builder.setPositiveButton(NowLanguage.getLanguageString("a_base_call_confirm1"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }


    @Override
    protected void onDestroy() {
        // The WebView is released through Utils before the activity's own teardown.
        Utils.getInstance().freeWebview(webView);
        super.onDestroy();
    }
}
