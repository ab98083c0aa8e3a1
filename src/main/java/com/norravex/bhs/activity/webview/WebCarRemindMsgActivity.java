/*
 * Shows a reminder page in a WebView built in code. initView reads a stored token and the page
 * address from InitUtils data. With no address it finishes; otherwise it loads the address with
 * the token as a ticket parameter. A WebChromeClient drives progressBar and posts RefreshMsgNumber
 * when progress reaches 100. The back button steps through page history before closing, page
 * timing goes to StatService in onResume and onPause, and onDestroy releases the WebView.
 */
package com.norravex.bhs.activity.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.event.RefreshMsgNumber;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.util.InitUtils;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.Utils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;

public class WebCarRemindMsgActivity extends BaseActivity {
    @BindView(R.id.iv_function_left)
    ImageView mIvFunctionLeft;
    @BindView(R.id.rl_iv_function_left)
    RelativeLayout mRlIvFunctionLeft;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    /**
     * Not bound by ButterKnife; it stays null until initView creates it.
     */
    WebView webView;
    @BindView(R.id.web_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.web_container)
    FrameLayout webContainer;

    /**
     * Starts empty, so the isEmpty check below catches both missing InitUtils data and a missing
     * address.
     */
    private String url = "";
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_car_remind_msg);
        ButterKnife.bind(this);
        initView();
        initToolbar();
    }

    private void initView() {
        // Defaults to an empty string when nothing is stored, which still yields a "?ticket="
        // suffix.
        token = PrefUtils.getSingleton().getString("Token1", "");
        if (InitUtils.getData() != null) {
            if (!TextUtils.isEmpty(InitUtils.getData().getTixing())) {
                url = InitUtils.getData().getTixing();
            }
        }
        mTvTitle.setText(NowLanguage.getLanguageString("a_driving_tips5"));
        // The WebView gets the application context, and onDestroy passes it to Utils.freeWebview.
        webView = new WebView(getApplicationContext());
        webContainer.addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);//打开javascript对页面的控制
        webView.setWebViewClient(new WebViewClient());
        // 不使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 开启DOM Storage
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(false);
        webView.getSettings().setAppCacheEnabled(false);

        if (TextUtils.isEmpty(url)) {
            // finish() does not leave initView; the bridge and chrome client below are still
            // attached.
            finish();
        } else {
            String finalUrl = url + "?ticket=" + token;
            webView.loadUrl(finalUrl);
        }

        JsObject jsObject = new JsObject(this, webView);
        // Registered under three names, without the "android" name the payment screen also uses.
        webView.addJavascriptInterface(jsObject, "isAppWebView");
        webView.addJavascriptInterface(jsObject, "czb");
        webView.addJavascriptInterface(jsObject, "movingSticker");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int progress) {
                // At 100 the bar hides and the message count refresh is posted; every other value
                // shows the bar at that progress.
                if (progress == 100) {
                    progressBar.setVisibility(View.GONE);
                    EventBus.getDefault().post(new RefreshMsgNumber());
                } else {
                    Log.d("CXB", "进度条的值" + progress);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(progress);
                }
            }
        });
    }


    public void initToolbar() {
        mIvFunctionLeft.setImageResource(R.mipmap.back_icon);
    }

    @Override
    @OnClick({R.id.rl_iv_function_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_iv_function_left:
                // Steps back through page history and closes only at its start, without the events
                // the payment screen posts.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd use the same label, so StatService can pair them into one
        // visit.
        StatService.onPageStart(this, "页面_车防提醒");
    }


    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "页面_车防提醒");
    }

    @Override
    protected void onDestroy() {
        // Releases the WebView before super.onDestroy.
        Utils.getInstance().freeWebview(webView);
        super.onDestroy();
    }
}
