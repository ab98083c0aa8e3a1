/*
 * Loads the "url" extra with the saved token and a timestamp added as query parameters. It exposes
 * JsInterface under four names, so page script can post EventBus events, open the goods page,
 * route ids to native screens and read the current language. MyWebViewClient sends tel: links to
 * the dialer, loads http and https links in place and drops every other scheme. The back button
 * and the back key walk the page history before finishing, and onDestroy releases the WebView.
 */
package com.norravex.bhs.activity.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.mall.GoodActivity;
import com.norravex.bhs.base.Reveal;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.event.ChooseServiceEvent;
import com.norravex.bhs.event.NewsEvent;
import com.norravex.bhs.event.QuestionNewEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.Utils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;

/**
 * 只是负责显示web格式的内容
 *
 */

public class WebViewJsActivity extends BaseActivity {

    /**
     * Created in onCreate from the application context, added to webContainer and released in
     * onDestroy.
     */
    WebView webview;
    private String url;

    @BindView(R.id.web_container)
    FrameLayout webContainer;
    @BindView(R.id.web_progressbar)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_js);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        webview = new WebView(getApplicationContext());
        webContainer.addView(webview);
        WebSettings settings = webview.getSettings();
        //防止中文乱码
        settings.setDefaultTextEncodingName("utf-8");
        //设置可以显示整个网页
        settings.setLoadWithOverviewMode(true);
        //支持执行javascript脚本
        settings.setJavaScriptEnabled(true);
        // DOM storage is on while database storage and the app cache are both off.
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(false);
        settings.setAppCacheEnabled(false);

        // One interface object is registered under four names, and each name exposes the same
        // methods.
        JsInterface jsInterface = new JsInterface(this, webview);
        //给webview配置Js
        webview.addJavascriptInterface(jsInterface, "android");
        webview.addJavascriptInterface(jsInterface, "isAppWebView");
        webview.addJavascriptInterface(jsInterface, "czb");
        webview.addJavascriptInterface(jsInterface, "movingSticker");
        //设置客户端代理
        webview.setWebViewClient(new MyWebViewClient());
        //加载url
        webview.loadUrl(url + "?token=" + PrefUtils.getSingleton().getString("Token1", "") + "&t=" + System.currentTimeMillis());

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView2, int i) {
                super.onProgressChanged(webView2, i);
                // At 100 the bar is hidden; any lower value shows the bar at that value.
                if (i == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    Log.d("CXB", "进度条的值" + i);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(i);
                }
            }
        });
    }

    /**
     * Bound to layout_back by the generated binding; unlike WebViewActivity, it never starts
     * MainActivity.
     */
    @OnClick(R.id.layout_back)
    public void onClick() {
        if (webview.canGoBack()) {//判断当前webview是否能回退
            //回退
            webview.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        Utils.getInstance().freeWebview(webview);
        super.onDestroy();
    }

    /**
     * 加载URL监听
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

        /*点击webview的url进行回调*/
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // A tel: link opens the dialer with that URI and reloads the current page, and http or
            // https links load in this view. Any other scheme, such as "mailto:", does nothing.
            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                startActivity(intent);
                view.reload();
            } else if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
            }
            // Returning true for every URL stops the WebView from loading it by itself; only the
            // branches above decide what happens.
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }


    }


    /*设计webview的JS交互*/
    private class JsInterface {
        public Context context;
        public WebView webView;

        // 构造函数 分别获得 Context 和 WebView
        public JsInterface(Context context, WebView webView) {
            this.context = context;
            this.webView = webView;
        }

        /**
         * Posts NewsEvent for another receiver and then closes this activity; service and
         * interlocution follow the same pattern.
         */
        @JavascriptInterface
        public void share() {
            EventBus.getDefault().post(new NewsEvent());
            finish();
        }

        @JavascriptInterface
        public void service() {
            /*跳转到在线客服*/
            EventBus.getDefault().post(new ChooseServiceEvent(4));
            finish();
        }

        @JavascriptInterface
        public void interlocution() {
            EventBus.getDefault().post(new QuestionNewEvent());
            finish();
        }

        /**
         * Unlike the other bridge actions, this one leaves the web page open under GoodActivity.
         */
        @JavascriptInterface
        public void integralMall() {
            Intent intentmall = new Intent(WebViewJsActivity.this, GoodActivity.class);
            startActivity(intentmall);
        }

        /**
         * 跳转到原生界面
         */
        @JavascriptInterface
        public void ToLocalView(String idString) {
            Utils.log("ToLocalView============" + idString, 101);
            // A null or empty id is ignored. Only "SOCILAL" has an effect: it starts login when
            // ConstantUrl.Token is empty and otherwise starts publishing.
            if (idString != null && !idString.equals("")) {
                switch (idString) {
                    case "SOCILAL":/*未登录先登录，否则跳转到发布*/
                        if (TextUtils.isEmpty(ConstantUrl.Token)) {
                            Reveal.getReveal().startLogin();
                        } else {
                            Reveal.getReveal().startPublish();
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * 通知h5当前的语言类型
         */
        @JavascriptInterface
        public String currentLang() {
            // If languageISO is "en", this builds "window.eventBus.notify('en');", so the code
            // arrives as a quoted string.
            String functionName = "window.eventBus.notify('" + NowLanguage.languageISO + "');";
            Utils.log("通知webview语言===========" + functionName, 101);
            // The script is posted to the WebView's own thread. The same code is also returned
            // directly, so the page gets it both as the return value and through eventBus.
            webView.post(() -> webView.evaluateJavascript(functionName, null));
            return NowLanguage.languageISO;
        }
    }

}
