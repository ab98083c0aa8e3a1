/*
 * Drives the motorcycle rescue screen with vehicles fetched as the car-protect tab fetches them.
 * The first test picks an address on the map and places a rescue call, which must dial the service
 * number. It also checks the second call button's toast, a progress dialog with one step and the
 * service letter image. The second test switches to a vehicle whose service is not in effect; its
 * call button is hidden and the other actions give their toasts. Taps go through RescueHost.tap.
 */
package com.norravex.bhs.activity.rescue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.ImagePreviewActivity;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.rescue.dialog.RescueProgressDialog;
import com.norravex.bhs.beans.RescueBeans;
import com.norravex.bhs.language.NowLanguage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RescueMotoActivityTest {

    @Test
    public void rescueCallIsSentDialledAndShownAsProgress() throws Exception {
        Application app = AppHost.start();
        AppHost.login("13800002101");
        RescueHost.agreed();
        // The vehicle list is passed to the screen as the "list" extra; the first one's model is
        // shown on open.
        ArrayList<RescueBeans> vehicles = RescueHost.vehicles();
        RescueMotoActivity rescue = Robolectric.buildActivity(RescueMotoActivity.class,
                new Intent().putExtra("list", vehicles)).setup().get();
        assertEquals("Street 150", ((TextView) rescue.findViewById(R.id.car_model)).getText().toString());
        AppHost.run(300);

        RescueHost.tap(rescue.findViewById(R.id.location_txt));
        RescueHost.pickOnMap("加油站");
        assertEquals("黄陂北路227号中国石化黄陂北路加油站", ((TextView) rescue.findViewById(R.id.location_txt)).getText().toString());
        // With CALL_PHONE granted, confirming the dialog below can start the call intent.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        RescueHost.tap(rescue.findViewById(R.id.post_call));
        AppHost.run(100);
        DialogFragment dialog = lastFragment(rescue, DialogFragment.class);
        // Empties the queue of started activities so the next one read is the call.
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // screens opened so far (the location settings prompt) are not the call
        }
        dialog.getDialog().findViewById(R.id.call_number_enter).performClick();
        assertTrue(AppHost.idleUntil(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null));
        Intent dial = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The number dialled comes from the first vehicle's data, as tel: plus the digits.
        assertEquals("tel:01055500101", dial.getDataString());

        RescueHost.tap(rescue.findViewById(R.id.post_call1));
        assertEquals(NowLanguage.getLanguageString("a_car_map_wuyou_tips6"), ShadowToast.getTextOfLatestToast());

        RescueHost.tap(rescue.findViewById(R.id.rescue_progress_btn));
        AppHost.run(100);
        // The progress dialog is found as the newest fragment of its type, and its list must reach
        // exactly one step.
        RescueProgressDialog progress = lastFragment(rescue, RescueProgressDialog.class);
        RecyclerView steps = progress.getView().findViewById(R.id.recyclerview);
        assertTrue(AppHost.idleUntil(() -> steps.getAdapter() != null && steps.getAdapter().getItemCount() == 1));

        RescueHost.tap(rescue.findViewById(R.id.car_fuwuhan));
        assertTrue(AppHost.idleUntil(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null));
        ArrayList<ImageInfo> letter = (ArrayList<ImageInfo>) Shadows.shadowOf(app).getNextStartedActivity()
                .getSerializableExtra(ImagePreviewActivity.EXTRA_IMAGES);
        // The service letter opens the image preview, and the first image's origin URL names this
        // rescue.
        assertEquals("http://file.example/rescue/letter-RS1001.png", letter.get(0).getOriginUrl());
    }

    @Test
    public void serviceNotInEffectGivesTheCodesMessage() throws Exception {
        AppHost.start();
        AppHost.login("13800002102");
        RescueHost.agreed();
        ArrayList<RescueBeans> vehicles = RescueHost.vehicles();
        RescueMotoActivity rescue = Robolectric.buildActivity(RescueMotoActivity.class,
                new Intent().putExtra("list", vehicles)).setup().get();
        // The vehicle picker is started for a result, and the request intent is kept to build the
        // list screen.
        RescueHost.tap(rescue.findViewById(R.id.car_listview));
        Intent pick = Shadows.shadowOf(rescue).getNextStartedActivityForResult().intent;
        RescueMotoListActivity list = Robolectric.buildActivity(RescueMotoListActivity.class, pick).setup().get();
        RecyclerView rows = list.findViewById(R.id.rescue_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 1600);
        // Position 1 picks the second vehicle, whose service is not in effect.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The list screen's result is handed back by hand, since the picker was built separately
        // from the rescue screen.
        Shadows.shadowOf(rescue).receiveResult(pick, Shadows.shadowOf(list).getResultCode(), Shadows.shadowOf(list).getResultIntent());
        assertEquals("A-R1002", ((TextView) rescue.findViewById(R.id.car_number)).getText().toString());
        // For this vehicle the first call button is hidden, so only post_call1 is tried.
        assertEquals(View.GONE, rescue.findViewById(R.id.post_call).getVisibility());

        RescueHost.tap(rescue.findViewById(R.id.post_call1));
        assertEquals(NowLanguage.getLanguageString("a_car_map_wuyou_tips10"), ShadowToast.getTextOfLatestToast());
        RescueHost.tap(rescue.findViewById(R.id.car_fuwuhan));
        assertEquals(NowLanguage.getLanguageString("a_car_map_wuyou_tips8"), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Scans the fragment manager's list in order and keeps the last match, so the most recently
     * added dialog is returned; returns null if none matches.
     */
    private static <T extends Fragment> T lastFragment(RescueMotoActivity a, Class<T> type) {
        T last = null;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) last = type.cast(f);
        }
        return last;
    }
}
