/*
 * Shows the page named by the "url" extra in an embedded WebView under a localized title. The back
 * button walks the page history before closing the screen.
 */
package com.norravex.bhs.activity.account;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.language.NowLanguage;

public class WebServiceActivity extends BaseActivity {
    @BindView(R.id.webservice_view)
    WebView webView;
    @BindView(R.id.title)
    TextView title;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_service);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        title.setText(NowLanguage.getLanguageString("a_my_setting_about_us_tips4"));
        url = getIntent().getStringExtra("url");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);

    }

    @OnClick(R.id.back)
    public void onClick() {
        // Back steps through the WebView history first, and closes the screen only when there is
        // no earlier page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }

    }
}
