/*
 * The SOS screen starts with two common numbers. Entering edit mode and tapping the first
 * road-assistance row adds that number. A second SOSCallActivity then lists three, so the number
 * was kept on the device rather than only in the first screen.
 */
package com.norravex.bhs.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.rescue.RescueHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SOSCallActivityTest {

    @Test
    public void numberAddedWhileEditingIsKeptOnTheDevice() {
        AppHost.start();
        SOSCallActivity sos = Robolectric.buildActivity(SOSCallActivity.class).setup().get();
        RecyclerView common = sos.findViewById(R.id.common_recyclerView);
        assertEquals(2, common.getAdapter().getItemCount());

        // The first tap on the title button enters edit mode; the second tap, after the row is
        // picked, leaves it.
        RescueHost.tap(sos.findViewById(R.id.right_side_title));
        RecyclerView help = sos.findViewById(R.id.road_assistance_recyclerView);
        row(help, 0).performClick();
        RescueHost.tap(sos.findViewById(R.id.right_side_title));

        SOSCallActivity again = Robolectric.buildActivity(SOSCallActivity.class).setup().get();
        RecyclerView saved = again.findViewById(R.id.common_recyclerView);
        assertEquals(3, saved.getAdapter().getItemCount());
        // Spaces and dashes are stripped because the row may show the number formatted.
        assertEquals("4008108208", ((TextView) row(saved, 2).findViewById(R.id.call_number)).getText().toString()
                .replace(" ", "").replace("-", ""));
    }

    private static android.view.View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for rows not laid out. 4000 pixels of
        // height is enough to lay out position 2.
        list.measure(0, 0);
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
