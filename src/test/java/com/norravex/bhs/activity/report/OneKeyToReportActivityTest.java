package com.norravex.bhs.activity.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.rescue.RescueHost;
import com.norravex.bhs.event.AddressEvent;
import com.norravex.bhs.event.CarInfoEvent;
import com.norravex.bhs.network.RetrofitHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OneKeyToReportActivityTest {

    @Test
    public void reportIsSentShownBackAndDeleted() throws Exception {
        AppHost.start();
        AppHost.login("13800002111");
        OneKeyToReportActivity form = Robolectric.buildActivity(OneKeyToReportActivity.class).setup().get();
        EventBus.getDefault().post(new CarInfoEvent("A-12345", "Shop", "car7", "shop3", "", ""));
        EventBus.getDefault().post(new AddressEvent("8 Bridge Street", 30.5, 114.3));
        ((EditText) form.findViewById(R.id.tv_replenish)).setText("rear bumper hit");
        RescueHost.tap(form.findViewById(R.id.btn_commit));

        AppHost.idleUntil(form::isFinishing);
        ReportSuccessActivity success = (ReportSuccessActivity) AppHost.nextStarted();
        RescueHost.tap(success.findViewById(R.id.tv_see_details));
        ReportInfoActivity info = (ReportInfoActivity) AppHost.nextStarted();
        assertEquals("13800002111", text(info, R.id.tv_contact_number));
        assertEquals("A-12345", text(info, R.id.tv_car_number));
        assertEquals("8 Bridge Street", text(info, R.id.tv_address));
        assertEquals("rear bumper hit", text(info, R.id.tv_supplementary_explanation));
        assertEquals(1, RetrofitHelper.getReportApi().getReportListApi(1, 10).blockingFirst().getData().size());

        RescueHost.tap(info.findViewById(R.id.btn_delete));
        assertTrue(AppHost.idleUntil(info::isFinishing));
        assertEquals(0, RetrofitHelper.getReportApi().getReportListApi(1, 10).blockingFirst().getData().size());
    }

    @Test
    public void reportWithoutAddressGivesTheCodesMessage() {
        AppHost.start();
        AppHost.login("13800002112");
        OneKeyToReportActivity form = Robolectric.buildActivity(OneKeyToReportActivity.class).setup().get();
        RescueHost.tap(form.findViewById(R.id.btn_commit));
        assertEquals("请选择车辆", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().post(new CarInfoEvent("A-12345", "Shop", "car7", "shop3", "", ""));
        RescueHost.tap(form.findViewById(R.id.btn_commit));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        assertNull(org.robolectric.Shadows.shadowOf(form).getNextStartedActivity());
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
