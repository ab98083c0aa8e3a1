/*
 * Loads a web page whose address is fetched from the server using an id passed in the intent, and
 * shows a loading or error panel until that address arrives. initView builds the WebView and its
 * clients before initData starts the request, so the progress bar, title handling and script
 * bridge are ready before any page loads. The request runs on an IO thread, delivers on the main
 * thread and is tied to the activity lifecycle. On success the panel is hidden and the container
 * shown; otherwise the panel switches to its failed state with a message. Back steps through page
 * history before finishing.
 */
package com.norravex.bhs.activity.webview;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.beans.UrlInfoBeans;
import com.norravex.bhs.network.RetrofitHelper;
import com.norravex.bhs.other.ErrorSubscribe;
import com.norravex.bhs.util.Utils;
import com.norravex.bhs.widget.EmptyView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class WebInfoActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView mTvTitle;
    @BindView(R.id.continer)
    FrameLayout mContiner;
    @BindView(R.id.web_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    WebView webView;
    /**
     * Taken from the "id" extra; it is null when the extra is missing and is passed unchanged to
     * getLinkApi.
     */
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_info);
        ButterKnife.bind(this);

        initView();
        initData();
    }


    private void initView() {

        webView = new WebView(getApplicationContext());
        mContiner.addView(webView);



        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        // 支持Cache
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // DOM storage and database are enabled together with the default cache mode, so pages can
        // keep local data between loads.
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides; any lower value shows it at that value, so 40 shows the
                // bar at 40.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // A page title is used only while the header is still empty, so a title already on
                // screen is never replaced by a later page.
                if (!TextUtils.isEmpty(title) && mTvTitle.getText().length() < 1) mTvTitle.setText(title);
            }
        });
        JsObject jsObject = new JsObject(this, webView);
        webView.addJavascriptInterface(jsObject, "isAppWebView");
        webView.addJavascriptInterface(jsObject, "czb");
        webView.addJavascriptInterface(jsObject, "movingSticker");

    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        RetrofitHelper
                .getFindApi()
                .getLinkApi(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Runs as the request starts: the panel is shown in its loading state and
                        // the container stays hidden until a usable address arrives.
                        emptyView.setVisibility(View.VISIBLE);
                        // loading state
                        emptyView.setErrorType(1);
                        mContiner.setVisibility(View.GONE);
                    }
                })
                .subscribe(new ErrorSubscribe<UrlInfoBeans>(this) {
                    @Override
                    public void onNext(UrlInfoBeans urlInfoBeans) {
                        // Both a true status and a non-empty address are required; a true status
                        // with an empty data string still ends in the failed state.
                        if (urlInfoBeans.isStatus() && !TextUtils.isEmpty(urlInfoBeans.getData())) {
                            emptyView.setVisibility(View.GONE);
                            mContiner.setVisibility(View.VISIBLE);
                            webView.loadUrl(urlInfoBeans.getData());
                        }else {
                            // load failed state
                            emptyView.setErrorType(3);
                            emptyView.setErrorContent(urlInfoBeans.getMessage());
                        }
                    }

                    @Override
                    public void getErrorMessge(String message) {
                        // Request errors end in the same failed panel as an unsuccessful response,
                        // using the message passed in by ErrorSubscribe.
                        emptyView.setErrorType(3);
                        emptyView.setErrorContent(message);
                    }
                });
    }


    @OnClick(R.id.back)
    public void onClick() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        Utils.getInstance().freeWebview(webView);
        super.onDestroy();
    }

}
