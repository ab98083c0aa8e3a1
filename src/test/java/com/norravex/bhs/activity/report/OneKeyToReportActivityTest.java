/*
 * Covers the one-key accident report. The first test selects a vehicle by EventBus event and an
 * address on the map, adds a text and an album photo, and submits. It then expects a success
 * screen whose details show everything sent, one report with the photo on the server, and none
 * after deleting it. The second test submits an incomplete form and expects a prompt for each
 * missing part, in order, with no screen opened. The helpers drive views the test cannot reach by
 * id.
 */
package com.norravex.bhs.activity.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.rescue.RescueHost;
import com.norravex.bhs.event.CarInfoEvent;
import com.norravex.bhs.network.RetrofitHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class OneKeyToReportActivityTest {

    @Test
    public void reportIsSentShownBackAndDeleted() throws Exception {
        AppHost.start();
        AppHost.login("13800002111");
        // Privacy consent lets the map SDKs start, which the address picker below needs.
        RescueHost.agreed();
        OneKeyToReportActivity form = Robolectric.buildActivity(OneKeyToReportActivity.class).setup().get();
        // The vehicle is chosen by event, as the car picker would post it, not through its screen.
        EventBus.getDefault().post(new CarInfoEvent("A-12345", "Shop", "car7", "shop3", "", ""));
        RescueHost.tap(form.findViewById(R.id.layout_choose_address));
        RescueHost.pickOnMap("交通队");
        ((EditText) form.findViewById(R.id.tv_replenish)).setText("rear bumper hit");
        addPhoto(form);
        RescueHost.tap(form.findViewById(R.id.btn_commit));

        // The wait is not asserted; the cast on the next line fails if no success screen was
        // started.
        AppHost.idleUntil(form::isFinishing);
        ReportSuccessActivity success = (ReportSuccessActivity) AppHost.nextStarted();
        RescueHost.tap(success.findViewById(R.id.tv_see_details));
        ReportInfoActivity info = (ReportInfoActivity) AppHost.nextStarted();
        assertEquals("13800002111", text(info, R.id.tv_contact_number));
        assertEquals("A-12345", text(info, R.id.tv_car_number));
        assertEquals("福州路185号黄浦区交通队", text(info, R.id.tv_address));
        assertEquals("rear bumper hit", text(info, R.id.tv_supplementary_explanation));
        RecyclerView photos = info.findViewById(R.id.recycler_view);
        assertEquals(1, photos.getAdapter().getItemCount());
        // The stored picture path must end with the file written in addPhoto.
        assertTrue(RetrofitHelper.getReportApi().getReportListApi(1, 10).blockingFirst().getData().get(0)
                .getPictures().get(0).endsWith("/dent.png"));
        assertEquals(1, RetrofitHelper.getReportApi().getReportListApi(1, 10).blockingFirst().getData().size());

        // Deleting closes the details screen, and the server list must then be empty.
        RescueHost.tap(info.findViewById(R.id.btn_delete));
        assertTrue(AppHost.idleUntil(info::isFinishing));
        assertEquals(0, RetrofitHelper.getReportApi().getReportListApi(1, 10).blockingFirst().getData().size());
    }

    @Test
    public void reportWithoutAddressGivesTheCodesMessage() {
        AppHost.start();
        AppHost.login("13800002112");
        OneKeyToReportActivity form = Robolectric.buildActivity(OneKeyToReportActivity.class).setup().get();
        // With nothing filled in, the first check to fail is the vehicle one.
        RescueHost.tap(form.findViewById(R.id.btn_commit));
        assertEquals("请选择车辆", ShadowToast.getTextOfLatestToast());
        EventBus.getDefault().post(new CarInfoEvent("A-12345", "Shop", "car7", "shop3", "", ""));
        // Once a vehicle is set, the next failing check is the address.
        RescueHost.tap(form.findViewById(R.id.btn_commit));
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());
        assertNull(org.robolectric.Shadows.shadowOf(form).getNextStartedActivity());
    }

    /** A photo in the phone's Pictures folder, added through the form's album choice. */
    private static void addPhoto(OneKeyToReportActivity form) throws Exception {
        // The album picker lists images from the public Pictures folder, so a small PNG is written
        // there first.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "dent.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView grid = form.findViewById(R.id.recycler_view);
        // Position 0 of the photo grid is tapped to open the choice sheet; layout must run first
        // or no view holder exists.
        layout(grid).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.list_item_im).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's option is found by its label text, since its view has no id the test uses.
        click(sheet.getWindow().getDecorView(), form.getString(R.string.album));
        Activity picker = AppHost.nextStarted();
        // Gives the picker time to load the folder before its grid is read.
        AppHost.run(200);
        RecyclerView cells = find(picker.getWindow().getDecorView(), RecyclerView.class);
        layout(cells).findViewHolderForAdapterPosition(0).itemView.performClick();
        ((ViewGroup) ((ViewGroup) cells.getParent()).getChildAt(0)).getChildAt(2).performClick();
        AppHost.run(100);
        // After the choice returns, the form's grid must hold two items.
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    /**
     * Measures and lays the list out at 480 by 1600 so view holders are created for the visible
     * positions.
     */
    private static RecyclerView layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /**
     * Searches depth-first, clicking the first TextView whose text equals the label. It returns
     * performClick's result, so a view that reports no click lets the search go on.
     */
    private static boolean click(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root.performClick();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (click(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Returns the root itself if it matches, otherwise the first match in depth-first order, or
     * null when there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
