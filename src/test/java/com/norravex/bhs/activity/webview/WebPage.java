package com.norravex.bhs.activity.webview;

import android.app.Activity;
import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/** The partner page of a web screen, as the page sees the app: its loaded URL and its JS bridges. */
final class WebPage {

    private WebPage() {
    }

    /** The X5 web view the screen put in its container. */
    static WebView in(Activity a, int containerId) {
        ViewGroup container = a.findViewById(containerId);
        return (WebView) container.getChildAt(0);
    }

    /** The object the screen registered under the given JavaScript name. */
    static Object bridge(WebView web, String name) {
        return Shadows.shadowOf((android.webkit.WebView) web.getView()).getJavascriptInterface(name);
    }

    /** A screen the app runs on, so Reveal (set by every BaseActivity) has one to start from. */
    static void revealFrom() {
        Robolectric.buildActivity(com.norravex.bhs.activity.report.ReportSuccessActivity.class).setup();
    }

    /** Calls a bridge method by name, as the page's script does. */
    static Object call(Object bridge, String method, Object... args) throws Exception {
        for (java.lang.reflect.Method m : bridge.getClass().getDeclaredMethods()) {
            if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                return m.invoke(bridge, args);
            }
        }
        throw new NoSuchMethodException(method);
    }
}
