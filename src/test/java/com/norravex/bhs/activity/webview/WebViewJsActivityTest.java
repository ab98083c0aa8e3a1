/*
 * Checks the points web screen, started with the points URL from the init data. It must load that
 * page with the session token and a t parameter. Its android bridge must open the mall goods
 * screen and answer a language request by evaluating script in the page. Bridge methods are called
 * by name through WebPage.call, as the page's script would call them.
 */
package com.norravex.bhs.activity.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.base.Reveal;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class WebViewJsActivityTest {

    @Test
    public void pointsPageOpensTheMall() throws Exception {
        AppHost.start();
        AppHost.login("13800002123");
        WebViewJsActivity screen = Robolectric.buildActivity(WebViewJsActivity.class,
                new Intent().putExtra("url", com.norravex.bhs.util.InitUtils.getData().getJifen())).setup().get();
        WebView web = WebPage.in(screen, R.id.web_container);
        // Only the prefix is compared, because the test does not fix the value of the t parameter.
        assertTrue(web.getUrl().startsWith("https://points.example/h5/mall?token=" + com.norravex.bhs.constant.ConstantUrl.Token + "&t="));
        WebPage.call(WebPage.bridge(web, "android"), "integralMall");
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.norravex.bhs.activity.mall.GoodActivity", next.getComponent().getClassName());

        // the page asks for the app's language and gets it back as a string
        WebPage.call(WebPage.bridge(web, "android"), "currentLang");
        // Pending work runs first, and only then is the last evaluated script read from the shadow
        // of the underlying web view.
        AppHost.run(100);
        assertEquals("window.eventBus.notify('" + com.norravex.bhs.language.NowLanguage.languageISO + "');",
                Shadows.shadowOf((android.webkit.WebView) web.getView()).getLastEvaluatedJavascript());
    }
}
