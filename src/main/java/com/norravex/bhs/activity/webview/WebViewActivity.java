/*
 * Shows the web page named by the launching Intent's "url" extra in a WebView that is built in
 * code and added to webContainer. A toolbar back button and the hardware back key both step back
 * through the page history before the activity closes. initView reads the Intent extras and sets
 * up the WebView, its script bridge and the progress and title callbacks. initToolbar must run
 * after it, because it reads isShare. A BaseEvent tagged "getUserAuthTag" either opens the login
 * screen or pushes the current token into the page, and the lifecycle methods pass resume and
 * pause on to the WebView and record timings with StatService.
 */
package com.norravex.bhs.activity.webview;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.google.gson.Gson;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.BaseActivity;
import com.norravex.bhs.activity.MainActivity;
import com.norravex.bhs.activity.account.NewLoginActivity;
import com.norravex.bhs.beans.ChoiceVehicleBean;
import com.norravex.bhs.constant.ConstantUrl;
import com.norravex.bhs.event.BaseEvent;
import com.norravex.bhs.language.NowLanguage;
import com.norravex.bhs.listener.PermissionsListener;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.util.Utils;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 只是负责显示web格式的内容
 *
 */

public class WebViewActivity extends BaseActivity implements PermissionsListener {

    /**
     * Request code given to AndPermission and checked in both callbacks, so only this storage
     * request leads to the follow-up handling.
     */
    private static final int PERMISSION_CODE = 1001;

    /**
     * Created in initView rather than inflated from the layout, so it stays null until then;
     * onResume and onPause check for that.
     */
    WebView webView;
    private String url;
    private String token;
    /**
     * Set from the "status" extra; when true, leaving the last page also starts MainActivity.
     */
    private boolean isOpenMain = false;//是否需要打开首页
    private String myTitle;
    /**
     * Starts as the "Content" extra, or "" when that is absent, and is replaced by any non-empty
     * page title that onReceivedTitle reports.
     */
    private String content;//详情
    /**
     * Set from the "share" extra, which defaults to true; initToolbar reads it to decide whether
     * to inflate the share menu.
     */
    private boolean isShare = true;//是否有分享功能 默认有分享功能，false没有分享功能

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.rl_iv_function_left)
    RelativeLayout mRlIvFunctionLeft;
    @BindView(R.id.iv_function_left)
    ImageView mIvFunctionLeft;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.web_container)
    FrameLayout webContainer;
    @BindView(R.id.web_progressbar)
    ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        // Must follow setContentView so the bound views exist; initView and initToolbar both touch
        // them.
        ButterKnife.bind(this);
        //埋点
        StatService.onEventStart(this, "C13", "stay");
        StatService.onEventStart(this, "C15", "stay");
        initView();
        // Runs after initView, because isShare only holds the Intent's value once initView has
        // read it.
        initToolbar();

    }


    private void initView() {
        token = PrefUtils.getSingleton().getString("Token1");
        url = getIntent().getStringExtra("url");
        myTitle = getIntent().getStringExtra("title");
        // A missing title becomes "", which leaves the toolbar text empty so onReceivedTitle can
        // fill it in later.
        if (myTitle == null) {
            myTitle = "";
        }
        mTvTitle.setText(myTitle);
        isOpenMain = getIntent().getBooleanExtra("status", false);
        content = getIntent().getStringExtra("Content") != null ? getIntent().getStringExtra("Content") : "";
        isShare = getIntent().getBooleanExtra("share", true);
        // Built from the application context instead of the activity, then added to webContainer;
        // onDestroy hands it to freeWebview.
        webView = new WebView(getApplicationContext());
        webContainer.addView(webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // One bridge object is registered under three names, so page script that calls
        // isAppWebView, czb or movingSticker reaches the same JsObject.
        JsObject jsObj = new JsObject(this, webView);
        jsObj.setFragmentManager(getSupportFragmentManager());
        webView.addJavascriptInterface(jsObj, "isAppWebView");
        webView.addJavascriptInterface(jsObj, "czb");
        webView.addJavascriptInterface(jsObj, "movingSticker");
        // An empty subclass keeps the default client behaviour while still installing a client on
        // this WebView.
        webView.setWebViewClient(new WebViewClient() {
        });


        //默认缓存模式  -1
        webView.getSettings().setCacheMode(-1);

        //开启DOM存储
        webView.getSettings().setDomStorageEnabled(true);

        // 开启数据库存储功能
        webView.getSettings().setDatabaseEnabled(true);
        // Path of the app-private "database" directory, used only as the geolocation database path
        // below.
        String cacheDirPath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();

        //开启Geolocation定位功能
        webView.getSettings().setGeolocationEnabled(true);
        webView.getSettings().setGeolocationDatabasePath(cacheDirPath);

        webView.loadUrl(url);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView2, int i) {
                // At 100 the bar is hidden; any lower value, such as 40, shows the bar and sets it
                // to 40.
                if (i == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    Log.d("CXB", "进度条的值" + i);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(i);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView2, String s) {
                super.onReceivedTitle(webView2, s);
                // Empty titles are ignored. The toolbar takes the page title only while its own
                // text is empty, so a title from the Intent, such as "Help", is kept, while an
                // empty one is replaced.
                if (!TextUtils.isEmpty(s)) {
                    content = s;
                    if (mTvTitle.getText().length() < 1) {
                        mTvTitle.setText(s);
                    }
                }
            }

            // Every location prompt is answered for the requesting origin with allow set to true
            // and retain set to false, so the grant is not stored for later prompts.
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // 当有定位权限请求时，同意此定位权限请求，并记录授予定位权限
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });


    }

    /**
     * Runs on the main thread because it may start an activity and run script in webView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void baseEvent(BaseEvent event) {
        if ("getUserAuthTag".equals(event.getTag())) {
            // The static ConstantUrl.Token decides the path here, not the token field read in
            // initView.
            if(TextUtils.isEmpty(ConstantUrl.Token)){
                startActivity(new Intent(this, NewLoginActivity.class));
            }else if (JsObject.isAppPage(webView, url)) {
                ChoiceVehicleBean bean = new ChoiceVehicleBean();
                bean.setType("token");
                Gson gson = new Gson();
                bean.setMessage(ConstantUrl.Token);
                String json = gson.toJson(bean);
                // The Gson output is pasted in as a script object literal, giving
                // "window.eventBus.notify({...});" with type "token" and the token as the message.
                String functionName = "window.eventBus.notify(" + json + ");";
                // A null callback means the script's return value is discarded.
                webView.evaluateJavascript(functionName, null);
            }
        }
    }

   /*
    * 初始化toolbar
    * */

    public void initToolbar() {
        mIvFunctionLeft.setImageResource(R.mipmap.back_icon);

        // With isShare false, no menu is inflated and no listener is set, so the toolbar shows
        // only the back icon.
        if (isShare) {
            mToolbar.inflateMenu(R.menu.menu_share);
            mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.action_share:
                            // Passes this activity as the listener, so a granted permission ends
                            // in onPermissionClick below.
                            requestPermissions(WebViewActivity.this);
                            break;
                        default:
                            break;
                    }
                    // Returns true for every item, so every menu click counts as handled.
                    return true;
                }
            });
        }

    }


    @OnClick({R.id.rl_iv_function_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_iv_function_left:
                // History comes first; only when the page cannot go back does the activity
                // optionally start MainActivity and then finish.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    if (isOpenMain) {
                        Intent intent = new Intent(this, MainActivity.class);
                        startActivity(intent);
                    }
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /*
* 请求权限
* */
    @Override
    public void requestPermissions(final PermissionsListener listener) {
        // Both onSucceed and onFailed re-check the real permission state and reach the same
        // outcome: listener.onPermissionClick when storage is granted, otherwise the settings
        // dialog from showcalDialog.
        AndPermission.with(this)
                .requestCode(PERMISSION_CODE)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)//此权限包含存储权限STORAGE_PERMISSION
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                        // 存储权限回调
                        if (requestCode == PERMISSION_CODE) {
                            if (AndPermission.hasPermission(WebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                listener.onPermissionClick();
                                return;
                            }
                            showcalDialog(PERMISSION_CODE);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        if (requestCode == PERMISSION_CODE) {
                            if (AndPermission.hasPermission(WebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                listener.onPermissionClick();
                                return;
                            }
                            showcalDialog(PERMISSION_CODE);
                        }
                    }
                })
                .rationale(new RationaleListener() {
                               @Override
                               public void showRequestPermissionRationale(int requestCode, final Rationale rationale) {
                                   // The rationale dialog is shown only while the storage
                                   // permission is still missing.
                                   if (!AndPermission.hasPermission(WebViewActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                       AndPermission.rationaleDialog(WebViewActivity.this, rationale).show();
                                   }
                               }
                           }
                ).start();
    }

    @Override
    public void onPermissionClick() {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press is consumed only while the page has history; otherwise it goes on to the
        // default handling, which closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack(); //goBack()表示返回WebView的上一页面
            return true;
        }

        // Starts MainActivity before the default back handling, which mirrors the toolbar back
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK && isOpenMain) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception from the WebView's onResume is caught and printed, so the statistics call
        // below still runs.
        try {
            if (webView != null) {
                webView.onResume();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The page name is "页面_webview" plus the toolbar title and is sent only when that title is
        // non-empty. onPause builds the same name from the title shown at that time, so start and
        // end match only if the title has not changed in between.
        if (!TextUtils.isEmpty(mTvTitle.getText().toString())) {
            StatService.onPageStart(WebViewActivity.this, "页面_webview" + mTvTitle.getText().toString());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
        if (!TextUtils.isEmpty(mTvTitle.getText().toString())) {
            StatService.onPageEnd(WebViewActivity.this, "页面_webview" + mTvTitle.getText().toString());
        }

    }

    @Override
    protected void onDestroy() {
        //埋点
        StatService.onEventEnd(this, "C13", "stay");
        StatService.onEventEnd(this, "C15", "stay");
        // The WebView is released before super.onDestroy runs.
        Utils.getInstance().freeWebview(webView);
        super.onDestroy();
    }


    /**
     * The "a_base_request_store" text is put into the "a_base_request_common" format string with
     * String.format; the dialog is opened with the given request code and sends the user toward
     * the app's permission settings.
     */
    public void showcalDialog(int requestCode) {
        String title = NowLanguage.getLanguageString("a_base_request_store");
        AndPermission.defaultSettingDialog(WebViewActivity.this, requestCode)
                .setTitle(NowLanguage.getLanguageString("a_base_request_fail"))
                .setMessage(String.format(NowLanguage.getLanguageString("a_base_request_common"), title))
                .setPositiveButton(NowLanguage.getLanguageString("a_base_request_again"))
                .show();
    }
}
