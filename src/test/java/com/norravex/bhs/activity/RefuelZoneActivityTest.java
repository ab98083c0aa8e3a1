package com.norravex.bhs.activity;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.base.Reveal;
import com.tencent.smtt.sdk.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RefuelZoneActivityTest {

    @Test
    public void fuelZoneOpensThePartnerPageForTheUser() throws Exception {
        AppHost.start();
        AppHost.login("13800002131");
        Robolectric.buildActivity(com.norravex.bhs.activity.report.ReportSuccessActivity.class).setup();
        Reveal.getReveal().startOilZoneActivity();
        RefuelZoneActivity zone = (RefuelZoneActivity) AppHost.nextStarted();
        AppHost.run(200);
        WebView web = (WebView) ((ViewGroup) zone.findViewById(R.id.web_container)).getChildAt(0);
        assertEquals("https://refuel.example/statich5/fchPreferentialRefuel/loginLanding.html?source=acb&mobile=13800002131",
                web.getUrl());
    }
}
