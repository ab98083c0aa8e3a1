/*
 * Shows a vehicle-specific web page whose address is built from the getXianxing base, the stored
 * "Token1" value and a vehicle id. Setup runs in a fixed order: header texts first, then the
 * address, then the WebView, which needs that address to load. Following a link inside the page
 * switches the header to a second title and blanks the right side text. Back restores both texts
 * while history remains; otherwise it posts an empty LimitsEvent and finishes. The right side text
 * opens a vehicle list, and a LimitsEvent received on the main thread rebuilds the address and
 * reloads. Statistics mark the stay from create to destroy and the page view from resume to pause.
 */
package com.norravex.bhs.activity.webview;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.carset.CarTrafficControlsListActivity;
import com.norravex.bhs.event.LimitsEvent;
import com.norravex.bhs.util.InitUtils;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.Utils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebTrafficControlsActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.right_side_title)
    TextView rightSideTitle;
    @BindView(R.id.web_progressbar)
    ProgressBar webProgressbar;
    @BindView(R.id.web_container)
    FrameLayout webContainer;
    WebView webView;
    private String url = "";
    private String carId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_traffic_controls);
        ButterKnife.bind(this);
        StatService.onEventStart(this, "C22", "stay");
        initView();
        initData();
        initWebView();

    }

    private void initView() {
        mTvTitle.setText("限行日历");
        rightSideTitle.setText("切换车辆");
    }

    private void initData() {
        carId = getIntent().getStringExtra("id");
        // With a base B, token T and id 7 this gives B?tiket=T&vehicleId=7; a missing token leaves
        // tiket empty, and a missing id puts the text null into the address.
        url = InitUtils.getData().getXianxing() + "?tiket=" +
                PrefUtils.getSingleton().getString("Token1", "") + "&vehicleId=" + carId;
    }

    private void initWebView() {
        webView = new WebView(getApplicationContext());
        webContainer.addView(webView);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); //缩放至屏幕的大小
        // With database and app cache off and the cache mode at LOAD_NO_CACHE, each load fetches
        // the page again with the current token and vehicle.
        webSettings.setDatabaseEnabled(false);
        webSettings.setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    webProgressbar.setVisibility(View.GONE);
                } else {
                    webProgressbar.setVisibility(View.VISIBLE);
                    webProgressbar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                if (!TextUtils.isEmpty(title) && mTvTitle.getText().length() < 1)
                    mTvTitle.setText(title);
            }
        });

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                invalidateOptionsMenu();
                view.loadUrl(url);
                return true;
            }
        });

        webView.setWebViewClient(new MyWebViewClient());
        // Loads the address built in initData, so initData has to run before initWebView.
        webView.loadUrl(url);
        JsObject jsObject = new JsObject(this, webView);
        webView.addJavascriptInterface(jsObject, "isAppWebView");
        webView.addJavascriptInterface(jsObject, "czb");
        webView.addJavascriptInterface(jsObject, "movingSticker");
    }

    /**
     * Returning false lets the WebView load each link itself; this hook only switches the header
     * to the rules title and empties the right side text.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            mTvTitle.setText("限行规则");
            rightSideTitle.setText("");
            return false;
        }
    }

    @Override
    @OnClick({R.id.back, R.id.right_side_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // While page history exists, back restores the two header texts set in initView
                // and steps back instead of leaving.
                if (webView.canGoBack()) {
                    mTvTitle.setText("限行日历");
                    rightSideTitle.setText("切换车辆");
                    webView.goBack();
                } else {
                    // Leaving posts a LimitsEvent with an empty car id before finishing.
                    EventBus.getDefault().post(new LimitsEvent(""));
                    finish();
                }
                break;
            case R.id.right_side_title:
                // Opens the vehicle list without waiting for a result; a new vehicle reaches this
                // page only as a LimitsEvent handled by changeCar.
                Intent intent = new Intent(this, CarTrafficControlsListActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * webView拦截返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs the same steps as the back button, and the method returns false after
        // handling the key instead of passing it on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                mTvTitle.setText("限行日历");
                rightSideTitle.setText("切换车辆");
                webView.goBack();
            } else {
                EventBus.getDefault().post(new LimitsEvent(""));
                finish();
            }

            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Delivered on the main thread, so the WebView can be used directly; the address is rebuilt
     * from the current token and the event's car id, which becomes the page's vehicle.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeCar(LimitsEvent event) {
        carId = event.getCarId();
        url = InitUtils.getData().getXianxing() + "?tiket=" +
                PrefUtils.getSingleton().getString("Token1", "") + "&vehicleId=" + carId;
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // Ends the C22 stay event begun in onCreate before the WebView is released.
        StatService.onEventEnd(this, "C22", "stay");
        Utils.getInstance().freeWebview(webView);
        super.onDestroy();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Page timing is paired, started here and ended under the same name in onPause.
        StatService.onPageStart(this,"页面_开四停四");
    }

    @Override
    public void onPause()
    {
        super.onPause();
        StatService.onPageEnd(this,"页面_开四停四");
    }
}
