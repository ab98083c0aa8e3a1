/*
 * Files two reports through the report API before MyCaseActivity opens and checks that both are
 * listed. It then opens the first row and compares the detail screen with that row: the same
 * plate, the login phone as contact, and the address filed with that plate.
 */
package com.norravex.bhs.activity.personal;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.activity.report.ReportInfoActivity;
import com.norravex.bhs.beans.ReportParms;
import com.norravex.bhs.network.RetrofitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCaseActivityTest {

    @Test
    public void reportsAreListedAndOneOpens() throws Exception {
        AppHost.start();
        AppHost.login("13800002131");
        report("A-11111", "1 Mill Road", "side mirror");
        report("B-22222", "2 Park Lane", "scratch");

        MyCaseActivity cases = Robolectric.buildActivity(MyCaseActivity.class).setup().get();
        RecyclerView list = cases.findViewById(R.id.recycler_view);
        // The count is checked without waiting, so the list must already be filled when setup()
        // returns.
        assertEquals(2, list.getAdapter().getItemCount());
        // measure and layout at 480 by 1600 give the RecyclerView a size so it creates view
        // holders; without them, position 0 would have no holder.
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // The plate is read from the row because the order of the list is not assumed.
        String plate = ((TextView) row.itemView.findViewById(R.id.car_number)).getText().toString();
        row.itemView.performClick();

        ReportInfoActivity info = (ReportInfoActivity) AppHost.nextStarted();
        assertEquals(plate, ((TextView) info.findViewById(R.id.tv_car_number)).getText().toString());
        assertEquals("13800002131", ((TextView) info.findViewById(R.id.tv_contact_number)).getText().toString());
        String address = ((TextView) info.findViewById(R.id.tv_address)).getText().toString();
        // The expected address follows from the plate, so either order of the two reports passes.
        assertEquals(plate.equals("A-11111") ? "1 Mill Road" : "2 Park Lane", address);
    }

    /**
     * Sends one report and blocks until the reply arrives. Each report uses shop3 and the same
     * coordinates, with a vehicle id built from the plate, so A-11111 becomes car-A-11111.
     */
    private static void report(String plate, String address, String remark) {
        ReportParms parms = new ReportParms();
        parms.setVehiclePlate(plate);
        parms.setVehicleId("car-" + plate);
        parms.setShopId("shop3");
        parms.setAddrDesc(address);
        parms.setAddrLat(30.5);
        parms.setAddrLon(114.3);
        parms.setRemark(remark);
        RetrofitHelper.getReportApi().toReportApi(parms).blockingFirst();
    }
}
