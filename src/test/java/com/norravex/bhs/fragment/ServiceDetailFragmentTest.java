/*
 * Robolectric test of the detail tab on the service detail screen. It opens ServiceDetailActivity
 * for product "prod1" of shop "shop1" and waits until the first of its two fragments has a view.
 * It then checks that the fragment's WebView was asked to load the product HTML URL. Because the
 * shadow WebView renders nothing, the test fetches that URL itself with OkHttp and checks the page
 * text.
 */
package com.norravex.bhs.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.webkit.WebView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.shopservice.ServiceDetailActivity;
import com.norravex.bhs.activity.shopservice.ShopHost;
import com.norravex.bhs.network.ApiConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class ServiceDetailFragmentTest {

    @Test
    public void detailTabLoadsTheProductPage() throws Exception {
        ShopHost.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ServiceDetailActivity.class);
        intent.putExtra("id", "prod1");
        intent.putExtra("shopID", "shop1");
        ServiceDetailActivity a = Robolectric.buildActivity(ServiceDetailActivity.class, intent).setup().get();
        // The test waits for both fragments and for the first one's view, because get(0) is cast
        // to ServiceDetailFragment and its view is searched right below.
        assertTrue(AppHost.idleUntil(() -> a.getSupportFragmentManager().getFragments().size() == 2
                && a.getSupportFragmentManager().getFragments().get(0).getView() != null));
        ServiceDetailFragment f = (ServiceDetailFragment) a.getSupportFragmentManager().getFragments().get(0);
        WebView web = f.getView().findViewById(R.id.wb_info);
        // Robolectric's shadow records the URL passed to the WebView without loading it.
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        // The URL is URLV3 followed by "product/html/" and the id extra; for "prod1" that gives
        // URLV3 + "product/html/prod1".
        assertEquals(ApiConstants.URLV3 + "product/html/prod1", url);
        // The try-with-resources block closes the response once its body has been read.
        try (Response page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(page.body().string().contains("Oil and filter change"));
        }
    }
}
