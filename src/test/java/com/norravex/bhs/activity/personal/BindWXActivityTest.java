/*
 * Presses the bind button on BindWXActivity without logging in and checks that the webview tips
 * toast appears, the message this test expects when WeChat is not installed.
 */
package com.norravex.bhs.activity.personal;

import static org.junit.Assert.assertEquals;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.language.NowLanguage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BindWXActivityTest {

    @Test
    public void bindingWithoutWeChatInstalledSaysSo() {
        AppHost.start();
        BindWXActivity bind = Robolectric.buildActivity(BindWXActivity.class).setup().get();
        bind.findViewById(R.id.bind_wx_btn).performClick();
        // The toast is read after a run of 100 of pending work rather than at once.
        AppHost.run(100);
        assertEquals(NowLanguage.getLanguageString("a_webview_tips"), ShadowToast.getTextOfLatestToast());
    }
}
