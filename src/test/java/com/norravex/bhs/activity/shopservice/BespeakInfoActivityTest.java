/*
 * Checks the booking detail screen: a booking made through ShopHost is shown with its status and
 * service name. Cancelling through the confirm dialog writes state -200 to the stored booking and
 * closes the screen.
 */
package com.norravex.bhs.activity.shopservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BespeakInfoActivityTest {

    @Test
    public void showsBookingAndCancelsAfterConfirming() {
        ShopHost.start();
        String id = ShopHost.book(2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BespeakInfoActivity.class);
        intent.putExtra("id", id);
        BespeakInfoActivity a = Robolectric.buildActivity(BespeakInfoActivity.class, intent).setup().get();
        TextView status = a.findViewById(R.id.status_tv);
        // The status text arrives after the asynchronous load; contentEquals compares the
        // CharSequence without converting it.
        assertTrue(AppHost.idleUntil(() -> "booked".contentEquals(status.getText())));
        assertEquals("服务名称：保养", ((TextView) a.findViewById(R.id.service_name_tv)).getText().toString());

        ShopHost.click(a.findViewById(R.id.right_side_title));
        // The confirm dialog is the last fragment added, so it is taken from the end of the
        // fragment list.
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().getFragments().get(a.getSupportFragmentManager().getFragments().size() - 1);
        ShopHost.click(dialog.getDialog().findViewById(R.id.dialog_confirm));
        // -200 is the state a cancelled booking is stored with; the screen is then expected to
        // finish.
        assertTrue(AppHost.idleUntil(() -> ShopHost.store.get("bespokes", id).get("state").getAsInt() == -200));
        assertTrue(AppHost.idleUntil(a::isFinishing));
    }
}
