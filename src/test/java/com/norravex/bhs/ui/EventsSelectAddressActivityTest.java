/*
 * Checks the place picker reached from the publish screen's address button. Once a location fix is
 * present, typing a keyword fills the list with nearby matches ordered by distance, and a keyword
 * that matches only a far place empties it. Tapping a row finishes the picker with a UserLocation
 * extra that the publish screen shows as its address. Setup order matters: login, the stored terms
 * flag and lazyInitStart all come before the permission grant and the screens.
 */
package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AichebaoApplication;
import com.norravex.bhs.AppHost;
import com.norravex.bhs.MyApplication;
import com.norravex.bhs.model.UserLocation;
import com.norravex.bhs.util.PrefUtils;
import com.norravex.bhs.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class EventsSelectAddressActivityTest {

    @Test
    public void placesAroundTheFixAreListedNearestFirstNoneForAFarOneAndTheTappedOneGoesBackToThePost() throws Exception {
        Community.login();
        PrefUtils.getSingleton().set("ProtocalTag", true); // privacy terms agreed, as IndexFragment's dialog keeps it
        // lazyInitStart runs after the terms flag is set, so whatever it starts already sees the
        // agreement stored.
        MyApplication.getMyApplication().lazyInitStart();
        // Fine location is granted before either screen exists, ahead of the wait for a non-zero
        // latitude below.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        EventsPublishActivity publish = Robolectric.buildActivity(EventsPublishActivity.class).setup().get();
        // AppHost.run(100) lets pending work on the publish screen settle before the address
        // button is clicked.
        AppHost.run(100);
        publish.findViewById(R.id.btn_address).performClick();
        ShadowActivity.IntentForResult request = Shadows.shadowOf(publish).getNextStartedActivityForResult();
        EventsSelectAddressActivity screen = Robolectric.buildActivity(EventsSelectAddressActivity.class, request.intent).setup().get();
        assertTrue(AppHost.idleUntil(() -> AichebaoApplication.getUserLocation().getLat() != 0)); // the phone's GPS fix

        EditText keyword = screen.findViewById(R.id.keyword);
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        keyword.setText("停车场");
        // The count is polled because the search answers asynchronously; exactly three matches are
        // expected for this keyword, not just a non-empty list.
        assertTrue(AppHost.idleUntil(() -> rows.getAdapter().getItemCount() == 3));
        // Rows are laid out first so findViewHolderForAdapterPosition returns holders instead of
        // null.
        Community.layout(rows);
        String[] nearestFirst = {"人民广场停车场", "大世界地下停车场", "南京东路停车库"};
        for (int i = 0; i < 3; i++) {
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(nearestFirst[i], ((TextView) row.findViewById(R.id.name)).getText().toString());
        }
        // Only the nearest row's address line is checked.
        assertEquals("西藏中路180号", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.address)).getText().toString());
        keyword.setText("蛇口港"); // a seeded place, but in Shenzhen, far beyond the 5 km searched around the fix
        assertTrue(AppHost.idleUntil(() -> rows.getAdapter().getItemCount() == 0));
        // Typing the keyword again restores the three rows, so the row tapped next comes from a
        // fresh result.
        keyword.setText("停车场");
        assertTrue(AppHost.idleUntil(() -> rows.getAdapter().getItemCount() == 3));

        // Row 1 is the second nearest, so the returned place must be the second name; the latitude
        // 31.2258 and the city checked below belong to that row.
        Community.tapRow(rows, 1);
        ShadowActivity shown = Shadows.shadowOf(screen);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shown.getResultCode());
        UserLocation picked = (UserLocation) shown.getResultIntent().getSerializableExtra("location");
        assertEquals(31.2258, picked.getLat(), 1e-9);
        assertEquals("上海市", picked.getCity());
        // Feeding the picker's result intent back through receiveResult is what makes the publish
        // screen update its address TextView.
        Shadows.shadowOf(publish).receiveResult(request.intent, shown.getResultCode(), shown.getResultIntent());
        assertEquals("大世界地下停车场", ((TextView) publish.findViewById(R.id.address)).getText().toString());
    }
}
