/*
 * Marks the first waiting violation as handled from its more menu and confirms, then checks that
 * the store shows state 1 for it. It then opens the history screen, which lists exactly that
 * violation, and reverses it from the same menu. All violations must be back at state 0, with
 * their count unchanged.
 */
package com.norravex.bhs.activity.carset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class IllegalHistoryActivityTest {

    /**
     * Clicks the first row's more button, then clicks the content view of the latest popup as a
     * whole. In the query screen a confirm dialog follows; in the history screen no dialog is
     * used.
     */
    private static void popupItem(RecyclerView rows) {
        rows.getChildAt(0).findViewById(R.id.im_more).performClick();
        PopupWindow menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().performClick();
    }

    @Test
    public void aHandledViolationMovesToTheHistoryAndBack() throws Exception {
        AppHost.start();
        String car = CarOwner.logIn();
        Intent query = new Intent(RuntimeEnvironment.getApplication(), IllegalQueryActivity.class).putExtra("data", car);
        IllegalQueryActivity a = Robolectric.buildActivity(IllegalQueryActivity.class, query).setup().get();
        RecyclerView rows = a.findViewById(R.id.rw_list);
        assertTrue(CarOwner.await(() -> rows.getChildCount() > 0));
        // The waiting count is kept so the round trip can be shown to neither add nor remove
        // violations.
        int waiting = rows.getAdapter().getItemCount();

        // "I handled it", confirmed
        popupItem(rows);
        // Posted work runs for 100 ms so the confirm dialog is showing before its button is
        // clicked.
        AppHost.run(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // The change is checked in the store, not on screen, through the helper in
        // IllegalQueryActivityTest.
        assertTrue(CarOwner.await(() -> IllegalQueryActivityTest.violations(car).stream().anyMatch(v -> v.get("state").getAsInt() == 1)));

        Intent history = new Intent(RuntimeEnvironment.getApplication(), IllegalHistoryActivity.class).putExtra("data", car);
        IllegalHistoryActivity h = Robolectric.buildActivity(IllegalHistoryActivity.class, history).setup().get();
        RecyclerView done = h.findViewById(R.id.rw_list);
        // Only the one handled violation is in the history.
        assertTrue(CarOwner.await(() -> done.getChildCount() == 1));

        // "I did not handle it": back to the waiting list
        popupItem(done);
        assertTrue(CarOwner.await(() -> IllegalQueryActivityTest.violations(car).stream().allMatch(v -> v.get("state").getAsInt() == 0)));
        assertEquals(waiting, IllegalQueryActivityTest.violations(car).size());
    }
}
