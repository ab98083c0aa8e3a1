/*
 * Shows a web page in the platform WebView, taking its address and title from intent extras.
 * Loading progress drives a progress bar that hides at 100. One JsInterface object is registered
 * under three script names so the page can ask for the app language, and that call also pushes the
 * language into the page. The back button walks the page history before closing the screen.
 */
package com.norravex.bhs.activity.webview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.Utils;

public class AndroidWebInfoActivity extends Activity {

    private String url = "";
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.continer)
    WebView webView;
    @BindView(R.id.web_progressbar)
    ProgressBar progressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_android);

        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");
        Utils.log("weburl地址============" + url, 101);

        String title = getIntent().getStringExtra("title");
        // A missing title extra is replaced with an empty string so the title view shows nothing.
        if (title == null) {
            title = "";
        }
        mTvTitle.setText(title);

        initView();
    }

    private void initView() {

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // LOAD_NO_CACHE makes every load fetch from the network instead of the browser cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.loadUrl(url);

        JsInterface jsInterface = new JsInterface(this, webView);

        // The same bridge object is registered three times, so page scripts can reach currentLang
        // through window.isAppWebView, window.czb or window.movingSticker.
        webView.addJavascriptInterface(jsInterface, "isAppWebView");
        webView.addJavascriptInterface(jsInterface, "czb");
        webView.addJavascriptInterface(jsInterface, "movingSticker");
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
            //获取网页标题
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    @OnClick(R.id.back)
    public void onClick() {
        // The page history is used first; the activity closes only when there is nothing to go
        // back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    private class JsInterface {
        public Context context;
        public WebView webView;

        public JsInterface(Context context, WebView webView) {
            this.context = context;
            this.webView = webView;
        }

        @JavascriptInterface
        public String currentLang() {
            String message = "window.eventBus.notify('" + NowLanguage.languageISO + "');";
            Utils.log("通知webview语言===========" + message, 101);
            webView.post(() -> webView.evaluateJavascript(message, null));
            return NowLanguage.languageISO;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
