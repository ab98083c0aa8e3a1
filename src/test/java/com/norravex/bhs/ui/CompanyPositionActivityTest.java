package com.norravex.bhs.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.norravex.bhs.AppHost;
import com.norravex.bhs.R;
import com.norravex.bhs.standin.StandIn;
import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.MyLocationStyle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompanyPositionActivityTest {

    @Test
    public void companyLocationShowsNameAndAddress() throws Exception {
        Community.login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CompanyPositionActivity.class)
                .putExtra("company_id", 2L).putExtra("title", "Moto Parts Shop");
        CompanyPositionActivity position = Robolectric.buildActivity(CompanyPositionActivity.class, open).setup().get();
        TextView name = position.findViewById(R.id.name);
        // contentEquals compares the CharSequence from getText directly with the expected name.
        assertTrue(AppHost.idleUntil(() -> "Moto Parts Shop".contentEquals(name.getText())));
        assertEquals("12 Harbour Road", ((TextView) position.findViewById(R.id.address)).getText().toString());
        AMap map = ((MapView) position.findViewById(R.id.bmapView)).getMap();
        assertTrue(map.isMyLocationEnabled());
        // The map uses the rotate-without-centering location type.
        assertEquals(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER, map.getMyLocationStyle().getMyLocationType());
    }

    @Test
    public void closingThePageBeforeTheCompanyArrivesDoesNotCrash() throws Exception {
        Community.login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CompanyPositionActivity.class).putExtra("company_id", 2L);
        // The lock on the store is held until destroy() returns, so the company request can only
        // be answered after the activity is gone.
        synchronized (StandIn.start().store) { // the stand-in answers once the page is closed
            Robolectric.buildActivity(CompanyPositionActivity.class, open).setup().pause().stop().destroy();
        }
        // Half a second of run time lets the delayed answer reach the destroyed activity; the test
        // has no assertion and fails only if this throws.
        AppHost.run(500);
    }
}
