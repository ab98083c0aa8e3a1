/*
 * Tests the cashier web screen and its "android" bridge. A query call opens the order screen with
 * the screen's id and finishes the cashier. An illegalpayments app link is handled by the screen
 * itself: it loads the bundled local page and takes the id from the link. The page still loads
 * when storage permission is denied. The first two tests grant storage up front, so the permission
 * library's screens do not come between the test and the page; the third runs through them.
 */
package com.norravex.bhs.activity.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.tencent.smtt.sdk.WebView;
import com.yanzhenjie.permission.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PaymentWebViewActivityTest {

    @Test
    public void cashierPageLoadsAndItsQueryOpensTheOrder() throws Exception {
        Application app = AppHost.start();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PaymentWebViewActivity screen = Robolectric.buildActivity(PaymentWebViewActivity.class, new Intent()
                .putExtra("url", "https://cashier.example/pay?order=o5").putExtra("title", "Pay").putExtra("id", "o5")).setup().get();
        WebView web = WebPage.in(screen, R.id.webContainer);
        // The page loads asynchronously after setup, so the test waits for the exact URL.
        assertTrue(AppHost.idleUntil(() -> "https://cashier.example/pay?order=o5".equals(web.getUrl())));

        // WebPage.call invokes the named method on the bridge object, as page script would.
        WebPage.call(WebPage.bridge(web, "android"), "query");
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("com.norravex.bhs.activity.order.OrderInfoSecondActivity", next.getComponent().getClassName());
        assertEquals("o5", next.getStringExtra("data"));
        // Opening the order screen also closes the cashier.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void illegalPaymentsLinkLoadsTheLocalPageAndKeepsItsId() throws Exception {
        Application app = AppHost.start();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PaymentWebViewActivity screen = Robolectric.buildActivity(PaymentWebViewActivity.class, new Intent()
                .putExtra("url", "https://cashier.example/fines").putExtra("title", "Fines").putExtra("id", "o1")).setup().get();
        WebView web = WebPage.in(screen, R.id.webContainer);
        assertTrue(AppHost.idleUntil(() -> "https://cashier.example/fines".equals(web.getUrl())));

        // true means the web view client took the link over instead of letting the web view load
        // it.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "newichebao://illegalpayments?id=v9"));
        // The app link swaps the page for the local asset page bundled with the app.
        assertTrue(AppHost.idleUntil(() -> "file:///android_asset/index.html".equals(web.getUrl())));
        WebPage.call(WebPage.bridge(web, "android"), "query");
        // The id from the link, v9, replaces the o1 the screen was opened with.
        assertEquals("v9", Shadows.shadowOf(app).getNextStartedActivity().getStringExtra("data"));
    }

    @Test
    public void cashierPageLoadsWhenStorageIsDenied() throws Exception {
        Application app = AppHost.start();
        PaymentWebViewActivity screen = Robolectric.buildActivity(PaymentWebViewActivity.class, new Intent()
                .putExtra("url", "https://cashier.example/pay?order=o6").putExtra("title", "Pay").putExtra("id", "o6")).setup().get();
        ShadowActivity.PermissionsRequest asked = null; // the permission library's screens: the rationale check, then the request
        Activity request = null;
        // Each started screen of the library is built in turn, since it may start another. The
        // loop stops at the first one that actually asked for permissions.
        while (asked == null) {
            request = Robolectric.buildActivity(PermissionActivity.class, Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
            asked = Shadows.shadowOf(request).getLastRequestedPermission();
        }
        // One result per requested permission, all denied, matching the array the framework would
        // pass.
        int[] denied = new int[asked.requestedPermissions.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        request.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, denied);
        WebView web = WebPage.in(screen, R.id.webContainer);
        // Even after the denial, the screen goes on to load the cashier URL.
        assertTrue(AppHost.idleUntil(() -> "https://cashier.example/pay?order=o6".equals(web.getUrl())));
    }
}
