/*
 * Shows a help page in a WebView that is created in code and added to a container, with the header
 * title taken from the intent or from a localized fallback. The page address comes from the "url"
 * extra, or from a bundled asset page when that extra is empty, and one JsObject is exposed to
 * page scripts under three names. Back, from either the header button or the hardware key, first
 * steps through the WebView history and closes the activity only when there is none. onDestroy
 * hands the WebView to a shared helper for release.
 */
package com.norravex.bhs.activity.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.Utils;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

public class WebHelpActivity extends BaseActivity {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.web_container)
    FrameLayout webContainer;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_help);
        ButterKnife.bind(this);

        initView();
    }


    private void initView() {
        // A missing "title" extra and an empty one both fall back to the localized string.
        if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            title.setText(NowLanguage.getLanguageString("a_my_setting_weizhangchaxun_tips55"));
        } else {
            title.setText(getIntent().getStringExtra("title"));
        }

        // Built with the application context instead of the activity, then placed in the container
        // so it occupies the bound layout slot.
        webView = new WebView(getApplicationContext());
        webContainer.addView(webView);

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            webView.loadUrl("file:///android_asset/success.html");
        }

        JsObject jsObject = new JsObject(this, webView);
        webView.addJavascriptInterface(jsObject, "isAppWebView");
        webView.addJavascriptInterface(jsObject, "czb");
        webView.addJavascriptInterface(jsObject, "movingSticker");

    }


    @OnClick(R.id.back)
    public void onClick() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }



    /**
     * webView拦截返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        Utils.getInstance().freeWebview(webView);
        super.onDestroy();
    }
}
