/*
 * Shows one product's HTML detail page in a WebView and fills nine tip text views inside a view
 * pager page. initView reads the "productId" and "position" arguments and loads the page at once,
 * so loadData has nothing left to do. setView then hands the inflated view to initData, which
 * registers it with the host activity's pager at that position before setting the tip texts. The
 * fragment must be created with an arguments Bundle and hosted by ServiceDetailActivity.
 */
package com.norravex.bhs.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.norravex.bhs.R;
import com.norravex.bhs.activity.shopservice.ServiceDetailActivity;
import com.norravex.bhs.network.ApiConstants;

public class ServiceDetailFragment extends BaseFragment {

    @BindView(R.id.wb_info)
    WebView mWbInfo;
    private String productId;
    private int pos;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_server_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // getArguments() must return a Bundle here; if the "productId" key is missing, getString
        // returns null and the loaded URL ends in "null".
        productId = getArguments().getString("productId");
        pos = getArguments().getInt("position");
        initWebView();
    }


    @Override
    public void setView(View view) {
        initData(view);
    }

    /**
     * The cast fails with ClassCastException unless the host activity is a ServiceDetailActivity,
     * and pos ties this page's view to its slot in that activity's pager.
     */
    public void initData(View view) {
        ((ServiceDetailActivity) getActivity()).viewpager.setViewPosition(view, pos);
        // Each tip view is paired with its own key string, numbered the same as the view id.
        setMyIcbText(R.id.server_detail_tips, "a_my_setting_service_detail_tips");
        setMyIcbText(R.id.server_detail_tips1, "a_my_setting_service_detail_tips1");
        setMyIcbText(R.id.server_detail_tips2, "a_my_setting_service_detail_tips2");
        setMyIcbText(R.id.server_detail_tips3, "a_my_setting_service_detail_tips3");
        setMyIcbText(R.id.server_detail_tips4, "a_my_setting_service_detail_tips4");
        setMyIcbText(R.id.server_detail_tips5, "a_my_setting_service_detail_tips5");
        setMyIcbText(R.id.server_detail_tips6, "a_my_setting_service_detail_tips6");
        setMyIcbText(R.id.server_detail_tips7, "a_my_setting_service_detail_tips7");
        setMyIcbText(R.id.server_detail_tips8, "a_my_setting_service_detail_tips8");
    }

    /**
     * The page loads in initView through initWebView, so no further loading is needed here.
     */
    @Override
    protected void loadData() {

    }

    public void initWebView() {
        // JavaScript, DOM storage and database support are switched on so that script-driven
        // product pages can run and keep local data.
        mWbInfo.getSettings().setJavaScriptEnabled(true);
        mWbInfo.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
//        设置支持web DOM中的LocalStorage API
        mWbInfo.getSettings().setDomStorageEnabled(true);
//        启用支持数据库
        mWbInfo.getSettings().setDatabaseEnabled(true);
        // Clicked links load inside this same WebView, and returning true tells the WebView that
        // the app has handled the navigation.
        mWbInfo.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //在当前WebView内打开链接
                view.loadUrl(url);
                return true;
            }
        });
        // For example, a productId of "42" loads ApiConstants.URLV3 followed by "product/html/42".
        mWbInfo.loadUrl(ApiConstants.URLV3 + "product/html/" + productId);

    }

}
