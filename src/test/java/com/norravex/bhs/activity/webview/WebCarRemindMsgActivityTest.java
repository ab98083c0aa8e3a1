/*
 * Checks that the car-reminder screen, started through Reveal after a login, loads the reminder
 * page with the user's token as its ticket.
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
public class WebCarRemindMsgActivityTest {

    @Test
    public void reminderPageCarriesTheUsersTicket() throws Exception {
        AppHost.start();
        // Login sets the token in ConstantUrl, and the expected URL is built from it.
        AppHost.login("13800002121");
        WebPage.revealFrom();
        Reveal.getReveal().startCarMessage();
        WebCarRemindMsgActivity screen = (WebCarRemindMsgActivity) AppHost.nextStarted();
        // The current token is read at assert time, so the check matches whatever token this login
        // issued.
        assertEquals("https://remind.example/h5/msg?ticket=" + com.norravex.bhs.constant.ConstantUrl.Token,
                WebPage.in(screen, R.id.web_container).getUrl());
    }
}
